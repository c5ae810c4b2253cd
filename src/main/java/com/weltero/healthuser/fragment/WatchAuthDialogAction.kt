package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

/**
 * Handles navigation to WatchLocationAuthAct with bundle data.
 */
class WatchAuthDialogAction(private val frag: DynamicManagementNewFrag) : () -> Unit {
    override fun invoke() {
        // Passes the shared bundle without clearing it, so it carries whatever keys the fragment
        // last put in.
        RouteManager.goAct("/mine/com/weltero/health/act/WatchLocationAuthAct", frag.bundle)
    }
}
