// Replacement of the GSYVideoPlayer library (com.shuyu.gsyvideoplayer, with its exo2 module), written for this project: only the members the app calls.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity activity;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
    }

    /** The screen's current orientation as an ActivityInfo.SCREEN_ORIENTATION_* value. */
    public int getScreenType() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /** Stops following the device's orientation; this stand-in follows no sensor, so nothing is held. */
    public void releaseListener() {
    }
}
