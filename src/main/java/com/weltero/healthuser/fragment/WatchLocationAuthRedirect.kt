/*
 * A callable that opens the WatchLocationAuthAct route and passes the fragment's bundle to
 * RouteManager.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

internal class WatchLocationAuthRedirect(private val frag: HealthHomeNewFrag) : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/mine/com/weltero/health/act/WatchLocationAuthAct", frag.bundle)
    }
}
