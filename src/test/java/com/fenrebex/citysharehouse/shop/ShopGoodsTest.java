/*
 * Exercises the shop shell and the goods screens reached from it under Robolectric. It covers
 * which fragment the shell shows for its gwc extra and its tab bar, the home tab's catalog lists,
 * one catalog's full list, the goods detail screen and the web page for goods that have their own
 * page. Navigation is checked through the next started intent, and the catalog list is started
 * with that intent. The static App fields isStoreColl, OPY and UID, which link screens, are set or
 * checked directly.
 */
package com.fenrebex.citysharehouse.shop;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.my.activity.SpecialtyActivity;
import com.fenrebex.citysharehouse.module.my.activity.StoreListActivity;
import com.fenrebex.citysharehouse.module.my.fragment.MyManage;
import com.fenrebex.citysharehouse.module.store.activity.DetailsActivity;
import com.fenrebex.citysharehouse.module.store.activity.StoreManageActivity;
import com.fenrebex.citysharehouse.module.store.activity.StoreOrderActivity;
import com.fenrebex.citysharehouse.module.store.fargment.HomeFragment;
import com.fenrebex.citysharehouse.module.store.fargment.ShoppingCartFargment;
import com.fenrebex.citysharehouse.module.store.fargment.StoreOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop shell, goods by catalog, one catalog's goods, goods detail, external goods page. */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsTest {
    private Backend b;

    @Before
    public void setUp() {
        b = Shop.login();
    }

    /**
     * Checks visibility and not mere presence, since a fragment from another tab can still be
     * attached to the manager.
     */
    private static boolean shown(StoreManageActivity shell, Class<?> fragment) {
        for (android.support.v4.app.Fragment f : shell.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f) && f.isVisible()) return true;
        }
        return false;
    }

    @Test
    public void shellOpensTheTabItsStarterAsksForAndSwitchesAmongFour() {
        ActivityController<StoreManageActivity> c = Robolectric.buildActivity(StoreManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreManageActivity.class).putExtra("gwc", "1")).setup();
        StoreManageActivity shell = c.get();
        assertTrue(shown(shell, ShoppingCartFargment.class));
        assertEquals(1, App.isStoreColl);
        Shop.tab(shell, 0);
        assertTrue(shown(shell, HomeFragment.class));
        assertFalse(shown(shell, ShoppingCartFargment.class));
        Shop.tab(shell, 1);
        assertTrue(shown(shell, StoreOrderFragment.class));
        Shop.tab(shell, 3);
        assertTrue(shown(shell, MyManage.class));
        c.destroy();
        assertEquals(0, App.isStoreColl);

        assertTrue(shown(Shop.shell("0"), HomeFragment.class));
        App.OPY = 1; // set after a payment: the orders tab opens once
        assertTrue(shown(Shop.shell("1"), StoreOrderFragment.class));
        assertEquals(0, App.OPY);
    }

    @Test
    public void goodsTabListsEachCatalogWithItsNewestGoodsAndOpensThem() {
        StoreManageActivity shell = Shop.shell("0");
        View root = Shop.root(shell);
        Shop.waitFor(root, "东坡肉礼盒");
        assertNotNull(Shop.find(root, "地方特产"));
        assertNotNull(Shop.find(root, "茶叶"));
        assertNotNull(Shop.find(root, "￥58.00"));
        assertNull(Shop.find(root, "嘉兴粽子")); // the 4th of its catalog: only under "more"
        Shop.click(root, "东坡肉礼盒");
        Intent next = Robo.nextStarted(shell);
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
        Shop.click(root, "安吉白茶"); // is_self "2": the goods' own page
        next = Robo.nextStarted(shell);
        assertEquals(SpecialtyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(b.url() + "/gxf/goods/shop/6.html", next.getStringExtra("url"));
        Shop.click(root, "地方特产");
        next = Robo.nextStarted(shell);
        assertEquals(StoreListActivity.class.getName(), next.getComponent().getClassName());

        StoreListActivity list = Shop.start(StoreListActivity.class, next);
        Shop.waitFor(Shop.root(list), "嘉兴粽子");
        assertNotNull(Shop.find(Shop.root(list), "地方特产"));
        for (String name : new String[]{"东坡肉礼盒", "金华火腿", "绍兴黄酒"}) assertNotNull(Shop.find(Shop.root(list), name));
        Shop.click(Shop.root(list), "金华火腿");
        assertEquals("3", Robo.nextStarted(list).getStringExtra("id"));
    }

    @Test
    public void externalGoodsPageLoadsTheGoodsUrl() {
        SpecialtyActivity page = Shop.start(SpecialtyActivity.class, new Intent().putExtra("url", b.url() + "/gxf/goods/shop/6.html"));
        WebView web = page.findViewById(R.id.main_web);
        assertEquals(b.url() + "/gxf/goods/shop/6.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void goodsDetailShowsTheGoodsCollectsAddsToCartBuysAndOpensTheCart() {
        DetailsActivity d = Shop.start(DetailsActivity.class, new Intent().putExtra("id", "1"));
        View root = Shop.root(d);
        Shop.waitFor(root, "西湖龙井");
        Shop.waitFor(root, "重量:250g");
        for (String t : new String[]{"￥128.00", "快递：免运费", "浙江·杭州", "产地:西湖"}) assertNotNull(t, Shop.find(root, t));
        assertEquals(b.url() + "/gxf/goods/1.html", shadowOf((WebView) d.findViewById(R.id.web_view)).getLastLoadedUrl());

        Shop.click(root, "收藏"); // collected in the seeds: now taken out
        Robo.waitUntil(() -> b.store.find("goods_collections", "goods_id", "1") != null
                && !"1".equals(b.store.find("goods_collections", "goods_id", "1").getString("member_id")));
        Shop.click(root, "加入购物车");
        Robo.waitUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", b.store.find("shop_cart", "goods_id", "1").getString("num"));
        Shop.click(root, "加入购物车");
        Robo.waitUntil(() -> "2".equals(b.store.find("shop_cart", "goods_id", "1").getString("num")));

        Shop.click(root, "购买");
        Intent buy = Robo.nextStarted(d);
        assertEquals(StoreOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("1", buy.getStringExtra("ID"));
        assertEquals("isdd", buy.getStringExtra("isdd"));
        Shop.click(root, "购物车");
        Intent cart = Robo.nextStarted(d);
        assertEquals(StoreManageActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("1", cart.getStringExtra("gwc"));
        assertTrue(d.isFinishing());
    }

    @Test
    public void addingToTheCartAsAGuestIsRefused() {
        // An empty App.UID counts as a guest, so the add is refused with a toast and no cart row
        // gets an empty member_id.
        App.UID = "";
        DetailsActivity d = Shop.start(DetailsActivity.class, new Intent().putExtra("id", "2"));
        Shop.click(Shop.root(d), "加入购物车");
        Robo.waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(b.store.find("shop_cart", "member_id", ""));
    }
}
