/*
 * Groups two lists of DataTimeBean entries, deficiency and hyoxemia.
 */
package com.weltero.network.model

data class XYBloodOxygenBean(val deficiency: List<DataTimeBean>, val hyoxemia: List<DataTimeBean>)
