/*
 * Carries a required status number with optional success and error lambdas that receive an untyped
 * result.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SetCoreSleepEnableOptions(
    @JsonNotNull
    open var status: Number,
    open var success: ((res: Any) -> Unit)? = null,
    open var error: ((res: Any) -> Unit)? = null
) : UTSObject()
