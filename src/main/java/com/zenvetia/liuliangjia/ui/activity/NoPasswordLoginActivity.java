/*
 * Lets a user sign in with a phone number and a four-character SMS code instead of a password.
 * onClick routes taps on the bound views. Requesting a code posts the phone number and, on a 200
 * reply, starts a 60-second TimeCount that disables and relabels the code button. Logging in
 * validates the input, posts the phone and code, and on a 200 reply stores the user id in
 * MyApplication and SharedPreferences, sets the push alias and closes the screen. The screen also
 * closes when EventBus delivers a Refresh with the message "nopassword"; onCreate registers with
 * EventBus and onDestroy unregisters.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.zenvetia.liuliangjia.bean.SMSvalidateInfo;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

import de.greenrobot.event.EventBus;

import java.util.Set;

public class NoPasswordLoginActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.phone_nopassword)
    EditText phoneNopassword;
    @Bind(R.id.yanzheng_nopassword)
    EditText yanzhengNopassword;
    @Bind(R.id.tv_thislogin_nopasswordlogin)
    TextView tvThisloginNopasswordlogin;
    @Bind(R.id.tv_otherlogin_nopasswordlogin)
    TextView tvOtherloginNopasswordlogin;
    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;
    @Bind(R.id.tv_getcode_nopassword1)
    TextView tvGetcodeNopassword1;
    /**
     * Holds the trimmed input captured by loginValidate. The login callback and remember read
     * phone later, so it reflects the last login attempt, not the field's current text.
     */
    String phone, yanzhangcode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_password_login);
        ButterKnife.bind(this);
        // Registering here pairs with the unregister in onDestroy; between the two,
        // onEventMainThread receives Refresh events.
        EventBus.getDefault().register(this);
        initView();

    }

    private void initView() {
        ivBaseleft.setOnClickListener(this);
        tvBaseright.setOnClickListener(this);
        tvBasetitle.setText("无密码快捷登录");
        // Runs for 60000 ms with a tick every 1000 ms. It is only created here and starts when
        // getCodeButtonDeal runs.
        time = new TimeCount(60000l, 1000l);
        tvGetcodeNopassword1.setOnClickListener(this);
        tvThisloginNopasswordlogin.setOnClickListener(this);
        tvOtherloginNopasswordlogin.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_no_password_login, menu);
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
        // Dispatches on view id; every id handled here is one that initView registered this
        // listener on.
        switch (v.getId()) {
            case R.id.tv_getcode_nopassword1:
                getMessageCode();
                break;
            case R.id.tv_thislogin_nopasswordlogin:
                loginValidate();

                break;
            case R.id.tv_otherlogin_nopasswordlogin:
                // Opens the password login screen without finishing this one, so pressing back
                // returns here.
                Intent intent = new Intent(NoPasswordLoginActivity.this, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.tv_baseright:
                startActivity(new Intent(NoPasswordLoginActivity.this, RegisterActivity.class));
                break;
        }
    }

    /**
     * Shows a toast and sends nothing unless the phone is 11 characters and the code is 4
     * characters; the request is asynchronous and its result arrives in the callback.
     */
    private void loginValidate() {//登录
        phone = phoneNopassword.getText().toString().trim();
        yanzhangcode = yanzhengNopassword.getText().toString().trim();
        // Only the trimmed length is tested. For example, " 13800000000 " trims to 11 characters
        // and passes, while a 10-character entry falls through to the toast in the final else.
        if (phone.length() == 11 && phone != null) {
            if (yanzhangcode == null || yanzhangcode.length() != 4) {
                ToastUtil.showToast("验证码输入有误");
            } else {

                // cln and mod select the server action. phone and authCode are read and trimmed
                // again from the fields, giving the values just validated. The reply is parsed
                // into LoginInfo before onResponse runs.
                OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("cln", "userServer"), new OkHttpClientManager.Param("mod", "loginWithAuthCode"),new OkHttpClientManager.Param("phone", phoneNopassword.getText().toString().trim()), new OkHttpClientManager.Param("authCode", yanzhengNopassword.getText().toString().trim())}, new OkHttpClientManager.ResultCallback<LoginInfo>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.showToast("请求失败");
                        Log.i("error2", e.toString());
                    }

                    @Override
                    public void onResponse(LoginInfo response) {
                        Log.i("ok2", response.toString());
                        // Only code 200 counts as success; any other code shows the server's
                        // message and leaves the screen open for another try.
                        if (response.getCode()==200){
                            ((MyApplication) getApplication()).setUserId(""+response.getData().getUserId());
                            ((MyApplication) getApplication()).setUserPhone(phone);
                            ((MyApplication) getApplication()).setUserPassword(""+response.getData().getUserId());
                            // Persists the returned id in SharedPreferences together with the
                            // phone captured at validation time.
                            remember("" + response.getData().getUserId());
                            // Registers the phone number as this device's JPush alias with no
                            // tags; the callback only logs the result code.
                            JPushInterface.setAliasAndTags(getApplicationContext(), ""+phone, null, new TagAliasCallback() {
                                @Override
                                public void gotResult(int i, String s, Set<String> set) {
                                    Log.i("TAG SET OK",i+"888"+s);
                                }
                            });
                            ToastUtil.showToast("登录成功");
                            finish();
                        }else {
                            ToastUtil.showToast("登录失败:" + response.getMessage());
                        }
                    }
                });

            }

        }
        else {
            ToastUtil.showToast("手机号不是11个数字");
        }


    }

    /**
     * Writes phone, and the id under both the "password" and "myid" keys, to the private "mydb"
     * preferences; commit writes synchronously. The "first" flag only picks which log line appears
     * and is set to 1 on the first call; both branches store the same three values.
     */
    public void remember(String myid) {
        SharedPreferences spPreferences = getSharedPreferences("mydb", MODE_PRIVATE);
        int first = spPreferences.getInt("first", 0);
        SharedPreferences.Editor edit = spPreferences.edit();
        if (first == 0) {
            Log.i("0login_remember_myid", "" + myid);
            edit.putInt("first", 1);
            edit.putString("phone", phone);
            edit.putString("password", myid);
            edit.putString("myid", myid);
            edit.commit();

        } else {
            Log.i("1login_remember_myid", "" + myid);
            edit.putString("phone", phone);
            edit.putString("password", myid);
            edit.putString("myid", myid);
            edit.commit();
        }
    }


    /**
     * Asks the server to send a login code to the number in the field; this path does no local
     * check, so the server's reply decides. The countdown starts only on a 200 reply, so a failed
     * request leaves the button clickable for a retry.
     */
    public void getMessageCode() {
        //请求获取验证码
        OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("cln", "commonServer"), new OkHttpClientManager.Param("mod", "authCodeForLogin"),new OkHttpClientManager.Param("phone", "" + phoneNopassword.getText().toString().trim())}, new OkHttpClientManager.ResultCallback<SMSvalidateInfo>() {
            @Override
            public void onError(Request request, Exception e) {

                ToastUtil.showToast("网络请求失败" + e.toString());
                Log.i("网络请求失败", e.toString());
            }

            @Override
            public void onResponse(SMSvalidateInfo response) {

                if (response.getCode() == 200) {
                    Log.i("获取验证码请求成功", response.toString());
                    getCodeButtonDeal();
                } else {
                    ToastUtil.showToast("获取验证码请求失败" + response.getMessage());
                    Log.i("获取验证码请求失败", response.toString());
                }
                Log.i("reg ok", response.toString());
            }
        });
    }

    /**
     * Gives the event handler a way to close the screen.
     */
    public void finishBySelf() {
        finish();
    }

    /**
     * Starts the countdown that onTick and onFinish use to drive the code button.
     */
    public void getCodeButtonDeal() {
        time.start();//倒计时
    }

    /**
     * EventBus calls this on the main thread for each posted Refresh. Only the exact message
     * "nopassword" closes the screen; any other message is only logged.
     */
    public void onEventMainThread(Refresh refresh) {
        Log.i(" me get a bus ", refresh.getMsg());
        if (refresh.getMsg().equals("nopassword")) {
            finishBySelf();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown stops with the screen, so no tick or finish reaches the unbound fields.
        time.cancel();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }

    /**
     * Created in initView and cancelled in onDestroy. It must exist before any tap can reach
     * getCodeButtonDeal.
     */
    TimeCount time;

    /**
     * An inner class, so its callbacks can reach the activity's code button directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the button unclickable during the countdown so a second code can't be
            // requested. The label uses integer division, so 45300 ms left shows 45. If the field
            // is null, the view is looked up again by id first.
            if (tvGetcodeNopassword1 != null) {
                tvGetcodeNopassword1.setClickable(false);
                tvGetcodeNopassword1.setText(millisUntilFinished / 1000 + " 秒后重发");
            } else {
                tvGetcodeNopassword1 = (TextView) findViewById(R.id.tv_getcode_nopassword1);
                tvGetcodeNopassword1.setClickable(false);
                tvGetcodeNopassword1.setText(millisUntilFinished / 1000 + " 秒后重发");
                Log.i("73737773737", "nullllllllll");
            }
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the label and clickability so a new code can be requested.
            tvGetcodeNopassword1.setText("重新获取");
            tvGetcodeNopassword1.setClickable(true);
        }
    }

}
