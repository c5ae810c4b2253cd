package com.weltero.common.event

/**
 * 新增宝宝档案后刷新档案列表
 */
class AddBabyFileEvent
