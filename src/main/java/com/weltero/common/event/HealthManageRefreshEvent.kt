package com.weltero.common.event

/**
 * 健康管理数据有变化，刷新健康管理
 */
class HealthManageRefreshEvent
