/*
 * Holds two integers and a string as one immutable value that Kotlin compares field by field.
 */
package com.weltero.network.model

data class ChooseImgAndPDFBean(
    val accept: Int,
    val num: Int,
    val callData: String,
)
