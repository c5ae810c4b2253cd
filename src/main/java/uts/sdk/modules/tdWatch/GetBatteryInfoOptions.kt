/*
 * Battery-info request options: success and error callbacks, each null unless set.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSObject

open class GetBatteryInfoOptions (
    open var success: ((event: Any) -> Unit)? = null,
    open var error: ((event: Any) -> Unit)? = null): UTSObject() {
}
