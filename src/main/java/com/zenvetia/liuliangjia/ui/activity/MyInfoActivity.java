/*
 * Lists the current user's messages and opens a detail screen for a tapped one. onCreate binds the
 * views, sets the title bar, installs an empty adapter and a click listener, and posts an
 * asynchronous request with the user id from MyApplication. On code 200 the same list goes to the
 * adapter and to mlist. The click listener reads mlist by position to pass the message id to
 * InfoDetailActivity. Code 124 calls quiteForId from BaseActivity, and other codes only show a
 * toast.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.bean.InfoData;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.adapter.MyinfoAdpater;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

import java.util.List;

public class MyInfoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;
    @Bind(R.id.listview_myinfo)
    ListView listviewMyinfo;
    @Bind(R.id.head_line_myinfo)
    View headLineMyinfo;
    @Bind(R.id.nodata_myinfo)
    LinearLayout nodataMyinfo;
    @Bind(R.id.foot_line_myinfo)
    View footLineMyinfo;

    MyinfoAdpater adpater;
    private String userId;
    /**
     * Holds the list last handed to the adapter, so the click listener can turn a row position
     * into a message id; it stays null until a 200 reply arrives.
     */
    List<InfoData.InfoData_data> mlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        ivBaseleft.setOnClickListener(this);
        tvBasetitle.setText("我的消息");
        tvBaseright.setVisibility(View.INVISIBLE);
    }

    private void initData() {
        adpater = new MyinfoAdpater(null);
        listviewMyinfo.setAdapter(adpater);
        // The listener is set before any data exists; rows to tap only appear after onResponse
        // fills the adapter and mlist together.
        listviewMyinfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyInfoActivity.this, InfoDetailActivity.class);
                // The id goes as a string extra named infoid; adding an empty string turns it into
                // text whatever type getId returns.
                intent.putExtra("infoid",mlist.get(position).getId()+"");
                Log.i("MyInfo",mlist.get(position).getId()+"");
                startActivity(intent);
            }
        });
        // Read once here and sent joined with an empty string, so a null id is sent as the text
        // null.
        userId = ((MyApplication)getApplication()).getUserId_2();
        OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("cln","commonServer"),
                new OkHttpClientManager.Param("mod","messages"),
                new OkHttpClientManager.Param("userId",userId+"")
        }, new OkHttpClientManager.ResultCallback<InfoData>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("请求失败");
                Log.i("error2333",e.toString());
            }

            @Override
            public void onResponse(InfoData response) {
                Log.i("ok23333",response.toString());
                if (response.getCode() == 200) {
                    Log.i("走了这条",response.toString());
                    adpater.newList(response.getData());
                    // Stored right after the adapter gets the same list, keeping click positions
                    // in step with the rows shown.
                    mlist=response.getData();
                    adpater.notifyDataSetChanged();
                    // Null or size 0 shows the no-data view and hides both divider lines; unlike
                    // the exchange screen there is no title row to hide.
                    if (response.getData() == null || response.getData().size() < 1) {
                        nodataMyinfo.setVisibility(View.VISIBLE);
                        footLineMyinfo.setVisibility(View.GONE);
                        headLineMyinfo.setVisibility(View.GONE);
                    }
                }else if(response.getCode()==124)
                {
                    ToastUtil.showToast("请求失败" + response.getCode() + response.getMessage());
                    Log.i("获取验证码请求失败",response.toString());
                    // Code 124 shows the code and message and then hands over to quiteForId from
                    // BaseActivity.
                    quiteForId();
                }
                else {
                    ToastUtil.showToast("加载失败"+response.getMessage());
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_my_info, menu);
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
        // The back arrow is the only view registered here, and it closes the screen.
        switch (v.getId())
        {
            case R.id.iv_baseleft:
                finish();
                break;
        }
    }
}
