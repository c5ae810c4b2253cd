package com.weltero.common.event

/**
 * mqtt接收数据
 */
class MqttReceive(var msg: String, var topic: String? = null)
