/*
 * Holds one dictionary entry; only inputStr and isSelect are var, so only they can change after
 * construction, and isSelect defaults to false.
 */
package com.weltero.network.model

data class MedicBean(
    val createTime: Any,
    val createUser: Any,
    val dictName: String,
    val dictTypeId: Int,
    val id: Int,
    val mark: Int,
    val pid: Int,
    val sort: Any,
    val status: Int,
    val updateTime: Any,
    val updateUser: Any,
    var inputStr: String,
    var isSelect:Boolean=false
)
