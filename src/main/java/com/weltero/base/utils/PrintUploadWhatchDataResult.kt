/*
 * Runs an empty block on the IO dispatcher and prints its result, Unit.
 */
package com.weltero.base.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun printUploadWhatchDataResult(){
    val dd= withContext(Dispatchers.IO) {
    }
    println("结果是："+dd)
}
