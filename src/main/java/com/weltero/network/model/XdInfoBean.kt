/*
 * Holds one record as immutable values plus a list of Name entries, with equality, copy and
 * toString generated by Kotlin data classes.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * The Any-typed fields accept any non-null value, so readers must check their runtime types.
 */
data class XdInfoBean(
        val createTime: String,
        val createUser: String,
        val dbpData: String,
        val fileUrl: String,
        val hrData: Int,
        val hrvData: Int,
        val id: Long,
        val name: List<Name>,
        val pageNum: Any,
        val pageSize: Any,
        val remark: Any,
        val state: String,
        val time: Long,
        val typeId: String,
        val userId: Long
): Serializable {

        /**
         * Each element of the name list, compared by value across all six properties.
         */
        data class Name(
                val bannerUrl: Any,
                val content: String,
                val dictId: Int,
                val id: Int,
                val name: String,
                val pid: Any
        )

}
