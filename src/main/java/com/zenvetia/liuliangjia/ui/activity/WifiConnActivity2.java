/*
 * Shows a full-width, top-anchored, transparent dialog-style screen that scans nearby Wi-Fi,
 * splits the results into open ("free") and PSK-secured ("nearby") lists, and connects to the
 * network the user taps through LinkWifi. onCreate must run initData before initView, because the
 * first scan fills the lists and creates the LinkWifi that the view code uses. A registered
 * broadcast receiver turns Wi-Fi and connectivity changes into status icons and text. A background
 * thread posts REFRESH_CONN every 10 s so MyHandler can rescan, and it stops once onDestroy clears
 * the shared isUpdate flag. When one hard-coded SSID connects, interNet asks the server for
 * access, and interNetData stores the driver id and identifying value that like() later sends.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.app.Activity;
import android.app.Dialog;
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
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.bean.LoginNet;
import com.zenvetia.liuliangjia.bean.TopLike;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.adapter.WifiAdapter;
import com.zenvetia.liuliangjia.ui.part.WifiStatePart;
import com.zenvetia.liuliangjia.ui.view.WifiListView;
import com.zenvetia.liuliangjia.utils.CommonUtil;
import com.zenvetia.liuliangjia.utils.JsonUtil;
import com.zenvetia.liuliangjia.utils.LinkWifi;
import com.zenvetia.liuliangjia.utils.LogUtil;
import com.zenvetia.liuliangjia.utils.LoginHttpUtils;
import com.zenvetia.liuliangjia.utils.NetworkType;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;
import com.zenvetia.liuliangjia.utils.WifiAdmin;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WifiConnActivity2 extends Activity implements View.OnClickListener{
    private LinearLayout ll_wificonn_global;
    private TextView tv_wificonn_des;
    private WifiManager wifiManager;
    public WifiAdmin mWifiAdmin;
    private WifiListView lv_wificonn_nearywifi;
    private List<ScanResult> mFreeList;
    private List<ScanResult> mNearyList;
    private List<ScanResult> newWifList;
    /**
     * Static, so each new instance's initView replaces the part created by the previous one.
     */
    private static WifiStatePart wifiStatePart;
    /**
     * Request code passed to startActivityForResult when gotoSysCloseWifi opens the system Wi-Fi
     * settings.
     */
    private static final int REQ_SET_WIFI = 200;
    /**
     * Message code sent by the 10 s refresh thread and handled by MyHandler to rescan and redraw
     * the list.
     */
    private static final int REFRESH_CONN = 100;
    private ImageView wifistate_icon;
    private ImageView wifistate_xuanzhuan;
    private TextView wifistate_des;
    private ImageView iv_wificonn_dianzan;
    private ImageView wifistate_bangzhu;
    private LinearLayout wifistate_openwifi;
    private UpDataWifiStateBroadCast broadcastReceiver;
    private IntentFilter filter;
    /**
     * Reassigned each time a password dialog is built, so the dialog listeners always read the
     * most recent dialog's field.
     */
    private EditText dialog_et_pwd;
    /**
     * Kept on the activity rather than on each dialog, so its value carries over from one password
     * dialog to the next.
     */
    private boolean isHidden = true;
    private ScanResult scanResult;
    private WifiAdapter wifiAdapter;
    private LinearLayout ll_wifistate_like;
    private ConnectivityManager cm;
    private String username;
    private String userId;
    /**
     * Set true only when the access reply's login field is not "true", and reset to false on a
     * Wi-Fi CONNECTED broadcast or a successful reply; it gates the retry in onClick and the like
     * request.
     */
    private boolean isWifiConn = false;
    private LinearLayout ll_wificonn_yin;
    /**
     * Built while the activity is constructed on the main thread, so the no-arg Handler binds to
     * the main looper and handleMessage can touch views.
     */
    private Handler mHandler = new MyHandler(this);
    private LinkWifi linkWifi;
    /**
     * Volatile so the refresh thread sees the false written by onDestroy on the main thread.
     */
    protected volatile boolean isUpdate = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_wifi_conn);

        //设置Dialog弹出位置
        getWindow().setGravity(Gravity.TOP);
        WindowManager m = getWindow().getWindowManager();
        //设置Dialog弹出动画
        getWindow().setWindowAnimations(R.style.dialog_animation);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //窗体完全透明
        Display d = m.getDefaultDisplay();
        //获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Only the width is forced to the display width; the height keeps whatever the layout and
        // theme give.
        p.width = d.getWidth();
        //设置dialog的宽度为当前手机屏幕的宽度
        getWindow().setAttributes(p);

        // initData first: it scans and creates linkWifi and the lists, which initView reads for
        // the title count and the adapter.
        initData();
        initView();
        registerReceiver();
        refreshView();
        //定时刷新整个界面
        refreshWifiStatusOnTime();
    }
    private void registerReceiver() {
        filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        broadcastReceiver = new UpDataWifiStateBroadCast();
        registerReceiver(broadcastReceiver, filter);
    }
    /*
* ssid出现“ssid”的现象解决
*/
    public String getSSID() {
        // WifiInfo.getSSID wraps a readable name in double quotes, so "\"Home\"" becomes Home
        // after the replace.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID();
        if (ssid != null) {
            return wifiInfo.getSSID().replace("\"", "");
        } else {
            return null;
        }
    }
    private void initView() {
        ll_wificonn_global = (LinearLayout) findViewById(R.id.ll_wificonn_global);
        tv_wificonn_des = (TextView) findViewById(R.id.tv_wificonn_des);
        // The count comes from the scan that initData already ran, for example "3个免费WiFi" for
        // three open networks.
        tv_wificonn_des.setText(mFreeList.size() + "个免费WiFi");
        ImageView iv_wificonn_colse = (ImageView) findViewById(R.id.iv_wificonn_colse);
        iv_wificonn_colse.setOnClickListener(this);

        LinearLayout ll_part_container = (LinearLayout) findViewById(R.id.ll_part_container);
        // The status widgets below are looked up inside this part's own view and only then added
        // to the container.
        wifiStatePart = new WifiStatePart(MyApplication.getMyContext());
        View wifiState = wifiStatePart.getView();
        wifistate_icon = (ImageView) wifiState.findViewById(R.id.wifistate_icon);
        wifistate_xuanzhuan = (ImageView) wifiState.findViewById(R.id.wifistate_xuanzhuan);
        wifistate_des = (TextView) wifiState.findViewById(R.id.wifistate_des);
        ll_wifistate_like = (LinearLayout) wifiState.findViewById(R.id.ll_wifistate_like);
        wifistate_openwifi = (LinearLayout) wifiState.findViewById(R.id.wifistate_openwifi);
        iv_wificonn_dianzan = (ImageView) wifiState.findViewById(R.id.iv_wificonn_dianzan);
        wifistate_bangzhu = (ImageView) wifiState.findViewById(R.id.wifistate_bangzhu);
        wifistate_bangzhu.setOnClickListener(this);
        wifistate_openwifi.setOnClickListener(this);
        iv_wificonn_dianzan.setOnClickListener(this);
        ll_part_container.addView(wifiState);
        lv_wificonn_nearywifi = (WifiListView) findViewById(R.id.lv_wificonn_nearywifi);
        // The adapter gets the same list objects that getWifiListInfo clears and refills in place,
        // so later setDatas calls pass unchanged references.
        wifiAdapter = new WifiAdapter(this,mFreeList,mNearyList);
        lv_wificonn_nearywifi.setAdapter(wifiAdapter);
        lv_wificonn_nearywifi.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if(mFreeList != null && mNearyList != null) {
                    if (firstVisibleItem >= mFreeList.size() + 2) {
                        tv_wificonn_des.setText("附近WiFi");
                    } else {
                        tv_wificonn_des.setText(mFreeList.size() + "个免费WiFi");
                    }
                }
            }
        });
        lv_wificonn_nearywifi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int rawPosition, long id) {
                // The raw position is shifted down by one, and positions 0 and free count + 1 are
                // skipped as non-network rows. With 3 free networks, raw rows 1 and 5 are ignored
                // and raw rows 2 to 4 map to adapter items 1 to 3.
                int position=rawPosition-1;
                if(position!=0&&position!=(mFreeList.size()+1)){
                    LogUtil.e("itemnet",""+position);
                    scanResult=wifiAdapter.getItem(position);
                    // A null item from the adapter is silently ignored.
                    if(scanResult!=null){
                        String desc = ""; // 加密类型
                        String descOri = scanResult.capabilities;
                        if (descOri.toUpperCase().contains("WPA-PSK")) {
                            desc = "WPA";
                        }
                        if (descOri.toUpperCase().contains("WPA2-PSK")) {
                            desc = "WPA2";
                        }
                        if (descOri.toUpperCase().contains("WPA-PSK") && descOri.toUpperCase().contains("WPA2-PSK")) {
                            desc = "WPA/WPA2";
                        }

                        if(desc.equals("")){
                            configWifiRelay(scanResult);
                        }else{
                            configWifiRelay(scanResult);
                        }
                    }
                }
            }
        });
    }

    /**
     * Has three paths. A network with a saved configuration is reused: tapping the currently
     * connected one disconnects it, any other is raised in priority and connected. An unsaved
     * secured network opens a password dialog. An unsaved open network connects at once with an
     * empty password.
     */
    private void configWifiRelay(final ScanResult wifiinfo) {
        if(linkWifi.IsExsits(wifiinfo.SSID)!=null){
            //免费测试使用
            if(wifiinfo.SSID.equals("30mifi_HongXun_2")){
                ToastUtil.showToast("一键上网测试");
                wifiInterNet(wifiinfo);
            }else{
                int netID = linkWifi.IsExsits(wifiinfo.SSID).networkId;
                if(wifiManager.getConnectionInfo().getNetworkId()==netID){
                }
                // A tap on the network the device is already joined to acts as a disconnect
                // toggle.
                if(((wifiManager.getConnectionInfo()).getNetworkId())==netID){
                    wifiManager.disconnect();
                }else{
                    WifiConfiguration config = linkWifi.IsExsits(wifiinfo.SSID);
                    // The saved configuration is passed to LinkWifi.setMaxPriority before
                    // connecting by its network id.
                    linkWifi.setMaxPriority(config);
                    linkWifi.ConnectToNetID(config.networkId);
                }
            }
        }else{
            String capabilities = "";
            // WPA2-PSK is tested first, so a network advertising both
            // "[WPA-PSK-CCMP][WPA2-PSK-CCMP]" maps to psk2. The value only decides whether a
            // password dialog is shown.
            if (wifiinfo.capabilities.contains("WPA2-PSK")) {
                capabilities = "psk2";
            } else if (wifiinfo.capabilities.contains("WPA-PSK")) {
                capabilities = "psk";
            } else if (wifiinfo.capabilities.contains("WPA-EAP")) {
                capabilities = "eap";
            } else if (wifiinfo.capabilities.contains("WEP")) {
                capabilities = "wep";
            } else {
                capabilities = "";
            }

            if(!capabilities.equals("")) {
                // A new dialog is built on every tap, and its listeners capture this dialog and
                // the tapped ScanResult through final variables.
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.wificonn_dialog_input);

                TextView dialog_wificonn_ssid = (TextView) dialog.findViewById(R.id.dialog_wificonn_inssid);
                TextView dialog_bt_queding = (TextView) dialog.findViewById(R.id.dialog_bt_inqueding);
                TextView dialog_bt_quxiao = (TextView) dialog.findViewById(R.id.dialog_bt_inquxiao);
                ImageView dialog_iv_look = (ImageView) dialog.findViewById(R.id.dialog_iv_look);
                dialog_et_pwd = (EditText) dialog.findViewById(R.id.dialog_et_inpwd);

                dialog_wificonn_ssid.setText(wifiinfo.SSID);
                // The window attributes are changed after show(), together with zero decor
                // padding, so the dialog spans the full screen width.
                dialog.show();

                Window win = dialog.getWindow();
                win.getDecorView().setPadding(0,0,0,0);
                WindowManager.LayoutParams lp = win.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                win.setAttributes(lp);
                dialog_iv_look.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches between plain and masked text on each tap of the eye icon.
                        if(isHidden){
                            dialog_et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        }else{
                            dialog_et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        isHidden=!isHidden;
                        dialog_et_pwd.postInvalidate();//刷新光标
                        // Moves the cursor to the end of the text after the transformation method
                        // changes.
                        CharSequence text = dialog_et_pwd.getText();
                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable)text;
                            Selection.setSelection(spanText, text.length());
                        }
                    }
                });
                dialog_bt_queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String wifipwd = dialog_et_pwd.getText().toString();
                        // An empty password is rejected with a toast; one character or more is
                        // accepted and passed on unchanged.
                        if(wifipwd.length()>=1){
                            // CreateWifiInfo2 builds a configuration from the scan result and
                            // password and returns the network id that ConnectToNetID joins; the
                            // dialog closes only on this path.
                            int netID = linkWifi.CreateWifiInfo2(wifiinfo, wifipwd);
                            linkWifi.ConnectToNetID(netID);
                            dialog.dismiss();
                        }else{
                            ToastUtil.showToast("请输入连接密码");
                        }
                    }
                });
                dialog_bt_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }else{
                // An open network with no saved configuration: the hard-coded SSID needs a
                // logged-in user, and any other connects directly.
                if(wifiinfo.SSID.equals("30mifi_HongXun_2")){
                    wifiInterNet(wifiinfo);
                }else{
                    int netID = linkWifi.CreateWifiInfo2(wifiinfo,"");
                    linkWifi.ConnectToNetID(netID);
                }
            }
        }
    }
    private void wifiInterNet(ScanResult wifiResult){
        userId = ((MyApplication) getApplication()).getUserId_2();
        // The user id must be non-null and longer than one character, so a one-character id such
        // as "7" gets the login toast instead.
        if(userId!=null&&userId.length()>1){
            int netID = linkWifi.CreateWifiInfo2(wifiResult, "");
            linkWifi.ConnectToNetID(netID);
        }else{
            ToastUtil.showToast("请先登录");
        }
    }

    /**
     * Reads the user id and phone on the calling thread, then runs the blocking access request on
     * a new thread and hands the reply to interNetData on the UI thread.
     */
    private void interNet(){
        userId = ((MyApplication) getApplication()).getUserId_2();
        username = ((MyApplication) getApplication()).getUserPhone();
        new Thread() {
            @Override
            public void run() {
                final String result = LoginHttpUtils.getAccessAuthority(username, userId);
                CommonUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        interNetData(result);
                    }
                });
                LogUtil.e("eeeeee", result);
            }
        }.start();
    }

    /**
     * 上网的数据解析
     */
    public void interNetData(String result){
        // Does nothing when the JSON cannot be parsed into LoginNet.
        final LoginNet dataEntity = JsonUtil.parseJsonToBean(result, LoginNet.class);
        if (dataEntity != null) {
            String driver = dataEntity.getData().getDriverId() + "";
            String login = dataEntity.getData().getLogin();
            String identifying = dataEntity.getData().getIdentifying();
            // The driver id and identifying value are stored on the application object; like()
            // later sends them as driverId and apMac.
            if (driver != null) {
                ((MyApplication) getApplication()).setDriverId(dataEntity.getData().getDriverId() + "");
            }
            if (identifying != null) {
                ((MyApplication) getApplication()).setIdentifying(dataEntity.getData().getIdentifying());
            }
            // A login value of "true" shows the connected state and clears isWifiConn. Any other
            // value shows the failure state and sets isWifiConn, so a tap on the status area
            // retries interNet.
            if (login.equals("true")) {
                ToastUtil.showToast("连接成功");
                ll_wifistate_like.setVisibility(View.VISIBLE);
                wifistate_xuanzhuan.clearAnimation();
                wifistate_xuanzhuan.setVisibility(View.GONE);
                wifistate_icon.setImageDrawable(CommonUtil.getDrawable(R.drawable.wifi_04));
                wifistate_des.setText(CommonUtil.getString(R.string.wificonn_ssid) + getSSID());
                isWifiConn = false;
            } else {
                ToastUtil.showToast("连接失败");
                CommonUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        wifistate_xuanzhuan.clearAnimation();
                        ll_wifistate_like.setVisibility(View.GONE);
                        wifistate_xuanzhuan.setVisibility(View.GONE);
                        wifistate_icon.setImageDrawable(CommonUtil.getDrawable(R.drawable.wifi_06));
                        wifistate_des.setText("连接失败,重新连接");
                    }
                });
                isWifiConn = true;
            }
        }
    }
    private void initData() {
        // Creates the WifiAdmin, the system managers, the empty lists and linkWifi before the
        // first scan fills the lists.
        mWifiAdmin = new WifiAdmin(MyApplication.getMyContext());
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        cm = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        mFreeList = new ArrayList<>();
        mNearyList = new ArrayList<>();
        linkWifi = new LinkWifi(this);
        getWifiListInfo();
    }

    /**
     * 刷新整个界面
     */
    private void refreshView() {
        // Rescans and points the adapter at the refilled lists; MyHandler repeats the same steps
        // on each timer tick.
        getWifiListInfo();
        wifiAdapter.setDatas(mFreeList,mNearyList);
        wifiAdapter.notifyDataSetChanged();
    }

    /*
      * 获取Wifilist 数据后进行一些小处理（把私有和免费的分割开）
      */
    private void getWifiListInfo() {
        // Requests a new scan and then reads the scan results that WifiAdmin returns.
        mWifiAdmin.startScan();
        List<ScanResult> tmpList = mWifiAdmin.getWifiList();
        newWifList = new ArrayList<ScanResult>();
        if (tmpList != null) {
            // 去掉重复的ssid 保留信号强度高的信息
            for (int i = 0; i < tmpList.size(); i++) {
                boolean isAdd = true;
                for (int j = 0; j < newWifList.size(); j++) {
                    if (newWifList.get(j).SSID.equals(tmpList.get(i).SSID)) { // 找到相同的ssid
                        // 只保存信号强度较强的那个信息
                        isAdd = false; // 找到相同SSID 就不再添加到集合
                        if (newWifList.get(j).level < tmpList.get(i).level) { // 后面遇到信号强度较强的
                            newWifList.remove(j);
                            newWifList.add(tmpList.get(i));
                            break;
                        }
                    }
                }
                if (isAdd)
                    newWifList.add(tmpList.get(i));
            }
        }

        if(newWifList==null){
            newWifList.clear();
        }else {
            // Both lists are cleared and refilled in place, because the adapter and the title
            // count read these same objects.
            mNearyList.clear();
            mFreeList.clear();
            for (int i = 0; i < newWifList.size(); i++) {
                // The network the device is currently connected to is left out of both lists. For
                // any other network, capabilities containing WPA-PSK or WPA2-PSK go to the nearby
                // list, and everything else goes to the free list. For example
                // "[WPA2-PSK-CCMP][ESS]" goes to nearby, while "[ESS]" or a WEP entry goes to
                // free.
                boolean conn = isConn(newWifList.get(i).SSID);
                // 添加到私有(加密的wifi)
                if ((newWifList.get(i).capabilities.toUpperCase().contains("WPA-PSK") && !conn) ||
                        (newWifList.get(i).capabilities.contains("WPA2-PSK") && !conn) ||
                        ((newWifList.get(i).capabilities.contains("WPA-PSK")&& (newWifList.get(i).capabilities.contains("WPA2-PSK"))) && !conn)) {
                    mNearyList.add(newWifList.get(i));
                }else if (!conn) {
                    mFreeList.add(newWifList.get(i));
                    }
                }
            }
    }
    //判断当前连接的Wifi是否为该ssid
    public boolean isConn(String ssid){
        // Returns false unless the Wi-Fi NetworkInfo is CONNECTED. Otherwise it wraps the name in
        // quotes and checks whether it ends with the current SSID, so Home becomes "\"Home\"" and
        // matches "\"Home\"".
        boolean result=false;
        NetworkInfo ni=cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State state=ni.getState();
        if (NetworkInfo.State.CONNECTED==state){
            WifiInfo wifiInfo=wifiManager.getConnectionInfo();
            String currentSsid=wifiInfo.getSSID();
            String quotedSsid="\""+ssid+"\"";
            if(quotedSsid.endsWith(currentSsid)){
                result=true;
            }else {
                result=false;
            }
        }
        return result;
    }

    private class MyHandler extends Handler {
        /**
         * Holds the activity only through a weak reference for each message.
         */
        private WeakReference<WifiConnActivity2> reference;
        public MyHandler(WifiConnActivity2 activity) {
            // 该弱引用中保存了当前要处理消息的Activity的实例
            reference = new WeakReference<WifiConnActivity2>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            WifiConnActivity2 activity = reference.get();
            switch (msg.what) {
                case REFRESH_CONN:
                    // Same rescan and adapter refresh as refreshView, then asks the root layout to
                    // redraw.
                    activity.getWifiListInfo();
                    activity.wifiAdapter.setDatas(activity.mFreeList,activity.mNearyList);
                    activity.wifiAdapter.notifyDataSetChanged();
                    activity.ll_wificonn_global.postInvalidate();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }
    //动态更新Wifi状态的广播接收者
    private class UpDataWifiStateBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // Spins the loading icon around its own centre. The 500 ms endlessly repeating spin is
            // only set up when NetworkType does not report WIFI.
            final RotateAnimation animation = new RotateAnimation(0f,359f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF,0.5f);
            String wifiState = NetworkType.getNetworkType();
            if(wifiState != NetworkType.WIFI){
                animation.setDuration(500);
                animation.setRepeatCount(Integer.MAX_VALUE);
            }
            String action = intent.getAction();
            LogUtil.e("guangbo",action);
            if(action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)||(action.equals(ConnectivityManager.CONNECTIVITY_ACTION))||(action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION))){
                // EXTRA_WIFI_STATE is only carried by WIFI_STATE_CHANGED_ACTION; for the other two
                // actions it reads -1, and the switch below falls through to default.
                int message =intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,-1);
                if(intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)){
                    // Network-state broadcasts carry a NetworkInfo whose CONNECTING, CONNECTED or
                    // DISCONNECTED state picks the icon, text and spinner.
                    NetworkInfo info=intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if (info.getState().equals(NetworkInfo.State.CONNECTING)) {
                        wifistate_xuanzhuan.setAnimation(animation);
                        animation.start();
                        wifistate_icon.setImageDrawable(CommonUtil.getDrawable(R.drawable.wifi));
                        wifistate_des.setText("正在连接" + getSSID());
                        wifistate_xuanzhuan.setVisibility(View.VISIBLE);
                    } else if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                        wifistate_xuanzhuan.clearAnimation();
                        wifistate_xuanzhuan.setVisibility(View.GONE);
                        ll_wifistate_like.setVisibility(View.VISIBLE);
                        wifistate_icon.setImageDrawable(CommonUtil.getDrawable(R.drawable.wifi_04));
                        wifistate_des.setText(CommonUtil.getString(R.string.wificonn_ssid) + getSSID());
                        isWifiConn = false;
                        // Connecting to the hard-coded SSID starts the server access request,
                        // whose reply then confirms or rejects the connection in interNetData.
                        if(getSSID().equals("30mifi_HongXun_2")){
                            interNet();
                            LogUtil.e("eeeeee","开始请求");
                        }
                    } else if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                        wifistate_xuanzhuan.clearAnimation();
                        ll_wifistate_like.setVisibility(View.GONE);
                        wifistate_xuanzhuan.setVisibility(View.GONE);
                        wifistate_icon.setImageDrawable(CommonUtil.getDrawable(R.drawable.wifi_05));
                        wifistate_des.setText(CommonUtil.getString(R.string.wifistate_notwifi_des));
                    }
                }
                // Runs after the network-state branch, so mobile data overrides whatever that
                // branch just showed.
                if(wifiState == NetworkType.MOVE){
                    wifistate_xuanzhuan.clearAnimation();
                    wifistate_xuanzhuan.setVisibility(View.GONE);
                    wifistate_icon.setImageDrawable(CommonUtil.getDrawable(R.drawable.move_shuju));
                    wifistate_des.setText(CommonUtil.getString(R.string.wifistate_move_des));
                    ll_wifistate_like.setVisibility(View.GONE);
                }
                switch (message){
                    // Disabling shows the no-Wi-Fi text; disabled instead invites the user to turn
                    // Wi-Fi on.
                    case WifiManager.WIFI_STATE_DISABLING:
                        wifistate_icon.setImageDrawable(CommonUtil.getDrawable(R.drawable.wifi_05));
                        wifistate_des.setText(CommonUtil.getString(R.string.wifistate_notwifi_des));
                        ll_wifistate_like.setVisibility(View.GONE);
                        wifistate_xuanzhuan.setVisibility(View.GONE);
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:
                        wifistate_icon.setImageDrawable(CommonUtil.getDrawable(R.drawable.wifi));
                        wifistate_des.setText("立即开启Wifi");
                        ll_wifistate_like.setVisibility(View.GONE);
                        wifistate_xuanzhuan.setVisibility(View.GONE);
                        break;
                    // Enabling and enabled both show the spinner and differ only in their text.
                    case WifiManager.WIFI_STATE_ENABLING:
                        wifistate_xuanzhuan.setAnimation(animation);
                        animation.start();
                        wifistate_icon.setImageDrawable(CommonUtil.getDrawable(R.drawable.wifi));
                        wifistate_des.setText("正在开启中...");
                        wifistate_xuanzhuan.setVisibility(View.VISIBLE);
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        wifistate_xuanzhuan.setAnimation(animation);
                        animation.start();
                        wifistate_icon.setImageDrawable(CommonUtil.getDrawable(R.drawable.wifi));
                        wifistate_des.setText("正在连接WIfi");
                        wifistate_xuanzhuan.setVisibility(View.VISIBLE);
                        break;
                    case WifiManager.WIFI_STATE_UNKNOWN:
                        wifistate_icon.setImageDrawable(CommonUtil.getDrawable(R.drawable.wifi_05));
                        wifistate_des.setText(CommonUtil.getString(R.string.wifistate_notwifi_des));
                        ll_wifistate_like.setVisibility(View.GONE);
                        wifistate_xuanzhuan.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 每10s刷新一次Wifi 状态
     */
    private void refreshWifiStatusOnTime() {
        // Sleeps 10 s, then checks isUpdate again before posting, so a sleep that ends after
        // onDestroy posts nothing. The thread exits at most one sleep after the flag is cleared.
        new Thread() {
            public void run() {
                while (isUpdate) {
                    try {
                        sleep(10000); // 休眠10s 后刷新一次
                    }catch (InterruptedException e) {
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
        switch (v.getId()){
            case R.id.iv_wificonn_colse:
                finish();
                break;
            case R.id.wifistate_openwifi:
                // checkNetworkState opens the system Wi-Fi settings when Wi-Fi is not connected,
                // and its return value is ignored here. The retry spinner and interNet run only
                // after a failed access reply set isWifiConn.
                checkNetworkState();
                if(isWifiConn){
                    RotateAnimation animationwifi = new RotateAnimation(0f,359f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                    animationwifi.setDuration(500);
                    animationwifi.setRepeatCount(Integer.MAX_VALUE);
                    wifistate_xuanzhuan.setAnimation(animationwifi);
                    animationwifi.start();
                    wifistate_icon.setImageDrawable(CommonUtil.getDrawable(R.drawable.wifi));
                    wifistate_des.setText("正在连接"+getSSID());
                    wifistate_xuanzhuan.setVisibility(View.VISIBLE);
                    interNet();
                }
                break;
            case R.id.wifistate_bangzhu:
                startActivity(new Intent(this,MakeMoneyActivity.class));
                break;
            case R.id.iv_wificonn_dianzan:
                like();
                break;
        }
    }
    /*
	 * 检查网络状态
	 */
    private boolean checkNetworkState() {
        // Returns true only when the Wi-Fi NetworkInfo is CONNECTED; otherwise it also opens the
        // Wi-Fi settings screen.
        boolean flag = false;
        //得到网络连接信息
        ConnectivityManager manager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        //去进行判断网络是否连接
        if (manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
            flag = true;
        }

        if (!flag) {
            Intent intent;
            // Above API 10 the public ACTION_WIFI_SETTINGS intent is used; older versions target
            // the settings app's WirelessSettings component explicitly.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 ){
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            }else{
                intent = new Intent();
                ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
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
        // Clearing the flag ends the refresh loop, and the receiver registered in onCreate is
        // unregistered here.
        isUpdate=false;
        unregisterReceiver(broadcastReceiver);
    }

    /*
* 跳到系统wifi开关界面
*/
    private void gotoSysCloseWifi() {
        // Targets the settings app's Wi-Fi activity explicitly and expects a result under
        // REQ_SET_WIFI.
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        ComponentName component = new ComponentName("com.android.settings",
                "com.android.settings.Settings$WifiSettingsActivity");
        intent.setComponent(component);
        startActivityForResult(intent, REQ_SET_WIFI);
    }

    @Override
    public void finish(){
        super.finish();
        // Applies the exit animation right after super.finish, so the close button and the back
        // action animate the same way.
        this.overridePendingTransition(R.anim.dialog_exit, 0);
    }
    /*
	 * 点赞
	 */
    private void like() {
        // Needs a logged-in user and a non-empty driver id stored by interNetData. When isWifiConn
        // is true it sends nothing and shows no message.
        String userId = ((MyApplication) getApplication()).getUserId_2();
        if (userId != null) {
            String driverId = ((MyApplication) getApplication()).getDriverId();
            String identifying = ((MyApplication) getApplication()).getIdentifying();
            if (driverId != null && driverId.length() > 0) {
                if (!isWifiConn) {
                    // Posts to the main URL with the userServer/top parameters plus user,
                    // identifying and driver ids. A code of 200 shows success, any other code
                    // shows the server's message, and errors are ignored.
                    OkHttpClientManager.postAsyn(UrlUtil.mainUrl,
                            new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("cln", "userServer"),
                                    new OkHttpClientManager.Param("mod", "top"),
                                    new OkHttpClientManager.Param("userId", "" + userId),
                                    new OkHttpClientManager.Param("apMac",identifying),
                                    new OkHttpClientManager.Param("driverId", "" + driverId)

                            }, new OkHttpClientManager.ResultCallback<TopLike>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                }

                                @Override
                                public void onResponse(TopLike response) {
                                    if (response.getCode() == 200) {
                                        ToastUtil.showToast("点赞成功");
                                    } else {
                                        ToastUtil.showToast(response.getMessage());
                                    }
                                }
                            });
                }
            } else {
                ToastUtil.showToast("请先连接30mifi");
            }
        } else {
            ToastUtil.showToast("请先登录");
        }
    }
}
