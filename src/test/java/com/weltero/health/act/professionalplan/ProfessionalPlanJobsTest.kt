/*
 * Tests the professional plan list and the disease submission form under Robolectric, with the
 * backend started once for the class. Both tests wait by hand: they idle the main looper in 100 ms
 * steps until a condition holds or a deadline passes. A timeout therefore shows up as a failed
 * assertion, not a hang.
 */
package com.weltero.health.act.professionalplan

import android.app.Application
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfessionalPlanJobsTest {

    /** The user's service plans, as the housekeeper set them up, are listed with their count. */
    @Test
    fun myServicePlansAreListed() {
        signIn()
        val store = MMKV.mmkvWithID("JyMed")
        // The plan is created through backOffice before the list screen opens.
        backOffice("customer/programme/professional/addProfessional", """{"name":"控糖计划","status":1,"proType":"1"}""")

        val intent = Intent(RuntimeEnvironment.getApplication(), ProfessionalPlanListAct::class.java)
            .putExtra("userId", store.decodeString(Const.Auth_Id))
        val act = Robolectric.buildActivity(ProfessionalPlanListAct::class.java, intent).setup().get()
        // Allows up to 20 seconds; the list view is looked up again on each round, and the loop
        // ends once its ProfessionalPlanAdapter has data.
        val deadline = System.currentTimeMillis() + 20_000
        var list: RecyclerView? = null
        // The safe cast makes a missing list or another adapter type count as empty, so the loop
        // keeps waiting.
        while (System.currentTimeMillis() < deadline && (list?.adapter as? ProfessionalPlanAdapter)?.data.isNullOrEmpty()) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            list = act.findViewById(R.id.mRecycle)
        }
        // If the deadline passed with no list, the !! fails here.
        val plans = (list!!.adapter as ProfessionalPlanAdapter).data
        assertTrue(plans.any { it.name == "控糖计划" })
        // The count text must be 共, the number of listed plans, then 条; one plan gives 共1条.
        assertEquals("共${plans.size}条", act.findViewById<TextView>(R.id.tvNum).text.toString())
    }

    /** A lone decimal point typed as total cholesterol is asked for again on submit; the form stays open. */
    @Test
    fun bloodLipidFormAsksAgainForALoneDecimalPoint() {
        signIn()
        // ToastUtils is initialised with the application before the form can show its toast.
        ToastUtils.init(RuntimeEnvironment.getApplication())
        val act = Robolectric.buildActivity(SubmitDiseaseAct::class.java).setup().get()
        act.findViewById<EditText>(R.id.et_name).setText("张三")
        act.findViewById<EditText>(R.id.et_age).setText("50")
        act.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        // A lone "." is the input under test, while the other fields carry ordinary values.
        act.findViewById<EditText>(R.id.et_tc).setText(".")
        act.findViewById<EditText>(R.id.et_tg).setText("1.5")
        act.findViewById<EditText>(R.id.et_hdl).setText("1.2")
        // The test time is written to the TextView directly instead of through a picker.
        act.findViewById<TextView>(R.id.testTime).text = "2024-05-01 08:00:00"
        act.findViewById<android.view.View>(R.id.btn_submit_data).performClick()
        var toast: String? = null
        val deadline = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < deadline && toast == null) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // The toast's view may be the TextView itself or may hold one under
            // android.R.id.message; the text is read from whichever it is.
            toast = ShadowToast.getLatestToast()?.view?.let { it as? TextView ?: it.findViewById<TextView>(android.R.id.message) }?.text?.toString()
        }
        assertEquals("请输入总胆固醇", toast)
        // The form must stay open after the rejected submit.
        assertTrue(!act.isFinishing)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
