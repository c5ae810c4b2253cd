package com.weltero.common

import android.content.Context
import android.util.TypedValue

object SizeUtil {
    fun dp2px(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    fun px2dp(context: Context, px: Float): Float = px / context.resources.displayMetrics.density

    fun sp2pxF(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
}
