/*
 * Checks start-up and login: with no stored login the main screen hands off to the login screen,
 * and with one a restarted application restores the token and main stays on top. The login form is
 * checked on its empty-field refusals, on a wrong password, and on a success that stores token,
 * name and uid.
 */
package com.lanledex.driverport;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.ui.activity.LoginActivity;
import com.lanledex.driverport.ui.activity.MainActivity;
import com.lanledex.driverport.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and log in. */
public class StartTest extends AppTest {

    @Test
    public void startWithoutLoginOpensLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        next(main, LoginActivity.class);
    }

    @Test
    public void startWithStoredLoginStaysOnMain() {
        signIn("13800000001");
        String token = MyApp.mToken;
        // Clearing the static token makes the check below prove that onCreate reloads it from
        // storage.
        MyApp.mToken = null;
        // the application starts again with the login stored
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(token, MyApp.mToken);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No next activity means main stayed on screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loginKeepsTokenAndOpensMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_pwd, "123456");
        click(login, R.id.login_commit);
        next(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(MyApp.mToken, SPUtils.getString("token"));
        assertEquals("张师傅", MyApp.mName);
        assertEquals("2", SPUtils.getString("uid"));
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Phone is checked before password; these toasts are read right after the click, with no
        // wait.
        click(login, R.id.login_commit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone, "13800000001");
        click(login, R.id.login_commit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_pwd, "000000");
        click(login, R.id.login_commit);
        // The wrong password is refused only after the request, hence the wait; no token is kept
        // and no screen opens.
        waitForToast("手机号或密码错误");
        assertNull(MyApp.mToken);
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
