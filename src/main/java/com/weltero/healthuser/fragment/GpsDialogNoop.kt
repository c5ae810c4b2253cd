/*
 * Function object that does nothing when invoked, usable as an empty callback.
 */
package com.weltero.healthuser.fragment

private object GpsDialogNoop : () -> Unit {
    override fun invoke() {}
}
