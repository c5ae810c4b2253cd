/*
 * Gson fills state from the JSON field named "1", not from the property name.
 */
package com.weltero.network.model

import com.google.gson.annotations.SerializedName

data class SmsBean(
    @SerializedName("1") val state: Int  //状态码
){

}
