/*
 * Lists test result strings for each category, plus an id and a time.
 */
package com.weltero.network.model

class EleTestBean(
    val cardiac: List<String>,
    val electrolyte: List<String>,
    val kidney: List<String>,
    val other: List<String>,
    val time: String,
    val id:Int,
    val tumor: List<String>,
    val urine: List<String>
)
