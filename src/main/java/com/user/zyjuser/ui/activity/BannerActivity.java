/*
 * Shows full-screen images from the URL list passed in the "banner_list" extra, opening at the
 * page given by the "position" extra, which defaults to 0. onCreate fills the list before it
 * attaches the inner adapter, because getCount reads the list directly. The adapter builds a fresh
 * ImageView for each page as the pager asks for it and loads the image with Glide. It removes that
 * view when the pager drops the page. Tapping any image finishes the activity.
 */
package com.user.zyjuser.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;

import java.util.ArrayList;

/**
 * 商品大图：从点击的位置开始全屏浏览，点击关闭
 */
public class BannerActivity extends BaseActivity {
    @BindView(R.id.banner_pager)
    ViewPager banner_pager;

    private ArrayList<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        ButterKnife.bind(this);
        // The caller must supply this extra, because getCount calls list.size() with no null
        // check.
        list = getIntent().getStringArrayListExtra("banner_list");
        banner_pager.setAdapter(new ImageAdapter());
        // ViewPager clamps an out-of-range index. For example, position 9 with 3 images opens the
        // last page.
        banner_pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new view, with no recycling. The pager keeps only the pages near the
            // current one and asks again when the user swipes back.
            ImageView imageView = new ImageView(BannerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(BannerActivity.this).load(list.get(position)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView);
            // Returning the view itself as the page key is what lets isViewFromObject compare by
            // identity.
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the ImageView returned by instantiateItem for this position.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
