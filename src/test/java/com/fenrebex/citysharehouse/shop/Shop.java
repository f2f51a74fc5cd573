package com.fenrebex.citysharehouse.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.store.activity.StoreManageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Shop test helpers: the host's start of the shop shell, finding and tapping views by their text. */
final class Shop {
    private Shop() {
    }

    /** The backend at its seeds, member "1" logged in. */
    static Backend login() {
        Backend b = Robo.backend();
        App.UID = "1";
        return b;
    }

    /** Starts the shop shell as DetailsActivity's cart icon does (gwc "1"), or with another gwc. */
    static StoreManageActivity shell(String gwc) {
        return start(StoreManageActivity.class, new Intent().putExtra("gwc", gwc));
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity the screen started last, as the system would. */
    static Activity follow(Activity from) {
        Intent next = Robo.nextStarted(from);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return start(cls, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void tab(StoreManageActivity shell, int index) {
        ((ViewGroup) shell.findViewById(R.id.main_re)).getChildAt(index).performClick();
        Robo.idle(500);
    }

    /** The first shown TextView under root with exactly this text, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Waits until the screen shows the text. */
    static void waitFor(View root, String text) {
        Robo.waitUntil(() -> find(root, text) != null);
    }

    /** Lets the screen's automatic first pull-down (200 ms in) finish, so no late reload races a tap. */
    static void settle(View root) {
        Robo.idle(300);
        Robo.waitUntil(() -> find(root, "正在刷新...") == null);
    }

    /** Taps the text's view, or the nearest ancestor that listens for taps. */
    static void click(View root, String text) {
        waitFor(root, text);
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        tap(v);
    }

    /** Taps the view; the looper runs on, so ButterKnife's once-per-frame click guard lets the next tap through. */
    static void tap(View v) {
        v.performClick();
        Robo.idle(100);
    }

    /** Taps the view of that id in the row (a RecyclerView item) that shows the text. */
    static void clickInRow(View root, String text, int id) {
        waitFor(root, text);
        View v = find(root, text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        tap(v.findViewById(id));
    }
}
