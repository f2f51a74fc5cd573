package com.fenrebex.citysharehouse.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.Robo;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The account tests' steps: type, click, follow the screen a screen starts, read the Store. */
final class Ui {
    private Ui() {
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** The screen a started: checks its class and brings it up with a's intent. */
    static <T extends Activity> T follow(Activity a, Class<T> cls) {
        Robo.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = Robo.nextStarted(a);
        assertNotNull("nothing started from " + a.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Robo.idle(10);
    }

    /** Clicks every view under root that shows text. */
    static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            Robo.idle(10);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** Clicks, then waits for the toast the click brings and returns it. */
    static String clickToast(Activity a, int id) {
        int shown = ShadowToast.shownToastCount();
        click(a, id);
        Robo.waitUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    static JSONObject member(Backend b, String phone) {
        return b.store.find("members", "username", phone);
    }

    /** The code the backend issued to phone for kind, once a's countdown shows the reply arrived. */
    static String code(Backend b, Activity a, String phone, String kind) {
        TextView getCode = a.findViewById(com.fenrebex.citysharehouse.R.id.tv_get_code);
        Robo.waitUntil(() -> getCode.getText().toString().endsWith("s"));
        return codeRow(b, phone, kind).getString("code");
    }

    private static JSONObject codeRow(Backend b, String phone, String kind) {
        synchronized (b.store) {
            for (Object o : b.store.table("codes")) {
                JSONObject c = (JSONObject) o;
                if (phone.equals(c.getString("phone")) && kind.equals(c.getString("kind"))) return c;
            }
            return null;
        }
    }
}
