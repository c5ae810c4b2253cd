package com.weltero.common.event

/**
 * 数据管理有新数据
 */
class DataManagementEvent
