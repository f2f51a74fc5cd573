/*
 * Tests the own and the other person's order detail screens. The detail helper starts each one
 * with an order row converted to MyOrderBean and an index extra; the tests use 0 for the unpaid
 * view and 1 for the paid one. Cases cover the payment countdown, renewal from the paid tab
 * through the calendar and balance payment, and the renewal calendar's prices. They also cover
 * re-booking, searching nearby, the route, sharing, and a rating with a tag and a photo. Results
 * are read from the screens, the intents started and the Backend's tables.
 */
package com.fenrebex.citysharehouse.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.EstimatedActivity;
import com.fenrebex.citysharehouse.module.my.activity.HeOrderDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.MapPathActivity;
import com.fenrebex.citysharehouse.module.my.activity.MyOrderHostActivity;
import com.fenrebex.citysharehouse.module.my.activity.OrderDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.SearchActivity;
import com.fenrebex.citysharehouse.module.my.activity.SetPaymentPasswordActivity;
import com.fenrebex.citysharehouse.module.my.fragment.PaidFragment;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail's countdown, renewal, re-book, search nearby, route, share, rating. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    /**
     * Backend for the logged-in member; the tests seed orders and houses into it and read the
     * written rows back.
     */
    private Backend b;

    @Before
    public void setUp() {
        b = W.login();
    }

    /**
     * The JSON round trip builds a new MyOrderBean from the row at call time. A later change to
     * the row is not seen by a screen already started, which is why each variant below opens a new
     * one.
     */
    private static <T extends Activity> T detail(Class<T> cls, JSONObject order, String index) {
        MyOrderBean bean = JSON.parseObject(order.toJSONString(), MyOrderBean.class);
        return W.start(cls, new Intent().putExtra("myOrderBean", bean).putExtra("index", index));
    }

    @Test
    public void theCountdownRunsOutIntoCancelled() {
        JSONObject order = W.order(b, "221", "1", "1");
        // del_time is in seconds, so a deadline 20 s ahead gives a countdown that starts at most
        // at 00:20.
        order.put("del_time", System.currentTimeMillis() / 1000 + 20);
        OrderDetailsActivity own = detail(OrderDetailsActivity.class, order, "0");
        // Waits until the timer shows a value from 00:10 to 00:29, i.e. it is running within the
        // 20 s window.
        Robo.waitUntil(() -> W.text(own, R.id.end_pay_time).matches("00:[12]\\d"));
        assertEquals("立即支付", W.text(own, R.id.btn_pay));
        // Idling 21 s moves the clock past the deadline. The screen then switches to the timed-out
        // text, the cancelled status and a re-book button.
        Robo.idle(21000);
        assertEquals("支付已超时", W.text(own, R.id.end_pay_time));
        assertEquals("已取消", W.text(own, R.id.m_status));
        assertEquals("再次预订", W.text(own, R.id.btn_pay));

        // A paid order stays paid past its payment deadline, on the own and the other's detail.
        order.put("del_time", System.currentTimeMillis() / 1000 + 20);
        OrderDetailsActivity paid = detail(OrderDetailsActivity.class, order, "1");
        JSONObject othersPaid = W.order(b, "222", "2", "2");
        othersPaid.put("del_time", System.currentTimeMillis() / 1000 + 20);
        // The own and the other's paid screens both run through the single 21 s idle that follows.
        HeOrderDetailsActivity otherPaid = detail(HeOrderDetailsActivity.class, othersPaid, "1");
        Robo.idle(21000);
        assertEquals("已支付", W.text(paid, R.id.m_status));
        assertEquals("已支付", W.text(otherPaid, R.id.m_status));
        // The other's paid detail also offers re-booking once the deadline has passed.
        assertEquals("再次预订", W.text(otherPaid, R.id.btn_pay));
        order.put("del_time", "");
        assertEquals("支付已超时", W.text(detail(OrderDetailsActivity.class, order, "0"), R.id.end_pay_time));

        // A deadline already 60 s past shows timed-out and cancelled as soon as the screen opens,
        // with no waiting; notmi is set to 2 for this case.
        order.putAll(Backend.json("notmi", "2", "del_time", System.currentTimeMillis() / 1000 - 60));
        HeOrderDetailsActivity other = detail(HeOrderDetailsActivity.class, order, "0");
        assertEquals("支付已超时", W.text(other, R.id.end_pay_time));
        assertEquals("已取消", W.text(other, R.id.m_status));
    }

    @Test
    public void aStayIsExtendedAndTheRenewalPaidByBalance() {
        // The balance payment below asks for this payment password.
        W.row(b, "members", "id", "1").put("paypassword", "123456");
        LocalDate end = LocalDate.now().plusDays(2);
        // today + 2 falls in the next year only on the year's last two days; end is then pulled
        // back to the year's last day, so the seeded stay lies within the current year.
        if (end.getYear() > LocalDate.now().getYear()) end = LocalDate.now().withDayOfYear(LocalDate.now().lengthOfYear());
        // The seeded stay covers the two nights up to end, so a renewal starts from end.
        W.order(b, "231", "2", "1").putAll(Backend.json("check_time", end.minusDays(2).toString(), "end_time", end.toString()));
        MyOrderHostActivity host = W.start(MyOrderHostActivity.class, new Intent());
        ListView paid = W.tab(host, PaidFragment.class);
        W.clickIn(paid, W.rowWith(paid, "雅居楼231-大床房"), R.id.continue_setting);
        OrderDetailsActivity renew = W.follow(host, OrderDetailsActivity.class);
        // The renewal form starts its new period at the order's current end date.
        assertEquals(end.toString(), W.text(renew, R.id.in));
        assertEquals("请选择结束日期", W.clickToast(renew, R.id.btn_pay));
        W.click(renew, R.id.ll_chose_time);
        Robo.waitUntil(() -> Robo.window().findViewById(R.id.rc_view) != null);
        // The 100 ms idle after the calendar appears gives it time to lay out before a day is
        // tapped.
        Robo.idle(100);
        // Choosing end to end + 2 asks for two more nights.
        Robo.tapDay(Robo.window().findViewById(R.id.rc_view), end, end.plusDays(2));
        Robo.window().findViewById(R.id.tv_complete).performClick();
        // 536 is two nights at the 268 per night that the calendar shows in the next test: 2 × 268
        // = 536.
        Robo.waitUntil(() -> W.text(renew, R.id.total_money).equals(":￥536"));
        W.click(renew, R.id.btn_pay);
        OrderPayActivity pay = W.follow(renew, OrderPayActivity.class);
        // Choosing the balance and pressing next opens the password screen; entering the password
        // completes the payment.
        W.click(pay, R.id.rl_account_pay);
        W.click(pay, R.id.tv_next);
        SetPaymentPasswordActivity verify = W.follow(pay, SetPaymentPasswordActivity.class);
        PayTest.enter(verify.findViewById(R.id.m_psw), "123456");
        Robo.waitUntil(verify::isFinishing);
        // The order's end_time moves to end + 2, and the member's balance is expected to read
        // 464.00 after the 536 charge.
        assertEquals(end.plusDays(2).toString(), W.row(b, "orders", "id", "231").getString("end_time"));
        assertEquals("464.00", W.money(b));
    }

    @Test
    public void theRenewalCalendarPricesFreeNightsAndMarksTakenOnes() {
        LocalDate end = LocalDate.now().plusDays(2);
        if (end.getYear() > LocalDate.now().getYear()) end = LocalDate.now().withDayOfYear(LocalDate.now().lengthOfYear());
        W.order(b, "231", "2", "1").putAll(Backend.json("check_time", end.minusDays(2).toString(), "end_time", end.toString()));
        // Order 232 occupies the nights from end + 2, so that calendar day must show as taken.
        W.order(b, "232", "2", "2").putAll(Backend.json("check_time", end.plusDays(2).toString(), "end_time", end.plusDays(3).toString()));
        MyOrderHostActivity host = W.start(MyOrderHostActivity.class, new Intent());
        ListView paid = W.tab(host, PaidFragment.class);
        W.clickIn(paid, W.rowWith(paid, "雅居楼231-大床房"), R.id.continue_setting);
        OrderDetailsActivity renew = W.follow(host, OrderDetailsActivity.class);
        W.click(renew, R.id.ll_chose_time);
        Robo.waitUntil(() -> Robo.window().findViewById(R.id.rc_view) != null);
        Robo.idle(100);
        RecyclerView days = Robo.window().findViewById(R.id.rc_view);
        // The free night at end shows its price, while end + 2, taken by order 232, shows the
        // rented mark instead.
        assertEquals("￥:268", ((TextView) Robo.dayCell(days, end, end).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("租", ((TextView) Robo.dayCell(days, end, end.plusDays(2)).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void thePaidDetailRebooksSearchesNearbyAndShowsTheRoute() {
        JSONObject order = W.order(b, "241", "2", "1");
        // House 61 is seeded so that the nearby search started from the detail has a result to
        // list.
        b.store.table("houses").add(Backend.json("id", "61", "type", "1", "hotel_home_name", "文三路快捷酒店", "cell_address", "一号楼",
                "deta_address", "杭州市西湖区文三路1号", "lat", 30.276, "lng", 120.157, "house_type", "标准间", "measure", "20", "price", "158",
                "score", "4.5", "num", "0", "distance", "0.1", "flicker", "0", "area_url", "/gxf/Uploads/house/61.png",
                "img", new String[]{"/gxf/Uploads/house/61.png"}, "conf", new String[]{"免费WiFi"}, "busy", new String[0], "faci", new String[0]));
        OrderDetailsActivity own = detail(OrderDetailsActivity.class, order, "1");
        assertEquals("已支付", W.text(own, R.id.m_status));

        // On a paid order the pay button re-books: it opens the calendar, and the chosen nights
        // travel in the SearchBean to HotelDetailsActivity.
        W.click(own, R.id.btn_pay);
        LocalDate in = LocalDate.now().plusDays(1);
        // in and in + 1 are tapped in turn as the start and end days, so the SearchBean's end_time
        // must be in + 1.
        Robo.tapDay(Robo.window().findViewById(R.id.rc_view), LocalDate.now(), in);
        Robo.tapDay(Robo.window().findViewById(R.id.rc_view), LocalDate.now(), in.plusDays(1));
        Robo.window().findViewById(R.id.tv_complete).performClick();
        Intent rebook = Robo.nextStarted(own);
        assertEquals(HotelDetailsActivity.class.getName(), rebook.getComponent().getClassName());
        // HOUSE_ID is "1", not the seeded house 61.
        assertEquals("1", rebook.getStringExtra("HOUSE_ID"));
        assertEquals(in.plusDays(1).toString(), ((SearchBean) rebook.getParcelableExtra("searchBean")).getEnd_time());

        // The nearby search gets the address as content and today as check_time, and its list
        // contains the seeded house.
        W.click(own, R.id.btn_brd);
        SearchActivity search = W.follow(own, SearchActivity.class);
        assertEquals("杭州市西湖区文三路1号", search.getIntent().getStringExtra("content"));
        assertEquals(LocalDate.now().toString(), search.getIntent().getStringExtra("check_time"));
        W.rowWith(search.findViewById(R.id.lv_view), "文三路快捷酒店");

        W.click(own, R.id.ll_look_road);
        MapPathActivity map = W.follow(own, MapPathActivity.class);
        // The route screen receives latitude 30.275 as a string, which differs from the seeded
        // house's 30.276, and its page shows the order's house name.
        assertEquals("30.275", map.getIntent().getStringExtra("lat"));
        assertTrue(Robo.texts(map.getWindow().getDecorView()).contains("雅居楼241"));
    }

    @Test
    public void aPaidOrderIsSharedAndAnUnpaidOneNot() {
        // Both orders are later opened with index 1, the paid view: 251 on the own detail and 252
        // on the other's.
        JSONObject mine = W.order(b, "251", "2", "1"), forMe = W.order(b, "252", "2", "2");
        OrderDetailsActivity own = detail(OrderDetailsActivity.class, mine, "1");
        W.click(own, R.id.aod_fenx);
        Robo.waitUntil(() -> Robo.window().findViewById(R.id.share_wx) != null);
        Robo.window().findViewById(R.id.share_wx).performClick();
        // For the own order the test only needs the share sheet to appear and share_wx to accept a
        // click.
        Robo.idle(10);

        HeOrderDetailsActivity other = detail(HeOrderDetailsActivity.class, forMe, "1");
        W.click(other, R.id.aod_fenx);
        Robo.waitUntil(() -> Robo.window().findViewById(R.id.share_wx) != null);
        // With state 1 and index 0 the order shows as unpaid, and its share button only toasts a
        // request to pay first.
        forMe.put("state", "1");
        assertEquals("请先支付", W.clickToast(detail(HeOrderDetailsActivity.class, forMe, "0"), R.id.aod_fenx));
    }

    @Test
    public void aCompletedStayIsRatedWithTagsAndAPhoto() throws Exception {
        JSONObject order = W.order(b, "261", "3", "1");
        EstimatedActivity rate = W.start(EstimatedActivity.class, new Intent()
                .putExtra("myOrderBean", JSON.parseObject(order.toJSONString(), MyOrderBean.class)));
        GridView tags = rate.findViewById(R.id.signal_grid_view);
        // The tag grid loads four tags before any score is chosen.
        Robo.waitUntil(() -> tags.getAdapter().getCount() == 4);
        ((android.view.ViewGroup) rate.findViewById(R.id.ll_score)).getChildAt(2).performClick();
        // Clicking the third score child reloads the grid to three tags; the third of these is
        // picked and later stored.
        Robo.waitUntil(() -> tags.getAdapter().getCount() == 3 && Robo.texts(tags.getAdapter().getView(2, null, tags)).contains("交通方便"));
        tags.performItemClick(tags.getAdapter().getView(2, null, tags), 2, 2);
        W.type(rate, R.id.content, "位置方便");
        GridView photos = rate.findViewById(R.id.grid_view);
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        // Tapping the first photo cell starts the image picker for a result; the picker never
        // runs, and its result is delivered below.
        Intent pick = W.forResult(rate, com.yuyh.library.imgsel.ImgSelActivity.class);
        File photo = new File(rate.getCacheDir(), "room.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Only the first four bytes of the PNG signature are written; the file needs to exist
            // at a path the result can name.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The picker result arrives with RESULT_OK as a string list under "result", which is where
        // the rating screen takes the photo paths from.
        shadowOf(rate).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        W.click(rate, R.id.tv_next);
        Robo.waitUntil(rate::isFinishing);
        // Submitting moves the order to state 4 and writes one comments row holding the score 3 in
        // tion, the chosen tag, the text and one image.
        assertEquals("4", W.row(b, "orders", "id", "261").getString("state"));
        JSONObject review = W.row(b, "comments", "order_id", "261");
        assertEquals("3", review.getString("tion"));
        assertEquals("[\"交通方便\"]", review.getJSONArray("tags").toJSONString());
        assertEquals("位置方便", review.getString("content"));
        assertEquals(1, review.getJSONArray("img").size());
    }
}
