/*
 * Carries a required identify string and status number, with optional success and error callbacks
 * that default to null.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SetEmotionalHealthSwitchOptions(
    @JsonNotNull
    open var identify: String,
    @JsonNotNull
    open var status: Number,
    open var success: ((res: Any) -> Unit)? = null,
    open var error: ((res: Any) -> Unit)? = null
) : UTSObject()
