/* Stand-in for the RollViewPager library (com.jude.rollviewpager): banner item click, with the real position. */
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
