/*
 * Keeps a process-wide application context, and the Application when one is given. init must run
 * before getContext or application, which otherwise throw NullPointerException.
 */
package com.weltero.base.utils

import android.app.Application
import android.content.Context

object ContextUtils {
    private var mApplication: Application? = null
    private var context: Context? = null

    fun ContextUtils() {
        throw UnsupportedOperationException("u can't instantiate me...")
    }

    fun init(context: Context) {
        // Keeping the application context instead of the given one avoids holding on to an
        // Activity.
        this.context = context.applicationContext
        // mApplication is set only when an Application itself is passed; passing an Activity
        // leaves application throwing.
        if (context is Application) {
            mApplication = context.applicationContext as Application
        }
    }

    val application: Application
        get() {
            if (mApplication != null) {
                return mApplication!!
            } else {
                throw NullPointerException("u should init first")
            }
        }

    fun getContext(): Context {
        if (context != null) {
            return context!!
        }
        throw NullPointerException("u should init first")
    }

}
