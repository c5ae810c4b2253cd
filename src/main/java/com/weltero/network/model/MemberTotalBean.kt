/*
 * Holds three integer counts; nothing here checks total against the other two.
 */
package com.weltero.network.model

data class MemberTotalBean(
    val qyCount: Int,
    val regCount: Int,
    val total: Int
)
