/*
 * Screen listing red envelopes the user can grab. onCreate binds the views, creates the adapter
 * with no data and calls initView. initView attaches the adapter and item listener and then calls
 * initData, and onCreate calls initData once more. So each creation sends two seizeRedIndex
 * requests. A reply with code 200 fills both the list field and the adapter. A tap on a row opens
 * Qiangrb_DetailActivity with that entry's luck ID as "redid".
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.bean.QiangrbMainInfo;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.adapter.QiangrbmainAdapter;
import com.zenvetia.liuliangjia.ui.view.WifiListView;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

import java.util.List;

public class QiangrbActivity extends BaseActivity {
    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;
    @Bind(R.id.listview_mainqiangrb)
    WifiListView listviewMainqiangrb;
    QiangrbmainAdapter adapter ;
    /**
     * Data from the last successful reply, read by the item listener; null until a reply with code
     * 200 arrives.
     */
    List<QiangrbMainInfo.DataEntity> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiangrb);
        ButterKnife.bind(this);
        // Created before initView because initView attaches it to the list view. It starts with
        // null and is filled later by newList.
        adapter=new QiangrbmainAdapter(null);
        initView();
        // Second call: initView has already issued the same request.
        initData();

    }

    public void initData() {
        String Userid= ((MyApplication)getApplication()).getUserId_2();
        OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("cln", "redServer"),
                new OkHttpClientManager.Param("mod", "seizeRedIndex"),
                new OkHttpClientManager.Param("userId", Userid)

        }, new OkHttpClientManager.ResultCallback<QiangrbMainInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("请求失败");
                Log.i("error2333",e.toString());
            }
            @Override
            public void onResponse(QiangrbMainInfo response) {
                // Logs the whole reply before its code is checked.
                Log.i("ok23333",response.toString());
                if (response.getCode()==200){
                    // list and the adapter get the same data, so the row a user taps and the entry
                    // looked up in list stay in step.
                    list=response.getData();
                    adapter.newList(response.getData());
                    adapter.notifyDataSetChanged();
                }else {
                    // On a non-200 code the previous list, if any, stays on screen.
                    ToastUtil.showToast("加载失败"+response.getMessage());
                }


            }
        });

    }

    public void initView() {
        tvBasetitle.setText("抢红包");

        ivBaseleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvBaseright.setVisibility(View.GONE);
        // The adapter is attached while it holds no data. Rows appear once a reply with code 200
        // arrives.
        listviewMainqiangrb.setAdapter(adapter);
        listviewMainqiangrb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(QiangrbActivity.this, Qiangrb_DetailActivity.class);
                // The tap position is shifted by one before indexing list: row 1 maps to list[0].
                // The luck ID is sent as a string.
                intent.putExtra("redid",""+list.get(position-1).getLuckId());
                startActivity(intent);
            }
        });
        // Requests the list right after wiring the view.
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_qiangrb2, menu);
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

}
