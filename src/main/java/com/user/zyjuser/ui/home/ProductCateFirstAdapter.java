/*
 * Backs one page of a category grid through a BaseAdapter. Each cell inflates
 * item_product_category, shows the category's name and its icon loaded with Glide, and when tapped
 * opens Fenlei2Activity with that category's id and name.
 */
package com.user.zyjuser.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.user.zyjuser.R;
import com.user.zyjuser.bean.CategoryBean;
import com.user.zyjuser.ui.activity.Fenlei2Activity;

import java.util.List;

/**
 * 首页一级分类（分页网格的一页），点击进入该分类
 */
public class ProductCateFirstAdapter extends BaseAdapter {

    private Context context;
    private List<CategoryBean.CategoryDetailBean> data;

    public ProductCateFirstAdapter(Context context, List<CategoryBean.CategoryDetailBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the grid offers no recycled cell; the views are looked up again on
        // each call because no holder is kept.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_category, parent, false);
        }
        final CategoryBean.CategoryDetailBean bean = data.get(position);
        ((TextView) convertView.findViewById(R.id.category_name)).setText(bean.getName());
        Glide.with(context).load(bean.getIcon()).into((ImageView) convertView.findViewById(R.id.category_icon));
        // The listener is replaced on every call, so a reused cell opens the category it currently
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Fenlei2Activity.class);
                // Sends cate_id and title; unlike ProductCategoryAdapter it sends no gid.
                intent.putExtra("cate_id", bean.getId());
                intent.putExtra("title", bean.getName());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
