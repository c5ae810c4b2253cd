package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

/**
 * Handles navigation to LoginAct and finishing the current activity.
 */
class SignDialogLoginAction(private val frag: DynamicManagementNewFrag) : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/com/weltero/health/act/LoginAct")
        // The current activity finishes right after login is launched, so Back does not return to
        // it.
        frag.requireActivity().finish()
    }
}
