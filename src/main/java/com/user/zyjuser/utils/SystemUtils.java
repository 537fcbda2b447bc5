/*
 * Reads the running app's versionCode from PackageManager for its own package name, and returns 0
 * when the package lookup throws NameNotFoundException.
 */
package com.user.zyjuser.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 系统信息
 */
public class SystemUtils {

    /**
     * 当前应用的versionCode，取不到返回0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
