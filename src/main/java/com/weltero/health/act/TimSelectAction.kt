/*
 * Singleton callback that takes a selected time string as its single argument.
 */
package com.weltero.health.act

/*选中时间回调*/
internal object TimSelectAction : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
