/*
 * Edits one account field, chosen by the title passed in the intent: the nickname, the sex, the
 * phone number, or a password that is either changed or set for the first time. onCreate reads the
 * Account, the title and the current value from the extras; the title then decides which panel is
 * shown and which numeric type code is kept. Tapping the done button disables it and copies
 * validated input into the Account. A nickname is first screened for forbidden words on another
 * thread, then submit sends the update from its own thread and posts the outcome back through the
 * handler. Failure paths re-enable the button, and a password success also rewrites the saved
 * login user, its database row and the stored identity list.
 */
package com.selmelia.weike.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.selmelia.andframe.bigapple.asynctask.helper.Result;
import com.selmelia.andframe.bigapple.ioc.InjectView;
import com.selmelia.andframe.bigapple.utils.Validators;
import com.selmelia.andframe.bigapple.utils.sharepreference.helper.Types;
import com.selmelia.weike.android.R;
import com.selmelia.weike.android.db.DBManager;
import com.selmelia.weike.android.entity.Account;
import com.selmelia.weike.android.entity.LoginUser;
import com.selmelia.weike.android.entity.Results;
import com.selmelia.weike.android.entity.SelectUserDto;
import com.selmelia.weike.android.helper.ApplicationConfigHelper;
import com.selmelia.weike.android.interfaces.NoDoubleClickListener;
import com.selmelia.weike.android.model.user.UserModel;
import com.selmelia.weike.android.tabfragment.BaseFragmentActivity;
import com.selmelia.weike.android.util.ForbiddenWordsHttpUtils;
import com.selmelia.weike.android.util.LogUtils;
import com.selmelia.weike.android.util.ProgressDialogUtils;
import com.selmelia.weike.android.util.SkinChooseUtil;
import com.selmelia.weike.android.util.SzxyHttpUtils;
import com.selmelia.weike.android.util.ThreadUtils;
import com.selmelia.weike.android.util.ToastUtils;
import com.selmelia.weike.android.view.DelEditText;

import java.util.ArrayList;

public class SubContentActivity extends BaseActivity{
    
    @InjectView(R.id.returnBtn)
    private RelativeLayout returnBtn;
    
    @InjectView(R.id.title)
    private TextView title;
    
    @InjectView(R.id.rightBtn2)
    private Button rightBtn;
    
    @InjectView(R.id.contentEditText)
    private DelEditText contentEditText;
    
    @InjectView(R.id.groupObject)
    private RadioGroup groupObject;
    
    @InjectView(R.id.boy)
    private RadioButton boyBtn;
    
    @InjectView(R.id.girl)
    private RadioButton girlBtn;
    
    @InjectView(R.id.contentName)
    private LinearLayout contentName;
    
    @InjectView(R.id.linear_password)
    private LinearLayout scrollViewPassword;
    
    @InjectView(R.id.oldPassword)
    private DelEditText oldPasswordText;
    
    @InjectView(R.id.newPassword)
    private DelEditText newPasswordText;
    
    /**
     * 对应修改密码界面的旧密码
     */
    @InjectView(R.id.toggleOldPwd)
    private ToggleButton toggleOldPwd;
    
    /**
     * 对应修改密码界面的新密码
     */
    @InjectView(R.id.toggleNewPwd)
    private ToggleButton toggleNewPwd;
    
    // 设置密码界面:
    /**
     * 设置密码界面:当前密码onclick
     */
    @InjectView(R.id.currPwd)
    private LinearLayout currPwd;
    
    /**
     * 设置密码界面:新密码onclick
     */
    @InjectView(R.id.newPwd)
    private LinearLayout newPwd;
    
    /**
     * 设置密码
     */
    @InjectView(R.id.rlSetPwd)
    private RelativeLayout rlSetPwd;
    
    /**
     * 设置密码
     */
    @InjectView(R.id.etNewPwd)
    private DelEditText etNewPwd;
    
    /**
     * 设置密码说明
     */
    @InjectView(R.id.pwdTip)
    private TextView pwdTip;
    
    /**
     * 设置密码states_title
     */
    @InjectView(R.id.pwdLengthTip)
    private TextView pwdLengthTip;
    
    /**
     * 设置密码:togglePwd
     */
    @InjectView(R.id.togglePwd)
    private ToggleButton togglePwd;
    
    /**
     * Extra key for the current value shown when the screen opens; on success, submit puts the
     * submitted text back under this same key in the result intent.
     */
    public static final  String CONTENT = "content";
    
    /**
     * Extra key for the serialized Account that isContentLegal fills in and submit sends to the
     * server.
     */
    public static final  String ACCOUNTSTR = "account_str";
    
    /**
     * Extra key for the title; its exact text selects the mode in initWidgits, initPwd and
     * isContentLegal, so any other title sets up no panel and leaves type at -1.
     */
    public static final  String TITLE = "title";
    
    /**
     * titleStr and value come from the extras; contentStr is only filled by isContentLegal and is
     * what gets returned to the caller on success.
     */
    private String contentStr, titleStr,value;
    
    private Account account;
    
    /**
     * 1代表修改名字 2代表修改性别 4代表修改手机号 5代表修改密码 6设置密码
     */
    private int type = -1;
    /**
     * Exists only to turn the done button back on; the message content is ignored, so worker
     * threads call sendEmptyMessage(0) after any failure, and the button is re-enabled on the main
     * thread that created this handler.
     */
    private Handler handler = new Handler(){
        
        @Override
        public void handleMessage(Message msg) {
            
            rightBtn.setEnabled(true);
        }
        
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set first and initData runs before the other two steps, because initTitle
        // and initWidgits both read titleStr and value.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_content);
        initData();
        initTitle();
        initWidgits();
    }
    
    private void initData(){
        // The caller must supply the extras bundle with all three keys; account is later written
        // by isContentLegal and read by submit.
        Bundle bundle = getIntent().getExtras();
        account  = (Account)bundle.getSerializable(ACCOUNTSTR);
        titleStr = bundle.getString(TITLE);
        value = bundle.getString(CONTENT);
    }
    
    private void initTitle(){
        title.setText(titleStr);
        returnBtn.setVisibility(View.VISIBLE);
        returnBtn.setOnClickListener(new View.OnClickListener(){
            
            @Override
            public void onClick(View v) {
                finish();
            }
            
        });
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("完成");
        // The button is disabled on the first accepted tap, so no second submit can start while
        // one is pending; only the handler re-enables it, and a successful submit closes the
        // screen.
        rightBtn.setOnClickListener(new NoDoubleClickListener(){
            
            @Override
            public void onNoDoubleClick(View v) {
                rightBtn.setEnabled(false);
                completeAction();
            }
            
        });
    }
    
    private void initWidgits(){
        // Exact title strings pick the mode; the same strings are matched again in isContentLegal,
        // so both places must change together.
        if("名字".equals(titleStr)){
            modifyName();
        }else if("性别".equals(titleStr)){
            modifySex();
        }else if("修改手机号".equals(titleStr)){
            modifyPhone();
        }else if("修改密码".equals(titleStr)|| "设置密码".equals(titleStr)){
            initPwd();
        }
    }
    
    /**
     * 修改名字的逻辑
     */
    private void modifyName(){
        type =1;
        contentEditText.setText(value);
        // Puts the cursor after the prefilled text, for example at index 5 for a five-character
        // name.
        contentEditText.setSelection(contentEditText.getText().length());
        contentName.setVisibility(View.VISIBLE);
        groupObject.setVisibility(View.GONE);
        scrollViewPassword.setVisibility(View.GONE);
    }
    
    /**
     * 修改性别的逻辑
     */
    private void modifySex(){
        type =2;
        // Both radio buttons get the same selector drawable on their right side before the checked
        // state is set.
        SkinChooseUtil.setDrawableRight(boyBtn, R.drawable.radio_selector);
        SkinChooseUtil.setDrawableRight(girlBtn, R.drawable.radio_selector);
        // Only "女" or "男" preselects a button; any other value leaves both unchecked, and
        // isContentLegal then refuses to submit until one is picked.
        if("女".equals(value)){
            girlBtn.setChecked(true);
            boyBtn.setChecked(false);
        }else if("男".equals(value)){
            boyBtn.setChecked(true);
            girlBtn.setChecked(false);
        }else{
            boyBtn.setChecked(false);
            girlBtn.setChecked(false);
        }
        contentName.setVisibility(View.GONE);
        groupObject.setVisibility(View.VISIBLE);
        scrollViewPassword.setVisibility(View.GONE);
    }
    
    
    private void modifyPhone(){
        type =4;
        contentEditText.setText(value);
        contentEditText.setSelection(contentEditText.getText().length());
        contentName.setVisibility(View.VISIBLE);
        groupObject.setVisibility(View.GONE);
        scrollViewPassword.setVisibility(View.GONE);
    }
    
    
    /**
     * 设置或者修改密码
     */
    private void initPwd(){
        // Both password modes share the same panel, so the name field and the sex group are hidden
        // first.
        contentName.setVisibility(View.GONE);
        groupObject.setVisibility(View.GONE);
        scrollViewPassword.setVisibility(View.VISIBLE);
        
        // Only the exact change-password title goes to modifyPwd; every other title that reaches
        // this point is the set-password title.
        if ("修改密码".equals(titleStr)){
            modifyPwd();
        }else {
            setPwd();
        }
    }
    
    /**
     * 修改密码
     */
    private void modifyPwd(){
        type = 5;
        
        // Both fields get the same input filters from getPasswordInputFilter, so the old and new
        // passwords follow the same character rules.
        oldPasswordText.setFilters(getPasswordInputFilter());
        newPasswordText.setFilters(getPasswordInputFilter());
        
        oldPasswordText.updateOffSet(50);
        newPasswordText.updateOffSet(50);
        
        oldPasswordText.setNeedRightBound(true);
        newPasswordText.setNeedRightBound(true);
        
        toggleOldPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, the password is shown as plain text; when unchecked, it is masked
                // again.
                if(isChecked) {
                    oldPasswordText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    oldPasswordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 切换焦点
                oldPasswordText.requestFocus();
                oldPasswordText.requestFocusFromTouch();
                
                // Moves the cursor back to the end after the transformation is swapped; the
                // trimmed length is never more than the real length, so "abc  " puts it after 'c'.
                oldPasswordText.setSelection(oldPasswordText.getText().toString().trim().length());
            }
            
        });
        
        toggleNewPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    newPasswordText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    newPasswordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 切换焦点
                newPasswordText.requestFocus();
                newPasswordText.requestFocusFromTouch();
                
                newPasswordText.setSelection(newPasswordText.getText().toString().trim().length());
            }
            
        });
    }
    
    /**
     * 设置密码 (区别修改密码)
     */
    private void setPwd(){
        // Set mode reuses the change-password panel: the tip texts are replaced, the two change
        // rows are hidden, and only the single new-password row is shown.
        type = 6;
        
        pwdTip.setText(getResources().getText(R.string.set_pwd_ts));
        pwdLengthTip.setVisibility(View.VISIBLE);
        pwdLengthTip.setText(getResources().getText(R.string.pwd_length_tip));
        currPwd.setVisibility(View.GONE);
        newPwd.setVisibility(View.GONE);
        rlSetPwd.setVisibility(View.VISIBLE);
        
        etNewPwd.setFilters(getPasswordInputFilter());
        etNewPwd.updateOffSet(50);
        etNewPwd.setNeedRightBound(true);
        
        togglePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same show or mask switch as the change-password toggles, but for the single
                // field.
                if (isChecked) {
                    etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 切换焦点
                etNewPwd.requestFocus();
                etNewPwd.requestFocusFromTouch();
                
                etNewPwd.setSelection(etNewPwd.getText().toString().trim().length());
                
            }
            
        });
    }
    
    /**
     * 点击完成之后逻辑
     */
    private void completeAction(){
        // Only the name (type 1) is screened for forbidden words before submit; the other types go
        // straight to submit, and invalid input just re-enables the button.
        if(isContentLegal()){
            if(type == 1){
                checkForbiddenWords();
            }else{
                submit();
            }
        }else{
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * @Description:检查敏感词汇
     */
    private void checkForbiddenWords(){
        // The forbidden-word query is handed to ThreadUtils.schedule, and the runnable carries on
        // to submit itself when the check passes.
        ThreadUtils.schedule(new Runnable(){
            
            @Override
            public void run() {
                // 检查敏感词汇
                Results result = ForbiddenWordsHttpUtils.queryForbiddenWords(SubContentActivity.this,getLoginedUser(), contentStr);
                // A null result means no answer came back, so the button is re-enabled without
                // showing a message.
                if(result == null){
                    handler.sendEmptyMessage(0);
                    return;
                }
                
                if (result.isSuccess()) {
                    submit();
                } else {
                    String message = null;
                    // A forbidden result gets a fixed message; any other failure shows the server
                    // message, and only when it is not empty.
                    if (result.isForbidden()) {
                        message = "文字中含有敏感词，提交失败";
                    } else {
                        message = result.getMessage();
                    }
                    
                    if (!Validators.isEmpty(message)) {
                        ToastUtils.displayTextShort2Ui(SubContentActivity.this, message);
                    }
                    
                    handler.sendEmptyMessage(0);
                }
            }
            
        });

    }
    
    /**
     * 完成修改
     */
    private void submit(){
        // The progress dialog is shown before the thread starts; the success, failure and
        // exception branches each dismiss it.
        ProgressDialogUtils.instance(this).show("正在提交信息...");
        Thread thread = new Thread(){
            
            @Override
            public void run() {
                final Result result;
                try {
                    // -1 means no mode matched the title, so no request is sent and the button is
                    // simply re-enabled.
                    if(type == -1){
                        handler.sendEmptyMessage(0);
                        return;
                    }
                    // The whole Account is sent together with the type code, so the server is told
                    // which field changed: 1 name, 2 sex, 4 phone, 5 change password, 6 set
                    // password.
                    result = SzxyHttpUtils.updateAccountV3(account,getLoginedUser(), type);
                    
                    // The result is handled on the handler's thread, where views, toasts and
                    // setResult can be touched; an exception thrown in there is not caught by the
                    // catch below.
                    handler.post(new Runnable(){
                        
                        @Override
                        public void run() {
                            if(result.isSuccess()){
                                //修改密码成功  修改本地的密码
                                if(type == 5 || type == 6){
                                    getLoginedUser().setPassword(account.getNewPassword());
                                    
                                    if (type == 6) {
                                        getLoginedUser().setPasswordSet(0);
                                    }
                                    
                                    ApplicationConfigHelper.setLastLoginUserInfo(getLoginedUser());
                                    //内存中的用户信息
                                    setLoginedUser(getLoginedUser());
                                    BaseFragmentActivity.setLoginedUser(getLoginedUser());
                                    
                                    // 更新到数据库
                                    UserModel userModel = new UserModel(SubContentActivity.this);
                                    // The database row is found by the region id of the user's
                                    // website config, and only its password is overwritten before
                                    // it is saved.
                                    LoginUser modifyUser = userModel.getLoginUser(getLoginedUser().getWebsiteConfig().getRegionId());
                                    modifyUser.setPassword(getLoginedUser().getPassword());
                                    
                                    DBManager.getLoginUserDaoAdapter().modifyLoginUser(modifyUser);
                               
                                    // 同时修改平台账号里面的密码
                                    String selectedIdentityJSON = (String) getPreferenceModel().getSystemProperties("weike.selectedIdentity", "", Types.STRING);
                                    if (!Validators.isEmpty(selectedIdentityJSON)) {
                                        ArrayList<SelectUserDto> selectUserDtos = JSON.parseObject(selectedIdentityJSON, new TypeReference<ArrayList<SelectUserDto>>() {});
                                        
                                        if (!Validators.isEmpty(selectUserDtos)) {
                                            for (SelectUserDto su : selectUserDtos) {
                                                su.setPassword(getLoginedUser().getPassword());
                                                
                                                if (type == 6) {
                                                    su.setPasswordSet(0);
                                                }
                                            }
                                            
                                            // DisableCircularReferenceDetect makes fastjson write
                                            // every object in full instead of "$ref" references,
                                            // so repeated objects in the list are stored as
                                            // complete entries.
                                            String listJSON = JSON.toJSONString(selectUserDtos, SerializerFeature.DisableCircularReferenceDetect);
                                            
                                            getPreferenceModel().saveSystemProperties("weike.selectedIdentity", listJSON, Types.STRING);
                                        }
                                    }
                                }
                                
                                ProgressDialogUtils.instance(SubContentActivity.this).dismiss(SubContentActivity.this);
                                // The caller receives contentStr under CONTENT: the radio label
                                // for sex, the trimmed nickname for a name change, or the phone
                                // text as typed.
                                getIntent().putExtra(CONTENT, contentStr);
                                setResult(RESULT_OK, getIntent());
                                // Clicking the return button runs its listener, which calls
                                // finish, so the result set just above is delivered.
                                returnBtn.performClick();
                                
                                if (type == 6) {
                                    ToastUtils.displayTextShort(SubContentActivity.this, "设置成功");
                                } else {
                                    ToastUtils.displayTextShort(SubContentActivity.this, "修改成功");
                                }
                            }else{
                                ToastUtils.displayTextShort(SubContentActivity.this, result.getMessage());
                                ProgressDialogUtils.instance(SubContentActivity.this).dismiss(SubContentActivity.this);
                                handler.sendEmptyMessage(0);
                            }
                        }
                        
                    });
                   
                } catch (Exception e) {
                    // Reached when the request or the post throws; the dialog is dismissed, the
                    // error is logged and the button is turned back on.
                    ProgressDialogUtils.instance(SubContentActivity.this).dismiss(SubContentActivity.this);
                    LogUtils.error("error.out",e);
                    handler.sendEmptyMessage(0);
                }
                
            }
            
        };
        
        thread.setName("subContent");
        thread.start();
        
    }
    
    /**
     * Checks the input for the current title, writes it into account and contentStr, and returns
     * false to stop submission; a title that matches no branch returns true without setting
     * anything.
     */
    protected boolean isContentLegal() {
        if("性别".equals(titleStr)){
            // -1 is the RadioGroup value when no button is checked.
            int radio_object_type_id = groupObject.getCheckedRadioButtonId();
            if(radio_object_type_id==-1){
                return false;
            }
            RadioButton radiobutton = findViewById(radio_object_type_id);
            contentStr = radiobutton.getText().toString();
            
            // The label maps to the sex code, 男 to 1 and 女 to 2; any other label is rejected.
            if("男".equals(contentStr)){
                account.setSex(1);
            }else if("女".equals(contentStr)){
                account.setSex(2);
            }else{
                return false;
            }
        }else if("名字".equals(titleStr)){
            // The name is trimmed before the empty check, and the trimmed text is what gets sent
            // and returned.
            contentStr = contentEditText.getText().toString().trim();
            if(!Validators.isEmpty(contentStr)){
                account.setNickname(contentStr);
            }else{
                ToastUtils.displayTextShort(this, "请输入名字");
                return false;
            }
        } else if("修改手机号".equals(titleStr)){
            // Unlike the name, the phone text is taken as typed without trimming, and only
            // emptiness is checked here.
            contentStr = contentEditText.getText().toString();
            if (Validators.isEmpty(contentStr)) {
                ToastUtils.displayTextShort(this, "请输入手机号");
                return false;
            }
            account.setPhone(contentStr);
        }else if("修改密码".equals(titleStr)){
            // Both passwords are trimmed before validation, so "abc " and "abc" count as the same
            // password.
            String oldPwd = oldPasswordText.getText().toString().trim();
            
            String currentPwd = newPasswordText.getText().toString().trim();
            //验证密码格式
            if (!validatePassword(oldPwd, currentPwd)) {
                return false;
            }
            
            // The old password goes into password and the new one into newPassword; submit later
            // copies newPassword into the saved login user.
            account.setPassword(oldPwd);
            account.setNewPassword(currentPwd);
        }else if("设置密码".equals(titleStr)){
            String currentPwd = etNewPwd.getText().toString().trim();
            // 验证密码格式
            if (!validatePassword(currentPwd)) {
                return false;
            }
            
            // Set mode fills only newPassword, since there is no current password to send.
            account.setNewPassword(currentPwd);
        }
        
        return true;
    }
    
    /**
     *@Description:验证密码格式(修改密码)
     */
    private boolean validatePassword(String oldPwd, String currentPwd) {
        // The checks run in order (empty old, empty new, old equal to new), and the first failure
        // shows its toast and stops.
        if (Validators.isEmpty(oldPwd)) {
            ToastUtils.displayTextShort(this, "当前密码不能为空");
            return false;
        }
        
        if (Validators.isEmpty(currentPwd)) {
            ToastUtils.displayTextShort(this, "新密码不能为空");
            return false;
        }
        
        if (oldPwd.equals(currentPwd)) {
            ToastUtils.displayTextShort(this, "新密码不能和旧密码相同");
            return false;
        }
        
        return true;
    }
    
    /**
     * 验证密码格式(设置密码)
     */
    private boolean validatePassword(String currentPwd) {
        // Set mode only rejects an empty password; any further rules come from the input filters
        // on the field.
        if (Validators.isEmpty(currentPwd)) {
            ToastUtils.displayTextShort(this, "密码不能为空");
            return false;
        }
        return true;
    }

    
    @Override
    public void onBackPress() {
        // Back goes through the return button's listener, so it closes the screen the same way the
        // on-screen button does.
        returnBtn.performClick();
    }
    
}
