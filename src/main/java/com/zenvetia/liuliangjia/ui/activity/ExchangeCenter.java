/*
 * Works as a menu that sends the user on to the exchange screens. onCreate binds the views, and
 * initView makes this activity the click listener for the back image and the four entries. It also
 * sets up the grid with ChangeCenterAdapter and sends every grid tap to ChangeNameActivity.
 * onClick maps each entry id to the screen it opens.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.ui.adapter.ChangeCenterAdapter;

public class ExchangeCenter extends Activity implements View.OnClickListener {

    @Bind(R.id.iv_excenter_back)
    ImageView ivExcenterBack;
    @Bind(R.id.ll_excenter_liuliang)
    LinearLayout llExcenterLiuliang;
    @Bind(R.id.ll_excenter_youhui)
    LinearLayout llExcenterYouhui;
    @Bind(R.id.ll_excenter_dache)
    LinearLayout llExcenterDache;
    @Bind(R.id.ll_excenter_jilu)
    LinearLayout llExcenterJilu;
    @Bind(R.id.gv_excenter)
    GridView gvExcenter;
    /**
     * Built once in initView and set on the grid.
     */
    private ChangeCenterAdapter mChangeCenterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exchangecenter);
        // Binding must follow setContentView and come before initView, which uses every bound
        // field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ivExcenterBack.setOnClickListener(this);
        llExcenterLiuliang.setOnClickListener(this);
        llExcenterYouhui.setOnClickListener(this);
        llExcenterDache.setOnClickListener(this);
        llExcenterJilu.setOnClickListener(this);
        mChangeCenterAdapter = new ChangeCenterAdapter(this);
        gvExcenter.setAdapter(mChangeCenterAdapter);
        // The selector is fully transparent, so grid items show no highlight when
        // pressed.
        gvExcenter.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gvExcenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is not used, so every grid item opens the same screen.
                startActivity(new Intent(ExchangeCenter.this, ChangeNameActivity.class));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_excenter_back:
                finish();
                break;
            case R.id.ll_excenter_liuliang:
                startActivity(new Intent(this, ExChangeActivity.class));
                break;
            // This entry and the next both open ChangeListActivity with an Intent that has no
            // extras, so that screen starts the same way from either.
            case R.id.ll_excenter_youhui:
                startActivity(new Intent(this, ChangeListActivity.class));
                break;
            case R.id.ll_excenter_dache:
                startActivity(new Intent(this, ChangeListActivity.class));
                break;
            // The record entry opens MyExchangeActivity, the screen ExChangeActivity also opens
            // after a successful exchange.
            case R.id.ll_excenter_jilu:
                startActivity(new Intent(this, MyExchangeActivity.class));
                break;
        }
    }
}
