/*
 * Stateless zero-argument callback; invoking it does nothing at all.
 */
package com.weltero.healthuser.fragment

object GpsPermissionDismiss : () -> Unit {
    override fun invoke() {
        // 不处理
    }
}
