/*
 * Callback for a tap on a list row, given the tapped view and the row's position.
 */
package com.user.zyjuser.listeners;

import android.view.View;

/**
 * 列表条目点击
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
