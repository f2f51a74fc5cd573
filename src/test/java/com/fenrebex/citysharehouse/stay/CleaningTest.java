/*
 * Robolectric tests that drive the cleaning screens against an in-process backend, whose store
 * they read and edit directly. Each test starts from Stay.backend("1"), which clears the seeded
 * room orders and logs member "1" in. payScreen walks from the first row of the list to the
 * payment screen and returns once the total has loaded. password waits for a password dialog other
 * than the one it is given, so a reprompt after a wrong password is told apart from the first
 * prompt. The payment tests set the member's pay password and balance first, then check the state
 * of stay "801"'s cleaning row and the balance.
 */
package com.fenrebex.citysharehouse.stay;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.cleaning.CleaningActivity;
import com.fenrebex.citysharehouse.module.cleaning.CleaningDetailedActivity;
import com.fenrebex.citysharehouse.module.cleaning.CleaningDetailsActivity;
import com.fenrebex.citysharehouse.module.cleaning.CleaningListActivity;
import com.fenrebex.citysharehouse.module.my.activity.SetPaymentPasswordActivity;
import com.fenrebex.citysharehouse.view.PasswordView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cleaning list, order detail and history; paying for cleaning; calling cleaning. */
@RunWith(RobolectricTestRunner.class)
public class CleaningTest {
    /**
     * Set anew in setUp for every test; order() and the payment tests read and edit its store.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Member "1" is the one whose seeded stays fill the cleaning list.
        backend = Stay.backend("1");
    }

    /**
     * Opens the list, waits for its two rows, taps the first row's next button and follows the
     * start it causes, so callers only act once the price is on screen.
     */
    private CleaningActivity payScreen() {
        CleaningListActivity list = Robolectric.buildActivity(CleaningListActivity.class).setup().get();
        ListView lv = Stay.loaded(list, 2);
        // Row 0 is built straight from the adapter, and the tap goes to the tv_next button inside
        // it rather than to the list item.
        Stay.tap(lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_next));
        CleaningActivity pay = Stay.follow(list, CleaningActivity.class);
        // endsWith tolerates any prefix before the amount; 50 is the price that the balance test
        // later takes from 500, leaving 450.
        Robo.waitUntil(() -> ((TextView) pay.findViewById(R.id.total_money)).getText().toString().endsWith("50"));
        return pay;
    }

    /** The pay password box of a password dialog shown after the dialog not. */
    private static EditText password(Dialog not) {
        // A dialog only counts when it is showing, holds the password view and is not `not`;
        // passing the previous dialog makes the wait hold until the reprompt appears, instead of
        // returning the old dialog at once.
        Robo.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != not && d.isShowing() && d.findViewById(R.id.zhifu_zhifu) != null;
        });
        // The entry box is taken to be the PasswordView's second child, and the tests type the
        // whole password into it.
        return (EditText) ((PasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.zhifu_zhifu)).getChildAt(1);
    }

    /**
     * Looked up again on every call, so it reflects the state after a payment.
     */
    private JSONObject order() {
        return backend.store.find("cleanings", "stay_id", "801");
    }

    @Test
    public void listsTheRoomsShowsARoomsOrderAndTheCleaningHistory() {
        CleaningListActivity list = Robolectric.buildActivity(CleaningListActivity.class).setup().get();
        ListView lv = Stay.loaded(list, 2);
        assertTrue(Robo.texts(lv.getAdapter().getView(1, null, lv)).contains("翠苑小区3幢"));
        // Clicking the item itself opens the order detail, while the tv_next button inside a row
        // opens payment.
        shadowOf(lv).performItemClick(0);
        CleaningDetailsActivity details = Stay.follow(list, CleaningDetailsActivity.class);
        assertTrue(Robo.texts(details.getWindow().getDecorView()).contains("入住：2030-06-01 离店：2030-06-04 共3晚"));
        // tv_add on the list screen opens the cleaning history.
        Stay.tap(list.findViewById(R.id.tv_add));
        CleaningDetailedActivity history = Stay.follow(list, CleaningDetailedActivity.class);
        ListView rows = Stay.loaded(history, 1);
        assertTrue(Robo.texts(rows.getAdapter().getView(0, null, rows)).contains("￥80"));
    }

    @Test
    public void paysACleaningFromTheBalanceWithThePayPassword() {
        // The seed may lack member "1"; it is then created, so the payment has a row holding a
        // password and a balance.
        JSONObject m = backend.store.find("members", "id", "1");
        if (m == null) backend.store.table("members").add(m = Backend.json("id", "1"));
        // Both values are strings: with a 50 cleaning, a balance of "500" must read "450"
        // afterwards.
        m.put("paypassword", "123456");
        m.put("money", "500");
        CleaningActivity pay = payScreen();
        // Balance payment is chosen before submitting; tv_up is the submit button.
        Stay.tap(pay.findViewById(R.id.rl_account_pay));
        Stay.tap(pay.findViewById(R.id.tv_up));
        EditText box = password(null);
        // Kept so that the next call to password waits for the dialog that reopens after the wrong
        // password.
        Dialog asked = ShadowDialog.getLatestDialog();
        // A wrong password must reopen the prompt and leave the order unpaid (state "0").
        box.setText("654321");
        box = password(asked);
        assertEquals("0", order().getString("state"));
        box.setText("123456");
        // The right password finishes the screen; the order's state becomes "1" and the balance
        // drops from 500 to 450.
        Robo.waitUntil(pay::isFinishing);
        assertEquals("1", order().getString("state"));
        assertEquals("450", m.getString("money"));
    }

    @Test
    public void withoutAPayPasswordItAsksForOneAndAlipayAndWechatLeaveItUnpaid() {
        JSONObject m = backend.store.find("members", "id", "1");
        // The member either loses the pay password or is created without one.
        if (m == null) backend.store.table("members").add(Backend.json("id", "1"));
        else m.remove("paypassword");
        CleaningActivity pay = payScreen();
        Stay.tap(pay.findViewById(R.id.rl_account_pay));
        Stay.tap(pay.findViewById(R.id.tv_up));
        // Without a pay password, submitting starts SetPaymentPasswordActivity with isSetPsw "2"
        // instead of showing the password dialog.
        Robo.waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent set = Robo.nextStarted(pay);
        assertEquals(SetPaymentPasswordActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("2", set.getStringExtra("isSetPsw"));

        // Alipay, then WeChat, each end in their own toast, and neither changes the order, whose
        // state is still "0" at the end.
        Stay.tap(pay.findViewById(R.id.rl_alipay));
        Stay.tap(pay.findViewById(R.id.tv_up));
        Robo.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Stay.tap(pay.findViewById(R.id.rl_wechat));
        Stay.tap(pay.findViewById(R.id.tv_up));
        Robo.waitUntil(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", order().getString("state"));
    }

    @Test
    public void callsCleaningForTheCurrentRoom() {
        // The name is written out in full because the imported CleaningActivity is the cleaning
        // module's payment screen, a different class.
        com.fenrebex.citysharehouse.module.my.activity.CleaningActivity call =
                Robolectric.buildActivity(com.fenrebex.citysharehouse.module.my.activity.CleaningActivity.class).setup().get();
        // The hotel name arrives after loading; once it is shown, the room type is read at once.
        Robo.waitUntil(() -> ((TextView) call.findViewById(R.id.ac_name)).getText().toString().equals("西湖雅居酒店"));
        assertEquals("大床房-35m²", ((TextView) call.findViewById(R.id.ac_fx)).getText().toString());
        Stay.tap(call.findViewById(R.id.hometuifang_bt));
        Robo.waitUntil(() -> "已通知保洁人员，请稍候".equals(ShadowToast.getTextOfLatestToast()));
        // Index 0 relies on cleaning_calls holding only this call, tagged with stay "801".
        assertEquals("801", backend.store.table("cleaning_calls").getJSONObject(0).getString("stay_id"));
    }
}
