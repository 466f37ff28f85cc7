/*
 * Tests the older Wi-Fi screen, reached from TestActivity's button. Its free networks sit in a
 * nested ListView that serves as the nearby list's header row, and secured networks follow as
 * ordinary rows. Open networks join on tap with a toast; a secured one opens WifiConnDialog, and
 * the connected one opens WifiStatusDialog. Both dialogs read the scan again, so the lists change
 * after they close. A second test checks that WEP, enterprise and SAE results are labelled as
 * needing a password.
 */
package com.zenvetia.liuliangjia.wifi;

import static com.zenvetia.liuliangjia.wifi.WifiShadows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvetia.liuliangjia.AppHarness;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.ui.activity.TestActivity;
import com.zenvetia.liuliangjia.ui.activity.WifiConnActivity;
import com.zenvetia.liuliangjia.ui.view.WifiConnDialog;
import com.zenvetia.liuliangjia.ui.view.WifiStatusDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older Wi-Fi screen from TestActivity, with its password and status dialogs. */
public class WifiConnActivityTest extends AppHarness {

    @Test
    public void freeListInHeaderJoinsDirectlyAndTheDialogsConnectDisconnectAndRefresh() {
        pauseFrames();
        scan(ap("Library", "[ESS]", -60), ap("Station", "[ESS]", -85), ap("Office", "[WPA2-PSK-CCMP][ESS]", -70));
        TestActivity test = start(TestActivity.class);
        test.findViewById(R.id.bt_wificonn_test).performClick();
        WifiConnActivity a = start(WifiConnActivity.class, shadowOf(test).getNextStartedActivity());
        // Two of the three results are open, which gives the count in this text.
        assertEquals("2个免费wifi", ((TextView) a.findViewById(R.id.tv_wificonn_des)).getText().toString());
        ListView nearby = (ListView) a.findViewById(R.id.lv_wificonn_nearywifi);
        ListView free = (ListView) row(nearby, 1).findViewById(R.id.lv_wificonn);   // the free list is the header
        assertEquals(2, free.getAdapter().getCount());
        assertEquals("Library", text(row(free, 0), R.id.txt_wifi_name));
        assertEquals("免费wifi", text(row(free, 0), R.id.txt_wifi_desc));
        // Signal picks the icon: Library at -60 gets e_free and Station at -85 gets c_free.
        assertEquals(R.drawable.e_free, icon(row(free, 0), R.id.iv_free_icon));
        assertEquals(R.drawable.c_free, icon(row(free, 1), R.id.iv_free_icon));
        // Office, the only secured result, is row 2, after the list header and the free-list
        // header.
        assertEquals("Office", text(row(nearby, 2), R.id.txt_wifi_name));
        assertEquals("需要密码", text(row(nearby, 2), R.id.txt_wifi_desc));

        tap(free, 0);   // open: joined at once
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
        assertEquals("\"Library\"", connectedSsid());

        tap(nearby, 2);   // secured: WifiConnDialog, then both lists are read again
        Dialog connect = ShadowDialog.getLatestDialog();
        assertTrue(connect instanceof WifiConnDialog);
        connect.findViewById(R.id.dialog_bt_inqueding).performClick();
        assertEquals("请输入连接密码", ShadowToast.getTextOfLatestToast());
        // Park is added while the dialog is open, so a free list of 3 after the connect shows the
        // lists were read again.
        scan(ap("Library", "[ESS]", -60), ap("Station", "[ESS]", -85), ap("Office", "[WPA2-PSK-CCMP][ESS]", -70),
                ap("Park", "[ESS]", -75));
        ((EditText) connect.findViewById(R.id.dialog_et_inpwd)).setText("secret88");
        connect.findViewById(R.id.dialog_bt_inqueding).performClick();
        // Settling lets the refresh reach the lists before they are checked.
        settle();
        assertFalse(connect.isShowing());
        assertEquals("\"secret88\"", saved("Office").preSharedKey);
        assertEquals(3, free.getAdapter().getCount());
        assertEquals("已连接", text(row(nearby, 2), R.id.txt_wifi_desc));

        tap(nearby, 2);   // the connected one: WifiStatusDialog, which disconnects
        Dialog status = ShadowDialog.getLatestDialog();
        assertTrue(status instanceof WifiStatusDialog);
        assertEquals("Office", ((TextView) status.findViewById(R.id.wifistatus_ssid)).getText().toString());
        // The security text comes from the capabilities: WPA2-PSK shows as WPA2.
        assertEquals("安全性：WPA2", ((TextView) status.findViewById(R.id.wifistatus_security)).getText().toString());
        // Park is removed again, so the free list falling back to 2 after the disconnect shows a
        // fresh read.
        scan(ap("Library", "[ESS]", -60), ap("Station", "[ESS]", -85), ap("Office", "[WPA2-PSK-CCMP][ESS]", -70));
        status.findViewById(R.id.wifistatus_disconnect).performClick();
        settle();
        assertFalse(status.isShowing());
        assertEquals(2, free.getAdapter().getCount());

        shadowOf(wifi()).setAddNetworkFailure();   // an open network the device cannot add
        // Free row 1 is Station, an open network that now cannot be added, so the join fails with
        // a toast.
        tap(free, 1);
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wepEnterpriseAndWpa3AreNotLabelledFreeAndTheHeaderOpensNoDialog() {
        pauseFrames();
        scan(ap("Old", "[WEP][ESS]", -60), ap("Campus", "[WPA2-EAP-CCMP][ESS]", -60),
                ap("Home", "[RSN-SAE-CCMP][ESS]", -60), ap("Office", "[WPA2-PSK-CCMP][ESS]", -70));
        WifiConnActivity a = start(WifiConnActivity.class);
        ListView nearby = (ListView) a.findViewById(R.id.lv_wificonn_nearywifi);
        ListView free = (ListView) row(nearby, 1).findViewById(R.id.lv_wificonn);
        // All three results ahead of Office land in the header list, yet each is labelled as
        // needing a password.
        for (int i = 0; i < 3; i++) {
            assertEquals("需要密码", text(row(free, i), R.id.txt_wifi_desc));
        }

        // Office's dialog is dismissed and the record cleared, so only a dialog from the header
        // tap could show up below.
        tap(nearby, 2);
        ShadowDialog.getLatestDialog().dismiss();
        ShadowDialog.reset();
        tap(nearby, 1);   // the free list's header row, not a network
        assertNull(ShadowDialog.getLatestDialog());
    }
}
