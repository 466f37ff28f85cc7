/*
 * Collects feedback text and posts it to the shared server endpoint, where cln and mod pick the
 * server-side handler. The back arrow closes the screen. The send button runs sendFeedBack, which
 * checks the input before it makes the asynchronous request. The result callback either closes the
 * activity on success or leaves it open with a toast, so the user can retry.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.bean.ResisterInfo;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

/**
 * 问题反馈：输入内容后提交到服务器，空内容不提交。
 */
public class FeedBackActivity extends BaseActivity {

    /**
     * Looked up once in onCreate; sendFeedBack reads it on every tap of the send button.
     */
    private EditText ed_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ((TextView) findViewById(R.id.tv_basetitle)).setText("问题反馈");
        findViewById(R.id.tv_baseright).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_baseleft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This must be assigned before the send listener below can fire, because sendFeedBack
        // reads ed_content without a null check.
        ed_content = (EditText) findViewById(R.id.ed_content_feedback);
        findViewById(R.id.bt_send_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedBack();
            }
        });
    }

    private void sendFeedBack() {
        // Trimming means input of only spaces or newlines counts as empty and is rejected below.
        String content = ed_content.getText().toString().trim();
        if (content.length() == 0) {
            ToastUtil.showToast("反馈内容不能为空");
            return;
        }
        // The user id is turned into a string by concatenation with "", so a numeric id such as 42
        // is sent as "42".
        OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("cln", "commonServer"),
                new OkHttpClientManager.Param("mod", "feedBack"),
                new OkHttpClientManager.Param("userId", "" + ((MyApplication) getApplication()).getUserId_2()),
                new OkHttpClientManager.Param("content", content)
        }, new OkHttpClientManager.ResultCallback<ResisterInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("网络请求失败");
                Log.i("error", e.toString());
            }

            @Override
            public void onResponse(ResisterInfo response) {
                // Only code 200 counts as success. Any other code keeps the screen open and
                // appends the server message to the toast.
                if (response.getCode() == 200) {
                    ToastUtil.showToast("反馈成功");
                    finish();
                } else {
                    ToastUtil.showToast("提交失败" + response.getMessage());
                }
            }
        });
    }
}
