package uts.sdk.modules.yhOta

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * OTA progress payload
 */
open class OtaProgressEvent(
    @JsonNotNull
    open var progress: Number,
    @JsonNotNull
    open var stage: String,
    @JsonNotNull
    open var status: String
) : UTSObject()
