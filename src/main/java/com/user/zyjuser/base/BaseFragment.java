/*
 * Fragment base that keeps the attached Context and shows at most one light-themed progress
 * dialog. The dialog is closed when the Fragment is destroyed.
 */
package com.user.zyjuser.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Fragment基类：加载框
 */
public class BaseFragment extends Fragment {

    protected Context context;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set in onAttach; null before the Fragment is first attached.
        this.context = context;
    }

    /**
     * 白色样式的加载框
     */
    public void showProgressWhiteDialog(String msg) {
        // Closes any earlier dialog, so only one is ever on screen and referenced.
        dismissProgressDialog();
        // Built from getActivity(), so call this only while the Fragment is attached.
        progressDialog = new ProgressDialog(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even if the dialog was already closed by other means.
        progressDialog = null;
    }

    @Override
    public void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
