/*
 * Turns the library's value callback for sleep records into one Kotlin function. Success forwards
 * the list; an error forwards an empty list instead.
 */
package com.weltero.common.bracelet

import com.renrilin.ukprotocollibary.v2.JWValueCallback
import com.renrilin.ukprotocollibary.v2.entity.JWSleepInfo

class U66SleepListCallback(private val result: (List<JWSleepInfo>) -> Unit) :
    JWValueCallback<List<JWSleepInfo>>() {
    override fun onError(code: Int, desc: String?) {
        result.invoke(arrayListOf())
    }

    override fun onSuccess(data: List<JWSleepInfo>) {
        result.invoke(data)
    }
}
