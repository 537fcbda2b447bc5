/*
 * Single-method callback that reports whether the item at a given position counts as selected.
 */
package com.user.zyjuser.widget.tagview;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
