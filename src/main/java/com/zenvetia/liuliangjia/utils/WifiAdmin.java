/*
 * Scans for access points, tells whether one is the current connection, and joins open networks.
 * It reuses a saved configuration through LinkWifi when one exists.
 */
package com.zenvetia.liuliangjia.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * WifiManager的封装：扫描、是否已连接、连接开放网络
 */
public class WifiAdmin {
    private WifiManager mWifiManager;
    private LinkWifi mLinkWifi;

    public WifiAdmin(Context context) {
        mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        mLinkWifi = new LinkWifi(context);
    }

    public void startScan() {
        mWifiManager.startScan();
    }

    /**
     * 最近一次扫描结果，可能为null
     */
    public List<ScanResult> getWifiList() {
        return mWifiManager.getScanResults();
    }

    /**
     * 当前是否连着这个热点
     */
    public boolean isConnect(ScanResult scanResult) {
        WifiInfo info = mWifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return false;
        }
        // getSSID returns the name in quotes when it decodes as UTF-8 and bare otherwise, so both
        // forms are compared.
        return info.getSSID().equals("\"" + scanResult.SSID + "\"") || info.getSSID().equals(scanResult.SSID);
    }

    /**
     * 连接开放热点：没有保存的配置就新建一个，成功启用返回true
     */
    public boolean connectSpecificAP(ScanResult scanResult) {
        WifiConfiguration saved = mLinkWifi.IsExsits(scanResult.SSID);
        int netId;
        if (saved != null) {
            netId = saved.networkId;
        } else {
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = "\"" + scanResult.SSID + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            // A new configuration with no key management, i.e. an open network; addNetwork gives
            // -1 if the system rejects it.
            netId = mWifiManager.addNetwork(config);
        }
        // Short-circuits, so a failed add never reaches enableNetwork.
        return netId != -1 && mLinkWifi.ConnectToNetID(netId);
    }
}
