/*
 * Holds a single integer status, which defaults to 0 when not given.
 */
package com.weltero.network.model

data class DiseaseStatusBean(
    var status:Int = 0
)
