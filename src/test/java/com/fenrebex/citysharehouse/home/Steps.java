/*
 * Helpers shared by the home tests. They reach the main screen once its nearby list has loaded,
 * pick up the intent an activity started and build the screen it names, and read or tap list rows
 * by building each row from the adapter.
 */
package com.fenrebex.citysharehouse.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The home tests' steps: the main screen's home tab, following started screens, list rows. */
final class Steps {
    private Steps() {
    }

    /** The main screen on its home tab, once its nearby list has loaded. */
    static MainFargmentActivity home() {
        // Granted before the activity is built, so the location, phone-state and storage
        // permissions are already allowed when the main screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        MainFargmentActivity main = Robolectric.buildActivity(MainFargmentActivity.class).setup().get();
        ListView nearby = main.findViewById(R.id.lv_view);
        // Returning only once the nearby list has rows lets callers use home content that depends
        // on that first load.
        Robo.waitUntil(() -> nearby.getCount() > 0);
        return main;
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Robolectric records started activities but does not create them, so the next screen is
        // built here from the recorded intent and taken through its lifecycle.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The intent a started next, checked to be for cls (if given). */
    static Intent started(Activity a, Class<?> cls) {
        // Waits because the start may follow asynchronous work rather than the click itself.
        Robo.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = Robo.nextStarted(a);
        assertNotNull(next);
        // A null cls skips the class check and accepts whatever screen was started.
        if (cls != null) assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    static <T extends Activity> T follow(Activity a, Class<T> cls) {
        return start(cls, started(a, cls));
    }

    /** Each row's texts, joined by "|". */
    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are made with getView and no recycled view, so every position is read even if
            // the list has not laid it out on screen.
            out.add(String.join("|", Robo.texts(list.getAdapter().getView(i, null, list))));
        }
        return out;
    }

    static void tap(ListView list, int position) {
        // The row view comes from the adapter and the position doubles as the item id; the short
        // idle lets work posted by the click listener run.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Robo.idle(10);
    }
}
