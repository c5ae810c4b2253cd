package com.weltero.common.event

/**
 * 血压测量计划有变化
 */
class XueYaPlanRefreshEvent
