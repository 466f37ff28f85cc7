/*
 * Reports the active connection as one of three constant strings.
 */
package com.zenvetia.liuliangjia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenvetia.liuliangjia.global.MyApplication;

public class NetworkType {
    public static final String WIFI = "WIFI";
    public static final String MOVE = "move";
    public static final String NONE = "none";

    /**
     * 当前网络："WIFI"、移动数据"move"、否则"none"（调用处用==比较，只返回这几个常量）
     */
    public static String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getMyContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one not yet connected, gives NONE; connected types other than
        // Wi-Fi and mobile, such as Ethernet, also fall through to NONE.
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return WIFI;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return MOVE;
            }
        }
        return NONE;
    }
}
