/*
 * Same shape as Item plus a jumpUrl string; all four values are non-null, and equals compares
 * every one.
 */
package com.weltero.network.model

import java.io.Serializable

data class ItemDrugHealthCare(val desc: String, val jumpUrl: String, val name:String, val photo: String): Serializable
