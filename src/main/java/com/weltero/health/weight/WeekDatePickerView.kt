/*
 * Adds nothing to WheelView; its one constructor passes context and XML attributes through.
 */
package com.weltero.health.weight

import android.content.Context
import android.util.AttributeSet
import com.contrarywind.view.WheelView

class WeekDatePickerView : WheelView {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
}
