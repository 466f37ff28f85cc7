/*
 * Drives the exchange center screen under Robolectric by clicking each section and grid cell in
 * turn. For each click, the intent it started is checked against the expected activity, that
 * activity is started from the intent, and the activity's back control must finish it. follow and
 * back are the two helpers. follow takes one queued intent per call, so every click has to be
 * followed before the next click on the same screen.
 */
package com.zenvetia.liuliangjia.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;

import com.zenvetia.liuliangjia.AppHarness;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.ui.activity.ChangeListActivity;
import com.zenvetia.liuliangjia.ui.activity.ChangeNameActivity;
import com.zenvetia.liuliangjia.ui.activity.ExChangeActivity;
import com.zenvetia.liuliangjia.ui.activity.ExchangeCenter;
import com.zenvetia.liuliangjia.ui.activity.MyExchangeActivity;

import org.junit.Test;

/** Each part of the exchange center opens its screen, which goes back. */
public class ExchangeCenterTest extends AppHarness {

    /** The screen the last click started, followed; returns it. */
    private Activity follow(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each follow
        // consumes exactly one start and a later follow sees only later clicks.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The captured intent is handed to start, so the new screen receives whatever the click
        // put into it.
        return start(expected, next);
    }

    /**
     * isFinishing only shows that finish was requested by the click; the activity is not destroyed
     * here, so the caller can still use it afterwards.
     */
    private static void back(Activity screen, int id) {
        screen.findViewById(id).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sectionsAndGridOpenTheirScreensAndGoBack() {
        loginAs(newPhone(), "中心");
        ExchangeCenter center = start(ExchangeCenter.class);

        center.findViewById(R.id.ll_excenter_liuliang).performClick();
        back(follow(center, ExChangeActivity.class), R.id.iv_exchange_back);

        // The youhui and dache sections both lead to ChangeListActivity, and each list must hold
        // 10 rows.
        for (int id : new int[]{R.id.ll_excenter_youhui, R.id.ll_excenter_dache}) {
            center.findViewById(id).performClick();
            Activity list = follow(center, ChangeListActivity.class);
            AdapterView<?> rows = (AdapterView<?>) list.findViewById(R.id.lv_changelist);
            assertEquals(10, rows.getAdapter().getCount());
            FlowExchangeTest.clickItem(rows, 3);
            // The detail's intent is queued on the list's shadow, not the center's, so it is
            // followed from list. It is closed before the list itself is closed.
            back(follow(list, ChangeNameActivity.class), R.id.iv_baseleft);
            back(list, R.id.iv_baseleft);
        }

        center.findViewById(R.id.ll_excenter_jilu).performClick();
        back(follow(center, MyExchangeActivity.class), R.id.iv_baseleft);

        // Grid cell 4 also leads to ChangeNameActivity, like a list row does.
        FlowExchangeTest.clickItem((AdapterView<?>) center.findViewById(R.id.gv_excenter), 4);
        back(follow(center, ChangeNameActivity.class), R.id.iv_baseleft);

        // The center itself is closed last, after every screen it opened has been checked.
        back(center, R.id.iv_excenter_back);
    }
}
