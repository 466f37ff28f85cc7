/*
 * Static helpers for the main thread and the application context: detaching a view, running code
 * on the main looper, and loading drawables and strings through MyApplication.getMyContext().
 */
package com.zenvetia.liuliangjia.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.zenvetia.liuliangjia.global.MyApplication;

public class CommonUtil {
    /**
     * Bound to the main looper, so posts from any thread run on the UI thread.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 把View从它的父容器中移除
     */
    public static void removeSelfFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    /**
     * 在UI线程执行，已在UI线程时直接执行
     */
    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Runs synchronously here; the posted branch returns before r runs, so callers can't
            // count on it having finished.
            r.run();
        } else {
            mHandler.post(r);
        }
    }

    public static Drawable getDrawable(int resId) {
        return MyApplication.getMyContext().getResources().getDrawable(resId);
    }

    public static String getString(int resId) {
        return MyApplication.getMyContext().getResources().getString(resId);
    }
}
