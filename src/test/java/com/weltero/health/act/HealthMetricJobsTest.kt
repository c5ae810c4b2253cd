package com.weltero.health.act

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltero.common.MMkvHelper
import com.weltero.health.R
import com.weltero.health.act.datamanage.waitFor
import com.weltero.health.adapter.CompareAdapter
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import com.weltero.network.model.DeviceFuncListBean
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Date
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
class HealthMetricJobsTest {

    /** J26: the heart-rate tab shows the newest reading the watch uploaded. */
    @Test
    fun heartRateTabShowsTheUploadedReading() {
        signIn()
        val retrofit = MyRetrofit.get()
        runBlocking {
            retrofit.create(ApiInterface::class.java).uploadRate(retrofit.getRequestBody("""{"hrData":72,"time":"${System.currentTimeMillis() / 1000}"}"""))
        }
        // what the dashboard tile hands on: the user's id
        val intent = Intent(RuntimeEnvironment.getApplication(), HealthMainAct::class.java).putExtra("id", MMkvHelper.getLong("user_id").toString())
            .putParcelableArrayListExtra("functionList", arrayListOf(DeviceFuncListBean("心率", "hr", 1)))
        val screen = Robolectric.buildActivity(HealthMainAct::class.java, intent).setup()
        val act = screen.get()
        val value = { act.findViewById<TextView>(R.id.tvXinLv)?.text?.toString() }
        waitFor { value() == "72" }
        assertEquals("72", value())
        screen.destroy()
    }

    /** J27: the heart-rate comparison page puts yesterday beside the day before, with each day's count. */
    @Test
    fun comparisonShowsBothDays() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), ComparePageDataAct::class.java).putExtra("id", "1")
            .putParcelableArrayListExtra("deviceFuncList", arrayListOf(DeviceFuncListBean("心率", "hr", 1)))
        val screen = Robolectric.buildActivity(ComparePageDataAct::class.java, intent).setup()
        val act = screen.get()
        val rows = { (act.findViewById<RecyclerView>(R.id.mRecycle).adapter as CompareAdapter).data }
        waitFor { rows().size > 1 }
        val day = { days: Int -> SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() - days * 86_400_000L)) }
        assertEquals("选择日期\n${day(1)}", rows()[0].value)
        assertEquals("对比日期\n${day(2)}", rows()[0].valueCompare)
        assertEquals(listOf("次数", 3), listOf(rows()[1].title, rows()[1].state))
        screen.destroy()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
