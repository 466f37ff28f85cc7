/*
 * Checks that the Me tab of MainActivity opens TestActivity and that its three buttons open the
 * traffic query, the exchange center and Wi-Fi connection screens. It also checks that the traffic
 * query shows two pools and links to the exchange. For each click, next takes the started intent
 * and checks its class, and start then creates that screen from the same intent.
 */
package com.zenvetia.liuliangjia.exchange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenvetia.liuliangjia.AppHarness;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.ui.activity.ExChangeActivity;
import com.zenvetia.liuliangjia.ui.activity.ExchangeCenter;
import com.zenvetia.liuliangjia.ui.activity.MainActivity;
import com.zenvetia.liuliangjia.ui.activity.SearchTrafficActivity;
import com.zenvetia.liuliangjia.ui.activity.TestActivity;
import com.zenvetia.liuliangjia.ui.activity.WifiConnActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** TestActivity from the Me tab, and the traffic query it opens. */
public class TestScreenTest extends AppHarness {

    /**
     * This pops the queued intent, so each click must be checked before the next click on the same
     * screen.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void meTabOpensTestScreenWhichOpensItsThreeScreens() {
        loginAs(newPhone(), "测试");
        MainActivity main = start(MainActivity.class);
        // The Me radio button is clicked before doforyoujson; the test relies on that view being
        // clickable once the tab is chosen.
        main.findViewById(R.id.rb_bottom_me).performClick();
        main.findViewById(R.id.doforyoujson).performClick();
        TestActivity test = start(TestActivity.class, next(main, TestActivity.class));

        test.findViewById(R.id.bt_searchtraffic_test).performClick();
        start(SearchTrafficActivity.class, next(test, SearchTrafficActivity.class));
        // Each button queues one intent, and that intent is consumed by next before the following
        // click.
        test.findViewById(R.id.bt_exchangecenter_test).performClick();
        start(ExchangeCenter.class, next(test, ExchangeCenter.class));
        test.findViewById(R.id.bt_wificonn_test).performClick();
        start(WifiConnActivity.class, next(test, WifiConnActivity.class));
    }

    @Test
    public void trafficQueryShowsBothPoolsAndOpensExchange() {
        loginAs(newPhone(), "查询");
        SearchTrafficActivity screen = start(SearchTrafficActivity.class);
        // ReflectionHelpers reads the private progress field of each bar, so renaming that field
        // breaks the test. The values agree with each pool's surplus as a share of its total,
        // rounded up: 35/(165+35) = 17.5 → 18, and 55/(145+55) = 27.5 → 28.
        assertEquals(18, (int) ReflectionHelpers.getField(screen.findViewById(R.id.roundProgressBar_1), "progress"));
        assertEquals(28, (int) ReflectionHelpers.getField(screen.findViewById(R.id.roundProgressBar_2), "progress"));
        // The ids are listed in the same order as texts: common pool spent and left, then idle
        // pool spent and left.
        int[] ids = {R.id.tv_searchcommon_expend, R.id.tv_searchcommon_surplus, R.id.tv_searchilde_expend, R.id.tv_searchilde_surplus};
        String[] texts = {"165M", "35M", "145M", "55M"};
        for (int i = 0; i < 4; i++) {
            assertEquals(texts[i], text(screen, ids[i]));
        }
        // The dui button on the query screen must open ExChangeActivity.
        screen.findViewById(R.id.bt_search_dui).performClick();
        start(ExChangeActivity.class, next(screen, ExChangeActivity.class));
    }
}
