/*
 * Lets the user edit an ID card number and save it to the server. onCreate inflates the layout and
 * binds the views, wires the title bar and clear button, then fills the field from the incoming
 * intent's tempdata extra. A text watcher keeps the clear icon visible only while the field has
 * text. Tapping save checks the trimmed length, stores the number in cardid and posts an editInfo
 * request. A reply with code 200 returns cardid to the caller as the data extra with RESULT_OK and
 * closes the screen.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.bean.UpdataPersonInfo;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.utils.LogUtil;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

public class IdCardActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_cancel_idcard)
    ImageView ivCancelIdcard;
    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;

    @Bind(R.id.ed_name_idcard)
    EditText edNameIdcard;
    private Intent tempintent;
    /**
     * Holds the number last submitted by save; onResponse reads it when the request completes.
     */
    private String cardid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card);
        // Binding has to come before initView and initData, which both use the bound fields and
        // would otherwise hit null.
        ButterKnife.bind(this);
        tempintent = getIntent();
        initView();
        initData();
    }

    private void initData() {
        //得到上一个界面过来的数据
        String temp = tempintent.getStringExtra("tempdata");
        LogUtil.d("temppppppp", temp + "444444");
        edNameIdcard.setText(tempintent.getStringExtra("tempdata"));
        // Puts the cursor after the prefilled text: an 18-character extra gives position 18, and a
        // missing extra gives 0.
        edNameIdcard.setSelection(temp == null ? 0 : temp.length());
        // The clear icon starts hidden when there is nothing to clear; after that, the watcher
        // below keeps it in step.
        if (temp == null || temp.equals("")) {
            ivCancelIdcard.setVisibility(View.INVISIBLE);
        }
        edNameIdcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Runs on every edit, including the setText("") done by the clear icon, so
                // clearing the field also hides the icon.
                if (charSequence.length() == 0 || charSequence.toString().equals("")) {
                    ivCancelIdcard.setVisibility(View.INVISIBLE);
                } else {
                    ivCancelIdcard.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    private void initView() {
        initOnClick();
        initHead();

    }

    private void initHead() {
        tvBasetitle.setText("身份证号");
        tvBaseright.setText("保存");
    }

    /**
     * All three clicks go to this activity's onClick, which tells them apart by view id.
     */
    private void initOnClick() {
        ivBaseleft.setOnClickListener(this);
        tvBaseright.setOnClickListener(this);
        ivCancelIdcard.setOnClickListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_id_card, menu);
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel_idcard:
                edNameIdcard.setText("");
                break;
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.tv_baseright:

                // Only the trimmed length is tested, and exactly 15 or 18 characters pass. For
                // example, " 12345678901234567X " trims to 18 and is sent, while 16 or 17
                // characters show the length error toast.
                if (edNameIdcard.getText().toString().trim().length() == 15 || edNameIdcard.getText().toString().trim().length() == 18) {
                    cardid = edNameIdcard.getText().toString().trim();
                    // The request names the userServer editInfo action and the current user. Every
                    // other profile field goes as an empty string; only cardid carries a value.
                    updateUserInfo(new OkHttpClientManager.Param[]{
                            new OkHttpClientManager.Param("cln", "userServer"),
                            new OkHttpClientManager.Param("mod", "editInfo"),
                            new OkHttpClientManager.Param("userId", ((MyApplication) getApplication()).getUserId_2() + ""),
                            new OkHttpClientManager.Param("nickname", ""),
                            new OkHttpClientManager.Param("gender", ""),
                            new OkHttpClientManager.Param("birth", ""),
                            new OkHttpClientManager.Param("city", ""),
                            new OkHttpClientManager.Param("cardid", edNameIdcard.getText().toString().trim()),
                            new OkHttpClientManager.Param("intro", ""),
                            new OkHttpClientManager.Param("carnum", ""),
                            new OkHttpClientManager.Param("head", ""),
                            new OkHttpClientManager.Param("drivingcard", ""),
                            new OkHttpClientManager.Param("drivinglicense", ""),

                    });

                } else {

                    ToastUtil.showToast("身份证号位数有误");
                }
                break;
        }
    }

    /**
     * Posts the given parameters to the main URL asynchronously. The callback reports the outcome
     * in a toast, and only a reply whose code is 200 sets a result and finishes.
     */
    public void updateUserInfo(OkHttpClientManager.Param[] param) {
        OkHttpClientManager.postAsyn(UrlUtil.mainUrl, param, new OkHttpClientManager.ResultCallback<UpdataPersonInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("网络请求失败");
                // The failure is only shown and logged; the screen stays open, so the user can tap
                // save again.
                Log.i("error2", e.toString());
            }

            @Override
            public void onResponse(UpdataPersonInfo response) {
                if (response.getCode() == 200) {
                    ToastUtil.showToast("请求成功");
                    Intent intent = new Intent();
                    // The number that was sent, not the field: the user may have edited it meanwhile.
                    intent.putExtra("data", cardid);

                    setResult(RESULT_OK, intent);

                    finish();
                } else {

                    // Any code other than 200 keeps the screen open and adds the server's message
                    // to the toast.
                    ToastUtil.showToast("请求失败" + response.getMessage());
                }

            }
        });
    }
}
