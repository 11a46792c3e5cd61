package com.dalbelio.chunhua.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities of the app that are open, in the order they were created.
 */
public class ActivityController {
    private static final ActivityController instance = new ActivityController();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityController getInstance() {
        return instance;
    }

    public void addAct(Activity activity) {
        activities.add(activity);
    }

    public void removeAct(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity of this class. */
    public void closeAct(Class<?> type) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == type && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public List<Activity> getActivities() {
        return activities;
    }
}
