package com.weltero.health.fragment.data_management

import android.app.Application
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.weltero.common.Const
import com.weltero.common.weight.tablayout.CommonTabLayout
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageShowAdapter
import com.weltero.health.act.datamanage.waitFor
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import com.weltero.network.model.HealthDataBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XYDataManageFragTest {

    /** The blood-pressure page as HealthDataManagementAct hands it its arguments (member id, pageType "2", title). */
    private fun open(userId: String): XYDataManageFrag {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val frag = XYDataManageFrag().apply {
            arguments = Bundle().apply { putString("id", userId); putString("pageType", "2"); putString("titleStr", "血压管理") }
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, frag).commitNow()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return frag
    }

    /** J36: the member's blood-pressure records are listed on the page. */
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

    /** J37: the month tab compares last month with the month before and redraws the averages. */
    @Test
    fun monthTabComparesTwoMonths() {
        signIn()
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)!!
        val view = open(userId).requireView()
        val average = view.findViewById<TextView>(R.id.tvSelectAvgShrinkageData)
        average.text = ""
        view.findViewById<CommonTabLayout>(R.id.commonTabLayout).getChildAt(2).performClick()
        assertEquals("选择月", view.findViewById<TextView>(R.id.show_title).text.toString())
        assertTrue(view.findViewById<TextView>(R.id.tvShowDate).text.matches(Regex("\\d{4}-\\d{2}")))
        waitFor { average.text.isNotEmpty() }
        assertEquals("-", average.text.toString())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
