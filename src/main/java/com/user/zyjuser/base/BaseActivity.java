/*
 * Activity base that keeps at most one progress dialog open and pushes a title view below a
 * translucent status bar. The two show methods differ only in theme, and both go through
 * showDialog, which closes any earlier dialog first. onDestroy closes the current dialog, so it
 * does not outlive the window.
 */
package com.user.zyjuser.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Activity基类：加载框、状态栏高度
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate; null before that.
     */
    protected Context mContext;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public void showProgressDialog(String msg) {
        showDialog(msg, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
    }

    /**
     * 白色样式的加载框
     */
    public void showProgressWhiteDialog(String msg) {
        showDialog(msg, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
    }

    private void showDialog(String msg, int theme) {
        // Closes the previous dialog first. Otherwise it would stay on screen with no reference
        // left to dismiss it.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(this, theme);
        progressDialog.setMessage(msg);
        // Tapping outside does not close the dialog, but setCancelable is never called, so the
        // back key still can.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The reference is cleared even when the dialog is no longer showing, for example after
        // the back key closed it.
        progressDialog = null;
    }

    /**
     * 沉浸式状态栏下，标题栏让出状态栏的高度
     */
    public void setStatus(View titleView) {
        int height = 0;
        // Looks up the system status bar height. If the resource is missing, resId is 0 and height
        // stays 0, so the view is left as it was.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = getResources().getDimensionPixelSize(resId);
        }
        ViewGroup.LayoutParams params = titleView.getLayoutParams();
        // Only a fixed positive height grows. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are skipped,
        // and such views grow through the padding alone. For example, a 48 px title with a 24 px
        // bar becomes 72 px tall with 24 px more top padding. Each call adds the height again, so
        // call this once per view.
        if (params != null && params.height > 0) {
            params.height += height;
            titleView.setLayoutParams(params);
        }
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + height,
                titleView.getPaddingRight(), titleView.getPaddingBottom());
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
