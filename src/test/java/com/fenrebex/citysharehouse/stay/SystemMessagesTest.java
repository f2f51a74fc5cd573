/*
 * Tests that the messages button on each tab of the main screen leads to the system messages, or
 * to login for a guest. open() selects a bottom-navigation item, lets the switch commit, then taps
 * the messages entry in each visible tab fragment hosted in main_container. It returns the class
 * of the screen that was started. Each call consumes that start, so one test can open several tabs
 * in turn.
 */
package com.fenrebex.citysharehouse.stay;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.login.LoginActivity;
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.module.system.SystemActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** System messages, from the home, orders, play & buy and "me" tabs. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessagesTest {
    @Before
    public void setUp() {
        // A guest by default; the first test logs member "1" in itself.
        Stay.backend("");
    }

    /** Shows tab item and taps its messages button (on "me": the first row). */
    private static String open(MainFargmentActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.main_navigation)).setSelectedItemId(item);
        // The idle lets the tab's fragment transaction commit before visibility is checked.
        Robo.idle(300);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isVisible() || f.getId() != R.id.main_container) continue; // the tabs, not their pages
            if (item == R.id.tab_my) {
                ListView rows = f.getView().findViewById(R.id.lv_personal_view);
                // On "me" the messages entry is the first row of the personal list, reached
                // through the item click listener.
                shadowOf(rows).performItemClick(0);
            } else {
                Stay.tap(f.getView().findViewById(R.id.view_search));
            }
        }
        // getNextStartedActivity removes the start it returns, so the next call sees only its own.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void everyTabOpensTheMessagesToEveryoneAndToTheMember() {
        App.UID = "1";
        MainFargmentActivity main = Robolectric.buildActivity(MainFargmentActivity.class).setup().get();
        // Each of the four tabs must start SystemActivity.
        for (int item : new int[]{R.id.tab_home, R.id.tab_order, R.id.tab_play_buy, R.id.tab_my}) {
            assertEquals(SystemActivity.class.getName(), open(main, item));
        }
        SystemActivity messages = Robolectric.buildActivity(SystemActivity.class).setup().get();
        // Two messages: row 0 is the member's order message, row 1 a system message with its time.
        ListView list = Stay.loaded(messages, 2);
        assertTrue(Robo.texts(list.getAdapter().getView(0, null, list)).contains("您的订单 HO20300601100000801 已支付成功"));
        assertTrue(Robo.texts(list.getAdapter().getView(1, null, list)).contains("系统消息   2030-05-01 08:00:00"));
    }

    @Test
    public void aGuestIsSentToLogInFirst() {
        MainFargmentActivity main = Robolectric.buildActivity(MainFargmentActivity.class).setup().get();
        // As a guest the same button starts LoginActivity instead.
        assertEquals(LoginActivity.class.getName(), open(main, R.id.tab_home));
    }
}
