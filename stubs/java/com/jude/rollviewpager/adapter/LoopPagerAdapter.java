/* Stand-in for the RollViewPager library (com.jude.rollviewpager): a looping pager adapter; subclasses give the real
 * count and a view per real position. */
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

public abstract class LoopPagerAdapter extends PagerAdapter {

    /** Loop pages each side of the start page. */
    private static final int LOOPS = 100;

    private RollPagerView mViewPager;

    public LoopPagerAdapter(RollPagerView viewPager) {
        mViewPager = viewPager;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        return getRealCount() <= 1 ? getRealCount() : getRealCount() * LOOPS * 2;
    }

    /** Starts in the middle of the loop, on real position 0, so the banner can be swiped both ways. */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        ViewPager pager = mViewPager.getViewPager();
        if (pager.getAdapter() == this && getRealCount() > 1) {
            pager.setCurrentItem(getRealCount() * LOOPS, false);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Pages are rebuilt on notifyDataSetChanged, as the data may have changed under the same count. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
