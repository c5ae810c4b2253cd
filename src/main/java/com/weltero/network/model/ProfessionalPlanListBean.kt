/*
 * Holds a total and a mutable list of plan records, each with times, status and a list of type
 * names.
 */
package com.weltero.network.model

data class ProfessionalPlanListBean(
    val total: Int,
    val records: MutableList<Record>
) {
    data class Record(
        val id: Long,
        val userId: Long,
        val name: String,
        val status: Int,
        val proType: String,
        val startTime: String,
        val endTime: String,
        val execTime: String,
        val finishTime: String,
        val typeList: List<TypeList>
    )

    data class TypeList(
        val name: String
    )
}
