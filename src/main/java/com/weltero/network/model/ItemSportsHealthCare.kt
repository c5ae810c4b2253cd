/*
 * Serializable record of description, name and player_url strings; the generated equals, hashCode
 * and copy cover all three.
 */
package com.weltero.network.model

import java.io.Serializable

data class ItemSportsHealthCare(val desc: String, val name:String, val player_url: String)
    : Serializable
