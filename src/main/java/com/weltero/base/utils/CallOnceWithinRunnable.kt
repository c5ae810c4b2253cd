/*
 * Runnable adapter whose run simply invokes the block given at construction.
 */
package com.weltero.base.utils

class CallOnceWithinRunnable : Runnable {
    val block: () -> Unit

    constructor(block: () -> Unit) {
        this.block = block
    }

    override fun run() {
        block.invoke()
    }
}
