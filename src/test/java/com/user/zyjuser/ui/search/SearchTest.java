/*
 * Opens search from home with Beijing chosen. The search button appears only after text is typed.
 * A keyword matching a goods name or a category finds only that city's sellers, the floating sales
 * sort reorders them, and a row click opens that seller.
 */
package com.user.zyjuser.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.user.zyjuser.R;
import com.user.zyjuser.TestSupport;
import com.user.zyjuser.ui.activity.MainActivity;
import com.user.zyjuser.ui.activity.SearchActivity;
import com.user.zyjuser.ui.home.HomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchByKeywordSortedByDistanceAndBySales() {
        HomeTest.choose(HomeTest.BEIJING);
        MainActivity main = HomeTest.openHome().get();
        main.findViewById(R.id.search_layout).performClick();
        SearchActivity search = TestSupport.next(main);
        View button = search.findViewById(R.id.search_button);
        // The button stays hidden while the edit is empty and appears as soon as text is set.
        assertEquals(View.GONE, button.getVisibility());
        // "水" hits a goods name (矿泉水) and a category (鲜花水果); only the chosen city's sellers
        ((EditText) search.findViewById(R.id.search_edit)).setText("水");
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        TestSupport.quiet();
        RecyclerView list = search.findViewById(R.id.recycler);
        assertEquals(Arrays.asList("便民超市", "花语花店", "鲜果时光"), HomeTest.names(list));
        // The floating sales tab reorders the three results.
        search.findViewById(R.id.volume_text_floating).performClick();
        TestSupport.quiet();
        assertEquals(Arrays.asList("便民超市", "鲜果时光", "花语花店"), HomeTest.names(list));
        // After that sort the second row is 鲜果时光, which opens with seller_id "6".
        list.getChildAt(1).performClick();
        assertEquals("6", shadowOf(search).getNextStartedActivity().getStringExtra("seller_id"));
    }
}
