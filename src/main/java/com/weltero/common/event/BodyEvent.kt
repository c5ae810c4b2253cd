/*
 * Carries a mutable state string, and its companion defines the constants "add" and "change".
 */
package com.weltero.common.event

class BodyEvent(var state: String) {
    companion object {
        const val BODY_ADD = "add"
        const val BODY_CHANGE = "change"
    }
}
