package com.fenrebex.citysharehouse;

import android.support.v4.view.ViewPager;

import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.module.my.activity.SplashActivity;
import com.fenrebex.citysharehouse.view.activity.FirstWelcomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J1 splash, J2 first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        Robo.backend();
    }

    @Test
    public void splashLoadsStartImageThenGuideOnFirstRunAndMainAfter() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Robo.waitUntil(() -> !splash.urls.isEmpty());
        assertTrue(splash.urls.endsWith("/gxf/Uploads/start/start_page.png"));
        Robo.idle(5000);
        assertEquals(FirstWelcomActivity.class.getName(), Robo.nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Robo.idle(2000);
        assertEquals(android.view.View.VISIBLE, again.textView.getVisibility());
        again.textView.performClick();
        assertEquals(MainFargmentActivity.class.getName(), Robo.nextStarted(again).getComponent().getClassName());
    }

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
