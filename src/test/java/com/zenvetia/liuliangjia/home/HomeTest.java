/*
 * Drives the launcher's home tab under Robolectric against the Backend, checking its four
 * counters, the sign-in tile, the carousel and the grid of tiles. Each test starts MainActivity
 * logged out and again after loginAs, seeding the Backend inside synchronized (b) so its replies
 * see the whole setup at once. Grid tiles are reached through tile(), which forces a layout so
 * view holders exist, and open() reads the single intent a click queued. Sign-in is checked on
 * both sides: on screen through labels and counters, and on the server through balances.
 */
package com.zenvetia.liuliangjia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetia.liuliangjia.AppHarness;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.ui.activity.ExChangeActivity;
import com.zenvetia.liuliangjia.ui.activity.FeedBackActivity;
import com.zenvetia.liuliangjia.ui.activity.LoginActivity;
import com.zenvetia.liuliangjia.ui.activity.MainActivity;
import com.zenvetia.liuliangjia.ui.activity.StartegyActivity;
import com.zenvetia.liuliangjia.ui.activity.WeChatActivity;
import com.zenvetia.liuliangjia.ui.fragment.NetFragment;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import stubserver.Backend;

/** The home tab: counters, sign-in from its tile, carousel and grid. */
public class HomeTest extends AppHarness {


    /**
     * Joins the four counters with spaces so one string compare checks them all, in the order wifi
     * money, yesterday, today, persons; for example "140 100 40 1".
     */
    static String counters(Activity a) {
        return text(a, R.id.tv_net_wifimoney) + " " + text(a, R.id.tv_net_yesterday) + " "
                + text(a, R.id.tv_net_today) + " " + text(a, R.id.tv_net_person);
    }

    private static View tile(Activity a, int pos) {
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.rv_net_index);
        // Measures the grid 480 px wide with unbounded height and lays it out on every call, so
        // the tiles get bound view holders; without the layout findViewHolderForAdapterPosition
        // would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 480, grid.getMeasuredHeight());
        return grid.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String signLabel(Activity a) {
        // The first tile's description line carries the sign-in state label.
        return ((TextView) tile(a, 0).findViewById(R.id.tv_netindex_des)).getText().toString();
    }

    /** Clicks a tile and returns the screen it opened (null when none). */
    private static String open(Activity a, int pos) {
        tile(a, pos).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees only what
        // the next click starts, and null when a click started nothing.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void countersShowZeroLoggedOutAndTheServersFiguresLoggedIn() {
        MainActivity out = start(MainActivity.class);
        assertEquals("0 0 0 0", counters(out));
        assertEquals("天天签到拿奖励", signLabel(out));

        Backend b = backend();
        long id = loginAs(newPhone(), "小李");
        // The Backend's replies wait on this lock, so the screen started below loads all of the
        // seeded state rather than part of it.
        synchronized (b) {
            b.credit(id, 100, "系统赠送", b.now().minusDays(1));
            b.credit(id, 30, "抢红包");
            b.signIn(id);
            // Moves the first apprentice's registration back a day, so only the second one counts
            // for today and the last counter reads 1 of 2.
            b.addUser(newPhone(), "123456", "昨天的徒弟", id).registered = b.today().minusDays(1);
            b.addUser(newPhone(), "123456", "今天的徒弟", id);
        }
        MainActivity home = start(MainActivity.class);
        // 140 is 100 + 30 + the 10 that signIn credits; 100 is yesterday's credit; 40 is today's
        // 30 + 10.
        waitFor(() -> counters(home).equals("140 100 40 1"));
        assertEquals("已签到", signLabel(home));
    }

    @Test
    public void signInFromTheTileOnceADay() {
        MainActivity out = start(MainActivity.class);
        assertEquals(LoginActivity.class.getName(), open(out, 0));
        assertTrue(ShadowToast.showedToast("请先登录"));

        Backend b = backend();
        long id = loginAs(newPhone(), "小王");
        // A sign-in yesterday gives a streak of 1 before today's sign-in, which must raise it to
        // 2.
        b.addSignIn(id, b.today().minusDays(1));
        MainActivity home = start(MainActivity.class);
        waitFor(() -> text(home, R.id.tv_me_day).equals("1"));
        assertEquals("天天签到拿奖励", signLabel(home));

        tile(home, 0).performClick();
        // A first sign-in credits 10: total 10, yesterday 0, today 10, no apprentices; the Me
        // tab's day count and sign button in the same activity are updated too.
        waitFor(() -> counters(home).equals("10 0 10 0"));
        assertTrue(ShadowToast.showedToast("签到成功"));
        assertEquals("已签到", signLabel(home));
        waitFor(() -> text(home, R.id.tv_me_day).equals("2"));
        assertEquals("已签到", text(home, R.id.btn_me_sign));
        assertFalse(home.findViewById(R.id.btn_me_sign).isClickable());

        // A second click on the same day only toasts; the balance stays at 10 and the label is
        // unchanged.
        tile(home, 0).performClick();
        waitFor(() -> ShadowToast.showedToast("今天已签过到"));
        assertEquals(10, b.balance(id));
        assertEquals("已签到", signLabel(home));
    }

    @Test
    public void homeTabLeavesTheBusWithItsScreen() {
        MainActivity main = start(MainActivity.class);
        Fragment home = null;
        // The home tab is found by its type among the fragments the launcher holds.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NetFragment) home = f;
        }
        assertTrue(EventBus.getDefault().isRegistered(home));
        leave(main);
        assertFalse(EventBus.getDefault().isRegistered(home));
    }

    @Test
    public void carouselAdvancesWithOneLitDot() throws Exception {
        MainActivity home = start(MainActivity.class);
        ViewPager pager = (ViewPager) home.findViewById(R.id.vp_net_lunbo);
        LinearLayout dots = (LinearLayout) home.findViewById(R.id.ll_dot_layout);
        // Waits for the first automatic advance, then for 1.5 s of real time the item must not
        // move, and after that it must move on by exactly one.
        waitFor(() -> pager.getCurrentItem() >= 1);
        int first = pager.getCurrentItem();
        Thread.sleep(1500);
        waitFor(() -> true);
        assertEquals(first, pager.getCurrentItem());
        waitFor(() -> pager.getCurrentItem() == first + 1);
        assertEquals(3, dots.getChildCount());
        // There is one dot per page; dot i is enabled only when the current item modulo 3 equals
        // i, so item 4 lights dot 1.
        for (int i = 0; i < 3; i++) {
            assertEquals(i == pager.getCurrentItem() % 3, dots.getChildAt(i).isEnabled());
        }
    }

    @Test
    public void gridOpensItsScreensAndAsksForALogin() {
        MainActivity out = start(MainActivity.class);
        // Logged out, tile 1 starts nothing and only toasts, tiles 2 and 3 lead to LoginActivity,
        // and tiles 4 and 5 open their screens without a login.
        assertEquals(null, open(out, 1));
        assertEquals("敬请期待...", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), open(out, 2));
        assertEquals(LoginActivity.class.getName(), open(out, 3));
        assertEquals(StartegyActivity.class.getName(), open(out, 4));
        assertEquals(FeedBackActivity.class.getName(), open(out, 5));

        loginAs(newPhone(), "小张");
        MainActivity home = start(MainActivity.class);
        // Once logged in, tiles 2 and 3 reach their own screens instead of the login.
        assertEquals(WeChatActivity.class.getName(), open(home, 2));
        assertEquals(ExChangeActivity.class.getName(), open(home, 3));
    }
}
