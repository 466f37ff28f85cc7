/*
 * Lets the user trade coins from their balance for a data amount. initData posts
 * getExchangeDetail, and fillData shows the phone, balance, type text and the grid of offers.
 * updateButton then compares the shown balance with the shown price and sets canAfford and the
 * look of the exchange button. Tapping a grid item changes the price and checks again; tapping the
 * button posts exchangeFlow with the chosen offer. The affordability check reads the displayed
 * texts, not separate fields, so every change to them must be followed by updateButton.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.bean.ExchangeDetail;
import com.zenvetia.liuliangjia.bean.ExchangeFlow;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.adapter.ExchangeAdapter;
import com.zenvetia.liuliangjia.ui.view.CustomGridView;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

import java.util.List;

public class ExChangeActivity extends Activity implements View.OnClickListener {

    @Bind(R.id.tv_exchange_phonenum)
    TextView tvExchangePhonenum;
    @Bind(R.id.tv_exchange_address)
    TextView tvExchangeAddress;
    @Bind(R.id.tv_exchange_num)
    TextView tvExchangeNum;
    @Bind(R.id.bt_exchange_duihuan)
    Button btExchangeDuihuan;
    @Bind(R.id.iv_exchange_back)
    ImageView ivExchangeBack;
    @Bind(R.id.tv_exchange_jilu)
    TextView tvExchangeJilu;
    @Bind(R.id.tv_exchange_money)
    TextView tvExchangeMoney;
    @Bind(R.id.gv_exchange)
    CustomGridView gvExchange;
    /**
     * Replaced by a new adapter on each fillData and null until the first reply with data; both
     * the grid click and the exchange button read from it.
     */
    private ExchangeAdapter mExchangeAdapter;

    /**
     * Taken from MyApplication in each initData and sent with the detail request.
     */
    private String userId;
    /**
     * Offer list from the last reply; its element 0 gives the starting price.
     */
    private List<ExchangeDetail.DataEntity.DetailEntity> detail;
    private String flow;
    /**
     * Read in initData and reused as the phone parameter of the exchange request.
     */
    private String phone;
    /**
     * Value of getMobileTypeId from the last reply, sent as supplyId when exchanging.
     */
    private int supp;
    private String money;//流量币价格
    private String myMon;//账户里流量币数量
    /**
     * Set only by updateButton; onClick sends the exchange request only while it is true.
     */
    private boolean canAfford = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gain_exchange);
        // Views are bound before initData and initView, so the response callback and the listeners
        // find non-null fields.
        ButterKnife.bind(this);
        initData();
        initView();

    }

    @Override
    protected void onResume() {
        initData();
        // updateButton reads the displayed texts. Before any response arrives, those hold whatever
        // text the layout gives them.
        updateButton();
        super.onResume();
    }

    private void initView() {
        gvExchange.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The price text of the tapped item becomes the price that updateButton checks.
                ExchangeDetail.DataEntity.DetailEntity item = mExchangeAdapter.getItem(position);
                tvExchangeMoney.setText(item.getPrice());
                // updateButton runs as soon as the price text changes, so the button state follows
                // the new item even before the grid redraws with the new selection.
                updateButton();
                mExchangeAdapter.setSelect(position);
                mExchangeAdapter.notifyDataSetChanged();
            }
        });
        ivExchangeBack.setOnClickListener(this);
        tvExchangeJilu.setOnClickListener(this);
        updateButton();
    }

    private void initData() {
        userId = ((MyApplication) getApplication()).getUserId_2();
        phone = ((MyApplication) getApplication()).getUserPhone();

        OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("cln", "flowGoldServer"),
                new OkHttpClientManager.Param("mod", "getExchangeDetail"),
                new OkHttpClientManager.Param("userId", userId + ""),
                new OkHttpClientManager.Param("phone", phone + "")
        }, new OkHttpClientManager.ResultCallback<ExchangeDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("请求失败");
            }

            @Override
            public void onResponse(ExchangeDetail response) {
                // A reply without data leaves the screen as it was.
                if (response.getData() != null) {
                    fillData(response);
                    updateButton();
                }
            }
        });

    }

    /**
     * Fills the screen from a reply; detail must hold at least one item, since its first price is
     * shown and item 0 is selected.
     */
    private void fillData(ExchangeDetail response) {
        detail = response.getData().getDetail();
        tvExchangePhonenum.setText(phone);
        // The balance is kept only as text, because updateButton parses it back from this field.
        tvExchangeNum.setText(response.getData().getBalance() + "");
        tvExchangeMoney.setText(detail.get(0).getPrice());
        String address = response.getData().getMobileType();
        tvExchangeAddress.setText(address);
        supp = response.getData().getMobileTypeId();
        mExchangeAdapter = new ExchangeAdapter(detail, this);
        gvExchange.setAdapter(mExchangeAdapter);
        gvExchange.setGravity(Gravity.CENTER_HORIZONTAL);
        // Selection starts at item 0, matching the price taken from detail.get(0).
        mExchangeAdapter.setSelect(0);
    }

    /**
     * 判断账户中的流量币是否足够支付
     */
    public void updateButton() {
        // Both texts must hold decimal integers, since Integer.valueOf throws on anything else.
        // Example: balance "50" and price "30" give 50 >= 30, so the button reads 立即兑换 and
        // canAfford is true; with price "60" it reads 流量币不足 and canAfford is false. Equal values
        // count as affordable.
        money = tvExchangeMoney.getText().toString();
        myMon = tvExchangeNum.getText().toString();
        if (Integer.valueOf(myMon) >= Integer.valueOf(money)) {
            canAfford = true;
            btExchangeDuihuan.setBackgroundResource(R.drawable.exhange_button_selector);
            btExchangeDuihuan.setText("立即兑换");
            // The listener is attached only in this branch and is never removed, so canAfford is
            // what actually gates the request in onClick.
            btExchangeDuihuan.setOnClickListener(this);
        } else {
            btExchangeDuihuan.setBackgroundResource(R.drawable.exchange_button_bg1);
            btExchangeDuihuan.setText("流量币不足");
            canAfford = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_exchange_back:
                // The back image closes this screen.
                finish();
                break;
            case R.id.tv_exchange_jilu:
                // The record link opens MyExchangeActivity, the same screen a successful exchange
                // opens.
                startActivity(new Intent(this, MyExchangeActivity.class));
                break;
            case R.id.bt_exchange_duihuan:
                if (canAfford) {
                    // Volume and price come from the adapter item at getClickPosition, not from
                    // the price text on screen.
                    String volu = mExchangeAdapter.getItem(mExchangeAdapter.getClickPosition()).getVolume();
                    String price = mExchangeAdapter.getItem(mExchangeAdapter.getClickPosition()).getPrice();
                    // userId is read again from MyApplication here rather than taken from the
                    // field.
                    String userId = ((MyApplication) getApplication()).getUserId_2();
                    // The request carries phone and supp as stored by the last initData and
                    // fillData, plus the chosen item's volume and price.
                    OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{
                            new OkHttpClientManager.Param("cln", "flowGoldServer"),
                            new OkHttpClientManager.Param("mod", "exchangeFlow"),
                            new OkHttpClientManager.Param("userId", userId),
                            new OkHttpClientManager.Param("phone", phone + ""),
                            new OkHttpClientManager.Param("supplyId", "" + supp),
                            new OkHttpClientManager.Param("flow", "" + volu),//流量值
                            new OkHttpClientManager.Param("flowgold", "" + price),//流量币值
                    }, new OkHttpClientManager.ResultCallback<ExchangeFlow>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtil.showToast("请求失败");
                        }

                        // MyExchangeActivity opens once the server has taken the exchange (code
                        // 200); a refusal shows the server's message and the screen stays.
                        @Override
                        public void onResponse(ExchangeFlow response) {
                            if (response.getCode() == 200) {
                                startActivity(new Intent(ExChangeActivity.this, MyExchangeActivity.class));
                            } else {
                                ToastUtil.showToast("" + response.getMessage());
                            }
                        }

                    });
                }
                break;
        }
    }

}
