/*
 * A callable that reads the integer saved under storeStatus through MMkvHelper.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.MMkvHelper

internal object StoreStatusGetter : () -> Int? {
    override fun invoke(): Int? {
        return MMkvHelper.getInt("storeStatus")
    }
}
