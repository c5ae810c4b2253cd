package com.weltero.common.event

/**
 * 切换tab
 */
class ChangeTabEvent(val position: Int)
