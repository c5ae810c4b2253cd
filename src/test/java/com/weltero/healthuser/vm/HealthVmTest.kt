package com.weltero.healthuser.vm

import com.hjq.toast.ToastUtils
import com.tamsiree.rxkit.RxTimeTool
import com.tencent.mmkv.MMKV
import com.weltero.common.MMkvHelper
import java.net.URI
import java.text.SimpleDateFormat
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
class HealthVmTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        ToastUtils.init(app)
        server.start(URI(System.getProperty("weltero.baseUrl")).port)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun time(millis: Long) = RxTimeTool.milliseconds2String(millis, SimpleDateFormat(" yyyy-MM-dd HH:mm"))

    @Test
    fun dayReportKeepsDescribedPressureEntriesWithTheirTimesAndWithoutEntriesAsksToWait() {
        val vm = HealthVm()
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"ok","data":{"itemType":0,"all":{"watchIsUpgrade":0,"repairNum":"0","bloodPressureCode":7,"sbpAndDbp":[
            {"desc":"","time":"1665676213","endTime":1665676273,"startTimeStr":"a"},
            {"desc":"正常","time":"1665676213000","endTime":1665676273,"startTimeStr":"b"}]}}}"""))
        vm.get24HourReportInfo("7", false)
        waitFor { vm.infoLive.value != null }
        val sent = server.takeRequest()
        assertEquals("/customer/report/twentyFourHoursReport", sent.path)
        assertEquals("7", JSONObject(sent.body.readUtf8()).getString("id"))
        val entries = vm.infoLive.value!!.data.all!!.sbpAndDbp!!
        assertEquals(listOf("正常"), entries.map { it.desc })
        assertEquals(time(1665676213000), entries[0].startTimeStr)
        assertEquals(time(1665676273000), entries[0].endTimeStr)

        vm.infoLive.value = null
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"ok","data":{"itemType":0,"all":{"watchIsUpgrade":0,"repairNum":"0","bloodPressureCode":7,"sbpAndDbp":[]}}}"""))
        vm.get24HourReportInfo("7", false)
        waitFor { vm.infoLive.value != null }
        assertEquals(7, vm.infoLive.value!!.code)
        assertEquals("血压需要等待手表测量", vm.infoLive.value!!.msg)
    }

    @Test
    fun welcomeAnswerIsCachedAndEmptyFieldsAreDropped() {
        MMkvHelper.put("welcome_img", "old.png")
        val vm = HealthVm()
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"ok","data":{"id":"o1","welcomeWords":"欢迎","logUrl":"","adImgUrl":"bg.png"}}"""))
        vm.getWelcomeInfo("o1")
        waitFor { MMkvHelper.getString("welcome_desc").isNotEmpty() }
        assertEquals("/customer/index/welcome/o1", server.takeRequest().path)
        assertEquals("欢迎", MMkvHelper.getString("welcome_desc"))
        assertEquals("o1", MMkvHelper.getString("organ_id"))
        assertEquals("bg.png", MMkvHelper.getString("welcome_bg"))
        assertFalse("welcome_img" in MMkvHelper)
    }
}
