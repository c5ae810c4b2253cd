/*
 * Pairs an event name with the broadcast action string that WearConnectionStateHub maps back to
 * it.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class WearBroadcastRoute(
 @JsonNotNull open var event: String,
 @JsonNotNull open var action: String
) : UTSObject() {}
