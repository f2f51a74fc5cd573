/*
 * Drives the bank-card and Alipay screens end to end under Robolectric against the Backend
 * obtained in setUp, whose tables the tests both seed and read back. The card test seeds an active
 * card and walks the replace flow through three activities: card number, holder details, then SMS
 * code. It checks that a wrong code keeps the last step open and that the right one leaves a
 * single row holding the new number. The Alipay test adds an account, reopens the screen to see it
 * listed, then replaces it and checks the single stored row.
 */
package com.fenrebex.citysharehouse.wallet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.my.activity.AddCardActivity;
import com.fenrebex.citysharehouse.module.my.activity.AliPayAuthenticationInformationActivity;
import com.fenrebex.citysharehouse.module.my.activity.AuthenticationInformationActivity;
import com.fenrebex.citysharehouse.module.my.activity.MyAliPayActivity;
import com.fenrebex.citysharehouse.module.my.activity.MyBankCardActivity;
import com.fenrebex.citysharehouse.module.my.activity.PhoneVerificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Bank cards, adding one in three steps (it replaces the earlier card), the Alipay account. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {
    /**
     * Shared by both tests; its store tables are inspected after each flow to see what the screens
     * wrote.
     */
    private Backend b;

    @Before
    public void setUp() {
        b = W.login();
    }

    @Test
    public void aCardIsAddedInThreeStepsAndReplacesTheEarlierOne() {
        // Seeds an active card (state 1) for member 1, so the screen starts with one card and its
        // button offers replacing rather than adding.
        b.store.table("bank_cards").add(Backend.json("id", "7", "member_id", "1", "bank_card", "6217000000001234", "bank", "中国建设银行",
                "type", "借记卡", "logo", "/Uploads/bank/ccb.png", "state", "1", "code", ""));
        MyBankCardActivity cards = W.start(MyBankCardActivity.class, new Intent());
        ListView list = cards.findViewById(R.id.lv_view);
        // The list loads asynchronously; the button text turning to the replace label shows the
        // seeded card has arrived, and its row then shows only the last four digits of the number.
        Robo.waitUntil(() -> W.text(cards, R.id.tv_add_card).equals("更换银行卡"));
        assertTrue(Robo.texts(list.getAdapter().getView(0, null, list)).contains("**** **** **** 1234"));
        W.click(cards, R.id.tv_add_card);
        // Replacing asks for confirmation first; pressing the positive button is what opens
        // AddCardActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AddCardActivity add = W.follow(cards, AddCardActivity.class);

        // An empty card number is rejected with a toast and no new screen opens.
        assertEquals("请输入正确的银行卡号", W.clickToast(add, R.id.tv_next));
        W.type(add, R.id.bank_num, "6222020000005678");
        W.click(add, R.id.tv_next);
        AuthenticationInformationActivity info = W.follow(add, AuthenticationInformationActivity.class);
        // The bank name on step two is never typed in; it is shown for the number entered on step
        // one.
        assertEquals("中国工商银行", W.text(info, R.id.bank_name));
        // The fields are checked in order: name, ID number, an 11-digit phone (the 7-digit one
        // fails), then the agreement box. The box starts checked, so the first click unchecks it
        // and the second restores it.
        assertEquals("请输入姓名", W.clickToast(info, R.id.tv_next));
        W.type(info, R.id.card_name, "张三");
        assertEquals("请输入身份证号码", W.clickToast(info, R.id.tv_next));
        W.type(info, R.id.identify_num, "33010619900101123X");
        W.type(info, R.id.phone_num, "1380000");
        assertEquals("请输入正确的手机号", W.clickToast(info, R.id.tv_next));
        W.type(info, R.id.phone_num, "13800000002");
        W.click(info, R.id.select_box);
        assertEquals("请阅读并同意用户协议", W.clickToast(info, R.id.tv_next));
        W.click(info, R.id.select_box);
        W.click(info, R.id.tv_next);
        PhoneVerificationActivity verify = W.follow(info, PhoneVerificationActivity.class);
        // The phone is masked to its first three and last four digits.
        assertEquals("请输入手机138*****0002收到的短信验证码", W.text(verify, R.id.phone_num));
        assertEquals("请输入验证码", W.clickToast(verify, R.id.tv_next));
        W.click(verify, R.id.code);
        // Waits for the code button text to start with "("; by then the pending card row (state 0)
        // holding the code exists and can be read.
        Robo.waitUntil(() -> W.text(verify, R.id.code).startsWith("("));
        JSONObject pending = W.row(b, "bank_cards", "state", "0");
        // Picks a code that is sure to be wrong: 111111 when the real code is 000000, otherwise
        // 000000.
        W.type(verify, R.id.et_code, "000000".equals(pending.getString("code")) ? "111111" : "000000");
        W.click(verify, R.id.tv_next);
        // After half a second with the wrong code, the verify screen must still be open.
        Robo.idle(500);
        assertFalse(verify.isFinishing());
        W.type(verify, R.id.et_code, pending.getString("code"));
        W.click(verify, R.id.tv_next);
        Robo.waitUntil(verify::isFinishing);
        // The correct code closes all three steps of the flow, not only the last one.
        assertTrue(add.isFinishing() && info.isFinishing());
        // A single row left means the new card replaced the seeded one instead of being stored
        // beside it.
        assertEquals(1, b.store.table("bank_cards").size());
        assertEquals("6222020000005678", W.row(b, "bank_cards", "state", "1").getString("bank_card"));
    }

    @Test
    public void alipayAccountIsAddedThenReplaced() {
        // No account is seeded, so once loading ends the button offers adding; the 1500 ms idle
        // lets that load finish before the label is read.
        MyAliPayActivity mine = W.start(MyAliPayActivity.class, new Intent());
        Robo.idle(1500);
        assertEquals("添加支付宝账号", W.text(mine, R.id.tv_add_card));
        W.click(mine, R.id.tv_add_card);
        AliPayAuthenticationInformationActivity add = W.follow(mine, AliPayAuthenticationInformationActivity.class);
        assertEquals("请输入姓名", W.clickToast(add, R.id.tv_next));
        W.type(add, R.id.card_name, "张三");
        assertEquals("请输入支付宝账号", W.clickToast(add, R.id.tv_next));
        // On this screen identify_num is the field that holds the Alipay account.
        W.type(add, R.id.identify_num, "zs@example.com");
        assertEquals("请阅读并同意用户协议", W.clickToast(add, R.id.tv_next));
        W.click(add, R.id.select_box);
        W.click(add, R.id.tv_next);
        Robo.waitUntil(add::isFinishing);
        // Saving also closes the list screen, so a fresh one is started to see the stored account.
        assertTrue(mine.isFinishing());

        MyAliPayActivity again = W.start(MyAliPayActivity.class, new Intent());
        ListView list = again.findViewById(R.id.lv_view);
        // The label turning to the change text marks the account as loaded; the row lists name,
        // phone and account in that order.
        Robo.waitUntil(() -> W.text(again, R.id.tv_add_card).equals("修改支付宝账户"));
        assertEquals(java.util.Arrays.asList("张三", "13800000001", "zs@example.com"), Robo.texts(list.getAdapter().getView(0, null, list)));
        W.click(again, R.id.tv_add_card);
        // Changing the account goes through a confirmation dialog, as in the card flow.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AliPayAuthenticationInformationActivity change = W.follow(again, AliPayAuthenticationInformationActivity.class);
        W.type(change, R.id.card_name, "张三");
        W.type(change, R.id.identify_num, "13800000001");
        W.click(change, R.id.select_box);
        W.click(change, R.id.tv_next);
        Robo.waitUntil(change::isFinishing);
        // Still one row: the change overwrote the account, and al_info holds the value typed into
        // identify_num.
        assertEquals(1, b.store.table("alipay_accounts").size());
        assertEquals("13800000001", W.row(b, "alipay_accounts", "member_id", "1").getString("al_info"));
    }
}
