/*
 * Starts healthVm.uploadDbp(arrayXya) as an async child of the receiving scope and returns its
 * Deferred, so callers can await the result.
 */
package com.weltero.healthuser.vm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.json.JSONArray

fun CoroutineScope.uploadAllInfoDbpLambda(healthVm: HealthVm, arrayXya: JSONArray) = async {
    healthVm.uploadDbp(arrayXya)
}
