/*
 * Drives the ordinary red-packet flow: PurbActivity opens a friends, typed-phone or phone-book
 * picker, and each picker hands Pu_faActivity the chosen phones in "data", and from the friends
 * picker a count in "num". Pu_faActivity then sets the per-share amount and sends. The friends
 * test seeds a master and ten apprentices, checks sorting, the letter side bar, filtering and
 * ticks, then the debit and the stored packet. The other tests cover the pickers' input checks and
 * the send screen's amount floor and low-balance refusal.
 */
package com.zenvetia.liuliangjia.red;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.bean.FriendInfo;
import com.zenvetia.liuliangjia.ui.activity.Pu_faActivity;
import com.zenvetia.liuliangjia.ui.activity.PurbActivity;
import com.zenvetia.liuliangjia.ui.activity.TaorbToFriendActivity;
import com.zenvetia.liuliangjia.ui.activity.TaorbTophonebookActivity;
import com.zenvetia.liuliangjia.ui.activity.ToPhoneTaorbActivity;
import com.zenvetia.liuliangjia.ui.cityselect.SideBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Backend;

/** An ordinary red packet to friends, a phone or phone-book contacts, sent from Pu_faActivity. */
public class PurbTest extends RedScreens {

    /**
     * Index 0 becomes the user's master and the rest apprentices; index 6, 白雪, is the second
     * friend the first test sends to.
     */
    static final String[] NAMES = {"张三", "安琪", "王五", "陈晨", "9号", "李四", "白雪", "丁一", "黄河", "高山", "方圆"};

    /**
     * Reads every item the adapter holds, visible or not, in adapter order, so sorting and
     * filtering are compared as whole lists.
     */
    static List<String> shown(ListView l) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            names.add(((FriendInfo.DataEntity) l.getAdapter().getItem(i)).getNickName());
        return names;
    }

    /** Every row shown is ticked exactly when its friend is among the chosen. */
    static void ticked(ListView l, String... chosen) {
        idle();
        for (int c = 0; c < l.getChildCount(); c++) {
            // Only rows with a child view are checked; each child's item is found at first visible
            // position plus child index, so the check stays right after scrolling.
            String name = ((FriendInfo.DataEntity) l.getItemAtPosition(l.getFirstVisiblePosition() + c)).getNickName();
            assertEquals(name, Arrays.asList(chosen).contains(name),
                    ((RadioButton) l.getChildAt(c).findViewById(R.id.rb_tao_item)).isChecked());
        }
    }

    @Test
    public void toFriendsSortedFilteredTickedThenSendDebits() {
        Backend b = backend();
        long me = loginAs(newPhone(), "发红包的");
        b.credit(me, 1000, "充值");
        String[] phones = new String[NAMES.length];
        // The first user gets no parent and the rest get the logged-in user; the next line makes
        // the first one that user's master, so all eleven appear as friends.
        for (int i = 0; i < NAMES.length; i++) phones[i] = b.addUser(newPhone(), "123456", NAMES[i], i == 0 ? null : me).phone;
        b.user(me).master = b.userByPhone(phones[0]).id;

        PurbActivity purb = start(PurbActivity.class);
        Intent i = click(purb, R.id.tofriend_purb, TaorbToFriendActivity.class);
        assertEquals("pu", i.getStringExtra("from"));
        TaorbToFriendActivity f = friends(i);
        ListView l = friendList(f);
        // The order follows the names' pinyin initials, from 安 (an) to 张 (zhang), with the
        // digit-led 9号 after all of them.
        assertEquals(Arrays.asList("安琪", "白雪", "陈晨", "丁一", "方圆", "高山", "黄河", "李四", "王五", "张三", "9号"), shown(l));

        idle();
        SideBar bar = (SideBar) f.findViewById(R.id.sidrbar);
        // Slots are height / letters.length tall, so slot index 3 spans 3 to 4 slots and 3.5 is
        // its middle; the list jumps to 丁一 at position 3.
        float y = bar.getHeight() * 3.5f / SideBar.letters.length;   // D
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        idle();
        assertEquals(3, l.getFirstVisiblePosition());
        assertEquals("D", text(f, R.id.dialog));
        l.setSelection(0);

        // In the sorted list, position 9 is 张三 and position 1 is 白雪.
        tapRow(l, 9);
        tapRow(l, 1);
        ticked(l, "张三", "白雪");
        EditText filter = (EditText) f.findViewById(R.id.filter_edit);
        filter.setText("w");
        assertEquals(Arrays.asList("王五"), shown(l));
        ticked(l, "张三", "白雪");   // rows are reused: each tick follows its friend
        filter.setText("雪");
        assertEquals(Arrays.asList("白雪"), shown(l));
        ticked(l, "张三", "白雪");
        filter.setText("x");
        assertEquals(0, shown(l).size());
        assertEquals(View.VISIBLE, f.findViewById(R.id.title_layout_no_friends).getVisibility());
        // Clearing the filter brings all eleven back with both ticks kept; scrolling to the end
        // checks the bottom rows too.
        filter.setText("");
        assertEquals(NAMES.length, shown(l).size());
        ticked(l, "张三", "白雪");
        l.setSelection(NAMES.length - 1);
        ticked(l, "张三", "白雪");

        tapRow(l, 1);   // 白雪 off and on again: a tap toggles that friend only
        ticked(l, "张三");
        tapRow(l, 1);
        ticked(l, "张三", "白雪");
        i = click(f, R.id.button1_taotofriend, Pu_faActivity.class);
        // 张三 is NAMES index 0 and 白雪 index 6; each phone is followed by a comma.
        assertEquals(phones[0] + "," + phones[6] + ",", i.getStringExtra("data"));
        assertEquals("2", i.getStringExtra("num"));

        Pu_faActivity fa = start(Pu_faActivity.class, i);
        assertEquals("2人发红包", text(fa, R.id.who_pubgfa));
        // Each press adds one, as the third test shows, so two presses take the starting 10 to 12.
        fa.findViewById(R.id.jia_pubgfa).performClick();
        fa.findViewById(R.id.jia_pubgfa).performClick();
        assertEquals("12", text(fa, R.id.num_pubgfa));
        fa.findViewById(R.id.button_pubgfa).performClick();
        // The screen closes only after the send is answered, hence waitFor; 2 shares of 12 take 24
        // from 1000, and the newest stored packet records both phones.
        waitFor(() -> fa.isFinishing());
        assertEquals("红包已发出", ShadowToast.getTextOfLatestToast());
        assertTrue(f.isFinishing());
        assertEquals(1000 - 24, b.balance(me));
        Backend.RedPacket r = b.redPackets.get(b.redPackets.size() - 1);
        assertEquals(Arrays.asList(phones[0], phones[6]), r.phones);
        assertEquals(2, r.shares);
        assertEquals(12, r.perShare);
    }

    @Test
    public void phoneAndPhonebookPickersLeadToSendScreen() {
        loginAs(newPhone(), "发红包的");
        contacts("妈妈", "138 0000 0001", "老王", "138-0000-0002", "小李", "13800000003");
        PurbActivity purb = start(PurbActivity.class);

        // The phone picker refuses ten digits with a toast, then accepts eleven digits with
        // surrounding spaces and passes them on trimmed, without a trailing comma.
        ToPhoneTaorbActivity phone = start(ToPhoneTaorbActivity.class, click(purb, R.id.tophone_purb, ToPhoneTaorbActivity.class));
        assertEquals("发普通红包", text(phone, R.id.tv_basetitle));
        ((EditText) phone.findViewById(R.id.ed_tophone)).setText("1380000000");
        phone.findViewById(R.id.next_tophone).performClick();
        assertEquals("手机号输入有误", ShadowToast.getTextOfLatestToast());
        ((EditText) phone.findViewById(R.id.ed_tophone)).setText(" 13800000009 ");
        Intent i = click(phone, R.id.next_tophone, Pu_faActivity.class);
        assertEquals("13800000009", i.getStringExtra("data"));
        assertEquals("1人发红包", text(start(Pu_faActivity.class, i), R.id.who_pubgfa));

        TaorbTophonebookActivity book = start(TaorbTophonebookActivity.class,
                click(purb, R.id.tophonebook_purb, TaorbTophonebookActivity.class));
        book.findViewById(R.id.button_tophonebook).performClick();
        assertEquals("选择好友不可以是空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(book).getNextStartedActivity());
        ListView l = (ListView) book.findViewById(R.id.lv_tophonebook);
        assertEquals(3, l.getAdapter().getCount());
        // Rows keep the provider's order (妈妈, 老王, 小李); taps 2, 1, 0, 1 toggle 老王 twice and leave
        // 小李 and 妈妈, whose numbers come out in tap order without spaces or hyphens.
        tapRow(l, 2);
        tapRow(l, 1);
        tapRow(l, 0);
        tapRow(l, 1);
        i = click(book, R.id.button_tophonebook, Pu_faActivity.class);
        assertEquals("13800000003,13800000001,", i.getStringExtra("data"));
        assertEquals("2人发红包", text(start(Pu_faActivity.class, i), R.id.who_pubgfa));
    }

    @Test
    public void sendScreenAmountBlessingAndBalanceRules() {
        Backend b = backend();
        long me = loginAs(newPhone(), "发红包的");
        b.credit(me, 25, "充值");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Pu_faActivity.class)
                .putExtra("data", newPhone() + "," + newPhone() + ",").putExtra("num", "2");
        Pu_faActivity fa = start(Pu_faActivity.class, i);
        // Ten presses down from the starting 10 would reach 0, but the amount stops at 1.
        for (int n = 0; n < 10; n++) fa.findViewById(R.id.jian_pubgfa).performClick();
        assertEquals("1", text(fa, R.id.num_pubgfa));
        String say = text(fa, R.id.text_pubgfa);
        fa.findViewById(R.id.change_pubgfa).performClick();
        assertFalse(say.equals(text(fa, R.id.text_pubgfa)));

        // Twelve presses up from 1 give 13, so two shares need 26 against a balance of 25.
        for (int n = 0; n < 12; n++) fa.findViewById(R.id.jia_pubgfa).performClick();
        assertEquals("13", text(fa, R.id.num_pubgfa));
        fa.findViewById(R.id.button_pubgfa).performClick();
        waitFor(() -> "发送失败流量币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(fa.isFinishing());
        assertEquals(25, b.balance(me));
        fa.findViewById(R.id.iv_baseleft).performClick();
        assertTrue(fa.isFinishing());
    }
}
