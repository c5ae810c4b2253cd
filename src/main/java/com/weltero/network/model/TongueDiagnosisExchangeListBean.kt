/*
 * Holds one tongue diagnosis exchange code record as non-null fields, with state, printing status
 * and code type kept as integers.
 */
package com.weltero.network.model

data class TongueDiagnosisExchangeListBean(
    val code: String,
    val createTime: String,
    val userId: String,
    val orgId: String,
    val createUserId: String,
    val state: Int,
    val atime: String,
    val aetime: String,
    val batchName: String,
    val printingStatus: Int,
    val codeType: Int,
    val allocateTime: String
)
