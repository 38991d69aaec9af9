/*
 * Drives LoginActivity through its start paths: the launcher intent, a stored login younger or
 * older than two days, empty fields, a wrong password and the right one. Entries are typed into
 * the two fields, the button is clicked and the main looper drained. Success is judged by three
 * things: the stored user, a started MqttContrService carrying the username as its extra, and
 * MainActivity opening while the login screen finishes.
 */
package com.jalnelix.police.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.jalnelix.police.assistant.activitys.LoginActivity;
import com.jalnelix.police.assistant.activitys.MainActivity;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.service.MqttContrService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTestCase {
    /**
     * One hour in milliseconds, 60 × 60 × 1000 = 3,600,000, used to place a stored login just
     * under or just over 48 hours.
     */
    private static final long HOUR = 60 * 60 * 1000;

    private static LoginActivity launch() {
        return start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    private static void login(LoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.login_username_et)).setText(username);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        // Runs what the click queued on the main thread, so toasts and results can be read right
        // after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOpensMainAndStartsPushFor(LoginActivity login, String username) {
        // The started service intent must name MqttContrService and carry the username under its
        // PARAM1 extra key.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MqttContrService.class.getName(), service.getComponent().getClassName());
        assertEquals(username, service.getStringExtra("com.jalnelix.police.assistant.service.extra.PARAM1"));
        next(login, MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void startsOnTheLoginForm() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        LoginActivity login = start(LoginActivity.class, launcher);
        assertTrue(login.getApplication() instanceof AssistantApplication);
        assertTrue(login.findViewById(R.id.login_username_et) instanceof EditText);
        assertTrue(login.findViewById(R.id.login_password_et) instanceof EditText);
        // Both delete buttons start invisible.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.login_username_delete_btn).getVisibility());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.login_password_delete_btn).getVisibility());
        assertEquals("登录", text(login.getWindow().getDecorView(), R.id.login_btn));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aLoginOfUnderTwoDaysSkipsTheForm() {
        User user = loggedIn();
        // 47 hours is under 48, so launching goes straight to the main screen without the form.
        user.loginTime = System.currentTimeMillis() - 47 * HOUR;
        user.save();
        assertOpensMainAndStartsPushFor(launch(), USERNAME);
    }

    @Test
    public void aLoginOfTwoDaysAgoShowsTheFormAgain() {
        User user = loggedIn();
        // 49 hours is past 48, so the form stays up and no activity is started.
        user.loginTime = System.currentTimeMillis() - 49 * HOUR;
        user.save();
        LoginActivity login = launch();
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmptyFieldIsNamedAndNothingIsSent() {
        LoginActivity login = launch();
        login(login, "", PASSWORD);
        assertEquals("用户名不能为空", toast());
        login(login, USERNAME, "");
        assertEquals("密码不能为空", toast());
        // No dialog and no stored user show that nothing was sent for either empty field.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(AssistantApplication.getLoginUser());
    }

    @Test
    public void aWrongPasswordFails() {
        LoginActivity login = launch();
        login(login, USERNAME, "654321");
        // The failure toast appears only after the request completes, so the test waits for it
        // instead of reading it once.
        await(() -> login.getString(R.string.loaded_failed).equals(toast()));
        assertFalse(login.isFinishing());
        assertNull(AssistantApplication.getLoginUser());
    }

    @Test
    public void theRightPasswordStoresTheUserAndOpensTheMainScreen() {
        LoginActivity login = launch();
        login(login, USERNAME, PASSWORD);
        // Login completes asynchronously; only once the screen is finishing are the stored user's
        // fields checked.
        await(login::isFinishing);
        assertEquals(USERNAME, AssistantApplication.getLoginUser().username);
        assertEquals(PASSWORD, AssistantApplication.getLoginUser().password);
        assertOpensMainAndStartsPushFor(login, USERNAME);
    }
}
