/*
 * Compresses a video at low quality from path to destPath, then calls success with destPath or
 * calls fail. Start and progress events are ignored.
 */
package com.weltero.common.picture

import com.vincent.videocompressor.VideoCompress

class VideoCompressUtils(var success: ((destPath: String) -> Unit), var fail: (() -> Unit)) {
    fun compress(path: String, destPath: String){
        VideoCompress.compressVideoLow(path, destPath, object : VideoCompress.CompressListener {
            override fun onStart() {
            }
            override fun onSuccess() {
                success(destPath)
            }
            override fun onFail() {
                fail()
            }
            override fun onProgress(percent: Float) {

            }
        })
    }
}
