/*
 * Tests the flow exchange screen and the exchange records screen against the in-memory
 * stubserver.Backend that backend() returns. Each test logs in a fresh user, prepares that user's
 * coins or exchange records directly in the backend, then starts the screen. Values the screen
 * fetches are awaited with waitFor rather than asserted right after start. clickItem is shared
 * with ExchangeCenterTest.
 */
package com.zenvetia.liuliangjia.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvetia.liuliangjia.AppHarness;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.ui.activity.ExChangeActivity;
import com.zenvetia.liuliangjia.ui.activity.MyExchangeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Backend;

/** Flow exchange and my exchanges. */
public class FlowExchangeTest extends AppHarness {

    /**
     * getChildAt indexes only the attached children, so the absolute position is shifted by the
     * first visible position. For example, with first visible 0, position 3 clicks child 3. The
     * position is also passed as the item id.
     */
    static void clickItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }


    @Test
    public void packagesPricedAgainstBalanceAndExchangeDebitsAndOpensRecords() {
        String phone = newPhone();
        // loginAs returns the backend user id. The 600-coin credit is the whole balance, which
        // tv_exchange_num must show.
        final long id = loginAs(phone, "兑换");
        backend().credit(id, 600, "测试充值");
        final ExChangeActivity screen = start(ExChangeActivity.class);
        final View ex = screen.getWindow().getDecorView();
        waitFor(() -> text(ex, R.id.tv_exchange_num).equals("600"));
        assertEquals(phone, text(ex, R.id.tv_exchange_phonenum));
        // This assertion holds only when Backend.carrierOf finds the first three digits of
        // newPhone's number in the 中国移动 prefix list.
        assertEquals("中国移动", text(ex, R.id.tv_exchange_address));
        GridView grid = (GridView) screen.findViewById(R.id.gv_exchange);
        // 中国移动's packages in Backend are 10M 300, 30M 500, 70M 1000, 150M 2000 and 500M 3000. The
        // shown price of 300 is the first package's, and 300 ≤ 600 so the button offers 立即兑换.
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals("300", text(ex, R.id.tv_exchange_money));
        assertEquals("立即兑换", text(ex, R.id.bt_exchange_duihuan));

        // 1000 > 600, so the button switches to 流量币不足. A click then starts nothing, which the
        // assertNull below checks.
        clickItem(grid, 2);                                        // 70M for 1000: not covered
        assertEquals("1000", text(ex, R.id.tv_exchange_money));
        assertEquals("流量币不足", text(ex, R.id.bt_exchange_duihuan));
        screen.findViewById(R.id.bt_exchange_duihuan).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());

        // 500 ≤ 600, so the exchange is offered again and the button text returns to 立即兑换.
        clickItem(grid, 1);                                        // 30M for 500
        assertEquals("500", text(ex, R.id.tv_exchange_money));
        assertEquals("立即兑换", text(ex, R.id.bt_exchange_duihuan));
        screen.findViewById(R.id.bt_exchange_duihuan).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyExchangeActivity.class.getName(), next.getComponent().getClassName());
        // The backend record is awaited separately from the started screen. The balance after the
        // exchange is 600 − 500 = 100.
        waitFor(() -> backend().exchanges(id).size() == 1);
        assertEquals(100, backend().balance(id));
        assertEquals("30M", backend().exchanges(id).get(0).flow);

        // The records screen starts from the intent the exchange produced. Its one row has status
        // 0, which Backend.EXCHANGE_STATUS names 处理中.
        MyExchangeActivity records = start(MyExchangeActivity.class, next);
        final ListView list = (ListView) records.findViewById(R.id.listview_myexchange);
        waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("30M", text(row, R.id.flow_myexchangitem));
        assertEquals("处理中", text(row, R.id.state_myexchangitem));
    }

    @Test
    public void refusedExchangeShowsTheServersMessageAndStays() {
        long id = loginAs(newPhone(), "兑换");
        backend().credit(id, 600, "测试充值");
        ExChangeActivity screen = start(ExChangeActivity.class);
        waitFor(() -> text(screen, R.id.tv_exchange_num).equals("600"));
        // The screen still shows 600 with the 300 package selected, so the client lets the click
        // through. With only 100 coins left, the refusal text must match the one Backend.debit
        // throws.
        backend().credit(id, -500, "发红包");                       // spent meanwhile on another phone
        screen.findViewById(R.id.bt_exchange_duihuan).performClick();
        waitFor(() -> "流量币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A refused exchange leaves no record for this user.
        assertEquals(0, backend().exchanges(id).size());
    }

    @Test
    public void recordsShowStatusColoursOrTheNoDataView() {
        // A new user has no exchanges, so the no-data view must appear and the title stay hidden.
        long id = loginAs(newPhone(), "记录");
        MyExchangeActivity empty = start(MyExchangeActivity.class);
        final View nodata = empty.findViewById(R.id.nodata_myexchange);
        waitFor(() -> nodata.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.title_myexchange).getVisibility());

        Backend b = backend();
        // The fields are changed directly here while the app's calls may read them. Locking on the
        // instance matches Backend's synchronized methods.
        synchronized (b) {
            for (int status = 0; status < 4; status++) {
                Backend.Exchange x = new Backend.Exchange();
                // exchanges.size() grows by one per add, so the four ids differ.
                x.id = 1000 + b.exchanges.size();
                x.userId = id;
                // Statuses 0 to 3 get 10M, 20M, 30M and 40M.
                x.flow = (status + 1) * 10 + "M";
                x.status = status;
                x.time = b.now();
                b.exchanges.add(x);
            }
        }
        MyExchangeActivity screen = start(MyExchangeActivity.class);
        final ListView list = (ListView) screen.findViewById(R.id.listview_myexchange);
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals(View.GONE, screen.findViewById(R.id.nodata_myexchange).getVisibility());
        // Backend.exchanges(userId) inserts each match at index 0, so the last added (status 3,
        // 已到账, 40M) comes first, down to status 0 (处理中).
        String[] texts = {"已到账", "兑换失败", "兑换成功", "处理中"};          // newest first
        // The colours pair with the texts: 已到账 and 兑换成功 green, 兑换失败 red, 处理中 grey.
        String[] colours = {"#00b62c", "#ee0202", "#00b62c", "#909090"};
        for (int i = 0; i < 4; i++) {
            TextView state = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.state_myexchangitem);
            assertEquals(texts[i], state.getText().toString());
            assertEquals(Color.parseColor(colours[i]), state.getCurrentTextColor());
        }
        // Row 0 is the record added last, with status 3, whose flow is 40M.
        assertEquals("40M", text(list.getAdapter().getView(0, null, list), R.id.flow_myexchangitem));
    }
}
