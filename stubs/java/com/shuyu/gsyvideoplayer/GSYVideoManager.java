// Replacement of the GSYVideoPlayer library (com.shuyu.gsyvideoplayer, with its exo2 module), written for this project: only the members the app calls.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The players of the process, paused or released together. */
public final class GSYVideoManager {
    private static final Set<GSYBaseVideoPlayer> PLAYERS = Collections.newSetFromMap(new WeakHashMap<>());

    private GSYVideoManager() {
    }

    public static void register(GSYBaseVideoPlayer player) {
        PLAYERS.add(player);
    }

    public static void onPause() {
        for (GSYBaseVideoPlayer player : new ArrayList<>(PLAYERS)) player.onVideoPause();
    }

    public static void releaseAllVideos() {
        for (GSYBaseVideoPlayer player : new ArrayList<>(PLAYERS)) player.release();
    }
}
