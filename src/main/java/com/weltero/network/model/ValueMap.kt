/*
 * Mutable record of a titled value with its comparison, change, state and unit, each defaulting to
 * empty text or zero.
 */
package com.weltero.network.model

data class ValueMap(
    var title: String = "",
    var valueCompare: String = "",
    var value: String = "",
    var changeValue: String = "",
    var state: Int = 0,
    var unit: String = ""
) {
    companion object {
        /**
         * Takes no arguments and has an empty body, so calling it has no effect.
         */
        fun ValueMap() {

        }
    }


}
