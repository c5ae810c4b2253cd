/*
 * Singleton no-argument callback; invoking it performs no action.
 */
package com.weltero.health.act

internal object TipDialogAction : () -> Unit {
    override fun invoke() {
    }
}
