/*
 * Turns the library's value callback for step records into one Kotlin function. Success forwards
 * the list; an error forwards an empty list instead.
 */
package com.weltero.common.bracelet

import com.renrilin.ukprotocollibary.v2.JWValueCallback
import com.renrilin.ukprotocollibary.v2.entity.JWStepInfo

class U66StepDataCallback(private val result: (List<JWStepInfo>) -> Unit) :
    JWValueCallback<List<JWStepInfo>>() {
    override fun onError(code: Int, desc: String) {
        result.invoke(arrayListOf())
    }

    override fun onSuccess(data: List<JWStepInfo>) {
        result.invoke(data)
    }

}
