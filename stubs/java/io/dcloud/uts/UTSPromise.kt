// Stand-in for the DCloud UTS runtime (io.dcloud.uts): a JS-like promise. The executor runs at
// once; then/catch handlers run when it settles (at once if it already has), and a handler that
// throws rejects the promise it returned.
package io.dcloud.uts

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class UTSPromise<T>(executor: (resolve: (T) -> Unit, reject: (Any?) -> Unit) -> Unit) {
    private var state = 0
    private var result: Any? = null
    private val waiting = ArrayList<() -> Unit>()

    init {
        try {
            executor({ settle(1, it) }, { settle(2, it) })
        } catch (e: Throwable) {
            settle(2, e)
        }
    }

    private fun settle(newState: Int, value: Any?) {
        val run: List<() -> Unit>
        synchronized(this) {
            if (state != 0) return
            state = newState
            result = value
            run = ArrayList(waiting)
            waiting.clear()
        }
        run.forEach { it() }
    }

    private fun <R> chain(onFulfilled: (T) -> R, onRejected: ((Any?) -> R)?): UTSPromise<R> =
        UTSPromise { resolve, reject ->
            val step = {
                @Suppress("UNCHECKED_CAST")
                val value = result
                try {
                    if (state == 1) {
                        resolve(onFulfilled(value as T))
                    } else {
                        if (onRejected != null) resolve(onRejected(value)) else reject(value)
                    }
                } catch (e: Throwable) {
                    reject(e)
                }
            }
            val now = synchronized(this) {
                if (state == 0) waiting.add(step)
                state != 0
            }
            if (now) step()
        }

    fun then(onFulfilled: (T) -> Unit): UTSPromise<Unit> = chain(onFulfilled, null)

    fun then(onFulfilled: () -> Unit): UTSPromise<Unit> = chain({ onFulfilled() }, null)

    fun `catch`(onRejected: (Any?) -> Unit): UTSPromise<Unit> = chain({ }, onRejected)
}

fun <T> UTSPromise<T>.toDeferred(): Deferred<T> {
    val deferred = CompletableDeferred<T>()
    then { value: T -> deferred.complete(value) }
    `catch` { reason -> deferred.completeExceptionally(reason as? Throwable ?: UTSError(reason.toString())) }
    return deferred
}
