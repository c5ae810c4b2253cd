/*
 * Holds one AI chat history message with its side, media kind, creation time and image report.
 */
package com.weltero.mime.model

data class AIHistoryMsgBean(
    val content: String = "思考中...",
    val isSent:Boolean,//是否为发送消息
    var MediaType: Int = 0,//数据类型
    var type: Int = 0,//左侧的AI显示头像还是右侧头像 0表示左侧
    var createTime:String,
    var imageReport:String? ="",
    )
