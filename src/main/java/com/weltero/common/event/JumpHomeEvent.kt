package com.weltero.common.event

/**
 * 切换到首页的某个标签，msg 为标签序号
 */
class JumpHomeEvent(var msg: String)
