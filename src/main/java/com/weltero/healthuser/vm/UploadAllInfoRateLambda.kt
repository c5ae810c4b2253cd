/*
 * Starts healthVm.uploadRate(arrayXl) as an async child of the receiving scope and returns its
 * Deferred, so callers can await the result.
 */
package com.weltero.healthuser.vm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.json.JSONArray

fun CoroutineScope.uploadAllInfoRateLambda(healthVm: HealthVm, arrayXl: JSONArray) = async {
    healthVm.uploadRate(arrayXl)
}
