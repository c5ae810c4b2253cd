/*
 * Carries four required values typed as Any, so gender, height, weight and birthday take any
 * non-null value of any type; both callbacks stay optional.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SetDeviceUserInfoOptions(
    @JsonNotNull
    open var gender: Any,
    @JsonNotNull
    open var height: Any,
    @JsonNotNull
    open var weight: Any,
    @JsonNotNull
    open var birthday: Any,
    open var success: ((res: Any) -> Unit)? = null,
    open var error: ((res: Any) -> Unit)? = null
) : UTSObject()
