/*
 * A no-argument callback whose invocation does nothing at all.
 */
package com.weltero.health.fragment

object XueTangFragTipDialog : () -> Unit {
    override fun invoke() {
    }
}
