/*
 * Represents one chat message for a multi-type list adapter, where itemType chooses the row
 * layout; fields start empty or zero, and the var ones can be set after creation.
 */
package com.weltero.network.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class ChatBean(override var itemType: Int) : MultiItemEntity {
    val create_time = ""
    var is_me = 0
    var file_path = ""
    val file_full_name = ""

    val file_ext = ""
    val from_user_id = ""
    val attachment_id = ""
    var send_user_avatar = ""
    val to_user_name = ""
    val send_user_name = ""
    var to_user_avatar = ""
    var isLocalFIle = false
    val imgId = ""
    var fileLength = ""
    var process_detail = ""
    val process_id = ""
    val videoId = ""
    var process_type = 0

    init {
        // A type of 0 is replaced by is_me's value at construction, which is still its initial 0
        // here.
        if(itemType == 0) {
            itemType = is_me
        }
    }
}
