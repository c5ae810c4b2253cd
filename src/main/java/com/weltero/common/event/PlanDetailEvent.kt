package com.weltero.common.event

/**
 * 计划详情需要刷新
 */
class PlanDetailEvent
