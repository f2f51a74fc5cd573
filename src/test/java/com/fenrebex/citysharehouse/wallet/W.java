package com.fenrebex.citysharehouse.wallet;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The wallet tests' steps: the logged-in member, screens, clicks, toasts, the Store's rows. */
final class W {
    private W() {
    }

    static Backend login() {
        Backend b = Robo.backend();
        App.UID = "1";
        App.PHONE = "13800000001";
        return b;
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen a started: checks its class and brings it up with a's intent. */
    static <T extends Activity> T follow(Activity a, Class<T> cls) {
        Robo.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = Robo.nextStarted(a);
        assertNotNull(next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /** The intent last started for a result to cls, to answer with receiveResult (starts are recorded app-wide). */
    static Intent forResult(Activity a, Class<?> cls) {
        Intent[] found = {null};
        Robo.waitUntil(() -> {
            for (ShadowActivity.IntentForResult i = shadowOf(a).getNextStartedActivityForResult(); i != null; i = shadowOf(a).getNextStartedActivityForResult()) {
                if (cls.getName().equals(i.intent.getComponent().getClassName())) found[0] = i.intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        Robo.clicksOn();
        a.findViewById(id).performClick();
        Robo.idle(10);
    }

    /** Clicks, then waits for the toast the click brings and returns it. */
    static String clickToast(Activity a, int id) {
        int shown = ShadowToast.shownToastCount();
        click(a, id);
        Robo.waitUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String money(Backend b) {
        synchronized (b.store) {
            return b.store.find("members", "id", "1").getString("money");
        }
    }

    static JSONObject row(Backend b, String table, String field, String value) {
        synchronized (b.store) {
            return b.store.find(table, field, value);
        }
    }

    /** A room order of member 1 as booking makes it (hotel 1, two nights; cell_address 雅居楼 + id), in state, own (notmi 1) or not. */
    static JSONObject order(Backend b, String id, String state, String notmi) {
        JSONObject o = Backend.json("id", id, "order_number", "HO2031020110000" + id, "member_id", "1", "notmi", notmi, "state", state,
                "pay_type", "", "total_x", "536", "total", "536", "del_time", System.currentTimeMillis() / 1000 + 900,
                "order_time", "2031-02-01 10:00:00", "housing_id", "1", "resident", "张三", "phone", "13800000001", "realname", "张三",
                "co_resident", "", "co_idcard", "", "invoice", "0", "invoice_type", "0", "mail", "", "out_state", "0", "type", "1", "fast", "1",
                "cell_address", "雅居楼" + id, "measure", "35", "house_type", "大床房", "community", "西湖区", "single", "1",
                "area_url", "/gxf/Uploads/house/1a.png", "floor", "5", "house_num", "502", "deta_address", "杭州市西湖区文三路1号",
                "lat", "30.275", "lng", "120.156", "hotel_home_name", "西湖雅居酒店", "check_time", "2031-03-01", "end_time", "2031-03-03",
                "diffdate", "2晚", "price", "268");
        synchronized (b.store) {
            b.store.table("orders").add(o);
        }
        return o;
    }



    /** The list of the order tab (fragment of cls) in host, once it is up. */
    static ListView tab(FragmentActivity host, Class<? extends Fragment> cls) {
        Robo.waitUntil(() -> fragment(host, cls) != null && fragment(host, cls).getView() != null);
        return fragment(host, cls).getView().findViewById(R.id.lv_view);
    }

    private static Fragment fragment(FragmentActivity host, Class<? extends Fragment> cls) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        return null;
    }

    /** The row of list showing text (waits for it). */
    static int rowWith(ListView list, String text) {
        int[] at = {-1};
        Robo.waitUntil(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (Robo.texts(list.getAdapter().getView(i, null, list)).contains(text)) at[0] = i;
            }
            return at[0] >= 0;
        });
        return at[0];
    }

    /** Clicks the view id in row i of list. */
    static void clickIn(ListView list, int i, int id) {
        list.getAdapter().getView(i, null, list).findViewById(id).performClick();
        Robo.idle(10);
    }

    static void confirm() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robo.idle(10);
    }
}
