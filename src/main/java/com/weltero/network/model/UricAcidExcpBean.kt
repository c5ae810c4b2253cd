/*
 * Holds a list of High entries, each an integer value with a time string.
 */
package com.weltero.network.model

data class UricAcidExcpBean(
    val high: List<High>
) {
    data class High(
        val data: Int,
        val time: String
    )
}
