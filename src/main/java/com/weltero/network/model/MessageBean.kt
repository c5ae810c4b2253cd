/*
 * Holds message data for a multi-type list: each MessageBean bundles one message, its system
 * notices and an unread count.
 */
package com.weltero.network.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * Being a var, itemType can be reassigned so the multi-item adapter picks another layout;
 * data-class equality also compares it.
 */
data class MessageBean(
    val message: Msg,
    val systemMessage: List<SysMsg>,
    val noReadNum: Int,
    override var itemType: Int,
) : MultiItemEntity {
    /**
     * Only count is mutable here; every other field changes only through copy().
     */
    data class Msg(
        val avatar_url: String,
        val create_time: String,
        val from_user_id: String,
        val message_id: String,
        val process_detail: String,
        val process_id: String,
        val process_type: Int,
        val read_time: String,
        val show_status: Int,
        val status: Int,
        val isMe: Int,
        var count: Int,
        val to_user_id: String,
        val avatar: String,
        val realname: String,
    )

    /**
     * Serializing a SysMsg also writes remark, so its runtime value must itself be Serializable;
     * isChoice starts false.
     */
    data class SysMsg(
        val notifyContent: String,
        val notifyCreateTime: Long,
        val notifyHandStatus: Int,
        val notifyId: String,
        var notifyStatus: Int,
        val notifyTitle: String,
        val notifyType: Int,
        val notifyUserType: Int,
        val remark: Any,
        val type: Int,
        val userId: String,
        val id: String,
        var isChoice: Boolean = false,
    ) : Serializable
}
