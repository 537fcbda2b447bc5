/*
 * Two click callbacks for list rows: one for the whole row, and one for a view inside it,
 * identified by a type string.
 */
package com.user.zyjuser.listeners;

import android.view.View;

/**
 * RecyclerView条目点击，以及条目内控件点击
 */
public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);

    void onViewClick(View view, int position, String type);
}
