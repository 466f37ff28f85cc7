/*
 * Works on the Wi-Fi configurations saved by WifiManager: finding one by SSID, raising its
 * priority above the others, adding one for a scanned access point and enabling a network by id.
 * Lookup and creation both use the quoted SSID form that saved configurations store.
 */
package com.zenvetia.liuliangjia.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * 已保存的wifi配置：查找、提高优先级、新建、连接
 */
public class LinkWifi {
    private WifiManager wifiManager;

    public LinkWifi(Context context) {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * 已保存的配置(配置里的SSID带引号)，没有返回null
     */
    public WifiConfiguration IsExsits(String ssid) {
        // Returns the first saved configuration whose quoted SSID matches; a null list from the
        // system is treated as empty.
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                if (("\"" + ssid + "\"").equals(config.SSID)) {
                    return config;
                }
            }
        }
        return null;
    }

    /**
     * 把该配置的优先级设为比其它保存的都高
     */
    public int setMaxPriority(WifiConfiguration config) {
        // Starts at 0, so the new priority is at least 1; saved priorities 3 and 7 give 8.
        int max = 0;
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration c : configs) {
                if (c.priority > max) {
                    max = c.priority;
                }
            }
        }
        config.priority = max + 1;
        // updateNetwork returns the network id, or -1 on failure; saveConfiguration then persists
        // the new priority.
        int netId = wifiManager.updateNetwork(config);
        wifiManager.saveConfiguration();
        return netId;
    }

    public boolean ConnectToNetID(int netId) {
        // Passing true disables the other saved networks so the system tries this one; reconnect
        // is only issued once it was enabled.
        boolean enabled = wifiManager.enableNetwork(netId, true);
        if (enabled) {
            wifiManager.reconnect();
        }
        return enabled;
    }

    /**
     * 按热点的加密方式新建配置("WPA/WPA2-PSK"、"WEP"用password，其它为开放网络)，返回networkId
     */
    public int CreateWifiInfo2(ScanResult scanResult, String password) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + scanResult.SSID + "\"";
        // Upper-cased so the checks ignore case; null capabilities fall through to an open
        // network.
        String capabilities = scanResult.capabilities == null ? "" : scanResult.capabilities.toUpperCase();
        // Both tags are tested because [WPA2-PSK-CCMP] doesn't contain WPA-PSK; WPA is checked
        // before WEP.
        if (capabilities.contains("WPA-PSK") || capabilities.contains("WPA2-PSK")) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else if (capabilities.contains("WEP")) {
            // The WEP key goes in slot 0, with both open and shared authentication allowed.
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        // addNetwork returns the new id, or -1 when the system rejects the configuration.
        return wifiManager.addNetwork(config);
    }
}
