package com.fenrebex.citysharehouse.stay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.Robo;

import org.robolectric.Robolectric;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** This area's test helpers. */
final class Stay {
    private Stay() {
    }

    /**
     * The backend reset to this area's stays alone (room orders other areas seed are dropped), the
     * member logged in (uid "" for a guest), and ButterKnife's clicks on.
     */
    static Backend backend(String uid) {
        Backend b = Robo.backend();
        b.store.table("orders").clear();
        App.UID = uid;
        // ButterKnife drops clicks until the main looper runs after the last one, in a flag shared
        // by all views; a test that ended right after a click leaves it off for the next.
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return b;
    }

    /** A click, then the main looper runs (so ButterKnife takes the next click). */
    static void tap(View v) {
        v.performClick();
        Robo.idle(1);
    }

    /** Starts what a's last start asked for, after checking it is that screen. */
    static <T extends Activity> T follow(Activity a, Class<T> screen) {
        Robo.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = Robo.nextStarted(a);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** a's list (lv_view) once it holds that many rows. */
    static ListView loaded(Activity a, int rows) {
        ListView list = a.findViewById(com.fenrebex.citysharehouse.R.id.lv_view);
        Robo.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    /** The screen with that intent's extras, started as the app's host starts it. */
    static <T extends Activity> T start(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClassName("com.fenrebex.citysharehouse", screen.getName())).setup().get();
    }
}
