package com.fenrebex.citysharehouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the backend stand-in, waiting on the app's HTTP answers and timers, view lookups. */
public final class Robo {
    private Robo() {
    }

    /** The backend, reset to its seeds, logged out; the app's hosts point at it. Call before the app runs. */
    public static Backend backend() {
        Backend b = Backend.get();
        b.reset();
        App.UID = "";
        clicksOn();
        return b;
    }

    /** ButterKnife's click debounce is static: a click whose re-enabling post never runs leaves it off for every later click. */
    public static void clicksOn() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (advancing its clock) until cond holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Advances the main looper's clock by ms, running what falls due. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Every text shown under view, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The window shown last (popup or dialog). */
    public static View window() {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    /** Taps day in the calendar days, whose months start at the month of first. */
    public static void tapDay(RecyclerView days, LocalDate first, LocalDate day) {
        dayCell(days, first, day).performClick();
        idle(100);
    }

    /** The laid-out cell of the day in a calendar whose first month is that of first. */
    public static View dayCell(RecyclerView days, LocalDate first, LocalDate day) {
        int p = 0;
        LocalDate month = first.withDayOfMonth(1);
        for (; month.isBefore(day.withDayOfMonth(1)); month = month.plusMonths(1)) {
            p += 1 + month.getDayOfWeek().getValue() % 7 + month.lengthOfMonth();
        }
        p += month.getDayOfWeek().getValue() % 7 + day.getDayOfMonth();
        days.scrollToPosition(p);
        idle(100);
        return days.findViewHolderForAdapterPosition(p).itemView;
    }
}
