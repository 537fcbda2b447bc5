/*
 * Connects a MyCallBack request to a ScreenRowAdapter and its activity. A list result closes the
 * progress dialog and hands the list to the adapter; a failure closes the dialog and shows the
 * message as a short toast.
 */
package com.user.zyjuser.ui.adapter;

import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.utils.ToastUtils;

import java.util.List;

/**
 * 列表页的加载回调：关掉加载框，列表换进适配器，失败时提示；
 * 结果在对象里的接口，子类在onSuccess里取出列表交给onSuccessList
 */
public class ScreenRowCallBack implements MyCallBack {

    private BaseActivity activity;
    private ScreenRowAdapter adapter;

    public ScreenRowCallBack(BaseActivity activity, ScreenRowAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(int code, Object object) {
    }

    @Override
    public void onSuccessList(int code, List list) {
        activity.dismissProgressDialog();
        // The raw list goes in unchecked, so its items must be of the adapter's item type or bind
        // fails with ClassCastException.
        adapter.setData(list);
    }

    @Override
    public void onFail(int code, String errorMsg) {
        activity.dismissProgressDialog();
        ToastUtils.showShort(activity, errorMsg);
    }
}
