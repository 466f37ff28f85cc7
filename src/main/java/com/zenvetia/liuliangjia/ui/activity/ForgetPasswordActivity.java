/*
 * Resets a forgotten password in two steps. The first asks the server to send an SMS code to the
 * typed phone number. The second sends the phone, the code and the new password, in hashed form,
 * back to the server. A successful code request starts TimeCount, a 60-second countdown that keeps
 * the get-code view unclickable and shows the remaining seconds. onDestroy cancels the timer, so
 * ticks stop once the activity is gone. All input checks run on the client before any request is
 * made.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.bean.ResisterInfo;
import com.zenvetia.liuliangjia.bean.SMSvalidateInfo;
import com.zenvetia.liuliangjia.utils.Codec;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

/**
 * 找回密码：手机号 + 短信验证码 + 新密码（MD5）提交到服务器。
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBaseleft;
    private TextView tvBasetitle;
    private TextView tvBaseright;
    private EditText ed_phone;
    private EditText ed_code;
    private EditText ed_password;
    private TextView tv_getcode;
    private TextView tv_submit;
    /**
     * Created once in initView and reused, so each successful code request restarts the same
     * 60-second countdown.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        initView();
    }

    private void initView() {
        ivBaseleft = (ImageView) findViewById(R.id.iv_baseleft);
        tvBasetitle = (TextView) findViewById(R.id.tv_basetitle);
        tvBaseright = (TextView) findViewById(R.id.tv_baseright);
        ed_phone = (EditText) findViewById(R.id.ed_phone_forget);
        ed_code = (EditText) findViewById(R.id.ed_code_forget);
        ed_password = (EditText) findViewById(R.id.ed_password_forget);
        tv_getcode = (TextView) findViewById(R.id.tv_getcode_forget);
        tv_submit = (TextView) findViewById(R.id.tv_submit_forget);
        tvBasetitle.setText("找回密码");
        tvBaseright.setVisibility(View.INVISIBLE);
        // Runs for 60000 ms and ticks every 1000 ms, so the label counts down through whole
        // seconds, for example 59, 58 and so on down to 1.
        time = new TimeCount(60000, 1000);
        ivBaseleft.setOnClickListener(this);
        tv_getcode.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    /** 获取验证码 */
    public void getMessageCode() {
        // Reads the phone field again at send time. onClick has already checked that it holds 11
        // characters after trimming.
        OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("cln", "commonServer"),
                new OkHttpClientManager.Param("mod", "authCode"),
                new OkHttpClientManager.Param("phone", ed_phone.getText().toString().trim())
        }, new OkHttpClientManager.ResultCallback<SMSvalidateInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("网络请求失败");
                Log.i("error", e.toString());
            }

            @Override
            public void onResponse(SMSvalidateInfo response) {
                if (response.getCode() == 200) {
                    // The countdown starts only after the server accepts the request, so a failed
                    // request leaves the button clickable for an immediate retry.
                    time.start();
                } else {
                    ToastUtil.showToast("获取验证码请求失败" + response.getMessage());
                }
            }
        });
    }

    /** 重置密码 */
    public void resetPassword() {
        String phone = ed_phone.getText().toString().trim();
        String code = ed_code.getText().toString().trim();
        String password = ed_password.getText().toString().trim();
        // The checks run in order and stop at the first failure, so only one toast appears. For
        // example, a 10-digit phone with a bad code reports only the phone.
        if (phone.length() != 11) {
            ToastUtil.showToast("手机号不是11个数字");
        } else if (code.length() != 4) {
            ToastUtil.showToast("验证码不符合条件");
        } else if (password.length() < 6 || password.length() > 16) {
            ToastUtil.showToast("密码大于16或小于6位不符合条件");
        } else {
            OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{
                    new OkHttpClientManager.Param("cln", "userServer"),
                    new OkHttpClientManager.Param("mod", "forgetPassword"),
                    new OkHttpClientManager.Param("phone", phone),
                    new OkHttpClientManager.Param("authCode", code),
                    new OkHttpClientManager.Param("password", Codec.hexMD5(password))
            }, new OkHttpClientManager.ResultCallback<ResisterInfo>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtil.showToast("网络请求失败");
                    Log.i("error", e.toString());
                }

                @Override
                public void onResponse(ResisterInfo response) {
                    // The server message is shown whatever the result, but the activity closes
                    // only on code 200.
                    ToastUtil.showToast("" + response.getMessage());
                    if (response.getCode() == 200) {
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.tv_getcode_forget:
                // The 11-character length is the only check made before requesting a code.
                if (ed_phone.getText().toString().trim().length() == 11) {
                    getMessageCode();
                } else {
                    ToastUtil.showToast("输入手机号有误");
                }
                break;
            case R.id.tv_submit_forget:
                resetPassword();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick and onFinish from running on the views of a destroyed
        // activity.
        time.cancel();
    }

    /** 验证码重发倒计时 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Once the countdown ends, the view becomes clickable again and its colour is
            // restored.
            tv_getcode.setText("重新获取");
            tv_getcode.setClickable(true);
            tv_getcode.setBackgroundColor(Color.parseColor("#32b476"));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick sets the view unclickable again. This blocks repeated code requests during
            // the countdown. Integer division truncates, so 59400 ms shows as 59.
            tv_getcode.setClickable(false);
            tv_getcode.setText(millisUntilFinished / 1000 + " 秒后重发");
            tv_getcode.setBackgroundColor(Color.parseColor("#bababa"));
        }
    }
}
