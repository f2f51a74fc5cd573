/*
 * Keeps a static list of open activities in the order they were added, so the last entry counts as
 * the top. addActivity appends with no duplicates, and finishActivity(Activity) only drops an
 * entry. The other methods finish pages and also drop them.
 */
package com.fenrebex.citysharehouse.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的页面栈
 */
public class ActivityUtil {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 移出栈（页面销毁时）
     */
    public static void finishActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭栈顶页面
     */
    public static void finishActivity() {
        if (!activities.isEmpty()) {
            activities.remove(activities.size() - 1).finish();
        }
    }

    /**
     * 关闭该类的所有页面
     */
    public static void finishActivity(Class<?> cls) {
        // Loops over a copy because entries are removed while iterating; only exact class matches
        // close, not subclasses.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * 回到 keep：关闭其他页面；keep 不在栈中时由最后一个页面打开 open
     */
    public static void AppointActivity(Class<?> keep, Class<?> open) {
        Activity last = null;
        boolean kept = false;
        // Example: with [Home, A, B] and keep Home, A and B close and nothing opens. With [X, A,
        // B] and keep absent, all three close and B, the last one finished, starts open.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(keep)) {
                kept = true;
            } else {
                activities.remove(activity);
                activity.finish();
                last = activity;
            }
        }
        if (!kept && last != null) {
            last.startActivity(new Intent(last, open));
        }
    }
}
