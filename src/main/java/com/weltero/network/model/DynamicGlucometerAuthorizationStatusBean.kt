/*
 * Holds one glucometer authorization record with its status code and bind and unbind times.
 */
package com.weltero.network.model

data class DynamicGlucometerAuthorizationStatusBean(
    val id: String,
    val uniqueId: String,
    val status: Int,
    val bindTime: Long,
    val unbindTime: Long,
    val createTime: String,
)
