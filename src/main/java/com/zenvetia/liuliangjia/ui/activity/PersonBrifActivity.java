/*
 * Edits the user's personal intro and saves it to the server. onCreate binds the views, then
 * initView wires the clicks and header text, then initData fills the editor from the "tempdata"
 * extra and adds a watcher that shows the clear icon only while there is text. Save posts an
 * editInfo request that carries the intro and the user id from MyApplication, with every other
 * profile field empty. On a 200 reply the saved intro goes back to the caller as the "data" extra
 * with RESULT_OK, and the screen closes.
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
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

public class PersonBrifActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;
    @Bind(R.id.ed_beif_brif)
    EditText edBeifBrif;
    @Bind(R.id.iv_cancel_brif)
    ImageView ivCancelBrif;
    /**
     * The launching intent, kept so initData can read its extra after initView has run.
     */
    private Intent tempintent;
    /**
     * The trimmed text captured when save is tapped, read later by the success callback.
     */
    private String intro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_brif);
        ButterKnife.bind(this);
        // Must be set before initData, which reads the extra from it.
        tempintent = getIntent();
        initView();
        initData();
    }


    private void initData() {
        // Null when the caller passed no extra; the checks below handle that case.
        String temp = tempintent.getStringExtra("tempdata");//获得意图里面的个人简介

        edBeifBrif.setText(tempintent.getStringExtra("tempdata"));
        // Puts the cursor after the loaded text; for example, a 12-character intro puts it at 12,
        // and a missing one at 0.
        edBeifBrif.setSelection(temp == null ? 0 : temp.length());//等到当前data后，如果不设置，光标在前端，让光标到后端
        // The watcher is attached only after setText, so the clear icon's starting visibility is
        // set here by hand: hidden for null or empty text.
        if (temp == null || temp.equals("")) {
            ivCancelBrif.setVisibility(View.INVISIBLE);
        }
        edBeifBrif.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // A length of 0 already covers the empty-string case; any character, even a space,
                // shows the icon.
                if (charSequence.length() == 0 || charSequence.toString().equals("")) {
                    ivCancelBrif.setVisibility(View.INVISIBLE);
                } else {
                    ivCancelBrif.setVisibility(View.VISIBLE);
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
        tvBasetitle.setText("个人简介");
        tvBaseright.setText("保存");
    }

    private void initOnClick() {
        ivBaseleft.setOnClickListener(this);
        tvBaseright.setOnClickListener(this);
        ivCancelBrif.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_person_brif, menu);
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
        switch (v.getId()) {
            case R.id.iv_cancel_brif:
                // Clearing the text fires the watcher, which hides this icon.
                edBeifBrif.setText("");
                break;
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.tv_baseright:
                // Captures the text at tap time; the success callback returns this value, not the
                // field's later content.
                intro = edBeifBrif.getText().toString().trim();
                // Sends the full editInfo parameter set; only userId and intro carry values, and
                // the rest go as empty strings.
                updateUserInfo(
                        new OkHttpClientManager.Param[]{
                                new OkHttpClientManager.Param("cln", "userServer"),
                                new OkHttpClientManager.Param("mod", "editInfo"),
                                new OkHttpClientManager.Param("userId", "" + ((MyApplication) getApplication()).getUserId_2()),
                                new OkHttpClientManager.Param("nickname", ""),
                                new OkHttpClientManager.Param("gender", ""),
                                new OkHttpClientManager.Param("birth", ""),
                                new OkHttpClientManager.Param("city", ""),
                                new OkHttpClientManager.Param("cardid", ""),
                                new OkHttpClientManager.Param("intro", edBeifBrif.getText().toString().trim()),
                                new OkHttpClientManager.Param("carnum", ""),
                                new OkHttpClientManager.Param("drivingcard", ""),
                                new OkHttpClientManager.Param("drivinglicense", ""),
                                new OkHttpClientManager.Param("head", "")
                        }

                );
                break;
        }
    }

    /**
     * Posts the params asynchronously and parses the reply as UpdataPersonInfo. Errors and non-200
     * codes only show a toast and keep the screen open so the user can try again.
     */
    public void updateUserInfo(OkHttpClientManager.Param[] params) {
        OkHttpClientManager.postAsyn(UrlUtil.mainUrl, params, new OkHttpClientManager.ResultCallback<UpdataPersonInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("网络请求失败");
                Log.i("error2", e.toString());

            }

            @Override
            public void onResponse(UpdataPersonInfo response) {
                if (response.getCode() == 200) {
                    ToastUtil.showToast("请求成功");
                    Intent intent = new Intent();
                    // The intro that was sent, not the field: the user may have edited it meanwhile.
                    intent.putExtra("data", intro);
                    // The caller gets RESULT_OK with "data" in its activity result. Leaving
                    // through the header back icon calls finish without setResult, so the caller
                    // gets the default cancelled code instead.
                    PersonBrifActivity.this.setResult(RESULT_OK, intent);
                    PersonBrifActivity.this.finish();
                } else {
                    ToastUtil.showToast("请求失败" + response.getMessage());
                }
            }
        });


    }
}
