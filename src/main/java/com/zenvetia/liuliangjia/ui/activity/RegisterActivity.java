/*
 * A registration screen that collects a phone number, an SMS code, a password and an invitation
 * code, and submits them once the user agrees to the protocol. onCreate binds five views through
 * ButterKnife and finds the rest by id, builds a 60-second countdown and routes clicks to onClick.
 * The get-code tap posts an authCode request, and a 200 reply starts the countdown, which locks
 * and relabels the button until it ends. The register tap runs registerValidate, which checks the
 * inputs in a fixed order and then posts the register request; a 200 reply closes the screen.
 * onDestroy cancels the countdown.
 */
package com.zenvetia.liuliangjia.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.zenvetia.liuliangjia.R;
import com.zenvetia.liuliangjia.base.BaseActivity;
import com.zenvetia.liuliangjia.bean.ResisterInfo;
import com.zenvetia.liuliangjia.bean.SMSvalidateInfo;
import com.zenvetia.liuliangjia.utils.Codec;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;
import com.zenvetia.liuliangjia.utils.ToastUtil;
import com.zenvetia.liuliangjia.utils.UrlUtil;

public class RegisterActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @Bind(R.id.tv_basetitle)
    TextView tvBasetitle;
    @Bind(R.id.tv_baseright)
    TextView tvBaseright;
    @Bind(R.id.tv_getcode_register)
    TextView tvGetcodeRegister;
    @Bind(R.id.tv_agree_register)
    TextView tvAgreeRegister;
    private EditText ed_phone;
    private EditText ed_identifyingcode;
    private EditText ed_password;
    private EditText ed_invitationcode;
    private TextView tv_register;
    private CheckBox cb_agree;
    /**
     * registerValidate fills these from the trimmed input before it validates. The request itself
     * reads the edit texts again.
     */
    private String phone;
    private String password ;
    private String identifyingcode;
    private String invitationcode;

    /**
     * Created once in initView, started by getCodeButtonDeal after a successful code request, and
     * cancelled in onDestroy.
     */
    private TimeCount time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        // Must come before initOnClick, which uses tv_register found here.
        findView();
        //时间计数器，
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        initOnClick();
        initHead();
        //设置为密码输入
        ed_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
    private void initHead() {
        tvBasetitle.setText("注册");
        // INVISIBLE hides the right header text but keeps its space in the header layout.
        tvBaseright.setVisibility(View.INVISIBLE);
    }
    private void findView() {
        ed_phone = (EditText) findViewById(R.id.ed_phone_register);
        ed_identifyingcode = (EditText) findViewById(R.id.ed_identifyingcode_register);
        ed_password = (EditText) findViewById(R.id.ed_password_register);
        ed_invitationcode = (EditText) findViewById(R.id.ed_invitationcode_register);
        tv_register = (TextView) findViewById(R.id.tv_register_register);
        cb_agree = (CheckBox) findViewById(R.id.cb_agree_register);
    }
    private void initOnClick() {
        tvAgreeRegister.setOnClickListener(this);
        ivBaseleft.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        tvGetcodeRegister.setOnClickListener(this);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_register, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /** 获取验证码*/
    public void getMessageCode(){


        // Posts three form parameters to mainUrl: cln, mod=authCode and the trimmed phone. onError
        // only reports the failure. onResponse starts the resend countdown only when the reply
        // code is 200.
        OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{

                new OkHttpClientManager.Param("cln", "commonServer"), new OkHttpClientManager.Param("mod", "authCode"),new OkHttpClientManager.Param("phone",ed_phone.getText().toString().trim())

        },new OkHttpClientManager.ResultCallback<SMSvalidateInfo>(){

            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("网络请求失败" + e.toString());
                Log.i("网络请求失败", e.toString());
            }

            @Override
            public void onResponse(SMSvalidateInfo response) {
                // On any other code the button stays clickable, so the user can ask again at once.
                if (response.getCode() == 200){
                    Log.i("获取验证码请求成功", response.toString());
                    getCodeButtonDeal();
                }else {
                    ToastUtil.showToast("获取验证码请求失败" + response.getMessage());
                    Log.i("获取验证码请求失败", response.toString());
                }
                Log.i("reg ok", response.toString());
            }
        });
    }
    /**注册请求*/
    public void registerValidate(){
        // The checks run in order: the phone must be exactly 11 characters, the password 6 to 16,
        // the code exactly 4, and the checkbox must be ticked. The first check that fails shows
        // its own toast and nothing is sent. For example, a 10-character phone gives the phone
        // toast even if the password is also too short.
        phone = ed_phone.getText().toString().trim();
        password = ed_password.getText().toString().trim();
        identifyingcode = ed_identifyingcode.getText().toString().trim();
        invitationcode = ed_invitationcode.getText().toString().trim();
         if (phone.length() == 11 &&phone != null) {//phone
             if ((password.length() >= 6 && password.length() <= 16) &&password != null){

        //进行注册网络请求
        if (identifyingcode.length() == 4 && password != null) {
            if (!cb_agree.isChecked()) {
                ToastUtil.showToast("未同意用户协议");
            }else {
                // The password is sent as the hex MD5 of its trimmed text, not as plain text. An
                // empty invitation code is still sent as an empty invitecode value, and userType
                // is always "0".
                OkHttpClientManager.postAsyn(UrlUtil.mainUrl, new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("cln", "commonServer"),
                        new OkHttpClientManager.Param("mod", "register"),
                        new OkHttpClientManager.Param("phone", ed_phone.getText().toString().trim()),
                        new OkHttpClientManager.Param("password", Codec.hexMD5(ed_password.getText().toString().trim())),
                        new OkHttpClientManager.Param("authcode", ed_identifyingcode.getText().toString().trim()),
                        new OkHttpClientManager.Param("invitecode",ed_invitationcode.getText().toString().trim()),
                        new OkHttpClientManager.Param("userType","0")
                }, new OkHttpClientManager.ResultCallback<ResisterInfo>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.showToast("网络请求失败" + e.toString());
                        Log.i("error21111111", e.toString());
                    }

                    @Override
                    public void onResponse(ResisterInfo response) {
                        Log.i("ok2111111111", response.toString());
                        // A 200 reply finishes the activity and returns to the previous screen.
                        // Any other code shows the server's message and keeps the form.
                        if (response.getCode() == 200) {
                            finish();
                        }else {
                            ToastUtil.showToast(""+response.getMessage());
                        }
                    }
                });
            }
        } else {
              ToastUtil.showToast("验证码不符合条件");
        }
             }else {
                 ToastUtil.showToast("密码大于16或小于6位不符合条件");
             }
    }else {
             ToastUtil.showToast("手机号不是11个数字");
         }
    }

    //控件的点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getcode_register:
                // Only the trimmed length is checked here, so any 11 characters pass, digits or
                // not.
                if (ed_phone.getText().toString().trim().length() == 11){
                    getMessageCode();
                }
                else {
                    ToastUtil.showToast("输入手机号有误");
                }
                break;
            case R.id.tv_register_register:
                registerValidate();
                break;
            case R.id.tv_agree_register:
                startActivity(new Intent(this,UserProtocolActivity.class));
                break;
            case R.id.iv_baseleft:
                finish();
                break;
        }
    }




    /**验证码重发倒计时，结束后可点击重新获取*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        /**
         * After the countdown ends, the button is made clickable again with the retry label and
         * the green background.
         */
        @Override
        public void onFinish() {
            tvGetcodeRegister.setText("重新获取");
            tvGetcodeRegister.setClickable(true);             tvGetcodeRegister.setBackgroundColor(Color.parseColor("#32b476"));
        }
        /**
         * Each tick keeps the button unclickable and grey and shows the whole seconds left. The
         * division truncates, so 59 400 ms left shows 59.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetcodeRegister.setClickable(false);
            tvGetcodeRegister.setText(millisUntilFinished / 1000 + " 秒后重发");
               tvGetcodeRegister.setBackgroundColor(Color.parseColor("#bababa"));
        }
    }

    /**
     * Called only from a 200 response to the code request.
     */
    public void getCodeButtonDeal(){
        time.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending ticks, so they do not change the button after the screen is
        // gone.
        time.cancel();
    }






}
