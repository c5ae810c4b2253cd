package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 错误回调
 */
open class BusinessError (
    @JsonNotNull
	open var code: Number,
	open var message: String? = null,
	@JsonNotNull
	open var error: Any,
	@JsonNotNull
	open var funcName: String
) : UTSObject()
