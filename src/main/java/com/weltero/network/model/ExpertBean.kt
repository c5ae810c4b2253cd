/*
 * Describes an expert with photo URLs and a sort value; being Serializable with var fields, it can
 * be serialized and changed in place.
 */
package com.weltero.network.model

import java.io.Serializable

data class ExpertBean(
    var id: Int,
    var orgId: Int,
    var name: String,
    var profilePhotoUrl: String,
    var infoPhotoUrl: String,
    var sortValue: Int,
    var createBy: String,
    var time: String,
    var createTime: String
) : Serializable
