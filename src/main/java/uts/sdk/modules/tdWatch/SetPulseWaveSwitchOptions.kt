/*
 * Only identify is required; switchType and status are nullable and default to null, so callers
 * may omit either one or both.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SetPulseWaveSwitchOptions(
    @JsonNotNull
    open var identify: String,
    open var switchType: Number? = null,
    open var status: Number? = null,
    open var success: ((res: Any) -> Unit)? = null,
    open var error: ((res: Any) -> Unit)? = null
) : UTSObject()
