/*
 * Holds one self-test category with a nullable id and a mutable checked flag that starts false.
 */
package com.weltero.network.model

data class SelfTestClassifyBean(
    val classifyName: String,
    val classifyId: Int?,
    var isChecked: Boolean = false
)
