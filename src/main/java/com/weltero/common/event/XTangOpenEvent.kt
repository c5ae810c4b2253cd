package com.weltero.common.event

/**
 * expireTime is kept as an unparsed String; model uses the codes listed.
 */
class XTangOpenEvent(
    var expireTime: String,//	体糖开通到期时间
    var model: Int // 体糖是否开通 0不存在 1正常开通 3过期
)
