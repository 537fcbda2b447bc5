/*
 * Shows a paged image carousel: a ViewPager whose pages are ImageViews loaded by Glide, a text
 * indicator laid over the bottom, and an auto-play Runnable on a main-thread Handler. Configure
 * the setters first, then call setImages, which installs a fresh adapter, shows the first
 * indicator and schedules auto-play using the isAutoPlay and delayTime values at that moment. The
 * indicator and the wrap-around use count, which is set separately and not taken from the image
 * list. Auto-play stops when the view leaves the window and restarts when it returns.
 */
package com.user.zyjuser.myview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：ViewPager + Glide，带指示器和自动播放
 */
public class Banner extends FrameLayout {

    // 指示器样式：2数字，其他不显示
    private static final int NUM_INDICATOR = 2;
    // 指示器位置：7靠右，其他居中
    private static final int INDICATOR_RIGHT = 7;

    private ViewPager viewPager;
    private TextView indicator;
    private List<String> images = new ArrayList<>();
    /**
     * count drives both the indicator text and the auto-play wrap-around; only setCount sets it,
     * independently of images.size().
     */
    private int count;
    private int bannerStyle;
    private boolean isAutoPlay;
    private int delayTime = 2000;
    private boolean crop;
    private OnBannerClickListener listener;
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Advances one page and reposts itself, forming a loop that stops rescheduling once isAutoPlay
     * is false or count is 1 or less. With count 3 the pages go 0, 1, 2, then (2 + 1) % 3 = 0
     * wraps back to the first.
     */
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            if (isAutoPlay && count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                handler.postDelayed(task, delayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setShadowLayer(2, 0, 0, Color.BLACK);
        // 8 dp converted to pixels by screen density, e.g. 16 px on a density-2 screen.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        indicator.setPadding(padding, padding, padding, padding);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
    }

    public void setIndicatorGravity(int type) {
        // Only the value 7 moves the indicator right; any other value keeps it centered, and
        // BOTTOM is always kept.
        int gravity = type == INDICATOR_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
        indicator.requestLayout();
    }

    /**
     * Takes effect at the next setImages call or window attach; setting it false while the loop
     * runs ends the loop at the next tick.
     */
    public void isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置图片地址；crop为true时裁剪铺满，false时完整显示
     */
    public void setImages(List<String> urls, boolean crop) {
        this.crop = crop;
        // Copies the URLs into its own list, so later changes to the caller's list do not reach
        // the pager.
        images.clear();
        images.addAll(urls);
        // A new adapter replaces the old one instead of notifying it, so every page is rebuilt
        // from the new list.
        viewPager.setAdapter(new BannerPagerAdapter());
        showIndicator(0);
        // Removes any pending tick first, so repeated setImages calls never run two loops at once.
        handler.removeCallbacks(task);
        if (isAutoPlay) {
            handler.postDelayed(task, delayTime);
        }
    }

    private void showIndicator(int position) {
        // The indicator is hidden when count is 0 or less or the style is not numeric; with count
        // 5 and style 2, position 0 shows "1/5".
        if (count <= 0 || bannerStyle != NUM_INDICATOR) {
            indicator.setVisibility(GONE);
            return;
        }
        indicator.setVisibility(VISIBLE);
        indicator.setText((position + 1) + "/" + count);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears the task before posting, so a re-attach cannot start a second loop; nothing is
        // posted while there are no images.
        handler.removeCallbacks(task);
        if (isAutoPlay && !images.isEmpty()) {
            handler.postDelayed(task, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop before detaching, so the Handler holds no pending work for a view that is
        // off screen.
        handler.removeCallbacks(task);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            // crop is read when each page is created, so it applies to pages built after the last
            // setImages call.
            imageView.setScaleType(crop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
            Glide.with(getContext()).load(images.get(position)).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the page's index in images, captured when the page is created.
                    listener.OnBannerClick(v, position);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnBannerClickListener {
        /**
         * position从0开始
         */
        void OnBannerClick(View view, int position);
    }
}
