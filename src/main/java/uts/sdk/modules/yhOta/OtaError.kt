/*
 * Error payload made of a code, a message and a stage; recoverable defaults to false, and
 * nativeCode, the only nullable field, defaults to null.
 */
package uts.sdk.modules.yhOta

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class OtaError(
    @JsonNotNull
    open var code: String,
    @JsonNotNull
    open var message: String,
    @JsonNotNull
    open var stage: String,
    @JsonNotNull
    open var recoverable: Boolean = false,
    open var nativeCode: Number? = null
) : UTSObject()
