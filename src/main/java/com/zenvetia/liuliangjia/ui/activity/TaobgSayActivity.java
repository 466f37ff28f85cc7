package com.zenvetia.liuliangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.EventBus.Refresh;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.bean.ResisterInfo;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

import de.greenrobot.event.EventBus;

/**
 * 抢流量祝福语
 */
public class TaobgSayActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;
    @Bind(R.id.num_taobgsay)
    TextView numTaobgsay;
    @Bind(R.id.say_taobgsay)
    TextView sayTaobgsay;
    @Bind(R.id.change_taobgsay)
    TextView changeTaobgsay;
    @Bind(R.id.button_taobgsay)
    Button buttonTaobgsay;
    /**
     * Both come from the launching Intent and are null when that extra was not put. phones is sent as
     * toUserList and must be non-empty; num is only displayed.
     */
    public String phones;
    public String num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taobg__say);

        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, so neither value is guaranteed here.
        phones = intent.getStringExtra("data");
        num = intent.getStringExtra("num");

        // Must come after setContentView, because bind looks up views in the layout just set, and
        // before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvBasetitle.setText("讨红包");

        ivBaseleft.setOnClickListener(this);

        tvBaseright.setVisibility(View.GONE);

        changeTaobgsay.setOnClickListener(this);
        buttonTaobgsay.setOnClickListener(this);

        // With no "num" extra, concatenation shows the text "null位".
        numTaobgsay.setText(num + "位");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_taobg__say, menu);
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


    /**
     * Sends the askForRed request for the users in phones. A null or empty phones only shows a toast, and
     * no request goes out.
     */
    public void postData() {


        if(phones == null || phones.length() == 0 ){
            //选择错误
            ToastUtil.showToast("好友选择失败");
            return;
        }


        String userstrId = ((MyApplication)getApplication()).getUserId_2();
        OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("cln", "redServer"),
                        new OkHttpClientManager.Param("mod", "askForRed"),
                        new OkHttpClientManager.Param("userId", userstrId),
                        new OkHttpClientManager.Param("toUserList", phones)
        }, new OkHttpClientManager.ResultCallback<ResisterInfo>() {
            @Override
            public void onError(Request request, Exception e)
            {
                //请求失败
                ToastUtil.showToast("请求失败");
                Log.i("error2333",e.toString());
            }

            @Override
            public void onResponse(ResisterInfo response)
            {

                Log.i("ok23333", response.toString());

                // Only code 200 counts as success. Any other code shows the server message and
                // keeps this screen open so the user can try again.
                if (response.getCode() == 200) {

                    ToastUtil.showToast("加载成功"+response.getMessage());

                    startActivity(new Intent(TaobgSayActivity.this,TaorbEndActivity.class));

                    // One Refresh event is posted for each tag, "tofriend", "tophone" and
                    // "tophonebook", matching the three ways TaorbActivity offers to ask.
                    EventBus.getDefault().post(new Refresh("tofriend"));
                    EventBus.getDefault().post(new Refresh("tophone"));
                    EventBus.getDefault().post(new Refresh("tophonebook"));

                    // Finishing after starting the end screen means back from there does not
                    // return to this form.
                    finish();

                } else {
                    ToastUtil.showToast("加载失败" + response.getMessage());

                }
            }
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.button_taobgsay:
                postData();
                break;
        }
    }
}
