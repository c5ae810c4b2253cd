package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 获取心率时间间隔的配置参数
 */
open class GetHeartRateIntervalOptions (
    @JsonNotNull
	open var identify: String,
	open var success: ((res: Any) -> Unit)? = null,
	open var error: ((err: Any) -> Unit)? = null
) : UTSObject()
