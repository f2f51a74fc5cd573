/*
 * Exercises the order list: setUp seeds six orders for the logged-in member, then starts
 * MyOrderHostActivity. The tab helper clicks the host's tab bar to reach each fragment's list.
 * Tests find rows by the house name, which embeds the order id, and press row buttons. They then
 * check the intent started, the dialog shown, or the orders table in the Backend. indexOf scans a
 * list for a text and is used to wait until a row disappears after cancel, checkout or delete.
 */
package com.fenrebex.citysharehouse.wallet;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.bean.PayOrderBean;
import com.fenrebex.citysharehouse.dialog.BargainDialogFragment;
import com.fenrebex.citysharehouse.module.my.activity.EstimatedActivity;
import com.fenrebex.citysharehouse.module.my.activity.HeOrderDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.MyOrderHostActivity;
import com.fenrebex.citysharehouse.module.my.activity.OrderDetailsActivity;
import com.fenrebex.citysharehouse.module.my.fragment.AlreadyCancelFragment;
import com.fenrebex.citysharehouse.module.my.fragment.CompletedFragment;
import com.fenrebex.citysharehouse.module.my.fragment.EvaluatedFragment;
import com.fenrebex.citysharehouse.module.my.fragment.PaidFragment;
import com.fenrebex.citysharehouse.module.my.fragment.UnpaidFragment;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;
import com.fenrebex.citysharehouse.view.activity.BargainWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My orders by tab, with the row actions: detail, pay, cancel, bargain, refund, delete, to rating. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    private Backend b;
    /**
     * Started last in setUp, after every order is seeded, so the lists it loads already contain
     * them.
     */
    private MyOrderHostActivity host;

    @Before
    public void setUp() {
        b = W.login();
        // The tests expect 211 and 216 on the paid tab, 212 unpaid, 213 completed, 214 evaluated
        // and 215 on the cancelled tab, with 216 opening the other person's detail; out_state is
        // set on 211, the order later checked out as an own stay.
        W.order(b, "211", "2", "1").put("out_state", "1");
        W.order(b, "212", "1", "1");
        W.order(b, "213", "3", "1");
        W.order(b, "214", "4", "1");
        // These two fields make row 215 carry the checking-out label asserted in the first test.
        W.order(b, "215", "5", "1").putAll(Backend.json("out_state_info_type", "2", "out_state_info", "1"));
        W.order(b, "216", "2", "2");
        host = W.start(MyOrderHostActivity.class, new Intent());
    }

    /**
     * index is the tab's position among main_table's children (1 unpaid, 2 completed, 3 evaluated,
     * 4 cancelled); the tests reach the paid tab without a click because it is the one shown at
     * start.
     */
    private ListView tab(int index, Class<? extends android.support.v4.app.Fragment> cls) {
        host.<ViewGroup>findViewById(R.id.main_table).getChildAt(index).performClick();
        return W.tab(host, cls);
    }

    @Test
    public void eachTabListsItsOrdersAndARowOpensTheDetail() {
        ListView paid = W.tab(host, PaidFragment.class);
        W.rowWith(paid, "雅居楼211-大床房");
        W.rowWith(paid, "雅居楼216-大床房");
        ListView unpaid = tab(1, UnpaidFragment.class);
        int row = W.rowWith(unpaid, "雅居楼212-大床房");
        // Each order shows on one tab only: 211 is paid, so the unpaid list has no row for it and
        // indexOf gives -1.
        assertEquals(-1, indexOf(unpaid, "雅居楼211-大床房"));
        W.rowWith(tab(2, CompletedFragment.class), "雅居楼213-大床房");
        W.rowWith(tab(3, EvaluatedFragment.class), "雅居楼214-大床房");
        ListView out = tab(4, AlreadyCancelFragment.class);
        // The cancelled tab also shows the checkout progress text for 215.
        assertTrue(Robo.texts(out.getAdapter().getView(W.rowWith(out, "雅居楼215-大床房"), null, out)).contains("退房中"));

        // A row click is simulated by inflating that row's view and calling performItemClick with
        // the same value as position and id.
        unpaid.performItemClick(unpaid.getAdapter().getView(row, null, unpaid), row, row);
        OrderDetailsActivity detail = W.follow(host, OrderDetailsActivity.class);
        assertEquals("待支付", W.text(detail, R.id.m_status));
        assertEquals("HO2031020110000212", W.text(detail, R.id.order_num));
        // An order booked by someone else (216) opens HeOrderDetailsActivity instead of the own
        // detail.
        int he = W.rowWith(paid, "雅居楼216-大床房");
        paid.performItemClick(paid.getAdapter().getView(he, null, paid), he, he);
        HeOrderDetailsActivity other = W.follow(host, HeOrderDetailsActivity.class);
        assertEquals("已支付", W.text(other, R.id.m_status));
    }

    @Test
    public void unpaidRowsPayBargainAndCancel() {
        ListView unpaid = tab(1, UnpaidFragment.class);
        W.clickIn(unpaid, W.rowWith(unpaid, "雅居楼212-大床房"), R.id.ll_pay);
        Intent pay = Robo.nextStarted(host);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // Paying hands the order to OrderPayActivity as a PayOrderBean extra and sets App.TYPE to
        // the my-orders label.
        assertEquals("HO2031020110000212", ((PayOrderBean) pay.getParcelableExtra("payOrderBean")).getOrder_number());
        assertEquals("我的订单", App.TYPE);
        // Past its deadline the order is no longer paid.
        W.row(b, "orders", "id", "212").put("del_time", System.currentTimeMillis() / 1000 - 1);
        // del_time is in seconds; one second in the past is enough for the pay screen to refuse
        // with the deadline toast.
        assertEquals("订单已超过支付时间", PayTest.payToast(W.start(OrderPayActivity.class, pay), R.id.rl_alipay));

        W.clickIn(unpaid, W.rowWith(unpaid, "雅居楼212-大床房"), R.id.ll_bargain);
        Intent bargain = Robo.nextStarted(host);
        assertEquals(BargainWebViewActivity.class.getName(), bargain.getComponent().getClassName());
        // The bargain page URL is the Backend base URL plus the CutPrice path, with the order
        // number as the query.
        assertEquals(b.url() + "/api.php/CutPrice/targetWeb.html?order_number=HO2031020110000212", bargain.getStringExtra("url"));

        // quxai is the row's cancel button; once confirmed, the order leaves the list and its row
        // is deleted from the table, not just marked.
        W.clickIn(unpaid, W.rowWith(unpaid, "雅居楼212-大床房"), R.id.quxai);
        W.confirm();
        Robo.waitUntil(() -> indexOf(unpaid, "雅居楼212-大床房") < 0);
        assertNull(W.row(b, "orders", "id", "212"));
    }

    @Test
    public void paidRowsBargainOnceAndCheckOutByWhoBooked() {
        ListView paid = W.tab(host, PaidFragment.class);
        W.clickIn(paid, W.rowWith(paid, "雅居楼211-大床房"), R.id.m_bargain);
        // The bargain dialog is added to the fragment manager under the tag "bargain" some time
        // after the click, so the test waits for it.
        Robo.waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag("bargain") != null);
        BargainDialogFragment cut = (BargainDialogFragment) host.getSupportFragmentManager().findFragmentByTag("bargain");
        assertEquals(BargainDialogFragment.Companion.getType_Cut_Success(), cut.getMType());
        // A first bargain succeeds, and the dialog shows the cut_price stored on the order row.
        assertEquals(W.row(b, "orders", "id", "211").getString("cut_price"), cut.getCutPriceTopBean().getData().getCut_price());
        cut.dismissAllowingStateLoss();
        // The short idle lets the dismissal finish, so the lookup by tag below finds the new
        // dialog and not the dismissed one.
        Robo.idle(10);
        W.clickIn(paid, W.rowWith(paid, "雅居楼211-大床房"), R.id.m_bargain);
        Robo.waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag("bargain") != null);
        // A second bargain on the same order reports that it was already cut.
        assertEquals(BargainDialogFragment.Companion.getType_Has_Cut(),
                ((BargainDialogFragment) host.getSupportFragmentManager().findFragmentByTag("bargain")).getMType());

        // Booked for another: out_order, no red packet.
        W.clickIn(paid, W.rowWith(paid, "雅居楼216-大床房"), R.id.return_money);
        W.confirm();
        Robo.waitUntil(() -> indexOf(paid, "雅居楼216-大床房") < 0);
        // The other-booked checkout stores out_state_info_type 1, whereas the own stay below gets
        // 2.
        assertEquals("1", W.row(b, "orders", "id", "216").getString("out_state_info_type"));
        // Own stay checked out: out_housing, and the red packet to share.
        W.clickIn(paid, W.rowWith(paid, "雅居楼211-大床房"), R.id.return_money);
        W.confirm();
        // The red-packet popup sits in its own window, so it is found through Robo.window() rather
        // than the host.
        Robo.waitUntil(() -> Robo.window().findViewById(R.id.lh_fx) != null);
        assertEquals("2", W.row(b, "orders", "id", "211").getString("out_state_info_type"));
        Robo.window().findViewById(R.id.lh_fx).performClick();
        Robo.idle(10);
        Robo.window().findViewById(R.id.share_wx).performClick();
        // After sharing, the row leaves the paid list and is then found on the cancelled tab.
        Robo.waitUntil(() -> indexOf(paid, "雅居楼211-大床房") < 0);
        W.rowWith(tab(4, AlreadyCancelFragment.class), "雅居楼211-大床房");
    }

    @Test
    public void completedRowsAreRatedOrDeleted() {
        ListView done = tab(2, CompletedFragment.class);
        W.clickIn(done, W.rowWith(done, "雅居楼213-大床房"), R.id.ll_estimate);
        Intent rate = Robo.nextStarted(host);
        // Rating only starts EstimatedActivity here; the intent is checked without running that
        // screen.
        assertEquals(EstimatedActivity.class.getName(), rate.getComponent().getClassName());

        W.clickIn(done, W.rowWith(done, "雅居楼213-大床房"), R.id.delete);
        W.confirm();
        // Deleting reports success by toast; the row then leaves the list and the order row is
        // removed from the table.
        Robo.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        Robo.waitUntil(() -> indexOf(done, "雅居楼213-大床房") < 0);
        assertNull(W.row(b, "orders", "id", "213"));
    }

    /**
     * Returns the first position whose row view contains the text, or -1. Passing a null
     * convertView makes getView build a fresh view each call, so it reflects the adapter's current
     * data.
     */
    private static int indexOf(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (Robo.texts(list.getAdapter().getView(i, null, list)).contains(text)) return i;
        }
        return -1;
    }
}
