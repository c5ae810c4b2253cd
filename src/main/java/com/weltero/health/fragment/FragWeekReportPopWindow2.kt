/*
 * Returns a new PopWindowUserInfo on every call, acting as a no-argument factory function.
 */
package com.weltero.health.fragment

import com.weltero.health.weight.PopWindowUserInfo
import kotlin.jvm.functions.Function0

private object FragWeekReportPopWindow2 : Function0<PopWindowUserInfo> {
    override fun invoke(): PopWindowUserInfo {
        return PopWindowUserInfo()
    }
}
