package com.bigkoo.pickerview.builder

import android.app.Activity
import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TimePickerBuilderTest {
    @Test
    fun confirmingHandsBackTheShownDateKeptInsideTheRange() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val end = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 10) }
        val wanted = Calendar.getInstance().apply { set(2024, Calendar.MAY, 1) }
        var picked: Date? = null
        TimePickerBuilder(activity, OnTimeSelectListener { date, _ -> picked = date })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setSubmitText("确定")
            .setRangDate(null, end)
            .setDate(wanted)
            .build()
            .show()
        val found = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        assertEquals("2024-03-10", SimpleDateFormat("yyyy-MM-dd").format(picked!!))
    }
}
