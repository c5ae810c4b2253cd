package com.weltero.health

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import android.bluetooth.BluetoothManager
import android.location.LocationManager
import android.view.View
import com.hjq.toast.ToastUtils
import com.weltero.common.bracelet.bluePermissions
import com.weltero.common.bracelet.getBlueListPermissions
import com.tencent.mmkv.MMKV
import com.weltero.common.Const
import com.weltero.health.act.binddevice.AddDeviceChooseTypeAct
import com.weltero.health.act.binddevice.BinderDeviceSNAct
import com.weltero.base.act.PdfPreviewAct
import com.weltero.base.act.BaseTenCentWebViewActivity
import com.weltero.health.act.binddevice.GlucometerReportPdfAct
import com.weltero.health.act.binddevice.BloodMeasureAct
import com.weltero.health.act.binddevice.BodyFatDeviceSearchAct
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.act.binddevice.XueyaDeviceBindAct
import com.weltero.health.act.exception.BaseExceptionDataAct
import com.weltero.health.act.exception.XinlvExceptionDataAct
import com.weltero.health.act.healthinterest.AccountSetAct
import com.weltero.health.act.healthinterest.AddKinshipRegAct
import com.weltero.health.act.healthinterest.RechargeAct
import com.weltero.health.act.tonguediagnosis.EditTongueBaseInfoAct
import com.google.gson.Gson
import com.weltero.common.app.MyApp
import com.weltero.health.act.binddevice.YangLaoDeviceDetailsAct
import com.weltero.health.act.binddevice.YangLaoSleepReportTabAct
import com.weltero.health.fragment.binddevicedata.YangLaoSleepReportWeekFrag
import com.weltero.mime.backOffice
import com.weltero.network.model.KinshipRegListBean
import com.weltero.network.model.YangLaoDeviceListBean
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HdevJobsTest {

    @Before
    fun setUp() {
        signIn()
        ToastUtils.init(RuntimeEnvironment.getApplication())
    }

    /** A blood-pressure meter is bound by its SN after the confirm dialog, and the screen closes. */
    @Test
    fun bindingBySnBindsAndCloses() {
        val act = Robolectric.buildActivity(XueyaDeviceBindAct::class.java).setup().get()
        act.findViewById<EditText>(R.id.tvSnNum).setText("BP-0001")
        act.findViewById<TextView>(R.id.tvBindDevice).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.mTvConfirm).performClick()
        waitFor { act.isFinishing }
        assertTrue(act.isFinishing)
    }

    /** Choosing the body-fat scale type offers the manual add and searches with the scale's standing tip. */
    @Test
    fun choosingTheScaleTypeSearchesForScales() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*getBlueListPermissions().toTypedArray())
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        val intent = Intent(app, AddDeviceChooseTypeAct::class.java).putExtra("formType", 1)
        val act = Robolectric.buildActivity(AddDeviceChooseTypeAct::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, act.binding.llHandAdd.visibility)
        act.binding.tvScanBluetooth.performClick()
        assertEquals("当绑定体脂秤时，请站立在体脂秤上方，\n待屏幕开始闪烁处于开机状态即可绑定。", act.binding.tvPermissonTips.text.toString())
    }

    /** Opened without the Bluetooth permissions, the scale search asks for them; once they are granted in its dialog the search screen sets up its device list. */
    @Test
    fun scaleSearchSetsUpOnceThePermissionIsGranted() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).denyPermissions(*bluePermissions)
        val controller = Robolectric.buildActivity(BodyFatDeviceSearchAct::class.java).setup()
        assertEquals(null, controller.get().binding.deviceList.adapter)
        shadowOf(app).grantPermissions(*bluePermissions)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.mTvConfirm).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(controller.get().deviceListAdapter, controller.get().binding.deviceList.adapter)
    }

    /** A device's QR code scanned from the add screen fills the activation form with its SN and code. */
    @Test
    @Config(application = MyApp::class)
    fun scannedDeviceCodeFillsTheActivationForm() {
        val app = RuntimeEnvironment.getApplication()
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val act = Robolectric.buildActivity(AddDeviceChooseTypeAct::class.java).setup().get()
        act.binding.ll4GScan.performClick()
        val scan = shadowOf(act).nextStartedActivityForResult
        shadowOf(act).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("result_type", 1)
            .putExtra("result_data", """{"watchName":"W1","deviceCode":"SN-0001","activationCode":"AC-0001"}"""))
        val started = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == BinderDeviceSNAct::class.java.name }
        val form = Robolectric.buildActivity(BinderDeviceSNAct::class.java, started).setup().get()
        assertEquals("SN-0001", form.binding.etSn.text.toString())
        assertEquals("AC-0001", form.binding.etActiveCode.text.toString())
    }

    /** A glucose report that cannot be downloaded does not leave the loading dialog over the screen. */
    @Test
    fun aReportThatFailsToDownloadLeavesNoLoading() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GlucometerReportPdfAct::class.java)
            .putExtra("url", "http://127.0.0.1:1/report.pdf")
        Robolectric.buildActivity(GlucometerReportPdfAct::class.java, intent).setup()
        val loading = ShadowDialog.getLatestDialog()
        waitFor { !loading.isShowing }
        assertFalse(loading.isShowing)
    }

    /** A history report that cannot be downloaded closes its preview with a toast, without a crash or a loading dialog left. */
    @Test
    fun aHistoryReportThatFailsToDownloadClosesItsPreview() = previewCloses("http://127.0.0.1:1/report.pdf")

    private fun previewCloses(url: String) {
        val intent = Intent(RuntimeEnvironment.getApplication(), PdfPreviewAct::class.java)
            .putExtra("url", url)
        val act = Robolectric.buildActivity(PdfPreviewAct::class.java, intent).setup().get()
        val loading = ShadowDialog.getLatestDialog()
        waitFor { act.isFinishing }
        assertTrue(act.isFinishing)
        assertFalse(loading.isShowing)
    }

    /** A history report whose file is no PDF (the server answers a page of text) closes its preview, without a loading dialog left. */
    @Test
    fun aHistoryReportThatIsNoPdfClosesItsPreview() = previewCloses(System.getProperty("weltero.baseUrl") + "report.pdf")

    /** A web page's file input whose permission notice is cancelled is answered with no file, so the page can ask again. */
    @Test
    fun aWebPagesFileChoiceCancelledAtThePermissionNoticeIsAnswered() {
        val act = Robolectric.buildActivity(BaseTenCentWebViewActivity::class.java).setup().get()
        val webView = act.findViewById<com.tencent.smtt.sdk.WebView>(com.weltero.base.R.id.webView)
        var answered = false
        webView.webChromeClient.onShowFileChooser(webView, com.tencent.smtt.sdk.ValueCallback<Array<android.net.Uri>> { answered = true }, null)
        ShadowDialog.getLatestDialog().findViewById<View>(com.weltero.base.R.id.mTvCancel).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(answered)
    }

    /** The reading a bound blood-pressure meter uploaded shows as the newest value on its record screen. */
    @Test
    fun uploadedMeterReadingShows() {
        val store = MMKV.mmkvWithID("JyMed")
        val conn = URL(System.getProperty("weltero.baseUrl") + "customer/device/addRecord").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("auth-token", store.decodeString(Const.Auth_Token))
        conn.setRequestProperty("auth-id", store.decodeString(Const.Auth_Id))
        conn.outputStream.use {
            it.write("""{"sn":"BP-0002","deviceType":1,"info":"{\"highDbp\":128,\"lowDbp\":82}","time":"2026-01-02 08:30:00"}""".toByteArray())
        }
        assertEquals(200, conn.responseCode)
        val intent = Intent(RuntimeEnvironment.getApplication(), BloodMeasureAct::class.java)
            .putExtra("userId", store.decodeString(Const.Auth_Id)).putExtra(DataManageTypeAct.dataType, "1")
            .putExtra(DataManageTypeAct.exceptionKey, "血压历史记录")
        val act = Robolectric.buildActivity(BloodMeasureAct::class.java, intent).setup().get()
        val value = act.findViewById<TextView>(R.id.tvXueYaDeviceValue)
        waitFor { value.text.toString() == "128/82" }
        assertEquals("128/82", value.text.toString())
        assertEquals("2026-01-02\n08:30", act.findViewById<TextView>(R.id.tvXueYaDeviceTime).text.toString())
    }

    /** An elderly-care device's week sleep report shows the week the backend keeps for that device, none before it does. */
    @Test
    @Config(application = MyApp::class)
    fun sleepReportShowsTheDevicesWeek() {
        val app = RuntimeEnvironment.getApplication()
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        val deviceId = backOffice("customer/elderlyDevice/addDevice", """{"deviceName":"睡眠监测带","type":1}""")
        val device = Gson().fromJson("""{"id":"$deviceId","type":1,"deviceName":"睡眠监测带"}""", YangLaoDeviceListBean::class.java)
        val details = Robolectric.buildActivity(YangLaoDeviceDetailsAct::class.java, Intent(app, YangLaoDeviceDetailsAct::class.java)
            .putExtra("dataDetails", device).putExtra("userId", MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id))).setup().get()
        val week = {
            details.findViewById<View>(R.id.tvLifeMonitorSleepReport).performClick()
            val tabs = Robolectric.buildActivity(YangLaoSleepReportTabAct::class.java, shadowOf(app).nextStartedActivity).setup().get()
            tabs.supportFragmentManager.fragments.filterIsInstance<YangLaoSleepReportWeekFrag>().single()
                .also { frag -> waitFor { frag.mViewModel.getSleepReportLive.value != null } }.requireView()
        }
        assertEquals("0.0h", week().findViewById<TextView>(R.id.tvHour).text.toString())
        // The week's report is worked out by the backend from the device's nights: the back office keeps it for the device.
        val (monday, sunday) = week().findViewById<TextView>(R.id.tv_week_rank).text.split("至")
        backOffice("customer/elderlyDevice/saveSleepReport", """{"deviceId":"$deviceId","type":2,"date":"$monday","endDate":"$sunday",
            "totalSleepTime":50400,"deepTime":14400,"lightTime":32400,"sleepRespList":[{"date":"$monday","deep":7200,"light":16200,"sober":1800},
            {"date":"$sunday","deep":7200,"light":16200,"sober":1800}]}""")
        val stored = week()
        assertEquals("14.0h", stored.findViewById<TextView>(R.id.tvHour).text.toString())
        assertEquals(View.VISIBLE, stored.findViewById<View>(R.id.mBarChart).visibility)
    }

    /** Recharging the health-rights balance goes to the payment service, which stays unpaid. */
    @Test
    fun rechargeStaysUnpaid() {
        val act = Robolectric.buildActivity(RechargeAct::class.java).setup().get()
        act.findViewById<EditText>(R.id.etInputMoney).setText("100")
        act.findViewById<TextView>(R.id.tvRecharge).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvZhifu).performClick()
        waitFor { toast() != null }
        assertEquals("支付未完成：订单未支付", toast())
    }

    /** An amount that is a lone decimal point is refused like an empty one. */
    @Test
    fun rechargeOfALoneDecimalPointIsRefused() {
        val act = Robolectric.buildActivity(RechargeAct::class.java).setup().get()
        act.findViewById<EditText>(R.id.etInputMoney).setText(".")
        act.findViewById<TextView>(R.id.tvRecharge).performClick()
        assertEquals("请输入续费金额", toast())
    }

    /** The bank account saved in 账户设置 with the code sent to its phone fills the form when the screen is opened again; a mistyped code is refused and the code sent still saves; a card changed and saved again is the one it shows next. */
    @Test
    fun savedBankAccountFillsTheReopenedForm() {
        val act = Robolectric.buildActivity(AccountSetAct::class.java).setup().get()
        act.binding.etName.setText("张三")
        act.binding.etIdCard.setText("110101199001011234")
        act.binding.etBankCardNo.setText("6225000011112222")
        act.binding.etBankName.setText("招商银行")
        act.binding.etPhone.setText("13800000009")
        act.binding.tvGetCode.performClick()
        waitFor { !act.binding.tvGetCode.isEnabled }
        val log = File(System.getProperty("basedir") ?: System.getProperty("user.dir"), "target/backend-stub-mime.log")
        val sent = Regex("SMS code for 13800000009: (\\d+)").findAll(log.readText()).last().groupValues[1]
        act.binding.etCode.setText("%06d".format((sent.toInt() + 1) % 1_000_000))
        act.binding.tvCommit.performClick()
        waitFor { toast() == "验证码错误" }
        assertEquals("验证码错误", toast())
        act.binding.etCode.setText(sent)
        act.binding.tvCommit.performClick()
        waitFor { act.isFinishing }
        val again = Robolectric.buildActivity(AccountSetAct::class.java).setup().get()
        waitFor { again.binding.etBankCardNo.text.isNotEmpty() }
        assertEquals("张三" to "6225000011112222", again.binding.etName.text.toString() to again.binding.etBankCardNo.text.toString())
        again.binding.etBankCardNo.setText("6225000033334444")
        again.binding.tvGetCode.performClick()
        waitFor { !again.binding.tvGetCode.isEnabled }
        again.binding.etCode.setText(Regex("SMS code for 13800000009: (\\d+)").findAll(log.readText()).last().groupValues[1])
        again.binding.tvCommit.performClick()
        waitFor { again.isFinishing }
        val third = Robolectric.buildActivity(AccountSetAct::class.java).setup().get()
        waitFor { third.binding.etBankCardNo.text.isNotEmpty() }
        assertEquals("6225000033334444", third.binding.etBankCardNo.text.toString())
    }

    /** A relative's entry edited and saved without picking the area again keeps its area. */
    @Test
    fun editedKinshipKeepsItsArea() {
        backOffice("customer/equity/affection/addAffection", """{"realName":"李四","phone":"13800000061","idCard":"110101196001011234","relation":"父母","province":"辽宁省","city":"沈阳市","district":"和平区","area":"南京街1号"}""")
        val list = { Gson().fromJson(backOffice("customer/equity/affection/affectionList", "{}"), Array<KinshipRegListBean>::class.java).single { it.realName == "李四" } }
        val intent = Intent(RuntimeEnvironment.getApplication(), AddKinshipRegAct::class.java).putExtra("isUpdate", true).putExtra("kinshipBean", list())
        val act = Robolectric.buildActivity(AddKinshipRegAct::class.java, intent).setup().get()
        act.binding.etPhone.setText("13800000062")
        act.binding.tvSave.performClick()
        waitFor { act.isFinishing }
        assertEquals(listOf("13800000062", "辽宁省", "沈阳市", "和平区"), list().let { listOf(it.phone, it.province, it.city, it.district) })
    }

    /** The tongue diagnosis asks for the user's data first; an age over 120 is refused. */
    @Test
    fun tongueDiagnosisRefusesAnAgeOver120() {
        val act = Robolectric.buildActivity(EditTongueBaseInfoAct::class.java).setup().get()
        act.findViewById<EditText>(R.id.etUsername).setText("张三")
        act.findViewById<EditText>(R.id.etAge).setText("121")
        act.findViewById<TextView>(R.id.tvSubmit).performClick()
        assertEquals("年龄不能超过120岁", toast())
    }

    /** The abnormal heart-rate readings handed to the exception screen are counted and listed. */
    @Test
    fun abnormalReadingsAreCountedAndListed() {
        val intent = Intent(RuntimeEnvironment.getApplication(), XinlvExceptionDataAct::class.java)
            .putExtra(BaseExceptionDataAct.exceptionKey, "心率异常数据")
            .putStringArrayListExtra(BaseExceptionDataAct.exceptionList, arrayListOf("128.6", "45"))
            .putStringArrayListExtra(BaseExceptionDataAct.exceptionListTime, arrayListOf("1700000000", "1700003600"))
        val act = Robolectric.buildActivity(XinlvExceptionDataAct::class.java, intent).setup().get()
        assertEquals("（共2次）", act.binding.tvListSize.text.toString())
        assertEquals(listOf("45", "128"), act.adapter.data.map { it.data })
    }

    /** The text of the last toast; the app's toasts carry their text in a styled view. */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
