package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * Listener bucket for one event channel.
 */
open class EventBucket (

		/**
		 * Registered callbacks with stable ids so `off(event, listenerId)` can remove one subscriber.
		 */
		@JsonNotNull
		open var entries: UTSArray<WearListenerEntry>

) : UTSObject()
