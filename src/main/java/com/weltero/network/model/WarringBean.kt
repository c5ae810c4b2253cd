/*
 * Holds five read-only string fields plus a replaceable, mutable list of Disease entries; the
 * whole bean is Serializable.
 */
package com.weltero.network.model

import java.io.Serializable

data class WarringBean(
    val temp: String,
    val dbp: String,
    val hr: String,
    val so: String,
    val respiratory: String,
    var disease: MutableList<Disease>,
) : Serializable {
    /**
     * Must be Serializable itself, so that the outer bean's disease list can be serialized with
     * it.
     */
    data class Disease(
        var type: String,
        var riskData: String,
        var content: String,
        var createTime: String
    ):Serializable
}
