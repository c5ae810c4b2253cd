/*
 * Holds one payment mode entry; all five fields are non-null strings, id included.
 */
package com.weltero.network.model

data class PayModeListBean(
    val id: String,
    val orgId: String,
    val payMode: String,
    val appId: String,
    val mchId: String
)
