/*
 * JSON-object counterpart of the user info options: the four Any fields are lateinit and must each
 * be assigned before being read; callbacks are UTSCallback.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class SetDeviceUserInfoOptionsJSONObject : UTSJSONObject() {
    open lateinit var gender: Any
    open lateinit var height: Any
    open lateinit var weight: Any
    open lateinit var birthday: Any
    open var success: UTSCallback? = null
    open var error: UTSCallback? = null
}
