/*
 * A no-argument callback whose invoke runs no statements and returns at once.
 */
package com.weltero.health.fragment

internal object TipDialogAction : () -> Unit {
    override fun invoke() {

    }
}
