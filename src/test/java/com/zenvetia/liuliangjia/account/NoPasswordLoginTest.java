package com.zenvetia.liuliangjia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.activity.NoPasswordLoginActivity;

import org.junit.Test;

import java.time.Duration;

/** Login with an SMS code. */
public class NoPasswordLoginTest extends AccountScreens {

    /** Types the phone, asks for a code, types the code sent and taps login. */
    private NoPasswordLoginActivity logInWithCode(String phone) {
        NoPasswordLoginActivity a = start(NoPasswordLoginActivity.class);
        type(a, R.id.phone_nopassword, phone);
        click(a, R.id.tv_getcode_nopassword1);
        waitFor(() -> text(a, R.id.tv_getcode_nopassword1).matches("\\d+ 秒后重发"));
        type(a, R.id.yanzheng_nopassword, backend().lastCode(phone));
        click(a, R.id.tv_thislogin_nopasswordlogin);
        return a;
    }

    @Test
    public void smsCodeLoginRemembersTheUserAndCloses() {
        String phone = newPhone();
        long id = backend().addUser(phone, "secret1", "小周").id;
        NoPasswordLoginActivity a = logInWithCode(phone);
        waitFor(a::isFinishing);
        assertToast("登录成功");
        assertEquals(id + "", ((MyApplication) a.getApplication()).getUserId_2());
        assertEquals(id + "", a.getSharedPreferences("mydb", Context.MODE_PRIVATE).getString("myid", null));
    }

    @Test
    public void leavingBeforeTheReplyStillLogsInAndStopsTheCountdown() {
        String phone = newPhone();
        long id = backend().addUser(phone, "secret1", "小郑").id;
        NoPasswordLoginActivity a = logInWithCode(phone);
        TextView button = (TextView) a.findViewById(R.id.tv_getcode_nopassword1);
        String shown = button.getText().toString();
        leave(a);
        waitFor(() -> (id + "").equals(((MyApplication) a.getApplication()).getUserId_2()));
        assertEquals(phone, a.getSharedPreferences("mydb", Context.MODE_PRIVATE).getString("phone", null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(shown, button.getText().toString());
    }

    @Test
    public void unknownPhoneShortOrWrongCodeIsRefused() {
        NoPasswordLoginActivity a = start(NoPasswordLoginActivity.class);
        type(a, R.id.phone_nopassword, newPhone());
        click(a, R.id.tv_getcode_nopassword1);
        waitForToast("获取验证码请求失败用户未注册");
        assertEquals("获取验证码", text(a, R.id.tv_getcode_nopassword1));

        String phone = backend().addUser(newPhone(), "secret1", "小吴").phone;
        type(a, R.id.phone_nopassword, phone);
        type(a, R.id.yanzheng_nopassword, "123");
        click(a, R.id.tv_thislogin_nopasswordlogin);
        assertToast("验证码输入有误");
        String code = backend().newCode(phone);
        type(a, R.id.yanzheng_nopassword, code.equals("0000") ? "1111" : "0000");
        click(a, R.id.tv_thislogin_nopasswordlogin);
        waitForToast("登录失败:验证码错误");
        assertFalse(a.isFinishing());
    }
}
