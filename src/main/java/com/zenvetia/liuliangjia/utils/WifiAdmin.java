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

    public WifiAdmin(Context context) {
        mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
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
        return info.getSSID().equals("\"" + scanResult.SSID + "\"") || info.getSSID().equals(scanResult.SSID);
    }

    /**
     * 连接开放热点：没有保存的配置就新建一个，成功启用返回true
     */
    public boolean connectSpecificAP(ScanResult scanResult) {
        int netId = -1;
        List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                if (("\"" + scanResult.SSID + "\"").equals(config.SSID)) {
                    netId = config.networkId;
                    break;
                }
            }
        }
        if (netId == -1) {
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = "\"" + scanResult.SSID + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            netId = mWifiManager.addNetwork(config);
        }
        if (netId == -1) {
            return false;
        }
        boolean enabled = mWifiManager.enableNetwork(netId, true);
        if (enabled) {
            mWifiManager.reconnect();
        }
        return enabled;
    }
}
