/*
 * Stop options: optional success and failure callbacks, both null by default.
 */
package uts.sdk.modules.yhOta

import io.dcloud.uts.UTSObject

open class StopOTAOptions(
    open var onSuccess: ((res: OtaStopResult) -> Unit)? = null,
    open var onFail: ((err: OtaError) -> Unit)? = null
) : UTSObject()
