/*
 * Wraps a step record list in a task whose suspend invoke passes it to the upload manager's
 * getStep; getStepTask builds and runs one in a single call.
 */
package com.weltero.base.utils

internal class StepDataTask(
    private val items: ArrayList<Any?>
) {

    suspend operator fun invoke() {
        WatchDataUploadManager.getInstance().getStep(this@StepDataTask.items)
    }
}

internal suspend fun getStepTask(items: ArrayList<Any?>) = StepDataTask(items)()
