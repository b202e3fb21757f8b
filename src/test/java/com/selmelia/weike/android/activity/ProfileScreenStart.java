/*
 * The static helpers are shared with SubContentActivityTest and rely on global state: login writes
 * BaseActivity's static user, the login_user table and a preference, all of which outlive a single
 * screen. start reads the title, account, content, input and old password from system properties,
 * each with a default, and prints what the screen showed and where the edit landed.
 */
package com.selmelia.weike.android.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selmelia.andframe.bigapple.utils.sharepreference.PreferenceModel;
import com.selmelia.andframe.bigapple.utils.sharepreference.helper.Types;
import com.selmelia.weike.android.AppApplication;
import com.selmelia.weike.android.R;
import com.selmelia.weike.android.db.DBManager;
import com.selmelia.weike.android.entity.Account;
import com.selmelia.weike.android.entity.LoginUser;
import com.selmelia.weike.android.entity.LoginedUser;
import com.selmelia.weike.android.entity.SelectUserDto;
import com.selmelia.weike.android.entity.WebsiteConfig;
import com.selmelia.weike.android.enums.UserType;
import com.selmelia.weike.android.interfaces.NoDoubleClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import schoolserver.SchoolServer;

/**
 * The start: plays the profile screen's part in the app's host, Robolectric. It starts the school server's stand-in,
 * logs a user in, opens SubContentActivity with the three extras, types the input and taps 完成. See README.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreenStart {

    /**
     * Region id under which every copy of the login is filed; the tests read the table back with
     * the same constant.
     */
    public static final String REGION = "000000";

    /**
     * Preference key of the selected identity list, which the tests expect a password change to
     * rewrite.
     */
    public static final String SELECTED_IDENTITY = "weike.selectedIdentity";

    /**
     * Plays the login's part: the logged-in user, its saved login in the table and one selected identity.
     */
    public static LoginedUser login(SchoolServer server, String password, int passwordSet) {
        WebsiteConfig config = new WebsiteConfig();
        config.setRegionId(REGION);
        config.setServerUrl(server.getUrl());
        LoginedUser user = new LoginedUser();
        user.setUserType(UserType.TEACHER);
        user.setPassword(password);
        user.setPasswordSet(passwordSet);
        user.setWebsiteConfig(config);
        BaseActivity.setLoginedUser(user);

        LoginUser login = new LoginUser();
        login.setRegionId(REGION);
        login.setPassword(password);
        // Stored by region, so calling login again replaces the row instead of adding one.
        DBManager.getLoginUserDaoAdapter().modifyLoginUser(login);

        SelectUserDto identity = new SelectUserDto();
        identity.setPassword(password);
        identity.setPasswordSet(passwordSet);
        // Stored as a one-element JSON list, such as [{"password":"abc123","passwordSet":0}],
        // which is the shape the tests compare against.
        new PreferenceModel(AppApplication.getApplication()).saveSystemProperties(SELECTED_IDENTITY,
                JSON.toJSONString(Collections.singletonList(identity)), Types.STRING);
        return user;
    }

    /**
     * Opens the screen as the profile screen does.
     */
    public static SubContentActivity open(String title, String content, String accountId) {
        // Only the id is set: it names the account whose server record is read back afterwards.
        Account account = new Account();
        account.setId(accountId);
        Intent intent = new Intent(AppApplication.getApplication(), SubContentActivity.class)
                .putExtra(SubContentActivity.TITLE, title)
                .putExtra(SubContentActivity.CONTENT, content)
                .putExtra(SubContentActivity.ACCOUNTSTR, account);
        // setup() carries the screen through create, start, resume and visible, so views are bound
        // and shown before type touches them.
        return Robolectric.buildActivity(SubContentActivity.class, intent).setup().get();
    }

    /**
     * Types the input into the section that the title shows; old is the current password.
     */
    public static void type(Activity activity, String title, String input, String old) {
        if ("性别".equals(title)) {
            ((RadioButton) activity.findViewById("女".equals(input) ? R.id.girl : R.id.boy)).setChecked(true);
        } else if ("修改密码".equals(title)) {
            ((EditText) activity.findViewById(R.id.oldPassword)).setText(old);
            ((EditText) activity.findViewById(R.id.newPassword)).setText(input);
        } else {
            // Set password has a single new-password field; any other title, such as name or
            // phone, is typed into the shared content field.
            int field = "设置密码".equals(title) ? R.id.etNewPwd : R.id.contentEditText;
            ((EditText) activity.findViewById(field)).setText(input);
        }
    }

    /**
     * Taps 完成 after a user's pause and waits for the answer.
     */
    public static void submit(Activity activity) throws InterruptedException {
        // Moving the looper clock forward by the listener's delay puts this tap at least
        // MIN_CLICK_DELAY after any earlier one, so NoDoubleClickListener does not drop it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NoDoubleClickListener.MIN_CLICK_DELAY));
        activity.findViewById(R.id.rightBtn2).performClick();
        waitForAnswer(activity);
    }

    /**
     * Waits until the screen closes or takes input again.
     */
    public static void waitForAnswer(Activity activity) throws InterruptedException {
        View done = activity.findViewById(R.id.rightBtn2);
        // Gives up after ten seconds of real time without failing, leaving the caller's assertions
        // to report what happened.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            // A real sleep, so that work on other threads can progress.
            Thread.sleep(20);
            // Runs what those threads posted to the main looper, such as a toast or the screen
            // closing.
            shadowOf(Looper.getMainLooper()).idle();
            // A closed screen means the edit was saved; an enabled done button means the screen is
            // taking input again, as after a refusal.
            if (activity.isFinishing() || done.isEnabled()) {
                return;
            }
        }
    }

    @Test
    public void start() throws Exception {
        // With no properties set, the run edits account 1001's name to an empty input.
        String title = System.getProperty("title", "名字");
        String accountId = System.getProperty("account", "1001");
        SchoolServer server = SchoolServer.start(0);
        try {
            // The server's current record; its password seeds the login so password runs start in
            // step, and an unknown account logs in with an empty password.
            Map<String, String> held = server.getAccount(accountId);
            // Set-password runs log in with passwordSet 1, the no-password state; all other titles
            // use 0.
            login(server, held == null ? "" : held.get("password"), "设置密码".equals(title) ? 1 : 0);
            SubContentActivity activity = open(title, System.getProperty("content", ""), accountId);

            System.out.println("screen: " + ((TextView) activity.findViewById(R.id.title)).getText());
            // Prints only the views visible for this title and marks a checked radio button,
            // showing which section opened.
            for (int id : new int[] {R.id.contentEditText, R.id.boy, R.id.girl, R.id.pwdTip, R.id.pwdLengthTip}) {
                TextView view = activity.findViewById(id);
                if (view.isShown()) {
                    boolean checked = view instanceof RadioButton && ((RadioButton) view).isChecked();
                    System.out.println("  shows: " + view.getText() + (checked ? " (checked)" : ""));
                }
            }

            type(activity, title, System.getProperty("input", ""), System.getProperty("old", ""));
            submit(activity);

            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            // A closed screen with RESULT_OK and the content extra is what the tests count as
            // saved.
            System.out.println("result: " + (shadowOf(activity).getResultCode() == Activity.RESULT_OK ? "RESULT_OK" : "none")
                    + ", content: " + (shadowOf(activity).getResultIntent() == null ? null
                    : shadowOf(activity).getResultIntent().getStringExtra(SubContentActivity.CONTENT))
                    + ", closed: " + activity.isFinishing());
            System.out.println("server holds: " + server.getAccount(accountId));
            if (title.contains("密码")) {
                System.out.println("table holds: " + DBManager.getLoginUserDaoAdapter().getLoginUser(REGION).getPassword());
                System.out.println("selected identity: "
                        + activity.getPreferenceModel().getSystemProperties(SELECTED_IDENTITY, "", Types.STRING));
            }
        } finally {
            // The server stops even when a step throws.
            server.stop();
        }
    }
}
