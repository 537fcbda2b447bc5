/*
 * Keeps its own copy of the rows, inflates item_screen_row for each one, and lets the subclass's
 * bind fill head, title and sub. setData swaps the whole copy and redraws every row. When the
 * adapter was built clickable, each bind also points the row's tap at onRowClick with the item
 * shown there.
 */
package com.user.zyjuser.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.user.zyjuser.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表页的一行（item_screen_row）：子类填写每行，可点的行交给onRowClick
 */
public abstract class ScreenRowAdapter<T> extends RecyclerView.Adapter<ScreenRowAdapter.ViewHolder> {

    /**
     * A private copy: changes to the caller's list show only after setData is called again.
     */
    private List<T> data = new ArrayList<>();
    private boolean clickable;

    /**
     * clickable为false时行不响应点击（只展示的记录）
     */
    public ScreenRowAdapter(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * 换上新的列表
     */
    public void setData(List<? extends T> list) {
        data.clear();
        // Replaces rather than appends, e.g. 5 rows followed by setData with 3 items leaves 3
        // rows.
        data.addAll(list);
        notifyDataSetChanged();
    }

    protected abstract void bind(ViewHolder holder, T bean);

    /**
     * Empty by default, so a clickable adapter that does not override it ignores taps.
     */
    protected void onRowClick(T bean) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final T bean = data.get(position);
        bind(holder, bean);
        // clickable is fixed at construction, so a non-clickable adapter never gives any recycled
        // row a listener.
        if (clickable) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean is captured per bind, and the listener is replaced on every bind, so a
                    // recycled row reports the item it shows now.
                    onRowClick(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView head;
        public TextView title;
        public TextView sub;

        /**
         * The three views are looked up once per holder and reused across binds.
         */
        ViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.row_head);
            title = itemView.findViewById(R.id.row_title);
            sub = itemView.findViewById(R.id.row_sub);
        }
    }
}
