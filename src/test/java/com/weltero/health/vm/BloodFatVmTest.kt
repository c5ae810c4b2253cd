/*
 * Runs BloodFatVm against a MockWebServer to check the body getBloodFatInfo sends and how each
 * answer updates dataLive. setUp stops the shared backend so the mock can take the port from the
 * weltero.baseUrl property, which the app's requests are expected to reach. The mock is shut down
 * after each test.
 */
package com.weltero.health.vm

import com.hjq.toast.ToastUtils
import com.tencent.mmkv.MMKV
import java.net.URI
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BloodFatVmTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        ToastUtils.init(app)
        com.weltero.mime.stopBackendStub()
        server.start(URI(System.getProperty("weltero.baseUrl")).port)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun awaitPosts(vm: BloodFatVm, count: Int) {
        var posts = 0
        // A new observer is first handed the value already set, so the loop waits for count + 1
        // calls; this is why the tests set dataLive beforehand. The observer is never removed.
        vm.dataLive.observeForever { posts++ }
        val end = System.currentTimeMillis() + 10_000
        while (posts < count + 1 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // Idling the main looper delivers values posted from background work. The loop gives
            // up after ten seconds without failing.
            Thread.sleep(20)
        }
    }

    @Test
    fun weekRangeIsSentAsTwoDatesAndEachTypeKeepsItsOwnChartData() {
        val vm = BloodFatVm()
        vm.dataLive.value = emptyMap()
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"ok","data":{"model":[{"tc":5.2}],"value":null}}"""))
        // A range written as "start 至 end" is split into date and endDate, and the type is sent as
        // a string.
        vm.getBloodFatInfo(2, "2024-01-01 至 2024-01-07", "7", false)
        awaitPosts(vm, 1)
        val sent = server.takeRequest()
        assertEquals("/customer/bloodfat/findNow", sent.path)
        val body = JSONObject(sent.body.readUtf8())
        assertEquals("2", body.getString("type"))
        assertEquals("2024-01-01", body.getString("date"))
        assertEquals("2024-01-07", body.getString("endDate"))
        assertEquals(setOf(2), vm.dataLive.value!!.keys)

        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"ok","data":{"model":[],"value":null}}"""))
        vm.getBloodFatInfo(1, "2024-01-07", "7", false)
        awaitPosts(vm, 1)
        // Each type's result is stored under its own key, and the type 2 entry keeps its one model
        // after the type 1 answer arrives.
        assertEquals(setOf(1, 2), vm.dataLive.value!!.keys)
        assertEquals(1, vm.dataLive.value!![2]!!.model.size)
    }

    @Test
    fun aRangeWithoutItsEndSendsNothingAndAFailedAnswerClearsTheChart() {
        val vm = BloodFatVm()
        vm.getBloodFatInfo(2, "2024-01-01", "7", false)
        ShadowLooper.idleMainLooper()
        // With a range type but only a single date, nothing is requested.
        assertEquals(0, server.requestCount)

        vm.dataLive.value = mapOf()
        server.enqueue(MockResponse().setBody("""{"code":500,"msg":"服务器错误","data":null}"""))
        vm.getBloodFatInfo(1, "2024-01-07", "7", false)
        awaitPosts(vm, 1)
        assertEquals(1, server.requestCount)
        // A code-500 answer sets dataLive to null rather than leaving the earlier empty map.
        assertNull(vm.dataLive.value)
    }
}
