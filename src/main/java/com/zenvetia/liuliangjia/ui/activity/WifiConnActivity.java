/*
 * Shows nearby Wi-Fi networks in a full-width window pinned to the top of the screen. Scan results
 * are split into open networks, shown in a list embedded as the header of the main list, and
 * WPA/WPA2-PSK networks, shown in the main list. getWifiListInfo fills the shared lists mWifiList,
 * mFreeList and mNearyList. Each refresh path (onCreate, the network-change listener given to
 * dialogs, and a 10-second timer posting through MyHandler) reruns it and then pushes the lists
 * into both adapters. A broadcast receiver updates the status part's icon, text and spinner on
 * Wi-Fi or connectivity changes.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.adapter.FreeWifiAdapter;
import com.zenvetia.liuliangjia.ui.adapter.NearyWifiAdapter;
import com.zenvetia.liuliangjia.ui.part.WifiStatePart;
import com.zenvetia.liuliangjia.ui.view.OnNetworkChangeListener;
import com.zenvetia.liuliangjia.ui.view.WifiConnDialog;
import com.zenvetia.liuliangjia.ui.view.WifiListView;
import com.zenvetia.liuliangjia.ui.view.WifiStatusDialog;
import com.zenvetia.liuliangjia.utils.CommonUtil;
import com.zenvetia.liuliangjia.utils.LogUtil;
import com.zenvetia.liuliangjia.utils.NetworkType;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.WifiAdmin;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WifiConnActivity extends Activity implements View.OnClickListener {

	private LinearLayout ll_wificonn_global;// 外层布局
	private LinearLayout ll_wificonn_title;// 标题
	private LinearLayout ll_iv_header;// 标题下载的背景头
	private ListView lv_wificonn_freewifi;// 免费Wifi
	private WifiListView lv_wificonn_nearywifi;// 一般wifi
	/**
	 * Static, so one value is shared by every instance of this activity and holds whichever part
	 * initView created last.
	 */
	private static WifiStatePart wifiStatePart;// wifi状态的控件
	private LinearLayout ll_wifistate_like;
	private LinearLayout wifistate_openwifi;
	private ImageView wifistate_icon;
	private ImageView wifistate_xuanzhuan;
	private TextView wifistate_lianwang;
	private TextView wifistate_des;

	/**
	 * Replaced by the scan result list on each successful scan, while mFreeList and mNearyList are
	 * reused and refilled in place.
	 */
	private List<ScanResult> mWifiList;// 全部
	private List<ScanResult> mFreeList;// 免费
	private List<ScanResult> mNearyList;// 一般
	private WifiAdmin mWifiAdmin;// wififree

	private UpDataWifiStateBroadCast broadcastReceiver;
	private WifiManager wifiManager;

	private FreeWifiAdapter freeWifiAdapter;
	private NearyWifiAdapter nearyWifiAdapter;
	private TextView tv_conntitle_des;// 标题中的wifistate

	/**
	 * Passed to every connection or status dialog so that a connect or disconnect triggers a fresh
	 * scan and reloads both adapters.
	 */
	private OnNetworkChangeListener mOnNetworkChangeListener = new OnNetworkChangeListener() {

		@Override
		public void onNetWorkDisConnect() {

			getWifiListInfo();

			freeWifiAdapter.setDatas(mFreeList);
			freeWifiAdapter.notifyDataSetChanged();

			nearyWifiAdapter.setDatas(mNearyList);
			nearyWifiAdapter.notifyDataSetChanged();

		}

		@Override
		public void onNetWorkConnect() {

			getWifiListInfo();

			freeWifiAdapter.setDatas(mFreeList);
			nearyWifiAdapter.setDatas(mNearyList);
			// The adapters get the new lists first, then this listener pauses one second on its
			// calling thread before notifyDataSetChanged redraws them.
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}


			freeWifiAdapter.notifyDataSetChanged();
			nearyWifiAdapter.notifyDataSetChanged();

		}
	};

	private LinearLayout ll_free_yincang;
	private static final int REQ_SET_WIFI = 200;
	private static final int REFRESH_CONN = 100;

	/**
	 * Built in the field initializer, so it binds to the thread creating the activity, and
	 * REFRESH_CONN messages from the timer thread are handled there.
	 */
	private Handler mHandler = new MyHandler(this); ;

	/**
	 * Written in onDestroy on the main thread and read by the timer thread's loop; volatile makes
	 * that write visible so the loop stops.
	 */
	protected volatile boolean isUpdate = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//没有标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 渲染布局
		setContentView(R.layout.activity_wifi_conn);
		//设置窗口显示在上面
		getWindow().setGravity(Gravity.TOP);
		//servicemanager
		WindowManager m = getWindow().getWindowManager();
		//设置上下滑动动画
		getWindow().setWindowAnimations(R.style.dialog_animation);
		// 透明背景
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Together with the ColorDrawable above, this leaves only the inflated layout visible, so
		// the activity looks like a panel dropping from the top.
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		// 设置窗口属性
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取窗口当前的参数值
		// Forces the window to the full screen width; without it a dialog-style window would wrap
		// its content.
		p.width = d.getWidth(); // 宽度设置为屏幕宽度
		getWindow().setAttributes(p);

		// The order matters: initView reads mFreeList.size() and hands the lists to the adapters,
		// and the receiver writes to views that initView looks up, so data, then views, then
		// receiver.
		initData();// 获取数据
		initView();// 初始化控件
		registerReceiver();// 注册广播
		// 刷新列表
		refreshView();
		// 执行时间更新
		refreshWifiStatusOnTime();

	}


	private void registerReceiver() {
		// 注册广播
		IntentFilter filter = new IntentFilter(
				WifiManager.WIFI_STATE_CHANGED_ACTION);
		// 网络连接变化广播
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Kept in a field so onDestroy can unregister the same instance.
		broadcastReceiver = new UpDataWifiStateBroadCast();
		// 注册广播***
		registerReceiver(broadcastReceiver, filter);
	}

	private void initView() {
		ll_wificonn_global = (LinearLayout) findViewById(R.id.ll_wificonn_global);

		ll_wificonn_title = (LinearLayout) findViewById(R.id.ll_wificonn_title);
		ll_iv_header = (LinearLayout) findViewById(R.id.ll_iv_header);
		ImageView iv_wificonn_colse = (ImageView) findViewById(R.id.iv_wificonn_colse);
		iv_wificonn_colse.setOnClickListener(this);

		// 添加wifi状态控件
		LinearLayout ll_part_container = (LinearLayout) findViewById(R.id.ll_part_container);
		// The status part's view is inflated here and queried for its child views, which the
		// broadcast receiver later changes directly.
		wifiStatePart = new WifiStatePart(MyApplication.getMyContext());
		View wifiState = wifiStatePart.getView();
		// 赋值
		wifistate_icon = (ImageView) wifiState.findViewById(R.id.wifistate_icon);
		wifistate_xuanzhuan = (ImageView) wifiState
				.findViewById(R.id.wifistate_xuanzhuan);
		wifistate_des = (TextView) wifiState.findViewById(R.id.wifistate_des);

		ll_wifistate_like = (LinearLayout) wifiState
				.findViewById(R.id.ll_wifistate_like);
		wifistate_openwifi = (LinearLayout) wifiState
				.findViewById(R.id.wifistate_openwifi);
		// A tap on the open-Wi-Fi row goes to onClick, which opens system Wi-Fi settings only when
		// Wi-Fi is not connected.
		wifistate_openwifi.setOnClickListener(this);

		ll_part_container.addView(wifiState);

		// freeView holds the open-network list and its empty placeholder, and it becomes a header
		// row of the nearby list, so both lists scroll as one.
		View freeView = View.inflate(WifiConnActivity.this,
				R.layout.freewifi_header, null);
		// 初始化控件
		lv_wificonn_nearywifi = (WifiListView) findViewById(R.id.lv_wificonn_nearywifi);
		// 获取嵌入控件下的listview
		lv_wificonn_freewifi = (ListView) freeView.findViewById(R.id.lv_wificonn);
		// When mFreeList is empty the placeholder ll_free_yincang is shown in place of the
		// open-network list.
		lv_wificonn_freewifi.setEmptyView(freeView
				.findViewById(R.id.ll_free_yincang));
		ll_free_yincang = (LinearLayout) freeView
				.findViewById(R.id.ll_free_yincang);
		// 给listview添加头
		lv_wificonn_nearywifi.addHeaderView(freeView);

		freeWifiAdapter = new FreeWifiAdapter(MyApplication.getMyContext(),
				mFreeList);

		lv_wificonn_freewifi.setAdapter(freeWifiAdapter);
		tv_conntitle_des = (TextView) findViewById(R.id.tv_wificonn_des);
		// Shows the count from the first scan, for example 3 open networks gives "3个免费wifi".
		tv_conntitle_des.setText(mFreeList.size() + "个免费wifi");

		nearyWifiAdapter = new NearyWifiAdapter(MyApplication.getMyContext(),
				mNearyList);

		lv_wificonn_nearywifi.setAdapter(nearyWifiAdapter);

		lv_wificonn_nearywifi.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				// Once the first visible row is past row 0, the compact title bar replaces the
				// header background; scrolling back to the top reverses this.
				if (firstVisibleItem >= 1) {
					ll_wificonn_title.setVisibility(View.VISIBLE);
					ll_iv_header.setVisibility(View.GONE);
				} else {
					ll_wificonn_title.setVisibility(View.GONE);
					ll_iv_header.setVisibility(View.VISIBLE);
				}
			}
		});

		lv_wificonn_freewifi
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int pos, long id) {

						ScanResult scanResult = mFreeList.get(pos);
						if (scanResult != null) {
							String desc = "";
							String descOri = scanResult.capabilities;
							// The checks run in order, so a capabilities string such as
							// "[WPA-PSK-TKIP][WPA2-PSK-CCMP]" ends as "WPA/WPA2", and an open or
							// WEP network leaves desc empty.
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
							// An empty desc means no PSK password is needed, so the network is
							// joined directly; otherwise a dialog asks for a password or shows the
							// connection.
							if (desc.equals("")) {
								isConnectSelf(scanResult);
							} else {
								isConnect(scanResult);
							}

						}

					}

					private void isConnect(ScanResult scanResult) {
						// If this network is the one already connected, a status dialog is shown
						// instead of the password dialog.
						if (mWifiAdmin.isConnect(scanResult)) {
							WifiStatusDialog mStatusDialog = new WifiStatusDialog(
									WifiConnActivity.this, R.style.PopDialog,
									scanResult, mOnNetworkChangeListener);
							mStatusDialog.show();
						} else {
							WifiConnDialog mDialog = new WifiConnDialog(
									WifiConnActivity.this, R.style.PopDialog,
									scanResult, mOnNetworkChangeListener);
							mDialog.show();
						}

					}

					private void isConnectSelf(ScanResult scanResult) {
						if (mWifiAdmin.isConnect(scanResult)) {
							WifiStatusDialog mStatusDialog = new WifiStatusDialog(
									WifiConnActivity.this, R.style.PopDialog,
									scanResult, mOnNetworkChangeListener);
							mStatusDialog.show();
						} else {
							// Joins the network directly with no dialog, then waits one second on
							// the calling thread before showing a success or failure toast based
							// on the returned flag.
							boolean iswifi = mWifiAdmin
									.connectSpecificAP(scanResult);
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}

							if (iswifi) {
								ToastUtil.showToast("连接成功");
							}else{
								ToastUtil.showToast("连接失败");
							}

						}

					}
				});

		lv_wificonn_nearywifi
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					// Held as a field of this listener, so each click overwrites it before it is
					// read.
					private ScanResult scanResult ;

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int pos, long id) {

						// Maps the clicked row to an index in mNearyList by subtracting 2; for
						// example pos 3 gives index 1, and pos 1 gives -1, which is treated as no
						// network and ignored.
						int position = pos - 2;
						LogUtil.e("itemnet", position + "");

						if (position != -1) {
							scanResult = mNearyList.get(position);
						} else {
							scanResult = null;
						}
						if (scanResult != null) {
							String desc = "";
							String descOri = scanResult.capabilities;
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

							// Same rule as the open list: no PSK tag means a direct connect, and a
							// PSK tag means a dialog.
							if (desc.equals("")) {
								isConnectSelf(scanResult);
							} else {
								isConnect(scanResult);
							}
						}
					}

					private void isConnect(ScanResult scanResult) {
						if (mWifiAdmin.isConnect(scanResult)) {

							WifiStatusDialog mStatusDialog = new WifiStatusDialog(
									WifiConnActivity.this, R.style.PopDialog,
									scanResult, mOnNetworkChangeListener);
							mStatusDialog.show();
						} else {
							WifiConnDialog mDialog = new WifiConnDialog(
									WifiConnActivity.this, R.style.PopDialog,
									scanResult, mOnNetworkChangeListener);
							mDialog.show();
						}

					}

					private void isConnectSelf(ScanResult scanResult) {
						if (mWifiAdmin.isConnect(scanResult)) {
							WifiStatusDialog mStatusDialog = new WifiStatusDialog(
									WifiConnActivity.this, R.style.PopDialog,
									scanResult, mOnNetworkChangeListener);
							mStatusDialog.show();
						} else {

							boolean iswifi = mWifiAdmin
									.connectSpecificAP(scanResult);
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}

							if (iswifi) {
								ToastUtil.showToast("连接成功");
							}else{
								ToastUtil.showToast("连接失败");
							}
						}

					}

				});

	}

	private void initData() {
		mWifiList = new ArrayList<ScanResult>();
		mFreeList = new ArrayList<ScanResult>();
		mNearyList = new ArrayList<ScanResult>();
		// WifiAdmin must exist before getWifiListInfo, which calls it to scan.
		mWifiAdmin = new WifiAdmin(MyApplication.getMyContext());
		wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

		getWifiListInfo();
	}

	/**
	 * Requires initView to have run, because it uses both adapters.
	 */
	private void refreshView() {

		getWifiListInfo();

		freeWifiAdapter.setDatas(mFreeList);
		freeWifiAdapter.notifyDataSetChanged();
		nearyWifiAdapter.setDatas(mNearyList);
		nearyWifiAdapter.notifyDataSetChanged();

	}

	private void getWifiListInfo() {
		System.out.println("WifiListActivity#getWifiListInfo");
		// Starts a scan and then reads the current result list right away, so the lists show
		// whatever results the system already holds.
		mWifiAdmin.startScan();
		List<ScanResult> tmpList = mWifiAdmin.getWifiList();
		// On a null result only mWifiList is cleared, so mFreeList and mNearyList keep their
		// previous contents.
		if (tmpList == null) {
			mWifiList.clear();

		} else {
			mWifiList = tmpList;
			mNearyList.clear();
			mFreeList.clear();

			// 加密的wifi归入一般列表，其余为免费列表
			for (int i = 0; i < mWifiList.size(); i++) {
				// A network goes to mNearyList if its capabilities contain "WPA-PSK" in any case
				// or "WPA2-PSK" exactly; for example "[WPA2-PSK-CCMP][ESS]" is nearby and "[ESS]"
				// or "[WEP][ESS]" is free.
				if (mWifiList.get(i).capabilities.toUpperCase().contains(
						"WPA-PSK")
						|| mWifiList.get(i).capabilities.contains("WPA2-PSK")
						|| (mWifiList.get(i).capabilities
								.contains("WPA-PSK") && mWifiList.get(i).capabilities
								.contains("WPA2-PSK"))) {

					mNearyList.add(mWifiList.get(i));
					LogUtil.e("mNearyList", mNearyList.toString());
				} else {
					mFreeList.add(mWifiList.get(i));
					LogUtil.e("mFreeList", mFreeList.toString());
				}
			}
		}
	}

	/**
	 * Posts REFRESH_CONN every 10000 ms until isUpdate goes false. The rescan runs on the main
	 * thread through mHandler, and an interrupted sleep only logs before posting anyway. A sleep
	 * that ends after onDestroy posts nothing.
	 */
	private void refreshWifiStatusOnTime() {
		new Thread() {
			@Override
			public void run() {

				// Each pass sleeps ten seconds and then checks isUpdate again, so the loop ends
				// within about ten seconds of onDestroy.
				while (isUpdate) {

					try {
						Thread.sleep(10000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if (isUpdate) {
						mHandler.sendEmptyMessage(REFRESH_CONN);
					}
				}

			}
		}.start();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_wificonn_colse:
			finish();
			break;
		case R.id.wifistate_openwifi:// 设置wifi信号
			checkNetworkState();
			break;

		default:
			break;
		}

	}

	/**
	 * Returns true only when the Wi-Fi network info reports CONNECTED; otherwise it opens system
	 * Wi-Fi settings and returns false.
	 */
	private boolean checkNetworkState() {

		boolean flag = false;
		// 得到连接管理器对象
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
				.getState() == NetworkInfo.State.CONNECTED) {
			flag = true;
		} else {
			flag = false;
		}
		// wifi未连接时打开系统wifi设置
		if (!flag) {
			Intent intent;

			// 判断版本
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
				intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
			} else {
				intent = new Intent();
				ComponentName component = new ComponentName(
						"com.android.settings",
						"com.android.settings.WirelessSettings");
				intent.setComponent(component);
				intent.setAction(Intent.ACTION_VIEW);
			}

			startActivity(intent);
		}
		return flag;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the flag so the timer thread stops posting, and unregisters the receiver
		// registered in onCreate.
		isUpdate = false;
		unregisterReceiver(broadcastReceiver);

	}
	
	/**
	 * Opens the Wi-Fi settings screen by its explicit component and waits for a result tagged with
	 * REQ_SET_WIFI.
	 */
	private void gotoSysCloseWifi(){

		Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
		intent.setComponent(new ComponentName("com.android.settings",
                "com.android.settings.Settings$WifiSettingsActivity"));
		startActivityForResult(intent, REQ_SET_WIFI);
	
	}
	
	/**
	 * Static and holding the activity weakly, so queued messages do not keep a destroyed activity
	 * alive.
	 */
	private static class MyHandler extends Handler {
		private WeakReference<WifiConnActivity> reference;
		public MyHandler(WifiConnActivity activity){
			reference = new WeakReference<WifiConnActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			WifiConnActivity activity= reference.get();
			
			switch (msg.what) {
			case REFRESH_CONN:
				// Same reload as refreshView, followed by postInvalidate on the root layout to
				// request a redraw.
				activity.getWifiListInfo();
				activity.freeWifiAdapter.setDatas(activity.mFreeList);
				activity.freeWifiAdapter.notifyDataSetChanged();
				activity.nearyWifiAdapter.setDatas(activity.mNearyList);
				activity.nearyWifiAdapter.notifyDataSetChanged();
				activity.ll_wificonn_global.postInvalidate();
				break;

			default:
				break;
			}

			super.handleMessage(msg);
		}
	}

	/**
	 * An inner class, so it reaches the activity's status views and wifiManager directly.
	 */
	private class UpDataWifiStateBroadCast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			// Animation.RELATIVE_TO_SELF makes the icon spin about its own centre (0.5,
			// 0.5).
			RotateAnimation animation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);
			String wifiState = NetworkType.getNetworkType();
			if (wifiState != NetworkType.WIFI) {
				animation.setDuration(700);
				animation.setRepeatCount(3);

			}
			// 获取广播传送的消息
			String action = intent.getAction();		
			LogUtil.e("guangbo", action);
			
			// wifi状态发生改变
			if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)
					|| action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				// 获取此广播中的状态值，默认为-1
				int message = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
				// First the icon and text follow the current network type (Wi-Fi or mobile data),
				// then the switch below can overwrite them for Wi-Fi adapter state changes.
				if (wifiState == NetworkType.WIFI) {
					animation.cancel();
					wifistate_icon.setImageDrawable(CommonUtil.getDrawable(R.drawable.wifi_04));
					wifistate_des.setText(CommonUtil.getString(R.string.wificonn_ssid) + getSSID());
					ll_wifistate_like.setVisibility(View.VISIBLE);
					wifistate_xuanzhuan.setVisibility(View.GONE);
					ToastUtil.showToast("wifi");
				} else if (wifiState == NetworkType.MOVE) {
					animation.cancel();
					wifistate_xuanzhuan.setVisibility(View.GONE);
					wifistate_icon.setImageDrawable(CommonUtil.getDrawable(R.drawable.move_shuju));
					wifistate_des.setText(CommonUtil.getString(R.string.wifistate_move_des));
					ll_wifistate_like.setVisibility(View.GONE);
					ToastUtil.showToast("移动数据");
				}

				// 逻辑判断
				switch (message) {
				case WifiManager.WIFI_STATE_ENABLING:// 正在开启
					wifistate_xuanzhuan.setAnimation(animation);
					animation.start();
					wifistate_icon.setImageDrawable(CommonUtil.getDrawable(R.drawable.wifi));
					wifistate_des.setText("正在开启中...");
					wifistate_xuanzhuan.setVisibility(View.VISIBLE);
					ToastUtil.showToast("conning");
					break;
				case WifiManager.WIFI_STATE_DISABLED:// wifi关闭
					wifistate_icon.setImageDrawable(CommonUtil.getDrawable(R.drawable.wifi));
					wifistate_des.setText("立即开启Wifi");
					ll_wifistate_like.setVisibility(View.GONE);
					wifistate_xuanzhuan.setVisibility(View.GONE);
					ToastUtil.showToast("notNet");
					break;
				case WifiManager.WIFI_STATE_DISABLING:// 正在关闭
					wifistate_icon.setImageDrawable(CommonUtil.getDrawable(R.drawable.wifi_05));
					wifistate_des.setText(CommonUtil.getString(R.string.wifistate_notwifi_des));
					ll_wifistate_like.setVisibility(View.GONE);
					wifistate_xuanzhuan.setVisibility(View.GONE);
					ToastUtil.showToast("notNet");

					break;
				case WifiManager.WIFI_STATE_UNKNOWN:// 未知状态
					wifistate_icon.setImageDrawable(CommonUtil.getDrawable(R.drawable.wifi_05));
					wifistate_des.setText(CommonUtil.getString(R.string.wifistate_notwifi_des));
					ll_wifistate_like.setVisibility(View.GONE);
					wifistate_xuanzhuan.setVisibility(View.GONE);
					ToastUtil.showToast("notNet");
					break;
				// Wi-Fi is on but may not have a network yet, so the spinner runs and the text
				// says it is connecting, replacing any Wi-Fi SSID text set above.
				case WifiManager.WIFI_STATE_ENABLED:// 已开启，正在连接wifi
					wifistate_xuanzhuan.setAnimation(animation);
					animation.start();
					wifistate_icon.setImageDrawable(CommonUtil.getDrawable(R.drawable.wifi));
					wifistate_des.setText("正在连接WIfi");
					wifistate_xuanzhuan.setVisibility(View.VISIBLE);
					ToastUtil.showToast("conning");
					break;
				}
			}
		
			
		}

		public String getSSID() {
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			String name = wifiInfo.getSSID();
			// WifiInfo.getSSID returns UTF-8 names wrapped in double quotes, so quotes are
			// removed; for example "\"Home\"" becomes "Home".
			name = name.replace("\"", "");
			LogUtil.e("kanyikan",name);
			return name;
		}

	}
}
