/*
 * A horizontal row holding two vertical RecyclerViews, inflated from order_food_layout. Their
 * share of width comes from the leftSum and rightSum attributes, 1 and 2 by default. A topHeight
 * dimension, 30dp by default, is read into itemTopHeight. The recyclers get layout managers here
 * but no adapters.
 */
package com.user.zyjuser.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.user.zyjuser.R;

/**
 * 功能：订单列表商品
 */

public class OrderFoodView extends LinearLayout {
    private LinearLayout.LayoutParams leftLp;
    private LinearLayout.LayoutParams rightLp;
    private RecyclerView leftView;
    private RecyclerView rightView;
    private int leftSum;
    private int rightSum;
    private int itemTopHeight;

    public OrderFoodView(Context context) {
        this(context, null);
    }

    public OrderFoodView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderFoodView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Inflating with this as the parent attaches the layout's views here, which the
        // findViewById calls below depend on.
        inflate(context, R.layout.order_food_layout, this);
        leftView = findViewById(R.id.left_recycler);
        rightView = findViewById(R.id.right_recycler);
        leftView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rightView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // When attrs is null, as through the one-argument constructor, every read below returns
        // its default.
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.OrderFoodView, defStyleAttr, 0);
        leftSum = arr.getInt(R.styleable.OrderFoodView_leftSum, 1);
        rightSum = arr.getInt(R.styleable.OrderFoodView_rightSum, 2);
        itemTopHeight = arr.getDimensionPixelSize(R.styleable.OrderFoodView_topHeight, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, context.getResources().getDisplayMetrics()));
        // Must come after all reads from arr, since the TypedArray cannot be used once recycled.
        arr.recycle();
        // The casts hold only when the recyclers' parent is a LinearLayout; otherwise they throw
        // ClassCastException.
        leftLp = (LayoutParams) leftView.getLayoutParams();
        rightLp = (LayoutParams) rightView.getLayoutParams();
        // With the defaults 1 and 2, and no other weighted children, the left list gets one third
        // of the spare width and the right list two thirds.
        if (leftSum != leftLp.weight) {
            leftLp.weight = leftSum;
        }
        if (rightSum != rightLp.weight) {
            rightLp.weight = rightSum;
        }
    }
}
