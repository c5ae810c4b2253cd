/*
 * Carries one mutable Int, healthStatus, given when the instance is created.
 */
package com.weltero.common.event

class Health24HourStatusEvent(var healthStatus: Int) //24小时健康状态
