/*
 * Turns the library's value callback for heart-rate records into one Kotlin function. Success
 * forwards the list, and any error forwards an empty list, so the error details are lost.
 */
package com.weltero.common.bracelet

import com.renrilin.ukprotocollibary.v2.JWValueCallback
import com.renrilin.ukprotocollibary.v2.entity.JWHeartRateInfo

class U66HeartRateListCallback(private val result: (List<JWHeartRateInfo>) -> Unit) :
    JWValueCallback<List<JWHeartRateInfo>>() {
    override fun onError(code: Int, desc: String?) {
        result.invoke(arrayListOf())
    }

    override fun onSuccess(data: List<JWHeartRateInfo>) {
        result.invoke(data)
    }

}
