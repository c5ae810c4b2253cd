/*
 * Reads the stored storeStatus integer from MMKV again on each call.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.MMkvHelper

internal object StoreStatusProvider : () -> Int {
    override fun invoke(): Int {
        return MMkvHelper.getInt("storeStatus")
    }
}
