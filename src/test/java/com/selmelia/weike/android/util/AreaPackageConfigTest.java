/*
 * Robolectric tests that check the answers AreaPackageConfig gives for the build's own area, and
 * for areas forced into its cached static field through reflection. Home-module checks are driven
 * by the codes in a user's module list. The social checks depend on user type and mapType. Names,
 * URLs, resources and footer labels are checked against the build's values. Every test starts from
 * a null cached area, and the suite relies on a null field yielding the build's area again, since
 * theBuildsAreaIsWeike expects WEIKE whatever ran before it.
 */
package com.selmelia.weike.android.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import com.selmelia.weike.android.AppApplication;
import com.selmelia.weike.android.R;
import com.selmelia.weike.android.entity.IndexFast;
import com.selmelia.weike.android.entity.LoginedUser;
import com.selmelia.weike.android.enums.AreaTypeEnum;
import com.selmelia.weike.android.enums.UserType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AreaPackageConfigTest {

    /**
     * The application object is the context for the drawables, strings and layout inflater used
     * below.
     */
    private final Context context = AppApplication.getApplication();

    @After
    public void resetArea() throws Exception {
        // Runs after every test so that an area forced by one test does not leak into the next;
        // JUnit fixes no order between tests.
        setArea(null);
    }

    /** what a test for another area than the build's sets: the cached area */
    private static void setArea(AreaTypeEnum area) throws Exception {
        // getDeclaredField throws NoSuchFieldException if currentEnum is renamed, which fails
        // every test that forces or resets the area.
        Field field = AreaPackageConfig.class.getDeclaredField("currentEnum");
        field.setAccessible(true);
        // The target object is null because the field is static; the field must also stay
        // non-final, or set throws IllegalAccessException even after setAccessible.
        field.set(null, area);
    }

    /**
     * Builds a user with one IndexFast per code. With no codes the module list is empty rather
     * than null, which is the "user without modules" case below.
     */
    private static LoginedUser user(UserType type, int mapType, String... codes) {
        LoginedUser user = new LoginedUser();
        user.setUserType(type);
        user.setMapType(mapType);
        List<IndexFast> modules = new ArrayList<>();
        for (String code : codes) {
            IndexFast module = new IndexFast();
            module.setCode(code);
            modules.add(module);
        }
        user.setModuleList(modules);
        return user;
    }

    @Test
    public void homeModulesComeFromTheUsersModuleList() {
        // The three codes turn on exactly the three checks asserted true; the two checks whose
        // codes are absent answer false.
        LoginedUser user = user(UserType.TEACHER, 100, "bjtz", "kcb", "ydyy");
        assertTrue(AreaPackageConfig.isShowClassNotice(context, user));
        assertTrue(AreaPackageConfig.isShowTimetable(context, user));
        assertTrue(AreaPackageConfig.isShowOrder(context, user));
        assertFalse(AreaPackageConfig.isShowSchoolNotice(context, user));
        assertFalse(AreaPackageConfig.isShowMyChild(context, user));
        // error paths: an empty code, nobody logged in, a user without modules
        assertFalse(AreaPackageConfig.hasModule(context, user, ""));
        assertFalse(AreaPackageConfig.isShowClassNotice(context, null));
        assertFalse(AreaPackageConfig.isShowClassNotice(context, user(UserType.TEACHER, 100)));
    }

    @Test
    public void socialFunctionsAreHiddenOnlyForStudentsOfMapType101() {
        // Student plus mapType 101 is the one combination under which all seven social checks
        // answer false.
        LoginedUser student101 = user(UserType.STUDENT, 101);
        assertFalse(AreaPackageConfig.canAddFriend(student101));
        assertFalse(AreaPackageConfig.canComment(student101));
        assertFalse(AreaPackageConfig.canChat(student101));
        assertFalse(AreaPackageConfig.isShowCircle(student101));
        assertFalse(AreaPackageConfig.isShowLearningCircle(student101));
        assertFalse(AreaPackageConfig.isShowPersonQrCode(student101));
        assertFalse(AreaPackageConfig.isShowClassRank(student101));

        // Changing either half restores chat: a student on 100, or a teacher on 101. So both
        // conditions are needed to hide it.
        assertTrue(AreaPackageConfig.canChat(user(UserType.STUDENT, 100)));
        assertTrue(AreaPackageConfig.canChat(user(UserType.TEACHER, 101)));
        // With no user logged in, the circle is shown in the build's area.
        assertTrue(AreaPackageConfig.isShowCircle(null));
    }

    @Test
    public void areaWithoutCirclesHidesThemEvenWithoutUserAndGuanKongShowsAll() throws Exception {
        // In GUANKONG, circles are hidden by the area itself even without a user. The
        // student-on-101 rule does not hold there, since chat stays allowed.
        setArea(AreaTypeEnum.GUANKONG);
        assertFalse(AreaPackageConfig.isShowCircle(null));
        assertFalse(AreaPackageConfig.isShowLearningCircle(null));
        assertTrue(AreaPackageConfig.canChat(user(UserType.STUDENT, 101)));
    }

    @Test
    public void theBuildsAreaIsWeike() {
        // These values hold only while the cached area is null, so the build's own area is read.
        assertEquals("weike", AreaPackageConfig.getAreaType());
        assertEquals(AreaTypeEnum.WEIKE, AreaPackageConfig.getCurrentEnum());
        assertTrue(AreaPackageConfig.defaultShowCircle());
        assertTrue(AreaPackageConfig.defaultShowLearning());
        assertFalse(AreaPackageConfig.registerControl());
        assertEquals(2, AreaPackageConfig.getAllowLoginMode());
        assertFalse(AreaPackageConfig.isCmcc());
        assertFalse(AreaPackageConfig.isGuanKong());
        assertFalse(AreaPackageConfig.isBinJiang());
        assertFalse(AreaPackageConfig.isSongpan());
        assertTrue(AreaPackageConfig.isShowSchoolLaunch());
        assertFalse(AreaPackageConfig.findPwdControl());
        assertFalse(AreaPackageConfig.modifyPwdControl());
        assertFalse(AreaPackageConfig.weakenPwdControl());
        assertTrue(AreaPackageConfig.isShowCollection());
        assertTrue(AreaPackageConfig.isShowIntegral());
        assertTrue(AreaPackageConfig.isShowGatewayActivity());
        assertTrue(AreaPackageConfig.canChangePhone());
        assertTrue(AreaPackageConfig.isShowNewHome());
        assertTrue(AreaPackageConfig.isSupportXiaomi() && AreaPackageConfig.isSupportHuawei()
                && AreaPackageConfig.isSupportMeizu() && AreaPackageConfig.isSupportOppo());
        assertFalse(AreaPackageConfig.isSupportVivo());
        assertTrue(AreaPackageConfig.isSupportOtherShare());
    }

    @Test
    public void namesAndNumbersOfTheArea() {
        assertEquals("000000", AreaPackageConfig.getDefaultRegion());
        assertEquals("微课", AreaPackageConfig.getAppShortName());
        assertEquals("微课", AreaPackageConfig.getFriendPrefix());
        assertEquals("微课号", AreaPackageConfig.getAppShortNumber());
        assertEquals("1", AreaPackageConfig.getAppGetuiPversion());
        assertEquals("400-000-0000", AreaPackageConfig.getCallPhone());
        // In the build's area getTopName returns its argument unchanged; compare the fixed name
        // UCAN gives for the same input.
        assertEquals("张老师", AreaPackageConfig.getTopName("张老师"));
        assertEquals(100, AreaPackageConfig.getUnLoginMapType());
        assertEquals("weike_android", AreaPackageConfig.getUpdateString());
    }

    @Test
    public void ucanAnswersWithItsOwnNames() throws Exception {
        // Here the push version and the default region both become "ucan", against "1" and
        // "000000" in the build's area.
        setArea(AreaTypeEnum.UCAN);
        assertEquals("ucan", AreaPackageConfig.getAppGetuiPversion());
        assertEquals("ucan", AreaPackageConfig.getDefaultRegion());
        assertEquals("优肯", AreaPackageConfig.getTopName("张老师"));
        // Every occurrence of the host is replaced, including the one in the query string. The
        // build's area leaves the same kind of URL untouched.
        assertEquals("http://mp.brightpath.example/a?u=mp.brightpath.example",
                AreaPackageConfig.changePublicUrl("http://mp.northwind.example/a?u=mp.northwind.example"));
        // Students in UCAN get their own footer layout; teachers in the build's area get
        // frame_footer.
        assertEquals(R.layout.frame_footer_ucan, AreaPackageConfig.getFooterLayout(UserType.STUDENT));
        assertTrue(AreaPackageConfig.getCopyRight().endsWith(" Brightpath.All Rights Reserved."));
    }

    @Test
    public void copyRightRunsFromTheStartYearToThisYear() {
        // The expected text is built from the same current year the code reads, with 2014 as the
        // fixed start year.
        assertEquals("Copyright© 2014-" + Calendar.getInstance().get(Calendar.YEAR) + " Northwind.All Rights Reserved.",
                AreaPackageConfig.getCopyRight());
    }

    @Test
    public void areaImagesLoad() {
        // Six drawable ids, one for each image the area supplies.
        int[] ids = {AreaPackageConfig.getLogo(context), AreaPackageConfig.getNotificationIcon(context),
                AreaPackageConfig.getMainBackground(context), AreaPackageConfig.getLoginLogo(context),
                AreaPackageConfig.getEmailLogo(context), AreaPackageConfig.getAboutLogo(context)};
        for (int id : ids) {
            // Context.getDrawable throws Resources.NotFoundException for an id with no resource,
            // so a bad id fails here.
            assertNotNull(context.getDrawable(id));
        }
        // The first id, the logo, must be the build's icon_weike.
        assertEquals(R.drawable.icon_weike, ids[0]);
    }

    @Test
    public void appKeysAreTheBuildsStrings() {
        // The expected keys are read from the build's string resources, so this test follows
        // whatever values the build holds.
        assertEquals(context.getString(R.string.wxId), AreaPackageConfig.getWeixinAppId(context));
        assertEquals(context.getString(R.string.wxPayId), AreaPackageConfig.getWxPayId(context));
        assertEquals(context.getString(R.string.wxMerchantId), AreaPackageConfig.getWxMerchantId(context));
        assertEquals(context.getString(R.string.qqId), AreaPackageConfig.getQQAppId(context));
    }

    @Test
    public void links() {
        assertEquals("http://file.northwind.example", AreaPackageConfig.getStaticDomain());
        assertEquals("http://mp.northwind.example/x", AreaPackageConfig.changePublicUrl("http://mp.northwind.example/x"));
        assertEquals("http://school.example/help.htm?mapType=-100&device=1", AreaPackageConfig.getQAUrl("http://school.example"));
        assertEquals("http://file.northwind.example/weike/protocol.html", AreaPackageConfig.getProtocolUrl());
        assertEquals("http://file.northwind.example/weike/privacy.html", AreaPackageConfig.getSecretUrl());
        // The map keys are the bracketed link labels, and each must point at the same URL as its
        // getter.
        assertEquals(AreaPackageConfig.getSecretUrl(), AreaPackageConfig.getTextUrlMap().get("《隐私政策》"));
        assertEquals(AreaPackageConfig.getProtocolUrl(), AreaPackageConfig.getTextUrlMap().get("《用户服务协议》"));
    }

    @Test
    public void homeFooterInflatesWithItsLabels() {
        int layout = AreaPackageConfig.getFooterLayout(UserType.TEACHER);
        assertEquals(R.layout.frame_footer, layout);
        // Inflating with no parent proves the layout resolves; a broken layout throws
        // InflateException here.
        assertNotNull(LayoutInflater.from(context).inflate(layout, null));
        // A teacher gets seven labels. The flag switches the seventh from "学习" when true to "首页"
        // when false.
        assertArrayEquals(new String[] {"首页", "消息", "学习", "通讯录", "我", "工作", "学习"},
                AreaPackageConfig.getHomePageFooterText(true, UserType.TEACHER));
        assertEquals("首页", AreaPackageConfig.getHomePageFooterText(false, UserType.TEACHER)[6]);
    }
}
