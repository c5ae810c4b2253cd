/*
 * Holds one code record together with pageNum, pageSize and total; being Serializable, instances
 * can pass through Java object serialization.
 */
package com.weltero.network.model

import java.io.Serializable

data class InterestCodeListBean(
    val code: String,
    val codeType: Int,
    val effectiveTime: String,
    val name: String,
    val pageNum: Int,
    val pageSize: Int,
    val state: Int,
    val total: Int,
    val unUse: Int,
    val userId: Int,
    val atime:String
) : Serializable
