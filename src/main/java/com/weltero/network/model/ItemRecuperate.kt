/*
 * Serializable record pairing an audio_url string with a description and a name, all non-null.
 */
package com.weltero.network.model

import java.io.Serializable

data class ItemRecuperate(val audio_url: String, val desc: String, val name:String): Serializable
