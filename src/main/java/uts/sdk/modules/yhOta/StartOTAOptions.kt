/*
 * Start options: the device id and firmware URL are required, while the progress, success and
 * failure callbacks are optional and default to null.
 */
package uts.sdk.modules.yhOta

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class StartOTAOptions(
    @JsonNotNull
    open var deviceId: String,
    @JsonNotNull
    open var firmwareUrl: String,
    open var onProgress: ((res: OtaProgressEvent) -> Unit)? = null,
    open var onSuccess: ((res: OtaSuccessResult) -> Unit)? = null,
    open var onFail: ((err: OtaError) -> Unit)? = null
) : UTSObject()
