package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 设置SDK日志是否开启及日志级别的参数
 */
open class SetSdkLogEnableAndLevelOptions (
    @JsonNotNull
	open var enabled: Boolean = false,
	@JsonNotNull
	open var logLevel: Number,
	open var success: ((res: Any) -> Unit)? = null,
	open var error: ((err: Any) -> Unit)? = null
) : UTSObject()
