/*
 * Base screen for the app. Each resume and pause is reported to MobclickAgent, and quiteForId logs
 * the user out: it blanks the remembered password and id in the "mydb" preferences, clears
 * MyApplication's in-memory id and opens NoPasswordLoginActivity.
 */
package com.zenvetia.liuliangjia.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.ui.activity.NoPasswordLoginActivity;

/**
 * 页面的基类：Umeng统计，账号失效(124)时退出登录
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 清除记住的登录，打开验证码登录
     */
    public void quiteForId() {
        SharedPreferences shared = getSharedPreferences("mydb", MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString("password", "");
        editor.putString("myid", "");
        // commit writes synchronously, so a later getUserId_2 already reads the blank id from the
        // preferences.
        editor.commit();
        ((MyApplication) getApplication()).setUserId("");
        startActivity(new Intent(this, NoPasswordLoginActivity.class));
    }
}
