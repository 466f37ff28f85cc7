/*
 * Shows the current user's flow exchange history in a list. onCreate sets the layout, binds the
 * views, sets up the title bar and then posts one asynchronous request with the phone and user id
 * held by MyApplication. The callback fills the adapter. When the list comes back null or empty,
 * it hides the title row and both divider lines and shows the no-data view. A reply code of 124
 * shows a toast and calls quiteForId from BaseActivity, and any other code other than 200 only
 * shows a toast.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.bean.MyExchangeInfo;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.adapter.MyExchangeAdpater;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

public class MyExchangeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;
    @Bind(R.id.listview_myexchange)
    ListView listviewMyexchange;
    @Bind(R.id.title_myexchange)
    LinearLayout titleMyexchange;
    @Bind(R.id.head_line_myexchange)
    View headLineMyexchange;
    @Bind(R.id.nodata_myexchange)
    LinearLayout nodataMyexchange;
    @Bind(R.id.foot_line_myexchange)
    View footLineMyexchange;

    /**
     * Created in initData before the request is sent, so the ListView has an adapter at once; the
     * response later hands it the list.
     */
    MyExchangeAdpater adpater;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_exchange);
        // Must follow setContentView, since binding looks the views up in the layout just set;
        // initView and initData then rely on the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        ivBaseleft.setOnClickListener(this);
        tvBasetitle.setText("我的兑换");
        // INVISIBLE hides the right-hand text but, unlike GONE, keeps its space in the title bar.
        tvBaseright.setVisibility(View.INVISIBLE);
    }

    private void initData() {
        // The adapter starts with no list and gets data only in onResponse with code 200.
        adpater = new MyExchangeAdpater(null);
        listviewMyexchange.setAdapter(adpater);
        id = ((MyApplication)getApplication()).getUserId_2();
        // Phone and user id are joined with an empty string before sending, so a null value
        // reaches the server as the text null.
        OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("cln","flowGoldServer"),
                new OkHttpClientManager.Param("mod","exchangeFlowHistory"),
                new OkHttpClientManager.Param("phone",((MyApplication)getApplication()).getUserPhone()+""),
                new OkHttpClientManager.Param("userId",((MyApplication)getApplication()).getUserId_2()+"")
        }, new OkHttpClientManager.ResultCallback<MyExchangeInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("请求失败");
                Log.i("error2333",e.toString());
            }

            @Override
            public void onResponse(MyExchangeInfo response) {
                Log.i("ok23333",response.toString());
                // On 200 the adapter gets the list and is told to redraw before the empty check,
                // so an empty reply also clears any rows.
                if (response.getCode() == 200) {
                    Log.i("走了这条",response.toString());
                    adpater.newList(response.getData());
                    adpater.notifyDataSetChanged();
                    // Empty covers both a null list and size 0. In that case the title row and
                    // both lines are set to GONE and the no-data view is shown, and nothing in
                    // this class makes them visible again.
                    if (response.getData() == null || response.getData().size() < 1) {
                        nodataMyexchange.setVisibility(View.VISIBLE);
                        footLineMyexchange.setVisibility(View.GONE);
                        headLineMyexchange.setVisibility(View.GONE);
                        titleMyexchange.setVisibility(View.GONE);
                    }
                }else if(response.getCode()==124)
                {
                    // Code 124 gets its own branch: after the toast with code and message,
                    // quiteForId from BaseActivity is called.
                    ToastUtil.showToast("请求失败" + response.getCode() + response.getMessage());
                    Log.i("获取验证码请求失败",response.toString());
                   quiteForId();
                }
                else {
                    // Any other code only shows the server message, and the list keeps whatever it
                    // held.
                    ToastUtil.showToast("加载失败"+response.getMessage());
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_my_exchange, menu);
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
        // Only the back arrow is registered with this listener, so this is the one case, and it
        // closes the screen.
        switch (v.getId())
        {
            case R.id.iv_baseleft:
                finish();
                break;
        }
    }
}
