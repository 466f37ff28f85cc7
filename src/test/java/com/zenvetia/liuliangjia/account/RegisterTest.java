package com.zenvetia.liuliangjia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.ui.activity.RegisterActivity;
import com.zenvetia.liuliangjia.ui.activity.UserProtocolActivity;

import org.junit.Test;

import java.time.Duration;

import stubserver.Backend;

/** Register with an SMS code and an invite code; the input checks; the agreement page. */
public class RegisterTest extends AccountScreens {

    @Test
    public void registersWithTheSmsCodeUnderTheInviter() {
        Backend.User master = backend().addUser(newPhone(), "123456", "师傅");
        String phone = newPhone();
        RegisterActivity a = start(RegisterActivity.class);
        type(a, R.id.ed_phone_register, phone);
        click(a, R.id.tv_getcode_register);
        waitFor(() -> text(a, R.id.tv_getcode_register).matches("\\d+ 秒后重发"));
        assertFalse(a.findViewById(R.id.tv_getcode_register).isClickable());

        type(a, R.id.ed_identifyingcode_register, backend().lastCode(phone));
        type(a, R.id.ed_password_register, "secret1");
        type(a, R.id.ed_invitationcode_register, master.phone);
        click(a, R.id.cb_agree_register);
        click(a, R.id.tv_register_register);
        waitFor(a::isFinishing);
        Backend.User u = backend().userByPhone(phone);
        assertEquals(Backend.md5("secret1"), u.password);
        assertEquals((Long) master.id, u.master);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", text(a, R.id.tv_getcode_register));
        assertTrue(a.findViewById(R.id.tv_getcode_register).isClickable());
    }

    @Test
    public void inputChecksSendNothingAndRefusalsShowTheServerMessage() {
        String phone = newPhone();
        RegisterActivity a = start(RegisterActivity.class);
        type(a, R.id.ed_phone_register, "1390000");
        click(a, R.id.tv_getcode_register);
        assertToast("输入手机号有误");

        String code = backend().newCode(phone);
        type(a, R.id.ed_identifyingcode_register, code);
        type(a, R.id.ed_password_register, "secret1");
        click(a, R.id.tv_register_register);
        assertToast("手机号不是11个数字");
        type(a, R.id.ed_phone_register, phone);
        type(a, R.id.ed_password_register, "12345");
        click(a, R.id.tv_register_register);
        assertToast("密码大于16或小于6位不符合条件");
        type(a, R.id.ed_password_register, "secret1");
        type(a, R.id.ed_identifyingcode_register, code.substring(1));
        click(a, R.id.tv_register_register);
        assertToast("验证码不符合条件");
        type(a, R.id.ed_identifyingcode_register, code);
        click(a, R.id.tv_register_register);
        assertToast("未同意用户协议");

        click(a, R.id.cb_agree_register);
        type(a, R.id.ed_identifyingcode_register, code.equals("0000") ? "1111" : "0000");
        click(a, R.id.tv_register_register);
        waitForToast("验证码错误");
        assertNull(backend().userByPhone(phone));
        assertFalse(a.isFinishing());

        String taken = backend().addUser(newPhone(), "123456", "老用户").phone;
        type(a, R.id.ed_phone_register, taken);
        type(a, R.id.ed_identifyingcode_register, backend().newCode(taken));
        click(a, R.id.tv_register_register);
        waitForToast("该手机号已注册");

        click(a, R.id.tv_agree_register);
        assertEquals(UserProtocolActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
