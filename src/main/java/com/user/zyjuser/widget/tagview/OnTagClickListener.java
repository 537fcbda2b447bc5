/*
 * Callback that receives one tag click, with its parent layout, view and position.
 */
package com.user.zyjuser.widget.tagview;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
