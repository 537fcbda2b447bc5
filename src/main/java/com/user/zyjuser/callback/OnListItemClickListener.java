/*
 * Callback contract that reports taps by list position, either on a whole row or on a child view
 * named by a type string.
 */
package com.user.zyjuser.callback;

import android.view.View;

public interface OnListItemClickListener {
    //点击事件
    public void OnItemClickListener(View v, int pos);
    //控件点击事件，用于个性化条目样式，多控件点击
    public void OnViewClickListener(View v, int pos, String type);
}
