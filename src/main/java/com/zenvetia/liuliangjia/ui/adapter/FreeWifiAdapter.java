/*
 * Lists Wi-Fi scan results, one row per network with its SSID, a description and a signal icon.
 * The constructor takes the WifiManager and ConnectivityManager from the given context, and
 * setDatas swaps the scan list. getView labels a network free or password-protected from its
 * capabilities string. It relabels the network as connected when Wi-Fi is connected and the
 * current SSID matches, then picks an icon from the signal level.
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
import com.zenvetia.liuliangjia.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FreeWifiAdapter extends BaseAdapter{

   private List<ScanResult> mFreeList = new ArrayList<ScanResult>();
    private WifiManager mWifiManager;
    private WifiInfo connInfo;
    ConnectivityManager cm;

    public FreeWifiAdapter(Context context,List<ScanResult> datas) {
        mFreeList = datas;
        mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        connInfo = mWifiManager.getConnectionInfo();
        cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Only swaps the list and refreshes the connection info. It does not call
     * notifyDataSetChanged, so the caller has to call it for the view to redraw.
     */
    public void setDatas(List<ScanResult> datas){
        mFreeList = datas;
        connInfo = mWifiManager.getConnectionInfo();
    }

    @Override
    public int getCount() {
        // Logs the row count on every call.
        LogUtil.e("adapterfree", "" + mFreeList.size());
        return mFreeList.size();
    }

    @Override
    public ScanResult getItem(int position) {
        return mFreeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(MyApplication.getMyContext()).inflate(R.layout.freewifi_info_item,null);
            holder = new Holder();
            holder.txtWifiName = (TextView)convertView.findViewById(R.id.txt_wifi_name);
            holder.txtWifiDesc = (TextView)convertView.findViewById(R.id.txt_wifi_desc);
            holder.iv_free_icon = (ImageView) convertView.findViewById(R.id.iv_free_icon);
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }
       holder.txtWifiName.setText(mFreeList.get(position).SSID);
        String desc = "";
        String descOri = mFreeList.get(position).capabilities;
        // The WPA-PSK, WPA2-PSK, WEP, EAP and SAE markers are tested, ignoring case. A capabilities
        // string with none of them counts as free. The labels set here are only used to tell
        // empty from non-empty before being replaced.
        if (descOri.toUpperCase().contains("WPA-PSK")) {
            desc = "WPA";
        }
        if (descOri.toUpperCase().contains("WPA2-PSK")) {
            desc = "WPA2";
        }
        if (descOri.toUpperCase().contains("WPA-PSK") && descOri.toUpperCase().contains("WPA2-PSK")) {
            desc = "WPA/WPA2";
        }
        if (descOri.toUpperCase().contains("WEP") || descOri.toUpperCase().contains("EAP") || descOri.toUpperCase().contains("SAE")) {
            desc = "WEP/EAP/SAE";
        }
        //免费wifi不需要密码给出提示
        if (TextUtils.isEmpty(desc)) {
            desc = "免费wifi";
        } else {
            desc = "需要密码";
        }

        //这里判断手机是否已经连接该wifi，有的话会提示已连接
        connInfo = mWifiManager.getConnectionInfo();
        //当前的net 的状态
        NetworkInfo.State wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                .getState();
        //为连接状态时 验证是否已连接该wifi
        if (wifi == NetworkInfo.State.CONNECTED) {
            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            String currentSsid =wifiInfo.getSSID();
            // WifiInfo.getSSID returns the name wrapped in double quotes when it can be read as
            // UTF-8, so the scanned SSID is quoted the same way before comparing. Example: a
            // scanned Home becomes "Home", which ends with the current "Home", so the row is
            // marked connected.
            String quotedSsid = "\"" + mFreeList.get(position).SSID + "\"";
            //验证已连接的id和当前要比较的wifi的id是否是一个
            if (quotedSsid.endsWith(currentSsid)){
                desc = "已连接";
            }
        }
        //设置wifi描述
        holder.txtWifiDesc.setText(desc);
       // level is the signal strength in dBm and is usually negative, so its absolute value grows
       // as the signal weakens.
       int level = mFreeList.get(position).level;
        int imgId;
        //根据信号强度设置wifi图片
        if(Math.abs(level)>100){
            imgId = R.drawable.b_free;
        }else if(Math.abs(level)>80){
            imgId = R.drawable.c_free;
        }else if(Math.abs(level)>70){
            imgId = R.drawable.d_free;
        }else if(Math.abs(level)>60){
            imgId = R.drawable.d_free;
        }else if (Math.abs(level)>50){
            imgId = R.drawable.e_free;
        }else {
            imgId = R.drawable.e_free;
        }
        holder.iv_free_icon.setImageResource(imgId);
        return convertView;
    }

    /**
     * Static holder for a row's name, description and icon views, kept in the row tag.
     */
    static class Holder{
        public TextView txtWifiName;
        public TextView txtWifiDesc;
        public ImageView iv_free_icon;
    }
}
