/* Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh, 1.0.x): pull-to-refresh listener. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
