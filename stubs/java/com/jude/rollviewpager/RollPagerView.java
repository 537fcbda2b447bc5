/* Stand-in for the RollViewPager library (com.jude.rollviewpager): a banner holding a support ViewPager; a tap
 * reports the real position of the current page. No auto play and no hint dots. */
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

public class RollPagerView extends RelativeLayout {

    private ViewPager mViewPager;
    private OnItemClickListener mOnItemClickListener;
    private GestureDetector mGestureDetector;

    /**
     * The library reads the banner's own XML attributes here, such as the play delay and hint
     * settings. This stub ignores them, so only the RelativeLayout attributes in attrs take
     * effect.
     */
    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                performClick();
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /** A click on the banner is a click on its current page. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        PagerAdapter adapter = mViewPager.getAdapter();
        if (mOnItemClickListener == null || adapter == null || adapter.getCount() == 0) {
            return handled;
        }
        int position = mViewPager.getCurrentItem();
        if (adapter instanceof LoopPagerAdapter) {
            position %= ((LoopPagerAdapter) adapter).getRealCount();
        }
        mOnItemClickListener.onItemClick(position);
        return true;
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        if (adapter instanceof LoopPagerAdapter) {
            adapter.notifyDataSetChanged();
        }
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
