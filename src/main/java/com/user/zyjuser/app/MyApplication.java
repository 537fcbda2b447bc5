/*
 * Stores the application context in a static field at startup and initialises LitePal, so code
 * without its own Context can get one through getContext.
 */
package com.user.zyjuser.app;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

/**
 * 应用入口，保存全局Context
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        LitePal.initialize(this);
    }

    public static Context getContext() {
        // Returns null if called before onCreate has run.
        return context;
    }
}
