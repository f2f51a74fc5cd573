/*
 * Robolectric tests of the launch flow: the splash screen's timed hand-off, the guide's single
 * entry into the main screen, and the main screen's bottom-navigation tabs. Each test starts from
 * a freshly reset backend and a logged-out app. Time is driven by advancing the main looper rather
 * than by real waiting.
 */
package com.fenrebex.citysharehouse;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.fenrebex.citysharehouse.fragment.HomeOrderFragment;
import com.fenrebex.citysharehouse.fragment.HomePageFragment;
import com.fenrebex.citysharehouse.fragment.PlayAndBuyFragment;
import com.fenrebex.citysharehouse.module.login.LoginActivity;
import com.fenrebex.citysharehouse.module.my.fragment.MyManage;

import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.module.my.activity.SplashActivity;
import com.fenrebex.citysharehouse.view.activity.FirstWelcomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Splash, first-run guide, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        // Resets the backend and clears the login before every test, so no test depends on
        // another's state.
        Robo.backend();
    }

    /**
     * The splash screen is started three times. The first start goes to the guide after its timer.
     * The second shows a skip text that leads straight to the main screen. The third is backed out
     * of and destroyed, and must start nothing.
     */
    @Test
    public void splashLoadsStartImageThenGuideOnFirstRunAndMainAfter() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits for the start-image request to fill urls before checking the path it ends with.
        Robo.waitUntil(() -> !splash.urls.isEmpty());
        assertTrue(splash.urls.endsWith("/gxf/Uploads/start/start_page.png"));
        // Five simulated seconds let the first-run timer fire.
        Robo.idle(5000);
        assertEquals(FirstWelcomActivity.class.getName(), Robo.nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // This start is expected not to count as a first run, so it offers the skip text instead
        // of the guide.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Robo.idle(2000);
        assertEquals(android.view.View.VISIBLE, again.textView.getVisibility());
        again.textView.performClick();
        assertEquals(MainFargmentActivity.class.getName(), Robo.nextStarted(again).getComponent().getClassName());

        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        Robo.idle(1000);
        left.get().onBackPressed();
        left.pause().stop().destroy();
        Robo.idle(5000);
        // After back and destroy, another five seconds pass without any screen being started.
        assertNull(Robo.nextStarted(left.get()));
    }

    /**
     * While logged out, the My item opens LoginActivity and Home stays selected. After a user id
     * is set, each item is selected in turn, and only the fragment of that tab may be visible.
     */
    @Test
    public void mainScreenSwitchesBetweenItsFourTabs() {
        MainFargmentActivity main = Robolectric.buildActivity(MainFargmentActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.main_navigation);
        nav.setSelectedItemId(R.id.tab_my);
        assertEquals(LoginActivity.class.getName(), Robo.nextStarted(main).getComponent().getClassName());
        assertEquals(R.id.tab_home, nav.getSelectedItemId());
        App.UID = "1";
        Class<?>[] tabs = {HomePageFragment.class, HomeOrderFragment.class, PlayAndBuyFragment.class, MyManage.class};
        int[] items = {R.id.tab_order, R.id.tab_play_buy, R.id.tab_my, R.id.tab_home};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            Robo.idle(100);
            // Items are listed one step ahead of tabs, so item i shows tabs[(i + 1) % 4]. E.g. i =
            // 0 selects the order item and expects HomeOrderFragment; i = 3 selects home and
            // expects HomePageFragment.
            Class<?> shown = tabs[(i + 1) % tabs.length];
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (tabs[0].isInstance(f) || tabs[1].isInstance(f) || tabs[2].isInstance(f) || tabs[3].isInstance(f)) {
                    assertEquals(f.getClass().getSimpleName(), shown.isInstance(f), f.isVisible());
                }
            }
        }
        // Exactly four top-level fragments sit in the main container after the loop, so switching
        // tabs reuses each fragment instead of adding a new one.
        assertEquals(4, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getParentFragment() == null && f.getId() == R.id.main_container).count());
    }

    /**
     * Tapping both entry buttons in a row must start the main screen only once; the second
     * nextStarted returns null.
     */
    @Test
    public void guideHasThreePagesAndEntersTheMainScreenOnce() {
        FirstWelcomActivity guide = Robolectric.buildActivity(FirstWelcomActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        guide.findViewById(R.id.tv_enter).performClick();
        guide.findViewById(R.id.tv_jump_into_home).performClick();
        assertEquals(MainFargmentActivity.class.getName(), Robo.nextStarted(guide).getComponent().getClassName());
        assertNull(Robo.nextStarted(guide));
        assertTrue(guide.isFinishing());
    }
}
