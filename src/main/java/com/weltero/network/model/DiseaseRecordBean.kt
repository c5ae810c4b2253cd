/*
 * Wraps a mutable list of DiseaseBean entries under the field records.
 */
package com.weltero.network.model

data class DiseaseRecordBean(
    var records: MutableList<DiseaseBean>,
)
