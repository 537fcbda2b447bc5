/* Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh, 1.0.x): the layout interface handed to the listeners. */
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here, unlike the real interface, which has its finish and setting calls.
 */
public interface RefreshLayout {
}
