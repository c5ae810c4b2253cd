/*
 * Carries one required status number and optional success and error callbacks, each null unless
 * the caller supplies it.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SetContinueMeasureHeartRateEnableOptions(
    @JsonNotNull
    open var status: Number,
    open var success: ((res: Any) -> Unit)? = null,
    open var error: ((res: Any) -> Unit)? = null
) : UTSObject()
