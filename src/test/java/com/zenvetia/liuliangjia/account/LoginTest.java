package com.zenvetia.liuliangjia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.activity.ForgetPasswordActivity;
import com.zenvetia.liuliangjia.ui.activity.LoginActivity;
import com.zenvetia.liuliangjia.ui.activity.NoPasswordLoginActivity;
import com.zenvetia.liuliangjia.ui.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Password login, a forgotten password, and a login that survives a restart. */
public class LoginTest extends AccountScreens {

    private static void logIn(LoginActivity a, String phone, String password) {
        type(a, R.id.ed_phone_login, phone);
        type(a, R.id.ed_password_login, password);
        click(a, R.id.tv_login_login);
    }

    /** From the SMS login screen's 使用密码登录; the login also closes that screen. */
    @Test
    public void passwordLoginRemembersTheUserAndClosesBothScreens() {
        String phone = newPhone();
        long id = backend().addUser(phone, "secret1", "小王").id;
        NoPasswordLoginActivity sms = start(NoPasswordLoginActivity.class);
        click(sms, R.id.tv_otherlogin_nopasswordlogin);
        LoginActivity a = start(LoginActivity.class, shadowOf(sms).getNextStartedActivity());
        logIn(a, phone, "secret1");
        waitFor(a::isFinishing);
        assertToast("登录成功");
        assertTrue(sms.isFinishing());
        MyApplication app = (MyApplication) a.getApplication();
        assertEquals(id + "", app.getUserId_2());
        assertEquals(phone, app.getUserPhone());
        SharedPreferences mydb = a.getSharedPreferences("mydb", Context.MODE_PRIVATE);
        assertEquals(phone, mydb.getString("phone", null));
        assertEquals("secret1", mydb.getString("password", null));
        assertEquals(id + "", mydb.getString("myid", null));

        LoginActivity again = start(LoginActivity.class);
        assertEquals(phone, text(again, R.id.ed_phone_login));
        assertEquals("secret1", text(again, R.id.ed_password_login));
    }

    @Test
    public void inputChecksUnknownPhoneAndWrongPassword() {
        LoginActivity a = start(LoginActivity.class);
        logIn(a, "1390000", "secret1");
        assertToast("手机号不是11个数字");
        logIn(a, newPhone(), "12345");
        assertToast("密码大于16或小于6位不符合条件");

        logIn(a, newPhone(), "secret1");
        waitForToast("用户未注册,请先注册");
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        String phone = backend().addUser(newPhone(), "secret1", "小赵").phone;
        logIn(a, phone, "secret2");
        waitForToast("密码输入错误");
        assertFalse(a.isFinishing());
        assertNull(((MyApplication) a.getApplication()).getUserId_2());
    }

    /** From 忘记密码, a new password by SMS code; then only the new one logs in. */
    @Test
    public void forgottenPasswordIsReplaced() {
        String phone = backend().addUser(newPhone(), "secret1", "小李").phone;
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forgetpassword_login);
        ForgetPasswordActivity f = start(ForgetPasswordActivity.class, shadowOf(login).getNextStartedActivity());
        type(f, R.id.ed_phone_forget, phone);
        click(f, R.id.tv_getcode_forget);
        waitFor(() -> text(f, R.id.tv_getcode_forget).matches("\\d+ 秒后重发"));
        String code = backend().lastCode(phone);
        type(f, R.id.ed_code_forget, code.equals("0000") ? "1111" : "0000");
        type(f, R.id.ed_password_forget, "newpass1");
        click(f, R.id.tv_submit_forget);
        waitForToast("验证码错误");
        type(f, R.id.ed_code_forget, code);
        click(f, R.id.tv_submit_forget);
        waitFor(f::isFinishing);

        logIn(login, phone, "secret1");
        waitForToast("密码输入错误");
        logIn(login, phone, "newpass1");
        waitFor(login::isFinishing);
        assertToast("登录成功");
    }

    /** A new MyApplication (the app started again) still sees the user who logged in. */
    @Test
    public void loginSurvivesARestart() {
        String phone = newPhone();
        long id = backend().addUser(phone, "secret1", "小孙").id;
        LoginActivity a = start(LoginActivity.class);
        logIn(a, phone, "secret1");
        waitFor(a::isFinishing);

        MyApplication restarted = new MyApplication();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, restarted, "attachBaseContext",
                ClassParameter.from(Context.class, a.getApplication().getBaseContext()));
        assertEquals(id + "", restarted.getUserId_2());
        assertEquals(phone, restarted.getUserPhone());
    }
}
