/*
 * Pairs a required name with data and compareData strings, both defaulting to "0".
 */
package com.weltero.health.model

class MyCompareBean(
    var name: String,
    var data: String = "0",
    var compareData: String = "0"
)
