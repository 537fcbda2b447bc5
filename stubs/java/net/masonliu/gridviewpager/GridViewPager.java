/* Stand-in for the GridViewPager library (net.masonliu.gridviewpager): a support ViewPager of GridView pages built
 * from a GridViewPagerDataAdapter. Its height, unless fixed, is that of the tallest page. */
package net.masonliu.gridviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class GridViewPager extends ViewPager {

    private List<GridView> mPages = new ArrayList<>();

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setGridViewPagerDataAdapter(final GridViewPagerDataAdapter<T> dataAdapter) {
        mPages = new ArrayList<>();
        int pageSize = dataAdapter.rowInOnePage * dataAdapter.columnInOnePage;
        List<T> data = dataAdapter.data;
        for (int start = 0; data != null && start < data.size(); start += pageSize) {
            final int pageIndex = mPages.size();
            // A copy, so the caller may clear and refill its list before binding again.
            List<T> pageData = new ArrayList<>(data.subList(start, Math.min(start + pageSize, data.size())));
            GridView gridView = new GridView(getContext());
            gridView.setNumColumns(dataAdapter.columnInOnePage);
            gridView.setAdapter(dataAdapter.getGridViewAdapter(pageData, pageIndex));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dataAdapter.onItemClick(parent, view, position, id, pageIndex);
                }
            });
            mPages.add(gridView);
        }
        final List<GridView> pages = mPages;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int height = 0;
            for (GridView page : mPages) {
                // AT_MOST with a large size makes a GridView measure all its rows.
                page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
                height = Math.max(height, page.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
