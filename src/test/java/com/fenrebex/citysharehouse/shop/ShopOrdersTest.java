/*
 * Exercises the shop's orders tab in each of its four sub-tabs, the tracking web page, the
 * collected-goods list and the shop's me tab, under Robolectric. Tests open the shell, switch to
 * the tab and sub-tab, act on rows found by their text and then check the shown rows, the dialogs,
 * the started intents and the goods_orders and goods_collections rows in the backend store. Seeded
 * orders are told apart by their order numbers, each sitting in the sub-tab of its status.
 */
package com.fenrebex.citysharehouse.shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.store.activity.DetailsActivity;
import com.fenrebex.citysharehouse.module.store.activity.StoreAddressxzActivity;
import com.fenrebex.citysharehouse.module.store.activity.StoreCollectActivity;
import com.fenrebex.citysharehouse.module.store.activity.StoreExpressActivity;
import com.fenrebex.citysharehouse.module.store.activity.StoreManageActivity;
import com.fenrebex.citysharehouse.module.store.activity.StorePayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import backend.Backend;
import backend.Routes;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collected goods, store orders by state, express tracking, the shop's "me" tab. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrdersTest {
    private Backend b;

    @Before
    public void setUp() {
        b = Shop.login();
    }

    private JSONObject order(String number) {
        return b.store.find("goods_orders", "order_number", number);
    }

    private static AlertDialog dialog() {
        // Requires both type and showing before the cast, and keeps returning the same dialog
        // until another one opens.
        Robo.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The orders tab, on its sub-tab i (0 paid, 1 unpaid, 2 shipped, 3 done). */
    private StoreManageActivity orders(int i) {
        // Starts on the home tab (gwc "0"), switches to orders, then picks sub-tab i by its child
        // index in main_table.
        StoreManageActivity shell = Shop.shell("0");
        Shop.tab(shell, 1);
        Shop.tap(((ViewGroup) shell.findViewById(R.id.main_table)).getChildAt(i));
        Shop.settle(Shop.root(shell));
        return shell;
    }

    @Test
    public void paidOrdersRemindTheShopAndCallSupport() {
        StoreManageActivity shell = orders(0);
        View root = Shop.root(shell);
        Shop.waitFor(root, "订单号：201801010002");
        assertNotNull(Shop.find(root, "西湖龙井"));
        assertNull(Shop.find(root, "订单号：201801010001"));
        Shop.click(root, "提醒发货");
        assertTrue(Robo.texts(dialog().getWindow().getDecorView()).contains("已提醒商家为您尽快安排发货"));
        dialog().dismiss();
        Shop.click(root, "联系客服");
        Shop.tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = Robo.nextStarted(shell);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4000000000"), dial.getData());
    }

    @Test
    public void unpaidOrdersArePaidOrCancelled() {
        StoreManageActivity shell = orders(1);
        View root = Shop.root(shell);
        Shop.waitFor(root, "订单号：201801010001");
        assertNotNull(Shop.find(root, "等待付款"));
        Shop.click(root, "付款");
        Intent pay = Robo.nextStarted(shell);
        assertEquals(StorePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("201801010001", pay.getStringExtra("order_number"));
        assertEquals("45.00", pay.getStringExtra("total"));
        Shop.click(root, "取消订单");
        Robo.waitUntil(() -> Shop.find(root, "订单号：201801010001") == null);
        assertNull(order("201801010001"));
    }

    @Test
    public void shippedOrdersShowTrackingAndAreReceivedThenDeletedWhenDone() {
        StoreManageActivity shell = orders(2);
        View root = Shop.root(shell);
        Shop.waitFor(root, "订单号：201801010003");
        Shop.click(root, "查看物流");
        Robo.waitUntil(() -> shadowOf(shell).peekNextStartedActivity() != null);
        Intent express = Robo.nextStarted(shell);
        assertEquals(StoreExpressActivity.class.getName(), express.getComponent().getClassName());
        assertEquals("shunfeng", express.getStringExtra("type"));
        assertEquals("SF1234567890", express.getStringExtra("postid"));
        Shop.click(root, "确认收货");
        Robo.waitUntil(() -> Shop.find(root, "订单号：201801010003") == null);
        assertEquals("4", order("201801010003").getString("status"));

        Shop.tap(((ViewGroup) shell.findViewById(R.id.main_table)).getChildAt(3));
        Shop.waitFor(root, "订单号：201801010003");
        assertNotNull(Shop.find(root, "订单号：201801010004"));
        Shop.clickInRow(root, "订单号：201801010004", R.id.apa_qx); // 删除订单
        Robo.waitUntil(() -> Shop.find(root, "订单号：201801010004") == null);
        assertNull(order("201801010004"));
        Shop.clickInRow(root, "订单号：201801010003", R.id.apa_ckwl); // 申请售后: call support
        assertTrue(Robo.texts(dialog().getWindow().getDecorView()).contains("是否拨打客服热线？"));
    }

    @Test
    public void trackingPageOpensTheCarriersQueryForTheWaybill() {
        StoreExpressActivity e = Shop.start(StoreExpressActivity.class, new Intent().putExtra("type", "shunfeng").putExtra("postid", "SF1234567890"));
        assertEquals(b.url() + "/index_all.html?type=shunfeng&postid=SF1234567890",
                shadowOf((WebView) e.findViewById(R.id.ase_web)).getLastLoadedUrl());
    }

    @Test
    public void collectedGoodsOpenTheirDetailAndAreTakenOutBySwipeDelete() {
        StoreCollectActivity c = Shop.start(StoreCollectActivity.class, new Intent());
        View root = Shop.root(c);
        Shop.settle(root);
        Shop.waitFor(root, "绍兴黄酒");
        assertNotNull(Shop.find(root, "2收藏")); // 西湖龙井, collected by two members
        Shop.click(root, "西湖龙井");
        Intent detail = Robo.nextStarted(c);
        assertEquals(DetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
        Shop.clickInRow(root, "绍兴黄酒", R.id.tv_delete);
        Robo.waitUntil(() -> Shop.find(root, "绍兴黄酒") == null);
        assertNull(b.store.find("goods_collections", "goods_id", "4"));
        assertNotNull(Shop.find(root, "西湖龙井"));
    }

    @Test
    public void meTabInTheShopListsTheShopRowsAndOpensCollectionsAndAddresses() {
        StoreManageActivity shell = Shop.shell("0");
        Shop.tab(shell, 3);
        View root = Shop.root(shell);
        Shop.waitFor(root, "商品收藏");
        ListView menu = shell.findViewById(R.id.lv_personal_view);
        assertEquals(6, menu.getAdapter().getCount());
        menu.performItemClick(null, menu.getPositionForView(Shop.find(root, "商品收藏")), 0);
        assertEquals(StoreCollectActivity.class.getName(), Robo.nextStarted(shell).getComponent().getClassName());
        menu.performItemClick(null, menu.getPositionForView(Shop.find(root, "收货地址")), 0);
        Intent addresses = Robo.nextStarted(shell);
        assertEquals(StoreAddressxzActivity.class.getName(), addresses.getComponent().getClassName());
        assertEquals("my", addresses.getStringExtra("isMy"));
    }
}
