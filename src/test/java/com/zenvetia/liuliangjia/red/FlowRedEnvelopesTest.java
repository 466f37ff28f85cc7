/*
 * Walks from the main screen's Me tab to the red-packet hub, then checks that its three buttons
 * start the grab, send and ask screens and that the back arrow closes the hub.
 */
package com.zenvetia.liuliangjia.red;

import static org.junit.Assert.assertTrue;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.ui.activity.FlowRedEnvelopesActivity;
import com.zenvetia.liuliangjia.ui.activity.MainActivity;
import com.zenvetia.liuliangjia.ui.activity.PurbActivity;
import com.zenvetia.liuliangjia.ui.activity.QiangrbActivity;
import com.zenvetia.liuliangjia.ui.activity.TaorbActivity;

import org.junit.Test;

/** The Me tab's first extra button opens the red-packet hub, whose buttons open the three screens. */
public class FlowRedEnvelopesTest extends RedScreens {

    @Test
    public void hubFromMeTabOpensGrabSendAndAsk() {
        loginAs(newPhone(), "红包迷");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_bottom_me).performClick();
        idle();
        // click() checks that doforyou starts the hub and returns that intent, which then starts
        // the hub itself, so the hub gets exactly what the main screen sent.
        FlowRedEnvelopesActivity hub = start(FlowRedEnvelopesActivity.class,
                click(main, R.id.doforyou, FlowRedEnvelopesActivity.class));

        click(hub, R.id.bt_qiang_flowred, QiangrbActivity.class);
        click(hub, R.id.bt_pu_flowred, PurbActivity.class);
        click(hub, R.id.bt_tao_flowred, TaorbActivity.class);
        hub.findViewById(R.id.iv_baseleft).performClick();
        assertTrue(hub.isFinishing());
    }
}
