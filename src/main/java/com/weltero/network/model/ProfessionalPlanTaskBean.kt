/*
 * Holds plan-task data as nodes for a tree-style list adapter. The task bean carries its timeline
 * entries and a times list that groups timelines under a date. Each class passes its children to
 * the adapter through a childNode property taken straight from its constructor. Only the title
 * node extends BaseExpandNode, so it is the one type here that carries expand state.
 */
package com.weltero.network.model

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Only isShow and times are var, so they alone can change after construction.
 */
data class ProfessionalPlanTaskBean(
    val content: String,
    val createTime: String,
    val cycleNum: Int,
    val cycleType: Int,
    val id: Int,
    val lastTime: String,
    val nextTime: String,
    val num: Int,
    val proId: Int,
    val projectId: Int,
    val taskList: Any,
    val timelineList: List<Timeline>,
    var times: List<WrapProfessionalPlanTask>,
    val title: String,
    var isShow: Boolean,
    override val childNode: MutableList<BaseNode>?
) : BaseNode() {
    /**
     * Groups a list of timelines under one date string.
     */
    data class WrapProfessionalPlanTask(
        var date: String,
        var timelines: List<Timeline>,
        override val childNode: MutableList<BaseNode>?
    ) : BaseNode()

    /**
     * Only isShowDate, myTime and createTime are var here.
     */
    data class Timeline(
        var isShowDate: Boolean,
        var myTime: String,
        val content: String,
        var createTime: String,
        val followTime: Any,
        val followType: Any,
        val id: Int,
        val name: String,
        val proId: Int,
        val projectId: Int,
        val remark: String,
        val status: Int,
        val taskId: Int,
        val type: Int,
        override val childNode: MutableList<BaseNode>?
    ) : BaseNode()

    /**
     * The wrapped task bean may be null.
     */
    data class ProfessionalPlanTaskTitle(
        val professionalPlanTaskBean: ProfessionalPlanTaskBean?,
        override val childNode: MutableList<BaseNode>?
    ) : BaseExpandNode()
}
