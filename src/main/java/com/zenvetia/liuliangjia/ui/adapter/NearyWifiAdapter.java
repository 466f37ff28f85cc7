/*
 * Adapts scan results into rows showing the network name, a status label and a signal icon. The
 * status label is built in steps, each of which may replace the previous one. A secured network
 * shows that a password is needed, and any other shows as free. The label then changes to
 * connected if Wi-Fi is connected and the SSIDs match. The icon comes from the absolute signal
 * level in four bands. Wi-Fi and connectivity managers are taken from the context once, in the
 * constructor. Connection info is read again on each getView, so the label stays current.
 */
package com.zenvetia.liuliangjia.ui.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.global.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Nearby (password) networks: SSID, password or connected label, and a signal icon.
 */
public class NearyWifiAdapter extends BaseAdapter {

    private List<ScanResult> mNearyList = new ArrayList<ScanResult>();
    private WifiManager mWifiManager;
    private WifiInfo connInfo;
    ConnectivityManager cm;

    /**
     * Keeps the given list reference rather than copying it, so later changes to the caller's list
     * show after notifyDataSetChanged.
     */
    public NearyWifiAdapter(Context context, List<ScanResult> datas) {
        mNearyList = datas;
        mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        connInfo = mWifiManager.getConnectionInfo();
        cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Swaps the list without notifying; the caller calls notifyDataSetChanged.
     */
    public void setDatas(List<ScanResult> datas) {
        mNearyList = datas;
        connInfo = mWifiManager.getConnectionInfo();
    }

    @Override
    public int getCount() {
        return mNearyList.size();
    }

    @Override
    public ScanResult getItem(int position) {
        return mNearyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // Inflates from the application context, not the constructor's context, which is used
            // only to get system services.
            convertView = LayoutInflater.from(MyApplication.getMyContext()).inflate(R.layout.wifi_info_item, null);
            holder = new Holder();
            holder.txtWifiName = (TextView) convertView.findViewById(R.id.txt_wifi_name);
            holder.txtWifiDesc = (TextView) convertView.findViewById(R.id.txt_wifi_desc);
            holder.imgWifiLevelIco = (ImageView) convertView.findViewById(R.id.img_wifi_level_ico);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.txtWifiName.setText(mNearyList.get(position).SSID);
        String desc = "";
        String descOri = mNearyList.get(position).capabilities;
        // A capabilities string containing WPA-PSK or WPA2-PSK marks the network as secured. Both
        // checks lead to the same "需要密码" label below. Any other string, such as one naming
        // neither, is shown as free.
        if (descOri.toUpperCase().contains("WPA-PSK")) {
            desc = "WPA";
        }
        if (descOri.toUpperCase().contains("WPA2-PSK")) {
            desc = "WPA2";
        }
        if (TextUtils.isEmpty(desc)) {
            desc = "免费wifi";
        } else {
            desc = "需要密码";
        }
        //已连接该wifi时提示已连接
        connInfo = mWifiManager.getConnectionInfo();
        // The connected label is considered only while the Wi-Fi network is in the CONNECTED
        // state.
        NetworkInfo.State wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        if (wifi == NetworkInfo.State.CONNECTED) {
            String currentSsid = connInfo.getSSID();
            // getSSID usually returns a UTF-8 name wrapped in double quotes, so the scan SSID is
            // quoted before comparing. For example, scan SSID Home becomes "\"Home\"", which
            // matches a current SSID of "\"Home\"".
            String quotedSsid = "\"" + mNearyList.get(position).SSID + "\"";
            if (quotedSsid.endsWith(currentSsid)) {
                desc = "已连接";
            }
        }
        holder.txtWifiDesc.setText(desc);
        //根据信号强度设置wifi图片
        int level = Math.abs(mNearyList.get(position).level);
        int imgId;
        if (level > 100) {
            imgId = R.drawable.b_neary;
        } else if (level > 80) {
            imgId = R.drawable.c_neary;
        } else if (level > 60) {
            imgId = R.drawable.d_neary;
        } else {
            imgId = R.drawable.e_neary;
        }
        holder.imgWifiLevelIco.setImageResource(imgId);
        return convertView;
    }

    /**
     * Static, so each holder carries no reference to the adapter. It caches the three child views
     * of a row between getView calls.
     */
    static class Holder {
        public TextView txtWifiName;
        public TextView txtWifiDesc;
        public ImageView imgWifiLevelIco;
    }
}
