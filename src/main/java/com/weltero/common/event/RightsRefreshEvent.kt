package com.weltero.common.event

/**
 * 刷新权益界面
 */
class RightsRefreshEvent()
