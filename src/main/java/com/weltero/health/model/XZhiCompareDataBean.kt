/*
 * Serializable data class pairing compareName with compareValue and chooseValue floats, defaulting
 * to empty and zero.
 */
package com.weltero.health.model

import java.io.Serializable

data class XZhiCompareDataBean(var compareName: String = "",
                               var compareValue: Float = 0F,
                               var chooseValue: Float = 0F) : Serializable {

}
