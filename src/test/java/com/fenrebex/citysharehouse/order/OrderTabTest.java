/*
 * Robolectric tests cover the orders tab of MainFargmentActivity: its all, paying, paid and
 * evaluated pages, their row buttons, and the bargain flow that ends in BargainWebViewActivity.
 * open() builds the main screen, switches to the orders tab and then to one page, and waits for
 * that page's first load to finish. rows() and ids() read the adapter's items, while row() scrolls
 * a row into view so its laid-out buttons can be clicked. Tests change order rows straight in the
 * Backend store, act on the screen, then check both the list and the store again. started() skips
 * intents without a component, so permission requests do not count as started screens.
 */
package com.fenrebex.citysharehouse.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.bean.HomeOrderTopBean;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.bean.PayOrderBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.fragment.HomeOrderAllFragment;
import com.fenrebex.citysharehouse.fragment.HomeOrderEvalutedFragment;
import com.fenrebex.citysharehouse.fragment.HomeOrderPaidFragment;
import com.fenrebex.citysharehouse.fragment.HomeOrderPayingFragment;
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.view.activity.BargainWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The orders tab: its four pages, their lists and the row actions; the bargain's results. */
@RunWith(RobolectricTestRunner.class)
public class OrderTabTest {
    private Backend b;
    /**
     * Set by open() and read by page() and started(), so open() has to run before either of them
     * is used.
     */
    private MainFargmentActivity main;

    @Before
    public void setUp() {
        b = Robo.backend();
        // Every test runs as member "1"; rows of other residents still show up in the lists (order
        // 103 below).
        App.UID = "1";
    }

    /** The orders tab of the main screen, on the page of the bottom item, once its list is in. */
    private <T extends Fragment> T open(int item, Class<T> page) {
        // Each call builds a new main screen, so a test that opens a second page loses the
        // fragments of the first.
        main = Robolectric.buildActivity(MainFargmentActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.main_navigation)).setSelectedItemId(R.id.tab_order);
        // Lets the orders tab fragment attach so its inner bottom_navigation exists before it is
        // looked up.
        Robo.idle(100);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        // A page counts as loaded when it exists, has a view, has at least one laid-out row and
        // its spinner has stopped, so rows() sees a finished load and not an empty list.
        Robo.waitUntil(() -> page(page) != null && page(page).getView() != null && rv(page(page)).getChildCount() > 0
                && !((SwipeRefreshLayout) page(page).getView().findViewById(R.id.swipe_refresh)).isRefreshing());
        return page(page);
    }

    private <T extends Fragment> T page(Class<T> cls) {
        // The order pages are children of the main screen's tab fragments, so the search goes two
        // levels deep and returns the first match, or null while nothing matches yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (cls.isInstance(c)) return cls.cast(c);
        return null;
    }

    private static RecyclerView rv(Fragment page) {
        return page.getView().findViewById(R.id.recyclerView);
    }

    private static List<HomeOrderTopBean.HomeOrderItem> rows(Fragment page) {
        List<HomeOrderTopBean.HomeOrderItem> rows = new ArrayList<>();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv(page).getAdapter();
        // BaseQuickAdapter.getItem returns null past the last item, which ends the loop; a data
        // list of 11 gives positions 0 to 10.
        for (int p = 0; adapter.getItem(p) != null; p++) rows.add((HomeOrderTopBean.HomeOrderItem) adapter.getItem(p));
        return rows;
    }

    /** A pull down on the list: the layout tells its listener (its spinner's animation is not run here). */
    private static void pull(Fragment page) {
        try {
            // The refresh listener is only reachable through SwipeRefreshLayout's private
            // mListener field; calling its onRefresh runs the page's reload without the gesture.
            java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(page.getView().findViewById(R.id.swipe_refresh))).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test instead of silently skipping the refresh.
            throw new AssertionError(e);
        }
    }

    /** The laid-out row of the order. */
    private static View row(Fragment page, String id) {
        int p = 0;
        while (!rows(page).get(p).getId().equals(id)) p++;
        // Rows off screen have no view holder, so the list scrolls to the row and settles before
        // the holder is looked up.
        rv(page).scrollToPosition(p);
        Robo.idle(100);
        return rv(page).findViewHolderForAdapterPosition(p).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> ids(Fragment page) {
        List<String> ids = new ArrayList<>();
        for (HomeOrderTopBean.HomeOrderItem o : rows(page)) ids.add(o.getId());
        return ids;
    }

    /**
     * Clicks the positive button of the latest dialog, which must be a support AlertDialog such as
     * the cancel, check-out and delete confirmations.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private JSONObject order(String id) {
        return b.store.find("orders", "id", id);
    }

    /** The next screen the app starts, once it does (permission requests passed over); null: none within 1 s. */
    private Intent started(boolean wait) {
        // One-element array so the lambda can hand back the intent it found.
        Intent[] next = new Intent[1];
        // The one-second limit starts before the wait, and only ends the wait when wait is false;
        // with wait true the loop runs until a screen is started.
        long end = System.currentTimeMillis() + 1000;
        Robo.waitUntil(() -> {
            // Drains every queued intent, passes over those without a component, and stops at the
            // first one that names a screen.
            for (Intent i; (i = Robo.nextStarted(main)) != null; ) if (i.getComponent() != null) return (next[0] = i) != null;
            return !wait && System.currentTimeMillis() > end;
        });
        return next[0];
    }

    private Intent started() {
        return started(true);
    }

    private static String screen(Intent i) {
        // The greedy pattern removes everything up to the last dot, so
        // ".module.order.OrderDetailsActivity" becomes "OrderDetailsActivity".
        return i.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    @Test
    public void allPageListsEveryStatePagesOnAndRefreshes() {
        HomeOrderAllFragment all = open(R.id.action_order_all, HomeOrderAllFragment.class);
        // The first load brings one page of 10 orders.
        assertEquals(10, rows(all).size());
        // Scrolling to position 10, past the tenth row, makes the list load its next page, which
        // holds the eleventh order.
        rv(all).scrollToPosition(10);
        Robo.waitUntil(() -> rows(all).size() == 11);
        assertEquals(List.of("111", "110", "109", "108", "107", "106", "105", "104", "103", "102", "101"), ids(all));
        String[][] shown = {{"101", "待付款"}, {"102", "已付款"}, {"104", "待评价"}, {"108", "已评价"}, {"106", "已退订"},
                {"107", "退房中"}, {"109", "已过期"}};
        // Each state has its own label; the order id is the assertion message, so a failure names
        // the row.
        for (String[] s : shown) assertEquals(s[0], s[1], text(row(all, s[0]), R.id.order_state));
        // The stay runs from March 5 to March 8, and 8 − 5 gives the "共3天" shown in the next line.
        assertEquals("2031.03.05-2031.03.08", text(row(all, "102"), R.id.tv_order_duration_time));
        assertEquals("共3天", text(row(all, "102"), R.id.tv_days));

        // The store is changed behind the screen; only the pull below makes the list ask again.
        order("111").put("state", "4");
        pull(all);
        // A refresh starts over from the first page, so the list is back to 10 rows with order 111
        // first and state "4".
        Robo.waitUntil(() -> rows(all).size() == 10 && "4".equals(rows(all).get(0).getState()));
        assertEquals("已评价", text(row(all, "111"), R.id.order_state));
    }

    @Test
    public void allPageListsAnOrderWithoutAState() {
        // An empty state must not drop the order or break its row.
        order("111").put("state", "");
        HomeOrderAllFragment all = open(R.id.action_order_all, HomeOrderAllFragment.class);
        assertEquals("111", ids(all).get(0));
        assertEquals("湖滨精品酒店", text(row(all, "111"), R.id.order_hotel_name));
    }

    @Test
    public void rowTapOpensTheOwnOrOthersOrderDetail() {
        HomeOrderAllFragment all = open(R.id.action_order_all, HomeOrderAllFragment.class);
        // Order 102 belongs to member 1, so it opens OrderDetailsActivity with index "1".
        row(all, "102").performClick();
        Intent own = started();
        assertEquals("OrderDetailsActivity", screen(own));
        assertEquals("1", own.getStringExtra("index"));
        MyOrderBean bean = own.getParcelableExtra("myOrderBean");
        assertEquals("HO20310201100000102", bean.getOrder_number());
        // Order 103 has another resident, 李四, so it opens HeOrderDetailsActivity instead.
        row(all, "103").performClick();
        Intent other = started();
        assertEquals("HeOrderDetailsActivity", screen(other));
        assertEquals("李四", ((MyOrderBean) other.getParcelableExtra("myOrderBean")).getResident());
    }

    @Test
    public void unpaidOrderCountsDownGoesToPayOrIsCancelled() {
        // del_time is in Unix seconds; here the order stays payable for one more hour.
        long due = System.currentTimeMillis() / 1000 + 3600;
        order("101").put("del_time", due);
        HomeOrderPayingFragment paying = open(R.id.action_order_paying, HomeOrderPayingFragment.class);
        assertEquals(List.of("101"), ids(paying));
        String[] rest = text(row(paying, "101"), R.id.tv_rest_time).split(":");
        // The countdown reads minutes:seconds, so an hour left shows "60:00", which is 60 × 60 + 0
        // = 3600 seconds.
        long left = due - System.currentTimeMillis() / 1000, shown = Long.parseLong(rest[0]) * 60 + Long.parseLong(rest[1]);
        // The label was drawn before left was computed, so it can only be at or above left; up to
        // 2 seconds of delay are allowed, and the seconds always take two digits.
        assertTrue(rest[1].length() == 2 && shown >= left && shown <= left + 2);
        row(paying, "101").findViewById(R.id.tv_pay).performClick();
        Intent pay = started();
        assertEquals("OrderPayActivity", screen(pay));
        PayOrderBean bean = pay.getParcelableExtra("payOrderBean");
        assertEquals("1", bean.getBoo());
        assertEquals("396", bean.getTotal());
        // Paying from the orders tab also stores "我的订单" in App.TYPE.
        assertEquals("我的订单", App.TYPE);

        // Cancelling an unpaid order deletes its row from the store, not just from the list.
        row(paying, "101").findViewById(R.id.tv_unsubscribe).performClick();
        confirm();
        Robo.waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()) && rows(paying).isEmpty());
        assertNull(order("101"));
    }

    @Test
    public void unpaidOrderLeavesTheListWhenItsTimeIsUp() {
        // The countdown ends one second after the page opens.
        order("101").put("del_time", System.currentTimeMillis() / 1000 + 1);
        HomeOrderPayingFragment paying = open(R.id.action_order_paying, HomeOrderPayingFragment.class);
        Robo.waitUntil(() -> rows(paying).isEmpty());
        // The expired order leaves the paying list but keeps its store row with state "1".
        assertEquals("1", order("101").getString("state"));
    }

    @Test
    public void paidOrdersContinueShareAndCheckOutOrUnsubscribe() {
        HomeOrderPaidFragment paid = open(R.id.action_order_paid, HomeOrderPaidFragment.class);
        assertEquals(List.of("110", "103", "102"), ids(paid));
        // The two buttons depend on the order: 102 offers continue and check-out, 103 (another
        // resident's) share and unsubscribe, 110 continue and unsubscribe.
        String[][] buttons = {{"102", "续房", "退房"}, {"103", "分享", "退订"}, {"110", "续房", "退订"}};
        for (String[] s : buttons) {
            assertEquals(s[1], text(row(paid, s[0]), R.id.tv_order_continue));
            assertEquals(s[2], text(row(paid, s[0]), R.id.tv_order_back));
        }
        // The bargain button is hidden on order 103 and shown on 102.
        assertEquals(View.INVISIBLE, row(paid, "103").findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.VISIBLE, row(paid, "102").findViewById(R.id.tv_pay).getVisibility());

        row(paid, "103").findViewById(R.id.tv_order_continue).performClick();
        // The share button on 103 starts no screen, so started(false) gives up after a second and
        // returns null.
        assertNull(started(false));
        row(paid, "110").findViewById(R.id.tv_order_continue).performClick();
        Intent stay = started();
        assertEquals("OrderDetailsActivity", screen(stay));
        // Continuing a stay opens the order detail with index "4", not the "1" that a row tap
        // gives.
        assertEquals("4", stay.getStringExtra("index"));

        row(paid, "102").findViewById(R.id.tv_order_back).performClick();
        confirm();
        Robo.waitUntil(() -> "退房成功".equals(ShadowToast.getTextOfLatestToast()) && !ids(paid).contains("102"));
        // Checking out sets state "5" with out_state_info_type "2", while unsubscribing order 103
        // below sets out_state_info_type "1".
        assertEquals("5", order("102").getString("state"));
        assertEquals("2", order("102").getString("out_state_info_type"));
        row(paid, "103").findViewById(R.id.tv_order_back).performClick();
        confirm();
        Robo.waitUntil(() -> !ids(paid).contains("103"));
        assertEquals("1", order("103").getString("out_state_info_type"));
    }

    @Test
    public void doneOrdersAreRatedBookedAgainOrDeleted() {
        HomeOrderEvalutedFragment done = open(R.id.action_order_evaluated, HomeOrderEvalutedFragment.class);
        assertEquals(List.of("111", "105", "104"), ids(done));
        // The rate button is hidden on order 105 and shown on 104.
        assertEquals(View.INVISIBLE, row(done, "105").findViewById(R.id.tv_order_evaluate).getVisibility());
        row(done, "104").findViewById(R.id.tv_order_evaluate).performClick();
        Intent rate = started();
        assertEquals("EstimatedActivity", screen(rate));
        assertEquals("104", ((MyOrderBean) rate.getParcelableExtra("myOrderBean")).getId());
        row(done, "104").findViewById(R.id.tv_order_again).performClick();
        Intent again = started();
        assertEquals("HotelDetailsActivity", screen(again));
        assertEquals("1", again.getStringExtra("HOUSE_ID"));
        SearchBean stay = again.getParcelableExtra("searchBean");
        // Booking again opens the hotel with a stay from today to tomorrow, whatever dates the old
        // order had.
        assertEquals(LocalDate.now() + "|" + LocalDate.now().plusDays(1), stay.getCheck_time() + "|" + stay.getEnd_time());

        row(done, "111").findViewById(R.id.tv_order_delete).performClick();
        confirm();
        // A deleted order leaves the list at once and its store row is gone.
        Robo.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && ids(done).equals(List.of("105", "104")));
        assertNull(order("111"));
    }

    /** A refusal shows its reason, code 8 the amount cut, code 5 the already-cut dialog; its progress button opens the bargain page. */
    @Test
    public void bargainCutsOnceThenShowsTheBargainPage() {
        HomeOrderPaidFragment paid = open(R.id.action_order_paid, HomeOrderPaidFragment.class);
        // The change is made after the page has loaded, so only the bargain request sees the order
        // as one that cannot be bargained.
        order("110").put("cut_parameter", "4");
        row(paid, "110").findViewById(R.id.tv_pay).performClick();
        Robo.waitUntil(() -> "该订单不能砍价".equals(ShadowToast.getTextOfLatestToast()));
        row(paid, "102").findViewById(R.id.tv_pay).performClick();
        // The amount dialog appears after the request returns, so the test waits until a dialog
        // with the cut price exists.
        Robo.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_cut_price) != null);
        assertEquals("你已成功砍价:23.70元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_cut_price)).getText().toString());
        // After a cut, the order's cut_parameter becomes "2".
        assertEquals("2", order("102").getString("cut_parameter"));
        ShadowDialog.getLatestDialog().dismiss();

        // Pressing again on the same order shows the already-cut dialog with its share and
        // progress buttons instead of cutting a second time.
        row(paid, "102").findViewById(R.id.tv_pay).performClick();
        Robo.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.share_weixin) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_weixin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_progress).performClick();
        Intent web = started();
        // The bargain page URL is built from the backend's base URL and the order number.
        assertEquals(b.url() + "/api.php/CutPrice/targetWeb.html?order_number=HO20310201100000102", web.getStringExtra("url"));

        // The web screen is built from the intent captured above, so it loads the same URL.
        BargainWebViewActivity page = Robolectric.buildActivity(BargainWebViewActivity.class, web).setup().get();
        android.webkit.WebView view = page.findViewById(R.id.webview);
        assertEquals(web.getStringExtra("url"), org.robolectric.Shadows.shadowOf(view).getLastLoadedUrl());
        android.webkit.WebViewClient client = org.robolectric.Shadows.shadowOf(view).getWebViewClient();
        // A link to the rule page is loaded inside the same WebView.
        client.shouldOverrideUrlLoading(view, link(b.url() + "/api.php/CutPrice/getRule.html"));
        assertEquals(b.url() + "/api.php/CutPrice/getRule.html", org.robolectric.Shadows.shadowOf(view).getLastLoadedUrl());
        // A continueBargain link opens the share dialog instead of loading a page.
        client.shouldOverrideUrlLoading(view, link(b.url() + "/api.php/CutPrice/targetWeb/continueBargain.html"));
        Robo.idle(100);
        Dialog go = ShadowDialog.getLatestDialog();
        assertTrue(go.isShowing() && go.findViewById(R.id.share_qq) != null);
        go.findViewById(R.id.tv_rule).performClick();
        // The dialog's rule button starts a new screen with the rule page URL.
        assertEquals(b.url() + "/api.php/CutPrice/getRule.html", Robo.nextStarted(page).getStringExtra("url"));
    }

    /**
     * A minimal request for the WebResourceRequest form of shouldOverrideUrlLoading: a main-frame
     * GET with a user gesture and no headers.
     */
    private static android.webkit.WebResourceRequest link(String url) {
        return new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }
}
