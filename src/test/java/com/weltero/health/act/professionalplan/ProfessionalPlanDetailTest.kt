package com.weltero.health.act.professionalplan

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.tencent.mmkv.MMKV
import com.weltero.common.Const
import com.weltero.common.weight.tablayout.CommonTabLayout
import com.weltero.health.R
import com.weltero.health.act.datamanage.waitFor
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import java.net.HttpURLConnection
import java.net.URL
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

    /** J44: a plan's detail shows its header, and its execution data has one section per plan type whose week tab loads the week trend. */
    @Test
    fun planDetailShowsItsExecutionDataByType() {
        signIn()
        val store = MMKV.mmkvWithID("JyMed")
        val userId = store.decodeString(Const.Auth_Id)!!
        val conn = URL(System.getProperty("weltero.baseUrl") + "customer/programme/professional/addProfessional")
            .openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("auth-token", store.decodeString(Const.Auth_Token))
        conn.setRequestProperty("auth-id", userId)
        conn.outputStream.use { it.write("""{"name":"降糖降压计划","status":1,"proType":"1,2"}""".toByteArray()) }
        assertEquals(200, conn.responseCode)
        val retrofit = MyRetrofit.get()
        val plan = runBlocking {
            retrofit.create(ApiInterface::class.java).professionalList(
                retrofit.getRequestBody("""{"pageNum":1,"pageSize":20,"name":"降糖降压计划","userId":"$userId"}""")
            )
        }.data.records.single()

        val intent = Intent(RuntimeEnvironment.getApplication(), ProfessionalPlanDetailAct::class.java)
            .putExtra("id", plan.id.toString()).putExtra("userId", userId).putExtra("proType", plan.proType)
        val act = Robolectric.buildActivity(ProfessionalPlanDetailAct::class.java, intent).setup().get()
        waitFor { act.binding.tvNameAndPlan.text == "降糖降压计划" }
        assertEquals("执行中", act.binding.mState.text.toString())
        assertEquals(View.VISIBLE, act.binding.tvXueYaTag.visibility)

        var frag: ProfessionalPlanExecDataFrag? = null
        waitFor {
            frag = act.supportFragmentManager.fragments.filterIsInstance<ProfessionalPlanExecDataFrag>().firstOrNull()
            frag?.view != null
        }
        val view = frag!!.requireView()
        waitFor { frag!!.mViewModel.planTrendLiveData.value?.keys == setOf("1", "2") }
        view.findViewById<CommonTabLayout>(R.id.ctlXueTangTabLayout).getChildAt(1).performClick()
        assertEquals(2, frag!!.map["1"])
        assertEquals(1, frag!!.map["2"])
        assertEquals(frag!!.recentlyWeekDate, view.findViewById<TextView>(R.id.tvXueTangSelectTime).text.toString())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
