package com.zenvetia.liuliangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.bean.ResisterInfo;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.adapter.QiangrbDetail_Adpater;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

/**
 * Detail screen for one red packet. The share and receive controls live in a list header, not in
 * the activity layout.
 */
public class Qiangrb_DetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.listview_qrbdetail)
    ListView listviewQrbdetail;
    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;
    View view;
    Button button1;
    Button button2;
    SelectableRoundedImageView head;
    TextView who;
    TextView num;
    QiangrbDetail_Adpater adpater;
    String redid;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiangrb__detail);
         intent=getIntent();
        // Set by QiangrbActivity as the packet's luckId in string form. It is null if the screen
        // is opened without that extra.
        redid=intent.getStringExtra("redid");
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Posts a seizeRed request for the current user and redid and shows the reply's message (the
     * grab or its refusal) under the header.
     */
    public void initData(){
        Log.i("idd",""+redid);
        String Userid= ((MyApplication)getApplication()).getUserId_2();
        OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("cln", "redServer"),
                new OkHttpClientManager.Param("mod", "seizeRed"),
                new OkHttpClientManager.Param("userId", Userid),
                new OkHttpClientManager.Param("redId", redid)
        }, new OkHttpClientManager.ResultCallback<ResisterInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("请求失败");
                Log.i("error2333",e.toString());
            }
            @Override
            public void onResponse(ResisterInfo response) {
                Log.i("ok23333",response.toString());
                num.setText("" + response.getMessage());
            }
        });
    }
    private void initView() {
        // Starts with no rows. Only the header is shown until data is supplied.
        adpater=new QiangrbDetail_Adpater(null);
         // Inflated without a parent, so the root's layout_ attributes are not applied. The list
         // view sets its params when the header is added.
         view = getLayoutInflater().inflate(R.layout.qiangrb_detail_body, null);
        // Looked up by hand because these views are in the header, which ButterKnife.bind on the
        // activity does not reach.
        button1= (Button) view.findViewById(R.id.button1_qrbdetail);
        button2= (Button) view.findViewById(R.id.button2_qrbdetail);
        head= (SelectableRoundedImageView) view.findViewById(R.id.head_qrbdetail);
        who= (TextView) view.findViewById(R.id.whorb_qrbdetail);
        num= (TextView) view.findViewById(R.id.num_qrbdetail);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                ToastUtil.showToast("分享");
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Qiangrb_DetailActivity.this, ShourbActivity.class);
                startActivity(intent);
                // Finishes after starting ShourbActivity, so Back from there skips this screen.
                finish();
            }
        });
        tvBasetitle.setText("抢红包");
        tvBaseright.setVisibility(View.GONE);
        ivBaseleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header becomes row 0, so any item click position here is one ahead of the adapter
        // index. It is added before setAdapter: before Android 4.4 addHeaderView throws once an
        // adapter is set.
        listviewQrbdetail.addHeaderView(view);
        listviewQrbdetail.setAdapter(adpater);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_qiangrb__detail, menu);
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
