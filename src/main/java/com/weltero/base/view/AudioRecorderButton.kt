/*
 * A press-and-hold button that records a voice clip and shows a dialog with the recording level. A
 * long press checks the record permission and asks AudioRecorderManager to prepare. The manager
 * then calls wellPrepared, which posts a message to mHandler. The handler shows the dialog and
 * starts a worker thread that counts time and posts level updates. Touch moves toggle between the
 * recording and cancel states. On release, the clip is judged too short, finished and reported to
 * the listener, or cancelled, and then reset clears the shared flags.
 */
package com.weltero.base.view

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Button
import androidx.core.content.ContextCompat
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.weltero.base.R
import com.weltero.base.dialog.ChartDialogManager
import com.weltero.common.FileUtils
import com.weltero.network.utils.LogUtils
import java.io.File

class AudioRecorderButton(mContext: Context, attrs: AttributeSet) :
    Button(mContext, attrs),
    AudioRecorderManager.AudioStateListener {

    /**
     * Allowance in pixels that the finger may move above or below the button before the touch
     * counts as a cancel.
     */
    private val DISTANCE_Y_CANCEL = 50
    private val STATE_NORMAL = 1
    private val STATE_RECORDING = 2
    private val STATE_WANT_TO_CANCEL = 3

    /**
     * changeState touches the UI only when the new state differs from this value.
     */
    private var mCurState = STATE_NORMAL
    private var isRecording = false
    private var mDialogManager: ChartDialogManager? = null
    private var mAudioManager: AudioRecorderManager? = null
    /**
     * Seconds counted by the worker thread at 0.1 per 100 ms tick. On release, values below 0.6
     * count as too short.
     */
    private var mTime: Float = 0.toFloat()
    /**
     * True only after a long press found the permission granted. The prepared message and
     * ACTION_UP both reject the recording without it.
     */
    private var mReady: Boolean = false

    private var mListener: AudioFinishRecorderListener? = null

    private val audioFilePath: String by lazy {
        FileUtils.getCacheFile(context) + File.separator + "recorder_audios"
    }

    /**
     * All three permissions are requested, but checkPermissionAllGranted tests only the first.
     */
    private val permissions: Array<String> by lazy {
        arrayOf(
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    init {
        mDialogManager = ChartDialogManager(context)
        mAudioManager = AudioRecorderManager.getInstance()
        // The manager is obtained through getInstance, and this button registers itself as its
        // state listener.
        mAudioManager!!.setOnAudioStateListener(this)

        setOnLongClickListener {
            if (checkPermissionAllGranted()) {
                mReady = true
                mAudioManager!!.prepareAudio(audioFilePath)
            } else {
                // A grant only logs, so recording starts only on the next long press. A denial
                // resets the button.
                getAudioPermission(object : AcpListener {
                    override fun onGranted() {
                        LogUtils.d("Audio", "onGranted!!!! ")
                    }

                    override fun onDenied(permissions: MutableList<String>) {
                        LogUtils.d("Audio", "onDenied!!!!")
                        reset()
                    }
                })
            }
            // Returning false reports the long click as not handled.
            false
        }
    }

    private fun getAudioPermission(acpListener: AcpListener) {
        Acp.getInstance(context).request(
            AcpOptions.Builder()
                .setPermissions(
                    permissions[0],
                    permissions[1],
                    permissions[2]
                )
                .build(),
            acpListener
        )
    }

    private fun checkPermissionAllGranted(): Boolean {
        // 只检查第一个权限(录音权限)是否已被授予
        val permissionList = permissions
        var granted = true
        // An empty permission array would be reported as granted.
        if (permissionList.isNotEmpty()) {
            if (ContextCompat.checkSelfPermission(context, permissionList[0]) != PackageManager.PERMISSION_GRANTED) {
                granted = false
            }
        }
        return granted
    }

    fun setAudioFinishRecorderListener(listener: AudioFinishRecorderListener?) {
        mListener = listener
    }

    /**
     * 获取音量大小的Runnable
     */
    private val mGetVoiceLevelRunnable: Runnable = Runnable {
        // Runs on its own thread until reset or a failed prepare clears isRecording. Example:
        // seven ticks give about 0.7, which passes the 0.6 limit.
        while (isRecording) {
            try {
                Thread.sleep(100)
                mTime += 0.1f
                mHandler.sendEmptyMessage(MSG_VOICE_CHANGED)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * May be called off the UI thread, so the work is handed to mHandler.
     */
    override fun wellPrepared() {
        mHandler.sendEmptyMessage(MSG_AUDIO_PREPARED)
    }

    companion object {
        private val MSG_VOICE_CHANGED = 0x111
        private val MSG_DIALOG_DIMISS = 0x112
        private val MSG_AUDIO_PREPARED = 0x110
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the button.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_AUDIO_PREPARED -> {
                    // If the finger was lifted before preparation finished, ACTION_UP has already
                    // cleared mReady, so the recording is dropped.
                    if (mReady) {
                        LogUtils.d("Audio", "MSG_AUDIO_PREPARED")
                        mDialogManager!!.showRecordingDialog()
                        isRecording = true
                        // 开启一个线程去监听音量大小
                        changeState(STATE_RECORDING)
                        Thread(mGetVoiceLevelRunnable).start()
                    } else {
                        LogUtils.d("Audio", "MSG_AUDIO_PREPARED is Not Ready!")
                        reset()
                    }
                }
                MSG_VOICE_CHANGED -> mDialogManager!!.updateVoiceLevel(mAudioManager!!.getVoiceLevel(7))
                MSG_DIALOG_DIMISS -> mDialogManager!!.dimissDialog()
                else -> {
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action

        val x = event.x.toInt()
        val y = event.y.toInt()
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // This switches the text to the recording label on touch-down, before any long
                // press has prepared audio.
                isRecording = true
                changeState(STATE_RECORDING)
            }
            MotionEvent.ACTION_MOVE -> {
                if (isRecording) {
                    // 根据x, y的值，判断是否需要取消
                    if (wantToCancel(x, y)) {
                        changeState(STATE_WANT_TO_CANCEL)
                    } else {
                        changeState(STATE_RECORDING)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // A touch without a completed, permitted long press is only reset.
                if (!mReady) {
                    reset()
                    return super.onTouchEvent(event)
                }
                // Too short: the clip is cancelled and the warning dialog is dismissed 1300 ms
                // later through the handler.
                if (!isRecording || mTime < 0.6f) {
                    mDialogManager!!.tooShort()
                    mAudioManager!!.cancel()
                    mHandler.sendEmptyMessageDelayed(MSG_DIALOG_DIMISS, 1300)
                } else if (mCurState == STATE_RECORDING) { // 正常录制结束
                    mDialogManager!!.dimissDialog()
                    mAudioManager!!.release()

                    if (mListener != null) {
                        mListener!!.onFinish(mTime, mAudioManager!!.getCurrentFilePath())
                    }

                } else if (mCurState == STATE_WANT_TO_CANCEL) {
                    mDialogManager!!.dimissDialog()
                    mAudioManager!!.cancel()
                }
                // Clearing isRecording here also ends the worker thread's loop.
                reset()
            }
        }
        return super.onTouchEvent(event)
    }

    fun reset() {
        isRecording = false
        mReady = false
        changeState(STATE_NORMAL)
        mTime = 0f
    }

    private fun wantToCancel(x: Int, y: Int): Boolean {
        // Example: with height 120, y = 171 cancels and y = 170 does not. Any x outside 0 to width
        // cancels.
        return x < 0 || x > width || y < -DISTANCE_Y_CANCEL || y > height + DISTANCE_Y_CANCEL
    }

    private fun changeState(state: Int) {
        LogUtils.d("Audio", "changeState curState:$mCurState;;; changeState:$state")
        // The state change is logged every time, even when the state is unchanged.
        if (mCurState != state) {
            mCurState = state
            when (state) {
                STATE_NORMAL -> {
                    setBackgroundResource(R.drawable.shape_talk_stroke)
                    setText(R.string.press_talk)
                }
                STATE_RECORDING -> {
                    setBackgroundResource(R.drawable.shape_talk_stroke)
                    setText(R.string.release_end)
                    // The dialog shows the recording look only while isRecording is set.
                    if (isRecording) {
                        mDialogManager!!.recording()
                    }
                }
                STATE_WANT_TO_CANCEL -> {
                    setBackgroundResource(R.drawable.shape_talk_stroke)
                    setText(R.string.want_cancel)
                    mDialogManager!!.wantToCancel()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Receives the counted seconds and the recorder's current file path after a normal finish.
     */
    interface AudioFinishRecorderListener {
        fun onFinish(seconds: Float, filePath: String?)
    }
}
