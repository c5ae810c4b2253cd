package com.weltero.health.act

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import com.weltero.common.Const
import com.weltero.common.app.MyApp
import com.weltero.common.weight.GetPointDialog
import com.weltero.health.R
import com.weltero.health.act.datamanage.BabyFileDiagnoseRecordListAct
import com.weltero.health.act.datamanage.DataManageShowAdapter
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.act.datamanage.HealthDataManagementAct
import com.weltero.health.act.healthinterest.NewVolunteerApplyJoinAct
import com.weltero.health.act.datamanage.BabyFileFaceDiagnoseAct
import com.weltero.health.act.exception.AllExceptionDataActivity
import com.weltero.health.adapter.BabyFileDiagnoseRecordAdapter
import com.weltero.health.adapter.DayReportInfoAdapter
import com.weltero.health.adapter.HealthSignDataAdapter
import com.weltero.health.fragment.FragDayReport
import com.weltero.health.fragment.data_management.XYDataManageFrag
import com.weltero.healthuser.act.MainNewActivity
import com.weltero.healthuser.fragment.DynamicManagementNewFrag
import com.weltero.healthuser.fragment.HealthHomeFrag
import com.weltero.mime.backOffice
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.model.HealthDataBean
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class HealthServiceJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** ARouter is set up once per JVM and keeps the first test's Application: point it at this one. */
    @Before
    fun setUp() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        signIn()
    }

    /** The dashboard's 24-hour card opens the report of the user's readings, its weekly report card the backend's assessment. */
    @Test
    fun dashboardReportsShowTheUsersData() {
        val retrofit = MyRetrofit.get()
        val api = retrofit.create(ApiInterface::class.java)
        runBlocking {
            api.uploadRate(retrofit.getRequestBody("""{"hrData":72,"time":"${System.currentTimeMillis() / 1000}"}"""))
            api.uploadDbp(retrofit.getRequestBody("""{"highDbp":128,"lowDbp":82,"time":"${System.currentTimeMillis() / 1000}"}"""))
            api.uploadSo(retrofit.getRequestBody("""{"soData":97,"time":"${System.currentTimeMillis() / 1000}"}"""))
        }
        // The week's assessment is worked out by the backend: the back office keeps it for the user.
        val count = """{"count":2,"validCount":2,"min":60,"max":80}"""
        backOffice("customer/report/saveInfo", """{"type":2,"star":"4","analyse":{"status":"1","dbp":"128/82"},"statistical":[$count,$count,$count]}""")
        val main = Robolectric.buildActivity(MainNewActivity::class.java).setup()
        val bottom = main.get().findViewById<BottomNavigationView>(com.weltero.healthuser.R.id.mBottom)
        bottom.selectedItemId = bottom.menu.getItem(2).itemId
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val dashboard = main.get().supportFragmentManager.fragments.filterIsInstance<DynamicManagementNewFrag>().first().binding.mHealthReport

        dashboard.llSkyHourReport.performClick()
        // With sleep among the watch's functions and no sleep stored, the report's statistics read 平均睡眠时间 --.
        val dayIntent = shadowOf(app).nextStartedActivity.putParcelableArrayListExtra("functionList", arrayListOf(DeviceFuncListBean("睡眠", "sleep", 1)))
        val day = Robolectric.buildActivity(HealthSkyHourReportAct::class.java, dayIntent).setup()
        val rows = { (day.get().findViewById<RecyclerView>(R.id.mRecycleInfo).adapter as DayReportInfoAdapter).data.associate { it.name to it.avg } }
        waitFor { rows().isNotEmpty() }
        assertEquals(listOf("72", "97", "128/82"), listOf(rows()["心率"], rows()["血氧"], rows()["血压"]))
        val sleep = (day.get().binding.recyclerViewGridding.adapter as HealthSignDataAdapter).data
        assertEquals("--", sleep.single { it.signName == "平均睡眠时间：" }.signData)

        dashboard.mWeeklyReports.performClick()
        // A bound watch lists its functions; with blood pressure among them the report shows the week's average.
        val weekIntent = shadowOf(app).nextStartedActivity.putParcelableArrayListExtra("functionList", arrayListOf(DeviceFuncListBean("血压", "dbp", 1)))
        val week = Robolectric.buildActivity(HealthWeekMonthHourReportAct::class.java, weekIntent).setup()
        val status = week.get().binding.mTvcValue
        waitFor { status.text.isNotEmpty() }
        assertTrue(status.text.startsWith(app.resources.getStringArray(R.array.status_array)[2]))
        val grid = week.get().binding.recyclerViewGridding.adapter as HealthSignDataAdapter
        assertEquals("128/82", grid.data.single { it.signName == "平均血压：" }.signData)

        // Sharing the week's report earns, on return, the points of the back office's rule for the share type the dashboard gave.
        backOffice("customer/integral/saveUserIntegralTask", """{"list":[{"type":${weekIntent.getIntExtra("shareType", 0)},"num":3}]}""")
        week.get().binding.title.mIvReight.performClick()
        waitFor { Const.isHavePoint }
        week.pause().resume()
        val points = { ShadowDialog.getShownDialogs().filterIsInstance<GetPointDialog>().map { it.binding.tvPoint.text.toString() } }
        waitFor { points().isNotEmpty() }
        assertEquals(listOf("+3积分"), points())
        listOf(week, day, main).forEach { it.destroy() }
    }

    /** A day picked on the daily report's time label still opens the anomaly screen, for the window ending that day. */
    @Test
    fun dailyReportsPickedDayOpensItsAnomalies() {
        val report = Robolectric.buildActivity(HealthReportAct::class.java).setup()
        val day = { report.get().supportFragmentManager.fragments.filterIsInstance<FragDayReport>().firstOrNull() }
        waitFor { day()?.mAdapterCount?.data?.any { it.title == "心率" } == true }
        val frag = day()!!
        frag.binding.mTvTime.performClick()
        (ShadowDialog.getLatestDialog().window!!.decorView.touchables.single { (it as? TextView)?.text == "确定" }).performClick()
        val picked = frag.binding.mTvTime.text.toString()
        val heart = frag.mAdapterCount.data.indexOfFirst { it.title == "心率" }
        layOut(frag.binding.mRecycleCount).findViewHolderForAdapterPosition(heart)!!.itemView.findViewById<View>(R.id.tvInto).performClick()
        val anomalies = shadowOf(app).nextStartedActivity
        assertEquals(AllExceptionDataActivity::class.java.name, anomalies.component?.className)
        assertTrue(anomalies.getStringExtra("time")!!.endsWith("至$picked 11:00"))
        report.destroy()
    }

    /**
     * A second row is added through 添加一组数据, both rows are filled and sent by touch on the 320x470 dp window, and the records
     * screen lists both; a row shows the last record stored for its time, none before one is.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes, as the user's window lays the rows out
    fun uricAcidCalibrationsShowInTheRecords() {
        // Both forms' rows take the picker's time, now to the minute: start early in a minute so that they take the same one.
        while (java.util.Calendar.getInstance()[java.util.Calendar.SECOND] > 40) Thread.sleep(500)
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)
        val form = { Robolectric.buildActivity(UricCalibrationSubmitAct::class.java,
            Intent(app, UricCalibrationSubmitAct::class.java).putExtra("userId", userId)).setup().get() }
        val pickTime = { act: UricCalibrationSubmitAct, i: Int ->
            val answered = act.mViewModel.getUricAcidMeasurementRecordLive.value
            tap(act.getChildView(i, R.id.mVTimeView))
            val picker = ShadowDialog.getLatestDialog().also { assertTrue("row ${i + 1}'s time picker opens", it.isShowing) }
            val bar = (picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
            tap(bar.getChildAt(2)) // 确定
            waitFor { act.mViewModel.getUricAcidMeasurementRecordLive.value !== answered } // the last record for the time picked
        }
        val act = form()
        tap(act.findViewById(R.id.mAdd))
        listOf("420", "380").forEachIndexed { i, value ->
            pickTime(act, i)
            assertEquals("no last record shows before one is stored", View.GONE, act.getChildView(i, R.id.llUricAcidLyout).visibility)
            tap(act.getChildView(i, R.id.edUricValue))
            (act.window.decorView.findFocus() as EditText).setText(value) // typed into the field the tap focused
        }
        tap(act.findViewById(R.id.mSubmit))
        waitFor { act.isFinishing }
        assertTrue("提交 sends the form", act.isFinishing)
        val history = Robolectric.buildActivity(UricCalibrationHistoryAct::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val title = history.findViewById<TextView>(R.id.mTvTitle)
        waitFor { title.text.startsWith("校准记录(") }
        assertEquals("校准记录(2)", title.text.toString())
        assertEquals(listOf("420", "380"), history.adapter.data.map { it.uaValue })
        val again = form()
        pickTime(again, 0)
        assertEquals(View.VISIBLE, again.getChildView(0, R.id.llUricAcidLyout).visibility)
        assertEquals("380", (again.getChildView(0, R.id.tvUricAcidLastValue) as TextView).text.toString())
        val picked = (again.getChildView(0, R.id.mVTimeView) as TextView).text.toString()
        assertEquals("上次记录 reads the record's time", "$picked:00", (again.getChildView(0, R.id.tvUricAcidLastTime) as TextView).text.toString())
    }

    /** Two blood-pressure calibrations sent in one form are confirmed; the wait notice leads to the records, which list both, as the user's own. */
    @Test
    fun bloodPressureCalibrationsShowInTheRecords() {
        // the main screen holds the signed-in user's settings, whose id the records are read for
        Const.mainLiveData.value = runBlocking { MyRetrofit.get().create(ApiInterface::class.java).getMySetting() }.data
        val act = Robolectric.buildActivity(BloodCalibrationAct::class.java).setup().get()
        fillTwoRows(act, R.id.mVTimeView, "08:30", mapOf(R.id.mEditGdbp to listOf("120", "130"), R.id.mEditDdbp to listOf("80", "80")))
        act.findViewById<TextView>(R.id.mSubmit).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.mTvConfirm).performClick()
        waitFor { dialogText()?.startsWith("尊敬的用户您好") == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.mTvConfirm).performClick()
        val records = opened(BloodCalibrationHistoryAct::class.java)
        waitFor { records.mAdapter.data.isNotEmpty() }
        assertEquals(listOf("2026-01-01 08:30:00", "2026-01-02 08:30:00"), records.mAdapter.data.map { it.bpTime })
        assertEquals(listOf("120/80 1", "130/80 1"), records.mAdapter.data.map { "${it.highDbp}/${it.lowDbp} ${it.upType}" })
        // the records open out of manage mode: 管理 worded, the delete bar hidden
        assertEquals(listOf("管理" to View.VISIBLE, "删除" to View.GONE), listOf(R.id.mTvManage, R.id.mDelete).map { records.findViewById<TextView>(it).let { v -> v.text.toString() to v.visibility } })
    }

    /** Each blood-pressure study entry is confirmed with the backend's message, and the study records list both. */
    @Test
    fun bloodPressureStudyRecordsAreListed() {
        val act = Robolectric.buildActivity(BloodStudyAct::class.java).setup().get()
        listOf("120" to "80", "130" to "85").forEach { (high, low) ->
            act.findViewById<EditText>(R.id.edHighXy).setText(high)
            act.findViewById<EditText>(R.id.edLowXy).setText(low)
            act.findViewById<TextView>(R.id.tvBindDeviceImdiatly).performClick()
            waitFor { act.findViewById<EditText>(R.id.edHighXy).text.isEmpty() }
            assertTrue(toast()!!.contains("成功"))
        }
        act.findViewById<TextView>(R.id.tvStudyRecord).performClick()
        val records = opened(BloodStudyRecordListAct::class.java)
        waitFor { records.mAdapter.data.isNotEmpty() }
        assertEquals(listOf(120, 130), records.mAdapter.data.map { it.gbp })
    }

    /** Two blood-sugar readings, each with the meal tag tapped, are uploaded; the backend's success message opens the calibration records, which list both, at their measured times, as the user's own; the form then shows the last record for a time. */
    @Test
    fun bloodSugarUploadsShowInTheRecords() {
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)
        val act = Robolectric.buildActivity(XTangUploadAct::class.java, Intent(app, XTangUploadAct::class.java).putExtra("id", userId)).setup().get()
        fillTwoRows(act, R.id.mTvTime, "08:00", mapOf(R.id.mTvNum to listOf("5.6", "7.1")))
        // each row's meal tag is tapped where it shows on the 320x470 dp window
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val rows = act.findViewById<android.view.ViewGroup>(R.id.childLayout)
        listOf(1, 6).forEachIndexed { row, position ->
            tap(rows.getChildAt(row).findViewById<RecyclerView>(R.id.mRecycle).findViewHolderForAdapterPosition(position)!!.itemView)
        }
        act.findViewById<TextView>(R.id.mConfirm).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.mTvConfirm).performClick()
        waitFor { act.isFinishing }
        val records = opened(XTangHistoryAct::class.java)
        waitFor { records.adapter.data.isNotEmpty() }
        assertEquals(listOf(5.6, 7.1), records.adapter.data.map { it.bloodsugar })
        assertEquals(listOf("2026-01-01 08:00:00 1 早餐后", "2026-01-02 08:00:00 1 睡前"), records.adapter.data.map { "${it.time} ${it.upType} ${it.tag}" })
        // a new form shows the last record stored for the time the picker hands it
        val again = Robolectric.buildActivity(XTangUploadAct::class.java, Intent(app, XTangUploadAct::class.java).putExtra("id", userId)).setup().get()
        val row = again.findViewById<ViewGroup>(R.id.childLayout).getChildAt(0)
        row.findViewById<TextView>(R.id.mTvTime).text = "2026-01-02 08:00"
        again.timSelect.select("2026-01-02 08:00")
        waitFor { row.findViewById<View>(R.id.llXueTangLyout).visibility == View.VISIBLE }
        assertEquals(listOf("2026-01-02 08:00:00", "7.1"), listOf(R.id.tvXueTangLastTime, R.id.tvXueTangLastValue).map { row.findViewById<TextView>(it).text.toString() })
    }

    /** From the health tab's 血压管理, the page's 添加 stores two readings through the add screen (the backend's message goes on to the success screen); its 更多 list and the success screen's 查看记录 list both. */
    @Test
    fun readingsAddedFromTheHealthTabAreListed() {
        // The health tab's management summary and the products recommended after a reading are the back office's.
        backOffice("customer/healthData/indexSave", """{"type":2,"name":"血压","value":"","time":0,"status":0}""")
        backOffice("customer/healthData/saveProductRec", """{"type":"1","msg":"血压正常","myIntegral":0,"product":{"prodName":"血压计","price":"199.00","oriPrice":"299.00"},"productJf":{"prodName":"体温计","price":"100","oriPrice":"20.00","integralPayType":1}}""")
        val main = Robolectric.buildActivity(MainNewActivity::class.java).setup().get()
        val items = main.supportFragmentManager.fragments.filterIsInstance<HealthHomeFrag>().first().binding.mChildHomeView.rvHealthManageList
        waitFor { (items.adapter?.itemCount ?: 0) > 0 }
        items.measure(0, 0); items.layout(0, 0, 1080, 1920)
        items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = { what: String -> assertNotNull("$what opens nothing", shadowOf(app).peekNextStartedActivity()); shadowOf(app).nextStartedActivity }
        val host = Robolectric.buildActivity(HealthDataManagementAct::class.java, opened("血压管理")).setup().get()
        waitFor { host.supportFragmentManager.fragments.any { it is XYDataManageFrag && it.view != null } }
        val page = host.supportFragmentManager.fragments.filterIsInstance<XYDataManageFrag>().single().requireView()
        val success = listOf("141" to "91", "132" to "85").map { (high, low) ->
            page.findViewById<View>(R.id.mAddData).performClick()
            val add = Robolectric.buildActivity(AddDataManagementAct::class.java, opened("添加")).setup().get()
            add.day = "2026-01-07 08:00" // what the time picker sets
            add.findViewById<EditText>(R.id.ethddp).setText(high)
            add.findViewById<EditText>(R.id.etLow).setText(low)
            add.findViewById<TextView>(R.id.mTvConfirm).performClick()
            waitFor { shadowOf(app).peekNextStartedActivity() != null }
            opened("确定")
        }.last()
        assertTrue(success.getStringExtra("describeStr")!!.contains("成功"))
        val listed = { intent: Intent ->
            assertEquals("2", intent.getStringExtra(DataManageTypeAct.dataType)) // the list's own name for the type it lists
            val list = Robolectric.buildActivity(DataManageTypeAct::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.mRecycle)
            val rows = { (list.adapter as DataManageShowAdapter).data.map { (it as HealthDataBean).dataValue } }
            waitFor { rows().containsAll(listOf("141,91", "132,85")) }
            assertTrue(rows().toString(), rows().containsAll(listOf("141,91", "132,85")))
        }
        page.findViewById<View>(R.id.tvXueYaDataManageMore).performClick()
        listed(opened("更多"))
        Robolectric.buildActivity(AddDataManageSucAct::class.java, success).setup().get().findViewById<View>(R.id.mTvSee).performClick()
        listed(opened("查看记录"))
    }

    /** A blood-lipid calibration is confirmed, the wait notice leads to the records, which show its values. */
    @Test
    fun bloodLipidCalibrationShowsInTheRecords() {
        // the main screen holds the signed-in user's settings, whose id the calibration is sent for
        Const.mainLiveData.value = runBlocking { MyRetrofit.get().create(ApiInterface::class.java).getMySetting() }.data
        val act = Robolectric.buildActivity(BloodLipidAdjustAct::class.java).setup().get()
        act.findViewById<TextView>(R.id.mVTimeView).text = "2026-01-01 08:00"
        mapOf(R.id.mEditCholesterol to "5.2", R.id.mEditTg to "1.7", R.id.mEditHDL to "1.1", R.id.mEditLDL to "3.4")
            .forEach { (id, v) -> act.findViewById<EditText>(id).setText(v) }
        act.findViewById<TextView>(R.id.mSubmit).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.mTvConfirm).performClick()
        waitFor { dialogText()?.startsWith("尊敬的用户您好") == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.mTvConfirm).performClick()
        assertTrue(act.isFinishing)
        val records = Robolectric.buildActivity(BloodLipidAdjustRecordsAct::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { records.adapter.data.isNotEmpty() }
        val row = records.adapter.data.single()
        assertEquals(listOf(5.2, 1.7, 1.1, 3.4), listOf(row.tc, row.tg, row.hdl, row.ldl))
        assertEquals("2026-01-01 08:00:00", row.bpTime)
        // the records open out of manage mode: 管理 worded, the delete bar hidden
        assertEquals(listOf("管理" to View.VISIBLE, "删除" to View.GONE), listOf(R.id.mTvManage, R.id.mDelete).map { records.findViewById<TextView>(it).let { v -> v.text.toString() to v.visibility } })
    }

    /** A face photo of the chosen baby is uploaded and the diagnosis request shows in the face records. */
    @Test
    fun babyFacePhotoIsSubmittedForDiagnosis() {
        backOffice("customer/babyInfo/addBabyInfo", """{"name":"小宝","sex":"1","age":"3"}""")
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)
        val intent = Intent(app, BabyFileFaceDiagnoseAct::class.java).putExtra("userId", userId).putExtra("babyFileType", 1)
        val act = Robolectric.buildActivity(BabyFileFaceDiagnoseAct::class.java, intent).setup().get()
        val babies = act.findViewById<RecyclerView>(R.id.rvBabyLabelList)
        waitFor { (babies.adapter?.itemCount ?: 0) > 0 }
        layOut(babies).getChildAt(0).performClick()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // the picker ignores taps within 600 ms of the device's start
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        layOut(act.findViewById(R.id.rvBabyFilePicturelist)).getChildAt(0).findViewById<View>(R.id.ivImage).performClick()
        val photo = File(app.cacheDir, "face.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val picked = LocalMedia().apply { compressPath = photo.path; realPath = photo.path }
        shadowOf(act).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(picked)))
        act.findViewById<EditText>(R.id.etBabyRamark).setText("脸色发黄")
        act.findViewById<TextView>(R.id.tvBabySubmit).performClick()
        waitFor { act.isFinishing }
        val records = Robolectric.buildActivity(BabyFileDiagnoseRecordListAct::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.mRecycle)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val record = (list.adapter as BabyFileDiagnoseRecordAdapter).data.single()
        assertEquals("面诊记录", records.findViewById<TextView>(R.id.mTvTitle).text.toString())
        assertEquals("脸色发黄", record.remark)
        assertTrue(record.babyImages.contains("/files/"))
    }

    /** The three pages of the risk questionnaire are answered by touch on the 320x470 dp window and sent together; the report opens from its card. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes, as the user's window lays the rows out
    fun riskQuestionnaireIsAnsweredAndSent() {
        val answers = """[{\"value\":\"是\",\"label\":\"\"},{\"value\":\"否\",\"label\":\"\"}]"""
        fun question(id: Int, page: Int, type: Int) =
            """{"questionId":$id,"titleSort":$page,"typeId":$type,"title":"问题$id","descAnswer":"$answers"}"""
        backOffice("customer/question/add", """{"templateId":7,"questions":[${question(1, 1, 2)},${question(2, 2, 4)},${question(3, 3, 2)}]}""")
        val act = Robolectric.buildActivity(QuestListAct::class.java).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.mRecycle)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val row = { page: Int ->
            ShadowLooper.idleMainLooper()
            assertNotNull("page $page's question shows on the window", list.findViewHolderForAdapterPosition(0))
            list.findViewHolderForAdapterPosition(0)!!.itemView
        }
        tap(row(1).findViewById<RadioGroup>(R.id.mRadio).getChildAt(0))
        tap(act.findViewById(R.id.mNext))
        mapOf(R.id.mHeight to "170", R.id.mWeight to "65").forEach { (id, value) ->
            tap(row(2).findViewById(id))
            (act.window.decorView.findFocus() as EditText).setText(value) // typed into the field the tap focused
        }
        tap(act.findViewById(R.id.mNext))
        tap(row(3).findViewById<RadioGroup>(R.id.mRadio).getChildAt(1))
        assertEquals(app.getString(R.string.submit), act.findViewById<TextView>(R.id.mNext).text.toString())
        tap(act.findViewById(R.id.mNext))
        waitFor { act.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        assertEquals(app.getString(R.string.quest_submit_success), toast())
        val sent = act.jsonArray
        assertEquals(3, sent.length())
        assertEquals(listOf("是", "170,65", "否"), (0 until 3).map { sent.getJSONObject(it).getString("optiont") })

        // The backend's report of the answers, the later of two: its card on 健康风险评估 opens 评估报告, title bar on top, the level as the card reads it.
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)
        backOffice("customer/question/addReport", """{"hrisk":"低","hscore":20,"drisk":"低","crisk":"低","arisk":"低","createTime":"2025-12-01 10:00:00","userId":$userId}""")
        backOffice("customer/question/addReport", """{"hrisk":"高","hscore":68,"drisk":"低","crisk":"中","arisk":"极高","createTime":"2026-01-01 10:00:00","userId":$userId}""")
        val main = Robolectric.buildActivity(SubmitReportMainAct::class.java, Intent().putExtra("id", userId)).setup().get()
        waitFor { main.binding.topll.visibility == View.VISIBLE }
        tap(main.binding.ll1)
        val report = opened(QuestDetailAct::class.java)
        waitFor { report.mAdapter.headerLayoutCount > 0 }
        val header = report.mAdapter.headerLayout!!
        assertEquals(listOf("高血压风险评估报告", "【高】", "68"), listOf(R.id.tvTypeTitle, R.id.mTvStatus, R.id.tvScore).map { header.findViewById<TextView>(it).text.toString() })
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue("the title bar sits above the report", top(report.binding.title.root) + report.binding.title.root.height <= top(report.binding.mRecycle))
    }

    /** Buying the cancer screening by WeChat Pay is refused by the backend; nothing is paid and no success page opens. */
    @Test
    fun cancerScreeningPurchaseStaysUnpaid() {
        backOffice("customer/tumor/order/addTumorGoods", """{"name":"AI防癌筛查","price":99.0,"status":1}""")
        backOffice("pay/addServiceGoodsPayWay", """{"type":"15","payName":"微信支付","payType":"WEIXIN_APP","icon":""}""")
        val act = Robolectric.buildActivity(PreventCancertAct::class.java).setup().get()
        waitFor { act.bottomSheetDialog != null && act.price.isNotEmpty() }
        act.findViewById<TextView>(R.id.tv_purchase).performClick()
        paymentOnTheSheetIsRefused("￥99.0")
    }

    /** With pay ways and one-card codes in stock, 购买 opens the pay sheet for a user holding no code, and payment is refused; a user holding an unused code may not buy again. */
    @Test
    fun oneCardPurchaseStaysUnpaidAndAnUnusedCodeBlocksIt() {
        backOffice("customer/tumor/order/addOneCardSolutionGoods", """{"name":"三甲一卡通","price":199.0,"status":1}""")
        backOffice("pay/addServiceGoodsPayWay", """{"type":"14","payName":"微信支付","payType":"WEIXIN_APP","icon":""}""")
        backOffice("dhh/saveOneCardSolutionCode", """{"oneCardSolutionCode":"YKT0001","state":0}""")
        val act = Robolectric.buildActivity(ThirdClassOneCardPayAct::class.java).setup().get()
        waitFor { act.bottomSheetDialog != null }
        act.binding.tvNoCardBuy.performClick()
        waitFor { act.bottomSheetDialog!!.isShowing }
        paymentOnTheSheetIsRefused("￥199.0")
        // The back office keeps the code the user bought and has not used yet.
        backOffice("dhh/saveNotUseCode", """{"oneCardSolutionCode":"YKT0002","state":0}""")
        act.binding.tvNoCardBuy.performClick()
        waitFor { dialogText() != null && ShadowDialog.getLatestDialog().isShowing }
        assertEquals("您当前订单中有未兑换的三甲一卡通订单，不能再次购买", dialogText())
    }

    /** A page sent back for a missing answer sends each of its answers once when completed. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCompletedPageSendsEachAnswerOnce() {
        val answers = """[{\"value\":\"是\",\"label\":\"\"},{\"value\":\"否\",\"label\":\"\"}]"""
        fun question(id: Int) = """{"questionId":$id,"titleSort":1,"typeId":2,"title":"问题$id","descAnswer":"$answers"}"""
        backOffice("customer/question/add", """{"templateId":8,"questions":[${question(1)},${question(2)}]}""")
        val act = Robolectric.buildActivity(QuestListAct::class.java).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.mRecycle)
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        val yes = { row: Int -> list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<RadioGroup>(R.id.mRadio).getChildAt(0) }
        tap(yes(0))
        tap(act.findViewById(R.id.mNext))
        assertEquals("请完成所有调查选项", toast())
        tap(yes(1))
        tap(act.findViewById(R.id.mNext))
        assertEquals(listOf(1, 2), (0 until act.jsonArray.length()).map { act.jsonArray.getJSONObject(it).getInt("questionId") })
    }

    /** A user who never applied finds the volunteer form open, not an application under review; 拍照 hands the camera a file of the app's provider; once sent, the form reopens under review. */
    @Test
    fun volunteerFormOfANewUserIsNotUnderReview() {
        val intent = Intent(app, NewVolunteerApplyJoinAct::class.java).putExtra("idCard", "110101199001011234").putExtra("userName", "张三")
        val act = Robolectric.buildActivity(NewVolunteerApplyJoinAct::class.java, intent).setup().get()
        waitFor { act.mViewModel.findApplyInfoLiveData.value != null }
        assertNull(act.mViewModel.findApplyInfoLiveData.value!!.data)
        act.binding.llGuardianSign.performClick()
        assertEquals("com.weltero.mime.act.SignatureDialogAct", shadowOf(app).nextStartedActivity.component!!.className)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        act.binding.ivUserPhoto.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.weltero.base.R.id.tvSelectFile).performClick()
        val camera = shadowOf(app).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        assertEquals("com.weltero.healthuser.fileprovider", camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.authority)
        act.mViewModel.applyVolunteer(1, "110101199001011234", "张三", null, null, null, null, null, null, null, null, "合作方", null)
        waitFor { act.isFinishing }
        val hint = Robolectric.buildActivity(NewVolunteerApplyJoinAct::class.java, intent).setup().get().binding.tvApplyHint
        waitFor { hint.text.toString() == "审核中请耐心等待..." }
        assertEquals("审核中请耐心等待...", hint.text.toString())
    }

    /** An existing volunteer's form with name, ID, certificate number and own photo but no certificate photo is not ready to send. */
    @Test
    fun volunteerFormWithoutCertificatePhotoIsNotSent() {
        val intent = Intent(app, NewVolunteerApplyJoinAct::class.java).putExtra("idCard", "110101199001011234").putExtra("userName", "张三")
        val act = Robolectric.buildActivity(NewVolunteerApplyJoinAct::class.java, intent).setup().get()
        waitFor { act.mViewModel.findApplyInfoLiveData.value != null }
        act.binding.etIdCard.setText("110101199001011234")
        act.binding.rgYetHaveVolunteer.performClick()
        assertTrue(act.binding.etIdCard.isShown) // the ID number stays on the existing volunteer's form
        act.binding.etCenNo.setText("ZY-0001")
        act.binding.ivUserPhoto.tag = "https://example.com/photo.jpg" // what the photo picker and its upload set
        act.userPhoto = "https://example.com/photo.jpg"
        act.setCommitStatus()
        act.binding.tvCommit.performClick()
        assertEquals(false to null, act.binding.tvCommit.isSelected to toast())
    }

    /** A request sent from 添加家人 reads 已申请 in the sender's records and makes no member yet; the asked user's family page counts it; once they agree there, the sender lists them as family, opens their watch page and renames their relation there. */
    @Test
    fun agreedFamilyRequestIsAMember() {
        signIn("13800000532")
        signIn("13800000531")
        val add = Robolectric.buildActivity(AddFamilyAct::class.java).setup().get()
        add.binding.mNickName.setText("爸爸")
        add.binding.mRelation.text = "父亲" // what the relation picker sets
        add.binding.mPhone.setText("13800000532")
        add.binding.tvSave.performClick()
        waitFor { add.isFinishing }
        val family = { Robolectric.buildActivity(FamilyAct::class.java).setup().get().apply { waitFor { mViewModel.familyLive.value != null } }.adapter.data.map { it.fCall } }
        assertEquals(listOf<String>(), family())
        val records = { Robolectric.buildActivity(FamilyApplyRecordAct::class.java).setup().get().apply { waitFor { adapter.data.isNotEmpty() } } }
        val status = { act: FamilyApplyRecordAct -> layOut(act.binding.mRecycle).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvApplyStatus).text.toString() }
        assertEquals("已申请", status(records()))
        signIn("13800000532")
        val badge = Robolectric.buildActivity(FamilyAct::class.java).setup().get().binding.title.msgTip
        waitFor { badge.visibility == View.VISIBLE }
        assertEquals("1", badge.text.toString())
        backOffice("customer/user/edit", """{"name":"王建国","speriodic":"2099-12-31 00:00:00"}""")
        val asked = records()
        layOut(asked.binding.mRecycle).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mAgree).performClick()
        waitFor { asked.adapter.data.single().status == 1 }
        assertEquals("已同意", status(asked))
        signIn("13800000531")
        val members = Robolectric.buildActivity(FamilyAct::class.java).setup().get().apply { waitFor { adapter.data.isNotEmpty() } }
        assertEquals(listOf("爸爸"), members.adapter.data.map { it.fCall })
        // The member's row opens their watch page: their own name and service period, the relation the user gave them.
        layOut(members.binding.mRecycle).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val watch = opened(FriendWatchAct::class.java)
        waitFor { watch.friedInfo != null }
        assertEquals(listOf("王建国", "服务时间: 2099-12-31 00:00:00", "父亲"),
            listOf(watch.binding.tvName.text.toString(), watch.binding.mTime.text.toString(), watch.binding.etBelong.text.toString()))
        // A relation saved there is what the user's family list reads next.
        watch.binding.etBelong.setText("岳父")
        watch.binding.etBelong.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor { watch.mViewModel.changeOk.value != null }
        assertEquals(listOf("爸爸" to "岳父"), Robolectric.buildActivity(FamilyAct::class.java).setup().get()
            .apply { waitFor { adapter.data.isNotEmpty() } }.adapter.data.map { it.fCall to it.type })
    }

    /** The screen the last one started. */
    private fun <T : Activity> opened(type: Class<T>): T = Robolectric.buildActivity(type, shadowOf(app).nextStartedActivity).setup().get()

    /** Adds a second row to a calibration form and fills both with a day's time and their values. */
    private fun fillTwoRows(act: Activity, time: Int, clock: String, values: Map<Int, List<String>>) {
        act.findViewById<View>(R.id.mAdd).performClick()
        val rows = act.findViewById<android.view.ViewGroup>(R.id.childLayout)
        for (i in 0..1) {
            rows.getChildAt(i).findViewById<TextView>(time).text = "2026-01-0${i + 1} $clock"
            values.forEach { (id, v) -> rows.getChildAt(i).findViewById<EditText>(id).setText(v[i]) }
        }
    }

    /** Taps a view at its centre on its window, scrolling it into view first as a user would. */
    private fun tap(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        ShadowLooper.idleMainLooper()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        ShadowLooper.idleMainLooper()
    }

    private fun layOut(list: RecyclerView): RecyclerView {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list
    }

    /** Pays on the pay sheet shown, priced [price]: the backend refuses, so nothing is paid and no success page opens. */
    private fun paymentOnTheSheetIsRefused(price: String) {
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals(price, sheet.findViewById<TextView>(R.id.tvPrice)!!.text.toString())
        sheet.findViewById<TextView>(R.id.tvZhifu)!!.performClick()
        waitFor { toast() != null }
        assertEquals("支付未完成：订单未支付", toast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    private fun dialogText() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.mTitle)?.text?.toString()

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
