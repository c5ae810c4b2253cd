/*
 * Logs under one fixed tag, appending the source file and line read from a fixed stack frame, plus
 * an optional tag. The one-argument overloads pass a null tag to the two-argument ones, which log
 * only when isDebug allows.
 */
package com.weltero.network.utils

import android.text.TextUtils
import com.tencent.mm.opensdk.utils.Log

/**
 * 描述 日志输出工具类
 */

object NetWorkLogUtils {
    private const val TAG = "HealthUser"

    private fun generateTag(): String {
        // The index is fixed, so the reported frame depends on call depth; a one-argument overload
        // adds a frame compared with calling a two-argument one directly.
        val caller = Thread.currentThread().stackTrace[6]
        return "(" + caller.fileName + ":" + caller.lineNumber + ")"
    }

    fun d(msg: String) {
        d(null, msg)
    }

    fun i(msg: String) {
        i(null, msg)
    }

    fun e(msg: String) {
        e(null, msg)
    }

    fun w(msg: String) {
        w(null, msg)
    }

    fun v(msg: String) {
        v(null, msg)
    }

     fun d(tag: String?, msg: String) {
        if (!isDebug()) {
            return
        }
        Log.d(TAG, getMsg(tag, msg))
    }

    fun i(tag: String?, msg: String) {
        if (!isDebug()) {
            return
        }
        Log.i(TAG, getMsg(tag, msg))
    }

    fun e(tag: String?, msg: String) {
        if (!isDebug()) {
            return
        }
        Log.e(TAG, getMsg(tag, msg))
    }

    fun w(tag: String?, msg: String) {
        if (!isDebug()) {
            return
        }
        Log.w(TAG, getMsg(tag, msg))
    }

    fun v(tag: String?, msg: String) {
        if (!isDebug()) {
            return
        }
        Log.v(TAG, getMsg(tag, msg))
    }

    private fun getMsg(tag: String?, msg: String): String {
        // Yields "msg:(File.kt:12)" for a null or empty tag, else "msg:(File.kt:12):tag".
        val stringBuilder = StringBuilder()
            .append(msg).append(":").append(if (TextUtils.isEmpty(tag)) generateTag() else generateTag() + ":" + tag)
        return stringBuilder.toString()
    }

    private fun isDebug(): Boolean {
        // With false here, every logging method returns before writing anything.
        return false

    }
}
