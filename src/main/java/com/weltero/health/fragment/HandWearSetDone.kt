/*
 * After the hand-wear setting succeeds, shows a toast and starts the U32 measurement.
 */
package com.weltero.health.fragment

import com.weltero.common.util.CommonToastUtils

internal class HandWearSetDone(private val frag: XdFrag) {
    fun run() {
        CommonToastUtils.showToast("设置成功")
        frag.openEcg()
    }
}
