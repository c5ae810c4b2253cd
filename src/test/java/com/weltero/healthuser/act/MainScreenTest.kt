package com.weltero.healthuser.act

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weltero.base.dialog.DialogTip
import com.weltero.base.vp2.VpAdapter
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.health.vm.XdVm
import com.weltero.health.vm.XlVm
import com.weltero.healthuser.R
import com.weltero.healthuser.fragment.DynamicManagementNewFrag
import com.weltero.healthuser.fragment.HealthHomeFrag
import com.weltero.healthuser.fragment.SleepUploader
import com.weltero.healthuser.fragment.uploadStepInfo
import com.weltero.healthuser.vm.HealthVm
import com.weltero.mime.backOffice
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** ARouter is set up once per JVM and keeps the first test's Application: point it at this one. */
    @Before
    fun routeFromThisApplication() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    /** The main screens a test builds, destroyed after it, so an answer arriving late finds none of their observers in the next test's set-up. */
    private val screens = mutableListOf<ActivityController<MainNewActivity>>()

    private fun mainScreen() = Robolectric.buildActivity(MainNewActivity::class.java).also { screens += it }

    @After
    fun destroyScreens() = screens.forEach { it.pause().stop().destroy() }

    private fun loopUntil(seconds: Int, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    private fun nextStarted(from: Activity, seconds: Int = 15): String? {
        var next: android.content.Intent? = null
        loopUntil(seconds) {
            next = shadowOf(app).nextStartedActivity ?: shadowOf(from).nextStartedActivity
            next != null
        }
        return next?.component?.className
    }

    private fun smsCode(phone: String): String {
        val log = File(System.getProperty("basedir") ?: System.getProperty("user.dir"), "target/backend-stub-mime.log")
        return Regex("SMS code for $phone: (\\d+)").findAll(log.readText()).last().groupValues[1]
    }

    @Test
    fun accountRegisteredInTheAppLogsInToTheMainScreenWithItsFiveTabs() {
        val register = Robolectric.buildActivity(RegisterAct::class.java).setup().get()
        register.binding.mAccount.setText("13800000012")
        register.binding.mTvCode.performClick()
        loopUntil(10) { !register.binding.mTvCode.isEnabled }
        val code = smsCode("13800000012")
        register.binding.mCode.setText(code)
        register.binding.mPsw.setText("123456")
        register.binding.mPrivate.isSelected = true
        register.binding.mRegister.performClick()
        assertEquals(InfoSimpleAct::class.java.name, nextStarted(register))
        val info = Robolectric.buildActivity(InfoSimpleAct::class.java).setup().get()
        info.binding.mName.setText("李四")
        info.binding.llBirthday.performClick()
        val picker = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val years = (picker.getChildAt(1) as ViewGroup).getChildAt(0).apply { measure(0, 0) }
        // the picker opens on 1970 and shows five rows: drag fifteen rows up
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to years.measuredHeight * 3f, MotionEvent.ACTION_MOVE to 0f, MotionEvent.ACTION_UP to 0f))
            years.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, y, 0))
        (picker.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        assertEquals("1985-01-01", info.binding.mBirthday.text.toString())
        info.binding.mSubmit.performClick()
        assertEquals(MainNewActivity::class.java.name, nextStarted(info))
        assertEquals("信息设置成功", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())

        val login = Robolectric.buildActivity(LoginAct::class.java).setup().get()
        login.binding.mAccount.setText("13800000012")
        login.binding.seleck.performClick()
        // the code that registered the account is used up: it signs nobody in
        login.binding.mTvCodeLogin.performClick()
        login.binding.mCode.setText(code)
        login.binding.mLogin.performClick()
        loopUntil(10) { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "验证码错误" }
        assertEquals("验证码错误", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())
        login.binding.mTvPswLogin.performClick()
        login.binding.mPsw.setText("123456")
        login.binding.mLogin.performClick()
        val main = nextStarted(login)
        assertEquals(MainNewActivity::class.java.name, main)
        assertTrue(login.isFinishing)

        val activity = mainScreen().setup().get()
        val bottom = activity.findViewById<BottomNavigationView>(R.id.mBottom)
        val pages = (activity.findViewById<ViewPager2>(R.id.mVp2).adapter as VpAdapter).list
        assertEquals(DynamicManagementNewFrag::class.java, pages[2].javaClass)
        for (tab in 0 until 5) {
            bottom.selectedItemId = bottom.menu.getItem(tab).itemId
            loopUntil(2) { false }
            assertTrue(pages[tab].javaClass.simpleName, pages[tab].isResumed && pages[tab].view!!.isShown)
        }
        // With the birthday saved, the health tab asks for nothing more
        bottom.selectedItemId = bottom.menu.getItem(2).itemId
        loopUntil(15) { (pages[2] as DynamicManagementNewFrag).mViewModel.allData.value != null }
        loopUntil(2) { false }
        assertFalse(ShadowDialog.getShownDialogs().any { it is DialogTip && it.isShowing && it.title == "请完善基本信息" })
    }

    /**
     * A watch user with a function list and no readings yet sees the 动态管理 tab's metric grid, three tiles a row, each whole,
     * with -- (blood sugar not opened yet); after the watch uploads two heart rates and two blood pressures, their tiles show the
     * later reading and its time, the others stay as they were; the day's steps, a night's sleep and an ECG then show on theirs;
     * of two moments the watch hands the home tab, the newer's readings show with their marks; an earlier night sent after the
     * later one and an empty step batch leave the 睡眠 and 步数 tiles as they were.
     */
    @Test
    fun dashboardGridShowsTheFunctionsThenTheNewestUploadedReadings() {
        signIn("13800000058")
        backOffice("customer/user/saveDeviceFuncListV3", """{"list":[{"name":"心率","type":"hr","status":1},{"name":"血压","type":"dbp","status":1},
            {"name":"血氧","type":"so","status":1},{"name":"体温","type":"temp","status":1},{"name":"呼吸率","type":"resp","status":1},
            {"name":"步数","type":"step","status":1},{"name":"睡眠","type":"sleep","status":1},{"name":"心电","type":"ecg","status":1},{"name":"血糖","type":"sugar","status":1}]}""")
        val grid = {
            val activity = mainScreen().setup().visible().get()
            val bottom = activity.findViewById<BottomNavigationView>(R.id.mBottom)
            bottom.selectedItemId = bottom.menu.getItem(2).itemId
            activity.supportFragmentManager.fragments.filterIsInstance<DynamicManagementNewFrag>().first().binding.mGriddingList.mGridView
                .also { grid -> loopUntil(15) { grid.childCount > 0 } }
        }
        val tiles = { grid: GridView ->
            (0 until grid.childCount).map { grid.getChildAt(it) }.map {
                Triple(it.findViewById<TextView>(R.id.mHealthName).text.toString(), it.findViewById<TextView>(R.id.mHealthInfo).text.toString(),
                    it.findViewById<TextView>(R.id.mHealthTime).text.toString())
            }
        }
        val first = grid()
        val before = tiles(first)
        assertEquals(listOf("心率", "血压", "血氧", "体温", "呼吸率", "步数", "睡眠", "心电", "血糖"), before.map { it.first })
        assertTrue(before.toString(), before.dropLast(1).all { it.second.startsWith("--") && it.second.length > 2 }) // -- and the tile's unit
        assertEquals("未开通", before.last().second)
        // three tiles a row, and every tile whole: CustomGridView gives each row the first tile's height
        assertEquals(listOf(0, 0, 0), (0..2).map { first.getChildAt(it).top })
        assertTrue((0 until first.childCount).all { first.getChildAt(it).bottom <= first.height })

        val earlier = System.currentTimeMillis() / 1000 - 7200
        val later = earlier + 3600
        // HealthVm's uploads, as uploadAllInfo makes them with a watch's readings: heart rates 72 then 80, blood pressures 120/80 then 130/85.
        val codes = runBlocking {
            listOf(HealthVm().uploadRate(JSONArray("""[{"hrData":72,"time":$earlier}]""")),
                HealthVm().uploadDbp(JSONArray("""[{"highDbp":120,"lowDbp":80,"time":$earlier}]""")),
                HealthVm().uploadRate(JSONArray("""[{"hrData":80,"time":$later}]""")),
                HealthVm().uploadDbp(JSONArray("""[{"highDbp":130,"lowDbp":85,"time":$later}]""")))
        }
        assertEquals(listOf(0, 0, 0, 0), codes)
        val after = tiles(grid())
        val shown = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(later * 1000))
        assertEquals(listOf("心率" to "80次/分", "血压" to "130/85mmHg"), after.take(2).map { it.first to it.second })
        assertEquals(listOf(shown, shown), after.take(2).map { it.third })
        assertEquals(before.drop(2).map { it.second }, after.drop(2).map { it.second })
        // A watch's backlog: 88, then 66 from three days before it, stays behind the newer reading; 150/95 is above the normal band.
        val newer = System.currentTimeMillis() / 1000 - 60
        runBlocking {
            HealthVm().uploadRate(JSONArray("""[{"hrData":88,"time":$newer}]"""))
            HealthVm().uploadRate(JSONArray("""[{"hrData":66,"time":${newer - 3 * 86400}}]"""))
            HealthVm().uploadDbp(JSONArray("""[{"highDbp":150,"lowDbp":95,"time":$newer}]"""))
        }
        val marked = grid()
        assertEquals("88次/分", tiles(marked)[0].second)
        assertEquals(listOf(R.mipmap.ic_health_normal, R.mipmap.ic_health_error),
            (0..1).map { shadowOf(marked.getChildAt(it).findViewById<ImageView>(R.id.mHealthStatus).drawable).createdFromResId })
        val last = XlVm().apply { getLastData(MMkvHelper.getLong("user_id").toString()) }.lastData // the HR tab's 最近一次心率
        loopUntil(15) { last.value != null }
        assertEquals(88f, last.value?.data?.hrData)

        // The day's steps in two pieces (GetStepUpload's rows), a night (SleepUploader's) and an ECG (XdFrag's): the day's total at its
        // last piece's end, the night's light + deep sleep at its end, the ECG's heart rate at its upload.
        val day = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val midnight = SimpleDateFormat("yyyy-MM-dd").run { parse(format(Date()))!!.time / 1000 }
        val vm = HealthVm()
        vm.uploadStep(JSONArray("""[{"startTime":${midnight + 60},"endTime":${midnight + 1800},"step":1200,"calories":40,"distance":800},
            {"startTime":${midnight + 1800},"endTime":${midnight + 3600},"step":3000,"calories":90,"distance":2000}]"""))
        vm.uploadSleep(JSONArray("""[{"userId":${MMkvHelper.getLong("user_id")},"lightSleepCount":3,"deepSleepCount":2,"hmWatchSleepData":[],
            "lightSleepTotal":300,"deepSleepTotal":150,"startTime":${midnight - 7200},"endTime":${midnight + 21600},"os":"android","original":"---"}]"""))
        val sent = day.format(Date())
        val ecg = XdVm().apply { uploadXdInfo(File.createTempFile("ecg", ".txt").apply { writeText("0,1") }.path, "窦性心律", "75", "0", "0") }
        loopUntil(15) { vm.uploadStep.value != null && vm.uploadSleep.value != null && ecg.uploadXd.value != null }
        val daily = tiles(grid()).subList(5, 8)
        assertEquals(listOf("步数" to "4200步", "睡眠" to "7小时30分", "心电" to "75次/分"), daily.map { it.first to it.second })
        assertEquals(listOf(day.format(Date((midnight + 3600) * 1000)), day.format(Date((midnight + 21600) * 1000))), daily.take(2).map { it.third })
        assertTrue(daily[2].third, daily[2].third in listOf(sent, day.format(Date())))

        // The watch's own upload: two moments as it hands them to HealthHomeFrag (allDataInfo; times in ms), the newer first; the
        // tiles read the newer's heart rate, blood pressure, SpO2, temperature and breath with their marks, at its time.
        val home = mainScreen().setup().visible().get()
            .supportFragmentManager.fragments.filterIsInstance<HealthHomeFrag>().first()
        val moment = { at: Long, hr: Int, high: Int, low: Int, oo: Int, temp: Int, tenth: Int, breath: Int ->
            hashMapOf<String, Any>("heartValue" to hr, "SBPValue" to high, "DBPValue" to low, "OOValue" to oo, "tempIntValue" to temp,
                "tempFloatValue" to tenth, "respiratoryRateValue" to breath, "stepValue" to 0, "startTime" to at * 1000)
        }
        val watched = System.currentTimeMillis() / 1000 - 20
        home.mViewModel.allDataInfo.value = mapOf("code" to 0, "dataType" to 1289,
            "data" to arrayListOf<Any>(moment(watched, 105, 128, 82, 93, 36, 8, 18), moment(watched - 20, 76, 150, 95, 97, 38, 1, 26)))
        loopUntil(15) { home.mViewModel.uploadMultiple.value != null }
        val watch = grid()
        assertEquals(listOf("心率" to "105次/分", "血压" to "128/82mmHg", "血氧" to "93%", "体温" to "36.8℃", "呼吸率" to "18次/分"),
            tiles(watch).take(5).map { it.first to it.second })
        assertEquals(List(5) { day.format(Date(watched * 1000)) }, tiles(watch).take(5).map { it.third })
        val (normal, error) = R.mipmap.ic_health_normal to R.mipmap.ic_health_error
        assertEquals(listOf(error, normal, error, normal, normal),
            (0..4).map { shadowOf(watch.getChildAt(it).findViewById<ImageView>(R.id.mHealthStatus).drawable).createdFromResId })

        // The watch's backlog through the health home's own uploads: the night before sent after it, and a day with no piece yet ([]).
        loopUntil(15) { Const.mainLiveData.value != null }
        SleepUploader(arrayListOf(hashMapOf("startTime" to (midnight - 93600) * 1000, "endTime" to (midnight - 70800) * 1000, "lightSleepTotal" to 200,
            "deepSleepTotal" to 60, "deepSleepCount" to 1, "lightSleepCount" to 2, "sleepData" to arrayListOf<Any>())), home).run()
        home.uploadStepInfo(arrayListOf())
        loopUntil(15) { home.mViewModel.uploadSleep.value != null && home.mViewModel.uploadStep.value != null }
        assertEquals(listOf("4200步", "7小时30分"), tiles(grid()).subList(5, 7).map { it.second })
    }

    /** A 尿酸 tile not opened yet asks the backend about the uric acid service (funcType 2), not the blood sugar one, before its open page. */
    @Test
    fun unopenedUricAcidTileAsksAboutTheUricAcidService() {
        signIn("13800000059")
        backOffice("customer/user/saveDeviceFuncListV3", """{"list":[{"name":"尿酸","type":"uric","status":1}]}""")
        val activity = mainScreen().setup().visible().get()
        val bottom = activity.findViewById<BottomNavigationView>(R.id.mBottom)
        bottom.selectedItemId = bottom.menu.getItem(2).itemId
        val grid = activity.supportFragmentManager.fragments.filterIsInstance<DynamicManagementNewFrag>().first().binding.mGriddingList.mGridView
        loopUntil(15) { grid.childCount > 0 }
        assertEquals("未开通", grid.getChildAt(0).findViewById<TextView>(R.id.mHealthInfo).text.toString())
        val log = File(System.getProperty("basedir") ?: System.getProperty("user.dir"), "target/backend-stub-mime.log")
        val mark = log.readText().length
        val asked = { Regex("customer/getServicePeriod\\?\\S*").find(log.readText().substring(mark))?.value }
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        loopUntil(15) { asked() != null }
        assertTrue("${asked()}", asked()!!.contains("funcType=2"))
    }

    @Test
    fun savedLoginGoesFromWelcomeStraightToTheMainScreen() {
        signIn()
        MMkvHelper.put("private", true)
        MMkvHelper.put("user_id", 1L)
        val welcome = Robolectric.buildActivity(WelcomeAct::class.java).setup().get()
        assertEquals(MainNewActivity::class.java.name, nextStarted(welcome))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = startBackendStub()
    }
}
