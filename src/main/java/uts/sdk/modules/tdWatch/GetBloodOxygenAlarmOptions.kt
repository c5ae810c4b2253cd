/*
 * Blood-oxygen-alarm options; identify has no default so callers must pass it, while callbacks may
 * stay null.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class GetBloodOxygenAlarmOptions (
    @JsonNotNull
    open var identify: String,
    open var success: ((event: Any) -> Unit)? = null,
    open var error: ((event: Any) -> Unit)? = null): UTSObject() {
}
