/*
 * Holds an enabled flag, false unless given, for a wear switch request, with optional success and
 * error callbacks.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SetWearSwitchEnableOptions(
 @JsonNotNull open var enabled: Boolean = false,
 open var success: ((res: Any) -> Unit)? = null,
 open var `error`: ((err: Any) -> Unit)? = null
) : UTSObject() {}
