package com.weltero.common.event

/**
 * 微信授权登录返回的 code
 */
class WxLoginEvent(var code: String)
