package com.weltero.network.model

import java.io.Serializable

/**
 * 意见反馈的数据类。
 *
 * @property content 反馈的主要内容。
 * @property createBy 创建反馈条目的人。
 * @property createTime 反馈条目的创建时间。
 * @property id 反馈条目的唯一标识。
 * @property images 与反馈相关的图片。
 * @property imagesList 与反馈相关的图片列表。
 * @property pageNum 分页查询时的页码。
 * @property pageSize 分页查询时的每页大小。
 * @property remark 反馈的备注信息。
 * @property replyContent 对反馈的回复内容。
 * @property status 反馈的状态。
 * @property updateBy 更新反馈条目的人。
 * @property updateTime 反馈条目的最后更新时间。
 * @property userId 提交反馈的用户的唯一标识。
 * @property userType 提交反馈的用户的类型。
 */
data class FeedBackBean(
    val content: String,
    val createBy: Any,
    val createTime: String,
    val id: Int,
    val images: String,
    val imagesList: List<String>,
    val pageNum: Any,
    val pageSize: Any,
    val remark: Any,
    val replyContent: Any,
    val status: Int,
    val updateBy: Any,
    val updateTime: Any,
    val userId: Int,
    val userType: Any
) : Serializable
