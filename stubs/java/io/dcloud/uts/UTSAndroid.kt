// Stand-in for the DCloud UTS runtime's UTSAndroid, the plugins' view of their uni-app host: the
// app context is the running application, the page activity is the one the host hands in with
// setUniActivity. There is no permission dialog here: a request answers with what is granted.
package io.dcloud.uts

import android.app.Activity
import android.app.ActivityThread
import android.content.Context
import android.content.pm.PackageManager
import java.lang.ref.WeakReference

object UTSAndroid {
    private var uniActivity: WeakReference<Activity>? = null

    fun setUniActivity(activity: Activity?) {
        uniActivity = activity?.let { WeakReference(it) }
    }

    fun getAppContext(): Context? = ActivityThread.currentApplication()

    fun getUniActivity(): Activity? = uniActivity?.get()

    fun getTopPageActivity(): Activity? = getUniActivity()

    fun getSystemPermissionDenied(context: Context, permissions: List<String>): UTSArray<String> =
        UTSArray<String>().also { denied ->
            permissions.filter { context.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }.forEach { denied.add(it) }
        }

    fun checkSystemPermissionGranted(context: Context, permissions: List<String>): Boolean =
        getSystemPermissionDenied(context, permissions).isEmpty()

    fun requestSystemPermission(
        context: Context,
        permissions: List<String>,
        success: (allRight: Boolean, grantedList: UTSArray<String>) -> Unit,
        fail: (doNotAskAgain: Boolean, grantedList: UTSArray<String>) -> Unit,
        all: Boolean
    ) {
        val granted = UTSArray<String>().also { list -> permissions.filterTo(list) { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED } }
        if (granted.size == permissions.size || (!all && granted.isNotEmpty())) {
            success(granted.size == permissions.size, granted)
        } else {
            fail(false, granted)
        }
    }

    fun `typeof`(value: Any?): String = when (value) {
        is String -> "string"
        is Number -> "number"
        is Boolean -> "boolean"
        is Function<*>, is UTSCallback -> "function"
        else -> "object"
    }
}
