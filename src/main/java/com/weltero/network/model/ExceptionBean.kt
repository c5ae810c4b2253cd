/*
 * Records one exception entry as an index, a data string and a time.
 */
package com.weltero.network.model

data class ExceptionBean(
    var index: Int,
    var data: String,
    val time: String
)
