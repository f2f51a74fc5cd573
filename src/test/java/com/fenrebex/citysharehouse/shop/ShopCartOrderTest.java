/*
 * Drives the shop's cart, order confirmation and payment screens under Robolectric against an
 * in-process backend whose store tables the tests read and edit directly. Each test logs in, seeds
 * or changes rows in shop_cart, goods_orders or goods_addresses, and works the views through the
 * Shop and Robo helpers. It then checks both the formatted totals on screen and the stored rows.
 * Navigation is checked by reading the next started intent; where a flow continues, the test
 * starts that screen by hand with the same intent.
 */
package com.fenrebex.citysharehouse.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.store.activity.StoreAddressxzActivity;
import com.fenrebex.citysharehouse.module.store.activity.StoreManageActivity;
import com.fenrebex.citysharehouse.module.store.activity.StoreOrderActivity;
import com.fenrebex.citysharehouse.module.store.activity.StorePayActivity;

import java.lang.reflect.Field;
import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, confirming the order, paying it. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartOrderTest {
    private Backend b;

    @Before
    public void setUp() {
        b = Shop.login();
    }

    /**
     * Returns the text exactly as shown, so every comparison is against a two-decimal string such
     * as "116.00".
     */
    private String total(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Looks up a cart row by its shop_cart_id and returns null once the row is gone, which the
     * checkout test relies on.
     */
    private JSONObject line(String id) {
        return b.store.find("shop_cart", "shop_cart_id", id);
    }

    /**
     * Takes the table's last row, which is the newest order; goods_orders grows from four seeded
     * rows to five when an order is placed.
     */
    private JSONObject lastOrder() {
        return (JSONObject) b.store.table("goods_orders").get(b.store.table("goods_orders").size() - 1);
    }

    /**
     * Seeded row 1 (2 × 58.00) is checked and row 2 (金华火腿, 99.50) is not. Checking row 2 gives
     * 116.00 + 99.50 = 215.50 and selects the all box because every row is now checked. Its plus
     * button gives 116.00 + 2 × 99.50 = 315.00 and writes num "2" to the store. Checkout opens the
     * order screen in cart mode, with isdd "d".
     */
    @Test
    public void cartTotalsTheCheckedRowsAndChecksOut() {
        StoreManageActivity shell = Shop.shell("1");
        View root = Shop.root(shell);
        Shop.settle(root);
        Shop.waitFor(root, "金华火腿");
        Robo.waitUntil(() -> total(shell, R.id.asp_zj).equals("116.00")); // 2 × 58.00, the unchecked row left out
        Shop.clickInRow(root, "金华火腿", R.id.spc_xz);
        Robo.waitUntil(() -> total(shell, R.id.asp_zj).equals("215.50"));
        assertEquals("1", line("2").getString("is_check"));
        assertTrue(shell.findViewById(R.id.spcf_xz).isSelected());
        Shop.clickInRow(root, "金华火腿", R.id.soa_jia);
        Robo.waitUntil(() -> total(shell, R.id.asp_zj).equals("315.00"));
        assertEquals("2", line("2").getString("num"));
        Shop.click(root, "结算");
        Intent next = Robo.nextStarted(shell);
        assertEquals(StoreOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("d", next.getStringExtra("isdd"));
    }

    @Test
    public void selectAllFlipsEveryRowQuantityStaysAboveZeroAndAnEmptyCartIsNotCheckedOut() {
        StoreManageActivity shell = Shop.shell("1");
        View root = Shop.root(shell);
        Shop.settle(root);
        Shop.waitFor(root, "金华火腿");
        Shop.clickInRow(root, "金华火腿", R.id.soa_jian); // at 1 already
        // The minus tap gives nothing to wait for, so a fixed idle lets any request finish before
        // the checks.
        Robo.idle(500);
        // The quantity field sits in the row two parents above the name view.
        assertEquals("1", ((TextView) ((View) Shop.find(root, "金华火腿").getParent().getParent()).findViewById(R.id.soa_sl)).getText().toString());
        assertEquals("1", line("2").getString("num"));

        Shop.tap(shell.findViewById(R.id.spcf_xz)); // not all checked: all get checked
        Robo.waitUntil(() -> total(shell, R.id.asp_zj).equals("215.50"));
        assertTrue(shell.findViewById(R.id.spcf_xz).isSelected());
        assertEquals("1", line("1").getString("is_check"));
        assertEquals("1", line("2").getString("is_check"));
        Shop.tap(shell.findViewById(R.id.spcf_xz));
        Robo.waitUntil(() -> total(shell, R.id.asp_zj).equals("0.00"));
        assertEquals("0", line("1").getString("is_check"));
        assertEquals("0", line("2").getString("is_check"));
        assertFalse(shell.findViewById(R.id.spc_xz).isSelected());

        Shop.tap(shell.findViewById(R.id.spcf_xz));
        Robo.waitUntil(() -> total(shell, R.id.asp_zj).equals("215.50"));
        Shop.click(root, "删除"); // deletes the checked rows
        Robo.waitUntil(() -> b.store.table("shop_cart").isEmpty() && Shop.find(root, "金华火腿") == null);
        Shop.click(root, "结算");
        assertEquals("暂无商品", ShadowToast.getTextOfLatestToast());
        assertNull(Robo.nextStarted(shell));
    }

    @Test
    public void aCartLongerThanTheScreenTotalsAndChangesItsRowsOutOfView() {
        for (String goods : new String[]{"1", "4", "5", "6"})
            b.store.table("shop_cart").add(Backend.json("shop_cart_id", b.store.newId(), "member_id", "1", "goods_id", goods, "num", "1", "is_check", "0"));
        StoreManageActivity shell = Shop.shell("1");
        View root = Shop.root(shell);
        Shop.settle(root);
        Shop.waitFor(root, "金华火腿");
        RecyclerView list = shell.findViewById(R.id.recycler);
        assertTrue(list.getChildCount() < 6); // the last rows are out of view
        Shop.clickInRow(root, "金华火腿", R.id.spc_xz);
        Robo.waitUntil(() -> total(shell, R.id.asp_zj).equals("215.50"));
        Shop.clickInRow(root, "金华火腿", R.id.soa_jia);
        Robo.waitUntil(() -> total(shell, R.id.asp_zj).equals("315.00"));
        // Scrolling to the end recycles the top rows, so later taps find rows by their name, not
        // by child index.
        list.scrollToPosition(5);
        Robo.waitUntil(() -> list.getLayoutManager().findViewByPosition(1) == null); // the rows changed are out of view
        Shop.clickInRow(root, "安吉白茶", R.id.spc_xz); // row 5 of the cart, not child 5 of the list
        Robo.waitUntil(() -> total(shell, R.id.asp_zj).equals("403.00")); // 116.00 + 2 × 99.50 + 88.00
        Shop.clickInRow(root, "安吉白茶", R.id.soa_jia);
        Robo.waitUntil(() -> total(shell, R.id.asp_zj).equals("491.00"));
        assertEquals("2", b.store.find("shop_cart", "goods_id", "6").getString("num"));
    }

    @Test
    public void buyingNowConfirmsWithTheDefaultAddressAnotherPickedAndPlacesTheOrder() {
        StoreOrderActivity o = Shop.start(StoreOrderActivity.class, new Intent().putExtra("ID", "1").putExtra("isdd", "isdd"));
        View root = Shop.root(o);
        Shop.waitFor(root, "西湖龙井");
        assertNotNull(Shop.find(root, "收货人：张三  13800000001"));
        assertNotNull(Shop.find(root, "收货地址：文三路100号"));
        Robo.waitUntil(() -> total(o, R.id.soa_zj).equals("128.00"));
        Shop.clickInRow(root, "西湖龙井", R.id.soa_jia);
        assertEquals("256.00", total(o, R.id.soa_zj));
        ((EditText) o.findViewById(R.id.soa_bz)).setText("周末送");

        Shop.tap(o.findViewById(R.id.aso_dz));
        Intent pick = Robo.nextStarted(o);
        assertEquals("m", pick.getStringExtra("isMy"));
        StoreAddressxzActivity list = Shop.start(StoreAddressxzActivity.class, pick);
        Shop.click(Shop.root(list), "收货地址：解放路8号");
        assertTrue(list.isFinishing());
        // Robolectric does not pass the list's result back by itself, so it is handed to the order
        // screen here.
        shadowOf(o).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertNotNull(Shop.find(root, "收货人：李四  13800000002"));

        Shop.click(root, "提交订单");
        Robo.waitUntil(() -> b.store.table("goods_orders").size() == 5);
        JSONObject order = lastOrder();
        assertEquals("256.00", order.getString("total"));
        assertEquals("2", order.getString("address_id"));
        assertEquals("1", order.getString("status"));
        JSONObject goods = order.getJSONArray("goods_info").getJSONObject(0);
        assertEquals("1", goods.getString("goods_id"));
        assertEquals("2", goods.getString("num"));
        assertEquals("周末送", goods.getString("message"));
        Robo.waitUntil(() -> shadowOf(o).peekNextStartedActivity() != null);
        Intent pay = Robo.nextStarted(o);
        assertEquals(StorePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.getString("order_number"), pay.getStringExtra("order_number"));
        assertEquals("256.00", pay.getStringExtra("total"));
    }

    @Test
    public void checkingOutTheCartOrdersTheCheckedLinesWithTheQuantitiesShown() {
        for (String goods : new String[]{"4", "5", "6", "1"}) // more lines than the screen shows
            b.store.table("shop_cart").add(Backend.json("shop_cart_id", b.store.newId(), "member_id", "1", "goods_id", goods, "num", "1", "is_check", "1"));
        StoreOrderActivity o = Shop.start(StoreOrderActivity.class, new Intent().putExtra("isdd", "d"));
        View root = Shop.root(o);
        Shop.waitFor(root, "东坡肉礼盒");
        assertNull(Shop.find(root, "金华火腿")); // not checked
        Robo.waitUntil(() -> total(o, R.id.soa_zj).equals("406.90"));
        RecyclerView list = o.findViewById(R.id.recycler);
        assertTrue(list.getChildCount() < 5);
        Shop.clickInRow(root, "东坡肉礼盒", R.id.soa_jia);
        assertEquals("464.90", total(o, R.id.soa_zj));
        ((EditText) o.findViewById(R.id.soa_bz)).setText("周末送");
        list.scrollToPosition(4);
        Shop.clickInRow(root, "西湖龙井", R.id.soa_jia);
        assertEquals("592.90", total(o, R.id.soa_zj));
        Shop.click(root, "提交订单");
        Robo.waitUntil(() -> b.store.table("goods_orders").size() == 5);
        assertEquals("592.90", lastOrder().getString("total"));
        // With no address picked, the order takes the seeded default address 1.
        assertEquals("1", lastOrder().getString("address_id"));
        JSONObject first = lastOrder().getJSONArray("goods_info").getJSONObject(0), last = lastOrder().getJSONArray("goods_info").getJSONObject(4);
        assertEquals("2|3|周末送", first.getString("goods_id") + "|" + first.getString("num") + "|" + first.getString("message"));
        assertEquals("1|2|", last.getString("goods_id") + "|" + last.getString("num") + "|" + last.getString("message"));
        assertNull(line("1")); // the ordered line leaves the cart
        assertNotNull(line("2"));
    }

    @Test
    public void withoutAnAddressTheOrderIsNotPlaced() {
        b.store.table("goods_addresses").clear();
        StoreOrderActivity o = Shop.start(StoreOrderActivity.class, new Intent().putExtra("ID", "2").putExtra("isdd", "isdd"));
        View root = Shop.root(o);
        Shop.waitFor(root, "东坡肉礼盒");
        assertNotNull(Shop.find(root, "请添加收货人姓名"));
        assertNotNull(Shop.find(root, "请添加收货地址"));
        Shop.click(root, "提交订单");
        Robo.waitUntil(() -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, b.store.table("goods_orders").size());
        assertNull(Robo.nextStarted(o));
    }

    @Test
    public void payingAsksForAWayAndTheStandInAlipayLeavesTheOrderUnpaid() {
        StorePayActivity pay = Shop.start(StorePayActivity.class, new Intent().putExtra("order_number", "201801010001").putExtra("total", "45.00"));
        View root = Shop.root(pay);
        assertNotNull(Shop.find(root, "订单号：201801010001"));
        assertNotNull(Shop.find(root, "￥45.00"));
        Shop.click(root, "确认支付");
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        Shop.click(root, "微信支付");
        Shop.click(root, "确认支付");
        Robo.waitUntil(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        Shop.click(root, "支付宝支付");
        Shop.click(root, "确认支付");
        Robo.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", b.store.find("goods_orders", "order_number", "201801010001").getString("status"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aPaidOrderReopensTheShopOnItsOrdersWaitingForShipment() throws Exception {
        StorePayActivity pay = Shop.start(StorePayActivity.class, new Intent().putExtra("order_number", "201801010001").putExtra("total", "45.00"));
        // Paid in Alipay (tests only): Alipay's server notifies the shop, its SDK answers 9000.
        new OkHttpClient().newCall(new Request.Builder().url(b.url() + "/api.php/GoodsOrder/notify")
                .post(new FormBody.Builder().add("out_trade_no", "201801010001").build()).build()).execute().close();
        Field handler = StorePayActivity.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        ((Handler) handler.get(pay)).obtainMessage(1, Collections.singletonMap("resultStatus", "9000")).sendToTarget();
        Robo.waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", b.store.find("goods_orders", "order_number", "201801010001").getString("status"));
        assertTrue(pay.isFinishing());
        StoreManageActivity shell = (StoreManageActivity) Shop.follow(pay);
        Shop.waitFor(Shop.root(shell), "订单号：201801010001"); // the first orders tab: paid, to be shipped
        assertEquals(0, App.OPY);
    }
}
