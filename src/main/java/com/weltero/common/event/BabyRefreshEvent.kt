package com.weltero.common.event

/**
 * 宝宝新增/更新Event
 */
class BabyRefreshEvent
