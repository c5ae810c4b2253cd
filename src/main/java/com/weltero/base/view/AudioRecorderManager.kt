/*
 * One shared recorder. prepareAudio records into a new file and getVoiceLevel samples loudness.
 * release stops and frees the recorder but keeps the path, and cancel also deletes the file and
 * clears the path.
 */
package com.weltero.base.view

import android.media.MediaRecorder
import java.io.File
import java.util.UUID

/**
 * 录音：在给定目录录一个 amr 文件，准备好后通知监听者
 */
class AudioRecorderManager private constructor() {
    private var mMediaRecorder: MediaRecorder? = null
    private var mCurrentFilePath: String? = null
    private var mListener: AudioStateListener? = null

    interface AudioStateListener {
        fun wellPrepared()
    }

    fun setOnAudioStateListener(listener: AudioStateListener) {
        mListener = listener
    }

    fun prepareAudio(dir: String) {
        try {
            val folder = File(dir)
            if (!folder.exists()) folder.mkdirs()
            // A random UUID name keeps each recording from overwriting an earlier file in the
            // folder.
            val file = File(folder, UUID.randomUUID().toString() + ".amr")
            mCurrentFilePath = file.absolutePath
            mMediaRecorder = MediaRecorder().apply {
                mMediaRecorder = this
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
            mListener?.wellPrepared()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 当前音量分 1..maxLevel 级
     */
    fun getVoiceLevel(maxLevel: Int): Int = try {
        // maxAmplitude is the peak since the last call, at most 32767. So maxLevel 7 with a peak
        // of 16384 gives 7*16384/32768+1 = 4, and no recorder gives 1.
        maxLevel * (mMediaRecorder?.maxAmplitude ?: 0) / 32768 + 1
    } catch (e: Exception) {
        1
    }

    fun release() {
        try {
            // stop throws a RuntimeException when no usable audio was received; catching it lets
            // release still free the recorder.
            mMediaRecorder?.stop()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        mMediaRecorder?.release()
        mMediaRecorder = null
    }

    fun cancel() {
        release()
        mCurrentFilePath?.let { File(it).delete() }
        mCurrentFilePath = null
    }

    fun getCurrentFilePath(): String? = mCurrentFilePath

    companion object {
        private val sInstance by lazy { AudioRecorderManager() }

        fun getInstance(): AudioRecorderManager = sInstance
    }
}
