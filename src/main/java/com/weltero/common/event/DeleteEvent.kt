package com.weltero.common.event

/**
 * 删除
 */
class DeleteEvent
