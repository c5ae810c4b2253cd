/*
 * Sets up a ViewPager whose canScroll reports any horizontal drag of 50 pixels or less as
 * scrollable by the child, so the pager does not intercept it; larger drags use ViewPager's normal
 * check.
 */
package com.weltero.health.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class MyViewPager: ViewPager {
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    public override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        if (Math.abs(dx) > 50) {
            return super.canScroll(v, checkV, dx, x, y)
        } else {
            return true
        }
    }
}
