/*
 * Holds a user's profile fields as a read-only data class.
 */
package com.weltero.network.model

data class BodyFatUserBean(
    val birthday: String,
    val birthdayType: Int,
    val height: String,
    val id: String,
    val sex: Int
)
