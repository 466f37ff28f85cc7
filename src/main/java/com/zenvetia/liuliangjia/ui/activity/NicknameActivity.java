/*
 * Lets the user edit their nickname and send it to the server. The current name comes in as the
 * tempdata extra and is placed in the edit box, and a watcher shows the clear icon only while the
 * box holds text. Tapping save sends the trimmed name through updateUserInfo. On code 200 the name
 * goes back to the caller as the data extra with RESULT_OK, and the screen closes. Order matters:
 * onCreate stores the intent and runs initView, which finds the edit box, before initData uses it.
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

public class NicknameActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    /**
     * Found with findViewById rather than by binding, so it is null until findView runs inside
     * initView.
     */
    private EditText ed_name;
    private TextView tv_save;
    /**
     * Trimmed text from the save tap, kept in a field so the success callback returns exactly the
     * value that was sent.
     */
    private String name;


    @Bind(R.id.iv_cancel_nickname)
    ImageView ivCancelNickname;
    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;


    /**
     * Kept from onCreate so initData can read the tempdata extra.
     */
    private Intent tempintent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        ButterKnife.bind(this);
        tempintent = getIntent();
        // initView must come first: initData writes to ed_name, which only findView sets.
        initView();
        initData();

    }

    private void initData() {

        String temp = tempintent.getStringExtra("tempdata");
        ed_name.setText(temp);
        // Puts the cursor at the end of the old name, for example at index 3 for Tom; the null
        // check is needed because temp.length() would throw on a missing extra.
        if (temp != null) {
            ed_name.setSelection(temp.length());
        }

        // With no starting text there is nothing to clear, so the icon starts hidden; the watcher
        // below keeps it in step with later edits.
        if (temp == null || temp.equals("")) {
            ivCancelNickname.setVisibility(View.INVISIBLE);
        }
        ed_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, spaces included, shows the icon, although save trims spaces away.
                if (s.length() != 0 && !s.toString().equals("")) {
                    ivCancelNickname.setVisibility(View.VISIBLE);
                } else
                    ivCancelNickname.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initView() {
        findView();
        initOnClick();

        initHead();
    }

    private void initHead() {
        tvBasetitle.setText("昵称");
        tvBaseright.setText("保存");
    }

    private void findView() {
        ed_name = (EditText) findViewById(R.id.ed_name_nickname);
    }

    private void initOnClick() {
        tvBaseright.setOnClickListener(this);
        ivBaseleft.setOnClickListener(this);
        ivCancelNickname.setOnClickListener(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_nickname, menu);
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
            case R.id.iv_cancel_nickname:
                // Clearing the text also fires the watcher, which hides the icon; the next line
                // sets the same state directly.
                ed_name.setText("");
                ivCancelNickname.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.tv_baseright:
                // Trimmed, so "  Tom " is sent as "Tom"; an entry of only spaces is sent as an
                // empty nickname, since nothing checks for that.
                name = ed_name.getText().toString().trim();

                Log.i("88888888", ((MyApplication) getApplication()).getUserId_2() + "");

                // All profile fields except userId and nickname are sent as empty strings; what
                // the server does with them is not decided here.
                updateUserInfo(new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("cln", "userServer"),
                        new OkHttpClientManager.Param("mod", "editInfo"),
                        new OkHttpClientManager.Param("userId", ((MyApplication) getApplication()).getUserId_2() + ""),
                        new OkHttpClientManager.Param("nickname", name),
                        new OkHttpClientManager.Param("head", ""),
                        new OkHttpClientManager.Param("gender", ""),
                        new OkHttpClientManager.Param("birth", ""),
                        new OkHttpClientManager.Param("city", ""),
                        new OkHttpClientManager.Param("cardid", ""),
                        new OkHttpClientManager.Param("intro", ""),
                        new OkHttpClientManager.Param("carnum", ""),
                        new OkHttpClientManager.Param("drivingcard", ""),
                        new OkHttpClientManager.Param("drivinglicense", "")
                });
                break;
        }
    }


    /**
     * The request is built entirely from the given array; only the success path reads the name
     * field.
     */
    public void updateUserInfo(OkHttpClientManager.Param[] param) {
        OkHttpClientManager.postAsyn(UrlUtil.mainUrl, param, new OkHttpClientManager.ResultCallback<UpdataPersonInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("网络请求失败");
                Log.i("error2", e.toString());
            }

            @Override
            public void onResponse(UpdataPersonInfo response) {
                // Only code 200 returns a result; on any other code or a network error the screen
                // stays open so the user can save again.
                if (response.getCode() == 200) {
                    ToastUtil.showToast("请求成功");
                    Intent intent = new Intent();
                    // The name that was sent, not the field: the user may have edited it meanwhile.
                    intent.putExtra("data", name);
                    // The caller gets RESULT_OK with the new name. Leaving by the back arrow
                    // finishes without setResult, so no name is returned.
                    NicknameActivity.this.setResult(RESULT_OK, intent);
                    NicknameActivity.this.finish();
                } else {
                    ToastUtil.showToast("请求失败" + response.getMessage());
                }
            }
        });


    }
}
