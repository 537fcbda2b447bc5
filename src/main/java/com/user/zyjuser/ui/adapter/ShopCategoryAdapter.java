/*
 * Draws a shop's goods categories as a single-select column. The row at selectPosition gets a
 * white background and theme-coloured text, every other row gets grey, and a tap passes the row's
 * current adapter position to the listener. A tap does not move the selection here: the caller
 * calls setSelectPosition and then refreshes the affected rows.
 */
package com.user.zyjuser.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.user.zyjuser.R;
import com.user.zyjuser.bean.ShopGoodsBean;
import com.user.zyjuser.listeners.OnRecyclerItemClickListener;

import java.util.List;

/**
 * 商家详情左侧的商品分类
 */
public class ShopCategoryAdapter extends RecyclerView.Adapter<ShopCategoryAdapter.ViewHolder> {

    private Context context;
    private List<ShopGoodsBean.CategoryGoodsBean> data;
    private OnRecyclerItemClickListener listener;
    /**
     * Starts at 0, so the first category is highlighted before any tap; with an empty list nothing
     * is drawn.
     */
    private int selectPosition = 0;

    public ShopCategoryAdapter(Context context, List<ShopGoodsBean.CategoryGoodsBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectPosition(int selectPosition) {
        // Only stores the index; no notify is sent, so moving from 0 to 3 redraws nothing until
        // the caller refreshes at least rows 0 and 3.
        this.selectPosition = selectPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(data.get(position).getTitle());
        // 选中项白底主题色字，其余灰底
        if (position == selectPosition) {
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.app_color));
        } else {
            // This branch must set the colours too, because a recycled view may still carry the
            // highlighted style from another row.
            holder.itemView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.black_text_51));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than capturing it at bind, so it stays
                // correct after inserts or moves; during a pending layout it can be
                // RecyclerView.NO_POSITION (-1).
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the single name view, found once per holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.category_name);
        }
    }
}
