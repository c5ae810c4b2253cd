/*
 * Keeps the app in the foreground with a fixed notification and no work of its own. onCreate
 * builds an ongoing, low-importance notification from the service_none layout on the "health_user"
 * channel and promotes the service with startForeground id 2; onDestroy removes it.
 */
package com.weltero.common.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import com.weltero.common.R

/**
 * 前台常驻服务
 */
class NoneService : Service(), OrderProiver {

    var builder: Notification.Builder? = null
    var noficationManager: NotificationManager? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // onCreate runs once per instance, so repeated start requests do not post the notification
        // again.
        startForeground(2, getNotification())
    }

    private fun getNotification(): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = Notification.Builder(this, "health_user")
            noficationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            // The same string serves as both channel id and name; on API 26 and above the builder
            // must name an existing channel.
            val channal = NotificationChannel("health_user", "health_user",
                    NotificationManager.IMPORTANCE_LOW)
            channal.enableLights(false)
            channal.setShowBadge(false)
            noficationManager?.createNotificationChannel(channal)
        } else {
            builder = Notification.Builder(this)
        }
        val notification = builder!!.setSmallIcon(R.mipmap.ic_logo)
                .setAutoCancel(false)
                .setContent(RemoteViews(packageName, R.layout.service_none))
                .build()
        // Assignment replaces the flags from build(), leaving the notification marked only as
        // ongoing.
        notification.flags = Notification.FLAG_ONGOING_EVENT
        return notification
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the notification.
        stopForeground(true)
    }

    override fun init(context: Context?) {

    }
}
