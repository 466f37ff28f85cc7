/*
 * Test screen whose buttons open three activities: traffic search, exchange center and Wi-Fi
 * connection. The back arrow closes it. A single onClick handles every registered view through a
 * switch on the view id, so each new button needs both a listener in onCreate and a case in the
 * switch.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;

/**
 * 测试入口：打开其他地方还没有入口的界面。
 */
public class TestActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ((TextView) findViewById(R.id.tv_basetitle)).setText("测试");
        findViewById(R.id.tv_baseright).setVisibility(View.GONE);
        findViewById(R.id.iv_baseleft).setOnClickListener(this);
        findViewById(R.id.bt_searchtraffic_test).setOnClickListener(this);
        findViewById(R.id.bt_exchangecenter_test).setOnClickListener(this);
        findViewById(R.id.bt_wificonn_test).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from view ids with no matching case are ignored.
        switch (v.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.bt_searchtraffic_test:
                startActivity(new Intent(this, SearchTrafficActivity.class));
                break;
            case R.id.bt_exchangecenter_test:
                startActivity(new Intent(this, ExchangeCenter.class));
                break;
            case R.id.bt_wificonn_test:
                startActivity(new Intent(this, WifiConnActivity.class));
                break;
        }
    }
}
