/*
 * Checks grabbing from the list of open red packets. Each test seeds packets from fresh senders in
 * the stub backend and loads QiangrbActivity until rows arrive. It then taps a row to open
 * Qiangrb_DetailActivity for that packet id and waits for the outcome line. Balances show that a
 * grab credits one share and a refusal credits nothing.
 */
package com.zenvetia.liuliangjia.red;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.ui.activity.QiangrbActivity;
import com.zenvetia.liuliangjia.ui.activity.Qiangrb_DetailActivity;
import com.zenvetia.liuliangjia.ui.activity.ShourbActivity;

import org.junit.Test;

import java.util.Collections;

import stubserver.Backend;

/** Grabbing red packets: the open packets, a tap grabs a share into the balance, the row then reads 抢过了. */
public class QiangrbTest extends RedScreens {

    /** A packet of shares x perShare from a new sender, open to everyone. */
    static long packet(int shares, int perShare) {
        Backend b = backend();
        long sender = b.addUser(newPhone(), "123456", "发红包的").id;
        // The sender gets exactly shares × perShare, e.g. 2 × 30 = 60, just enough for the packet.
        b.credit(sender, shares * perShare, "充值");
        return b.sendRed(sender, Collections.<String>emptyList(), shares, perShare).id;
    }

    /** The list once loaded (row 0 is the list's header, then newest first). */
    QiangrbActivity list() {
        final QiangrbActivity a = start(QiangrbActivity.class);
        // More than one item means the loaded packets have arrived after the header row.
        waitFor(() -> rows(a).getAdapter().getCount() > 1);
        return a;
    }

    static ListView rows(QiangrbActivity a) { return (ListView) a.findViewById(R.id.listview_mainqiangrb); }

    static String row(QiangrbActivity a, int position, int id) {
        idle();
        // Children are indexed from the first visible row, so the adapter position is shifted by
        // it.
        View v = rows(a).getChildAt(position - rows(a).getFirstVisiblePosition());
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    Qiangrb_DetailActivity open(QiangrbActivity a, int position, long redId) {
        tapRow(rows(a), position);
        Intent i = shadowOf(a).getNextStartedActivity();
        // The row must pass its packet's id as a string extra, which ties list positions to
        // packets.
        assertEquals("" + redId, i.getStringExtra("redid"));
        return start(Qiangrb_DetailActivity.class, i);
    }

    @Test
    public void tapGrabsAShareAndTheRowThenShowsGrabbed() {
        long me = loginAs(newPhone(), "抢红包的");
        long red = packet(2, 30);
        QiangrbActivity a = list();
        assertEquals("发红包的", row(a, 1, R.id.name_mainqiangitem));
        assertEquals("总额2个,还剩2个", row(a, 1, R.id.intro_mainqiangitem));
        assertEquals("抢红包", row(a, 1, R.id.text_mainqiangitem));

        final Backend b = backend();
        Qiangrb_DetailActivity detail = open(a, 1, red);
        waitFor(() -> shows(detail, "抢到30流量币"));
        assertEquals(30, b.balance(me));
        click(detail, R.id.button2_qrbdetail, ShourbActivity.class);
        assertTrue(detail.isFinishing());

        // Starting the list again reloads it with the new remaining count.
        a = list();
        assertEquals("总额2个,还剩1个", row(a, 1, R.id.intro_mainqiangitem));
        assertEquals("抢过了", row(a, 1, R.id.text_mainqiangitem));
    }

    @Test
    public void emptyPacketAndSecondGrabGiveNothing() {
        final long me = loginAs(newPhone(), "抢红包的");
        long full = packet(3, 40);
        long empty = packet(1, 50);
        final Backend b = backend();
        // Another user takes the only share; being newer, the empty packet sits at position 1 and
        // the full one at 2.
        b.seizeRed(b.addUser(newPhone(), "123456", "手快的").id, empty);

        QiangrbActivity a = list();
        assertEquals("总额1个,还剩0个", row(a, 1, R.id.intro_mainqiangitem));
        Qiangrb_DetailActivity none = open(a, 1, empty);
        waitFor(() -> shows(none, "红包已经抢完了"));
        assertEquals(0, b.balance(me));

        Qiangrb_DetailActivity detail = open(a, 2, full);
        waitFor(() -> shows(detail, "抢到40流量币"));
        detail.findViewById(R.id.iv_baseleft).performClick();
        assertTrue(detail.isFinishing());
        // Reopening the packet after a grab is refused, and the balance stays at 40.
        Qiangrb_DetailActivity again = open(a, 2, full);
        waitFor(() -> shows(again, "你已经抢过这个红包了"));
        assertEquals(40, b.balance(me));
    }

    static boolean shows(Qiangrb_DetailActivity detail, String message) {
        return text(detail, R.id.num_qrbdetail).equals(message);
    }
}
