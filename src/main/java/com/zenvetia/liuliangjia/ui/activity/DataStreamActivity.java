/*
 * Shows the user's coin total, period totals and a dated list of entries, fetched from the server
 * each time the screen becomes visible. onCreate binds the views and builds a list whose header
 * holds seven number fields and a button. onStart posts the flowDetail request; its callback fills
 * the header fields and passes the detail part to DealData, which flattens it into one row list
 * for the adapter. The header fields and the adapter, set in initListView, have to exist before
 * any reply arrives, and they do because onStart follows onCreate.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.bean.DataStreamInfo;
import com.zenvetia.liuliangjia.bean.MyDataStramInfo;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.adapter.DataStreamListview_adpater;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

import java.util.ArrayList;
import java.util.List;

public class DataStreamActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;
    @Bind(R.id.listview_datastream)
    ListView listviewDatastream;
    /**
     * Created with a null list in initListView; each DealData call gives it a new list through
     * newList.
     */
    DataStreamListview_adpater adpater;
    /**
     * num to num6 and button live in the inflated list header, not in the activity layout, so they
     * are found with findViewById on that header view instead of through ButterKnife.
     */
    TextView num;
    TextView num1;
    TextView num2;
    TextView num3;
    TextView num4;
    TextView num5;
    TextView num6;
    TextView button;
    View view;
    /**
     * Rows in display order: each day's row followed by that day's entries.
     */
    List<MyDataStramInfo> rlist;
    private int insertIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_stream);
        // Binding has to come after setContentView, since the ids are looked up in that layout,
        // and before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initClick();
        initHead();
        initListView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because the request is sent from onStart, it runs again whenever the screen comes back,
        // for example on return from ExChangeActivity, so the figures are reloaded.
        initData();
    }

    private void initData() {
        OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("cln", "commonServer"),
                new OkHttpClientManager.Param("mod", "flowDetail"),
                new OkHttpClientManager.Param("userId", ((MyApplication) getApplication()).getUserId_2() + "")
        }, new OkHttpClientManager.ResultCallback<DataStreamInfo>() {


            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("请求失败");
            }

            @Override
            public void onResponse(DataStreamInfo response) {
                // Only code 200 updates the screen; code 124 also calls quiteForId from
                // BaseActivity, and any other code only shows the server's message.
                if (response.getCode() == 200) {
                    Log.i("999999", response.toString());
                    // num takes the total; num1 to num6 take today, this week, this month,
                    // yesterday, last week and last month from the collect part.
                    DataStreamActivity.this.num.setText(response.getData().getFlowgoldcollect() + "");
                    DataStreamActivity.this.num1.setText(response.getData().getCollect().getToday() + "");
                    DataStreamActivity.this.num2.setText(response.getData().getCollect().getWeek() + "");
                    DataStreamActivity.this.num3.setText(response.getData().getCollect().getMonth() + "");
                    DataStreamActivity.this.num4.setText(response.getData().getCollect().getYesterday() + "");
                    DataStreamActivity.this.num5.setText(response.getData().getCollect().getLastweek() + "");
                    DataStreamActivity.this.num6.setText(response.getData().getCollect().getLastmonth() + "");
                    DealData(response.getData());
                } else if (response.getCode() == 124) {
                    ToastUtil.showToast("请求失败" + 124 + response.getMessage());
                    Log.i("获取验证码请求失败", response.toString());
                    quiteForId();
                } else {
                    ToastUtil.showToast("请求失败" + response.getMessage());
                    Log.i("获取验证码请求失败", response.toString());
                }
                Log.i("reg ok", response.toString());
            }

        });

    }

    /**
     * Flattens the per-day detail into rlist. Example: two days, the first with three entries and
     * the second with one, give rlist = [day1, e1, e2, e3, day2, e4] with size 6, and insertIndex
     * ends at 6.
     */
    public void DealData(DataStreamInfo.DataEntity dataEntity) {
        List<DataStreamInfo.DataEntity.DetailEntity> list = dataEntity.getDetail();
        rlist = new ArrayList<MyDataStramInfo>();
        // insertIndex is the position in rlist, so it goes back to 0 with each new list: every
        // reply, also when two requests were in flight, builds its list from the start.
        insertIndex = 0;
        // When the reply has no detail list the adapter is not touched, so rows from an earlier
        // reply stay on screen.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                MyDataStramInfo temp = new MyDataStramInfo();
                temp.setDescribe(list.get(i).getDatetime());
                // Day rows carry the date as their text and the fixed value 711 as cash, not a
                // figure from the reply.
                temp.setCash(711);
                // insertIndex starts at 0 and goes up once for every insert, so
                // add(insertIndex, ...) always appends and keeps the server's order.
                rlist.add(insertIndex, temp);
                Log.i("9999999", "add a data");
                insertIndex++;
                for (int j = 0; j < list.get(i).getDaydetails().size(); j++) {
                    MyDataStramInfo temp1 = new MyDataStramInfo();
                    temp1.setDescribe(list.get(i).getDaydetails().get(j).getDescribe());
                    temp1.setCash(list.get(i).getDaydetails().get(j).getCash());
                    rlist.add(insertIndex, temp1);
                    insertIndex++;
                    Log.i("9999999", "add a object");
                }
                Log.i("999999999", rlist.size() + "oooo" + rlist.toString());
            }
            // notifyDataSetChanged makes the ListView redraw with the new rows.
            adpater.newList(rlist);
            adpater.notifyDataSetChanged();
        }
    }

    private void initListView() {
        adpater = new DataStreamListview_adpater(null, DataStreamActivity.this);
        // The header layout is inflated by hand because it becomes a list header, not part of the
        // activity layout.
        view = getLayoutInflater().inflate(R.layout.datastream_listview_head, null);
        num = (TextView) view.findViewById(R.id.num_listview);
        num1 = (TextView) view.findViewById(R.id.num1_listview);
        num2 = (TextView) view.findViewById(R.id.num2_listview);
        num3 = (TextView) view.findViewById(R.id.num3_listview);
        num4 = (TextView) view.findViewById(R.id.num4_listview);
        num5 = (TextView) view.findViewById(R.id.num5_listview);
        num6 = (TextView) view.findViewById(R.id.num6_listview);
        button = (TextView) view.findViewById(R.id.button_listview);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DataStreamActivity.this, ExChangeActivity.class));
            }
        });
        // The header is added before setAdapter; on older Android versions addHeaderView throws
        // once an adapter is set. It takes list position 0, ahead of the adapter's rows.
        listviewDatastream.addHeaderView(view);
        listviewDatastream.setAdapter(adpater);

    }

    private void initHead() {
        tvBasetitle.setText("我的流量币");
        // INVISIBLE hides the right-hand title but keeps its space in the layout.
        tvBaseright.setVisibility(View.INVISIBLE);
    }

    private void initClick() {
        // Only the back image is routed to this activity's onClick; the header button has its own
        // listener.
        ivBaseleft.setOnClickListener(this);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_data_stream, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true marks the settings item as handled, though nothing is done for it.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_baseleft:
                // The back image closes this screen and returns to the one below it.
                finish();
                break;
        }
    }
}
