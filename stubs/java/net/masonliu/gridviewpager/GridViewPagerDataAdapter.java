/* Stand-in for the GridViewPager library (net.masonliu.gridviewpager): the data of a paged grid, rows x columns per
 * page; it builds each page's adapter and hears each page's item clicks. */
package net.masonliu.gridviewpager;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class GridViewPagerDataAdapter<T> {

    public List<T> data;
    public int rowInOnePage;
    public int columnInOnePage;

    public GridViewPagerDataAdapter(List<T> data, int rowInOnePage, int columnInOnePage) {
        this.data = data;
        this.rowInOnePage = rowInOnePage;
        this.columnInOnePage = columnInOnePage;
    }

    public abstract BaseAdapter getGridViewAdapter(List<T> currentList, int pageIndex);

    /** position is the position inside page pageIndex. */
    public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id, int pageIndex);
}
