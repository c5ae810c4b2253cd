/*
 * Holds the identify string and numeric status for a sleep breathe pause switch request, with
 * optional success and error callbacks.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SetSleepBreathePauseSwitchOptions(
 @JsonNotNull open var identify: String,
 @JsonNotNull open var status: Number,
 open var success: ((res: Any) -> Unit)? = null,
 open var `error`: ((err: Any) -> Unit)? = null
) : UTSObject() {}
