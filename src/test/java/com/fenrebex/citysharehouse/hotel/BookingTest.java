/*
 * Exercises booking a stay against a test backend, from a hotel or flat details page through date
 * choice to the booking form, its coupon, invoice and co-resident screens, and on to payment. Each
 * test logs a member in with a given state, taps the appointment button and follows the started
 * intents, building each next screen by hand and passing results back with receiveResult. It
 * checks both the screen fields and the order rows the backend stores. The gate test shows the
 * member's state deciding whether the tap opens a deposit, a credit check or identity
 * verification.
 */
package com.fenrebex.citysharehouse.hotel;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.bean.PayOrderBean;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.module.login.RealNameAuthenticationActivity;
import com.fenrebex.citysharehouse.module.my.activity.AddFollowActivtiyt;
import com.fenrebex.citysharehouse.module.my.activity.DepositActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.CouponChoseActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.FaPiaoManagerActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.HouseDetailsActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.WebViewActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.ZhiMaSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;

import backend.Backend;

import static com.fenrebex.citysharehouse.hotel.Hotels.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start a booking and its gate, fill in and submit, coupon, invoice, co-resident, Zhima credit. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    private Backend b;
    /**
     * A check-in three days from the run date, so each stay lies in the future whatever day the
     * tests run.
     */
    private final LocalDate in = LocalDate.now().plusDays(3);

    @Before
    public void setUp() {
        b = Robo.backend();
        b.store.table("orders").clear(); // the booking starts from no orders and no collections
        b.store.table("collections").clear();
        // Global booking mode: the hotel type, with a reservation flag of 0 for booking one's own
        // stay; the test for someone else's stay overrides both.
        App.OUTTYPE = "精品酒店";
        App.RRSERVATION = 0;
    }

    /**
     * Waits until a dialog is showing and its content view exists, then checks its text, so
     * callers press confirm knowing which prompt appeared.
     */
    private static Dialog dialog(String text) {
        Robo.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(Robo.texts(d.getWindow().getDecorView()).contains(text));
        return d;
    }

    @Test
    public void ownBookingPicksDatesTakesCouponAndInvoiceAndReachesPayment() {
        // The last argument becomes the member's is_admittance, which the Zhima test reads back;
        // with "Y" the appointment tap goes straight on to booking.
        login(b, "1", "0", "Y");
        HotelDetailsActivity a = shown(HotelDetailsActivity.class, detail("1", "1", null, null), R.id.jiudian_name);
        // Called before the tap so that anything the details page started while loading is not
        // taken for the screen the tap opens.
        started(a);
        click(a.findViewById(R.id.tv_appointment));
        pickStay(in, in.plusDays(2));
        Intent book = opened(HouseDetailsActivity.class, awaitStarted(a));
        // Expected price: each night from check-in up to, but not including, check-out costs 298
        // on a Friday or Saturday and 268 otherwise. For a Thursday check-in the two nights are
        // Thursday and Friday, 268 + 298 = 566.
        int total = 0;
        for (LocalDate d = in; d.isBefore(in.plusDays(2)); d = d.plusDays(1)) {
            total += d.getDayOfWeek() == DayOfWeek.FRIDAY || d.getDayOfWeek() == DayOfWeek.SATURDAY ? 298 : 268;
        }
        HouseDetailsActivity h = Robolectric.buildActivity(HouseDetailsActivity.class, book).setup().get();
        assertEquals("张三", text(h, R.id.name));
        assertEquals("13800000001", text(h, R.id.phone_num));
        // On an own booking the name and phone come from the member, and the phone field cannot be
        // edited.
        assertFalse(h.findViewById(R.id.phone_num).isEnabled());
        assertEquals("￥" + total, text(h, R.id.tv_total_money));
        click(h.findViewById(R.id.ll_detail));
        assertEquals(View.VISIBLE, h.findViewById(R.id.ll_detail_transport).getVisibility());
        assertEquals(2, ((RecyclerView) h.findViewById(R.id.ahd_price_detail)).getAdapter().getItemCount());
        click(h.findViewById(R.id.tv_in));
        Intent notice = opened(WebViewActivity.class, started(h));
        assertTrue(notice.getStringExtra("url").endsWith("/gxf/Uploads/notice/occupancy.html"));
        click(h.findViewById(R.id.ll_plane_join));
        // The arrival-time popup is searched through Robo.window() rather than the activity's own
        // views.
        tapRow(Robo.window().findViewById(R.id.lv_estimated), 1);

        click(h.findViewById(R.id.ll_coupon));
        Intent pick = started(h);
        CouponChoseActivity coupons = Robolectric.buildActivity(CouponChoseActivity.class, pick).setup().get();
        ListView list = coupons.findViewById(R.id.lv_view);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is a coupon that cannot be used, so it only raises a toast; row 0 is accepted and
        // finishes the picker.
        tapRow(list, 1);
        assertEquals(coupons.getString(R.string.this_coupon_cannot_use), ShadowToast.getTextOfLatestToast());
        tapRow(list, 0);
        assertTrue(coupons.isFinishing());
        // The picker's result is passed back by hand. With the 50 discount, the Thursday example
        // shows 566 - 50 = 516 as "516.0", while the payment bean later carries "516" without the
        // decimal.
        shadowOf(h).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("新人立减50", text(h, R.id.coupon));
        assertEquals((total - 50) + ".0", text(h, R.id.tv_total_money));

        click(h.findViewById(R.id.ha_xzfp));
        pick = started(h);
        FaPiaoManagerActivity invoices = Robolectric.buildActivity(FaPiaoManagerActivity.class, pick).setup().get();
        ListView titles = invoices.findViewById(R.id.fapiao_lv);
        Robo.waitUntil(() -> titles.getAdapter().getCount() == 2);
        assertTrue(Robo.texts(titles.getAdapter().getView(0, null, titles)).contains("单位"));
        assertTrue(Robo.texts(titles.getAdapter().getView(1, null, titles)).contains("个人"));
        shadowOf(invoices).clickMenuItem(R.id.menu_1);
        assertEquals("0", started(invoices).getStringExtra("index"));
        tapRow(titles, 0);
        shadowOf(h).receiveResult(pick, shadowOf(invoices).getResultCode(), shadowOf(invoices).getResultIntent());
        assertEquals("杭州某某科技有限公司", text(h, R.id.fapiao_name));
        click(h.findViewById(R.id.tv_next));
        // Going on with a title but no invoice form is refused; R.id.c then picks the form.
        assertEquals("请选择发票形式", ShadowToast.getTextOfLatestToast());
        click(h.findViewById(R.id.c));

        // Takes the start caused by the form choice, so the next awaited start is the payment
        // screen.
        started(h);
        click(h.findViewById(R.id.tv_next));
        Intent pay = opened(OrderPayActivity.class, awaitStarted(h));
        PayOrderBean bean = pay.getParcelableExtra("payOrderBean");
        // The first stored order is the one just made, and its number must match the one handed to
        // payment.
        JSONObject order = b.store.table("orders").getJSONObject(0);
        assertEquals(order.getString("order_number"), bean.getOrder_number());
        assertEquals(String.valueOf(total - 50), bean.getTotal());
        // Stored flags: state and notmi are both "1" for an own booking (notmi is "2" when booking
        // for someone else), invoice is "1" since a title was chosen, and the coupon is marked
        // used.
        assertEquals("1", order.getString("state"));
        assertEquals("1", order.getString("notmi"));
        assertEquals("1", order.getString("invoice"));
        assertEquals("1", b.store.find("coupons", "id", "1").getString("state"));
        assertEquals("西湖雅居酒店", bean.getHotel_home_name());
    }

    @Test
    public void bookingForSomeoneElseChecksGuestAndAddsCoResidents() {
        login(b, "1", "0", "Y");
        // Switching the global mode to booking for someone else shows the co-resident section and
        // leaves name and phone for the user to fill.
        App.OUTTYPE = "帮人订房";
        App.RRSERVATION = 1;
        CheckDetailsActivity a = shown(CheckDetailsActivity.class, detail("5", "", in, in.plusDays(1)), R.id.name);
        started(a);
        click(a.findViewById(R.id.tv_appointment));
        Intent book = awaitStarted(a);
        HouseDetailsActivity h = Robolectric.buildActivity(HouseDetailsActivity.class, book).setup().get();
        assertEquals(View.VISIBLE, h.findViewById(R.id.ha_follow).getVisibility());
        click(h.findViewById(R.id.tv_next));
        // Validation runs in order: an empty name is refused first, then a phone number of the
        // wrong form such as "12345".
        assertEquals(h.getString(R.string.please_input_name), ShadowToast.getTextOfLatestToast());
        ((EditText) h.findViewById(R.id.name)).setText("李四");
        ((EditText) h.findViewById(R.id.phone_num)).setText("12345");
        click(h.findViewById(R.id.tv_next));
        assertEquals(h.getString(R.string.please_input_right_phone_num), ShadowToast.getTextOfLatestToast());
        ((EditText) h.findViewById(R.id.phone_num)).setText("13900001111");

        click(h.findViewById(R.id.add));
        Intent add = started(h);
        AddFollowActivtiyt follow = Robolectric.buildActivity(AddFollowActivtiyt.class, add).setup().get();
        click(follow.findViewById(R.id.add));
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) follow.findViewById(R.id.add_xm)).setText("王五");
        ((EditText) follow.findViewById(R.id.add_sfz)).setText("330100199001011234");
        click(follow.findViewById(R.id.add));
        shadowOf(h).receiveResult(add, shadowOf(follow).getResultCode(), shadowOf(follow).getResultIntent());
        assertEquals(1, ((LinearLayout) h.findViewById(R.id.layout_gs)).getChildCount());

        click(h.findViewById(R.id.tv_next));
        opened(OrderPayActivity.class, awaitStarted(h));
        JSONObject order = b.store.table("orders").getJSONObject(0);
        assertEquals("2", order.getString("notmi"));
        assertEquals("李四", order.getString("resident"));
        assertEquals("13900001111", order.getString("phone"));
        // Each co-resident name is followed by a comma, so a single guest is stored with a
        // trailing one.
        assertEquals("王五,", order.getString("co_resident"));
        assertEquals("5", order.getString("housing_id"));
    }

    @Test
    public void busyDatesAndAnEndBeforeTheStartAreRefused() {
        login(b, "1", "0", "Y");
        // Marking the night after check-in busy puts a booked date inside the two-night stay, so
        // the stay is refused with a toast and no form is started.
        b.store.find("houses", "id", "1").getJSONArray("busy").add(in.plusDays(1).toString());
        HotelDetailsActivity a = shown(HotelDetailsActivity.class, detail("1", "1", null, null), R.id.jiudian_name);
        started(a);
        click(a.findViewById(R.id.tv_appointment));
        pickStay(in, in.plusDays(2));
        Robo.waitUntil(() -> "您选择的时间段已被其他用户预订".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(a));

        // Opened with check-out two days before check-in.
        HotelDetailsActivity back = shown(HotelDetailsActivity.class, detail("2", "", in.plusDays(2), in), R.id.jiudian_name);
        click(back.findViewById(R.id.tv_appointment));
        Robo.waitUntil(() -> "离店日期须晚于入住日期".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(back));
        assertTrue(b.store.table("orders").isEmpty());
    }

    @Test
    public void gateSendsNewMembersToDepositOthersToZhimaAndTheUnverifiedToRealName() {
        // Admittance "B" makes the gate ask for a deposit; confirming creates a deposit row whose
        // order number, with a total of 500, is handed to the deposit screen.
        login(b, "1", "0", "B");
        CheckDetailsActivity flat = shown(CheckDetailsActivity.class, detail("5", "", in, in.plusDays(1)), R.id.name);
        click(flat.findViewById(R.id.tv_appointment));
        click(dialog(flat.getString(R.string.new_user_need_money)).findViewById(R.id.confirm));
        Intent deposit = opened(DepositActivity.class, awaitStarted(flat));
        JSONObject row = b.store.table("deposits").getJSONObject(0);
        assertEquals(row.getString("order_number"), deposit.getStringExtra("order_number"));
        assertEquals("500", deposit.getStringExtra("total"));

        // Admittance "N" leads instead to the credit check, whose URL ends with the member id.
        login(b, "1", "0", "N");
        HotelDetailsActivity a = shown(HotelDetailsActivity.class, detail("1", "", in, in.plusDays(1)), R.id.jiudian_name);
        click(a.findViewById(R.id.tv_appointment));
        click(dialog(a.getString(R.string.zhima)).findViewById(R.id.confirm));
        Intent zhima = opened(ZhiMaSearchActivity.class, awaitStarted(a));
        assertTrue(zhima.getStringExtra("zhimaUrl").endsWith("member_id=1"));

        // A first argument of "0" sends even an admitted member to identity verification.
        login(b, "0", "0", "Y");
        HotelDetailsActivity unverified = shown(HotelDetailsActivity.class, detail("2", "", in, in.plusDays(1)), R.id.jiudian_name);
        click(unverified.findViewById(R.id.tv_appointment));
        click(dialog(unverified.getString(R.string.you_not_real_name)).findViewById(R.id.confirm));
        opened(RealNameAuthenticationActivity.class, started(unverified));
    }

    @Test
    public void zhimaAuthorisationAdmitsTheMemberAndCloses() {
        // m is read again after the redirects, so the member object login returns reflects the
        // backend's change to admittance.
        JSONObject m = login(b, "1", "0", "N");
        ZhiMaSearchActivity a = Robolectric.buildActivity(ZhiMaSearchActivity.class,
                new Intent().putExtra("zhimaUrl", b.url() + "/zhima/authorize?member_id=1")).setup().get();
        WebView web = a.findViewById(R.id.zhima_web);
        // A redirect without its result (cancelled) keeps the screen and admits no one.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://zmopenapi.zmxy.com.cn/p?error=cancelled"));
        Robo.idle(500);
        assertFalse(a.isFinishing());
        assertEquals("N", m.getString("is_admittance"));
        // A redirect carrying params and sign completes the authorisation: the screen finishes and
        // the member becomes admitted.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://zmopenapi.zmxy.com.cn/p?params=1&sign=s1");
        Robo.waitUntil(a::isFinishing);
        assertEquals("Y", m.getString("is_admittance"));
    }
}
