/*
 * Binds a hub-assigned listener id to the callback that emit invokes.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

class WearListenerEntry(
		@JsonNotNull
		var id: Number,
		var callback: (Any) -> Unit
) : UTSObject() {}
