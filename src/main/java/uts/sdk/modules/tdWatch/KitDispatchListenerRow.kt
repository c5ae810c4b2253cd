/*
 * Records one listener as an event name, a numeric id and a payload callback, all marked
 * JsonNotNull.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class KitDispatchListenerRow (
    @JsonNotNull
    open var event: String,
    @JsonNotNull
    open var id: Number,
    @JsonNotNull
    open var callback: (payload: Any) -> Unit
) : UTSObject()
