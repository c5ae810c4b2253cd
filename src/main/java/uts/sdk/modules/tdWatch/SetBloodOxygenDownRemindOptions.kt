/*
 * Carries two required numbers, downLimit and remindEnable, plus success and error callbacks that
 * default to null and receive an untyped result.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SetBloodOxygenDownRemindOptions(
    @JsonNotNull
    open var downLimit: Number,
    @JsonNotNull
    open var remindEnable: Number,
    open var success: ((res: Any) -> Unit)? = null,
    open var error: ((res: Any) -> Unit)? = null
) : UTSObject()
