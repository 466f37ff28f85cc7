/*
 * Shows the current user's attention entries in a list. onCreate inflates the layout and binds the
 * views, and initView attaches the back-button listener and creates the empty list. initData then
 * posts an asynchronous request with the user id. A response carrying data appends its entries to
 * the list and sets a new adapter on the ListView, while a failure only shows a toast. Tapping the
 * back image finishes the activity.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.bean.UserAttention;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.adapter.WeChatAdapter;
import com.zenvetia.liuliangjia.utils.LogUtil;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信公众号
 */
public class WeChatActivity extends Activity implements View.OnClickListener {
    @Bind(R.id.gain_wechat_back)
    ImageView gainWechatBack;
    @Bind(R.id.lv_wechat_number)
    ListView lvWechatNumber;
    private WeChatAdapter mWeChatAdapter;
    private List<UserAttention.DataEntity> mList;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gain_wechat);
        // Binding has to come before initView, which calls a method on gainWechatBack and would
        // hit a null field otherwise.
        ButterKnife.bind(this);
        // initView must run before initData, because the response callback appends to mList, which
        // initView creates.
        initView();
        initData();
    }

    private void initView() {
        gainWechatBack.setOnClickListener(this);
        mList = new ArrayList<UserAttention.DataEntity>();
    }

    private void initData() {
        userId = ((MyApplication) getApplication()).getUserId_2();
        if (userId != null) {
            // A null id, or one of length 0 or 1, sends no request, and the list then stays
            // without an adapter.
            if (userId.length() > 1) {
                OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("cln", "commonServer"),
                        new OkHttpClientManager.Param("mod", "getUserAttention"),
                        new OkHttpClientManager.Param("userId", userId + "")

                }, new OkHttpClientManager.ResultCallback<UserAttention>() {
                    // A failure is told to the user; the screen keeps showing no entries.
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.showToast("请求失败");
                    }

                    @Override
                    public void onResponse(UserAttention response) {
                        LogUtil.e("gongzhonghao2222", response.toString());

                        // A response whose data is null changes nothing on screen.
                        if (response.getData() != null) {
                            mList.addAll(response.getData());
                            // fillData passes mList itself to the new adapter rather than a copy.
                            fillData(mList);
                        }

                    }
                });
            }
        }
    }

    private void fillData(List<UserAttention.DataEntity> list) {
        mWeChatAdapter = new WeChatAdapter(MyApplication.getMyContext(), list);
        lvWechatNumber.setAdapter(mWeChatAdapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The back image is the only view given this listener, so its id is the only case
            // handled.
            case R.id.gain_wechat_back:
                finish();
                break;
        }
    }
}
