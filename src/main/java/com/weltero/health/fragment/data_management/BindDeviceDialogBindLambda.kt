/*
 * A callback that does nothing when invoked and returns Unit.
 */
package com.weltero.health.fragment.data_management

internal object BindDeviceDialogBindLambda : () -> Unit {
    override fun invoke() {}
}
