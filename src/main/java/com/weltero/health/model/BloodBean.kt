/*
 * Holds one blood pressure entry as three strings and validates it before use, passing the first
 * failed check's message to CommonToastUtils.showToast and returning false.
 */
package com.weltero.health.model

import com.weltero.common.util.CommonToastUtils

class BloodBean {
    var bpTime = "" //时间
    var hsbp = "" //高压
    var hdbp = ""//低压
    override fun toString(): String {
        return "BloodBean(time='$bpTime', gdbg='$hsbp', ddbg='$hdbp')"
    }

    /**
     * Checks run in order and stop at the first failure, so only one message is ever shown per
     * call.
     */
    fun dataIsOk(): Boolean {
        if (bpTime.isEmpty()) {
            CommonToastUtils.showToast("数据不完整")
            return false

        }
        
        if (hsbp.toFloatOrNull() == null) {
            CommonToastUtils.showToast("数据不完整")
            return false

        }
        // toFloat cannot throw here because the null check above already passed; "260" is
        // accepted, while "260.5" fails.
        if (hsbp.toFloat() > 260) {
            CommonToastUtils.showToast("请确认测量数据是否准确，如高压值>260则填写260")
            return false

        }

        if (hdbp.toFloatOrNull() == null) {
            CommonToastUtils.showToast("数据不完整")
            return false

        }

        if (hdbp.toFloat() > 150) {
            CommonToastUtils.showToast("请确认测量数据是否准确，如低压值>150则填写150")
            return false

        }
        return true
    }

}
