/*
 * Launches each activity named in screens() by reflection, one test run per name, and checks that
 * it is still alive after setup and two seconds of main-looper time. Before any run, the companion
 * starts the backend through startBackendStub. Each run signs in first, because backOffice reads
 * the auth token and id that signIn leaves in the "JyMed" MMKV store. For OnlinOrderAct, it then
 * posts a booking rule before launch. Every screen gets the same extras bundle, plus a Gson-built
 * "bean" when the beans map has an entry for it.
 */
package com.weltero.health.act

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.weltero.common.Const
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.network.model.AnswerBean
import com.weltero.network.model.KeeperBean
import com.weltero.network.model.WarringBean
import com.weltero.network.model.XdBean
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Each health screen of act/ I-Z opens with what its callers hand it, the backend stand-in answering. */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class HealthIZScreensTest(private val name: String) {

    @Test
    fun opens() {
        // Class.forName throws if a listed name has no class in this package, and asSubclass
        // throws if that class is not an Activity, so a typo in screens() fails the run.
        val type = Class.forName("com.weltero.health.act.$name").asSubclass(Activity::class.java)
        // Must come before backOffice, whose auth headers are read from the store that signIn
        // fills.
        signIn()
        // The online order screen books by the organisation's booking rule, as its back office sets it.
        if (name == "OnlinOrderAct") backOffice("customer/reservation/saveRule", """{"openDate":7,"reservationType":1,
            "reservationDate":"1,2,3,4,5,6,7","reservationStartInterval":"09:00","reservationEndInterval":"17:00","reservationGap":30,"limitationNum":5}""")
        // Every screen receives the same bundle; keys a screen never reads are simply ignored.
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras())
        // setup() drives the activity through create, start, postCreate, resume and visible, so an
        // exception in any of those callbacks fails the run here.
        val screen = Robolectric.buildActivity(type, intent).setup()
        // Runs the main-looper tasks due within the next two seconds, so responses and callbacks
        // posted after launch execute before the check.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Only checks that the screen was not destroyed by the work done during that idle time.
        assertFalse(screen.get().isDestroyed)
        // Releases the activity so it does not outlive its run.
        screen.destroy()
    }

    /**
     * Posts a JSON body to the backend at the base URL from the weltero.baseUrl system property,
     * and fails the test unless the reply is 200.
     */
    private fun backOffice(path: String, body: String) {
        val store = MMKV.mmkvWithID("JyMed")
        // The path is concatenated to the base URL as is; no separator is inserted.
        val conn = URL(System.getProperty("weltero.baseUrl") + path).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("auth-token", store.decodeString(Const.Auth_Token))
        conn.setRequestProperty("auth-id", store.decodeString(Const.Auth_Id))
        // Kotlin's toByteArray() encodes as UTF-8, so the Chinese text in bodies reaches the
        // server intact, and use closes the stream once written.
        conn.outputStream.use { it.write(body.toByteArray()) }
        // Reading responseCode sends the request and waits for the reply.
        assertEquals(200, conn.responseCode)
    }

    /**
     * One superset of the string extras the screens read, so a single bundle can serve every name
     * in the list.
     */
    private fun extras() = Bundle().apply {
        putString("id", "1")
        putString("userId", "1")
        putString("user_id", "1")
        putString("orderNo", "T1")
        putString("code", "")
        putString("level", "中风险")
        putString("titleStr", "开通服务")
        putString("arrays", "[]")
        putString("other", "")
        putString("tumour", "")
        putString("activeCode", "")
        putString("expireTime", "")
        putString("hr", "72")
        putString("typeName", "正常")
        putString("image", "")
        putBoolean("isShowFoot", true)
        // Only names found in beans get a "bean" extra: the JSON is parsed into the paired class,
        // and the cast throws if that class is not Serializable.
        beans[name]?.let { putSerializable("bean", Gson().fromJson(it.second, it.first) as Serializable) }
    }

    companion object {
        /** The "bean" extra of the screens that require one, as their callers build it. */
        private val beans = mapOf<String, Pair<Class<*>, String>>(
            "OnLineMakeAct" to (KeeperBean::class.java to """{"id":"1","name":"管家","avatar":"","gender":1}"""),
            "OnlinOrderAct" to (KeeperBean::class.java to """{"id":"1","name":"管家","avatar":"","gender":1}"""),
            "RiskAssessAct" to (AnswerBean::class.java to """{"hrisk":"低风险","drisk":"中风险","crisk":"高风险","arisk":"零风险","createTime":"2026-01-01 10:00:00","userId":1}"""),
            "WarringContentAct" to (WarringBean.Disease::class.java to """{"type":"高血压","riskData":"中","content":"<p>注意休息</p>","createTime":"2026-01-01"}"""),
            "XdInfoAct" to (XdBean::class.java to """{"content":"<p>房颤</p>","name":"房颤","id":1,"dictId":1}""")
        )

        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun screens() = listOf(
            "MedicHistoryListAct", "MedicalHistoryAct", "MyOrderPageAct", "NSuanHowOpenAct", "NSuanMessagePerfectAct",
            "NSuanOpenAct", "OnLineMakeAct", "OnlinOrderAct", "OneCardPaySucAct", "OnlineOrderSuccessAct",
            "OpenOrRenewAct", "OrderCalendarActivity", "OrderDetailAct", "OrderListAct", "PaySuccessAct",
            "PreventCancertAct", "QuestDetailAct", "QuestListAct", "QuestionAct", "QuestionnaireHealthSelfTestListAct",
            "ReportListActivity", "RiskAssessAct", "ServerRenewPayActivity", "SetMeasurePlanAct",
            "ShopClassifyListAct", "SubmitReportListAct", "SubmitReportMainAct", "ThirdClassOneCardActiveAct",
            "ThirdClassOneCardLogAct", "ThirdClassOneCardPayAct", "UploadCheckAct", "UricCalibrationHistoryAct",
            "UricCalibrationSubmitAct", "UserReportAct", "WarringContentAct", "WatchServerExchangeAct", "XTangHistoryAct",
            "XTangHowOpenAct", "XTangOpenAct", "XTangUploadAct", "XZhiHowOpenAct", "XZhiOpenAct", "XdDetailAct",
            "XdHistoryAct", "XdInfoAct"
        )

        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
