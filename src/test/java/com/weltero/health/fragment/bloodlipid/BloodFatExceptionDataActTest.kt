/*
 * Opens the blood-fat exception page with a triglyceride key, two values and their times in the
 * intent. It then checks the count line, the range hint and the order of the list.
 */
package com.weltero.health.fragment.bloodlipid

import android.app.Application
import android.content.Intent
import com.weltero.health.act.exception.BaseExceptionDataAct
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BloodFatExceptionDataActTest {

    /** The high-triglyceride readings the blood-fat page hands over are counted and listed with the triglyceride range. */
    @Test
    fun highTriglycerideReadingsAreListedWithTheirRange() {
        // The three extras use the keys BaseExceptionDataAct defines. Values and times are
        // parallel lists, and the times are epoch seconds one hour apart.
        val intent = Intent(RuntimeEnvironment.getApplication(), BloodFatExceptionDataAct::class.java)
            .putExtra(BaseExceptionDataAct.exceptionKey, "甘油三酯偏高")
            .putStringArrayListExtra(BaseExceptionDataAct.exceptionList, arrayListOf("2.1", "3.4"))
            .putStringArrayListExtra(BaseExceptionDataAct.exceptionListTime, arrayListOf("1700000000", "1700003600"))
        val act = Robolectric.buildActivity(BloodFatExceptionDataAct::class.java, intent).setup().get()
        assertEquals("（共2次）", act.binding.tvListSize.text.toString())
        assertEquals("正常范围：0.45-1.69mmol/L", act.binding.tvHint.text.toString())
        // 3.4 was taken an hour after 2.1 yet is listed first, so the list is expected newest
        // first.
        assertEquals(listOf("3.4", "2.1"), act.adapter.data.map { it.data })
    }
}
