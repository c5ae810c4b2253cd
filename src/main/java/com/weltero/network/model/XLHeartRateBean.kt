/*
 * Two DataTimeBean lists, kept apart as bradycardia and tachycardia.
 */
package com.weltero.network.model

data class XLHeartRateBean(
    val bradycardia: List<DataTimeBean>,
    val tachycardia: List<DataTimeBean>
)
