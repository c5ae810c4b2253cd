/*
 * Holds one plan's details with its type names, projects and attached files; typeList reuses
 * ProfessionalPlanListBean.TypeList, so both beans share that shape.
 */
package com.weltero.network.model

data class ProfessionalPlanDetailBean(
    val name: String,
    val phone: String,
    val status: Int,
    val proType: String,
    val startTime: String,
    val endTime: String,
    val execTime: String,
    val finishTime: String,
    val remark: String,
    val typeList: MutableList<ProfessionalPlanListBean.TypeList>,
    val projectList: MutableList<Project>,
    val filesList: List<Files>
) {
    data class Project(
        val title: String,
        val cycleType: Int,
        val cycleNum: Int,
        val content: String
    )

    /**
     * fileSize may be null; the other file fields may not.
     */
    data class Files(
        val id: Long,
        val fileName: String,
        val fileSize: String?,
        val fileUrl: String
    )
}
