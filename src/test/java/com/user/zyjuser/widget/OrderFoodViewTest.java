/*
 * Builds an OrderFoodView from XML attributes and checks that leftSum and rightSum become the
 * layout weights of its left and right recyclers.
 */
package com.user.zyjuser.widget;

import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.user.zyjuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OrderFoodViewTest {

    @Test
    public void weightsComeFromTheXmlAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.leftSum, "3")
                .addAttribute(R.attr.rightSum, "5")
                .addAttribute(R.attr.topHeight, "20dp")
                .build();
        // The two-argument constructor is the one a layout inflater calls, so the attributes are
        // read the same way as from XML.
        OrderFoodView view = new OrderFoodView(RuntimeEnvironment.getApplication(), attrs);
        // leftSum "3" becomes weight 3 on left_recycler and rightSum "5" weight 5 on
        // right_recycler; topHeight is set but not checked.
        assertEquals(3f, ((LinearLayout.LayoutParams) view.findViewById(R.id.left_recycler).getLayoutParams()).weight, 0);
        assertEquals(5f, ((LinearLayout.LayoutParams) view.findViewById(R.id.right_recycler).getLayoutParams()).weight, 0);
    }
}
