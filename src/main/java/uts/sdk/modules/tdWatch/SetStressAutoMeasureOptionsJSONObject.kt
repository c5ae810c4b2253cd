/*
 * JSON-object form of these options; identify and status are lateinit, so reading either unset
 * throws.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class SetStressAutoMeasureOptionsJSONObject : UTSJSONObject() {
 open lateinit var identify: String
 open lateinit var status: Number
 open var success: UTSCallback? = null
 open var `error`: UTSCallback? = null
}
