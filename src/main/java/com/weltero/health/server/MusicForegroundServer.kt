/*
 * Declares an Android Service subclass that overrides only onBind, the one abstract Service
 * member.
 */
package com.weltero.health.server

import android.app.Service
import android.content.Intent
import android.os.IBinder

class MusicForegroundServer : Service() {
    override fun onBind(intent: Intent?): IBinder {
       TODO("Not yet implemented")
    }

}
