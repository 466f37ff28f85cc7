/*
 * Shows one message in detail. onCreate takes the message id from the infoid extra, binds the
 * views and sets up the title bar. It then posts a commonServer messageDetail request for that id
 * and the current user. When the reply's code is 200, its subject, creation time and body fill the
 * three text views. Any other code, and any network error, is only logged, which leaves the fields
 * as the layout defines them.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.bean.InformationDetialInfo;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.UrlUtil;

public class InfoDetailActivity extends BaseActivity {

    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;

    @Bind(R.id.title_infodetail)
    TextView titleInfodetail;
    @Bind(R.id.time_infodetail)
    TextView timeInfodetail;
    @Bind(R.id.line_head_personinfo)
    LinearLayout lineHeadPersoninfo;
    @Bind(R.id.context_infodetail)
    TextView contextInfodetail;

    /**
     * Message id from the starting intent, sent as the mid parameter. It is null when the extra is
     * absent.
     */
    private String infoid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_detail);
        infoid = getIntent().getStringExtra("infoid");

        // Concatenating with an empty string lets a null id log as the text null.
        Log.i("MyInfoDetailget intent", ""+infoid);
        // Binding must come before initview and the request callback, since both use the bound
        // views.
        ButterKnife.bind(this);
        initview();
        initData();
    }

    private void initData() {

        Log.i("MyInfoDetail",""+ infoid);
        OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("cln", "commonServer"),
                new OkHttpClientManager.Param("mod", "messageDetail"),
                new OkHttpClientManager.Param("userId",  ((MyApplication)getApplication()).getUserId_2()+""),
                new OkHttpClientManager.Param("mid", infoid),
        }, new OkHttpClientManager.ResultCallback<InformationDetialInfo>() {
            @Override
            public void onError(Request request, Exception e) {


                Log.i("MyInfoDetial Json",e.toString());
            }

            @Override
            public void onResponse(InformationDetialInfo response) {
                // Only a code of 200 updates the views, reading subject, creation time and message
                // from the same data object.
                if (response.getCode() == 200){
                    Log.i("MyInfoDetial Json",response.toString());
                    titleInfodetail.setText(response.getData().getSubject());
                    timeInfodetail.setText(response.getData().getCreateTime());
                    contextInfodetail.setText(response.getData().getMessage());

                }else{
                    Log.i("MyInfoDetial errorJson",response.toString());

                }
            }

        });
    }


    private void initview() {
        ivBaseleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow just closes the screen; nothing is returned to the caller.
                finish();
            }
        });
        tvBasetitle.setText("消息详情");
        // GONE removes the right-hand title button from the layout, not just from view, so the
        // title bar has no action slot here.
        tvBaseright.setVisibility(View.GONE);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_info_detail, menu);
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
    protected void onStart() {
        super.onStart();
    }
}
