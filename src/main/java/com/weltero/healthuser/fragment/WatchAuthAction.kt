/*
 * When invoked, routes to the watch location authorization screen and passes the fragment's bundle
 * along.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

internal class WatchAuthAction(private val frag: HealthHomeFrag) : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/mine/com/weltero/health/act/WatchLocationAuthAct", frag.bundle)
    }
}
