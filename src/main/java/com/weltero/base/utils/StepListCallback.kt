/*
 * Runs getStepTask on each step list in a coroutine on AmapInit.mainScope; invoke returns without
 * waiting.
 */
package com.weltero.base.utils

import com.weltero.common.aMapUtils.AmapInit
import kotlinx.coroutines.launch

object StepListCallback : (ArrayList<Any?>) -> Unit {
    override fun invoke(it: ArrayList<Any?>) {
        AmapInit.mainScope.launch {
            getStepTask(it)
        }
    }
}
