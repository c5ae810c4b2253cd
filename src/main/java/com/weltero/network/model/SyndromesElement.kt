/*
 * Holds two Nature lists; Java serialization succeeds only if Nature is also serializable.
 */
package com.weltero.network.model

import java.io.Serializable

data class SyndromesElement(
    val locationList: List<Nature>, //部位
    val natureList: List<Nature> //性质
):Serializable
