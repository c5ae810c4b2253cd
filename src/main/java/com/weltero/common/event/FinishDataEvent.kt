package com.weltero.common.event

/**
 * 数据录入完成，关闭录入页
 */
class FinishDataEvent
