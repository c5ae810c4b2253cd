/*
 * Returns four drawable resource ids, built as a new array on each call.
 */
package com.weltero.health.fragment.data_management

import com.weltero.health.R

internal object ImageIdsLambda : () -> Array<Int> {
    override fun invoke(): Array<Int> {
        return arrayOf(R.mipmap.xiangt, R.mipmap.ic_data_up, R.mipmap.ic_data_down, R.mipmap.ic_comparison_invalid)
    }
}
