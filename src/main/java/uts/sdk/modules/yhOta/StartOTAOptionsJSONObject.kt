/*
 * JSON-object form of the start options: lateinit id and URL strings, plus three nullable
 * UTSCallback values in place of typed lambdas.
 */
package uts.sdk.modules.yhOta

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class StartOTAOptionsJSONObject : UTSJSONObject() {
    open lateinit var deviceId: String
    open lateinit var firmwareUrl: String
    open var onProgress: UTSCallback? = null
    open var onSuccess: UTSCallback? = null
    open var onFail: UTSCallback? = null
}
