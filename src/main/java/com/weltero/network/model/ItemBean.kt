package com.weltero.network.model

/**
 * hasFinish and funcType are var, so callers can update them in place.
 */
data class ItemBean(
    val info: String,
    val type: Int, // 任务类型 1：健康注册 2 实名认证 3：健康测量 4：历史血压人群测量 ，
    val typeName: String,
    var hasFinish: Int, //0 未完成 1已完成
    var funcType:Int//38:邀请用户
)
