/*
 * Shows a three-page intro using a ViewPager of ImageViews, with three dot indicators below it.
 * Each page's image is created in code and loaded through Glide. Tapping page 0 or 1 scrolls to
 * the next page. Tapping the last page opens the main screen and closes this one. A page-change
 * listener swaps the dot drawables so that only the dot for the selected page shows icon_u.
 */
package com.user.zyjuser.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.listeners.OnItemClickListener;
import com.user.zyjuser.ui.adapter.GuidanceAdapter;
import com.user.zyjuser.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class GuidanceActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.dot1)
    ImageView dot1;
    @BindView(R.id.dot2)
    ImageView dot2;
    @BindView(R.id.dot3)
    ImageView dot3;
    /**
     * The order of this list is the page order, and its size fixes which position counts as the
     * last page.
     */
    private List<ImageView> imgList = new ArrayList<>();
    private GuidanceAdapter adapter;
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidance);
        // Binds the dot and pager fields; it must follow setContentView, or the ids are not yet in
        // the view tree.
        ButterKnife.bind(this);
        // The page views are created in code rather than inflated, so they start with default
        // layout and scale settings.
        img1 = new ImageView(this);
        img2 = new ImageView(this);
        img3 = new ImageView(this);
        initView();

    }

    private void initView() {
        // Glide loads each drawable as a bitmap asynchronously, so a page may briefly show empty
        // until its image is set.
        Glide.with(this).load(R.drawable.start1).asBitmap().into(img1);
        Glide.with(this).load(R.drawable.start2).asBitmap().into(img2);
        Glide.with(this).load(R.drawable.start3).asBitmap().into(img3);

        imgList.add(img1);
        imgList.add(img2);
        imgList.add(img3);
        // The adapter receives the list after all three images are added, so it sees three pages
        // from the start.
        adapter = new GuidanceAdapter(imgList);
        viewPager.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With three pages the first two checks catch positions 0 and 1. The last branch
                // therefore fires only for position 2, which equals imgList.size() - 1 = 3 - 1.
                if (position == 0) {
                    viewPager.setCurrentItem(1, true);
                } else if (position == 1) {
                    viewPager.setCurrentItem(2, true);
                } else if (position == imgList.size() - 1) {
                    IntentUtils.startMainActivity(GuidanceActivity.this);
                    // Finishing the activity means Back from the main screen does not return to
                    // the intro.
                    finish();
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // icon_u marks the selected page's dot and icon_u_u the others. A position outside
                // 0 to 2 matches no branch and leaves the dots unchanged.
                if (position == 0) {
                    dot1.setImageResource(R.drawable.icon_u);
                    dot2.setImageResource(R.drawable.icon_u_u);
                    dot3.setImageResource(R.drawable.icon_u_u);
                }
                if (position == 1) {
                    dot1.setImageResource(R.drawable.icon_u_u);
                    dot2.setImageResource(R.drawable.icon_u);
                    dot3.setImageResource(R.drawable.icon_u_u);
                }
                if (position == 2) {
                    dot1.setImageResource(R.drawable.icon_u_u);
                    dot2.setImageResource(R.drawable.icon_u_u);
                    dot3.setImageResource(R.drawable.icon_u);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
