/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.zenvetia.liuliangjia.utils;

import android.widget.Toast;

import com.zenvetia.liuliangjia.global.MyApplication;

public class ToastUtil {

    public static void showToast(String text) {
        Toast.makeText(MyApplication.getMyContext(), text, Toast.LENGTH_SHORT).show();
    }
}
