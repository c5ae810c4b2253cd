/*
 * Holds a high-risk disease's desc, img and message as Java-serializable strings.
 */
package com.weltero.network.model

import java.io.Serializable

data class HighRiskDisease(
    val desc: String,
    val img: String,
    val message: String
) : Serializable
