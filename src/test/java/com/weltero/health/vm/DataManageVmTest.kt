/*
 * Runs DataManageVm against a MockWebServer on the port from weltero.baseUrl, after stopping the
 * shared backend. It checks the request body of three calls and that each answer reaches its
 * LiveData. A fresh server is started before each test and shut down after it, so each test sees
 * only its own enqueued answer.
 */
package com.weltero.health.vm

import androidx.lifecycle.LiveData
import com.hjq.toast.ToastUtils
import com.tencent.mmkv.MMKV
import java.net.URI
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DataManageVmTest {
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

    private fun <T> await(live: LiveData<T>): T {
        val end = System.currentTimeMillis() + 10_000
        // This works only for LiveData that starts null. On timeout the !! below throws instead of
        // returning.
        while (live.value == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return live.value!!
    }

    @Test
    fun boundDevicesOfTheUserThemselfAreAskedWithoutUserId() {
        val vm = DataManageVm()
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"ok","data":[{"sn":"A1"}]}"""))
        // With an empty user id, the userId key is left out of the body altogether rather than
        // sent empty.
        vm.getBindList(3, "")
        assertEquals(1, await(vm.bindDeviceNumLiveData).data.size)
        // takeRequest runs after the answer has arrived, so the request is already recorded.
        val sent = server.takeRequest()
        assertEquals("/customer/device/bindList", sent.path)
        val body = JSONObject(sent.body.readUtf8())
        assertEquals(3, body.getInt("deviceType"))
        assertFalse(body.has("userId"))
    }

    @Test
    fun abnormalDataOfAWeekIsAskedWithBothEndsOfTheRange() {
        val vm = DataManageVm()
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"ok","data":{}}"""))
        // The range is split even without spaces around 至. type is sent as a number and dataType
        // as a string.
        vm.getAbnormalDataRequest("9", 2, "2", "2024-03-04至2024-03-10")
        await(vm.getAbnormalDataLive)
        val body = JSONObject(server.takeRequest().body.readUtf8())
        assertEquals("2024-03-04", body.getString("date"))
        assertEquals("2024-03-10", body.getString("endDate"))
        assertEquals(2, body.getInt("type"))
        assertEquals("2", body.getString("dataType"))
    }

    @Test
    fun aHospitalVisitIsSavedWithTheImagesOfBothLists() {
        val vm = DataManageVm()
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"ok","data":null}"""))
        // The two image lists are merged, first list then second, into hospitalList entries that
        // each carry one imageUrl.
        vm.submitHospital(listOf("a.jpg"), listOf("b.jpg"), "", "", "2024-03-04", "2024-03-05", "医院", "9", null)
        await(vm.addDataOb)
        val list = JSONObject(server.takeRequest().body.readUtf8()).getJSONArray("hospitalList")
        assertEquals(listOf("a.jpg", "b.jpg"), (0 until list.length()).map { list.getJSONObject(it).getString("imageUrl") })
    }
}
