package com.weltero.server.act

import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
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

    @Test
    fun myAppointmentsListsTheWaitingOnes() {
        val retrofit = MyRetrofit.get()
        val booked = runBlocking {
            retrofit.create(ApiInterface::class.java).addReservation(
                retrofit.getRequestBody("""{"mobilePhone":"13900000000","realname":"王管家","reservationDate":"2026-12-18","startTime":"09:00","weekNum":5}""")
            )
        }
        assertEquals(0, booked.code)

        val act = Robolectric.buildActivity(MyAppointmentAct::class.java).setup().get()
        val waiting = act.listFrag[0]
        idleUntil { waiting.isAdded && waiting.adapter.data.isNotEmpty() }
        assertEquals("王管家", waiting.adapter.data.single().realname)
    }
}
