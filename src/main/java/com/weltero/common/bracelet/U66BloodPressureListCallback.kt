/*
 * Turns the library's value callback for blood-pressure records into one Kotlin function. Success
 * passes the list through unchanged, and any error passes an empty list, so the error code and
 * description are dropped.
 */
package com.weltero.common.bracelet

import com.renrilin.ukprotocollibary.v2.JWValueCallback
import com.renrilin.ukprotocollibary.v2.entity.JWBloodPressureInfo

class U66BloodPressureListCallback(private val result: (List<JWBloodPressureInfo>) -> Unit) :
    JWValueCallback<List<JWBloodPressureInfo>>() {
    override fun onError(code: Int, desc: String?) {
        result.invoke(arrayListOf())
    }

    override fun onSuccess(data: List<JWBloodPressureInfo>) {
        result.invoke(data)
    }

}
