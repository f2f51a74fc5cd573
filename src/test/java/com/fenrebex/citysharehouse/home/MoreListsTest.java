/*
 * Walks the three "more" lists opened from the home tab, each a HomeMoreActivity showing houses,
 * articles or VIP merchants, and the merchant detail screen reached from a list row or a home
 * card. Map navigation is tested by installing the map app's package into the shadow package
 * manager, so in the detail test the same option first toasts and then starts a navigation intent.
 * The last test opens the detail directly with a merchant id the store lacks.
 */
package com.fenrebex.citysharehouse.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.module.my.activity.WebviewActivity;
import com.fenrebex.citysharehouse.view.activity.HomeMoreActivity;
import com.fenrebex.citysharehouse.view.activity.VipDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "more" lists, the VIP merchant detail, and their navigation sheet. */
@RunWith(RobolectricTestRunner.class)
public class MoreListsTest {
    @Before
    public void setUp() {
        Robo.backend();
    }

    private static ListView list(HomeMoreActivity more, int count) {
        // Waits for the list view to exist and to hold exactly count rows, since it fills after a
        // load.
        Robo.waitUntil(() -> more.findViewById(R.id.recyclerView) != null
                && ((ListView) more.findViewById(R.id.recyclerView)).getCount() == count);
        return more.findViewById(R.id.recyclerView);
    }

    @Test
    public void moreListsShowAllNearbyArticlesAndMerchantsAndOpenThem() {
        MainFargmentActivity main = Steps.home();
        main.findViewById(R.id.tv_nearby_more).performClick();
        HomeMoreActivity nearby = Steps.follow(main, HomeMoreActivity.class);
        assertEquals("附近", ((TextView) nearby.findViewById(R.id.tv_title)).getText().toString());
        // All three seeded houses, in the same order as on the home tab.
        ListView houses = list(nearby, 3);
        assertTrue(Steps.rows(houses).get(2).startsWith("翠苑公寓-一室一厅"));
        Steps.tap(houses, 1);
        assertEquals("2", Steps.started(nearby, HotelDetailsActivity.class).getStringExtra("HOUSE_ID"));

        main.findViewById(R.id.tv_recommend_more).performClick();
        HomeMoreActivity articles = Steps.follow(main, HomeMoreActivity.class);
        // Four articles here, where the home tab's list stops at three.
        ListView rows = list(articles, 4);
        assertTrue(Steps.rows(rows).get(3).startsWith("宽窄巷子美食地图"));
        Steps.tap(rows, 1);
        Intent web = Steps.started(articles, WebviewActivity.class);
        assertEquals("西湖十景一日游", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/gxf/index.php/Article/show/id/1"));

        main.findViewById(R.id.tv_vip_more).performClick();
        HomeMoreActivity vip = Steps.follow(main, HomeMoreActivity.class);
        ListView merchants = list(vip, 3);
        assertTrue(Steps.rows(merchants).get(0).startsWith("楼外楼"));
        // Builds row 0's view through the adapter to click its go-to-place button, which opens the
        // map sheet.
        merchants.getAdapter().getView(0, null, merchants).findViewById(R.id.tv_goto_place).performClick();
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installed after the sheet is already open but before its option is tapped, so the
        // installed-app check happens at tap time.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        ShadowDialog.getLatestDialog().findViewById(R.id.map_gaode).performClick();
        Intent navigate = Steps.started(vip, null);
        assertEquals("com.autonavi.minimap", navigate.getPackage());
        // The destination coordinates come from the merchant, with four decimals each.
        assertTrue(navigate.getDataString().contains("&dlat=30.2580&dlon=120.1470"));
        merchants.getAdapter().getView(2, null, merchants).findViewById(R.id.item_root).performClick();
        VipDetailActivity detail = Steps.follow(vip, VipDetailActivity.class);
        assertEquals("春熙火锅", ((TextView) detail.findViewById(R.id.tv_vip_name)).getText().toString());
    }

    @Test
    public void homeCardLoadsTheMerchantWhoseDetailDialsAndNavigates() {
        MainFargmentActivity main = Steps.home();
        // performClick does nothing without a listener, so the test waits until the card has one.
        Robo.waitUntil(() -> main.findViewById(R.id.vip_1).hasOnClickListeners());
        main.findViewById(R.id.vip_1).performClick();
        VipDetailActivity detail = Steps.follow(main, VipDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_vip_name);
        // The name fills only after the merchant loads.
        Robo.waitUntil(() -> name.getText().length() > 0);
        assertEquals("楼外楼", name.getText().toString());
        assertEquals("营业时间: 10:00-21:00", ((TextView) detail.findViewById(R.id.tv_open_duration)).getText().toString());
        assertEquals("东道客会员可享受9折", ((TextView) detail.findViewById(R.id.tv_des)).getText().toString());

        detail.findViewById(R.id.iv_phone).performClick();
        Intent dial = Robo.nextStarted(detail);
        // ACTION_DIAL only prefills the number in the dialer.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-87969023", dial.getDataString());

        detail.findViewById(R.id.tv_address).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.map_baidu).performClick();
        assertEquals("没有安装百度地图客户端", ShadowToast.getTextOfLatestToast());
        // Without the map app nothing is started, only the toast.
        assertNull(Robo.nextStarted(detail));
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        detail.findViewById(R.id.tv_address).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.map_baidu).performClick();
        // This app's intent carries the destination as latitude,longitude.
        assertTrue(Robo.nextStarted(detail).getDataString().contains("destination=30.2580,120.1470"));
    }

    @Test
    public void unknownMerchantClosesTheDetail() {
        VipDetailActivity detail = Steps.start(VipDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipDetailActivity.class).putExtra("fromHome", true).putExtra("union_id", "99"));
        Robo.waitUntil(detail::isFinishing);
        assertEquals("商户不存在", ShadowToast.getTextOfLatestToast());
    }
}
