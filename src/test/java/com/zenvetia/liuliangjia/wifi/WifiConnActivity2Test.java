/*
 * Drives the newer Wi-Fi panel with scan results, saved configurations and broadcasts set through
 * WifiShadows. After the list's own header, open networks go under a free title and secured ones
 * under a nearby title; a tap joins, asks for a password, re-enables a saved network or
 * disconnects. The status block follows Wi-Fi and connection broadcasts. One hotspot SSID also
 * needs a logged-in user, runs a portal login once connected and allows a single like per day,
 * which the backend records.
 */
package com.zenvetia.liuliangjia.wifi;

import static com.zenvetia.liuliangjia.wifi.WifiShadows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvetia.liuliangjia.AppHarness;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.activity.MainActivity;
import com.zenvetia.liuliangjia.ui.activity.MakeMoneyActivity;
import com.zenvetia.liuliangjia.ui.activity.WifiConnActivity2;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Wi-Fi panel pulled down from the home tab. */
public class WifiConnActivity2Test extends AppHarness {
    /**
     * The SSID the panel handles specially: joining it needs a login, and a connection to it
     * triggers the portal login.
     */
    private static final String HOTSPOT = "30mifi_HongXun_2";

    @Before
    public void framesWaitForTheClock() {
        pauseFrames();
    }

    /**
     * Reaches the panel as a user does, through the home tab's pull-down arrow, and starts it from
     * the intent that click queued.
     */
    private WifiConnActivity2 fromHomePullDown() {
        MainActivity main = start(MainActivity.class);
        settle();
        main.findViewById(R.id.iv_net_xiala).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WifiConnActivity2.class.getName(), next.getComponent().getClassName());
        return start(WifiConnActivity2.class, next);
    }

    private static ListView list(WifiConnActivity2 a) {
        return (ListView) a.findViewById(R.id.lv_wificonn_nearywifi);
    }

    private static String status(WifiConnActivity2 a) {
        return ((TextView) a.findViewById(R.id.wifistate_des)).getText().toString();
    }

    private static boolean likeShown(WifiConnActivity2 a) {
        return a.findViewById(R.id.ll_wifistate_like).getVisibility() == View.VISIBLE;
    }

    /**
     * Resetting first keeps an older toast from satisfying the wait; await then polls until the
     * expected text is the latest toast.
     */
    private static void toastAfter(View clicked, String expected) {
        ShadowToast.reset();
        clicked.performClick();
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scanSplitsIntoFreeAndNearbyAndTapsJoinSecureReuseAndDisconnect() {
        // Of five results, Home gets no row and the two Cafe entries give one row, so the list has
        // the header, two titles, one free row and two secured rows: 6 in total.
        joined("Home");
        scan(ap("Home", "[ESS]", -40), ap("Cafe", "[ESS]", -85), ap("Office", "[WPA2-PSK-CCMP][ESS]", -65),
                ap("Cafe", "[ESS]", -45), ap("Flat", "[WPA-PSK-TKIP][ESS]", -90));
        WifiConnActivity2 a = fromHomePullDown();
        ListView list = list(a);

        // row 0 is the list's own header; then the free title, Cafe once (its stronger signal), the nearby title
        assertEquals("1个免费WiFi", ((TextView) a.findViewById(R.id.tv_wificonn_des)).getText().toString());
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("1个免费WiFi", text(row(list, 1), R.id.tv_title_name));
        View cafe = row(list, 2);
        assertEquals("Cafe", text(cafe, R.id.txt_wifi_name));
        assertEquals("免费WiFi", text(cafe, R.id.txt_wifi_desc));
        // Signal picks the icon: Cafe at -45 gets e_free; among secured networks Office at -65
        // gets d_neary and Flat at -90 gets c_neary.
        assertEquals(R.drawable.e_free, icon(cafe, R.id.img_wifi_level_ico));
        assertEquals("附近WiFi", text(row(list, 3), R.id.tv_title_name));
        assertEquals("Office", text(row(list, 4), R.id.txt_wifi_name));
        assertEquals("需要密码", text(row(list, 4), R.id.txt_wifi_desc));
        assertEquals(R.drawable.d_neary, icon(row(list, 4), R.id.img_wifi_level_ico));
        assertEquals("Flat", text(row(list, 5), R.id.txt_wifi_name));
        assertEquals(R.drawable.c_neary, icon(row(list, 5), R.id.img_wifi_level_ico));

        tap(list, 2);   // open: added without a key and joined
        // Key management NONE marks the saved configuration as open.
        assertTrue(saved("Cafe").allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        assertEquals("\"Cafe\"", connectedSsid());
        assertEquals("已连接", text(row(list, 2), R.id.txt_wifi_desc));

        tap(list, 4);   // secured: the password dialog
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Office", ((TextView) dialog.findViewById(R.id.dialog_wificonn_inssid)).getText().toString());
        EditText pwd = (EditText) dialog.findViewById(R.id.dialog_et_inpwd);
        // An empty password gives a toast, keeps the dialog open and saves nothing.
        dialog.findViewById(R.id.dialog_bt_inqueding).performClick();
        assertEquals("请输入连接密码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(saved("Office"));
        // Each click on the eye icon switches the field between plain and masked text.
        dialog.findViewById(R.id.dialog_iv_look).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        dialog.findViewById(R.id.dialog_iv_look).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        pwd.setText("secret88");
        dialog.findViewById(R.id.dialog_bt_inqueding).performClick();
        assertFalse(dialog.isShowing());
        // The key is stored in quotes, the form WifiConfiguration uses for a passphrase.
        assertEquals("\"secret88\"", saved("Office").preSharedKey);
        assertEquals("\"Office\"", connectedSsid());

        // Configuration count taken before reconnecting, so the test can show the saved Cafe entry
        // is reused.
        int configs = wifi().getConfiguredNetworks().size();
        tap(list, 2);   // saved: enabled again with the top priority, no new configuration
        assertEquals("\"Cafe\"", connectedSsid());
        assertEquals(configs, wifi().getConfiguredNetworks().size());
        // Reconnecting raises Cafe's priority above Office's.
        assertTrue(saved("Cafe").priority > saved("Office").priority);

        // Id of the last enabled network; tapping the connected row must not enable another one.
        int enabled = shadowOf(wifi()).getLastEnabledNetwork().first;
        ShadowDialog.reset();
        tap(list, 2);   // the connected one: disconnect, nothing joined, no dialog
        assertEquals(enabled, (int) shadowOf(wifi()).getLastEnabledNetwork().first);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void statusBlockFollowsTheBroadcasts() {
        scan(ap("Office", "[WPA2-PSK-CCMP][ESS]", -65));
        WifiConnActivity2 a = start(WifiConnActivity2.class);
        View spinner = a.findViewById(R.id.wifistate_xuanzhuan);

        wifiState(WifiManager.WIFI_STATE_ENABLING);   // the default device is on mobile data: the state extra decides
        assertEquals("正在开启中...", status(a));
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // A plain connectivity broadcast makes the panel read the active network again, here
        // mobile data.
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("正在使用移动数据网络", status(a));
        assertEquals(View.GONE, spinner.getVisibility());

        // Connecting and connected texts come from network-state broadcasts for the joined SSID,
        // and the like block shows only once connected.
        joined("Office");
        networkState(NetworkInfo.State.CONNECTING);
        assertEquals("正在连接Office", status(a));
        networkState(NetworkInfo.State.CONNECTED);
        assertEquals("已连接：Office", status(a));
        assertTrue(likeShown(a));
        assertEquals(View.GONE, spinner.getVisibility());

        // With no active network, a disconnect broadcast gives the not-connected text and hides
        // the like block; a disabled state then gives the turn-on prompt.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        networkState(NetworkInfo.State.DISCONNECTED);
        assertEquals("未连接WiFi", status(a));
        assertFalse(likeShown(a));
        wifiState(WifiManager.WIFI_STATE_DISABLED);
        assertEquals("立即开启Wifi", status(a));
    }

    @Test
    public void testHotspotLogsInAtThePortalAndIsLikedOncePerDay() {
        scan(ap(HOTSPOT, "[ESS]", -50));
        WifiConnActivity2 a = start(WifiConnActivity2.class);
        View like = a.findViewById(R.id.iv_wificonn_dianzan);
        // While logged out, both the join and the like are refused with the login toast, and
        // nothing is saved.
        tap(list(a), 2);   // logged out: no join
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(saved(HOTSPOT));
        like.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        long id = loginAs(phone, "小王");
        like.performClick();
        // Logged in but not on the hotspot, the like is refused.
        assertEquals("请先连接30mifi", ShadowToast.getTextOfLatestToast());
        tap(list(a), 2);
        assertEquals("\"" + HOTSPOT + "\"", connectedSsid());

        // the portal refuses a phone that is not the user's
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Another new number replaces the stored phone, so the portal login that the connected
        // broadcast triggers fails.
        app.setUserPhone(newPhone());
        ShadowToast.reset();
        networkState(NetworkInfo.State.CONNECTED);
        await(() -> "连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("连接失败,重新连接", status(a));
        assertFalse(likeShown(a));
        toastAfter(like, "请先连接30mifi");

        // tapping the status retries the portal
        app.setUserPhone(phone);
        toastAfter(a.findViewById(R.id.wifistate_openwifi), "连接成功");
        assertEquals("已连接：" + HOTSPOT, status(a));
        assertTrue(likeShown(a));
        // A successful retry opens no screen; when Wi-Fi is not connected, the same tap opens
        // system settings instead.
        assertNull(shadowOf(a).getNextStartedActivity());

        toastAfter(like, "点赞成功");
        // A like is stored as user id, hotspot driver id, hotspot id and today's date joined by
        // bars; a second like on the same day is refused.
        assertTrue(backend().likes.contains(id + "|" + backend().hotspotDriverId + "|" + backend().hotspotId
                + "|" + backend().today()));
        toastAfter(like, "今天已经点过赞了");
    }

    @Test
    public void helpSettingsTimedRefreshAndClose() throws Exception {
        scan(ap("Cafe", "[ESS]", -60));
        WifiConnActivity2 a = start(WifiConnActivity2.class);
        // Help opens the guide; a status tap while not connected opens the system Wi-Fi settings.
        a.findViewById(R.id.wifistate_bangzhu).performClick();
        assertEquals(MakeMoneyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.wifistate_openwifi).performClick();   // Wi-Fi not connected
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());

        // The new scan reaches the list only through the panel's timed refresh. Four rows (header,
        // free title, Cafe, nearby title) become five, with Library at row 3; the loop settles and
        // sleeps for up to 15 seconds before the assertion decides.
        scan(ap("Cafe", "[ESS]", -60), ap("Library", "[ESS]", -70));
        ListView list = list(a);
        long end = System.currentTimeMillis() + 15000;
        while (list.getAdapter().getCount() == 4 && System.currentTimeMillis() < end) {
            settle();
            Thread.sleep(100);
        }
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Library", text(row(list, 3), R.id.txt_wifi_name));

        // The close icon finishes the panel.
        a.findViewById(R.id.iv_wificonn_colse).performClick();
        assertTrue(a.isFinishing());
    }
}
