/*
 * Opens HealthDataManagementAct on its blood-pressure entry and checks the XYDataManageFrag it
 * shows. The tests cover listing stored records, switching to the month tab, surviving an answer
 * with null data, and colouring the candle chart. Two tests drive the page through the backend.
 * The last two set the view model's getFindDateListLive directly with Gson-parsed answers, so no
 * request is involved. The backend is restarted once for the class, before any test runs.
 */
package com.weltero.health.fragment.data_management

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.CombinedChart
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.weltero.common.Const
import com.weltero.common.weight.tablayout.CommonTabLayout
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageShowAdapter
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.act.datamanage.HealthDataManagementAct
import com.weltero.health.act.datamanage.waitFor
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.mime.stopBackendStub
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import com.weltero.network.model.HealthDataBean
import com.weltero.network.model.HealthDataManageRecentlyBean
import com.weltero.network.model.HealthManageListBean
import com.weltero.network.model.RespBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XYDataManageFragTest {

    /** The blood-pressure tab of the health-management screen, opened with pageType "2". */
    private fun open(userId: String): XYDataManageFrag {
        // The one-item healthManageList offers the screen only type 2, and the dataType extra "2"
        // selects it.
        val intent = Intent(RuntimeEnvironment.getApplication(), HealthDataManagementAct::class.java)
            .putExtra(DataManageTypeAct.dataType, "2").putExtra(DataManageTypeAct.exceptionKey, "血压管理").putExtra("userId", userId)
            .putParcelableArrayListExtra("healthManageList", arrayListOf(HealthManageListBean(2, "血压", "", 0, 0)))
        val host = Robolectric.buildActivity(HealthDataManagementAct::class.java, intent).setup().get()
        // The fragment is attached after setup returns, so the test waits until one exists with a
        // view. single then fails if there are none or several.
        waitFor { host.supportFragmentManager.fragments.any { it is XYDataManageFrag && it.view != null } }
        return host.supportFragmentManager.fragments.filterIsInstance<XYDataManageFrag>().single()
    }

    /** The member's blood-pressure records are listed on the page. */
    @Test
    fun recordsAreListed() {
        signIn()
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)!!
        val retrofit = MyRetrofit.get()
        runBlocking {
            retrofit.create(ApiInterface::class.java).addHealthData(
                retrofit.getRequestBody("""{"userId":"$userId","dataType":2,"time":"2026-01-06 08:00","dataValue":"142,91","upType":2}""")
            )
        }
        val frag = open(userId)
        @Suppress("UNCHECKED_CAST")
        val rows = { (frag.requireView().findViewById<RecyclerView>(R.id.mRecycle).adapter as DataManageShowAdapter).data as List<HealthDataBean> }
        waitFor { rows().any { it.dataValue == "142,91" } }
        assertTrue(rows().any { it.dataValue == "142,91" })
    }

    /** The month tab compares last month with the month before and redraws the averages. */
    @Test
    fun monthTabComparesTwoMonths() {
        signIn()
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)!!
        val view = open(userId).requireView()
        val average = view.findViewById<TextView>(R.id.tvSelectAvgShrinkageData)
        // Blanking the average first lets the wait below tell the month tab's write apart from the
        // text already there.
        average.text = ""
        // Child 2 of the tab layout is the month tab, as the title and the yyyy-MM date checked
        // below confirm.
        view.findViewById<CommonTabLayout>(R.id.commonTabLayout).getChildAt(2).performClick()
        assertEquals("选择月", view.findViewById<TextView>(R.id.show_title).text.toString())
        assertTrue(view.findViewById<TextView>(R.id.tvShowDate).text.matches(Regex("\\d{4}-\\d{2}")))
        waitFor { average.text.isNotEmpty() }
        // The expected month average is the placeholder "-", not a number.
        assertEquals("-", average.text.toString())
    }

    /** A recent-readings answer that succeeds without a payload leaves the page up. */
    @Test
    fun recentAnswerWithoutDataKeepsThePage() {
        signIn()
        val frag = open(MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)!!)
        val type = object : TypeToken<RespBody<HealthDataManageRecentlyBean>>() {}.type
        // This is a code-0 answer whose data is null; the page must handle it without being
        // removed.
        frag.mViewModel.getFindDateListLive.value = Gson().fromJson("""{"code":0,"msg":"ok","data":null}""", type)
        assertTrue(frag.isAdded)
    }

    /** A recent reading without a high value leaves the next candle its own colour. */
    @Test
    fun aZeroReadingKeepsTheNextCandlesColour() {
        signIn()
        val frag = open(MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)!!)
        val type = object : TypeToken<RespBody<HealthDataManageRecentlyBean>>() {}.type
        // The middle reading has a high and a low of 0, placed between two real readings.
        frag.mViewModel.getFindDateListLive.value = Gson().fromJson("""{"code":0,"msg":"ok","data":{"model":[{"time":"08:00","high":150,"low":95},
            {"time":"09:00","high":0,"low":0},{"time":"10:00","high":120,"low":80}],"value":{"minHigh":0,"minLow":0,"maxHigh":150,"maxLow":95},"total":{"normal":1,"high":1,"low":0}}}""", type)
        val candles = frag.requireView().findViewById<CombinedChart>(R.id.ccKCChart).data.candleData.getDataSetByIndex(0)
        // Index 2 is the 10:00 candle of 120 over 80. It is expected in green_21e, unaffected by
        // the zero reading before it.
        assertEquals(ContextCompat.getColor(frag.requireContext(), R.color.green_21e), candles.getColor(2))
    }

    companion object {
        /** A fresh stand-in: the page lists two records a page, and the stand-in keeps them in the order they were stored. */
        @JvmStatic
        @BeforeClass
        fun startBackend() { stopBackendStub(); startBackendStub() }
    }
}
