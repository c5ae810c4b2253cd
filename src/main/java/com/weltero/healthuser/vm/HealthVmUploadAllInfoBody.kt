/*
 * Starts five uploads at once in the caller's scope and awaits them in a fixed order. For each
 * upload that returns 1, it appends a matching error label. It then posts the combined text to
 * `vm.uploadInfo`, which is an empty string when no upload returned 1.
 */
package com.weltero.healthuser.vm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import org.json.JSONArray

internal suspend fun CoroutineScope.uploadAllInfoBody(
    vm: HealthVm,
    arrayXl: JSONArray,
    arrayXya: JSONArray,
    arrayXy: JSONArray,
    arrayTemp: JSONArray,
    arrayBreath: JSONArray
) {
    val builder = StringBuilder()
    val rate = this@uploadAllInfoBody.async { vm.uploadRate(arrayXl) }
    val dbp = this@uploadAllInfoBody.async { vm.uploadDbp(arrayXya) }
    val so = this@uploadAllInfoBody.async { vm.uploadSo(arrayXy) }
    val temp = this@uploadAllInfoBody.async { vm.uploadTemp(arrayTemp) }
    val resp = this@uploadAllInfoBody.async { vm.uploadResp(arrayBreath) }
    // The labels are joined with no separator, so if the rate and temperature uploads both return
    // 1, the result is "心率上传错误体温上传错误".
    if (rate.await() == 1) {
        builder.append("心率上传错误")
    }
    if (dbp.await() == 1) {
        builder.append("血压上传错误")
    }
    if (so.await() == 1) {
        builder.append("血氧上传错误")
    }
    if (temp.await() == 1) {
        builder.append("体温上传错误")
    }
    if (resp.await() == 1) {
        builder.append("呼吸率上传错误")
    }
    vm.uploadInfo.postValue(builder.toString())

}
