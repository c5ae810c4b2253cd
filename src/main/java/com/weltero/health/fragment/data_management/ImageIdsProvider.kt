/*
 * Returns a new four-element array of mipmap resource ids on every invocation.
 */
package com.weltero.health.fragment.data_management

import com.weltero.health.R

object ImageIdsProvider : () -> Array<Int> {
    override fun invoke(): Array<Int> = arrayOf(
        R.mipmap.xiangt,
        R.mipmap.ic_data_up,
        R.mipmap.ic_data_down,
        R.mipmap.ic_comparison_invalid,
    )
}
