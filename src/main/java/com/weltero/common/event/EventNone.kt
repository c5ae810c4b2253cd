package com.weltero.common.event

/**
 * 范型事件
 */
class EventNone
