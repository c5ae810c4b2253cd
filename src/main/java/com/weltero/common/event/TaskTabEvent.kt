package com.weltero.common.event

/**
 * 任务tab
 */
class TaskTabEvent
