/*
 * Tests the wallet: the account hub, recharges, withdrawals to a bank card or an Alipay account,
 * deposit refunds and the income and spending history. Each test gets its backend from W.login()
 * and then edits its store: seeding cards, accounts, orders or a deposit before opening screens,
 * and reading balances and rows afterwards. PaidAlipay replaces PayTask.payV2, but only in the
 * test that names it in @Config, so Alipay reports paid there and every other recharge stays
 * unpaid. Balances are shown with two decimals, while amounts in the rows and the history read as
 * typed.
 */
package com.fenrebex.citysharehouse.wallet;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.my.activity.AliPayWithdrawalActivity;
import com.fenrebex.citysharehouse.module.my.activity.DetailedActivity;
import com.fenrebex.citysharehouse.module.my.activity.MyAccountActivity;
import com.fenrebex.citysharehouse.module.my.activity.MyAliPayActivity;
import com.fenrebex.citysharehouse.module.my.activity.MyBankCardActivity;
import com.fenrebex.citysharehouse.module.my.activity.RechargeActivity;
import com.fenrebex.citysharehouse.module.my.activity.WithdrawalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account hub (balance, deposit, its ways on), recharge, withdraw, history. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Set anew in setUp for every test.
     */
    private Backend b;

    @Before
    public void setUp() {
        b = W.login();
    }

    /** Test-only: Alipay answering paid. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        public Map<String, String> payV2(String orderInfo, boolean showLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            return result;
        }
    }

    @Test
    public void hubShowsBalanceAndDepositAndOpensItsScreens() {
        MyAccountActivity hub = W.start(MyAccountActivity.class, new Intent());
        // The balance shows "1000.00" once loaded; the deposit reads "0".
        Robo.waitUntil(() -> W.text(hub, R.id.tv_money).equals("1000.00"));
        assertEquals("0", W.text(hub, R.id.tv_deposit));
        int[] rows = {R.id.tv_card, R.id.tv_up, R.id.tv_alipay_acount};
        Class<?>[] screens = {MyBankCardActivity.class, RechargeActivity.class, MyAliPayActivity.class};
        // Each row is paired with the screen it must start; nextStarted consumes the start, so
        // each pass sees only its own.
        for (int i = 0; i < rows.length; i++) {
            W.click(hub, rows[i]);
            assertEquals(screens[i].getName(), Robo.nextStarted(hub).getComponent().getClassName());
        }
        shadowOf(hub).clickMenuItem(R.id.menu_1);
        assertEquals(DetailedActivity.class.getName(), Robo.nextStarted(hub).getComponent().getClassName());
        // With neither a bank card nor an Alipay account, withdrawal stops at a toast.
        assertEquals("请先绑定银行卡或支付宝账户", W.clickToast(hub, R.id.tv_withdrawal));
    }

    @Test
    public void rechargeByAlipayOrWechatStaysUnpaid() {
        RechargeActivity recharge = W.start(RechargeActivity.class, new Intent());
        assertEquals("请输入金额", W.clickToast(recharge, R.id.chongzhi));
        W.type(recharge, R.id.recharge_chongzhi, "100");
        // Child 1 of layout_bg picks Alipay (pay_type "al_pay") and child 0 picks WeChat.
        recharge.<android.view.ViewGroup>findViewById(R.id.layout_bg).getChildAt(1).performClick();
        W.click(recharge, R.id.chongzhi);
        Robo.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        recharge.<android.view.ViewGroup>findViewById(R.id.layout_bg).getChildAt(0).performClick();
        W.click(recharge, R.id.chongzhi);
        Robo.waitUntil(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Both tries leave recharge rows, the first with state "1", yet the balance is unchanged
        // at "1000.00".
        assertEquals(2, b.store.table("recharges").size());
        assertEquals("al_pay", ((com.alibaba.fastjson.JSONObject) b.store.table("recharges").get(0)).getString("pay_type"));
        assertEquals("1", ((com.alibaba.fastjson.JSONObject) b.store.table("recharges").get(0)).getString("state"));
        assertEquals("1000.00", W.money(b));
        // An amount of "0" is turned down without adding a third row.
        W.type(recharge, R.id.recharge_chongzhi, "0");
        W.click(recharge, R.id.chongzhi);
        Robo.idle(500);
        assertEquals(2, b.store.table("recharges").size());
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void rechargePaidByAlipayAddsToTheBalanceAndTheHistory() {
        RechargeActivity recharge = W.start(RechargeActivity.class, new Intent());
        // 100.5 is added to 1000, so the balance reads "1100.50" and the income row shows
        // "+100.5".
        W.type(recharge, R.id.recharge_chongzhi, "100.5");
        recharge.<android.view.ViewGroup>findViewById(R.id.layout_bg).getChildAt(1).performClick();
        W.click(recharge, R.id.chongzhi);
        Robo.waitUntil(recharge::isFinishing);
        assertEquals("1100.50", W.money(b));
        DetailedActivity history = W.start(DetailedActivity.class, new Intent());
        // The second tab of main_table is income, and its fragment is at index 1.
        history.<android.view.ViewGroup>findViewById(R.id.main_table).getChildAt(1).performClick();
        ListView income = list(history, 1);
        Robo.waitUntil(() -> income.getCount() == 2);
        assertEquals("支付宝充值", Robo.texts(income.getAdapter().getView(0, null, income)).get(0));
        assertTrue(Robo.texts(income.getAdapter().getView(0, null, income)).contains("+100.5"));
    }

    @Test
    public void withdrawToTheBankCardTakesFromTheBalance() {
        card();
        MyAccountActivity hub = W.start(MyAccountActivity.class, new Intent());
        W.click(hub, R.id.tv_withdrawal);
        WithdrawalActivity withdraw = W.follow(hub, WithdrawalActivity.class);
        // The card is shown as its bank plus the last four digits of 6222020000001234.
        assertEquals("中国工商银行(**** **** **** 1234)", W.text(withdraw, R.id.tixian_bankcard));
        assertEquals("1000.00", W.text(withdraw, R.id.tixian_lingqian));
        assertEquals("请输入金额", W.clickToast(withdraw, R.id.tixian));
        // 1000.01 is over the 1000.00 balance and is refused; 200 is accepted, leaving "800.00"
        // and a withdrawal row for "200".
        W.type(withdraw, R.id.tixian_shuru, "1000.01");
        assertEquals("余额不足", W.clickToast(withdraw, R.id.tixian));
        W.type(withdraw, R.id.tixian_shuru, "200");
        W.click(withdraw, R.id.tixian);
        Robo.waitUntil(withdraw::isFinishing);
        assertEquals("800.00", W.money(b));
        assertEquals("200", ((com.alibaba.fastjson.JSONObject) b.store.table("withdrawals").get(0)).getString("amount"));

        DetailedActivity history = W.start(DetailedActivity.class, new Intent());
        // Index 0 is the spending tab, where the withdrawal appears as "-200".
        ListView spending = list(history, 0);
        Robo.waitUntil(() -> spending.getCount() == 1);
        assertEquals("提现到中国工商银行(**** **** **** 1234)", Robo.texts(spending.getAdapter().getView(0, null, spending)).get(0));
        assertTrue(Robo.texts(spending.getAdapter().getView(0, null, spending)).contains("-200"));
    }

    @Test
    public void withoutACardTheWithdrawalGoesToTheAlipayAccount() {
        // With only an Alipay account, withdrawal opens AliPayWithdrawalActivity, which shows the
        // phone followed by the name.
        b.store.table("alipay_accounts").add(Backend.json("member_id", "1", "name", "张三", "phone", "13800000001", "al_info", "zs@example.com"));
        MyAccountActivity hub = W.start(MyAccountActivity.class, new Intent());
        W.click(hub, R.id.tv_withdrawal);
        AliPayWithdrawalActivity withdraw = W.follow(hub, AliPayWithdrawalActivity.class);
        assertEquals("13800000001(张三)", W.text(withdraw, R.id.tixian_bankcard));
        // A non-numeric amount is refused before anything is sent; 100 leaves "900.00" and a
        // withdrawal whose "to" carries al_info.
        W.type(withdraw, R.id.tixian_shuru, "abc");
        assertEquals("请输入正确的金额", W.clickToast(withdraw, R.id.tixian));
        W.type(withdraw, R.id.tixian_shuru, "100");
        W.click(withdraw, R.id.tixian);
        Robo.waitUntil(withdraw::isFinishing);
        assertEquals("900.00", W.money(b));
        assertEquals("支付宝(zs@example.com)", ((com.alibaba.fastjson.JSONObject) b.store.table("withdrawals").get(0)).getString("to"));
    }

    @Test
    public void depositComesBackToTheBalanceOnlyWithNoPaidStayOpen() {
        b.store.find("members", "id", "1").put("deposits", "500");
        // Clearing orders leaves order "301" as the only one.
        b.store.table("orders").clear();
        W.order(b, "301", "2", "1");
        MyAccountActivity hub = W.start(MyAccountActivity.class, new Intent());
        Robo.waitUntil(() -> W.text(hub, R.id.tv_deposit).equals("500"));
        // While order "301" is open the refund is refused; once its state is "3", the 500 deposit
        // moves to the balance (1000 + 500 = "1500.00") and the deposit reads "0".
        assertEquals("您有未完成的订单，暂不能退押金", W.clickToast(hub, R.id.tv_deposit_refund));
        W.row(b, "orders", "id", "301").put("state", "3");
        assertEquals("押金已退回账户余额", W.clickToast(hub, R.id.tv_deposit_refund));
        Robo.waitUntil(() -> W.text(hub, R.id.tv_deposit).equals("0"));
        assertEquals("1500.00", W.text(hub, R.id.tv_money));
        // With the deposit gone, a further refund gets its own toast.
        assertEquals("您还没有交押金", W.clickToast(hub, R.id.tv_deposit_refund));
    }

    private void card() {
        // Seeds a bank card with state "1" for member "1".
        b.store.table("bank_cards").add(Backend.json("id", "7", "member_id", "1", "bank_card", "6222020000001234", "bank", "中国工商银行",
                "type", "借记卡", "logo", "/Uploads/bank/icbc.png", "state", "1", "code", ""));
    }

    /** The list of the history tab at index, once its fragment is up. */
    private static ListView list(DetailedActivity history, int index) {
        // The tab fragments are created after the screen starts, so this waits until the one at
        // index exists and has a view.
        Robo.waitUntil(() -> history.getSupportFragmentManager().getFragments().size() > index
                && history.getSupportFragmentManager().getFragments().get(index).getView() != null);
        Fragment tab = history.getSupportFragmentManager().getFragments().get(index);
        return tab.getView().findViewById(R.id.lv_view);
    }
}
