/*
 * Base screen that binds @InjectView fields once the layout is set, keeps one logged-in user in a
 * static field that every screen shares, and routes the back key to an overridable onBackPress.
 * The user stays null until setLoginedUser runs, and getPreferenceModel builds a new preference
 * model on each call.
 */
package com.selmelia.weike.android.activity;

import android.app.Activity;
import android.text.InputFilter;
import android.view.KeyEvent;

import com.selmelia.andframe.bigapple.ioc.InjectView;
import com.selmelia.andframe.bigapple.utils.sharepreference.PreferenceModel;
import com.selmelia.weike.android.entity.LoginedUser;

import java.lang.reflect.Field;

public class BaseActivity extends Activity {

    /**
     * the logged-in user, set by the login screen
     */
    private static LoginedUser loginedUser;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow inflation, because findViewById finds nothing before the layout
        // exists.
        injectViews();
    }

    /**
     * Binds every @InjectView field of the running class and the classes between it and this one.
     */
    private void injectViews() {
        // Walks up from the running subclass and stops at BaseActivity, so intermediate subclasses
        // are bound too, but fields declared here or in Activity are never scanned.
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                InjectView injectView = field.getAnnotation(InjectView.class);
                if (injectView != null) {
                    field.setAccessible(true);
                    try {
                        // An id that is absent from the layout leaves the field null rather than
                        // failing.
                        field.set(this, findViewById(injectView.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    public static LoginedUser getLoginedUser() {
        return loginedUser;
    }

    public static void setLoginedUser(LoginedUser user) {
        loginedUser = user;
    }

    public PreferenceModel getPreferenceModel() {
        return new PreferenceModel(this);
    }

    /**
     * The filters of a password field: at most 16 characters, as R.string.pwd_length_tip says.
     */
    public InputFilter[] getPasswordInputFilter() {
        return new InputFilter[] {new InputFilter.LengthFilter(16)};
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true skips the default back handling, so onBackPress alone decides whether
            // the screen closes.
            onBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The back key; closes the screen unless a screen overrides it.
     */
    public void onBackPress() {
        finish();
    }
}
