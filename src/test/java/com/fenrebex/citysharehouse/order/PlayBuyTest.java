/*
 * Robolectric tests cover the play-and-buy tab of the main screen, the separate videos screen, and
 * the play screen both of them open, all backed by the Backend's videos store. The tab and the
 * videos screen each build one tab per video type and fill their lists from requests, so each step
 * waits until the expected counts arrive. Tapping a video starts PlayActivity with the video's
 * URL, id and is_top flag as extras; the like test builds PlayActivity straight from such an
 * intent and checks the videos and video_likes tables.
 */
package com.fenrebex.citysharehouse.order;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.fragment.PlayBuyPageFragment;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.module.my.activity.PlayActivity;
import com.fenrebex.citysharehouse.module.my.activity.VidoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The play & buy tab, the videos screen, and the play screen they open. */
@RunWith(RobolectricTestRunner.class)
public class PlayBuyTest {
    private Backend b;

    @Before
    public void setUp() {
        b = Robo.backend();
        // Every test starts as member "1"; the like test later clears it to check the guest
        // screen.
        App.UID = "1";
    }

    /**
     * Unlike the orders tab's version, this one has no time limit and waits until some intent with
     * a component is started.
     */
    private static Intent started(android.app.Activity a) {
        Intent[] next = new Intent[1];
        Robo.waitUntil(() -> {
            for (Intent i; (i = Robo.nextStarted(a)) != null; ) if (i.getComponent() != null) return (next[0] = i) != null;
            return false;
        });
        return next[0];
    }

    @Test
    public void playTabShowsATabPerTypeAndItsVideosThenPlaysOne() {
        MainFargmentActivity main = Robolectric.buildActivity(MainFargmentActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.main_navigation)).setSelectedItemId(R.id.tab_play_buy);
        // The tab bar is created with the tab's fragment, so the wait covers both its absence and
        // its three type tabs.
        Robo.waitUntil(() -> main.findViewById(R.id.tabLayout) != null && ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount() == 3);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Tab 1 shows type cid 2 and tab 0 shows cid 1, as the list(main, cid) lookups below rely
        // on.
        assertEquals("旅行", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Waits for the pager to turn to the page and for its list to load the one travel video.
        Robo.waitUntil(() -> pager.getCurrentItem() == 1 && list(main, 2) != null && list(main, 2).getCount() == 1);
        assertTrue(Robo.texts(list(main, 2)).contains("断桥、苏堤和雷峰塔"));
        tabs.getTabAt(0).select();
        Robo.waitUntil(() -> pager.getCurrentItem() == 0 && list(main, 1) != null && list(main, 1).getCount() == 2);
        // The row view is not needed here; position 1 is the second video of type 1, id 2.
        list(main, 1).performItemClick(null, 1, 1);
        Intent play = started(main);
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(b.url() + "/gxf/Uploads/video/2.mp4", play.getStringExtra("videoUrl"));
        assertEquals("0", play.getStringExtra("is_top"));
        assertEquals("2", play.getStringExtra("v_id"));
    }

    /** The list of the page of video type cid. */
    private static ListView list(MainFargmentActivity main, int cid) {
        // Pages are child fragments of the tab fragment; one counts only once its view exists, so
        // the caller keeps waiting until it does.
        for (Fragment tab : main.getSupportFragmentManager().getFragments())
            for (Fragment f : tab.getChildFragmentManager().getFragments())
                if (f instanceof PlayBuyPageFragment && f.getArguments().getInt("cid") == cid && f.getView() != null) return f.getView().findViewById(R.id.recyclerView);
        return null;
    }

    @Test
    public void videosScreenListsTheTypesVideosAndOpensOne() {
        VidoActivity videos = Robolectric.buildActivity(VidoActivity.class).setup().get();
        TabLayout tabs = videos.findViewById(R.id.tab);
        RecyclerView grid = videos.findViewById(R.id.vodi_rec);
        // The grid first shows the two videos of the first type.
        Robo.waitUntil(() -> tabs.getTabCount() == 3 && grid.getAdapter().getItemCount() == 2);
        tabs.getTabAt(2).select();
        Robo.waitUntil(() -> grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1);
        // The selected type's only video shows its like count, 5.
        assertTrue(Robo.texts(grid).contains("点赞：5"));
        grid.getChildAt(0).performClick();
        Intent play = started(videos);
        // This video has is_top "1", unlike video 2 on the tab above.
        assertEquals("1", play.getStringExtra("is_top"));
        assertEquals("4", play.getStringExtra("v_id"));
    }

    @Test
    public void likeIsCountedOnceAndNeedsALogin() {
        Intent video = new Intent().putExtra("videoUrl", b.url() + "/gxf/Uploads/video/3.mp4").putExtra("v_name", "西湖一日游")
                .putExtra("imgUrl", b.url() + "/gxf/Uploads/video/3.png").putExtra("is_top", "0").putExtra("v_content", "断桥")
                .putExtra("v_id", "3");
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, video).setup().get();
        // The first like sets the video's v_top to "1" in the store.
        play.findViewById(R.id.pl_dianz).performClick();
        Robo.waitUntil(() -> "1".equals(b.store.find("videos", "v_id", "3").getString("v_top")));
        play.findViewById(R.id.pl_dinaz_la).performClick();
        // A second like is tapped and given a second to go through, yet v_top stays "1" and
        // video_likes ends with 2 rows.
        Robo.idle(1000);
        assertEquals("1", b.store.find("videos", "v_id", "3").getString("v_top"));
        assertEquals(2, b.store.table("video_likes").size());

        App.UID = "";
        PlayActivity guest = Robolectric.buildActivity(PlayActivity.class, video).setup().get();
        // With App.UID empty the like control is GONE, so a guest cannot like.
        assertEquals(View.GONE, guest.findViewById(R.id.pl_dinaz_la).getVisibility());
    }
}
