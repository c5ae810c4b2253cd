/*
 * Holds one Bluetooth-state subscriber: the id the hub assigned and its callback.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AdapterListenerEntry (

		@JsonNotNull
		open var id: Number,

		open var callback: (state: Any) -> Unit

) : UTSObject()
