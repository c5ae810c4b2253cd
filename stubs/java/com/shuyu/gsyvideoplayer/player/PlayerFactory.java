// Replacement of the GSYVideoPlayer library (com.shuyu.gsyvideoplayer, with its exo2 module), written for this project: only the members the app calls.
package com.shuyu.gsyvideoplayer.player;

public final class PlayerFactory {
    private static Class<?> playManager;

    private PlayerFactory() {
    }

    /** Records the engine the app asks for; every player here plays through Android's own media player. */
    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }
}
