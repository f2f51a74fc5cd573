/*
 * Drives the deposit screen and order payment against the in-process backend, logged in as member
 * "1". Each test seeds rows into the backend's store, starts a screen, clicks through it and
 * follows each started screen with W.follow. Checks read both the toasts and the store's rows
 * afterwards. The pay-password screen's result is handed back to its caller by hand with
 * receiveResult, using the intent W.forResult picked out. payScreen reaches OrderPayActivity
 * through the order detail's pay button, and enter types digits into a PasswordView.
 */
package com.fenrebex.citysharehouse.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.module.my.activity.DepositActivity;
import com.fenrebex.citysharehouse.module.my.activity.OrderDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.SetPaymentPasswordActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;
import com.fenrebex.citysharehouse.view.PasswordView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The booking deposit, the pay password, paying an unpaid order (balance, Alipay, WeChat). */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Set fresh for every test by setUp; the app's requests change the same store the asserts
     * read.
     */
    private Backend b;

    @Before
    public void setUp() {
        b = W.login();
    }

    @Test
    public void depositByBalanceSetsThePayPasswordFirst() {
        // Seeds the deposit in state "1"; once paid, the test expects state "2".
        b.store.table("deposits").add(Backend.json("id", "9", "order_number", "YJ20310101000009", "member_id", "1", "total", "500", "state", "1"));
        DepositActivity deposit = W.start(DepositActivity.class, new Intent().putExtra("order_number", "YJ20310101000009").putExtra("total", "500"));
        assertEquals("￥500", W.text(deposit, R.id.tv_money));
        // Clicking pay before choosing a way only brings this toast.
        assertEquals("请选择支付方式", W.clickToast(deposit, R.id.tv_up));
        W.click(deposit, R.id.rl_account_pay);
        W.click(deposit, R.id.tv_up);
        // Keeps the for-result intent so the deposit screen can be answered after the password
        // screen finishes.
        Intent toSet = W.forResult(deposit, SetPaymentPasswordActivity.class);
        SetPaymentPasswordActivity set = W.follow(deposit, SetPaymentPasswordActivity.class);
        assertTrue(Robo.texts(set.findViewById(R.id.m_psw)).contains("请设置支付密码"));
        enter(set.findViewById(R.id.m_psw), "123456");
        assertTrue(Robo.texts(set.findViewById(R.id.m_psw)).contains("请再次输入以确认"));
        // A second entry that differs fails with a toast; the two entries that follow are asked
        // for again, then match and finish the screen.
        enter(set.findViewById(R.id.m_psw), "654321");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        enter(set.findViewById(R.id.m_psw), "123456");
        enter(set.findViewById(R.id.m_psw), "123456");
        Robo.waitUntil(set::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals("123456", W.row(b, "members", "id", "1").getString("paypassword"));

        // Remembered so the wait below catches only a newer dialog, the one holding the
        // zhifu_zhifu password view.
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(deposit).receiveResult(toSet, Activity.RESULT_OK, shadowOf(set).getResultIntent());
        Robo.waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.zhifu_zhifu) != null);
        enter(ShadowDialog.getLatestDialog().findViewById(R.id.zhifu_zhifu), "123456");
        Robo.waitUntil(deposit::isFinishing);
        assertEquals("2", W.row(b, "deposits", "order_number", "YJ20310101000009").getString("state"));
        assertEquals("500", W.row(b, "members", "id", "1").getString("deposits"));
        // The seeded balance is 1000.00 (see the Alipay test), so 1000.00 − 500 leaves 500.00.
        assertEquals("500.00", W.money(b));
    }

    @Test
    public void anUnpaidOrderIsPaidByBalanceWithTheRightPayPassword() {
        W.row(b, "members", "id", "1").put("paypassword", "123456");
        OrderPayActivity pay = payScreen(W.order(b, "201", "1", "1"));
        assertEquals("西湖雅居酒店 5-502", W.text(pay, R.id.address));
        W.click(pay, R.id.rl_account_pay);
        W.click(pay, R.id.tv_next);
        Intent toVerify = W.forResult(pay, SetPaymentPasswordActivity.class);
        SetPaymentPasswordActivity verify = W.follow(pay, SetPaymentPasswordActivity.class);
        assertTrue(Robo.texts(verify.findViewById(R.id.m_psw)).contains("请输入支付密码"));
        // A wrong password keeps the screen open and leaves the order in state "1".
        enter(verify.findViewById(R.id.m_psw), "111111");
        Robo.idle(500);
        assertFalse(verify.isFinishing());
        assertEquals("1", W.row(b, "orders", "id", "201").getString("state"));
        enter(verify.findViewById(R.id.m_psw), "123456");
        Robo.waitUntil(verify::isFinishing);
        assertEquals("2", W.row(b, "orders", "id", "201").getString("state"));
        // 1000.00 − the order's total 536 = 464.00.
        assertEquals("464.00", W.money(b));
        shadowOf(pay).receiveResult(toVerify, Activity.RESULT_OK, shadowOf(verify).getResultIntent());
        Robo.waitUntil(pay::isFinishing);
        // A fresh pay screen built from the now-paid row answers any pay way with this toast.
        assertEquals("该订单已支付", payToast(payScreen(W.row(b, "orders", "id", "201").clone()), R.id.rl_alipay));
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() {
        JSONObject order = W.order(b, "203", "1", "1");
        // Each payScreen call builds its own detail and pay screens from the same row; neither way
        // changes the state or the balance.
        assertEquals("支付失败", payToast(payScreen(order), R.id.rl_alipay));
        assertEquals("未安装微信", payToast(payScreen(order), R.id.rl_wechat));
        assertEquals("1", W.row(b, "orders", "id", "203").getString("state"));
        assertEquals("1000.00", W.money(b));
    }

    @Test
    public void aBalanceTooLowLeavesTheOrderUnpaid() {
        W.row(b, "members", "id", "1").put("paypassword", "123456");
        // One cent above the 1000.00 balance, so the right password still leaves the order unpaid.
        W.order(b, "204", "1", "1").put("total", "1000.01");
        OrderPayActivity pay = payScreen(W.row(b, "orders", "id", "204"));
        W.click(pay, R.id.rl_account_pay);
        W.click(pay, R.id.tv_next);
        SetPaymentPasswordActivity verify = W.follow(pay, SetPaymentPasswordActivity.class);
        enter(verify.findViewById(R.id.m_psw), "123456");
        Robo.idle(500);
        assertFalse(verify.isFinishing());
        assertEquals("1", W.row(b, "orders", "id", "204").getString("state"));
        assertEquals("1000.00", W.money(b));
    }

    /** The pay screen as the order detail's pay button opens it. */
    private OrderPayActivity payScreen(JSONObject order) {
        // Round-trips the row through JSON so the bean gets the row's fields by name.
        MyOrderBean bean = JSON.parseObject(order.toJSONString(), MyOrderBean.class);
        OrderDetailsActivity detail = W.start(OrderDetailsActivity.class, new Intent().putExtra("myOrderBean", bean).putExtra("index", "0"));
        W.click(detail, R.id.btn_pay);
        return W.follow(detail, OrderPayActivity.class);
    }

    static String payToast(OrderPayActivity pay, int way) {
        W.click(pay, way);
        // Counted after the pay way is chosen, so only a toast brought by tv_next ends the wait.
        int shown = ShadowToast.shownToastCount();
        W.click(pay, R.id.tv_next);
        Robo.waitUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types digits into a PasswordView. */
    static void enter(PasswordView view, String digits) {
        // Sets the whole digit string on every EditText child; the idle then lets the view's
        // handlers run.
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof EditText) ((EditText) view.getChildAt(i)).setText(digits);
        }
        Robo.idle(10);
    }
}
