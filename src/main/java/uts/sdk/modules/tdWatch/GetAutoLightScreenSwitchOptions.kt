package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Light screen switch query options: identify is required; callbacks are optional.
 */
open class GetAutoLightScreenSwitchOptions (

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
