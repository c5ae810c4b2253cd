package com.weltero.common

import android.content.Context
import cn.jpush.android.api.JPushInterface

/**
 * Turns the push service on or off as the user's notice setting says.
 */
class JPushHelper(private val context: Context) {

    fun stopOrResumeJPush(resume: Boolean) {
        if (resume) resumeJPush() else JPushInterface.stopPush(context)
    }

    fun resumeJPush() {
        JPushInterface.resumePush(context)
    }
}
