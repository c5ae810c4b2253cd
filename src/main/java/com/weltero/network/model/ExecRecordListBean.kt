/*
 * Holds one page of execution records with its paging figures (current, pages, size, total), and
 * each record nests a list of images, giving a three-level tree of page, record and image.
 */
package com.weltero.network.model

data class ExecRecordListBean(
    val current: Int,
    val hitCount: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) {
    /**
     * All fields are read-only and non-null in Kotlin, while orgIds is typed Any, so its shape is
     * left open.
     */
    data class Record(
        val createTime: String,
        val dietId: Int,
        val id: Int,
        val imgList: List<Img>,
        val mealExplain: String,
        val mealTime: String,
        val orgIds: Any,
        val pageNum: Int,
        val pageSize: Int,
        val sleepExec: String,
        val sportExec: String,
        val realStartTime: String,
        val realEndTime: String,
        )

    data class Img(
        val createTime: String,
        val execId: Int,
        val id: Int,
        val orgIds: Any,
        val pageNum: Int,
        val pageSize: Int,
        val type: Int,
        val url: String
    )
}
