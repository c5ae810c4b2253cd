/*
 * Holds the identify string and numeric status for a stress auto-measure request, with optional
 * success and error callbacks.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SetStressAutoMeasureOptions(
 @JsonNotNull open var identify: String,
 @JsonNotNull open var status: Number,
 open var success: ((res: Any) -> Unit)? = null,
 open var `error`: ((err: Any) -> Unit)? = null
) : UTSObject() {}
