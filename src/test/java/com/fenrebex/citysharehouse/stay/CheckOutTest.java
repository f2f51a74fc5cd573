/*
 * Tests the stay check-out screen against a backend seeded for member "1". A stay row is turned
 * into a HomeTuiFangBean extra, and then the check-out button and the confirming dialog's positive
 * button are tapped. The screen's title, its result code and intent, and the stay row's state are
 * checked afterwards. confirm only does the taps; checkOut also waits for the screen to finish.
 */
package com.fenrebex.citysharehouse.stay;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.bean.HomeTuiFangBean;
import com.fenrebex.citysharehouse.module.tuifang.HomeTuiFangActivity;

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

/** Checking out of a stay, with its red packet. */
@RunWith(RobolectricTestRunner.class)
public class CheckOutTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Stay.backend("1");
    }

    /** Opens check-out for the stay as its caller does (without a stay: with no extra) and confirms. */
    private HomeTuiFangActivity confirm(JSONObject stay) {
        Intent intent = new Intent();
        if (stay != null) {
            // fastjson maps the row's fields onto the bean, and order_id is filled from the row's
            // id.
            HomeTuiFangBean bean = JSON.parseObject(stay.toJSONString(), HomeTuiFangBean.class);
            bean.setOrder_id(stay.getString("id"));
            intent.putExtra("homeTuiFangBean", bean);
        }
        HomeTuiFangActivity a = Stay.start(HomeTuiFangActivity.class, intent);
        Stay.tap(a.findViewById(R.id.hometuifang_bt));
        // The check-out tap opens the dialog at once, so the latest dialog is the confirmation.
        Stay.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        return a;
    }

    /** Confirms check-out for the stay and waits for the answer. */
    private HomeTuiFangActivity checkOut(JSONObject stay) {
        HomeTuiFangActivity a = confirm(stay);
        Robo.waitUntil(a::isFinishing);
        return a;
    }

    @Test
    public void checksOutOfTheStayAndHandsBackItsRedPacket() {
        JSONObject stay = backend.store.find("stays", "id", "801");
        HomeTuiFangActivity a = checkOut(stay);
        assertEquals("西湖雅居酒店-大床房-502", ((TextView) a.findViewById(R.id.hometuifang_title)).getText().toString());
        assertEquals(102, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getStringExtra("url").endsWith("?order_number=" + stay.getString("order_number")));
        assertEquals("5", stay.getString("state"));
    }

    @Test
    public void aSmallStayChecksOutWithoutARedPacket() {
        JSONObject stay = backend.store.find("stays", "id", "802");
        HomeTuiFangActivity a = checkOut(stay);
        assertEquals("西湖区-翠苑公寓-6-603", ((TextView) a.findViewById(R.id.hometuifang_title)).getText().toString());
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertEquals("5", stay.getString("state"));
    }

    @Test
    public void aRefusedCheckOutShowsWhyAndOneOpenedWithoutAStaySendsNothing() {
        JSONObject stay = backend.store.find("stays", "id", "801");
        stay.put("state", "5"); // already checked out
        HomeTuiFangActivity a = confirm(stay);
        Robo.waitUntil(() -> "该订单不能退房".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        HomeTuiFangActivity none = confirm(null);
        Robo.idle(300);
        assertFalse(none.isFinishing());
    }
}
