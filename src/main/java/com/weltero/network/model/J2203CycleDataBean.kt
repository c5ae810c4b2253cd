package com.weltero.network.model

/**
 * Both fields are var, and weekStatus takes one of the three codes listed.
 */
data class J2203CycleDataBean(
    var weekName: String,
    var weekStatus: Int //0 未开始 1 进行中 2 已结束
)
