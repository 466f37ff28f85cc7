/*
 * Exchange list screen: sets up the shared title bar with a back icon, fills the list from
 * ChangeCenterAdapter and opens the exchange detail screen when a row is tapped.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.ui.adapter.ChangeCenterAdapter;

/**
 * 兑换列表（优惠、打车共用），点击条目进入兑换详情。
 */
public class ChangeListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_list);
        ((TextView) findViewById(R.id.tv_basetitle)).setText("兑换列表");
        findViewById(R.id.tv_baseright).setVisibility(View.GONE);
        findViewById(R.id.iv_baseleft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.lv_changelist);
        // The adapter gets this Activity as its context; the list's contents come entirely from
        // ChangeCenterAdapter.
        listView.setAdapter(new ChangeCenterAdapter(this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row opens the same ChangeNameActivity; neither the position nor the id is
                // passed on.
                startActivity(new Intent(ChangeListActivity.this, ChangeNameActivity.class));
            }
        });
    }
}
