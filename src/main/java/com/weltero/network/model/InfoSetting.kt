/*
 * Immutable record of a setting's content, numeric id, name and type; unlike the item classes, it
 * does not implement Serializable.
 */
package com.weltero.network.model

data class InfoSetting(val content: String,val id:Int,val name:String,val type:String)
