package com.weltero.common.event

/**
 * 是否新增数据管理
 */
class IsAddDataManageEvent
