/*
 * Immutable record of String fields plus an Int is_me and a to_user_name typed Any.
 */
package com.weltero.base.model

data class ReciveBean(
    val create_time: String,
    val from_user_id: String,
    val imgId: String,
    val is_me: Int,
    val process_detail: String,
    val process_id: String,
    val send_user_name: String,
    val to_user_name: Any,
    val videoId: String
)
