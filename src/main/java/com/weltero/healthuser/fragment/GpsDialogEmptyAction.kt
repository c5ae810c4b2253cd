package com.weltero.healthuser.fragment

/**
 * Action that does nothing.
 */
object GpsDialogEmptyAction : () -> Unit {
    /**
     * Intentionally empty: invoking it has no effect, so it can fill a required callback slot.
     */
    override fun invoke() {
    }
}
