/*
 * Login screen that checks an 11-character phone and a 6 to 16 character password, posts them with
 * the password MD5-hashed, and reacts to the server's result code. onCreate binds the header views
 * through ButterKnife, then initView finds the form views, wires clicks, masks the password field
 * and prefills both fields from the "mydb" preferences. On code 200 the login state is copied into
 * MyApplication and into "mydb" by remember, a Refresh event goes out on EventBus, the phone is
 * set as the push alias and the screen closes. A Handler and TagAliasCallback pair can retry alias
 * setting 60 seconds after a timeout result.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.EventBus.Refresh;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.bean.LoginInfo;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.utils.Codec;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

import de.greenrobot.event.EventBus;

import java.util.Set;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;
    private TextView tv_forgetPassword;
    private EditText ed_phone;
    private EditText ed_password;
    private String phone;
    private String password;
    private TextView tv_login;
    private TextView tv_register;
    /**
     * Set to the trimmed phone on a successful login so a delayed alias retry message can carry
     * it.
     */
    private String alias;
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Main-thread handler; on MSG_SET_ALIAS it calls JPush again with the alias string carried in
     * msg.obj and no tags, reporting back to mAliasCallback, so another timeout schedules yet
     * another retry.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("my alias", "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i("my alias", "Unhandled msg - " + msg.what);
            }
        }
    };
    /**
     * Code 0 is success; 6002, the timeout case, queues an MSG_SET_ALIAS message holding the
     * current alias 60000 ms later through mHandler; every other code is only logged as an error.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String s, Set<String> set) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i("my alias", logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("my alias", logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e("my alias", logs);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initView, since initOnClick and initHead use the header fields
        // ButterKnife fills in.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // findView runs first because initOnClick and initHead dereference the views it looks up.
        findView();
        initOnClick();
        // The text class combined with the password variation masks the typed characters.
        ed_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The policy flags disk reads, disk writes and network access on this thread and only logs
        // each violation instead of stopping the app.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build(); //打印logcat
        StrictMode.setThreadPolicy(policy);
        initHead();
    }
    private void initHead() {
        tvBasetitle.setText("账号登录");
        SharedPreferences shared = getSharedPreferences("mydb", MODE_PRIVATE);
        int first = shared.getInt("first", 0);
        SharedPreferences.Editor editor = shared.edit();
        // Restores the last phone and password written by remember; with nothing saved both
        // default to empty, and the cursor is put after the last character, e.g. at position 11
        // for a saved 11-character phone.
        ed_phone.setText(shared.getString("phone", ""));
        ed_phone.setSelection(shared.getString("phone", "").length());
        ed_password.setText(shared.getString("password", ""));
        ed_password.setSelection(shared.getString("password", "").length());
    }


    private void findView() {
        tv_login = (TextView) findViewById(R.id.tv_login_login);
        tv_forgetPassword = (TextView) findViewById(R.id.tv_forgetpassword_login);
        ed_phone = (EditText) findViewById(R.id.ed_phone_login);
        ed_password = (EditText) findViewById(R.id.ed_password_login);
    }

    /**
     * Every click routes to this activity's onClick, which switches on the view id.
     */
    private void initOnClick() {
        ivBaseleft.setOnClickListener(this);
        tvBaseright.setOnClickListener(this);
        tv_forgetPassword.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        ivBaseleft.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_login, menu);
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
            // The settings item is consumed without any further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 登录验证
     */
    private void loginValidate() {
        // Inputs are trimmed, so surrounding spaces do not count toward the 11; only the length is
        // checked, not that each character is a digit.
        phone = ed_phone.getText().toString().trim();
        password = ed_password.getText().toString().trim();
        if (phone.length() == 11 && phone != null) {
            // Accepted password lengths are 6 through 16 inclusive; e.g. 5 or 17 characters shows
            // this toast and nothing is sent.
            if (password.length() < 6 || password.length() > 16 || password == null) {
                ToastUtil.showToast("密码大于16或小于6位不符合条件");
            } else {
                // Posts to the main endpoint with cln=userServer and mod=login; the phone and
                // password are read again from the fields and the password is sent only as its hex
                // MD5 digest.
                OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{
                                new OkHttpClientManager.Param("cln", "userServer"),
                                new OkHttpClientManager.Param("mod", "login"),
                                new OkHttpClientManager.Param("phone", ed_phone.getText().toString().trim()),
                                new OkHttpClientManager.Param("password", Codec.hexMD5(ed_password.getText().toString().trim()))
                        }, new OkHttpClientManager.ResultCallback<LoginInfo>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                ToastUtil.showToast("请求失败");
                                Log.i("error2", e.toString());
                            }

                            @Override
                            public void onResponse(LoginInfo response) {
                                Log.i("ok2", response.toString());
                                // Result codes: 200 logs in, 121 means not registered and opens
                                // RegisterActivity while this screen stays open, 103 is a wrong
                                // password, and anything else shows the server's message.
                                if (response.getCode() == 200) {
                                    alias = ed_phone.getText().toString().trim();
                                    ((MyApplication) getApplication()).setUserId("" + response.getData().getUserId());
                                    ((MyApplication) getApplication()).setUserPhone(ed_phone.getText().toString().trim());
                                    ((MyApplication) getApplication()).setUserPassword(ed_password.getText().toString().trim());
                                    // Persists the credentials and user id to "mydb" so initHead
                                    // can prefill them next time.
                                    remember("" + response.getData().getUserId());
                                    ToastUtil.showToast("登录成功");
                                    // Tells EventBus subscribers to refresh, carrying "nopassword"
                                    // as the payload.
                                    EventBus.getDefault().post(new Refresh("nopassword"));
                                    // Registers the trimmed phone as the push alias with no tags;
                                    // this callback only logs the result code.
                                    JPushInterface.setAliasAndTags(getApplicationContext(), "" + ed_phone.getText().toString().trim(), null,
                                            new TagAliasCallback() {
                                                @Override
                                                public void gotResult(int i, String s, Set<String> set) {
                                                    Log.i("TAG SET OK", i + "888" + s);
                                                }
                                            });
                                    finish();
                                } else if (response.getCode() == 121) {
                                    ToastUtil.showToast("用户未注册,请先注册");
                                    startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                                } else if (response.getCode() == 103) {
                                    ToastUtil.showToast("密码输入错误");
                                }else {
                                    ToastUtil.showToast("登录失败："+response.getMessage());
                                }
                            }
                        }
                );
            }
        } else {
            ToastUtil.showToast("手机号不是11个数字");
        }
    }

    /**
     * Writes phone, password and user id into "mydb" from the current field text and commits
     * synchronously; the two branches differ only in that the first login also sets "first" to 1.
     */
    public void remember(String id) {
        SharedPreferences shared = getSharedPreferences("mydb", MODE_PRIVATE);
        int first = shared.getInt("first", 0);
        SharedPreferences.Editor editor = shared.edit();
        if (first == 0) {
            /**
             * 第一次提交
             */
            Log.i("0login_remember_myid", "" + id);
            editor.putInt("first", 1);
            editor.putString("phone", ed_phone.getText().toString().trim());
            editor.putString("password", ed_password.getText().toString().trim());
            editor.putString("myid", id);
            editor.commit();
        } else {
            Log.i("1login_remember_myid", "" + id);
            editor.putString("phone", ed_phone.getText().toString().trim());
            editor.putString("password", ed_password.getText().toString().trim());
            editor.putString("myid", id);
            editor.commit();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: login validates and posts, forgot-password and the right header
        // text open their screens, and the left header image closes this one.
        switch (v.getId()) {
            case R.id.tv_login_login:
                /**
                 *  登录验证
                 */
                loginValidate();
                break;
            case R.id.tv_forgetpassword_login:
                Intent forgetPasswordIntent = new Intent(this, ForgetPasswordActivity.class);
                startActivity(forgetPasswordIntent);
                break;
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.tv_baseright:
                Intent Registerintent = new Intent(this, RegisterActivity.class);
                startActivity(Registerintent);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpClientManager.cancelTag(this);
    }
}
