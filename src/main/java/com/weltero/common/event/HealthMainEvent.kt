package com.weltero.common.event

// 刷新页面内容
class HealthMainEvent
