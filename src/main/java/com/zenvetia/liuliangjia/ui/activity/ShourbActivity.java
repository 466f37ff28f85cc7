package com.zenvetia.liuliangjia.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.ui.adapter.QiangrbDetail_Adpater;
import com.zenvetia.liuliangjia.utils.ToastUtil;

/**
 * Red-packet detail screen: a list whose first row is the inflated shoueb_body header with its
 * button.
 */
public class ShourbActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;
    @Bind(R.id.listview_shouqifa)
    ListView listviewShouqifa;
    View view;
    TextView numShouqifa;
    TextView havenumShouqifa;
    TextView jiaShouqifa;
    TextView fanumShouqifa;
    TextView jianShouqifa;
    TextView pingQrbdetail;
    SelectableRoundedImageView headShouqifa;
    Button buttonShouqifa;
    QiangrbDetail_Adpater adpater;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shourb);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
         adpater = new QiangrbDetail_Adpater(null);
        tvBasetitle.setText("手气红包");
        tvBaseright.setVisibility(View.GONE);
        ivBaseleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The header is inflated without a parent and added to the list. It takes the first list
        // positions, ahead of the adapter's rows. It is added before setAdapter: before Android 4.4
        // addHeaderView throws once an adapter is set.
        view = getLayoutInflater().inflate(R.layout.shoueb_body, null);
        listviewShouqifa.addHeaderView(view);
        listviewShouqifa.setAdapter(adpater);
        // The button is looked up in the header view rather than the activity, because it exists
        // only inside the inflated header.
        buttonShouqifa = (Button) view.findViewById(R.id.button_shouqifa);
        buttonShouqifa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast("123");
            }
        });
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_shourb, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Left empty; the clicks on this screen go to the anonymous listeners set in initView.
     */
    @Override
    public void onClick(View v) {
    }
}
