/*
 * Builds a home screen with a two-column grid of six shortcut tiles, a paged image carousel with
 * matching dot indicators, and four counters filled from a server "homeInfo" request.
 * getSuccessView inflates the layout, registers with EventBus, runs initView and then initData,
 * and registers a broadcast receiver; onDestroy stops the carousel thread and undoes both
 * registrations. The first tile's description is held in Sign, which the server callbacks
 * overwrite before initData rebuilds the grid. A "netfragment" Refresh event triggers a sign-in
 * and a reload, and a sign-in response posts a "mefragment" Refresh. A user counts as logged in
 * when the application's user id is non-null and longer than one character.
 */
package com.zenvetia.liuliangjia.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.EventBus.Refresh;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseFragment;
import com.zenvetia.liuliangjia.bean.HomeInfo;
import com.zenvetia.liuliangjia.bean.NetIndexBean;
import com.zenvetia.liuliangjia.bean.SignInInfo;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.activity.ExChangeActivity;
import com.zenvetia.liuliangjia.ui.activity.FeedBackActivity;
import com.zenvetia.liuliangjia.ui.activity.LoginActivity;
import com.zenvetia.liuliangjia.ui.activity.MakeMoneyActivity;
import com.zenvetia.liuliangjia.ui.activity.StartegyActivity;
import com.zenvetia.liuliangjia.ui.activity.WeChatActivity;
import com.zenvetia.liuliangjia.ui.adapter.NetIndexAdapter;
import com.zenvetia.liuliangjia.ui.adapter.NetLunboAdapter;
import com.zenvetia.liuliangjia.ui.view.DividerGridItemDecoration;
import com.zenvetia.liuliangjia.utils.CommonUtil;
import com.zenvetia.liuliangjia.utils.LogUtil;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public class NetFragment extends BaseFragment implements View.OnClickListener {

    private View view;
    private RecyclerView mRecyclerView;
    private NetIndexAdapter mIndexAdapter;
    /**
     * indexIcon, indexTitle and indexDes are parallel arrays: entry i of each becomes tile i, so
     * all three must keep the same length and order.
     */
    private int[] indexIcon;
    private String[] indexTitle;
    private String[] indexDes;
    private List<NetIndexBean> mIndexList;
    private WifiManager wifiManager;
    private ImageView iv_homewifi_helper;
    private ImageView iv_home_icon;
    private WifiStateBroadCast broadcast;
    private TextView tv_homewifi_ssid;
    private TextView tv_net_wifimoney;
    private TextView tv_net_yesterday;
    private TextView tv_net_today;
    private TextView tv_net_person;
    /**
     * Text for the sign-in tile. initView sets the default, the server callbacks replace it, and
     * the grid only shows the new value after initData runs again.
     */
    private String Sign;
    private ViewPager vp_net_lunbo;
    private int[] lunboIcon;
    private LinearLayout ll_dot_layout;
    private List<View> dots;
    /**
     * Index of the dot that is currently enabled; it starts at 0 to match the dot enabled right
     * after the carousel is set up.
     */
    private int privousPosition = 0;
    private List<ImageView> mlunboList;
    /**
     * Loop flag read by the carousel thread and cleared in onDestroy.
     */
    private boolean isRunning = true;
    private int currentItem = 1000 * 3;
    private NetLunboAdapter netLunboAdapter;
    private ImageView iv_net_xiala;
    private String userId;

    private ScheduledExecutorService scheduledExecutorService;
    boolean nowAction = false;

    /**
     * On any message it receives, this jumps the pager to currentItem on the thread the Handler
     * belongs to.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            vp_net_lunbo.setCurrentItem(currentItem);
        }
    };

    @Override
    protected View getSuccessView() {
        // view must be assigned before initView, because initView looks up every widget through
        // it.
        view = View.inflate(getActivity(), R.layout.net_fragment, null);
        wifiManager = (WifiManager) MyApplication.getMyContext().getSystemService(Context.WIFI_SERVICE);
        // Paired with the unregister in onDestroy; EventBus delivers Refresh posts to
        // onEventMainThread on the main thread.
        EventBus.getDefault().register(this);
        // initView must run first: initData sets its adapter on mRecyclerView, which initView
        // creates, and reads the Sign value that initView sets.
        initView();
        initData();
        registerReceiver();
        return view;
    }

    /**
     * Each call builds a new list and a new adapter, so the tile texts reflect the current Sign.
     * It is called on creation, on every resume and from the server callbacks.
     */
    private void initData() {
        indexIcon = new int[]{R.drawable.home_qiandao, R.drawable.home_tixian,
                R.drawable.home_guanzhu, R.drawable.home_liuliang,
                R.drawable.home_book, R.drawable.home_wenti};
        // Sign is copied into the array here, so later changes to the field are not seen until the
        // next call.
        indexDes = new String[]{Sign, "100流量币=1元",
                "每个奖100流量币", "支持三大运营商",
                "新人必看", "美女客服等你哦"};
        indexTitle = new String[]{"每日签到", "余额提现",
                "关注公众号", "流量兑换",
                "赚币秘籍", "问题反馈"};
        mIndexList = new ArrayList<NetIndexBean>();
        for (int i = 0; i < indexTitle.length; i++) {
            NetIndexBean mIndexBean = new NetIndexBean(indexTitle[i], indexDes[i], indexIcon[i]);
            mIndexList.add(mIndexBean);
        }
        // The new adapter replaces the previous one, and the click listener below is attached to
        // it again on every rebuild.
        mIndexAdapter = new NetIndexAdapter(MyApplication.getMyContext(), mIndexList);

        mRecyclerView.setAdapter(mIndexAdapter);
        mIndexAdapter.setmOnItemClickListener(new NetIndexAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Positions follow the array order above: tiles 0, 2 and 3 require login, tile 1
                // only shows a toast, and tiles 4 and 5 open their screens without a login check.
                switch (pos) {
                    case 0://签到
                        // Same login test as signIn: a non-null id longer than one character.
                        if (((MyApplication) getActivity().getApplication()).getUserId_2() != null &&
                                ((MyApplication) getActivity().getApplication()).getUserId_2().length() > 1) {
                            signIn();
                        } else {
                            ToastUtil.showToast("请先登录");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                        break;
                    case 1://提现
                        ToastUtil.showToast("敬请期待...");
                        break;
                    case 2://关注公众号
                        if (((MyApplication) getActivity().getApplication()).getUserId_2() != null &&
                                ((MyApplication) getActivity().getApplication()).getUserId_2().length() > 1) {
                            startActivity(new Intent(getActivity(), WeChatActivity.class));
                        } else {
                            ToastUtil.showToast("请先登录");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                        break;
                    case 3://兑换
                        if (((MyApplication) getActivity().getApplication()).getUserId_2() != null &&
                                ((MyApplication) getActivity().getApplication()).getUserId_2().length() > 1) {
                            startActivity(new Intent(getActivity(), ExChangeActivity.class));
                        } else {
                            ToastUtil.showToast("请先登录");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        break;
                    case 4://赚币秘籍
                        startActivity(new Intent(getActivity(), StartegyActivity.class));
                        break;
                    case 5://问题反馈
                        startActivity(new Intent(getActivity(), FeedBackActivity.class));
                        break;
                }
            }
        });
    }

    private void initView() {
        Sign = "天天签到拿奖励";
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_net_container);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_net_index);
        iv_net_xiala = (ImageView) view.findViewById(R.id.iv_net_xiala);
        vp_net_lunbo = (ViewPager) view.findViewById(R.id.vp_net_lunbo);
        ll_dot_layout = (LinearLayout) view.findViewById(R.id.ll_dot_layout);

        tv_net_wifimoney = (TextView) view.findViewById(R.id.tv_net_wifimoney);
        tv_net_yesterday = (TextView) view.findViewById(R.id.tv_net_yesterday);
        tv_net_today = (TextView) view.findViewById(R.id.tv_net_today);
        tv_net_person = (TextView) view.findViewById(R.id.tv_net_person);
        // In this class only iv_net_xiala is given this fragment as its click listener.
        iv_net_xiala.setOnClickListener(this);
        // With two columns, the six tiles fill three rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(MyApplication.getMyContext(), 2));
        // Two decorations are added, one per orientation, so dividers are drawn both between rows
        // and between columns.
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity(), GridLayoutManager.VERTICAL));

        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity(), GridLayoutManager.HORIZONTAL));

        //轮播图
        lunboIcon = new int[]{R.drawable.lunbotu_1, R.drawable.lunbotu_1, R.drawable.lunbotu_1};
        mlunboList = new ArrayList<ImageView>();
        // Each image gets one dot, so there are three pages and three dots.
        for (int i = 0; i < lunboIcon.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(lunboIcon[i]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mlunboList.add(imageView);

            View dotView = new View(MyApplication.getMyContext());
            // The dots are 9 by 9 pixels, and every dot except the first gets a 10-pixel gap on
            // its left.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(9, 9);
            if (i != 0) {
                params.leftMargin = 10;
            }
            dotView.setBackgroundResource(R.drawable.selector_dot);
            dotView.setLayoutParams(params);
            // All dots start disabled; the enabled state marks the page currently shown.
            dotView.setEnabled(false);
            ll_dot_layout.addView(dotView);
        }
        netLunboAdapter = new NetLunboAdapter(mlunboList);
        vp_net_lunbo.setAdapter(netLunboAdapter);
        // The pager starts far from 0 so it can be swiped in both directions. 1073741823 equals 3
        // × 357913941, so its remainder by 3 is 0, which matches the first dot enabled on the next
        // line.
        vp_net_lunbo.setCurrentItem(1073741823);
        ll_dot_layout.getChildAt(privousPosition).setEnabled(true);
        // The listener is set after the initial jump, which is why the first dot is enabled by
        // hand above.
        vp_net_lunbo.setOnPageChangeListener(new MyPageChangeListener());
        // advance the carousel by one page every 3 seconds until the fragment is destroyed
        new Thread() {
            public void run() {
                // The loop runs while isRunning is true; onDestroy sets it to false, which ends the
                // thread after its current sleep.
                while (isRunning) {
                    // The position is captured as a final local so the Runnable can use it. The
                    // page change itself is handed to CommonUtil.runOnUiThread. For example,
                    // 1073741823 becomes 1073741824, which onPageSelected maps to dot 1.
                    final int currentItem1 = vp_net_lunbo.getCurrentItem();

                    Runnable r1 = new Runnable() {
                        @Override
                        public void run() {
                            vp_net_lunbo.setCurrentItem(currentItem1 + 1);
                        }
                    };
                    CommonUtil.runOnUiThread(r1);
                    // The first advance happens as soon as the thread starts, and each later one
                    // follows a 3000 ms sleep.
                    SystemClock.sleep(3000);
                }

            }
        }.start();
    }


    @Override
    public void onResume() {
        // The counters reload asynchronously. The grid is rebuilt right away with the current Sign
        // and rebuilt again when the homeInfo response arrives.
        requestData();
        initData();
        super.onResume();
    }

    @Override
    protected Object requestData() {
        // The userId field is overwritten on every call and shared with signIn.
        userId = ((MyApplication) getActivity().getApplication()).getUserId_2();
        if (userId != null && userId.length() > 1) {
            // Posts the cln, mod and userId parameters to UrlUtil.mainUrl; the response is parsed
            // as HomeInfo.
            OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{
                            new OkHttpClientManager.Param("cln", "userServer"),
                            new OkHttpClientManager.Param("mod", "homeInfo"),
                            new OkHttpClientManager.Param("userId", userId + "")},
                    new OkHttpClientManager.ResultCallback<HomeInfo>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // A failed request is only logged, so the counters keep whatever text
                            // they already had.
                            LogUtil.e("shifoqiandao", e.toString());
                        }

                        @Override
                        public void onResponse(HomeInfo response) {
                            // Only code 200 updates the screen; any other code shows a failure
                            // toast.
                            if (response.getCode() == 200) {
                                LogUtil.e("shifoqiandao", response.toString());
                                HomeInfo.DataEntity data = response.getData();
                                tv_net_wifimoney.setText(data.getFlowgoldbalance() + "");
                                tv_net_yesterday.setText(data.getYestodayFlowgoldCount() + "");
                                tv_net_today.setText(data.getTodayFlowgoldCount() + "");
                                tv_net_person.setText(data.getYestodayApprentice() + "");
                                // An isResign value of 0 restores the default tile text; any other
                                // value shows the signed-in text.
                                int isresign = data.getIsResign();
                                if (isresign == 0) {
                                    Sign = "天天签到拿奖励";
                                } else Sign = "已签到";
                                initData();
                            } else {
                                ToastUtil.showToast("获取信息失败");
                            }
                        }
                    }
            );
        } else {
            // When no user is logged in, all four counters show 0 and no request is sent.
            tv_net_wifimoney.setText("0");
            tv_net_yesterday.setText("0");
            tv_net_today.setText("0");
            tv_net_person.setText("0");
        }
        return "hahah";
    }

    @Override
    public void onClick(View v) {
        // ll_net_container and iv_net_xiala fall through to the same case, which opens the wifi
        // connection screen.
        switch (v.getId()) {
            case R.id.iv_homewifi_helper:
                startActivity(new Intent(getActivity(), MakeMoneyActivity.class));
                break;
            case R.id.ll_net_container:
            case R.id.iv_net_xiala:
                Intent intent = new Intent();
                // The activity is addressed by its class name as a string; the transition uses
                // dialog_enter for entering and 0, meaning no animation, for exiting.
                intent.setClassName(getActivity(), "com.zenvetia.liuliangjia.ui.activity.WifiConnActivity2");
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.dialog_enter, 0);
                break;
        }
    }

    private void registerReceiver() {
        // The receiver matches both wifi on/off state changes and general connectivity changes.
        IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        broadcast = new WifiStateBroadCast();
        getActivity().registerReceiver(broadcast, filter);
    }

    @Override
    public void onDestroy() {
        // The carousel thread sees this on its next check and exits after its current sleep.
        isRunning = false;
        // These must pair with the registrations in getSuccessView; unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(broadcast);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * onReceive does nothing with these broadcasts. getSSID reads the current connection from
     * wifiManager and strips the double quotes Android puts around a UTF-8 SSID, so "Home" in
     * quotes becomes Home.
     */
    private class WifiStateBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }

        public String getSSID() {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String ssid = wifiInfo.getSSID().replace("\"", "");// 去掉这里的""
            return ssid;
        }
    }

    /**
     * 签到
     */
    public void signIn() {
        userId = ((MyApplication) getActivity().getApplication()).getUserId_2();
        // When no user is logged in, nothing is sent and no feedback is given; the grid click
        // handler checks login before calling this.
        if (userId != null && userId.length() > 1) {
            OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{
                            new OkHttpClientManager.Param("cln", "userServer"),
                            new OkHttpClientManager.Param("mod", "userCheckIn"),
                            new OkHttpClientManager.Param("userId", userId + "")},
                    new OkHttpClientManager.ResultCallback<SignInInfo>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtil.showToast("请求失败");
                        }

                        @Override
                        public void onResponse(SignInInfo response) {
                            LogUtil.e("qiandao", response.toString());
                            // Code 200 counts as a new sign-in and also reloads the counters. Any
                            // other code is treated as already signed today. Both branches set the
                            // signed-in text.
                            if (response.getCode() == 200) {
                                Sign = "已签到";
                                requestData();
                                ToastUtil.showToast("签到成功");
                            } else {
                                Sign = "已签到";
                                ToastUtil.showToast("今天已签过到");
                            }
                            // Posted after any server response, but not on a request error, so a
                            // subscriber for the "mefragment" tag can reload.
                            EventBus.getDefault().post(new Refresh("mefragment"));
                            // Rebuilds the grid at once with the new Sign; on success the
                            // requestData callback rebuilds it once more.
                            initData();
                        }
                    }
            );
        }
    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // The raw position is reduced modulo the image count (3), so page 1073741824 maps to
            // dot 1.
            position %= mlunboList.size();
            //把当前点变色
            ll_dot_layout.getChildAt(privousPosition).setEnabled(false);
            ll_dot_layout.getChildAt(position).setEnabled(true);
            privousPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    }

    /**
     * EventBus calls this on the main thread for each Refresh post. Only the "netfragment" tag
     * acts, and it starts a sign-in request and a homeInfo request that run in parallel.
     */
    public void onEventMainThread(Refresh event) {
        if (event.getMsg().equals("netfragment")) {
            signIn();
            requestData();
        }
    }
}
