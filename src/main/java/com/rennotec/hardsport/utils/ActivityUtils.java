/*
 * Holds activities in a static list so that all of them can be finished at once; add and remove
 * keep the list current.
 */
package com.rennotec.hardsport.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's open activities, each registered by BaseActivity. */
public class ActivityUtils {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void removeAllActivity() {
        // The loop runs over a copy, so a finish that leads to removeActivity cannot change the
        // list being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
