/*
 * Application subclass that keeps the session in memory for the whole process. onCreate stores a
 * static application Context, sets up the image loader and push service. The user id and phone
 * getters fall back to the "mydb" preferences when memory is empty, so a login survives a restart.
 * The update-check flag and the two Wi-Fi identifiers live in memory only.
 */
package com.zenvetia.liuliangjia.global;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import cn.jpush.android.api.JPushInterface;

/**
 * 全局状态：当前用户、版本检测标记、30mifi上网信息
 */
public class MyApplication extends Application {
    /**
     * Static, so getMyContext works from code that has no Activity; it is null until onCreate
     * runs.
     */
    private static Context mContext;
    private String userId;
    private String userPhone;
    private String userPassword;
    private String userVersion;//本次运行是否已检测过新版本
    private String driverId;
    private String identifying;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // ImageLoader needs init before any display call; this uses the library's default
        // configuration.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        JPushInterface.init(this);
    }

    public static Context getMyContext() {
        return mContext;
    }

    /**
     * 内存中没有时取登录时记住的id(mydb/myid)，重启后仍保持登录
     */
    public String getUserId_2() {
        // Null and "" both count as absent. Example: after quiteForId the memory holds "", so this
        // reads "myid" from preferences, which is also "", and returns "".
        if (userId == null || userId.equals("")) {
            // Returns null if "myid" was never written.
            return getSharedPreferences("mydb", MODE_PRIVATE).getString("myid", null);
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 同getUserId_2：内存中没有时取登录时记住的手机号(mydb/phone)
     */
    public String getUserPhone() {
        // Same fallback as getUserId_2; returns null if the "phone" key was never written.
        if (userPhone == null || userPhone.equals("")) {
            return getSharedPreferences("mydb", MODE_PRIVATE).getString("phone", null);
        }
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getUserVersion() {
        return userVersion;
    }

    public void setUserVersion(String userVersion) {
        this.userVersion = userVersion;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getIdentifying() {
        return identifying;
    }

    public void setIdentifying(String identifying) {
        this.identifying = identifying;
    }
}
