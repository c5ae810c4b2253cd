/*
 * Writes log messages under one fixed tag through the imported Log class at debug, info, error,
 * warn or verbose level, adding the caller's file and line and an optional tag. Each one-argument
 * method passes a null tag to its two-argument form. That form returns at once unless isDebug() is
 * true, and isDebug() returns false.
 */
package com.weltero.network.utils

import android.text.TextUtils
import com.tencent.mm.opensdk.utils.Log

/**
 * 自定义Log打印工具类
 *
 */
object LogUtils {
    private const val TAG = "HealthUser"

    /**
     * 生成TAG标签
     */
    private fun generateTag(): String {
        // The stack is read at a fixed depth, so the file and line reported depend on how many
        // LogUtils frames sit above the caller.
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
        if (!LogUtils.isDebug()) {
            return
        }
        Log.d(TAG, getMsg(tag, msg))
    }

    fun i(tag: String?, msg: String) {
        if (!LogUtils.isDebug()) {
            return
        }
        Log.i(TAG, getMsg(tag, msg))
    }

    fun e(tag: String?, msg: String) {
        if (!LogUtils.isDebug()) {
            return
        }
        Log.e(TAG, getMsg(tag, msg))
    }

    fun w(tag: String?, msg: String) {
        if (!LogUtils.isDebug()) {
            return
        }
        Log.w(TAG, getMsg(tag, msg))
    }

    fun v(tag: String?, msg: String) {
        if (!LogUtils.isDebug()) {
            return
        }
        Log.v(TAG, getMsg(tag, msg))
    }


    private fun getMsg(tag: String?, msg: String): String {
        // With msg "ok" and tag "Net" this gives "ok:(Foo.kt:42):Net"; a null or empty tag leaves
        // "ok:(Foo.kt:42)".
        return "$msg:" + if (TextUtils.isEmpty(tag)) generateTag() else generateTag() + ":" + tag
    }


    /**
     * 配置是否启用Log打印
     *
     * @return 是否启用
     */
    private fun isDebug(): Boolean {
        return false
    }
}
