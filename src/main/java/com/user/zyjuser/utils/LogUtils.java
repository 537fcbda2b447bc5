/*
 * Writes info-level messages to Logcat under the fixed tag LogUtils.
 */
package com.user.zyjuser.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
