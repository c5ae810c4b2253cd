package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Factory reset options: identify is required; success and error callbacks are optional.
 */
open class FactoryResetOptions (

		/**
		 * identifier
		 */
		@JsonNotNull
		open var identify: String,

		/**
		 * Interface call success callback function
		 */
		open var success: ((res: Any) -> Unit)? = null,

		/**
		 * Interface call failed callback function
		 */
		open var error: ((err: Any) -> Unit)? = null

) : UTSObject()
