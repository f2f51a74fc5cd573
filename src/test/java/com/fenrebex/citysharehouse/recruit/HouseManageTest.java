/*
 * Tests the owner's listing management screen: it opens AdministrationActivity, reads the rows of
 * the first fragment's list, then taps the second tab and reads the second fragment's list. The
 * two fragments share the screen's fragment manager, and switching tabs hides the first one
 * without removing it, so index 0 stays the review fragment. setUp resets the backend, the shared
 * click guard and the logged-in member before each test. rows turns an adapter into one string per
 * row, and IncomeTest reuses it through a static import.
 */
package com.fenrebex.citysharehouse.recruit;

import android.view.ViewGroup;
import android.widget.ListView;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.recruit.activiy.AdministrationActivity;
import com.fenrebex.citysharehouse.module.recruit.fragment.ExamineFragment;
import com.fenrebex.citysharehouse.module.recruit.fragment.OnlineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The owner's listings: under review and online. */
@RunWith(RobolectricTestRunner.class)
public class HouseManageTest {
    @Before
    public void setUp() {
        Robo.backend();
        // Without this, a click left pending by an earlier test keeps ButterKnife's shared flag
        // down and swallows this test's first tap.
        Tap.reset();
        // Member "1" is the logged-in owner whose listings both lists load.
        App.UID = "1";
    }

    /** Each row's texts, joined by " / ". */
    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        // getView with a null convertView builds a fresh row for every position, so off-screen
        // rows are read too; a row showing texts a, b and c becomes "a / b / c", and an empty
        // adapter gives an empty list.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(String.join(" / ", Robo.texts(list.getAdapter().getView(i, null, list))));
        return out;
    }

    @Test
    public void showsListingsUnderReviewThenOnline() {
        AdministrationActivity a = Robolectric.buildActivity(AdministrationActivity.class).setup().get();
        ListView review = a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_view);
        // The list fills only after the backend answers, so this polls until at least one row
        // appears.
        Robo.waitUntil(() -> review.getAdapter().getCount() > 0);
        assertEquals("[上城区-清波小区 / 联系人:张三 / 联系电话:13800000001]", rows(review).toString());

        // Child 1 of main_table is the second tab.
        Tap.on(((ViewGroup) a.findViewById(R.id.main_table)).getChildAt(1));
        // Lets the fragment switch run on the looper before the fragment list is read.
        Robo.idle(100);
        OnlineFragment online = (OnlineFragment) a.getSupportFragmentManager().getFragments().get(1);
        ListView list = online.getView().findViewById(R.id.lv_view);
        Robo.waitUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals("[西湖区-西湖雅居酒店 / 联系人：张三 / 联系电话13800000001]", rows(list).toString());
        // The review fragment is hidden rather than removed, which is why index 0 still holds an
        // ExamineFragment.
        assertEquals(true, a.getSupportFragmentManager().getFragments().get(0).isHidden());
        assertEquals(ExamineFragment.class, a.getSupportFragmentManager().getFragments().get(0).getClass());
    }
}
