package com.weltero.common.event

/**
 * Carries the WeChat auth code from the login callback to the screen that asked for it.
 */
class WxLoginEvent(val code: String)
