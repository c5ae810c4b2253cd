/*
 * JSON-object form of the stop options, holding two nullable UTSCallback callbacks.
 */
package uts.sdk.modules.yhOta

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class StopOTAOptionsJSONObject : UTSJSONObject() {
    open var onSuccess: UTSCallback? = null
    open var onFail: UTSCallback? = null
}
