package com.zenvetia.liuliangjia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.activity.NoPasswordLoginActivity;
import com.zenvetia.liuliangjia.ui.activity.PersonInfoActivity;

import org.junit.Test;

import stubserver.Backend;

/** Logout: 安全退出, and a session the server no longer knows (124). */
public class LogoutTest extends AccountScreens {

    @Test
    public void safeExitClearsTheLogin() {
        loginAs(newPhone(), "小张");
        PersonInfoActivity a = start(PersonInfoActivity.class);
        waitFor(() -> text(a, R.id.tv_nickname_personinfo).equals("小张"));
        click(a, R.id.line_quit_personinfo);
        assertTrue(a.isFinishing());
        assertLoggedOut(a);
    }

    @Test
    public void reply124EndsTheSessionAndOpensSmsLogin() {
        long id = loginAs(newPhone(), "小陈");
        Backend backend = backend();
        synchronized (backend) {
            backend.users.remove(id);
        }
        PersonInfoActivity a = start(PersonInfoActivity.class);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NoPasswordLoginActivity.class.getName(), next.getComponent().getClassName());
        assertToast("请求失败124账号在其他地方登录");
        assertLoggedOut(a);
    }

    private static void assertLoggedOut(PersonInfoActivity a) {
        assertEquals("", ((MyApplication) a.getApplication()).getUserId_2());
        SharedPreferences mydb = a.getSharedPreferences("mydb", Context.MODE_PRIVATE);
        assertEquals("", mydb.getString("myid", null));
        assertEquals("", mydb.getString("password", null));
    }
}
