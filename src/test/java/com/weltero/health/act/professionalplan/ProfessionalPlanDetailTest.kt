/*
 * Tests the professional plan detail screen and the plan-scoped sugar list. It creates a plan by a
 * raw POST that carries auth headers from MMKV, then finds the plan through professionalList. It
 * seeds three sugar readings over two days and one pressure reading before opening
 * ProfessionalPlanDetailAct. The ProfessionalPlanExecDataFrag is checked through its view model's
 * planTrendLiveData, its charts, its list and its week tab. DataManageTypeAct opened with the
 * planId must then show the same three readings.
 */
package com.weltero.health.act.professionalplan

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.charts.LineChart
import com.tencent.mmkv.MMKV
import com.weltero.common.Const
import com.weltero.common.weight.tablayout.CommonTabLayout
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.act.datamanage.waitFor
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import com.weltero.network.model.HealthDataBean
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfessionalPlanDetailTest {

    /**
     * A plan's detail shows its header, and its execution data has one section per plan type: the 血糖 day chart and list read
     * the plan's user's sugar readings (the day's only, in their time order), its 数据列表 their rows; the 血压 chart a reading's high
     * and low; its week tab loads the week trend.
     */
    @Test
    fun planDetailShowsItsExecutionDataByType() {
        // Signs in with a given number instead of the default; the single() below needs exactly
        // one plan of this name for that member.
        signIn("13800000044")
        val store = MMKV.mmkvWithID("JyMed")
        val userId = store.decodeString(Const.Auth_Id)!!
        // Posts to the base URL from the weltero.baseUrl system property, with auth-token and
        // auth-id taken from the MMKV store.
        val conn = URL(System.getProperty("weltero.baseUrl") + "customer/programme/professional/addProfessional")
            .openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("auth-token", store.decodeString(Const.Auth_Token))
        conn.setRequestProperty("auth-id", userId)
        // proType "1,2" asks for both sections, and planTrendLiveData is later expected to hold
        // exactly the keys "1" and "2".
        conn.outputStream.use { it.write("""{"name":"降糖降压计划","status":1,"proType":"1,2"}""".toByteArray()) }
        // Reading responseCode sends the request, and the test stops here unless the answer is
        // 200.
        assertEquals(200, conn.responseCode)
        val retrofit = MyRetrofit.get()
        val plan = runBlocking {
            retrofit.create(ApiInterface::class.java).professionalList(
                retrofit.getRequestBody("""{"pageNum":1,"pageSize":20,"name":"降糖降压计划","userId":"$userId"}""")
            )
        }.data.records.single()
        // Dates come from the current clock, so today's two readings fall on the chart's day and
        // yesterday's shows only in the list.
        val today = TimeUtils.date2String(Date(), "yyyy-MM-dd")
        // 86400000 ms goes back exactly one day from now.
        val yesterday = TimeUtils.date2String(Date(System.currentTimeMillis() - 86400000L), "yyyy-MM-dd")
        // Today's readings are added out of time order (08:00 before 07:30), so the chart's 6.1
        // then 7.8 shows that it orders by time, not by insertion.
        for ((time, value) in listOf("$today 08:00" to "7.8", "$today 07:30" to "6.1", "$yesterday 09:00" to "5.2")) runBlocking {
            retrofit.create(ApiInterface::class.java)
                .addHealthData(retrofit.getRequestBody("""{"userId":"$userId","dataType":1,"time":"$time","dataValue":"$value"}"""))
        }
        runBlocking {
            retrofit.create(ApiInterface::class.java)
                .addHealthData(retrofit.getRequestBody("""{"userId":"$userId","dataType":2,"time":"$today 09:00","dataValue":"130,85"}"""))
        }

        val intent = Intent(RuntimeEnvironment.getApplication(), ProfessionalPlanDetailAct::class.java)
            .putExtra("id", plan.id.toString()).putExtra("userId", userId).putExtra("proType", plan.proType)
        val act = Robolectric.buildActivity(ProfessionalPlanDetailAct::class.java, intent).setup().get()
        // The header name arrives with the loaded plan; once it is there, the state text and the
        // 血压 tag are checked.
        waitFor { act.binding.tvNameAndPlan.text == "降糖降压计划" }
        assertEquals("执行中", act.binding.mState.text.toString())
        assertEquals(View.VISIBLE, act.binding.tvXueYaTag.visibility)

        // A var that the waitFor lambda assigns on each try, until the fragment exists and has a
        // view.
        var frag: ProfessionalPlanExecDataFrag? = null
        waitFor {
            frag = act.supportFragmentManager.fragments.filterIsInstance<ProfessionalPlanExecDataFrag>().firstOrNull()
            frag?.view != null
        }
        val view = frag!!.requireView()
        // Both types' trend data must be loaded before the charts are read.
        waitFor { frag!!.mViewModel.planTrendLiveData.value?.keys == setOf("1", "2") }
        // The 血糖 section comes first: its chart and list are the first of their ids.
        val chart = view.findViewById<LineChart>(R.id.mLineChartList)
        // Collects the y of every entry in the chart's one data set; only today's two readings are
        // there.
        val points = chart.data.dataSets.single().let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }
        assertEquals(listOf(6.1f, 7.8f), points)
        // Laying out and drawing the chart onto a bitmap makes it compute its x-axis entries
        // before the labels are read.
        chart.layout(0, 0, 960, 400)
        chart.draw(Canvas(Bitmap.createBitmap(960, 400, Bitmap.Config.ARGB_8888)))
        assertEquals(listOf("07:30", "08:00"), (0 until chart.xAxis.mEntryCount).map { chart.xAxis.getFormattedLabel(it) })
        // The list holds all three readings, yesterday's too, and the sort makes the check ignore
        // their order.
        waitFor { rows(view.findViewById(R.id.mRecycle)).size == 3 }
        assertEquals(listOf("5.2", "6.1", "7.8"), rows(view.findViewById(R.id.mRecycle)).map { it.dataValue }.sortedBy { it })
        // The 血压 section's chart draws its reading's high and low as its two lines.
        val pressure = generateSequence(listOf(view)) { level -> level.flatMap { (it as? ViewGroup)?.children.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<LineChart>().toList()[1]
        // Entry 0 of the first data set is 130 and of the second is 85, the high and low of the
        // seeded 130,85.
        assertEquals(listOf(130f, 85f), pressure.data.dataSets.map { it.getEntryForIndex(0).y })
        // Clicks child 1 of the sugar tab layout, the week tab.
        view.findViewById<CommonTabLayout>(R.id.ctlXueTangTabLayout).getChildAt(1).performClick()
        // After the week click, the fragment's map must hold 2 under "1" and 1 under "2".
        assertEquals(2, frag!!.map["1"])
        assertEquals(1, frag!!.map["2"])
        assertEquals(frag!!.recentlyWeekDate, view.findViewById<TextView>(R.id.tvXueTangSelectTime).text.toString())

        // planId is passed so the list is scoped to the plan.
        val list = Robolectric.buildActivity(DataManageTypeAct::class.java, Intent(RuntimeEnvironment.getApplication(), DataManageTypeAct::class.java)
            .putExtra(DataManageTypeAct.dataType, "1").putExtra(DataManageTypeAct.exceptionKey, "血糖").putExtra("userId", userId)
            .putExtra("planId", plan.id.toString())).setup().get().findViewById<RecyclerView>(R.id.mRecycle)
        waitFor { rows(list).size == 3 }
        // Measuring and laying out creates view holders for all three positions.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val shown = (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvDataValue).text.toString() }
        // tvDataValue shows each value with two decimals, so 5.2 becomes 5.20.
        assertEquals(listOf("5.20", "6.10", "7.80"), shown.sorted())
    }

    /**
     * Casts the data of any BaseQuickAdapter, so the same helper reads both the fragment's list
     * and DataManageTypeAct's list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data as List<HealthDataBean>

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
