/*
 * Exchange detail screen: only sets up the shared title bar, hides its right slot and makes the
 * back icon finish the screen.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;

/**
 * 兑换中心的条目详情。
 */
public class ChangeNameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        ((TextView) findViewById(R.id.tv_basetitle)).setText("兑换详情");
        findViewById(R.id.tv_baseright).setVisibility(View.GONE);
        findViewById(R.id.iv_baseleft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
