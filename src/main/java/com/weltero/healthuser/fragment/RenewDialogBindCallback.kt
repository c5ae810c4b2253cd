/*
 * Clears the fragment's shared bundle, puts showIdInfo under "id", and routes to the renewal
 * payment activity with it.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

internal class RenewDialogBindCallback(private val frag: DynamicManagementFrag) : () -> Unit {
    override fun invoke() {
        // Clearing first drops any extras left from earlier uses of the shared bundle.
        frag.bundle.clear()
        frag.bundle.putString("id", frag.showIdInfo)
        RouteManager.goAct("/health/com/weltero/health/act/ServerRenewPayActivity", frag.bundle)
    }
}
