/*
 * Forwards debug and error messages to android.util.Log only while the public isDebug flag, true
 * by default, is set.
 */
package com.zenvetia.liuliangjia.utils;

import android.util.Log;

/**
 * 日志开关
 */
public class LogUtil {
    public static boolean isDebug = true;

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, msg);
    }
}
