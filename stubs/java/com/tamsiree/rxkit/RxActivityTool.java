// Replacement of RxTool's RxKit RxActivityTool (com.tamsiree.rxkit), written for this project: only the members the app calls.
package com.tamsiree.rxkit;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class RxActivityTool {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private RxActivityTool() {
    }

    public static void addActivity(Activity activity) {
        // Unlike RxKit, this stub also initializes RxTool from an activity added while RxTool has
        // no context.
        if (RxTool.getContext() == null) RxTool.init(activity);
        ACTIVITIES.add(activity);
    }

    public static void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (!activity.isFinishing()) activity.finish();
        }
        ACTIVITIES.clear();
    }

    public static void AppExit(Context context) {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
