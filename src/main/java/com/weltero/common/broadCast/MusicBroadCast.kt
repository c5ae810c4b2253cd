/*
 * Receives broadcasts and starts MusicService with an Intent whose extra depends on the action.
 * "music_broad" adds a "close" extra with an empty value, and "music_broad_play" adds "play" set
 * to "play".
 */
package com.weltero.common.broadCast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.weltero.common.services.MusicService

class MusicBroadCast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent skips the whole block, so no service is started.
        intent?.apply {
            val action = intent.action
            // Both actions use this one Intent, and each branch adds only its own extra. Any other
            // action leaves it unsent.
            val it = Intent(context, MusicService::class.java)
            when (action) {
                "music_broad" -> {
                    it.putExtra("close", "")
                    context.startService(it)
                }
                "music_broad_play" -> {
                    it.putExtra("play", "play")
                    context.startService(it)
                }
            }
        }
    }
}
