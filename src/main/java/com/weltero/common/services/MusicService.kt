/*
 * Plays one remote audio track through a MediaPlayer and shows it in a foreground notification,
 * driven by start intents carrying a "close", "music" or "play" extra. A "music" intent stores the
 * bean and calls setPlayer, which resets the player, attaches listeners and prepares
 * asynchronously; the prepared listener then starts playback and builds the notification. A "play"
 * intent toggles pause and resume. Each state change updates musicBean.isPlayer, posts a
 * MusicPlayStatus event on EventBus and mirrors the bean into Const.nowMusicBean. Completion,
 * player errors, "close" and onDestroy all end in stopMusic, which releases the player, clears the
 * shared state and stops the service.
 */
package com.weltero.common.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.widget.RemoteViews
import com.weltero.common.Const
import com.weltero.common.LogUtils
import com.weltero.common.R
import com.weltero.common.broadCast.MusicBroadCast
import com.weltero.common.event.MusicPlayStatus
import com.weltero.network.model.MusicBean
import org.greenrobot.eventbus.EventBus

/**
 * 音乐播放
 */
class MusicService : NotificationListenerService(), OrderProiver {

    /**
     * The loaded track; its isPlayer flag is changed in place and it is the payload of every
     * MusicPlayStatus event posted here.
     */
    var musicBean: MusicBean? = null

    /**
     * Created lazily in initMedicMusicPlayer, replaced by a fresh instance when setPlayer fails,
     * and set to null by stopMusic after release.
     */
    var medic: MediaPlayer? = null

    /**
     * Used as both the channel id and the visible channel name on API 26 and above.
     */
    var channelId = "音乐播放"

    /**
     * These four are rebuilt on every createNofication call and read only inside it.
     */
    var remoteViews: RemoteViews? = null
    var builder: Notification.Builder? = null
    var notification: Notification? = null
    var noficationManager: NotificationManager? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.apply {
            // Only the first matching extra is handled, in the order close, music, play, so an
            // intent carrying both close and music only stops playback.
            when {
                hasExtra("close") -> {
                    stopMusic()
                }
                hasExtra("music") -> {
                    // The "music" extra must be a serialized MusicBean, otherwise this cast
                    // throws.
                    initMedicMusicPlayer(intent.getSerializableExtra("music") as MusicBean)
                }
                hasExtra("play") -> {
                    changeStatus()
                }
                hasExtra("manager") -> {
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 改变播放的暂停播放状态
     */
    private fun changeStatus() {
        // A play toggle sent before any track was loaded does nothing.
        if (musicBean==null){
            return
        }

        // Also does nothing after stopMusic, because medic is null then.
        medic?.apply {
            if (isPlaying) {
                pause()
                musicBean!!.isPlayer = false
                EventBus.getDefault().post(MusicPlayStatus(musicBean!!))
                createNofication(false)
            } else {
                start()
                musicBean!!.isPlayer = true
                EventBus.getDefault().post(MusicPlayStatus(musicBean!!))
                createNofication(true)
            }
            Const.nowMusicBean = musicBean
        }
    }

    /**
     * 初始化播放器
     */
    private fun initMedicMusicPlayer(bean: MusicBean) {
        if (medic == null) {
            medic = MediaPlayer()
            LogUtils.d("初始化播放器")
        }
        medic?.apply {
            // While playing, a bean with the same fileId is ignored and a different one replaces
            // the track; when not playing, any bean reloads, so sending a paused track A again
            // restarts A from the beginning.
            if (isPlaying) {
                if (musicBean!!.fileId != bean.fileId) {
                    musicBean = bean
                    stop()
                    setPlayer(musicBean!!.fileUrl)
                }
            } else {
                this@MusicService.musicBean = bean
                setPlayer(this@MusicService.musicBean!!.fileUrl)
            }
        }
    }

    /**
     * 设置播放器
     */
    private fun setPlayer(path: String) {
        medic?.apply {
            try {
                // Returns the player to the idle state, the only state in which setDataSource is
                // allowed after an earlier playback.
                reset()
                listenerPlayer()
                setDataSource(this@MusicService, Uri.parse(path))
                // Returns at once; playback starts later in the prepared listener.
                prepareAsync()
            } catch (e: Exception) {
                // On any failure the player is discarded and loading is retried once on a fresh
                // instance; a second failure is only logged.
                medic!!.release()
                medic = MediaPlayer()
                listenerPlayer()
                try {
                    medic!!.setDataSource(this@MusicService, Uri.parse(path))
                    medic!!.prepareAsync()
                } catch (e2: Exception) {
                    LogUtils.e("加载文件错误 :${e2.message}")
                }
                // Shows the paused notification whether or not the retry worked; if it worked, the
                // prepared listener later replaces it with the playing state.
                createNofication(false)
            }
        }
    }

    /**
     * 创建播放通知栏
     */
    private fun createNofication(isPlay: Boolean) {
        // Requires musicBean to be set; callers reach here only after a track was stored.
        EventBus.getDefault().post(MusicPlayStatus(musicBean!!))
        remoteViews = RemoteViews(packageName, R.layout.layout_music).apply {
            setTextViewText(R.id.mTvShow, musicBean!!.fileName)
            if (isPlay) {
                setImageViewResource(R.id.mPlay, R.mipmap.ic_stop)
            } else {
                setImageViewResource(R.id.mPlay, R.mipmap.ic_player)
            }
        }
        //android 8.0 需要建立NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = Notification.Builder(this, channelId)
            noficationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            val channal = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW)
            channal.enableLights(false)
            channal.setShowBadge(false)
            // Creating a channel with an id that already exists does not add a second channel, so
            // calling this on every rebuild is harmless.
            noficationManager?.createNotificationChannel(channal)
        } else {
            builder = Notification.Builder(this)
        }
        val intent = Intent(this, MusicBroadCast::class.java)
        intent.action = "music_broad_play"
        intent.putExtra("play", "play")
        // The play button fires a broadcast with action music_broad_play and a "play" extra to
        // MusicBroadCast.
        val pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        remoteViews!!.setOnClickPendingIntent(R.id.mPlay, pendingIntent)
        notification = builder!!.setSmallIcon(R.mipmap.ic_logo)
                .setContent(remoteViews)
                .setAutoCancel(false)
                .build()
        // Assignment replaces any flags set by build(), leaving only the ongoing flag so the
        // notification can't be swiped away.
        notification!!.flags = Notification.FLAG_ONGOING_EVENT

        // Calling this again with id 1 updates the notification already shown; NoneService uses id
        // 2, so the two can show together.
        startForeground(1, notification)
    }

    /**
     * 监听
     */
    private fun listenerPlayer() {
        // When a track ends the whole service is torn down rather than left idle.
        medic!!.setOnCompletionListener {
            stopMusic()
        }
        medic!!.setOnPreparedListener { player: MediaPlayer ->
            player.start()
            Const.nowMusicBean = musicBean
            musicBean!!.isPlayer = true
            createNofication(true)
        }
        medic!!.setOnErrorListener { _: MediaPlayer?, i: Int, _: Int ->
            LogUtils.e("加载文件错误 :$i")
            stopMusic()
            // Returning true marks the error as handled, so MediaPlayer does not also invoke the
            // completion listener.
            true
        }
    }

    /**
     * 停止音乐服务
     */
    private fun stopMusic() {
        // With no player the shared state is left as is, but the foreground notification is still
        // removed and the service stopped.
        medic?.apply {
            stop()
            release()
            medic = null
            musicBean?.let {
                musicBean!!.isPlayer = false
                EventBus.getDefault().post(MusicPlayStatus(musicBean!!))
                Const.nowMusicBean = null
                Const.musicLoading = false
            }
        }
        stopForeground(true)
        // onDestroy then calls stopMusic again; medic is null by then, so only stopForeground and
        // stopSelf repeat.
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        LogUtils.d("新消息创建 ")
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
        LogUtils.d("消息被移除 ")
    }

    override fun onDestroy() {
        LogUtils.d("服务终止music ")
        stopMusic()
        super.onDestroy()
    }

    override fun init(context: Context?) {

    }


}
