/*
 * Implements Luban's compression callbacks with empty bodies, so start, success and error events
 * do nothing.
 */
package com.weltero.common

import java.io.File

import top.zibin.luban.OnCompressListener

private class ImageCompressListener : OnCompressListener {
    override fun onStart() {
    }

    override fun onSuccess(index: Int, compressFile: File) {
    }

    override fun onError(index: Int, e: Throwable) {
    }
}
