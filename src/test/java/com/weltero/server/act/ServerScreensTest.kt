package com.weltero.server.act

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.weltero.mime.backOffice
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import com.weltero.server.R
import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ServerScreensTest {
    private lateinit var server: Process

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val base = File(System.getProperty("basedir") ?: System.getProperty("user.dir"))
        val port = URI(System.getProperty("weltero.baseUrl")).port
        val log = File(base, "target/backend-stub.log")
        com.weltero.mime.stopBackendStub()
        server = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/server/BackendStub.java", "$port")
            .directory(base).redirectErrorStream(true).redirectOutput(log).start()
        val deadline = System.currentTimeMillis() + 60_000
        while (!log.readText().contains("listening")) {
            check(server.isAlive && System.currentTimeMillis() < deadline) { "backend stand-in did not start: " + log.readText() }
            Thread.sleep(200)
        }
        val retrofit = MyRetrofit.get()
        val api = retrofit.create(ApiInterface::class.java)
        runBlocking {
            api.register(retrofit.getRequestBody("""{"phone":"13800000002","password":"pw","sex":1}"""))
            val login = api.login(retrofit.getRequestBody("""{"phone":"13800000002","userPwd":"pw"}""")).body()!!.data
            MMKV.mmkvWithID("JyMed").encode("Auth-Token", login.authToken)
            MMKV.mmkvWithID("JyMed").encode("Auth-Id", login.authId)
        }
    }

    @After
    fun tearDown() {
        server.destroy()
        server.waitFor()
    }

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
        idleUntil { log.readText().contains("GET /customer/operation/list -> 0") }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(act.mAdapter, act.findViewById<RecyclerView>(R.id.mRecycle).adapter)
        assertEquals(0, act.mAdapter.data.size)
    }

    /** J48: a booking of a steward and a project, as OnlinOrderAct sends it, shows in the waiting list with its project and steward. */
    @Test
    fun myAppointmentsListsTheWaitingOnes() {
        val steward = backOffice("customer/steward/save", """{"realname":"王管家","phone":"13900000000","positionName":"健康管家"}""")
        val project = backOffice("customer/reservation/saveReservationProject", """{"projectName":"血压随访","serviceTime":30}""")
        val retrofit = MyRetrofit.get()
        val booked = runBlocking {
            retrofit.create(ApiInterface::class.java).orderSteward(retrofit.getRequestBody(
                """{"butlerId":"$steward","projectId":$project,"startTime":"09:00:00","reservationDate":"2026-12-18","weekNum":"5","remark":""}"""))
        }
        assertEquals(0, booked.code)

        val act = Robolectric.buildActivity(MyAppointmentAct::class.java).setup().get()
        val waiting = act.listFrag[0]
        idleUntil { waiting.isAdded && waiting.binding.mRecycle.childCount > 0 }
        val row = waiting.binding.mRecycle.getChildAt(0)
        assertEquals("预约项目：血压随访", row.findViewById<TextView>(R.id.appiont_project).text.toString())
        assertEquals("服务时长：30分钟", row.findViewById<TextView>(R.id.appiont_service_time).text.toString())
        assertEquals("王管家", row.findViewById<TextView>(R.id.tv_steward_name).text.toString())
        assertEquals("13900000000", waiting.adapter.data.single().mobilePhone)
    }
}
