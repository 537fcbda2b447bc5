/*
 * Callback that is handed the parent layout together with the list of selected positions.
 */
package com.user.zyjuser.widget.tagview;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
