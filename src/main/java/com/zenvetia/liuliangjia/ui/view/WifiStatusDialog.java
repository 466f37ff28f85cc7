/*
 * Fills a full-width dialog with the scanned network's name, signal level and security type, plus
 * the link speed and IP address of the current connection. The disconnect button drops the
 * connection, closes the dialog and calls onNetWorkDisConnect; cancel only closes it.
 */
package com.zenvetia.liuliangjia.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;

/**
 * Shows the status of the connected network and can disconnect it, then tells the listener.
 */
public class WifiStatusDialog extends Dialog {

    private ScanResult scanResult;
    private OnNetworkChangeListener onNetworkChangeListener;
    private WifiManager wifiManager;

    public WifiStatusDialog(Context context, int theme, ScanResult scanResult,
                            OnNetworkChangeListener onNetworkChangeListener) {
        super(context, theme);
        this.scanResult = scanResult;
        this.onNetworkChangeListener = onNetworkChangeListener;
        // The WifiManager is taken from the application context, not from the dialog's context.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_status_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        WifiInfo info = wifiManager.getConnectionInfo();
        int ip = info.getIpAddress();
        String security = "无";
        // The security label comes from the scan's capabilities text; with neither PSK mark it
        // keeps the no-security label.
        String cap = scanResult.capabilities.toUpperCase();
        if (cap.contains("WPA-PSK")) {
            security = "WPA";
        }
        if (cap.contains("WPA2-PSK")) {
            // "WPA2-PSK" does not contain "WPA-PSK", so text holding both marks is shown as mixed
            // mode, and text holding only the WPA2 mark is shown as WPA2.
            security = cap.contains("WPA-PSK") ? "WPA/WPA2" : "WPA2";
        }
        ((TextView) findViewById(R.id.wifistatus_ssid)).setText(scanResult.SSID);
        ((TextView) findViewById(R.id.wifistatus_level)).setText("信号强度：" + scanResult.level + "dBm");
        ((TextView) findViewById(R.id.wifistatus_speed)).setText("连接速度：" + info.getLinkSpeed() + "Mbps");
        ((TextView) findViewById(R.id.wifistatus_security)).setText("安全性：" + security);
        ((TextView) findViewById(R.id.wifistatus_ip)).setText("IP地址：" + (ip & 0xff) + "." + (ip >> 8 & 0xff)
                + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff));

        findViewById(R.id.wifistatus_disconnect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the current connection, then notifies the listener after dismissing; the
                // listener must not be null.
                wifiManager.disconnect();
                dismiss();
                onNetworkChangeListener.onNetWorkDisConnect();
            }
        });
        findViewById(R.id.wifistatus_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
