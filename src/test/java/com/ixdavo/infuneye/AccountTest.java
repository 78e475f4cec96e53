/*
 * Drives registration, login and password recovery through their screens with Robolectric, using
 * the backend from TestApp. SMS codes are read back from the backend with lastSms, so the tests
 * can type the code that was actually sent. TestApp's registerDirect creates accounts without the
 * UI when a test only needs one to exist. Each test checks the outcome through toasts, the screen
 * finishing and the login state kept in preferences.
 */
package com.ixdavo.infuneye;

import static com.ixdavo.infuneye.TestApp.click;
import static com.ixdavo.infuneye.TestApp.lastToast;
import static com.ixdavo.infuneye.TestApp.start;
import static com.ixdavo.infuneye.TestApp.type;
import static com.ixdavo.infuneye.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.ixdavo.infuneye.activity.ForgetPasswordActivity;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.activity.RegisterActivity;
import com.ixdavo.infuneye.util.UncacheSharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private BackendServer backend;
    private final UncacheSharedPreferencesManager setting = UncacheSharedPreferencesManager.getInstance();

    @Before
    public void setUp() throws Exception {
        backend = TestApp.backend();
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.et_mobile, "13800000001");
        type(register, R.id.et_name, "小明");
        click(register, R.id.tv_check);
        // These two taps come before any code is typed; the wait below then expects the backend to
        // have sent an SMS to the number.
        click(register, R.id.btn_register);
        waitFor(() -> backend.lastSms("13800000001") != null);
        type(register, R.id.et_code, backend.lastSms("13800000001"));
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_password_copy, "abc123");
        click(register, R.id.btn_register);
        waitFor(register::isFinishing);
        assertEquals("注册成功", lastToast());

        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_mobile, "13800000001");
        // On this screen the password goes into the et_code field.
        type(login, R.id.et_code, "abc123");
        click(login, R.id.btn_login);
        // After login finishes, the preferences must show the account as logged in.
        waitFor(login::isFinishing);
        assertTrue(setting.isLoginStatu());
        assertEquals("13800000001", setting.getUserAccount());
    }

    @Test
    public void registerRefusesAWrongSmsCode() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.et_mobile, "13800000002");
        type(register, R.id.et_name, "小红");
        click(register, R.id.tv_check);
        click(register, R.id.btn_register);
        waitFor(() -> backend.lastSms("13800000002") != null);
        // Picks a code that cannot match: if the sent code is 000000 it types 111111, otherwise
        // 000000.
        String wrong = backend.lastSms("13800000002").equals("000000") ? "111111" : "000000";
        type(register, R.id.et_code, wrong);
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_password_copy, "abc123");
        click(register, R.id.btn_register);
        waitFor(() -> "验证码错误".equals(lastToast()));
        // A refused code keeps the register screen open.
        assertFalse(register.isFinishing());
    }

    @Test
    public void loginChecksItsFieldsAndThePassword() throws Exception {
        TestApp.registerDirect("13800000003", "小刚", "abc123");
        LoginActivity login = start(LoginActivity.class);
        // Submitting an empty form shows its toast at once, so the check needs no wait.
        click(login, R.id.btn_login);
        assertEquals("请输入手机号", lastToast());
        type(login, R.id.et_mobile, "13800000003");
        type(login, R.id.et_code, "wrong999");
        click(login, R.id.btn_login);
        waitFor(() -> "账号或密码错误".equals(lastToast()));
        assertFalse(setting.isLoginStatu());
    }

    @Test
    public void retrievePasswordWithTheSmsCode() throws Exception {
        TestApp.registerDirect("13800000004", "小李", "abc123");
        // The registration code is remembered so that the wait below can tell when a new code has
        // arrived.
        String registerCode = backend.lastSms("13800000004");
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        type(forget, R.id.et_mobile, "13800000004");
        click(forget, R.id.tv_code);
        waitFor(() -> !registerCode.equals(backend.lastSms("13800000004")));
        type(forget, R.id.et_code, backend.lastSms("13800000004"));
        type(forget, R.id.et_psd, "new456x");
        type(forget, R.id.et_confirm, "new456x");
        click(forget, R.id.btn_login);
        waitFor(forget::isFinishing);
        assertEquals("修改密码成功", lastToast());
        // Logs in with the new password through the helper to show that the reset took effect.
        TestApp.registerAndLoginExisting("13800000004", "new456x");
        assertTrue(setting.isLoginStatu());
    }
}
