/*
 * Supplies per-area behaviour for the app. The area comes from the string resource areaType: it is
 * mapped once to an AreaTypeEnum and cached, and nearly every method switches on that cached enum
 * to return a flag, a label, a URL, a number or a layout. Per-user checks are layered on top.
 * hasModule looks a code up in the user's module list, and the friend, comment and circle checks
 * combine an area default with a private rule on the user's type and mapType. Drawable lookups
 * join fixed prefixes with the raw areaType string.
 */
package com.selmelia.weike.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.selmelia.andframe.bigapple.utils.Validators;
import com.selmelia.weike.android.AppApplication;
import com.selmelia.weike.android.R;
import com.selmelia.weike.android.common.IndexCodeConstants;
import com.selmelia.weike.android.entity.IndexFast;
import com.selmelia.weike.android.entity.LoginedUser;
import com.selmelia.weike.android.enums.AreaTypeEnum;
import com.selmelia.weike.android.enums.UserType;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static, so callers use the class directly. Everything area-based reads the
 * single cached enum, so all answers for one process reflect one area.
 */
public class AreaPackageConfig {

    /**
     * Each prefix is joined with the raw areaType resource string to form a drawable name that is
     * resolved at runtime. For example, if areaType reads X, getLogo looks up "icon_X" and
     * getMainBackground looks up "welcome_X".
     */
    private static final String LOGO_PRE = "icon_";
    private static final String NOTIFY_PRE = "notification_";
    private static final String MAIN_BG_PRE = "welcome_";
    private static final String LOGIN_LOGO_PRE = "logo_login_";
    private static final String EMAIL_LOGO_PRE = "logo_email_";
    private static final String ABOUT_PRE = "about_";

    /**
     * Starts as null and is filled lazily by getCurrentEnum on its first call. After that the area
     * is never re-read, so a resource change later in the same process has no effect.
     */
    private static AreaTypeEnum currentEnum = null;

    /**
     * Returns false for an empty code or an empty module list, and otherwise scans the list
     * linearly, stopping at the first item whose code matches exactly. The isShow...(context,
     * user) wrappers below each pass one fixed code to it.
     */
    public static boolean hasModule(Context context, LoginedUser user, String code) {
        if (Validators.isEmpty(code)) {
            return false;
        }

        // The visible modules depend on both the context and the user, so the same code can be
        // present for one user and absent for another.
        List<IndexFast> list = IndexCodeConstants.getModuleList(context, user);
        if (Validators.isEmpty(list)) {
            return false;
        }

        boolean hasModule = false;
        for (IndexFast item : list) {
            // The call is made on the argument, so an item whose getCode() returns null just fails
            // to match instead of throwing.
            if (code.equals(item.getCode())) {
                hasModule = true;
                break;
            }
        }

        return hasModule;
    }

    /**
     * Each wrapper in this family passes one module code, such as "bjtz", straight to hasModule
     * and adds no logic of its own.
     */
    public static boolean isShowClassNotice(Context context, LoginedUser user) {
        return hasModule(context, user, "bjtz");
    }

    public static boolean isShowSchoolNotice(Context context, LoginedUser user) {
        return hasModule(context, user, "xxtz");
    }

    public static boolean isShowUnitNotice(Context context, LoginedUser user) {
        return hasModule(context, user, "dwtz");
    }

    public static boolean isShowSendScore(Context context, LoginedUser user) {
        return hasModule(context, user, "fcj");
    }

    public static boolean isShowScore(Context context, LoginedUser user) {
        return hasModule(context, user, "cjd");
    }

    public static boolean isShowMyClass(Context context, LoginedUser user) {
        return hasModule(context, user, "wdbj");
    }

    public static boolean isShowMyChild(Context context, LoginedUser user) {
        return hasModule(context, user, "wdhz");
    }

    public static boolean isShowContact(Context context, LoginedUser user) {
        return hasModule(context, user, "txl");
    }

    public static boolean isShowTimetable(Context context, LoginedUser user) {
        return hasModule(context, user, "kcb");
    }

    public static boolean isShowGraduateBook(Context context, LoginedUser user) {
        return hasModule(context, user, "bjjnc");
    }

    public static boolean isShowOrder(Context context, LoginedUser user) {
        return hasModule(context, user, "ydyy");
    }

    // 是否隐藏好友、朋友圈、评论等功能
    private static boolean isHideFunction(LoginedUser user) {
        // 管控状态不隐藏功能
        if (isGuanKong()) {
            return false;
        }

        // This is reached only when the area is not GUANKONG. Features are then hidden only for a
        // STUDENT whose mapType is exactly 101, and every other user keeps them. The user must be
        // non-null here, which is why every public caller checks for null first.
        return user.getUserType() == UserType.STUDENT && user.getMapType() == 101;
    }

    /**
     * A null user is treated as allowed, so the feature is on before anyone is logged in. For a
     * real user, the answer is the inverse of isHideFunction.
     */
    public static boolean canAddFriend(LoginedUser user) {
        if (user == null) {
            return true;
        }

        return !isHideFunction(user);
    }

    /**
     * Follows the same rule as canAddFriend: true for null, and otherwise false only for the
     * hidden student case.
     */
    public static boolean canComment(LoginedUser user) {
        if (user == null) {
            return true;
        }

        return !isHideFunction(user);
    }

    /**
     * Shares the same null-then-isHideFunction rule, so chat, comments and friends are always
     * enabled or disabled together for a given user.
     */
    public static boolean canChat(LoginedUser user) {
        if (user == null) {
            return true;
        }

        return !isHideFunction(user);
    }

    /**
     * The area default is checked first, so in an area where the circle is off, even a null user
     * gets false. Only after that do the null check and the per-user rule apply.
     */
    public static boolean isShowCircle(LoginedUser user) {
        if (!defaultShowCircle()) {
            return false;
        }

        if (user == null) {
            return true;
        }

        return !isHideFunction(user);
    }

    /**
     * 默认是否显示朋友圈功能（不考虑个人）
     */
    public static boolean defaultShowCircle() {
        // Areas listed here get false regardless of the user, and every other area gets true.
        switch (getCurrentEnum()) {
            // 管控优肯
            case GUANKONG:
            case UCAN:
            case YOUKEN:
            case SHANXIOA:
            case JILIN:
                return false;
            default:
                return true;
        }
    }

    /**
     * Uses the same three-step order as isShowCircle, but with the learning default, whose area
     * list differs: UCAN and YOUKEN keep the learning circle but lose the friend circle.
     */
    public static boolean isShowLearningCircle(LoginedUser user) {
        if (!defaultShowLearning()) {
            return false;
        }

        if (user == null) {
            return true;
        }

        return !isHideFunction(user);
    }

    /**
     * 默认是否显示学习圈功能（不考虑个人）
     */
    public static boolean defaultShowLearning() {
        // Only GUANKONG, JILIN and SHANXIOA turn the learning circle off.
        switch (getCurrentEnum()) {
            case GUANKONG:
            case JILIN:
            case SHANXIOA:
                return false;
            default:
                return true;
        }
    }

    /**
     * Applies the same null-is-true and isHideFunction rule as the chat checks, with no area
     * default in front.
     */
    public static boolean isShowPersonQrCode(LoginedUser user) {
        if (user == null) {
            return true;
        }

        return !isHideFunction(user);
    }

    /**
     * Identical rule to isShowPersonQrCode, so the class rank and the personal QR code are shown
     * or hidden together.
     */
    public static boolean isShowClassRank(LoginedUser user) {
        if (user == null) {
            return true;
        }

        return !isHideFunction(user);
    }

    /**
     * Maps the resource string through AreaTypeEnum.getAreaType on the first call only. Every
     * later call returns the stored enum, which keeps the many switches below cheap.
     */
    public static AreaTypeEnum getCurrentEnum() {
        if (currentEnum == null) {
            currentEnum = AreaTypeEnum.getAreaType(getAreaType());
        }

        return currentEnum;
    }

    /**
     * Unlike the enum, this string is read from the application resources on every call. The
     * drawable getters use it to build resource names.
     */
    public static String getAreaType() {
        return AppApplication.getApplication().getResources().getString(R.string.areaType);
    }

    /**
     * 获取默认地区
     */
    public static String getDefaultRegion() {
        // UCAN and YOUKEN both yield "ucan", and every other area yields "000000".
        switch (getCurrentEnum()) {
            case UCAN:
                return "ucan";
            case YOUKEN:
                return "ucan";
            default:
                break;
        }

        return "000000";
    }

    /**
     * isHideFunction relies on this check, so in GUANKONG no user ever has features hidden.
     */
    public static boolean isGuanKong() {
        switch (getCurrentEnum()) {
            case GUANKONG:
                return true;
            default:
                break;
        }

        return false;
    }

    public static boolean isBinJiang() {
        switch (getCurrentEnum()) {
            case BINJIANG:
                return true;
            default:
                break;
        }

        return false;
    }

    /**
     * Only WEIKE returns false. Every other area returns true.
     */
    public static boolean registerControl() {
        switch (getCurrentEnum()) {
            case WEIKE:
                return false;
            default:
                break;
        }

        return true;
    }

    /**
     * Returns 2 for WEIKE, SHANXIOA and XIZANG, 1 for CHENGDE, and 0 for SONGPAN and every
     * unlisted area.
     */
    public static int getAllowLoginMode() {
        switch (getCurrentEnum()) {
            case WEIKE:
            case SHANXIOA:
            case XIZANG:
                return 2;// 账号密码登录、手机号登录都支持
            case CHENGDE:
                return 1;// 只支持手机号登录
            case SONGPAN:
                return 0;
            default:
                break;
        }

        return 0;
    }

    /**
     * True only when the area is CHENGDE.
     */
    public static boolean isCmcc() {
        switch (getCurrentEnum()) {
            case CHENGDE:
                return true;
            default:
                break;
        }

        return false;
    }

    /**
     * True for the six listed areas and false for the rest.
     */
    public static boolean isShowSchoolLaunch() {
        switch (getCurrentEnum()) {
            case GUANKONG:
            case WEIKE:
            case CUSTOM:
            case XIZANG:
            case CHENGDE:
            case QIANXI:
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Of the areas named, only XIZANG and QIANXI return true. BINJIANG and all unlisted areas
     * return false.
     */
    public static boolean findPwdControl() {
        switch (getCurrentEnum()) {
            case BINJIANG:
                return false;
            case XIZANG:
                return true;
            case QIANXI:
                return true;
            default:
                break;
        }

        return false;
    }

    /**
     * Only XIZANG returns true. weakenPwdControl below uses the same mapping.
     */
    public static boolean modifyPwdControl() {
        switch (getCurrentEnum()) {
            case BINJIANG:
                return false;
            case XIZANG:
                return true;
            default:
                break;
        }

        return false;
    }

    /**
     * Gives the same result as modifyPwdControl for every area.
     */
    public static boolean weakenPwdControl() {
        switch (getCurrentEnum()) {
            case BINJIANG:
                return false;
            case XIZANG:
                return true;
            default:
                break;
        }

        return false;
    }

    /**
     * Resources.getIdentifier returns 0 when no drawable with that name exists, so an areaType
     * without a matching icon yields 0 rather than throwing.
     */
    public static int getLogo(Context context) {
        return context.getResources().getIdentifier(LOGO_PRE + getAreaType(), "drawable", context.getPackageName());
    }

    /**
     * Builds the name as "notification_" plus areaType, and also yields 0 if that drawable is
     * missing.
     */
    public static int getNotificationIcon(Context context) {
        return context.getResources().getIdentifier(NOTIFY_PRE + getAreaType(), "drawable", context.getPackageName());
    }

    /**
     * Collections are hidden only for JILIN and GUANKONG.
     */
    public static boolean isShowCollection() {
        switch (getCurrentEnum()) {
            case JILIN:
                return false;
            case GUANKONG:
                return false;
            default:
                break;
        }

        return true;
    }

    /**
     * Points are hidden only for JILIN.
     */
    public static boolean isShowIntegral() {
        switch (getCurrentEnum()) {
            case JILIN:
                return false;
            default:
                break;
        }

        return true;
    }

    /**
     * Hidden for JILIN and SHANXIOA, and shown elsewhere.
     */
    public static boolean isShowGatewayActivity() {
        switch (getCurrentEnum()) {
            case JILIN:
                return false;
            case SHANXIOA:
                return false;
            default:
                break;
        }

        return true;
    }

    /**
     * Changing the phone number is disabled for XIZANG and QIANXI only.
     */
    public static boolean canChangePhone() {
        switch (getCurrentEnum()) {
            case XIZANG:
                return false;
            case QIANXI:
                return false;
            default:
                break;
        }
        return true;
    }

    public static String getAppShortName() {
        switch (getCurrentEnum()) {
            case JILIN:
                return "吉教";
            case SHANXIOA:
                return "教育OA";
            case UCAN:
                return "优肯";
            case YOUKEN:
                return "优肯";
            case CUSTOM:
                return "教育通";
            case CENXI:
                return "岑溪";
            case XIZANG:
                return "";
            case CHENGDE:
                return "承德";
            case QIANXI:
                return "迁西";
            case XINGHUA:
                return "兴华";
            default:
                break;
        }

        return "微课";
    }

    /**
     * For most areas this matches getAppShortName. It differs for JILIN and SHANXIOA, which get an
     * empty prefix, and for XIZANG, which gets "我的" instead of an empty name.
     */
    public static String getFriendPrefix() {
        switch (getCurrentEnum()) {
            case JILIN:
                return "";
            case SHANXIOA:
                return "";
            case UCAN:
                return "优肯";
            case YOUKEN:
                return "优肯";
            case CUSTOM:
                return "教育通";
            case CENXI:
                return "岑溪";
            case XIZANG:
                return "我的";
            case CHENGDE:
                return "承德";
            case QIANXI:
                return "迁西";
            case XINGHUA:
                return "兴华";
            default:
                break;
        }

        return "微课";
    }

    /**
     * Gives the label for a user's account number. Most areas append "号" to the short name, while
     * SHANXIOA uses "ID" and XIZANG uses "帐号".
     */
    public static String getAppShortNumber() {
        switch (getCurrentEnum()) {
            case JILIN:
                return "吉教号";
            case SHANXIOA:
                return "ID";
            case UCAN:
                return "优肯号";
            case YOUKEN:
                return "优肯号";
            case CUSTOM:
                return "教育通号";
            case CENXI:
                return "岑溪号";
            case XIZANG:
                return "帐号";
            case CHENGDE:
                return "承德号";
            case QIANXI:
                return "迁西号";
            case XINGHUA:
                return "兴华号";
            default:
                break;
        }

        return "微课号";
    }

    /**
     * Each area's own push name, the stem of its update string; areas not listed get "1".
     */
    public static String getAppGetuiPversion() {
        // WEIKE is not among the cases, so the WEIKE build falls through to the default along with
        // any area added to the enum later.
        switch (getCurrentEnum()) {
            case JILIN:
                return "jilin";
            case SHANXIOA:
                return "shanxiOA";
            case UCAN:
                return "ucan";
            case YOUKEN:
                return "youken";
            case GUANKONG:
                return "guankong";
            case BINJIANG:
                return "binjiang";
            case CUSTOM:
                return "custom";
            case CENXI:
                return "cenxi";
            case XIZANG:
                return "xizang";
            case CHENGDE:
                return "chengde";
            case QIANXI:
                return "qianxi";
            case XINGHUA:
                return "xinghua";
            case LANZHOU:
                return "lanzhou";
            case  SONGPAN:
                return  "songpan";
            case DUAN:
                return "duan";
            default:
                break;
        }

        return "1";
    }

    /************************区域第三方推送版本相关**********************/
    public static boolean isSupportXiaomi() {
        // Of the areas named in this class, JILIN, CENXI, LANZHOU, SONGPAN and DUAN get false. The
        // other eleven get true.
        switch (getCurrentEnum()) {
            case SHANXIOA:
            case UCAN:
            case YOUKEN:
            case GUANKONG:
            case BINJIANG:
            case WEIKE:
            case CUSTOM:
            case XIZANG:
            case CHENGDE:
            case QIANXI:
            case XINGHUA:
                return true;
            default:
                break;
        }

        return false;
    }

    /**
     * Uses exactly the same area list as isSupportXiaomi, so any edit to one list should be
     * mirrored in the others.
     */
    public static boolean isSupportHuawei() {
        switch (getCurrentEnum()) {
            case SHANXIOA:
            case UCAN:
            case YOUKEN:
            case GUANKONG:
            case BINJIANG:
            case WEIKE:
            case CUSTOM:
            case XIZANG:
            case CHENGDE:
            case QIANXI:
            case XINGHUA:
                return true;
            default:
                break;
        }

        return false;
    }

    /**
     * Uses the same eleven areas as the Xiaomi and Huawei checks.
     */
    public static boolean isSupportMeizu() {
        switch (getCurrentEnum()) {
            case SHANXIOA:
            case UCAN:
            case YOUKEN:
            case GUANKONG:
            case BINJIANG:
            case WEIKE:
            case CUSTOM:
            case XIZANG:
            case CHENGDE:
            case QIANXI:
            case XINGHUA:
                return true;
            default:
                break;
        }

        return false;
    }

    /**
     * Uses the same eleven areas again. Adding an area to only some of these four switches would
     * enable some push channels for it but not others.
     */
    public static boolean isSupportOppo() {
        switch (getCurrentEnum()) {
            case SHANXIOA:
            case UCAN:
            case YOUKEN:
            case GUANKONG:
            case BINJIANG:
            case WEIKE:
            case CUSTOM:
            case XIZANG:
            case CHENGDE:
            case QIANXI:
            case XINGHUA:
                return true;
            default:
                break;
        }

        return false;
    }

    public static boolean isSupportVivo() {
        switch (getCurrentEnum()) {
            case JILIN:
                return false;
            default:
                break;
        }

        return false;
    }

    /*************************区域分享版本相关****************************/


    /**
     * 是否支持第三方分享
     */
    public static boolean isSupportOtherShare() {
        // Returns true for JILIN, BINJIANG, XINGHUA and every area not listed, such as WEIKE and
        // UCAN. Every other listed area returns false.
        switch (getCurrentEnum()) {
            case JILIN:
                return true;
            case SHANXIOA:
                return false;
            case YOUKEN:
                return false;
            case GUANKONG:
                return false;
            case BINJIANG:
                return true;
            case CUSTOM:
                return false;
            case CENXI:
                return false;
            case XIZANG:
                return false;
            case CHENGDE:
                return false;
            case QIANXI:
                return false;
            case XINGHUA:
                return true;
            case LANZHOU:
                return false;
            case SONGPAN:
                return false;
            default:
                break;
        }

        return true;
    }

    /************************版权信息相关**********************/
    public static String getCopyRight() {
        // The current year is formatted as four digits. An empty result becomes "" so that the
        // string concatenation below never sees null.
        String currentYear = DateUtils.date2String(new Date(), "yyyy");
        if (Validators.isEmpty(currentYear)) {
            currentYear = "";
        }

        // An area without a start year falls back to the current year, which gives a single-year
        // notice.
        String startYear = getCurrentEnum().getAppStartYear();
        if (Validators.isEmpty(startYear)) {
            startYear = currentYear;
        }

        // When the start year equals the current year, one year is shown. Otherwise a range is
        // built: a start year S in a later year C becomes "S-C".
        if (!startYear.equals(currentYear)) {
            startYear += "-" + currentYear;
        }

        // XINGHUA returns fixed text that ignores the computed years. UCAN and YOUKEN share one
        // holder name, and all other areas share the default one.
        switch (getCurrentEnum()) {
            case UCAN:
            case YOUKEN:
                return "Copyright© " + startYear + " Brightpath.All Rights Reserved.";
            case XINGHUA:
                return "示例中学版权所有";
            default:
                break;
        }

        return "Copyright© " + startYear + " Northwind.All Rights Reserved.";
    }

    /**
     * 行外拨打电话号码
     */
    public static String getCallPhone() {
        // UCAN and YOUKEN share their own number, and every other area gets the same fallback
        // number.
        switch (getCurrentEnum()) {
            case UCAN:
            case YOUKEN:
                return "0574-00000000";
            default:
                break;
        }

        return "400-000-0000";
    }

    /************************主题相关**********************/
    public static int getMainBackground(Context context) {
        // Uses the same getIdentifier pattern as getLogo, with the "welcome_" prefix. The login,
        // email and about logos below use their own prefixes and also return 0 when the drawable
        // is missing.
        return context.getResources().getIdentifier(MAIN_BG_PRE + getAreaType(), "drawable", context.getPackageName());
    }

    public static int getLoginLogo(Context context) {
        return context.getResources().getIdentifier(LOGIN_LOGO_PRE + getAreaType(), "drawable", context.getPackageName());
    }

    public static int getEmailLogo(Context context) {
        return context.getResources().getIdentifier(EMAIL_LOGO_PRE + getAreaType(), "drawable", context.getPackageName());
    }

    public static int getAboutLogo(Context context) {
        return context.getResources().getIdentifier(ABOUT_PRE + getAreaType(), "drawable", context.getPackageName());
    }

    /************************AppKey相关**********************/
    public static String getWeixinAppId(Context context) {
        // The app keys are not chosen by a switch. Each one is read directly from a string
        // resource on every call.
        return context.getResources().getString(R.string.wxId);
    }
    public static String getWxPayId(Context context) {return context.getResources().getString(R.string.wxPayId);}
    public static String getWxMerchantId(Context context) {return context.getResources().getString(R.string.wxMerchantId);}
    public static String getQQAppId(Context context) {
        return context.getResources().getString(R.string.qqId);
    }

    /************************静态资源服务器**********************/
    public static String getStaticDomain() {
        // Only UCAN and YOUKEN use the separate static host. getProtocolUrl and getSecretUrl build
        // their URLs on this value, so their pages follow the same split.
        switch (AreaPackageConfig.getCurrentEnum()) {
            case UCAN:
            case YOUKEN:
                return "http://file.brightpath.example";
            default:
                break;
        }

        return "http://file.northwind.example";
    }

    /************************更新相关**********************/
    public static String getUpdateString() {
        // Each listed area returns its lowercase-style name plus "_android", with SHANXIOA keeping
        // "shanxiOA". WEIKE and any unlisted area fall to the default.
        switch (getCurrentEnum()) {
            case JILIN:
                return "jilin_android";
            case SHANXIOA:
                return "shanxiOA_android";// 教育OAandroid
            case UCAN:
                return "ucan_android";// 优肯
            case YOUKEN:
                return "youken_android";// 优肯
            case GUANKONG:
                return "guankong_android";
            case BINJIANG:
                return "binjiang_android";
            case CUSTOM:
                return "custom_android";
            case CENXI:
                return "cenxi_android";
            case XIZANG:
                return "xizang_android";
            case CHENGDE:
                return "chengde_android";
            case QIANXI:
                return "qianxi_android";
            case XINGHUA:
                return "xinghua_android";
            case LANZHOU:
                return "lanzhou_android";
            case SONGPAN:
                return "songpan_android";
            case DUAN:
                return "duan_android";
            default:
                return "weike_android";// 微课android
        }
    }

    /************************链接地址相关**********************/
    /**
     * 替换公共链接地址
     */
    public static String changePublicUrl(String actionUrl) {
        // URLs are rewritten only for UCAN and YOUKEN. Every other area gets the argument back
        // unchanged, including null.
        if (getCurrentEnum() != AreaTypeEnum.UCAN && getCurrentEnum() != AreaTypeEnum.YOUKEN) {
            return actionUrl;
        }

        // A null or empty URL is returned as-is, so the replace call below never runs on null.
        if (TextUtils.isEmpty(actionUrl)) {
            return actionUrl;
        }

        // String.replace swaps every occurrence of the public host, not only the first one. Paths
        // and queries stay untouched.
        return actionUrl.replace("mp.northwind.example", "mp.brightpath.example");
    }

    public static String getQAUrl(String url) {
        // Listed areas get a fixed help page on one of the two static hosts and ignore the
        // argument. UCAN and YOUKEN use https, and the others use http.
        switch (AreaPackageConfig.getCurrentEnum()) {
            case JILIN:
                return "http://file.northwind.example/weike/help/jilinFrequentQA.html";
            case SHANXIOA:
                return "http://file.northwind.example/weike/help/shanxiOAFrequentQA.html";
            case UCAN:
                return "https://file.brightpath.example/weike/help/uCanFrequentQA.html";
            case YOUKEN:
                return "https://file.brightpath.example/weike/help/youkenFrequentQA.html";
            case CUSTOM:
                return "http://file.northwind.example/weike/help/customFrequentQA.html";
            case CENXI:
                return "http://file.northwind.example/weike/help/cenxiFrequentQA.html";
            case XIZANG:
                return "http://file.northwind.example/weike/help/xizangFrequentQA.html";
            case CHENGDE:
                return "http://file.northwind.example/weike/help/chengdeFrequentQA.html";
            case QIANXI:
                return "http://file.northwind.example/weike/help/qianxiFrequentQA.html";
            case XINGHUA:
                return "http://file.northwind.example/weike/help/xinghuaFrequentQA.html";
            case LANZHOU:
                return "http://file.northwind.example/weike/help/lanzhouFrequentQA.html";
            case SONGPAN:
                return "http://file.northwind.example/weike/help/songpanFrequentQA.html";
            case DUAN:
                return "http://file.northwind.example/weike/help/duanFrequentQA.html";
            default:
                break;
        }

        // Unlisted areas, WEIKE among them, get the argument with a fixed help path and query
        // appended. An input of "U" yields "U/help.htm?mapType=-100&device=1".
        return url + "/help.htm?mapType=-100&device=1";
    }

    public static String getProtocolUrl() {
        // Each listed area gets a per-area protocol page under getStaticDomain. Unlisted areas get
        // the shared page on the same domain.
        switch (AreaPackageConfig.getCurrentEnum()) {
            case JILIN:
                return getStaticDomain() + "/weike/jilinProtocol.html";
            case SHANXIOA:
                return getStaticDomain() + "/weike/shanxiOAProtocol.html";// 教育OAandroid
            case UCAN:
                return getStaticDomain() + "/weike/ucanProtocol.html";// 优肯
            case YOUKEN:
                return getStaticDomain() + "/weike/youkenProtocol.html";// 优肯
            case CUSTOM:
                return getStaticDomain() + "/weike/customProtocol.html";
            case CENXI:
                return getStaticDomain() + "/weike/cenxiProtocol.html";
            case XIZANG:
                return getStaticDomain() + "/weike/xizangProtocol.html";
            case CHENGDE:
                return getStaticDomain() + "/weike/chengdeProtocol.html";
            case QIANXI:
                return getStaticDomain() + "/weike/qianxiProtocol.html";
            case XINGHUA:
                return getStaticDomain() + "/weike/xinghuaProtocol.html";
            case LANZHOU:
                return getStaticDomain() + "/weike/lanzhouProtocol.html";
            case SONGPAN:
                return getStaticDomain() + "/weike/songpanProtocol.html";
            case DUAN:
                return getStaticDomain() + "/weike/duanProtocol.html";
            default:
                break;
        }

        return getStaticDomain() + "/weike/protocol.html";// 微课android
    }

    public static String getSecretUrl() {
        // Uses the same area list and domain rule as getProtocolUrl, but points to the privacy
        // pages.
        switch (AreaPackageConfig.getCurrentEnum()) {
            case JILIN:
                return getStaticDomain() + "/weike/jilinPrivacy.html";
            case SHANXIOA:
                return getStaticDomain() + "/weike/shanxiOAPrivacy.html";// 教育OAandroid
            case UCAN:
                return getStaticDomain() + "/weike/ucanPrivacy.html";// 优肯
            case YOUKEN:
                return getStaticDomain() + "/weike/youkenPrivacy.html";// 优肯
            case CUSTOM:
                return getStaticDomain() + "/weike/customPrivacy.html";
            case CENXI:
                return getStaticDomain() + "/weike/cenxiPrivacy.html";
            case XIZANG:
                return getStaticDomain() + "/weike/xizangPrivacy.html";
            case CHENGDE:
                return getStaticDomain() + "/weike/chengdePrivacy.html";
            case QIANXI:
                return getStaticDomain() + "/weike/qianxiPrivacy.html";
            case XINGHUA:
                return getStaticDomain() + "/weike/xinghuaPrivacy.html";
            case LANZHOU:
                return getStaticDomain() + "/weike/lanzhouPrivacy.html";
            case SONGPAN:
                return getStaticDomain() + "/weike/songpanPrivacy.html";
            case DUAN:
                return getStaticDomain() + "/weike/duanPrivacy.html";
            default:
                break;
        }

        return getStaticDomain() + "/weike/privacy.html";// 微课android
    }

    /**
     * True only for the SONGPAN area.
     */
    public static boolean isSongpan() {
        switch (getCurrentEnum()) {
            case SONGPAN:
                return true;
            default:
                break;
        }

        return false;
    }

    public static int getFooterLayout(UserType type) {
        // UCAN and YOUKEN share one footer. BINJIANG has its own footer for teachers only.
        switch (AreaPackageConfig.getCurrentEnum()) {
            case UCAN:
            case YOUKEN:
                return R.layout.frame_footer_ucan;
            case BINJIANG:
                if (type == UserType.TEACHER) {
                    return R.layout.frame_footer_binjiang;
                }
                // A BINJIANG user who is not a TEACHER breaks out of the switch and receives the
                // default footer.
                break;
            default:
                break;
        }

        return R.layout.frame_footer;
    }

    public static String getTopName(String name) {
        // For UCAN and YOUKEN the given name is ignored and the enum's own name value is returned.
        // Every other area gets the argument back unchanged.
        switch (AreaPackageConfig.getCurrentEnum()) {
            case UCAN:
                return AreaTypeEnum.UCAN.getNameValue();
            case YOUKEN:
                return AreaTypeEnum.YOUKEN.getNameValue();
            default:
                break;
        }

        return name;
    }


    /**
     * Each branch returns a new array of seven labels. The branches differ only in order and
     * content: BINJIANG teachers get "工作" first, other BINJIANG users get the same order as
     * initFirst.
     */
    public static String[] getHomePageFooterText(boolean initFirst, UserType userType) {
        switch (AreaPackageConfig.getCurrentEnum()) {
            case UCAN:
            case YOUKEN:
                return new String[] {
                        "消息", "首页", "通讯录", "我", "首页", "首页", "首页"
                };
            case BINJIANG:
                if (userType == UserType.TEACHER) {
                    return new String[] {
                            "工作", "首页", "消息", "学习", "通讯录", "我", "学习"
                    };
                }
                return new String[] {
                        "首页", "消息", "学习", "通讯录", "我", "工作", "学习"
                };
            default:
                break;
        }

        // For areas outside the switch, initFirst puts "首页" first. Otherwise the same labels are
        // rotated so that "首页" comes last.
        if (initFirst) {
            return new String[] {
                    "首页", "消息", "学习", "通讯录", "我", "工作", "学习"
            };
        }

        return new String[] {
                "消息","学习", "通讯录", "我", "工作", "学习", "首页"
        };
    }

    /**
     * Six areas use the new home page, and all others return false.
     */
    public static boolean isShowNewHome() {
        switch (AreaPackageConfig.getCurrentEnum()) {
            case WEIKE:
            case BINJIANG:
            case QIANXI:
            case CHENGDE:
            case LANZHOU:
            case DUAN:
                return true;
            default:
                break;
        }

        return false;
    }

    /**
     * Returns a fixed mapType for each named area, used when no user is logged in. GUANKONG, WEIKE
     * and CUSTOM share 100, the same as the fallback for unlisted areas.
     */
    public static int getUnLoginMapType() {
        switch (getCurrentEnum()) {
            case JILIN:
                return 215;
            case SHANXIOA:
                return 228;
            case UCAN:
                return 216;
            case YOUKEN:
                return 256;
            case GUANKONG:
                return 100;
            case BINJIANG:
                return 207;
            case WEIKE:
                return 100;
            case CUSTOM:
                return 100;
            case CENXI:
                return 278;
            case XIZANG:
                return 259;
            case CHENGDE:
                return 225;
            case QIANXI:
                return 254;
            case XINGHUA:
                return 223;
            case LANZHOU:
                return 230;
            case SONGPAN:
                return 231;
            case DUAN:
                return 301;
            default:
                break;
        }
        return 100;
    }

    /**
     * Builds a new HashMap on each call that maps the two bracketed link texts to the current
     * area's protocol and privacy URLs. Callers can modify it without affecting later calls.
     */
    public static Map<String, String> getTextUrlMap() {
        Map<String, String> map = new HashMap<>();
        map.put("《用户服务协议》", AreaPackageConfig.getProtocolUrl());
        map.put("《隐私政策》", AreaPackageConfig.getSecretUrl());
        return map;
    }
}
