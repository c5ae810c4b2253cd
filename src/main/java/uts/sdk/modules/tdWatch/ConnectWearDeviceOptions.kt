package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Connect options: deviceName is required; identify, success and error may be omitted.
 */
open class ConnectWearDeviceOptions (

		/**
		 * The device name of the watch to be connected. This field is required.
		 */
		@JsonNotNull
		open var deviceName: String,

		/**
		 * identifier
		 */
		open var identify: String? = null,

		/**
		 * Interface call success callback function
		 */
		open var success: ((res: Any) -> Unit)? = null,

		/**
		 * Interface call failed callback function
		 */
		open var error: ((err: Any) -> Unit)? = null

) : UTSObject()
