package com.weltero.common.util

import com.weltero.common.Const
import com.weltero.common.MMkvHelper

object UiUtil {

    /**
     * The model name of the bound watch ("U32", "X3", "J2203", ...), empty when none is bound.
     */
    fun getDeviceType(): String = MMkvHelper.getString(Const.DEVICE_TYPE)
}
