package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * One (event → listeners) row.
 */
open class EventRow (

		/**
		 * Event key for this row.
		 */
		@JsonNotNull
		open var event: String,

		/**
		 * Mutable listener bucket for this event.
		 */
		@JsonNotNull
		open var bucket: EventBucket

) : UTSObject()
