/*
 * Each field defaults to an empty string, so WelcomeBean() needs no arguments.
 */
package com.weltero.network.model

data class WelcomeBean(
    val id: String = "",
    val welcomeWords: String = "",
    val logUrl: String = "",
    val adImgUrl: String = ""
)
