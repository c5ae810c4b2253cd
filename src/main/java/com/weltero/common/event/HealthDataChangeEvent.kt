package com.weltero.common.event

//测量事件
class HealthDataChangeEvent
