/*
 * Shows scanned Wi-Fi networks as one list with two sections, free networks then nearby ones, each
 * under its own header row. Positions count the headers in: with F free networks, position 0 is
 * the free header, 1 to F are free networks, F+1 is the nearby header and the rest are nearby
 * networks. Network rows show the SSID, a security or connected label and a signal icon from a
 * free or nearby icon set. Header rows show a title and an empty-section hint. setDatas swaps both
 * lists and refreshes the connection info.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.utils.LinkWifi;
import com.zenvetia.liuliangjia.utils.WifiAdmin;

import java.util.ArrayList;
import java.util.List;

public class WifiAdapter extends BaseAdapter{
	private List<ScanResult> mNearyList = new ArrayList<ScanResult>();
	private List<ScanResult> mFreeList = new ArrayList<ScanResult>();
	private Context mContext;
	private WifiAdmin wifiAdmin;
	private LinkWifi linkWifi;
	private WifiManager mWifiManager;
	// 连接上的wifi的信息
	private WifiInfo connInfo;

	/**
	 * Does not call notifyDataSetChanged, so the rows change only once the caller notifies the
	 * adapter.
	 */
	public void setDatas(List<ScanResult> freewifi,List<ScanResult> nearywifi){
		mFreeList = freewifi;
		mNearyList = nearywifi;
		// 连接上的wifi的信息
		connInfo = mWifiManager.getConnectionInfo();
	}

	/**
	 * Both lists are kept by reference and must be non-null, since getCount and getItem call them
	 * directly; the Wi-Fi and connectivity services are fetched here once for use in every
	 * getView.
	 */
	public WifiAdapter(Context context, List<ScanResult> freewifi,
			List<ScanResult> nearywifi) {
		super();
		linkWifi = new LinkWifi(context);
		mFreeList = freewifi;
		mNearyList = nearywifi;
		mContext = context;
		mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		// 连接上的wifi的信息
		connInfo = mWifiManager.getConnectionInfo();
		cm = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	@Override
	public int getCount() {
		// mFreeList.size() + mNearyList.size()是当前所有的wifi个数,2是两个标题栏
		return mFreeList.size() + mNearyList.size() + 2;
	}
	/**
	 * Two view types, 1 for headers and 0 for networks, let the ListView hand getView only a
	 * recycled view of the same type, so the tag cast in each branch matches the holder stored
	 * there.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	@Override
	public int getItemViewType(int position) {
		if ( position == 0 || position == mFreeList.size() + 1)// 标题栏
		{
			return 1;
		}
		return 0;
	}
	/**
	 * With 3 free and 2 nearby networks, positions 0 and 4 are headers and return null, 1 to 3
	 * return free items 0 to 2, and 5 and 6 return nearby items 0 and 1, since 5 - 3 - 2 is 0.
	 */
	@Override
	public ScanResult getItem(int position) {
		if(position == 0 || position == mFreeList.size() + 1){
			return null;
		}
		else if(position < mFreeList.size() + 1){
			return mFreeList.get(position - 1);
		}
		return mNearyList.get(position - mFreeList.size() - 2);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	/** 当前设备联网对象 */
	ConnectivityManager cm;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int mode = getItemViewType(position);

		if (mode == 0) {
			Holder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(
						MyApplication.getMyContext()).inflate(
						R.layout.wifi_info_item, null);
				holder = new Holder();
				holder.txtWifiName = (TextView) convertView
						.findViewById(R.id.txt_wifi_name);
				holder.txtWifiDesc = (TextView) convertView
						.findViewById(R.id.txt_wifi_desc);
				holder.imgWifiLevelIco = (ImageView) convertView
						.findViewById(R.id.img_wifi_level_ico);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.txtWifiName.setText(getItem(position).SSID);
			
			String desc = "";
			// wifi加密方式
			String descOri = getItem(position).capabilities;
			// The two checks are independent, since "WPA2-PSK" does not contain "WPA-PSK".
			// WEP, EAP and SAE also mark a secured network; capabilities with none of these
			// leave desc empty and the row is labeled free.
			if (descOri.toUpperCase().contains("WPA-PSK")) { 
				desc = "WPA";
			}
			if (descOri.toUpperCase().contains("WPA2-PSK")) {
				desc = "WPA2";
			}
			if (descOri.toUpperCase().contains("WPA-PSK")
					&& descOri.toUpperCase().contains("WPA2-PSK")) {
				desc = "WPA/WPA2";
			}
			if (descOri.toUpperCase().contains("WEP") || descOri.toUpperCase().contains("EAP")
					|| descOri.toUpperCase().contains("SAE")) {
				desc = "WEP/EAP/SAE";
			}
			// Any secured type collapses to the one "needs password" label, so the texts above are
			// never shown.
			if (TextUtils.isEmpty(desc)) {
				desc = "免费WiFi";
			} else {
				desc = "需要密码";
			}
			// 联网wifi的信息
			connInfo = mWifiManager.getConnectionInfo();
			/**当前连接的wifi状态*/
			NetworkInfo.State wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState(); 
			// The connected label is set only while the Wi-Fi network state is CONNECTED, and it
			// replaces the free or password label worked out above.
			if (wifi == NetworkInfo.State.CONNECTED) {
				// 已经连接的wifi的ssid
				WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
				// getSSID returns the name in double quotes when it can be decoded as UTF-8, so
				// the scan SSID is wrapped in quotes before the suffix test; a scan name Home
				// gives "Home", which matches a current SSID of "Home".
				String currentSsid = wifiInfo.getSSID();
				String quotedSsid = "\"" + getItem(position).SSID + "\"";
				if (quotedSsid.endsWith(currentSsid)) {
					desc = "已连接";
				}
				
			}
			
			holder.txtWifiDesc.setText(desc);
			// Positions up to F are free networks and take the *_free icons; the rest take
			// *_neary. The level is an RSSI in dBm, so its absolute value grows as the signal
			// weakens: -55 gives 55, above 50, so e_free, while -85 gives 85, above 80, so c_free.
			if(position < mFreeList.size() + 1){
				int imgId;
				int level = getItem(position).level;
				if(Math.abs(level) > 100){
					imgId = R.drawable.b_free;
				}
				else if(Math.abs(level) > 80){
					imgId = R.drawable.c_free;
				}
				else if(Math.abs(level) > 70){
					imgId = R.drawable.d_free;
				}
				else if(Math.abs(level) > 60){
					imgId = R.drawable.d_free;
				}
				else if(Math.abs(level) > 50){
					imgId = R.drawable.e_free;
				}
				else{
					imgId = R.drawable.e_free;
				}
				holder.imgWifiLevelIco.setImageResource(imgId);
			}
			else{
				int imgId;
				int level = getItem(position).level;
				if(Math.abs(level) > 100){
					imgId = R.drawable.b_neary;
				}
				else if(Math.abs(level) > 80){
					imgId = R.drawable.c_neary;
				}
				else if(Math.abs(level) > 70){
					imgId = R.drawable.d_neary;
				}
				else if(Math.abs(level) > 60){
					imgId = R.drawable.d_neary;
				}
				else if(Math.abs(level) > 50){
					imgId = R.drawable.e_neary;
				}
				else{
					imgId = R.drawable.e_neary;
				}
				holder.imgWifiLevelIco.setImageResource(imgId);
			}
		} else {
			TitleHolder titleHolder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(
						MyApplication.getMyContext()).inflate(
						R.layout.wifi_title_item, null);
				titleHolder = new TitleHolder();
				titleHolder.titleName = (TextView) convertView
						.findViewById(R.id.tv_title_name);
				titleHolder.ll_wifi_hint = (LinearLayout) convertView
						.findViewById(R.id.ll_wifi_hint);
				titleHolder.tv_wifi_texthint = (TextView) convertView
						.findViewById(R.id.tv_wifi_texthint);
				titleHolder.ll_wifi_hint1 = (LinearLayout) convertView
						.findViewById(R.id.ll_wifi_hint1);
				titleHolder.tv_wifi_texthint1 = (TextView) convertView
						.findViewById(R.id.tv_wifi_texthint1);
				convertView.setTag(titleHolder);
			} else {
				titleHolder = (TitleHolder) convertView.getTag();
			}
			// Each header first shows its section's hint when that section is empty, then the
			// position test below hides the hint of the other section, so with no free networks
			// position 0 shows only the free hint.
			if (mFreeList.size() == 0) {
				titleHolder.ll_wifi_hint.setVisibility(View.VISIBLE);
			}
			else{
				titleHolder.ll_wifi_hint.setVisibility(View.GONE);
			}
			if (mNearyList.size() == 0) {
				titleHolder.ll_wifi_hint1.setVisibility(View.VISIBLE);
			}
			else{
				titleHolder.ll_wifi_hint1.setVisibility(View.GONE);
			}
			
			
			if (position == 0) { // 第一个为header
				titleHolder.titleName.setText(mFreeList.size() + "个免费WiFi");
				titleHolder.ll_wifi_hint1.setVisibility(View.GONE);
				titleHolder.tv_wifi_texthint.setText("免费WiFi会出现在这里");
			} else if (position == mFreeList.size() + 1) {
				titleHolder.titleName.setText("附近WiFi");
				titleHolder.ll_wifi_hint.setVisibility(View.GONE);
				titleHolder.tv_wifi_texthint1.setText("附近WiFi会出现在这里");
			}

		}

		return convertView;
	}

	/**
	 * Both hint sets exist in every header view; getView decides per position which one may show.
	 */
	static class TitleHolder {
		public TextView titleName;
		// 免费WiFi
		public LinearLayout ll_wifi_hint;
		public TextView tv_wifi_texthint;
		// 附近WiFi
		public LinearLayout ll_wifi_hint1;
		public TextView tv_wifi_texthint1;
	}

	static class HintHolder {
		public LinearLayout ll_wifi_hint;
		public TextView tv_wifi_texthint;
	}

	/**
	 * Network row views, reused through the tag of each wifi_info_item view.
	 */
	static class Holder {
		public TextView txtWifiName;
		public TextView txtWifiDesc;
		public ImageView imgWifiLevelIco;
	}
	
}
