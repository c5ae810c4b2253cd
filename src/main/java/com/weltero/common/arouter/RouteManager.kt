/*
 * Wraps ARouter navigation in static helpers that build a route from its path, attach the Bundle
 * only when it is non-null, and navigate either plainly or through an Activity with a request
 * code.
 */
package com.weltero.common.arouter

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

class RouteManager {
    companion object {
        fun goAct(url: String, bundle: Bundle? = null) {
            if (bundle == null) {
                ARouter.getInstance().build(url).navigation()
            } else {
                ARouter.getInstance().build(url).with(bundle).navigation()
            }
        }

        /**
         * Passing the Activity and request code lets the opened screen send its result back to
         * that Activity.
         */
        fun goActRequest(url: String, context: Activity, requestCode: Int, bundle: Bundle? = null) {
            if (bundle != null) {
                ARouter.getInstance().build(url).with(bundle).navigation(context, requestCode)
            } else {
                ARouter.getInstance().build(url).navigation(context, requestCode)
            }
        }

        fun getAny(url: String): Any {
            return ARouter.getInstance().build(url).navigation()
        }
    }
}
