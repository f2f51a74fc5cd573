package com.fenrebex.citysharehouse.recruit;

import android.view.View;

import com.fenrebex.citysharehouse.Robo;

/**
 * Taps as a user does: the click, then the frame after it. ButterKnife's click listeners let one
 * click through per frame (a shared flag set again by a message on the main looper), and a test
 * that ends right after a click leaves the flag down, so each test first sets it again.
 */
final class Tap {
    private Tap() {
    }

    static void on(View v) {
        v.performClick();
        Robo.idle(10);
    }

    static void reset() {
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
