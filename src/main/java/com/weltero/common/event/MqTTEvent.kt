package com.weltero.common.event

/**
 * mqtt发送数据
 */
class MqTTEvent(var msg: String)
