package com.weltero.common.event

/**
 * code and type are both mutable, so receivers share and may change them.
 */
class WxPayEvent(
    var code: Int, //错误码(0无错误，-1网络连接重试，-2取消~)
    var type: String //类型 1游客微信登录success，2支付宝支付 3支付宝授权
)
