/*
 * Lambda that opens the fragment's device-choice dialog when invoked.
 */
package com.weltero.healthuser.fragment

internal  class HealthFragDialogBindLambda(private val healthFrag: HealthFrag) : () -> Unit {
    override fun invoke() {
        healthFrag.dialogChooseDevice.show()
    }

}
