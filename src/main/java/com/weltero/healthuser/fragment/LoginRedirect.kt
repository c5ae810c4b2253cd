/*
 * A callable that opens the LoginAct route and then finishes the activity that hosts the given
 * fragment.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

internal class LoginRedirect(private val frag: HealthHomeNewFrag) : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/com/weltero/health/act/LoginAct")
        // requireActivity throws if the fragment is detached.
        frag.requireActivity().finish()
    }
}
