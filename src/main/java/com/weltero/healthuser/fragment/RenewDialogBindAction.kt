/*
 * Opens the ServerRenewPayActivity route with the fragment's showIdInfo stored under "id" in the
 * fragment's shared bundle.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

/**
 * Handles navigation to ServerRenewPayActivity with user ID.
 */
class RenewDialogBindAction(private val frag: DynamicManagementNewFrag) : () -> Unit {
    override fun invoke() {
        // Clearing drops extras that other callers left in the shared bundle.
        frag.bundle.clear()
        frag.bundle.putString("id", frag.showIdInfo)
        RouteManager.goAct("/health/com/weltero/health/act/ServerRenewPayActivity", frag.bundle)
    }
}
