package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 设置设备Switch开关状态的参数
 */
open class SetDeviceSwitchEnableOptions (
    @JsonNotNull
	open var switchName: String,
	@JsonNotNull
	open var enabled: Boolean = false,
	open var success: ((res: Any) -> Unit)? = null,
	open var error: ((err: Any) -> Unit)? = null
) : UTSObject()
