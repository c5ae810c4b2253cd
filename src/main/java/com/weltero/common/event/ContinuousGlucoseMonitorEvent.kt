/*
 * An empty class with no members, so an instance holds no data.
 */
package com.weltero.common.event

class ContinuousGlucoseMonitorEvent// 动态血糖开通成功后通知
