/*
 * Opens the main screen over the seeded backend and checks the home tab's nearby, article, VIP and
 * banner content, then that each entry starts the expected screen with the right extras. The lists
 * fill after asynchronous loads, so the tests wait on counts or rows before reading them; Steps
 * reads each row as its texts joined by |. The second test moves a house in the store and pulls to
 * refresh to see the nearby list reordered.
 */
package com.fenrebex.citysharehouse.home;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelScreenActivity;
import com.fenrebex.citysharehouse.module.login.LoginActivity;
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.module.my.activity.OpenFileActivity;
import com.fenrebex.citysharehouse.module.my.activity.WebviewActivity;
import com.fenrebex.citysharehouse.module.nearbystay.NearByStayActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.ReservationActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.SearchHousingActivity;
import com.fenrebex.citysharehouse.module.system.SystemActivity;
import com.fenrebex.citysharehouse.view.activity.HomeMoreActivity;
import com.fenrebex.citysharehouse.view.activity.SearchMainActivity;
import com.fenrebex.citysharehouse.view.activity.ShareAppActivity;
import com.fenrebex.citysharehouse.view.activity.VipDetailActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home page. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * Lets tests edit seeded rows, such as a banner's link or a house's position, before the
     * screen reads them.
     */
    private Backend b;

    @Before
    public void setUp() {
        b = Robo.backend();
    }

    @Test
    public void homeTabShowsNearbyArticlesAndVipCardsAndItsButtonsOpenTheirScreens() {
        b.store.find("banners", "id", "1").put("web_view", "/gxf/index.php/Article/show/id/1"); // a hotel banner opens only the search
        MainFargmentActivity main = Steps.home();
        ListView nearby = main.findViewById(R.id.lv_view), articles = main.findViewById(R.id.lv_view_recommond);
        // The lists and the VIP block load separately, so the test waits for both before reading
        // anything.
        Robo.waitUntil(() -> articles.getCount() == 3 && main.findViewById(R.id.layout_vip_parent).getVisibility() == View.VISIBLE);
        assertEquals("杭州市", ((TextView) main.findViewById(R.id.search_banner_back)).getText().toString());
        assertEquals(3, nearby.getCount());
        // Row texts in order: name and room, address with distance, amenities, score, price.
        assertEquals("西湖雅居酒店-大床房|杭州市西湖区文三路1号(距离当前位置0.13km)|免费WiFi  含早餐|4.8分|￥268", Steps.rows(nearby).get(0));
        assertTrue(Steps.rows(nearby).get(1).startsWith("湖滨精品酒店"));
        assertTrue(Steps.rows(articles).get(0).startsWith("入住指南：蓝牙开门|指南"));

        Steps.tap(nearby, 0);
        assertEquals("1", Steps.started(main, HotelDetailsActivity.class).getStringExtra("HOUSE_ID"));
        Steps.tap(articles, 0);
        OpenFileActivity file = Steps.follow(main, OpenFileActivity.class); // hands the PDF to the device's viewer
        Intent view = Robo.nextStarted(file);
        // The viewer gets the article's PDF URL and the PDF MIME type, and the forwarding screen
        // finishes itself.
        assertTrue(Intent.ACTION_VIEW.equals(view.getAction()) && view.getDataString().endsWith("/gxf/Uploads/article/guide.pdf"));
        assertEquals("application/pdf", view.getType());
        assertTrue(file.isFinishing());
        main.findViewById(R.id.vip_2).performClick();
        assertEquals("2", Steps.started(main, VipDetailActivity.class).getStringExtra("union_id"));

        Banner banner = main.findViewById(R.id.banner);
        // instantiateItem builds a page's view so each banner can be clicked without scrolling.
        assertEquals(2, banner.getAdapter().getCount());
        ((View) banner.getAdapter().instantiateItem(banner, 0)).performClick();
        Intent housing = Steps.started(main, SearchHousingActivity.class);
        // Banner 0's search arrives as a SearchBean parcelled inside a bundle, with tonight as
        // check-in and tomorrow as check-out.
        SearchBean stay = housing.getBundleExtra("BUNDLE_SEARCH_BEAN").getParcelable("SEARCH_BEAN");
        assertEquals("西湖", stay.getContent());
        assertEquals(LocalDate.now() + "|" + LocalDate.now().plusDays(1), stay.getCheck_time() + "|" + stay.getEnd_time());
        ((View) banner.getAdapter().instantiateItem(banner, 1)).performClick();
        assertTrue(Steps.started(main, WebviewActivity.class).getStringExtra("url").endsWith("/gxf/index.php/Article/show/id/2"));

        // Each pair is a view id and the screen its click must start; no member is signed in yet,
        // so the search view and the door button lead to login.
        Object[][] buttons = {{R.id.tv_nearby_more, HomeMoreActivity.class}, {R.id.map_room, NearByStayActivity.class},
                {R.id.reserver_help, ReservationActivity.class}, {R.id.fine_hotel, HotelScreenActivity.class},
                {R.id.top_search, SearchMainActivity.class}, {R.id.ads_image, ShareAppActivity.class},
                {R.id.view_search, LoginActivity.class}, {R.id.iv_open_door, LoginActivity.class}};
        for (Object[] button : buttons) {
            main.findViewById((Integer) button[0]).performClick();
            Steps.started(main, (Class<?>) button[1]);
        }
        // Signed in as member 1, the same search view opens SystemActivity.
        App.UID = "1";
        main.findViewById(R.id.view_search).performClick();
        Steps.started(main, SystemActivity.class);
    }

    @Test
    public void pullingDownReloadsTheLists() {
        MainFargmentActivity main = Steps.home();
        ListView nearby = main.findViewById(R.id.lv_view);
        // House 3 is moved in the store only, so just a fresh load can show the change.
        JSONObject moved = b.store.find("houses", "id", "3");
        moved.put("lat", 30.2742);
        moved.put("lng", 120.1552);
        TwinklingRefreshLayout refresh = main.findViewById(R.id.layout_refreshLayout);
        // Lets pending work run before the pull starts.
        Robo.idle(1500);
        refresh.startRefresh();
        // House 3 now leads the nearby list, which shows the refresh fetched the houses again.
        Robo.waitUntil(() -> Steps.rows(nearby).get(0).startsWith("锦江宾舍"));
    }
}
