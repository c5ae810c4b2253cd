/*
 * Plays audio through one shared MediaPlayer and records raw microphone PCM to a cache file. For
 * playback, audioPlay resets the player, attaches listeners and prepares asynchronously, and
 * completion or error resets it again. Once release drops the player, the other playback methods
 * find it null and do nothing. Recording runs on an IO coroutine that loops while the volatile
 * isRecording flag is true. The flag must therefore be true before startRecord runs, and clearing
 * it ends the capture and closes the file.
 */
package com.weltero.common.audioUtils

import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaPlayer
import android.media.MediaRecorder
import com.weltero.common.FileUtils
import com.weltero.common.LogUtils
import java.io.BufferedOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RecordAudio {
    /**
     * Volatile so that a write from another thread is seen at once by the recording loop running
     * on the IO dispatcher.
     */
    @Volatile
    var isRecording = false
    /**
     * Set only when pause actually paused a playing player, so resume never restarts a player that
     * was stopped or reset.
     */
    var isPause = false

    interface AudioPlayStateListener {
        fun onStart()
        fun onComplet()
        fun onError() {}
    }

    /**
     * Reused across calls; after release it is null and audioPlay returns early.
     */
    var player: MediaPlayer? = MediaPlayer()
    fun audioPlay(url:String,audioPlayStateListener: AudioPlayStateListener? = null){
        val mediaPlayer = player
        if (mediaPlayer == null)
            return

        // Reported before the source is set, so it marks the request, not audible playback.
        audioPlayStateListener?.onStart()
        // Returns the player to the idle state; setDataSource is only legal there, so a second
        // call on a busy player would otherwise throw IllegalStateException.
        stopPlay()
        val audio = this
        mediaPlayer.setOnCompletionListener { mp ->
            LogUtils.d("播放完毕 ")
            audio.stopPlay()
            audioPlayStateListener?.onComplet()
        }
        mediaPlayer.setOnPreparedListener { player -> Thread(Runnable { player.start() }).start() }
        // Returning true marks the error as handled, so MediaPlayer does not also invoke the
        // completion listener.
        mediaPlayer.setOnErrorListener { mp, what, extra ->
            LogUtils.e("加载文件错误 url:" + url + " what:" + what + " extra:" + extra)
            audio.stopPlay()
            audioPlayStateListener?.onError()
            true
        }
        mediaPlayer.setDataSource(url)
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mediaPlayer.prepareAsync()
    }

    fun stopPlay() {
        player?.let {
            if (it.isPlaying) {
                it.stop()
            }
            // Reset runs even when nothing is playing, leaving the player idle and ready for a new
            // source.
            it.reset()
        }
    }

    fun pause() {
        player?.let {
            if (it.isPlaying) {
                isPause = true
                player!!.pause()
            }
        }
    }

    fun resume() {
        player?.let {
            if (isPause) {
                isPause = false
                it.start()
            }
        }
    }

    fun release() {
        player?.let {
            it.stop()
            it.release()
            player = null
        }
    }

    /**
     * Captures mono 16-bit PCM at 44100 Hz into a new file under the cache's audio directory.
     */
    fun startRecord(context: Context) {
        //录音文件
        val path = FileUtils.getCacheFile(context) + File.separator + "audio"
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        try {
            // createTempFile inserts random digits between prefix and suffix, so two recordings
            // started in the same millisecond still get distinct names.
            val recordingFile = File.createTempFile(System.currentTimeMillis().toString() + "_audio", ".pcm", file)
            // Failures from here on happen asynchronously and never reach the catch below, which
            // only sees the temp-file creation failing.
            MainScope().launch(Dispatchers.IO) {

                //建立一个可存取字节的文件
                val dos = DataOutputStream(BufferedOutputStream(FileOutputStream(recordingFile)))
                val bufferSize = AudioRecord.getMinBufferSize(
                    44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
                )
                // 实例化AudioRecord
                val record = AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    44100, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize
                )
                // 定义缓冲
                val buffer = ShortArray(bufferSize)
                try {
                    // 开始录制
                    record.startRecording()
                    while (isRecording) {
                        // 从MIC保存数据到缓冲区
                        val bufferReadSize = record.read(buffer, 0, buffer.size)
                        // read returns the number of shorts read or a negative error code; a
                        // negative count makes this range empty, so nothing is written and the
                        // loop reads again.
                        for (i in 0 until bufferReadSize) {
                            try {
                                // DataOutputStream writes the high byte first, so the file holds
                                // big-endian samples.
                                dos.writeShort(buffer[i].toInt())
                            } catch (e: IOException) {
                                e.printStackTrace()
                                // Clearing the flag ends the outer loop too, so the finally block
                                // then stops the recorder and closes the stream.
                                isRecording = false
                                break
                            }
                        }
                    }
                } finally {
                    // stop is called only if recording actually began; release and close run in
                    // every case.
                    if (record.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                        record.stop()
                    }
                    record.release()
                    dos.close()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
