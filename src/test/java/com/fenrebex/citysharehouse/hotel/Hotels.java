package com.fenrebex.citysharehouse.hotel;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.bean.SearchBean;

import org.robolectric.Robolectric;

import java.time.LocalDate;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Helpers of the hotel tests: popups, the calendar, list rows, the logged-in member. */
final class Hotels {
    private Hotels() {
    }

    /** A click, then the main looper runs (the debounce, the handlers' posts). */
    static void click(View v) {
        v.performClick();
        Robo.idle(10);
    }

    /** The window shown last (popup or dialog). */

    /** Picks check-in and check-out in the open date popup (DatePop) and taps 完成. */
    static void pickStay(LocalDate in, LocalDate out) {
        View pop = Robo.window();
        RecyclerView days = pop.findViewById(R.id.rc_view);
        Robo.tapDay(days, LocalDate.now(), in);
        Robo.tapDay(days, LocalDate.now(), out);
        pop.findViewById(R.id.tv_complete).performClick();
        Robo.idle(100);
    }


    static void tapRow(ListView list, int i) {
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        Robo.idle(50);
    }

    /** The first view under root showing exactly text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = withText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    static void tap(View root, String text) {
        View v = withText(root, text);
        assertNotNull(text, v);
        v.performClick();
        Robo.idle(50);
    }

    /** The last activity started, any before it dropped. */
    static Intent started(Activity a) {
        Intent last = null;
        for (Intent i = Robo.nextStarted(a); i != null; i = Robo.nextStarted(a)) last = i;
        return last;
    }

    /** Waits for the next activity started (call started(a) before the action to drop older ones). */
    static Intent awaitStarted(Activity a) {
        Intent[] got = {null};
        Robo.waitUntil(() -> (got[0] = Robo.nextStarted(a)) != null);
        return got[0];
    }

    static Intent opened(Class<?> screen, Intent i) {
        assertEquals(screen.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    /** Logs member "1" in and gives its row the booking fields (auth, deposits, is_admittance). */
    static JSONObject login(Backend b, String auth, String deposits, String admittance) {
        JSONObject m = b.store.find("members", "id", "1");
        if (m == null) {
            m = new JSONObject();
            m.put("id", "1");
            b.store.table("members").add(m);
        }
        m.put("username", "13800000001");
        m.put("realname", "张三");
        m.put("auth", auth);
        m.put("deposits", deposits);
        m.put("is_admittance", admittance);
        App.UID = "1";
        return m;
    }

    static SearchBean search(int type, String code, String communityCode) {
        SearchBean s = new SearchBean();
        s.setType(type);
        s.setCode(code);
        s.setCommunitycode(communityCode);
        s.setMaxPrice("0");
        s.setMinPrice("0");
        s.setBr("2");
        return s;
    }

    static Intent withSearch(Intent i, SearchBean s) {
        android.os.Bundle b = new android.os.Bundle();
        b.putParcelable("SEARCH_BEAN", s);
        return i.putExtra("BUNDLE_SEARCH_BEAN", b);
    }

    /** A detail screen of house id with the stay dates already chosen (isdt "") or to choose (isdt "1"). */
    static Intent detail(String id, String isdt, LocalDate in, LocalDate out) {
        SearchBean s = new SearchBean();
        s.setType(1);
        s.setIsdt(isdt);
        s.setCheck_time(in == null ? null : in.toString());
        s.setEnd_time(out == null ? null : out.toString());
        return new Intent().putExtra("HOUSE_ID", id).putExtra("detail", "detail").putExtra("flicker", "1").putExtra("searchBean", s);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T shown(Class<T> c, Intent i, int name) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        Robo.waitUntil(() -> ((TextView) a.findViewById(name)).getText().length() > 0);
        return a;
    }
}
