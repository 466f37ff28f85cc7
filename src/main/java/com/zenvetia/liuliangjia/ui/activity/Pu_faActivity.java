package com.zenvetia.liuliangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;

/**
 * Shows the send screen for the comma-separated recipients passed in the "data" extra.
 */
public class Pu_faActivity extends BaseActivity implements View.OnClickListener {
    String sb;
    String num;
    Intent intent;

    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;
    @Bind(R.id.who_pubgfa)
    TextView whoPubgfa;
    @Bind(R.id.jian_pubgfa)
    TextView jianPubgfa;
    @Bind(R.id.num_pubgfa)
    TextView numPubgfa;
    @Bind(R.id.jia_pubgfa)
    TextView jiaPubgfa;
    @Bind(R.id.text_pubgfa)
    TextView textPubgfa;
    @Bind(R.id.change_pubgfa)
    TextView changePubgfa;
    @Bind(R.id.button_pubgfa)
    Button buttonPubgfa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pu_fa);
        intent = getIntent();
        // "data" must be present. initView splits it without a null check, so a missing extra
        // throws there.
        sb = intent.getStringExtra("data");
        num = intent.getStringExtra("num");
        // Must run after setContentView and before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The head count is the number of comma-separated entries. "a,b,c" gives 3, and "a,b,"
        // gives 2 because split drops trailing empty entries.
        String[] name = sb.split(",");
        whoPubgfa.setText(name.length + "人发红包");
        tvBasetitle.setText("普通红包");
        ivBaseleft.setOnClickListener(this);
        tvBaseright.setVisibility(View.GONE);

        jiaPubgfa.setOnClickListener(this);
        jianPubgfa.setOnClickListener(this);
        buttonPubgfa.setOnClickListener(this);
        changePubgfa.setOnClickListener(this);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pu_fa, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

    }
}
