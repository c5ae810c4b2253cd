package com.weltero.health.act

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.common.weight.InputView
import com.weltero.health.R
import com.weltero.health.adapter.BloodInfoAdapter
import com.weltero.health.adapter.BodyInfoHistory
import com.weltero.mime.backOffice
import com.weltero.mime.signIn
import com.weltero.network.model.ReportBean
import com.weltero.mime.startBackendStub
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthActJobsTest {

    @Before
    fun setUp() {
        signIn()
        ToastUtils.init(RuntimeEnvironment.getApplication())
    }

    /** A systolic value above 260 is refused before anything is sent. */
    @Test
    fun calibrationOutOfRangeIsRefused() {
        calibrationWith("300")
        assertEquals("如高压值>260则填写260，小于70则填写70", toast())
    }

    /** A systolic value that is no number, a lone decimal point, is refused with the same toast. */
    @Test
    fun calibrationNotANumberIsRefused() {
        calibrationWith(".")
        assertEquals("如高压值>260则填写260，小于70则填写70", toast())
    }

    /** Body measurements entered on the add screen show in the history list, which opens out of manage mode. */
    @Test
    fun bodyMeasurementsAddedShowInTheHistory() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BodyInfoShowOrAddAct::class.java).putExtra("userId", "")
        val add = Robolectric.buildActivity(BodyInfoShowOrAddAct::class.java, intent).setup().get()
        val ids = listOf(R.id.mV1, R.id.mV2, R.id.mV3, R.id.mV4, R.id.mV5, R.id.mV6, R.id.mV7, R.id.mV8, R.id.mV9, R.id.mV10, R.id.mV11, R.id.mV12)
        ids.forEachIndexed { i, id -> add.findViewById<InputView>(id).setValues(if (i == 0) "2026-01-01" else "${60 + i}") }
        add.findViewById<TextView>(R.id.mAddData).performClick()
        waitFor { add.isFinishing }
        assertTrue(add.isFinishing)

        val history = Robolectric.buildActivity(BodyInfoHistoryAct::class.java,
            Intent(RuntimeEnvironment.getApplication(), BodyInfoHistoryAct::class.java).putExtra("userId", "")).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.mRecycle)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, (list.adapter as BodyInfoHistory).data.count { it.time.startsWith("2026-01-01") })
        // 退出管理 stays hidden until 管理 is tapped
        val exit = history.findViewById<TextView>(R.id.mTvRight)
        assertEquals(View.GONE, exit.visibility)
        history.findViewById<View>(R.id.mTvManage).performClick()
        assertEquals("退出管理" to View.VISIBLE, exit.text.toString() to exit.visibility)
    }

    /** The body page shows a record holding only height and weight; the figures it lacks read "--". */
    @Test
    fun bodyPageShowsARecordWithOnlyHeightAndWeight() {
        backOffice("customer/somaticData/add", """{"time":"${RxTimeTool.getYestoryDate("yyyy-MM-dd")} 08:00","height":"170","weight":"65"}""")
        val act = Robolectric.buildActivity(BodyManagerAct::class.java).setup().get()
        waitFor { act.binding.include1.mV1.text.toString() == "170cm" }
        assertEquals(listOf("170cm", "65kg", "--%"), with(act.binding.include1) { listOf(mV1, mV2, mV3).map { it.text.toString() } })
        assertEquals(listOf("170", "65", "--"), act.mCompareAdapter.data.take(3).map { it.data })
    }

    /** A symptom comparison shows each group with its count, and an empty group says so. */
    @Test
    fun symptomComparisonShowsItsGroups() {
        val data = """{"name":"症状","count":2,"addList":["头痛","乏力"],"hasList":[],"delList":["咳嗽"]}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), HealthSelfInspectionSymptomDetailsAct::class.java).putExtra("data", data)
        val act = Robolectric.buildActivity(HealthSelfInspectionSymptomDetailsAct::class.java, intent).setup().get()
        assertEquals("新增2项", act.findViewById<TextView>(R.id.tvNewlyIncreasedName).text.toString())
        assertEquals(2, act.findViewById<RecyclerView>(R.id.rvNewlyIncreasedLabel).adapter!!.itemCount)
        assertTrue(act.findViewById<TextView>(R.id.tvNeedToBeImprovedContent).text.endsWith("暂无"))
        assertEquals(1, act.findViewById<RecyclerView>(R.id.rvHaveImprovedLabel).adapter!!.itemCount)
    }

    /** A report handed to the advice screen shows one group per category, in the order of its tabs, with a blank group before nutrition. */
    @Test
    fun healthAdviceShowsTheReportsGroups() {
        fun entries(vararg names: String) = names.joinToString(",", "[", "]") { """{"name":"$it","dictName":"","content":"$it 的建议"}""" }
        val json = """{"analysis":{"wm":${entries("高血压", "高血脂")},"diet":${entries("少盐", "少油")},"nutrition":${entries("补钙")}}}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), HealthProposalAct::class.java)
            .putExtra("id", "1").putExtra("reportBean", Gson().fromJson(json, ReportBean::class.java))
        val act = Robolectric.buildActivity(HealthProposalAct::class.java, intent).setup().get()
        val adapter = act.adapter
        assertEquals(listOf(listOf("高血压", "高血脂"), listOf(), listOf("少盐", "少油"), listOf(), listOf(""), listOf("补钙")),
            adapter.data.map { group -> group.map { it.name } })
        assertEquals(adapter.itemCount, act.binding.xTablayout.tabCount)
    }

    /** Deleting one blood-pressure row and tapping another before the answer arrives takes away the deleted row. */
    @Test
    fun bloodDeleteRemovesTheDeletedRow() = deleteOneRowAndTapAnother(BloodInfoHistoryAct::class.java, 120, 1)

    /** The same on the second blood history screen: the row whose delete was tapped goes, the row tapped after it stays. */
    @Test
    fun bloodHistoryDeleteRemovesTheDeletedRow() = deleteOneRowAndTapAnother(BloodInfoHistory::class.java, 130, 3)

    private fun deleteOneRowAndTapAnother(screen: Class<out Activity>, sbp: Int, day: Int) {
        repeat(2) { backOffice("customer/dbp/saveDbp", """{"sbp":${sbp + it},"dbp":80,"measuringTime":"2026-01-0${it + day} 08:00"}""") }
        val intent = Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", 1)
        val act = Robolectric.buildActivity(screen, intent).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.mRecycle)
        val adapter = list.adapter as BloodInfoAdapter
        waitFor { list.childCount >= 2 }
        val (deleted, tapped) = adapter.data[0].id to adapter.data[1].id
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mDelete).performClick()
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.mContent).performClick()
        waitFor { adapter.data.none { it.id == deleted } || adapter.data.none { it.id == tapped } }
        assertEquals(listOf(tapped), adapter.data.map { it.id }.filter { it == deleted || it == tapped })
    }

    /** The 30-day warning lists each disease of the evaluation with its risk, and gives the evaluation's time and basis. */
    @Test
    fun earlyWarningListsTheEvaluatedDiseases() {
        val id = backOffice("customer/question/addDisease", """{"hr":"120","dbp":"30","so":"60","temp":"20","respiratory":"10",
            "disease":[{"type":"高血压","riskData":"0.35","content":"<p>低盐饮食</p>","createTime":"2026-01-01 10:00:00"}]}""")
        // The stand-in finds the evaluation by the id the page sends, so the page is opened with the stored evaluation's id.
        val intent = Intent(RuntimeEnvironment.getApplication(), EarlyWarringAct::class.java).putExtra("id", id)
        val act = Robolectric.buildActivity(EarlyWarringAct::class.java, intent).setup().get()
        val list = act.binding.mRecycle
        waitFor { list.childCount > 0 }
        assertEquals("高血压", list.getChildAt(0).findViewById<TextView>(R.id.mName).text.toString())
        assertEquals("35.0%", list.getChildAt(0).findViewById<TextView>(R.id.mDesc).text.toString())
        assertEquals("评估时间：2026-01-01 10:00:00", act.binding.mTime.text.toString())
        assertEquals("评估依据：30天120次心率，30次血压，60次血氧，20次体温，10次呼吸率。", act.binding.mDesc.text.toString())
    }

    /** An evaluation without any disease still gives its basis, with no time. */
    @Test
    fun earlyWarningWithoutDiseasesGivesTheBasis() {
        val id = backOffice("customer/question/addDisease", """{"hr":"5","dbp":"4","so":"3","temp":"2","respiratory":"1","disease":[]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), EarlyWarringAct::class.java).putExtra("id", id)
        val act = Robolectric.buildActivity(EarlyWarringAct::class.java, intent).setup().get()
        waitFor { act.binding.mDesc.text.isNotEmpty() }
        assertEquals("评估时间：", act.binding.mTime.text.toString())
        assertEquals("评估依据：30天5次心率，4次血压，3次血氧，2次体温，1次呼吸率。", act.binding.mDesc.text.toString())
    }

    private fun calibrationWith(systolic: String) {
        val act = Robolectric.buildActivity(BloodCalibrationAct::class.java).setup().get()
        act.findViewById<TextView>(R.id.mVTimeView).text = "2026-01-01 08:30"
        act.findViewById<EditText>(R.id.mEditGdbp).setText(systolic)
        act.findViewById<EditText>(R.id.mEditDdbp).setText("80")
        act.findViewById<TextView>(R.id.mSubmit).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.mTvConfirm).performClick()
    }

    /** The text of the last toast; the app's toasts carry their text in a styled view. */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
