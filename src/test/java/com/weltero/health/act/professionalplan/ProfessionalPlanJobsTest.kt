package com.weltero.health.act.professionalplan

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.weltero.common.Const
import com.weltero.health.R
import com.weltero.health.act.professionalplan.adapter.ProfessionalPlanAdapter
import com.weltero.mime.backOffice
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfessionalPlanJobsTest {

    /** The user's service plans, as the housekeeper set them up, are listed with their count. */
    @Test
    fun myServicePlansAreListed() {
        signIn()
        val store = MMKV.mmkvWithID("JyMed")
        backOffice("customer/programme/professional/addProfessional", """{"name":"控糖计划","status":1,"proType":"1"}""")

        val intent = Intent(RuntimeEnvironment.getApplication(), ProfessionalPlanListAct::class.java)
            .putExtra("userId", store.decodeString(Const.Auth_Id))
        val act = Robolectric.buildActivity(ProfessionalPlanListAct::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        var list: RecyclerView? = null
        while (System.currentTimeMillis() < deadline && (list?.adapter as? ProfessionalPlanAdapter)?.data.isNullOrEmpty()) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            list = act.findViewById(R.id.mRecycle)
        }
        val plans = (list!!.adapter as ProfessionalPlanAdapter).data
        assertTrue(plans.any { it.name == "控糖计划" })
        assertEquals("共${plans.size}条", act.findViewById<TextView>(R.id.tvNum).text.toString())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
