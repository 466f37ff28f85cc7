/*
 * Checks the list screens reached from the launcher's Me tab and home grid against the Backend:
 * coin records with their period totals, the apprentice tree, messages and their read state, and
 * the accounts in WeChatActivity. Each test seeds the Backend and logs in, waits in meTab() until
 * the header shows the user, then follows a click with open(), which asserts the target screen and
 * starts it from the queued intent. Rows are built through the adapter by row(), fresh or with a
 * recycled view, so the checks do not depend on the list's layout; rows() flattens the coin list
 * into a single string.
 */
package com.zenvetia.liuliangjia.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zenvetia.liuliangjia.AppHarness;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.ui.activity.DataStreamActivity;
import com.zenvetia.liuliangjia.ui.activity.ExChangeActivity;
import com.zenvetia.liuliangjia.ui.activity.InfoDetailActivity;
import com.zenvetia.liuliangjia.ui.activity.MainActivity;
import com.zenvetia.liuliangjia.ui.activity.MyApprenticeActivity;
import com.zenvetia.liuliangjia.ui.activity.MyInfoActivity;
import com.zenvetia.liuliangjia.ui.activity.WeChatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import javax.imageio.ImageIO;

import stubserver.Backend;

/** The Me tab's lists: coin records, apprentices, messages, WeChat accounts. */
public class MeListsTest extends AppHarness {

    /** The Me tab of the launcher, once the user's header is in. */
    private MainActivity meTab(String nickname) {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_bottom_me).performClick();
        TextView name = (TextView) main.findViewById(R.id.tv_me_nikename);
        // The nickname appears only after the header reply, so clicks made after this act on a
        // loaded user.
        waitFor(() -> nickname.equals(name.getText().toString()));
        return main;
    }

    /** Clicks a view and follows the screen it opens. */
    private <T extends Activity> T open(Activity from, View view, Class<T> screen) {
        view.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the click opened a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    private static View row(ListView list, int i) {
        // A null convertView makes the adapter build a fresh row; the tests pass an old row to
        // getView where they check recycling.
        return list.getAdapter().getView(i, null, list);
    }


    private static String rows(ListView list, int from) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < list.getAdapter().getCount(); i++) {
            View v = row(list, i);
            // A row with a visible date is a day header and adds its date; any other row adds its
            // description, a space and its amount. Each entry ends with '|', as in
            // "2015-12-16|兑换流量10M -30|".
            sb.append(v.findViewById(R.id.tv_datastream_date).getVisibility() == View.VISIBLE
                    ? text(v, R.id.tv_datastream_date)
                    : text(v, R.id.tv_datastream_describe) + " " + text(v, R.id.tv_datastream_cash)).append('|');
        }
        return sb.toString();
    }

    @Test
    public void coinRecordsShowPeriodTotalsAndDaysNewestFirst() {
        Backend b = backend();
        Clock old = b.clock;
        // Fixes the Backend's clock at Wednesday 2015-12-16 10:00 so the day, week and month
        // totals are stable; the finally block restores the old clock for other tests.
        b.clock = Clock.fixed(LocalDateTime.of(2015, 12, 16, 10, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        try {
            long id = loginAs(newPhone(), "币主");
            synchronized (b) {   // today is Wednesday 2015-12-16
                b.credit(id, 100, "系统赠送", LocalDateTime.of(2015, 11, 30, 9, 0));   // last month
                b.credit(id, 20, "抢红包", LocalDateTime.of(2015, 12, 13, 23, 0));    // Sunday: last week
                b.credit(id, 50, "收徒奖励", LocalDateTime.of(2015, 12, 14, 0, 5));   // Monday: this week
                b.credit(id, 5, "关注公众号", LocalDateTime.of(2015, 12, 15, 8, 0));  // yesterday
                b.credit(id, 10, "每日签到", LocalDateTime.of(2015, 12, 16, 8, 0));
                b.credit(id, -30, "兑换流量10M", LocalDateTime.of(2015, 12, 16, 9, 0));
            }
            MainActivity main = meTab("币主");
            DataStreamActivity s = open(main, main.findViewById(R.id.line_money_me), DataStreamActivity.class);
            ListView list = (ListView) s.findViewById(R.id.listview_datastream);
            waitFor(() -> list.getAdapter().getCount() > 1);
            View head = row(list, 0);
            int[] ids = {R.id.num_listview, R.id.num1_listview, R.id.num2_listview, R.id.num3_listview,
                    R.id.num4_listview, R.id.num5_listview, R.id.num6_listview};
            // 185 is 100 + 20 + 50 + 5 + 10, so the -30 exchange counts in no total. Weeks start
            // on Monday, so this week is 50 + 5 + 10 = 65 and Sunday's 20 falls to last week; this
            // month is 20 + 50 + 5 + 10 = 85.
            String[] want = {"185", "10", "65", "85", "5", "20", "100"};   // all, today, week, month, yesterday, last week, last month
            for (int i = 0; i < ids.length; i++) assertEquals(want[i], text(head, ids[i]));
            // Days are newest first, and so are the entries within a day: the 9:00 -30 comes
            // before the 8:00 +10.
            String days = "2015-12-16|兑换流量10M -30|每日签到 +10|2015-12-15|关注公众号 +5|2015-12-14|收徒奖励 +50|"
                    + "2015-12-13|抢红包 +20|2015-11-30|系统赠送 +100|";
            assertEquals(days, rows(list, 1));

            // back on the screen twice before the server answers: both replies land (at the latest
            // when the harness ends the screen) and each lists the days once
            synchronized (b) {
                // Each stop, restart and start reloads the records. Holding the lock keeps both
                // replies waiting, so the credit added meanwhile must appear in both.
                for (int i = 0; i < 2; i++) {
                    InstrumentationRegistry.getInstrumentation().callActivityOnStop(s);
                    InstrumentationRegistry.getInstrumentation().callActivityOnRestart(s);
                    InstrumentationRegistry.getInstrumentation().callActivityOnStart(s);
                }
                b.credit(id, 1, "签到补发", LocalDateTime.of(2015, 12, 16, 9, 30));
            }
            // The 9:30 entry is the newest of the day and lands right after the 12-16 header; a
            // day listed twice would break the match.
            waitFor(() -> rows(list, 1).equals(days.replace("2015-12-16|", "2015-12-16|签到补发 +1|")));

            // The button in the header row leads to ExChangeActivity.
            open(s, head.findViewById(R.id.button_listview), ExChangeActivity.class);
        } finally {
            b.clock = old;
        }
    }

    @Test
    public void apprenticesOfThreeGenerationsWithBadgesElseNoData() throws Exception {
        long id = loginAs(newPhone(), "师父");
        Backend b = backend();
        long master = id;
        String[] names = {"大徒弟", "徒孙", "曾徒孙", "第四代"};
        File jpeg = File.createTempFile("head", ".jpg");
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        synchronized (b) {
            // Each new user is the apprentice of the one before, giving a chain of four
            // generations below the logged-in master.
            for (String n : names) master = b.addUser(newPhone(), "123456", n, master).id;
            b.files.put("/uploads/tudi.jpg", Files.readAllBytes(jpeg.toPath()));
            // Only the first-generation apprentice gets an avatar.
            b.apprentices(id).get(0).get(0).head = "http://examplebucket.files.example/uploads/tudi.jpg";
        }
        MainActivity main = meTab("师父");
        MyApprenticeActivity s = open(main, main.findViewById(R.id.line_tudi_me), MyApprenticeActivity.class);
        ListView list = (ListView) s.findViewById(R.id.listview_myapprentice);
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(3, list.getAdapter().getCount());   // the fourth generation is not listed
        // One row per generation, carrying the badges ji1, ji2 and ji3 in that order.
        int[] badges = {R.drawable.ji1, R.drawable.ji2, R.drawable.ji3};
        for (int i = 0; i < 3; i++) {
            View v = row(list, i);
            assertEquals(names[i], text(v, R.id.name_appitem));
            assertEquals(badges[i], shadowOf(((ImageView) v.findViewById(R.id.dengji_appitem)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(View.GONE, s.findViewById(R.id.nodata_myapprentice).getVisibility());
        View reused = row(list, 0);   // a row with an avatar, reused for one without
        ImageView head = (ImageView) reused.findViewById(R.id.image_appitem);
        waitFor(() -> head.getDrawable().getIntrinsicWidth() == 20);
        // Binding row 1 into row 0's view must reset the loaded avatar to temptouxiang, or a
        // recycled row would keep another apprentice's face.
        list.getAdapter().getView(1, reused, list);
        assertEquals(R.drawable.temptouxiang, shadowOf(head.getDrawable()).getCreatedFromResId());

        loginAs(newPhone(), "光杆");
        // A new user with no apprentices gets the no-data view and no header line.
        MyApprenticeActivity none = start(MyApprenticeActivity.class);
        waitFor(() -> none.findViewById(R.id.nodata_myapprentice).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.head_line_myapprentice).getVisibility());
    }

    @Test
    public void messageOpensItsDetailAndIsThenReadAndTheDotGoes() {
        long id = loginAs(newPhone(), "收信人");
        Backend b = backend();
        Backend.Message m;
        synchronized (b) {
            b.messages(id).get(0).status = 1;   // the welcome message was read before
            // The new message is unread, so the Me tab's red dot shows.
            m = b.addMessage(id, "流量兑换", "你用300流量币兑换的中国移动10M流量正在处理中。");
        }
        MainActivity main = meTab("收信人");
        View dot = main.findViewById(R.id.iv_redpoint_me);
        assertEquals(View.VISIBLE, dot.getVisibility());

        MyInfoActivity s = open(main, main.findViewById(R.id.line_info_me), MyInfoActivity.class);
        ListView list = (ListView) s.findViewById(R.id.listview_myinfo);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Row 0 is the new unread message and row 1 the earlier welcome message.
        View unread = row(list, 0), read = row(list, 1);
        assertEquals("流量兑换", text(unread, R.id.title_infoitem));
        // The row shows only the start of the text; the full text appears on the detail screen.
        assertEquals("你用300流量币兑换", text(unread, R.id.content_infoitem));
        assertEquals("注册成功", text(read, R.id.title_infoitem));
        // Read messages have a #909090 title; unread ones use another colour.
        int grey = Color.parseColor("#909090");
        assertEquals(grey, ((TextView) read.findViewById(R.id.title_infoitem)).getCurrentTextColor());
        assertNotEquals(grey, ((TextView) unread.findViewById(R.id.title_infoitem)).getCurrentTextColor());
        // Binding the unread row into the read row's view must drop the grey, or recycled rows
        // would show unread messages as read.
        View reused = list.getAdapter().getView(0, row(list, 1), list);   // the read row's view, recycled
        assertEquals(((TextView) unread.findViewById(R.id.title_infoitem)).getCurrentTextColor(),
                ((TextView) reused.findViewById(R.id.title_infoitem)).getCurrentTextColor());

        list.performItemClick(unread, 0, 0);
        Intent intent = shadowOf(s).getNextStartedActivity();
        // The clicked row passes its message id as the string extra infoid.
        assertEquals(m.id + "", intent.getStringExtra("infoid"));
        InfoDetailActivity d = start(InfoDetailActivity.class, intent);
        // The title fills in once the detail reply arrives; the time is shown to the minute.
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.title_infodetail).equals("流量兑换"));
        assertEquals(m.text, text(d.getWindow().getDecorView(), R.id.context_infodetail));
        assertEquals(m.time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                text(d.getWindow().getDecorView(), R.id.time_infodetail));
        // Opening the detail marks the message as read on the server.
        assertEquals(0, b.unread(id));

        // back on the Me tab: its onStart reloads the header
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(main);
        // With no unread message left, the reloaded header hides the dot.
        waitFor(() -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void weChatAccountCopiesNumberAndOpensWeChatUnlessGrabbed() {
        long id = loginAs(newPhone(), "关注者");
        Backend b = backend();
        synchronized (b) {
            // Marks one account as already grabbed by this user; the list shows it in row 1.
            b.claimAccount(id, "liuliangzixun");
        }
        MainActivity main = start(MainActivity.class);
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.rv_net_index);
        // Tile 2 of the home grid opens WeChatActivity once logged in; waiting for its view holder
        // means the grid has been laid out.
        waitFor(() -> grid.findViewHolderForAdapterPosition(2) != null);
        WeChatActivity s = open(main, grid.findViewHolderForAdapterPosition(2).itemView, WeChatActivity.class);
        ListView list = (ListView) s.findViewById(R.id.lv_wechat_number);
        waitFor(() -> list.getAdapter() != null);
        ListAdapter a = list.getAdapter();
        assertEquals(3, a.getCount());
        View first = row(list, 0), grabbed = row(list, 1);
        assertEquals("省流量小助手", text(first, R.id.gain_wechata_mingcheng));
        assertEquals("100", text(first, R.id.gain_wechata_num));
        assertEquals("抢流量", text(first, R.id.bt_wechata_qiangliu));
        // Row 0 can still be grabbed; row 1 shows the already-grabbed label.
        assertEquals("已抢过", text(grabbed, R.id.bt_wechata_qiangliu));

        Context app = RuntimeEnvironment.getApplication();
        // Grabbing an open account copies its number to the clipboard, toasts, and starts the
        // launcher activity of the messenger package named in the intent.
        first.findViewById(R.id.bt_wechata_qiangliu).performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("shengliuliang01", clip.getText().toString());
        assertEquals("成功复制微信公众号", ShadowToast.getTextOfLatestToast());
        Intent wechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm/com.tencent.mm.ui.LauncherUI", wechat.getComponent().flattenToString());
        assertEquals(Intent.ACTION_MAIN, wechat.getAction());
        assertTrue(wechat.hasCategory(Intent.CATEGORY_LAUNCHER));

        grabbed.findViewById(R.id.bt_wechata_qiangliu).performClick();
        // A grabbed account starts nothing and leaves the clipboard as it was.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("shengliuliang01", clip.getText().toString());
        // Binding row 0 into the grabbed row's view must restore the grab label, so a recycled row
        // does not carry the grabbed state.
        assertEquals("抢流量", text(a.getView(0, grabbed, list), R.id.bt_wechata_qiangliu));   // a reused row
    }
}
