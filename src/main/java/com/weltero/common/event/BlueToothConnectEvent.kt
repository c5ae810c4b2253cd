/*
 * Has no properties or constructor parameters, so only its type carries information.
 */
package com.weltero.common.event

class BlueToothConnectEvent              //底部蓝牙连接事件
