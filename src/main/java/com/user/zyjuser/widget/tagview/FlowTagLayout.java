/*
 * ViewGroup that creates one child per ListAdapter item and places the children left to right,
 * wrapping to a new line when the next one would overflow. setAdapter registers an observer so
 * that every data change calls reloadData, which rebuilds all children and reapplies the selection
 * kept by position in mCheckedTagArray. Tag clicks go to onTagClick, which updates that array for
 * the check mode, rewrites every child's selected state, and then notifies the select and click
 * listeners. onMeasure and onLayout use the same wrap rule, so placement matches the measured
 * size.
 */
package com.user.zyjuser.widget.tagview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签布局：标签从左到右排列，放不下就换行；可设单选/多选
 */
public class FlowTagLayout extends ViewGroup {

    /**
     * NONE never changes selection, SINGLE keeps at most one tag selected, and MULTI toggles each
     * tag on its own.
     */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    /**
     * reloadData reads this when it builds children to decide whether they get click handlers.
     * Changing it later does not add handlers until the next reload.
     */
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    private ListAdapter mAdapter;
    private DataSetObserver mDataSetObserver;
    private OnTagClickListener mOnTagClickListener;
    private OnTagSelectListener mOnTagSelectListener;
    /**
     * Selected adapter positions. Missing keys read as false. The array survives reloadData but
     * setAdapter clears it.
     */
    private SparseBooleanArray mCheckedTagArray = new SparseBooleanArray();

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set the mode and listeners before setAdapter or before the next data change. Click handlers
     * are attached only inside reloadData, based on these values.
     */
    public void setTagCheckedMode(int tagMode) {
        mTagCheckMode = tagMode;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        mOnTagSelectListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        // Detaching from the previous adapter stops its later changes from rebuilding this layout.
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        // Old tags and the old selection are dropped even when the new adapter is null, which
        // leaves the layout empty.
        removeAllViews();
        mCheckedTagArray.clear();
        mAdapter = adapter;
        if (adapter == null) {
            return;
        }
        // 初始选中项
        if (adapter instanceof OnInitSelectedPosition) {
            // The initial selection is read only once, here. Later data changes keep the positions
            // already in the array and do not ask the adapter again.
            for (int i = 0; i < adapter.getCount(); i++) {
                if (((OnInitSelectedPosition) adapter).isSelectedPosition(i)) {
                    mCheckedTagArray.put(i, true);
                }
            }
        }
        // Each adapter gets a new observer, and every notifyDataSetChanged rebuilds all tags
        // through it.
        mDataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                reloadData();
            }
        };
        adapter.registerDataSetObserver(mDataSetObserver);
        reloadData();
    }

    /**
     * 数据变化时移除全部标签，按adapter重新生成
     */
    private void reloadData() {
        // Views are never recycled. getView always receives a null convertView, so each reload
        // creates every tag anew.
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final View child = mAdapter.getView(i, null, this);
            // Selection follows the index. If items are inserted or removed, the marks stay on the
            // old positions.
            child.setSelected(mCheckedTagArray.get(i));
            addView(child);
            // 只在需要时给标签本身设点击，不覆盖adapter已设的点击
            boolean needClick = mOnTagClickListener != null || mOnTagSelectListener != null
                    || mTagCheckMode != FLOW_TAG_CHECKED_NONE;
            // A child whose adapter already set a click listener keeps it. Its clicks then never
            // reach onTagClick, so neither selection nor this layout's listeners react to it.
            if (needClick && !child.hasOnClickListeners()) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is taken from the child's current index. That equals the
                        // adapter position because children are added in adapter order.
                        onTagClick(v, indexOfChild(v));
                    }
                });
            }
        }
    }

    /**
     * SINGLE mode example: with tag 2 selected, clicking 2 deselects it and leaves nothing
     * selected; clicking 4 instead drops 2 and selects 4.
     */
    private void onTagClick(View view, int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            boolean checked = mCheckedTagArray.get(position);
            // checked is read before the clear so that a second click on the same tag deselects
            // it. Clearing before the put guarantees at most one entry.
            mCheckedTagArray.clear();
            if (!checked) {
                mCheckedTagArray.put(position, true);
            }
        } else if (mTagCheckMode == FLOW_TAG_CHECKED_MULTI) {
            mCheckedTagArray.put(position, !mCheckedTagArray.get(position));
        }
        // Every child is rewritten, so the previously selected tag loses its highlight in SINGLE
        // mode. The select listener always receives the full ascending list of selected positions,
        // which may be empty.
        if (mTagCheckMode != FLOW_TAG_CHECKED_NONE) {
            List<Integer> selectedList = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                boolean checked = mCheckedTagArray.get(i);
                getChildAt(i).setSelected(checked);
                if (checked) {
                    selectedList.add(i);
                }
            }
            if (mOnTagSelectListener != null) {
                mOnTagSelectListener.onItemSelect(this, selectedList);
            }
        }
        // The click listener fires after the selection has been updated, in every mode including
        // NONE.
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onItemClick(this, view, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The usable line width excludes horizontal padding. When the width is UNSPECIFIED, lines
        // never wrap.
        int maxLineWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Margins count toward each child's footprint, both for the wrap test and for line
            // height.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test puts a child wider than the whole line on its own line,
            // instead of leaving an empty line before it. Example with a max of 300 and children
            // 120, 120, 100: the first two fill 240, 240 + 100 > 300 wraps the third, and width
            // becomes 240.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                // 换行
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last line is still open when the loop ends, so it is added here together with
        // padding. resolveSize then applies the parent's EXACTLY or AT_MOST limit.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge is the layout's own width minus right padding. Wrapping uses the same
        // rule as onMeasure, so each child lands on the line it was measured on.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A line wraps only if it already holds a child and this child would pass the right
            // edge, mirroring onMeasure.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            // Child bounds exclude margins, while the advance and the line height include them.
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * These overrides make every child carry MarginLayoutParams, which the casts in onMeasure and
     * onLayout need. Margins come from XML attributes; views added without params get wrap_content
     * with zero margins.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Because this rejects other params, addView converts them through
        // generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
