/*
 * Covers asking for red packets. TaorbActivity opens the friends, phone and phone-book pickers,
 * and each passes TaobgSayActivity the chosen phones in "data". Sending from there reaches only
 * registered users. The first test keeps all three pickers open and checks that one send closes
 * them but not TaorbActivity, and leaves a message for the asked user. The others check that
 * closed pickers leave the EventBus and that empty picks and unknown phones are refused.
 */
package com.zenvetia.liuliangjia.red;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.ui.activity.TaobgSayActivity;
import com.zenvetia.liuliangjia.ui.activity.TaorbActivity;
import com.zenvetia.liuliangjia.ui.activity.TaorbEndActivity;
import com.zenvetia.liuliangjia.ui.activity.TaorbToFriendActivity;
import com.zenvetia.liuliangjia.ui.activity.TaorbTophonebookActivity;
import com.zenvetia.liuliangjia.ui.activity.ToPhoneTaorbActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import java.util.Arrays;

import stubserver.Backend;

/** Asking for red packets through the three pickers; the asked users find the request in their messages. */
public class TaorbTest extends RedScreens {

    @Test
    public void askThroughPickersReachesFriendsAndClosesPickers() {
        Backend b = backend();
        long me = loginAs(newPhone(), "讨红包的");
        // 阿福 has the logged-in user as parent, so he is the only friend, at row 0; 老王 is unrelated
        // and reachable only through the phone book.
        String friend = b.addUser(newPhone(), "123456", "阿福", me).phone;
        long asked = b.addUser(newPhone(), "123456", "老王").id;
        // The phone book holds 老王's registered number and one that belongs to no user.
        contacts("老王", b.user(asked).phone, "不认识", "13800000077");
        TaorbActivity tao = start(TaorbActivity.class);

        TaorbToFriendActivity f = friends(click(tao, R.id.tofriend_taorb, TaorbToFriendActivity.class));
        assertEquals("向好友讨红包", text(f, R.id.tv_basetitle));
        tapRow(friendList(f), 0);
        Intent i = click(f, R.id.button1_taotofriend, TaobgSayActivity.class);
        assertEquals(friend + ",", i.getStringExtra("data"));

        ToPhoneTaorbActivity phone = start(ToPhoneTaorbActivity.class, click(tao, R.id.tophone_taorb, ToPhoneTaorbActivity.class));
        assertEquals("讨红包", text(phone, R.id.tv_basetitle));
        ((EditText) phone.findViewById(R.id.ed_tophone)).setText(friend);
        assertEquals(friend + ",", click(phone, R.id.next_tophone, TaobgSayActivity.class).getStringExtra("data"));

        TaorbTophonebookActivity book = start(TaorbTophonebookActivity.class,
                click(tao, R.id.tophonebook_taorb, TaorbTophonebookActivity.class));
        tapRow((ListView) book.findViewById(R.id.lv_tophonebook), 0);
        // Ticking both contacts makes the say screen count two.
        tapRow((ListView) book.findViewById(R.id.lv_tophonebook), 1);
        final TaobgSayActivity say = start(TaobgSayActivity.class, click(book, R.id.button_tophonebook, TaobgSayActivity.class));
        assertEquals("2位", text(say, R.id.num_taobgsay));
        say.findViewById(R.id.button_taobgsay).performClick();
        waitFor(() -> say.isFinishing());
        // Only one of the two numbers is registered, so the toast reports one friend asked.
        assertEquals("加载成功已向1位好友讨红包", ShadowToast.getTextOfLatestToast());
        assertEquals(TaorbEndActivity.class.getName(), shadowOf(say).getNextStartedActivity().getComponent().getClassName());
        // All three pickers stayed open until this send, which closes them while the screen that
        // opened them stays.
        assertTrue(f.isFinishing() && phone.isFinishing() && book.isFinishing());
        assertFalse(tao.isFinishing());
        assertEquals("讨红包", b.messages(asked).get(0).subject);
        assertTrue(b.messages(asked).get(0).text.contains("讨红包的"));
    }

    @Test
    public void closedPickersLeaveTheBus() {
        loginAs(newPhone(), "讨红包的");
        for (Class<? extends Activity> picker : Arrays.asList(TaorbToFriendActivity.class, ToPhoneTaorbActivity.class)) {
            Activity a = start(picker, new Intent(RuntimeEnvironment.getApplication(), picker).putExtra("from", "tao"));
            // The phone picker loads nothing, so only the friends picker is waited on before being
            // left.
            waitFor(() -> picker == ToPhoneTaorbActivity.class || friendList((TaorbToFriendActivity) a).getAdapter() != null);
            leave(a);
            // The picker's simple name is the failure message, naming the one that stayed
            // registered.
            assertFalse(picker.getSimpleName(), EventBus.getDefault().isRegistered(a));
        }
    }

    @Test
    public void emptyPickAndUnknownPhonesAreRefused() {
        loginAs(newPhone(), "讨红包的");
        TaorbActivity tao = start(TaorbActivity.class);
        TaorbToFriendActivity f = friends(click(tao, R.id.tofriend_taorb, TaorbToFriendActivity.class));
        f.findViewById(R.id.button1_taotofriend).performClick();
        assertEquals("选择好友不可以是空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(f).getNextStartedActivity());

        ToPhoneTaorbActivity phone = start(ToPhoneTaorbActivity.class, click(tao, R.id.tophone_taorb, ToPhoneTaorbActivity.class));
        ((EditText) phone.findViewById(R.id.ed_tophone)).setText("13800000088");
        final TaobgSayActivity say = start(TaobgSayActivity.class, click(phone, R.id.next_tophone, TaobgSayActivity.class));
        assertEquals("1位", text(say, R.id.num_taobgsay));
        say.findViewById(R.id.button_taobgsay).performClick();
        waitFor(() -> "加载失败好友还没有注册，无法收到请求".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(say.isFinishing() || phone.isFinishing());
        assertNull(shadowOf(say).getNextStartedActivity());
    }
}
