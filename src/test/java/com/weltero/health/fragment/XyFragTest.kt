package com.weltero.health.fragment

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.weltero.common.MMkvHelper
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.network.model.XyBean
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XyFragTest {
    private fun at(hour: Int) = Calendar.getInstance().run { set(2024, Calendar.MARCH, 5, hour, 0, 0); (timeInMillis / 1000).toString() }

    private fun shownFrag(): XyFrag {
        signIn()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val frag = XyFrag().apply { arguments = Bundle().apply { putString("id", MMkvHelper.getLong("user_id").toString()) } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, frag).commitNow()
        return frag
    }

    /** A slot without a reading leaves a gap on the blood-oxygen chart; the points after it keep their own time labels. */
    @Test
    fun labelsAfterAGapShowTheirOwnTime() {
        val frag = shownFrag()
        // The newest item comes first; the 09:00 slot holds no reading.
        frag.mViewModel.data.value = XyBean(listOf(XyBean.Model(97f, at(10)), XyBean.Model(0f, at(9)), XyBean.Model(95f, at(8))), XyBean.Value(95, 96, 97))
        val xAxis = frag.binding.mLineChart.xAxis
        assertEquals(listOf("08:00", "", "10:00"), (0..2).map { xAxis.valueFormatter.getFormattedValue(it.toFloat(), xAxis) })
    }

    /** A period of twelve readings opens zoomed in; the next period, of three, shows all of its points unzoomed. */
    @Test
    fun fewPointsAfterManyAreShownUnzoomed() {
        val frag = shownFrag()
        val value = XyBean.Value(95, 96, 97)
        frag.mViewModel.data.value = XyBean((12 downTo 1).map { XyBean.Model(96f, at(it)) }, value)
        assertEquals(1.5f, frag.binding.mLineChart.viewPortHandler.scaleX)
        frag.mViewModel.data.value = XyBean((3 downTo 1).map { XyBean.Model(96f, at(it)) }, value)
        assertEquals(1f, frag.binding.mLineChart.viewPortHandler.scaleX)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
