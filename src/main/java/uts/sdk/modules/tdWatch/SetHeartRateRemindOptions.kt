/*
 * Carries a type string, an enable flag and a number; only enable has a default, false, so type
 * and number must always be passed.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SetHeartRateRemindOptions(
    @JsonNotNull
    open var type: String,
    @JsonNotNull
    open var enable: Boolean = false,
    @JsonNotNull
    open var number: Number,
    open var success: ((res: Any) -> Unit)? = null,
    open var error: ((res: Any) -> Unit)? = null
) : UTSObject()
