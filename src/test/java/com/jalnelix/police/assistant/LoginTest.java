package com.jalnelix.police.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jalnelix.police.assistant.activitys.LoginActivity;

import org.junit.Test;

public class LoginTest extends AppTestCase {

    @Test
    public void startsOnTheLoginForm() {
        LoginActivity login = start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(login.getApplication() instanceof AssistantApplication);
        assertTrue(login.findViewById(R.id.login_username_et) instanceof EditText);
        assertTrue(login.findViewById(R.id.login_password_et) instanceof EditText);
        assertEquals(View.INVISIBLE, login.findViewById(R.id.login_username_delete_btn).getVisibility());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.login_password_delete_btn).getVisibility());
        assertEquals("登录", text(login.getWindow().getDecorView(), R.id.login_btn));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
