/*
 * Drives the server module's screens under Robolectric against a backend stub that each test
 * starts as a separate JVM process on the port of weltero.baseUrl. setUp starts the stub, waits
 * for its log to say it is listening, then registers and signs in an account and stores its token
 * and id in the JyMed MMKV store; tearDown kills the process and resets the default time zone. The
 * stub's log is both the readiness signal and the record of answered requests, so tests wait on
 * lines such as "GET ... -> 0" while idleUntil pumps the main looper.
 */
package com.weltero.server.act

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.weltero.health.act.OnLineMakeAct
import com.weltero.mime.backOffice
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import com.weltero.network.model.KeeperBean
import com.weltero.server.R
import java.io.File
import java.net.URI
import java.time.Instant
import java.time.ZoneOffset
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ServerScreensTest {
    private lateinit var server: Process

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // The project folder is basedir when the build sets it, otherwise the working directory;
        // the stub source and its log are resolved against it.
        val base = File(System.getProperty("basedir") ?: System.getProperty("user.dir"))
        val port = URI(System.getProperty("weltero.baseUrl")).port
        val log = File(base, "target/backend-stub.log")
        // Stops a stub started through com.weltero.mime's helpers, as ShopServerScreensTest does,
        // so this process can bind the same port.
        com.weltero.mime.stopBackendStub()
        // Runs BackendStub.java as a single-file source program with the test JVM's own java
        // binary, merging stderr into the log.
        server = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/server/BackendStub.java", "$port")
            .directory(base).redirectErrorStream(true).redirectOutput(log).start()
        // Polls the log every 200 ms for up to 60 s; check fails at once, quoting the log, if the
        // process has died or time has run out.
        val deadline = System.currentTimeMillis() + 60_000
        while (!log.readText().contains("listening")) {
            check(server.isAlive && System.currentTimeMillis() < deadline) { "backend stand-in did not start: " + log.readText() }
            Thread.sleep(200)
        }
        val retrofit = MyRetrofit.get()
        val api = retrofit.create(ApiInterface::class.java)
        runBlocking {
            // The register answer is not checked; the login's body and data must be present, or
            // the !! throws and setUp fails.
            api.register(retrofit.getRequestBody("""{"phone":"13800000002","password":"pw","sex":1}"""))
            val login = api.login(retrofit.getRequestBody("""{"phone":"13800000002","userPwd":"pw"}""")).body()!!.data
            MMKV.mmkvWithID("JyMed").encode("Auth-Token", login.authToken)
            MMKV.mmkvWithID("JyMed").encode("Auth-Id", login.authId)
        }
    }

    @After
    fun tearDown() {
        // Undoes the zone set in myAppointmentsListsTheWaitingOnes; null restores the JVM's own
        // default.
        TimeZone.setDefault(null)
        server.destroy()
        server.waitFor()
    }

    /**
     * Polls for up to 20 s, each round running 100 ms of main-looper work and sleeping 50 ms for
     * network threads; on timeout it returns quietly and the caller's assertion reports the
     * failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    @Test
    fun guideScreenAsksForTheGuides() {
        val act = Robolectric.buildActivity(GuideAct::class.java).setup().get()
        val log = File("target/backend-stub.log")
        // A "-> 0" line marks the guide list request as answered; the extra 500 ms lets the result
        // reach the adapter.
        idleUntil { log.readText().contains("GET /customer/operation/list -> 0") }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(act.mAdapter, act.findViewById<RecyclerView>(R.id.mRecycle).adapter)
        // The stub holds no guides, so the list stays empty.
        assertEquals(0, act.mAdapter.data.size)
    }

    /**
     * A booking of a steward and a project, as OnlinOrderAct sends it, shows in the waiting list with its project and steward;
     * a Sunday booked on the keeper's page (HousekeepInfoAct -> OnLineMakeAct) with a remark shows with (周日) and the remark, and
     * the keeper's form shows that slot taken while another keeper's keeps it free. The app runs where it is 03:00 (the machine's
     * instant), so no slot of the week row has passed on any day and hour (Sunday evening's 21:30 too).
     */
    @Test
    fun myAppointmentsListsTheWaitingOnes() {
        // backOffice seeds the stub directly; what it returns is used below as the booking's
        // butlerId and projectId.
        val steward = backOffice("customer/steward/save", """{"realname":"王管家","phone":"13900000000","positionName":"健康管家"}""")
        val project = backOffice("customer/reservation/saveReservationProject", """{"projectName":"血压随访","serviceTime":30}""")
        val retrofit = MyRetrofit.get()
        // Books 2026-12-18 at 09:00 straight through the API; weekNum 5 matches that date's
        // weekday, a Friday.
        val booked = runBlocking {
            retrofit.create(ApiInterface::class.java).orderSteward(retrofit.getRequestBody(
                """{"butlerId":"$steward","projectId":$project,"startTime":"09:00:00","reservationDate":"2026-12-18","weekNum":"5","remark":""}"""))
        }
        assertEquals(0, booked.code)

        // ARouter's static context may still hold an earlier test's Application; it is pointed at
        // this one before the keeper's page opens.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        // Picks a UTC offset that puts local time at 03:00: with UTC hour h the offset is (39 - h)
        // % 24 - 12, so h = 10 gives -7 (10 - 7 = 3) and h = 20 gives +7 (27, which is 03:00 the
        // next day); offsets stay within -12..+11.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((39 - Instant.now().atZone(ZoneOffset.UTC).hour) % 24 - 12)))
        val log = File("target/backend-stub.log")
        // Opens the booking form, picks the week row's 周日 and answers its 21:30 slot once that day's taken slots are in.
        fun sundaySlot(form: Intent): Pair<OnLineMakeAct, View> {
            // The split size is one more than the number of order fetches logged so far: after two
            // fetches it is 3, so the form's first fetch takes it above 3 and the Sunday tap's
            // fetch above 4.
            val fetched = log.readText().split("GET /customer/reservation/order").size
            val make = Robolectric.buildActivity(OnLineMakeAct::class.java, form).setup().get()
            idleUntil { log.readText().split("GET /customer/reservation/order").size > fetched }
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            val days = make.binding.mWeekRecycle
            // single fails unless exactly one week cell reads 周日; its index picks the matching
            // cell of the day row.
            val sunday = (0 until days.childCount).single { days.getChildAt(it).findViewById<TextView>(com.weltero.health.R.id.mWeek).text == "周日" }
            make.binding.mDayRecycle.getChildAt(sunday).performClick()
            idleUntil { log.readText().split("GET /customer/reservation/order").size > fetched + 1 }
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            // Child 17 of the slot grid is the one this test treats as 21:30.
            return make to make.binding.mEvenRecycle.getChildAt(17)
        }
        // The keeper's id is the steward just seeded, so the booking is made against that steward.
        val keeper = Gson().fromJson("""{"id":"$steward","realname":"王管家","phone":"13900000000","gender":1,"avatar":""}""", KeeperBean::class.java)
        val info = Robolectric.buildActivity(HousekeepInfoAct::class.java, Intent().putExtra("bean", keeper)).setup().get()
        info.findViewById<View>(R.id.ll_right).performClick()
        // The keeper page's ll_right started the form; its Intent is taken from the application's
        // started activities.
        val (make, slot) = sundaySlot(Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(slot.isEnabled)
        slot.performClick()
        make.binding.mEditRemark.setText("请带上血压计")
        make.binding.mBtn.performClick()
        idleUntil { make.isFinishing }
        // A fresh form for the same keeper shows the just-booked Sunday 21:30 disabled.
        assertFalse(sundaySlot(Intent().putExtra("bean", keeper)).second.isEnabled)
        val other = backOffice("customer/steward/save", """{"realname":"李管家","phone":"13900000001","positionName":"健康管家"}""")
        // The same slot stays enabled for another steward, so taken slots are kept per keeper.
        assertTrue(sundaySlot(Intent().putExtra("bean", Gson().fromJson("""{"id":"$other","realname":"李管家"}""", KeeperBean::class.java))).second.isEnabled)

        val act = Robolectric.buildActivity(MyAppointmentAct::class.java).setup().get()
        // listFrag[0] holds the waiting bookings; the wait needs at least two rows, the API
        // booking and the Sunday one.
        val waiting = act.listFrag[0]
        idleUntil { waiting.isAdded && waiting.binding.mRecycle.childCount > 1 }
        // Row 0 is the API booking: its project, service minutes and steward come from the seeded
        // project and steward.
        val row = waiting.binding.mRecycle.getChildAt(0)
        assertEquals("预约项目：血压随访", row.findViewById<TextView>(R.id.appiont_project).text.toString())
        assertEquals("服务时长：30分钟", row.findViewById<TextView>(R.id.appiont_service_time).text.toString())
        assertEquals("王管家", row.findViewById<TextView>(R.id.tv_steward_name).text.toString())
        assertEquals("13900000000", waiting.adapter.data[0].mobilePhone)
        val sundayRow = waiting.binding.mRecycle.getChildAt(1)
        // The Sunday row's time ends with the slot, two spaces and the weekday in brackets.
        assertTrue(sundayRow.findViewById<TextView>(R.id.appiont_time_tv).text.endsWith("21:30  (周日)"))
        assertEquals("备注：请带上血压计", sundayRow.findViewById<TextView>(R.id.category_tv).text.toString())
    }
}
