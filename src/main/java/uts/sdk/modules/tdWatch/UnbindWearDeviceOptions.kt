/*
 * Holds the identify string for an unbind request, with optional success and error callbacks.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class UnbindWearDeviceOptions(
 @JsonNotNull open var identify: String,
 open var success: ((res: Any) -> Unit)? = null,
 open var `error`: ((err: Any) -> Unit)? = null
) : UTSObject() {}
