/*
 * A no-argument callback whose invocation does nothing at all.
 */
package com.weltero.health.fragment.bloodlipid

object BloodFatFragTipDialog : () -> Unit {
    override fun invoke() {
    }
}
