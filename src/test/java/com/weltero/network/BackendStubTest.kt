package com.weltero.network

import com.tencent.mmkv.MMKV
import com.weltero.common.MMkvHelper
import java.io.File
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BackendStubTest {
    private lateinit var server: Process
    private lateinit var api: ApiInterface

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val base = File(System.getProperty("basedir") ?: System.getProperty("user.dir"))
        val port = URI(System.getProperty("weltero.baseUrl")).port
        val log = File(base, "target/backend-stub.log")
        com.weltero.mime.stopBackendStub()
        // Unlike startBackendStub, only the port is passed, and the output goes to a log file of
        // its own.
        server = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/server/BackendStub.java", "$port")
            .directory(base)
            .redirectErrorStream(true)
            .redirectOutput(log)
            .start()
        val deadline = System.currentTimeMillis() + 60_000
        while (!log.readText().contains("listening")) {
            check(server.isAlive && System.currentTimeMillis() < deadline) { "backend stand-in did not start: " + log.readText() }
            Thread.sleep(200)
        }
        api = MyRetrofit.get().create(ApiInterface::class.java)
    }

    @After
    fun tearDown() {
        server.destroy()
        server.waitFor()
    }

    @Test
    fun registerLogInUploadAReadingAndReadItBack() = runBlocking {
        val retrofit = MyRetrofit.get()
        val pwd = "e10adc3949ba59abbe56e057f20f883e"
        val registered = api.register(retrofit.getRequestBody("""{"phone":"13800000001","password":"$pwd","sex":1}""")).body()!!
        assertEquals(0, registered.code)

        val wrong = api.login(retrofit.getRequestBody("""{"phone":"13800000001","userPwd":"0000"}""")).body()!!
        assertEquals(500, wrong.code)
        assertEquals("账号或密码错误", wrong.msg)

        val login = api.login(retrofit.getRequestBody("""{"phone":"13800000001","userPwd":"$pwd"}""")).body()!!
        assertEquals(0, login.code)
        // The expected authId is the user's numeric id written as text.
        assertEquals(login.data.userInfo.id.toString(), login.data.authId)
        val history = retrofit.getRequestBody("""{"pageNum":1,"pageSize":20}""")
        // Before any token is stored, the same list call is refused with code 403.
        assertEquals(403, api.getBloodList(history).code)

        // Once these keys hold the login values, the upload and the list call below are expected
        // to succeed.
        MMkvHelper.put("Auth-Token", login.data.authToken)
        MMkvHelper.put("Auth-Id", login.data.authId)
        val reading = """{"dbp":"80","sbp":"120","measuringTime":"2026-12-17 08:30","type":"0"}"""
        assertEquals(0, api.uploadDbpInfo(retrofit.getRequestBody(reading)).code)
        val page = api.getBloodList(retrofit.getRequestBody("""{"pageNum":1,"pageSize":20}""")).data
        assertEquals(1, page.total)
        assertEquals(120, page.records[0].sbp)
        assertEquals(80, page.records[0].dbp)
        assertEquals("2026-12-17 08:30", page.records[0].measuringTime)
    }
}
