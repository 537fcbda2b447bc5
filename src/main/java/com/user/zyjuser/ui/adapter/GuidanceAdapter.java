/*
 * Shows a caller-owned list of ImageViews in a ViewPager, one view per page. The pager asks for
 * page n and gets the nth ImageView added to its container, and when it drops the page that same
 * view is removed again so it can be added later. A tap on a page calls the item listener with
 * that page's index.
 */
package com.user.zyjuser.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.user.zyjuser.listeners.OnItemClickListener;

import java.util.List;

/**
 * 引导页
 */
public class GuidanceAdapter extends PagerAdapter {

    private List<ImageView> list;
    private OnItemClickListener listener;

    public GuidanceAdapter(List<ImageView> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so matching is a plain identity
        // check.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The same ImageView instance is reused each time the page comes back; addView would fail
        // if it still had a parent, which destroyItem prevents by removing it first.
        ImageView view = list.get(position);
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, so setOnItemClickListener may
                // be called after the pages already exist.
                listener.onItemClick(v, position);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
