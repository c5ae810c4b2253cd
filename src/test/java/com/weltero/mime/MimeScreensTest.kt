package com.weltero.mime

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import kotlinx.coroutines.runBlocking
import com.weltero.network.model.FeedBackBean
import com.weltero.network.model.InterestCodeListBean
import com.weltero.network.model.MessageBean
import com.weltero.network.model.ProgrammeBean
import com.weltero.network.model.SettingBean
import com.weltero.network.model.WearManagerBean
import java.io.Serializable
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class MimeScreensTest(private val name: String) {

    @Test
    fun opens() {
        // Names with a dot, such as evaluation.HealthEvaluationAct, resolve into a subpackage;
        // asSubclass throws ClassCastException at once if a listed class is not an Activity.
        val type = Class.forName("com.weltero.mime.act.$name").asSubclass(Activity::class.java)
        // Signing in comes before the screen is built, so the stored token and user id are already
        // in place when the screen's first requests go out.
        signIn()
        J22BluetoothManager.instance.initSDK(RuntimeEnvironment.getApplication())
        // SettingAct is opened from the main screen, which holds the signed-in user's settings
        if (name == "SettingAct") Const.mainLiveData.value = runBlocking { MyRetrofit.get().create(ApiInterface::class.java).getMySetting() }.data
        // what the back office keeps about the company
        if (name == "AboutAct") backOffice("customer/operation/addAbout", """{"aboutId":1,"email":"kefu@app.example","phone":"400-000-0000","qrCode":"","website":"https://app.example"}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras())
        // setup() drives create, start, post-create and resume and makes the window visible, so an
        // exception in any of those callbacks fails the test here.
        val screen = Robolectric.buildActivity(type, intent).setup()
        // Runs the main-looper work that falls due within the next two seconds of Robolectric's
        // clock, so work the screen posted with a short delay also runs before the check.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // The screen must not have been destroyed during setup or idling; the test then destroys
        // it itself before the next parameter runs.
        assertFalse(screen.get().isDestroyed)
        screen.destroy()
    }

    /** What each screen's callers hand it. */
    private fun extras() = Bundle().apply {
        // Gson builds each bean from an empty JSON object, so no field is set from JSON; the cast
        // throws ClassCastException if the chosen type is not Serializable.
        fun bean(key: String, type: Class<*>) = putSerializable(key, Gson().fromJson("{}", type) as Serializable)
        putString("id", "1")
        putString("name", "张三")
        putString("userId", "1")
        // Both spellings, userId and userID, are supplied, so a lookup under either key finds a
        // value.
        putString("userID", "1")
        putString("phone", "13800000001")
        putString("time", "2026-01-01 10:00:00")
        putString("picture", "")
        putString("fromUserId", "1")
        putString("deviceId", "1")
        putString("content", "")
        putLong("user_id", 1)
        putIntArray("weekData", IntArray(7))
        // The type of the bean extra depends on the screen name, so OfflineInterestDetailAct gets
        // an InterestCodeListBean, and every name missing from the map falls back to FeedBackBean.
        bean("bean", mapOf("FeedBackDetail" to FeedBackBean::class.java, "MessageDetailAct" to MessageBean.SysMsg::class.java,
            "OfflineInterestDetailAct" to InterestCodeListBean::class.java, "ProgeammeDetailOldAct" to ProgrammeBean::class.java)[name] ?: FeedBackBean::class.java)
        bean("heartRate", WearManagerBean.HeartRate::class.java)
        bean("value", WearManagerBean::class.java)
        bean("sport", WearManagerBean.Sport::class.java)
        bean("temp", WearManagerBean.TempData::class.java)
        bean("water", WearManagerBean.Water::class.java)
        putSerializable("user", Gson().fromJson("""{"name":"张三","phone":"13800000001"}""", SettingBean.User::class.java))
    }

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun screens() = listOf(
            "AboutAct",
            "AccountSafeAct",
            "ActiveActionAct",
            "AddExecutionRecordAct",
            "AddIntegralAct",
            "AgreementAct",
            "AiKeFuChatAct",
            "ApplyPersionalityProjectAct",
            "ApplySuccessAct",
            "BaseInfoChangeAct",
            "BigMyInterestAct",
            "BindUserInfoConfirmAct",
            "ChangePhoneAct",
            "ChangePwdAct",
            "DebugAct",
            "DevInfoAct",
            "DeviceSettingAct",
            "DietAndSleepDetailAct",
            "DonotRemindAct",
            "DontDisturbAct",
            "ElectronicAct",
            "EquityStatementAct",
            "FeedBackAct",
            "FeedBackDetail",
            "FeedBackListAct",
            "HealthPlanDetailAct",
            "HeartLowRemindAct",
            "HeartRemindAct",
            "HeartSpeedRemindAct",
            "HeartSportRemindAct",
            "HuaWeiDeviceSettingAct",
            "InviteFriendsAct",
            "J2203AddAlarmClockAct",
            "J2203DeviceSettingAct",
            "J2203SedentaryReminderAct",
            "J2203SettingAlarmClockCycleAct",
            "J2203SettingDeviceTargetAct",
            "J2203SmartAlarmClockAct",
            "LnvitationMessageAct",
            "MedicationRemindAct",
            "MessageAct",
            "MessageTypeListAct",
            "MsgReceiveAct",
            "MyInfoAct",
            "MyIntegralAct",
            "MyKeeperAct",
            "MyOrganAct",
            "MyProgAct",
            "NickNameAct",
            "NoticeSettingAct",
            "OfflineInterestDetailAct",
            "OneKeyLoginInfoImproveAct",
            "OoRemindAct",
            "PersonInfoAct",
            "ProgeammeDetailAct",
            "ProgeammeDetailOldAct",
            "RegisterUserNoticeSettingAct",
            "ScoreAct",
            "ScoreRuleAct",
            "SettingAct",
            "SignatureDialogAct",
            "SitRemindAct",
            "SportDetailAct",
            "SportRemindAct",
            "TempRemindAct",
            "TongueDiagnosisExchangeListAct",
            "U66DeviceSettingAct",
            "UserInfoDownAct",
            "VersionList",
            "WatchLocationAuthAct",
            "WaterRemindAct",
            "WearManagerAct",
            "evaluation.HealthEvaluationAct",
            "evaluation.HealthEvaluationRecordAct"
        )

        /**
         * After the first call this returns at once, because startBackendStub finds the pid
         * property already set.
         */
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}

/** Registers and signs in one account at the backend stand-in, keeping its token where TokenIntercept reads it and its id as LoginAct does. */
fun signIn(phone: String = "13800000009") = runBlocking {
    // MMKV must be initialised before mmkvWithID or MMkvHelper is used; signIn is the first step
    // of opens(), so this also covers the screen under test.
    MMKV.initialize(RuntimeEnvironment.getApplication())
    val retrofit = MyRetrofit.get()
    val api = retrofit.create(ApiInterface::class.java)
    val pwd = "e10adc3949ba59abbe56e057f20f883e"
    api.register(retrofit.getRequestBody("""{"phone":"$phone","password":"$pwd","sex":1}"""))
    // body()!! throws if the login call returns no body, as Retrofit does for a non-2xx status.
    val login = api.login(retrofit.getRequestBody("""{"phone":"$phone","userPwd":"$pwd"}""")).body()!!.data
    // backOffice later reads the token and id back from this same JyMed store under the same Const
    // keys.
    MMKV.mmkvWithID("JyMed").encode(Const.Auth_Token, login.authToken)
    MMKV.mmkvWithID("JyMed").encode(Const.Auth_Id, login.authId)
    MMkvHelper.put("user_id", login.userInfo.id)
}

/** What the back office keeps: posted straight to the stand-in's store as the signed-in user; answers the new record's id. */
fun backOffice(path: String, body: String): String {
    val store = MMKV.mmkvWithID("JyMed")
    // The path is appended straight to weltero.baseUrl, so that property must end with a slash for
    // a relative path like customer/operation/addAbout to resolve.
    val conn = URL(System.getProperty("weltero.baseUrl") + path).openConnection() as HttpURLConnection
    conn.requestMethod = "POST"
    conn.doOutput = true
    conn.setRequestProperty("Content-Type", "application/json")
    conn.setRequestProperty("auth-token", store.decodeString(Const.Auth_Token))
    conn.setRequestProperty("auth-id", store.decodeString(Const.Auth_Id))
    // use closes the stream after writing, which finishes the request body before the reply is
    // read.
    conn.outputStream.use { it.write(body.toByteArray()) }
    // A status of 400 or more makes inputStream throw IOException; otherwise the whole reply is
    // parsed as one JSON object.
    val answer = JSONObject(conn.inputStream.reader().readText())
    // Any code other than 0 fails with an IllegalStateException that carries the reply's msg.
    check(answer.getInt("code") == 0) { answer.getString("msg") }
    return answer.getString("data")
}

/** Starts the backend stand-in once for the whole test JVM (each Robolectric sandbox runs @BeforeClass again). */
fun startBackendStub() {
    // The pid property is JVM-wide, so a later call from any sandbox returns here; stopBackendStub
    // clears it, and the next call then starts a new process.
    if (System.getProperty("mime.backend") != null) return
    // basedir is used when set, otherwise the working directory; the stub source and the log are
    // both resolved against it.
    val base = File(System.getProperty("basedir") ?: System.getProperty("user.dir"))
    val port = URI(System.getProperty("weltero.baseUrl")).port
    val log = File(base, "target/backend-stub-mime.log")
    // Runs the JDK's own java directly on the .java source file, passing the port and an MQTT port
    // that defaults to 1883 when mqtt.port is unset.
    val server = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/server/BackendStub.java", "$port", System.getProperty("mqtt.port", "1883"))
        .directory(base).redirectErrorStream(true).redirectOutput(log).start()
    val deadline = System.currentTimeMillis() + 60_000
    while (!log.readText().contains("listening")) {
        check(server.isAlive && System.currentTimeMillis() < deadline) { "backend stand-in did not start: " + log.readText() }
        Thread.sleep(200)
    }
    System.setProperty("mime.backend", server.pid().toString())
    Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
}

/** Frees the port for the tests that answer with their own MockWebServer. */
fun stopBackendStub() {
    val pid = System.clearProperty("mime.backend") ?: return
    // onExit().get() blocks until the process has ended, so the port is free when this returns; if
    // the process is already gone, the Optional is empty and nothing happens.
    ProcessHandle.of(pid.toLong()).ifPresent { it.destroy(); it.onExit().get() }
}
