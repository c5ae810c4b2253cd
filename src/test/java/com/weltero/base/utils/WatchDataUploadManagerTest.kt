/*
 * Drives the watch upload manager against a MockWebServer on the port of the weltero.baseUrl
 * property, so its HTTP calls get the queued replies. setUp prepares MMKV and the toast library on
 * the Robolectric application, stops the backend stub, then starts the mock server, and tearDown
 * shuts it down. Each test queues success bodies and calls the manager. It then alternates short
 * takeRequest polls with main-looper idling for up to ten seconds, and checks the path and JSON
 * body of what arrived.
 */
package com.weltero.base.utils

import com.hjq.toast.ToastUtils
import com.tencent.mmkv.MMKV
import java.net.URI
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WatchDataUploadManagerTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        ToastUtils.init(app)
        // Called before server.start, so the port named by the base URL is answered by this mock
        // server rather than the stub.
        com.weltero.mime.stopBackendStub()
        server.start(URI(System.getProperty("weltero.baseUrl")).port)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Each session lasts ten minutes (600_000 ms) and carries 800 steps, which the first test
     * reads back from the upload.
     */
    private fun session(start: Long) = hashMapOf<String, Any>(
        "sportStartTime" to start, "sportEndTime" to start + 600_000L,
        "sportStep" to 800, "sportCalorie" to 30, "sportDistance" to 500
    )

    @Test
    fun onlyTodaysStepSessionsAreUploadedInSeconds() {
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"ok","data":""}"""))
        val now = System.currentTimeMillis()
        // One session two days old and one starting now; the assertions below allow only the
        // second to be sent.
        WatchDataUploadManager.getInstance().getStep(arrayListOf(session(now - 2 * 86_400_000L), session(now)))
        var sent = server.takeRequest(100, TimeUnit.MILLISECONDS)
        val end = System.currentTimeMillis() + 10_000
        // Work posted to the main looper runs only when Robolectric idles it, so every poll comes
        // after an idle. After ten seconds sent stays null and sent!! fails the test.
        while (sent == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            sent = server.takeRequest(50, TimeUnit.MILLISECONDS)
        }
        assertEquals("/customer/step/save", sent!!.path)
        val body = JSONArray(sent.body.readUtf8())
        assertEquals(1, body.length())
        // Milliseconds become seconds by integer division, e.g. 1_700_000_123_456 ms is expected
        // as 1_700_000_123.
        assertEquals(now / 1000, body.getJSONObject(0).getLong("startTime"))
        assertEquals(800, body.getJSONObject(0).getInt("step"))
    }

    /** A J2203 temperature on a phone whose locale writes a decimal comma is still sent as whole and tenths. */
    @Test
    fun j2203TemperatureUnderADecimalCommaLocaleIsSentAsWholeAndTenths() {
        val locale = Locale.getDefault()
        // The German locale writes a decimal comma (36,57). The previous default is restored in
        // finally even if an assertion fails.
        Locale.setDefault(Locale.GERMANY)
        try {
            repeat(2) { server.enqueue(MockResponse().setBody("""{"code":0,"msg":"ok","data":""}""")) }
            val reading = mapOf("date" to "2024.05.01 10:00:00", "axillaryTemperature" to "36.57")
            WatchDataUploadManager.getInstance().getJ2203TempOrgin(mapOf("dicData" to listOf(reading)), false)
            WatchDataUploadManager.getInstance().getJ2203HRVOrgin(mapOf("dicData" to emptyList<Map<String, Any>>()), true)
            val end = System.currentTimeMillis() + 10_000
            var sent = server.takeRequest(50, TimeUnit.MILLISECONDS)
            // Requests to any other path, such as one the HRV call may make, are skipped until the
            // watch-data upload arrives or the deadline passes.
            while (sent?.path != "/customer/watchHistory/receiveWatchData" && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                sent = server.takeRequest(50, TimeUnit.MILLISECONDS)
            }
            val temperature = JSONArray(sent!!.body.readUtf8()).getJSONObject(0)
            // 36.57 is expected as "36" and "6", so the tenths are rounded, since cutting them off
            // would give 5.
            assertEquals("36" to "6", temperature.getString("oneValue") to temperature.getString("twoValue"))
        } finally {
            Locale.setDefault(locale)
        }
    }
}
