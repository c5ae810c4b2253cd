/*
 * Turns the library's value callback for SpO2 records into one Kotlin function. Success forwards
 * the list; an error forwards an empty list instead.
 */
package com.weltero.common.bracelet

import com.renrilin.ukprotocollibary.v2.JWValueCallback
import com.renrilin.ukprotocollibary.v2.entity.JWSpO2Info

class U66SpO2ListCallback(private val result: (List<JWSpO2Info>) -> Unit) :
    JWValueCallback<List<JWSpO2Info>>() {
    override fun onError(code: Int, desc: String?) {
        result.invoke(arrayListOf())
    }

    override fun onSuccess(data: List<JWSpO2Info>) {
        result.invoke(data)
    }
}
