/*
 * Checks each section of SubContentActivity end to end against a SchoolServer started for each
 * test. Every test logs in with password 123456 and passwordSet 0 and edits account 1001 through
 * the shared helpers. It then compares the toast, the screen's result and what the server, the
 * logged-in user, the login_user table and the preferences hold; a refusal shows as the screen
 * staying open with the server unchanged.
 */
package com.selmelia.weike.android.activity;

import static com.selmelia.weike.android.activity.ProfileScreenStart.SELECTED_IDENTITY;
import static com.selmelia.weike.android.activity.ProfileScreenStart.login;
import static com.selmelia.weike.android.activity.ProfileScreenStart.open;
import static com.selmelia.weike.android.activity.ProfileScreenStart.submit;
import static com.selmelia.weike.android.activity.ProfileScreenStart.type;
import static com.selmelia.weike.android.activity.ProfileScreenStart.waitForAnswer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.selmelia.andframe.bigapple.utils.sharepreference.PreferenceModel;
import com.selmelia.andframe.bigapple.utils.sharepreference.helper.Types;
import com.selmelia.weike.android.AppApplication;
import com.selmelia.weike.android.R;
import com.selmelia.weike.android.db.DBManager;
import com.selmelia.weike.android.entity.LoginedUser;
import com.selmelia.weike.android.helper.ApplicationConfigHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class SubContentActivityTest {

    private SchoolServer server;

    /**
     * The object that login placed in BaseActivity; the password tests read it directly, so the
     * screen must update this same instance.
     */
    private LoginedUser user;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start(0);
        // Tests that need another starting state call login again, which replaces the row and the
        // identity.
        user = login(server, "123456", 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * One full edit: open with the old content, type, tap done after the click delay, and wait for
     * the answer.
     */
    private SubContentActivity edit(String title, String content, String input, String old) throws Exception {
        SubContentActivity activity = open(title, content, "1001");
        type(activity, title, input, old);
        submit(activity);
        return activity;
    }

    /**
     * Saved means closed, RESULT_OK, the expected content extra and the given toast as the latest
     * one.
     */
    private void assertSaved(Activity activity, String toast, String content) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(content, shadowOf(activity).getResultIntent().getStringExtra(SubContentActivity.CONTENT));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private String held(String field) {
        return server.getAccount("1001").get(field);
    }

    /**
     * Reads as empty text when the key was never written.
     */
    private String preference(String key) {
        return (String) new PreferenceModel(AppApplication.getApplication()).getSystemProperties(key, "", Types.STRING);
    }

    @Test
    public void nameIsSaved() throws Exception {
        // The name is typed with spaces on both sides; the result and the server both hold it
        // trimmed.
        assertSaved(edit("名字", "张老师", " 王老师 ", null), "修改成功", "王老师");
        assertEquals("王老师", held("nickname"));
    }

    @Test
    public void nameWithForbiddenWordIsRefused() throws Exception {
        // The forbidden-word answer stops the update, so the server keeps the old nickname.
        SubContentActivity activity = edit("名字", "张老师", "赌博王", null);
        assertEquals("文字中含有敏感词，提交失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("张老师", held("nickname"));
    }

    @Test
    public void sexIsSaved() throws Exception {
        assertSaved(edit("性别", "男", "女", null), "修改成功", "女");
        // Choosing 女 stores sex 2, in line with the note on Account.
        assertEquals("2", held("sex"));
    }

    @Test
    public void phoneIsSaved() throws Exception {
        assertSaved(edit("修改手机号", "13800000001", "13900000009", null), "修改成功", "13900000009");
        assertEquals("13900000009", held("phone"));
    }

    @Test
    public void emptyNameOrPhoneIsNotSent() throws Exception {
        // A name made only of spaces counts as empty, so trimming happens before the empty check.
        SubContentActivity activity = edit("名字", "张老师", "  ", null);
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A second screen in the same test; its toast becomes the latest, and neither edit reaches
        // the server.
        edit("修改手机号", "13800000001", "", null);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("张老师", held("nickname"));
        assertEquals("13800000001", held("phone"));
    }

    @Test
    public void changePasswordUpdatesServerAndLocalCopies() throws Exception {
        // Password sections close with a null content extra.
        assertSaved(edit("修改密码", null, "abc123", "123456"), "修改成功", null);
        assertEquals("abc123", held("password"));
        // Four local copies must follow the server: the logged-in user, the login_user row, the
        // last-login JSON and the selected identity.
        assertEquals("abc123", user.getPassword());
        assertEquals("abc123", DBManager.getLoginUserDaoAdapter().getLoginUser("000000").getPassword());
        assertTrue(preference(ApplicationConfigHelper.LAST_LOGIN_USER).contains("\"password\":\"abc123\""));
        assertEquals("[{\"password\":\"abc123\",\"passwordSet\":0}]", preference(SELECTED_IDENTITY));
    }

    @Test
    public void setPasswordAlsoClearsThePasswordSetFlag() throws Exception {
        // Logs in again with passwordSet 1, the state of a user who has no password yet.
        user = login(server, "123456", 1);
        assertSaved(edit("设置密码", null, "abc123", null), "设置成功", null);
        assertEquals("abc123", held("password"));
        // The flag drops to 0 on the user, in the last-login JSON and in the selected identity.
        assertEquals(0, user.getPasswordSet());
        assertEquals("abc123", DBManager.getLoginUserDaoAdapter().getLoginUser("000000").getPassword());
        assertTrue(preference(ApplicationConfigHelper.LAST_LOGIN_USER).contains("\"passwordSet\":0"));
        assertEquals("[{\"password\":\"abc123\",\"passwordSet\":0}]", preference(SELECTED_IDENTITY));
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessageAndChangesNothing() throws Exception {
        // The server refuses a wrong old password, and its message becomes the toast.
        SubContentActivity activity = edit("修改密码", null, "abc123", "000000");
        assertEquals("当前密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("123456", held("password"));
        assertEquals("123456", user.getPassword());
        assertEquals("123456", DBManager.getLoginUserDaoAdapter().getLoginUser("000000").getPassword());
        // Nothing was written to the last-login key, so it still reads as the empty default.
        assertEquals("", preference(ApplicationConfigHelper.LAST_LOGIN_USER));
    }

    @Test
    public void passwordChecksStopTheSubmit() throws Exception {
        // Each row holds a title, the old password, the new password and the toast expected when
        // the screen refuses before sending.
        String[][] cases = {
                {"修改密码", "", "abc123", "当前密码不能为空"},
                {"修改密码", "123456", "", "新密码不能为空"},
                {"修改密码", "123456", "123456", "新密码不能和旧密码相同"},
                {"设置密码", null, " ", "密码不能为空"}};
        for (String[] c : cases) {
            // c[2] is typed as the new value and c[1] as the old one; every case must leave the
            // screen open.
            assertFalse(edit(c[0], null, c[2], c[1]).isFinishing());
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("123456", held("password"));
    }

    @Test
    public void returnButtonAndBackKeyClose() {
        SubContentActivity activity = open("名字", "张老师", "1001");
        // The return button and the back key both close without sending; each needs its own
        // screen, because the first one is already finishing.
        activity.findViewById(R.id.returnBtn).performClick();
        assertTrue(activity.isFinishing());
        activity = open("名字", "张老师", "1001");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void togglesShowAndHidePasswords() {
        SubContentActivity activity = open("修改密码", null, "1001");
        // Each toggle is paired with the field it reveals; checked shows plain text, and unchecked
        // restores masking.
        int[][] pairs = {{R.id.toggleOldPwd, R.id.oldPassword}, {R.id.toggleNewPwd, R.id.newPassword}};
        for (int[] pair : pairs) {
            ToggleButton toggle = activity.findViewById(pair[0]);
            EditText field = activity.findViewById(pair[1]);
            toggle.setChecked(true);
            assertFalse(field.getTransformationMethod() instanceof PasswordTransformationMethod);
            toggle.setChecked(false);
            assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        }
        activity = open("设置密码", null, "1001");
        ((ToggleButton) activity.findViewById(R.id.togglePwd)).setChecked(true);
        assertFalse(((EditText) activity.findViewById(R.id.etNewPwd)).getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void clearButtonEmptiesItsField() {
        SubContentActivity activity = open("修改密码", null, "1001");
        for (int id : new int[] {R.id.oldPassword, R.id.newPassword}) {
            EditText field = activity.findViewById(id);
            field.setText("secret");
            // Runs pending main-looper work so the field has its clear icon and size before the
            // taps measure it.
            shadowOf(Looper.getMainLooper()).idle();
            // A tap at x 1 lies far left of the icon and must keep the text.
            tap(field, 1);
            assertEquals("secret", field.getText().toString());
            // One pixel inside the right padding edge lies in the icon zone whether or not
            // needRightBound is set.
            tap(field, field.getWidth() - field.getPaddingRight() - 1);
            assertEquals("", field.getText().toString());
        }
    }

    /**
     * DelEditText acts only on ACTION_UP, so one up event at mid-height is enough for a tap.
     */
    private static void tap(EditText field, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, field.getHeight() / 2f, 0);
        field.onTouchEvent(up);
    }

    @Test
    public void secondTapWhileSubmittingDoesNothing() throws Exception {
        SubContentActivity activity = open("性别", "男", "1001");
        type(activity, "性别", "女", null);
        // The second tap follows at once, with no looper time passing between the two.
        activity.findViewById(R.id.rightBtn2).performClick();
        activity.findViewById(R.id.rightBtn2).performClick();
        waitForAnswer(activity);
        // Waits in real time and runs the looper again, so a late answer to a second submit would
        // show up as an extra toast.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // A single toast means only one update went through.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
