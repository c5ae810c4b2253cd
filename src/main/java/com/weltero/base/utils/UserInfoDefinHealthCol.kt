/*
 * Invoking the object returns five color resource ids, the first two identical.
 */
package com.weltero.base.utils

import com.weltero.common.R

object UserInfoDefinHealthCol : () -> Array<Int>{

    override fun invoke(): Array<Int> {
        return arrayOf(R.color.col_7b8, R.color.col_7b8, R.color.col_48d,
                R.color.col_9BD, R.color.col_f76)
    }
}
