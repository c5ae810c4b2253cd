/*
 * Runs the x3Ota plugin's startOTA and stopOTA on a phone prepared by OtaTestPhone.ready: one run
 * is stopped while its firmware download hangs, the other fails on a firmware path that does not
 * exist. Outcomes arrive through the option callbacks, and OtaTestPhone.waitFor turns the main
 * looper until the run ends.
 */
package uts.sdk.modules.x3Ota

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uts.sdk.modules.OtaTestPhone

@RunWith(RobolectricTestRunner::class)
class X3OtaTest {

    @Before
    fun phoneReady() = OtaTestPhone.ready()

    @Test
    fun stopDuringDownloadCancelsTheUpdate() {
        // The server accepts but never replies, so the download stays in the download stage long
        // enough for stopOTA to land there.
        val server = OtaTestPhone.stalledServer()
        val progress = ArrayList<OtaProgressEvent>()
        val failures = ArrayList<OtaError>()
        val stops = ArrayList<OtaStopResult>()

        val started = startOTA(StartOTAOptions("AA:BB:CC:DD:EE:FF", "http://127.0.0.1:${server.localPort}/fw.bin",
            onProgress = { progress.add(it) }, onFail = { failures.add(it) }))
        val stopped = stopOTA(StopOTAOptions(onSuccess = { stops.add(it) }))
        // Waits until the plugin's isRunning flag clears, bounded at 10 s.
        OtaTestPhone.waitFor { !isRunning }
        server.close()

        assertTrue(started && stopped)
        assertEquals("started", progress.first().status)
        assertEquals(listOf("OTA_CANCELLED"), failures.map { it.code })
        assertEquals("download", failures[0].stage)
        assertTrue(stops.single().accepted)
        assertEquals("AA:BB:CC:DD:EE:FF", stops[0].deviceId)
    }

    @Test
    fun missingFirmwareFileFailsAsInvalid() {
        val failures = ArrayList<OtaError>()

        val started = startOTA(StartOTAOptions("AA:BB:CC:DD:EE:FF", File("target/none/fw.bin").absolutePath, onFail = { failures.add(it) }))
        OtaTestPhone.waitFor { failures.isNotEmpty() }

        assertTrue(started)
        assertEquals("OTA_FIRMWARE_INVALID", failures.single().code)
        assertEquals("Error: 固件文件不存在", failures[0].message)
        assertFalse(failures[0].recoverable)
        // With the run already failed, a stop has nothing to cancel and is expected to return
        // false.
        assertFalse(stopOTA(StopOTAOptions()))
    }
}
