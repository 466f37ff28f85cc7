/*
 * Shows a menu screen whose three buttons each open one red-envelope flow, and whose back arrow
 * closes it. One onClick implementation handles every registered view, so each new button needs
 * both a setOnClickListener call in onCreate and a matching case in the switch.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;

/**
 * 流量红包入口：抢红包、普通红包、讨红包。
 */
public class FlowRedEnvelopesActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_red_envelopes);
        ((TextView) findViewById(R.id.tv_basetitle)).setText("流量红包");
        findViewById(R.id.tv_baseright).setVisibility(View.GONE);
        findViewById(R.id.iv_baseleft).setOnClickListener(this);
        findViewById(R.id.bt_qiang_flowred).setOnClickListener(this);
        findViewById(R.id.bt_pu_flowred).setOnClickListener(this);
        findViewById(R.id.bt_tao_flowred).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from views with no case here do nothing.
        switch (v.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.bt_qiang_flowred:
                startActivity(new Intent(this, QiangrbActivity.class));
                break;
            case R.id.bt_pu_flowred:
                startActivity(new Intent(this, PurbActivity.class));
                break;
            case R.id.bt_tao_flowred:
                startActivity(new Intent(this, TaorbActivity.class));
                break;
        }
    }
}
