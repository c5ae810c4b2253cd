/*
 * Carries one address record as an immutable data class, and is Serializable so Java object
 * serialization can write it.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * The three region id fields are typed Any, so they take whatever value is given.
 */
data class AddressBean(
    val addr: String,
    val addrId: String,
    val area: String,
    val areaId: Any,
    val city: String,
    val cityId: Any,
    val commonAddr: String,
    val mobile: String,
    val province: String,
    val provinceId: Any,
    val receiver: String,
    val userId: String
) : Serializable
