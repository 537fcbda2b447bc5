/* Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh, 1.0.x): load-more listener. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
