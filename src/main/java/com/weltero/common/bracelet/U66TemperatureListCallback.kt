/*
 * Turns the library's value callback for temperature records into one Kotlin function. Success
 * forwards the list; any error forwards an empty list instead.
 */
package com.weltero.common.bracelet

import com.renrilin.ukprotocollibary.v2.JWValueCallback
import com.renrilin.ukprotocollibary.v2.entity.JWTemperatureInfo

class U66TemperatureListCallback(private val result: (List<JWTemperatureInfo>) -> Unit) :
    JWValueCallback<List<JWTemperatureInfo>>() {
    override fun onError(code: Int, desc: String?) {
        result.invoke(arrayListOf())
    }

    override fun onSuccess(data: List<JWTemperatureInfo>) {
        result.invoke(data)
    }

}
