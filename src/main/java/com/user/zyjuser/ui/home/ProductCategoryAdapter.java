/*
 * Lists subcategories in item_product_category cells, the same layout the first-level grid uses.
 * Each bind shows the name and its Glide-loaded icon and sets a tap that opens
 * CategoryShopActivity for that subcategory, passing its id, its parent's id and its name.
 */
package com.user.zyjuser.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.user.zyjuser.R;
import com.user.zyjuser.bean.CategoryBean;
import com.user.zyjuser.ui.activity.CategoryShopActivity;

import java.util.List;

/**
 * 二级分类，点击进入该分类的店铺
 */
public class ProductCategoryAdapter extends RecyclerView.Adapter<ProductCategoryAdapter.ViewHolder> {

    private Context context;
    private List<CategoryBean.CategoryDetailBean> data;

    public ProductCategoryAdapter(Context context, List<CategoryBean.CategoryDetailBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bean is captured per bind, and the listener is replaced on each bind, so a recycled cell
        // opens its current category.
        final CategoryBean.CategoryDetailBean bean = data.get(position);
        holder.name.setText(bean.getName());
        Glide.with(context).load(bean.getIcon()).into(holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cate_id为本分类，gid为上级分类
                Intent intent = new Intent(context, CategoryShopActivity.class);
                intent.putExtra("cate_id", bean.getId());
                // getPid supplies the parent category value carried as gid.
                intent.putExtra("gid", bean.getPid());
                intent.putExtra("title", bean.getName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * icon and name are looked up once when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.category_icon);
            name = itemView.findViewById(R.id.category_name);
        }
    }
}
