/*
 * Shows one web page with a back button: onCreate inflates the layout, then init finds the WebView
 * and the back image, loads UrlUtil.startegyUrl and makes the activity the image's click listener.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.utils.UrlUtil;

public class StartegyActivity extends Activity implements View.OnClickListener {

    private WebView wv_startegy;
    private ImageView iv_startegy_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init, since findViewById only finds views in the inflated layout.
        setContentView(R.layout.activity_startegy);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        //get控件
        wv_startegy = (WebView) findViewById(R.id.wv_startegy);
        iv_startegy_back = (ImageView) findViewById(R.id.iv_startegy_back);
        wv_startegy.loadUrl(UrlUtil.startegyUrl);

        iv_startegy_back.setOnClickListener(this);

        new Thread(){
            @Override
            public void run() {

            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered, so every other id falls to the empty default.
        switch (v.getId()) {
            case R.id.iv_startegy_back:
                finish();
                break;
            default:
                break;
        }
    }
}
