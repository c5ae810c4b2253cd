/*
 * Seeds two of today's blood-sugar readings and a standard range for one account. It then hosts
 * XTDataManageFrag and checks its list, its newest-value field, its day chart and its three
 * counts. Readings go in through addHealthData and the range through backOffice before the page is
 * created, so the page's first load already sees them.
 */
package com.weltero.health.fragment.data_management

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import com.weltero.common.Const
import com.weltero.health.act.datamanage.waitFor
import com.weltero.health.adapter.XueTangDataManageAdapter
import com.weltero.mime.backOffice
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XTDataManageFragTest {

    /**
     * The member's stored blood-sugar readings are listed on the blood-sugar management page, the newest on top; the 日
     * overview charts today's readings and counts them by the member's standard value.
     */
    @Test
    fun storedBloodSugarReadingsAreListed() {
        // Signs in with an explicit account instead of the default one used by the other tests.
        signIn("13800000036")
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)!!
        val api = MyRetrofit.get().create(ApiInterface::class.java)
        // Locale.US keeps the date digits ASCII, which matches the "yyyy-MM-dd HH:mm" times sent
        // below.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        backOffice("customer/bloodsugar/saveBloodSugarStandardValue", """{"min":3.9,"max":7.0}""")
        runBlocking {
            api.addHealthData(userId, "1", "$today 08:00", "7.8", "", "", "", "", "", "", "", "")
            api.addHealthData(userId, "1", "$today 15:30", "6.4", "", "", "", "", "", "", "", "")
        }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val frag = XTDataManageFrag().apply {
            arguments = Bundle().apply { putString("id", userId); putString("pageType", "1"); putString("titleStr", "血糖管理") }
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, frag).commitNow()

        val adapter = frag.binding.mRecycle.adapter as XueTangDataManageAdapter
        val newest = frag.binding.tvXueYaDataManageNewestValue
        // Both the list and the newest field are awaited together, because either may be filled
        // first.
        waitFor { adapter.data.any { it.dataValue == "6.4" } && newest.text.toString() == "6.4" }
        assertTrue(adapter.data.any { it.dataValue == "6.4" })
        assertEquals("6.4", newest.text.toString())
        assertEquals(View.GONE, frag.binding.vDataLine.visibility)

        val organ = frag.binding.mOrganView
        waitFor { frag.binding.mLineChartList.data != null && organ.tvFirstValue.text.toString() == "1次" }
        val points = frag.binding.mLineChartList.data?.dataSets.orEmpty().flatMap { set -> (0 until set.entryCount).map { set.getEntryForIndex(it) } }
        // x is the hour of each reading, so 15:30 plots at 15. NaN entries are empty slots and are
        // filtered out.
        assertEquals(listOf(8f to 7.8f, 15f to 6.4f), points.filter { !it.y.isNaN() }.map { it.x to it.y })
        // Against the range 3.9–7.0, 7.8 lies above it, 6.4 lies inside it and nothing lies below
        // it. That gives the two 1次 counts and the one 0次.
        assertEquals(listOf("1次", "1次", "0次"), listOf(organ.tvFirstValue, organ.tvSecondValue, organ.tvThreeValue).map { it.text.toString() })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
