/*
 * Confirmation screen for a sent envelope request. The back arrow and the single button both just
 * close it.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;

/**
 * 讨红包请求已发送。
 */
public class TaorbEndActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taorb_end);
        ((TextView) findViewById(R.id.tv_basetitle)).setText("讨红包");
        findViewById(R.id.tv_baseright).setVisibility(View.GONE);
        findViewById(R.id.iv_baseleft).setOnClickListener(this);
        findViewById(R.id.button_taorbend).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both registered views are handled the same way, so the view id is not checked.
        finish();
    }
}
