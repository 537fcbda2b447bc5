/*
 * Lists searched shops in item_home_shop rows, reading directly from the list the page passed in.
 * Each bind fills the name, monthly sales, distance and charge text, loads the head image with
 * Glide, and replaces the row's click listener. A tap opens ShopDetailActivity for that shop.
 */
package com.user.zyjuser.ui.adapter;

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
import com.user.zyjuser.bean.SearchResultBean;
import com.user.zyjuser.ui.activity.ShopDetailActivity;

import java.util.List;

/**
 * 搜索结果（与页面共用同一个列表）
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the page's own list object, so its size shows up in getItemCount at once, but the
     * page must still call a notify method before rows are redrawn.
     */
    private List<SearchResultBean.SearchShopDetailBean> data;

    public SearchAdapter(Context context, List<SearchResultBean.SearchShopDetailBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SearchResultBean.SearchShopDetailBean bean = data.get(position);
        holder.name.setText(bean.getName());
        // For example, month_sale 35 shows as 月售35单.
        holder.sale.setText("月售" + bean.getMonth_sale() + "单");
        holder.distance.setText(bean.getDistance());
        // For example, minimum 20 and delivery 5 give 起送￥20 | 配送￥5.
        holder.charge.setText("起送￥" + bean.getMin_express_charge() + " | 配送￥" + bean.getExpress_charge());
        // Glide ties the load to this context, and loading into the recycled ImageView replaces
        // any request still pending for it.
        Glide.with(context).load(bean.getHeadimg()).into(holder.head);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDetailActivity.class);
                // Concatenating with "" turns the id into a String, e.g. 12 becomes "12". This
                // matches the key and String type that IntentUtils.startShopDetailActivity uses.
                intent.putExtra("seller_id", "" + bean.getSeller_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the five row views when the holder is created, so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView head;
        TextView name, sale, distance, charge;

        ViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.shop_head);
            name = itemView.findViewById(R.id.shop_name);
            sale = itemView.findViewById(R.id.shop_sale);
            distance = itemView.findViewById(R.id.shop_distance);
            charge = itemView.findViewById(R.id.shop_charge);
        }
    }
}
