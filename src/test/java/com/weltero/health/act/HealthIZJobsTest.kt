/*
 * Single-screen jobs are tested here: redeeming a code, the sugar tab of HealthMainAct in two
 * service states, the blood-sugar upload limit, ECG history after an upload, saving a measuring
 * plan, filling a week of heart-rate data and the step ranking. setUp signs in and initialises
 * ToastUtils before each test. Data is seeded through backOffice or a direct API call, views are
 * driven by id, and waitFor idles the looper until a toast, list data or a started activity
 * appears. intent() passes the signed-in user's id as both id and userId.
 */
package com.weltero.health.act

import android.app.Application
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.androidkun.xtablayout.XTabLayout
import com.hjq.toast.ToastUtils
import com.weltero.health.R
import com.weltero.common.MMkvHelper
import com.weltero.common.app.MyApp
import com.weltero.health.fragment.WholeStepRankFrag
import com.weltero.mime.backOffice
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.model.UserHealthDbpPlanBean
import com.weltero.network.model.XlBean
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthIZJobsTest {

    @Before
    fun setUp() {
        // Signing in first puts user_id into MMKV, which intent() and the step ranking test read.
        signIn()
        // toast() reads toasts shown through ToastUtils, so it is initialised with the application
        // before any screen is built.
        ToastUtils.init(RuntimeEnvironment.getApplication())
    }

    /** Redeeming a service code for the watch service goes to the backend, which leaves it unpaid. */
    @Test
    fun redeemingAWatchServiceCodeStaysUnpaid() {
        val act = Robolectric.buildActivity(WatchServerExchangeAct::class.java, intent(WatchServerExchangeAct::class.java)).setup().get()
        act.findViewById<EditText>(R.id.mTvActCode).setText("EX-0001")
        act.findViewById<TextView>(R.id.mPrivate).performClick()
        act.findViewById<TextView>(R.id.mConfirm).performClick()
        // If no toast appears within ten seconds, waitFor returns anyway and the assert then fails
        // on null.
        waitFor { toast() != null }
        assertEquals("支付未完成：订单未支付", toast())
        // After the unpaid answer the screen stays open.
        assertFalse(act.isFinishing)
    }

    /** The 血糖 tab of a user whose sugar service is not open and whose service period has passed (a new account's) shows the period. */
    @Test
    fun theSugarTabOfAnUnopenedServiceAsksForItsPeriod() {
        // The 血糖 entry is at tab index 1, the index selected below.
        val tabs = arrayListOf(DeviceFuncListBean("心率", "hr", 1), DeviceFuncListBean("血糖", "sugar", 1))
        val intent = intent(HealthMainAct::class.java).putExtra("xtExpire", 1).putParcelableArrayListExtra("functionList", tabs)
        val act = Robolectric.buildActivity(HealthMainAct::class.java, intent).setup().get()
        act.findViewById<XTabLayout>(R.id.xTablayout).getTabAt(1)!!.select()
        waitFor { toast() != null }
        // Only the shape of the text is checked: four, two and two digits joined by dashes and
        // then a space, as in "2026-01-01 …".
        assertTrue("${toast()}", toast()!!.matches(Regex("\\d{4}-\\d{2}-\\d{2} .*")))
    }

    /** The 血糖 tab of a user whose service period runs (set ahead by the back office) and whose sugar service is not open opens the service's page. */
    @Test
    @Config(application = MyApp::class)
    fun theSugarTabOfARunningPeriodOpensTheService() {
        // Sets the static mContext field of _ARouter to the test application before the screen is
        // built; this test runs with MyApp as its application.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        // Signs in as this account before the back office edits the user, so the period change
        // below applies to the account the screen loads.
        signIn("13800000032")
        // The service period end is set far in the future, so the period is still running.
        backOffice("customer/user/edit", """{"speriodic":"2099-12-31 00:00:00"}""")
        val tabs = arrayListOf(DeviceFuncListBean("心率", "hr", 1), DeviceFuncListBean("血糖", "sugar", 1))
        val intent = intent(HealthMainAct::class.java).putExtra("xtExpire", 1).putParcelableArrayListExtra("functionList", tabs)
        val act = Robolectric.buildActivity(HealthMainAct::class.java, intent).setup().get()
        act.findViewById<XTabLayout>(R.id.xTablayout).getTabAt(1)!!.select()
        var next: Intent? = null
        // Stops at whichever comes first, a toast or a started activity. nextStartedActivity takes
        // the intent off Robolectric's queue, so it is kept in next the first time it is seen.
        waitFor { toast() != null || Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        // The toast text is the failure message, so a toast shown instead of navigation explains
        // the failure.
        assertEquals("${toast()}", OpenOrRenewAct::class.java.name, next?.component?.className)
        // getIntExtra returns 0 when pageType is absent, so a missing extra fails this check.
        assertEquals(1, next!!.getIntExtra("pageType", 0))
    }

    /** A blood-sugar reading above 33.3 is not uploaded; the user is asked to check it. */
    @Test
    fun aBloodSugarReadingAbove33IsRejected() {
        val act = Robolectric.buildActivity(XTangUploadAct::class.java, intent(XTangUploadAct::class.java)).setup().get()
        // Only the first row of childLayout is filled in.
        val row = act.findViewById<android.view.ViewGroup>(R.id.childLayout).getChildAt(0)
        row.findViewById<TextView>(R.id.mTvTime).text = "2026-01-01 08:00"
        row.findViewById<EditText>(R.id.mTvNum).setText("40")
        act.findViewById<TextView>(R.id.mConfirm).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.mTvConfirm).performClick()
        // The toast is read straight after the dialog's confirm, without idling the looper.
        assertEquals("请确认测量数据是否正确，如血糖值>33.3请填写33.3", toast())
    }

    /** An uploaded ECG trace shows in the ECG history with its result. */
    @Test
    fun anUploadedEcgShowsInTheHistory() {
        // runBlocking makes the upload finish before the history screen is built.
        runBlocking {
            val retrofit = MyRetrofit.get()
            fun text(s: String) = s.toRequestBody("text/plain".toMediaType())
            // Four zero bytes serve as the image body of the "file" part.
            val part = MultipartBody.Part.createFormData("file", "ecg.jpg", ByteArray(4).toRequestBody("image/jpeg".toMediaType()))
            // The last text part, 房颤, is the value that the first history row must show as its
            // title.
            retrofit.create(ApiInterface::class.java).uploadXmInfo(part, text("40"), text("72"), text("0"), text("房颤"))
        }
        val act = Robolectric.buildActivity(XdHistoryAct::class.java, intent(XdHistoryAct::class.java)).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.mRecycle)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Measures the list and lays it out at 1000×2000, so its first row view exists before
        // getChildAt(0) reads it.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals("房颤", list.getChildAt(0).findViewById<TextView>(R.id.mTitle).text.toString())
    }

    /** The measuring plan with its week days, reminder switch and times is saved, and the screen closes. */
    @Test
    fun theMeasuringPlanIsSaved() {
        // The plan holds days "1,3", one reminder time at 08:00 and an empty second list.
        val plan = UserHealthDbpPlanBean("1,3", 1, listOf(UserHealthDbpPlanBean.Time("08:00", 0, 0, "")), listOf())
        val intent = intent(SetMeasurePlanAct::class.java).putExtra("bean", plan)
        val act = Robolectric.buildActivity(SetMeasurePlanAct::class.java, intent).setup().get()
        // Idles once so the screen applies the plan from the bean before save is tapped.
        ShadowLooper.idleMainLooper()
        act.findViewById<TextView>(R.id.tvSave).performClick()
        waitFor { toast() != null }
        assertEquals("设置计划成功", toast())
        assertTrue(act.isFinishing)
    }

    /** The heart-rate week chart gets one point per day of the week; days without readings stay empty. */
    @Test
    fun aWeekOfHeartRateGetsOnePointPerDay() {
        // Parses the time in the default time zone and divides by 1000, which turns milliseconds
        // into epoch seconds.
        val tuesday = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-01-06 09:30")!!.time / 1000
        val bean = XlBean(listOf(XlBean.Model(80f, tuesday.toString())), XlBean.Value(80, 80, 80))
        // The range runs from 2026-01-05, a Monday, to 2026-01-11, which is seven days inclusive,
        // so the Tuesday reading falls at index 1.
        val week = bean.fillMissingData(bean.model, "2026-01-05", "2026-01-11")
        assertEquals(7, week.size)
        assertEquals("2026-01-06", week[1].time)
        assertEquals(80f, week[1].hrData)
        // A day without a reading holds NaN in hrData, not zero.
        assertTrue(week[0].hrData.isNaN() && week[6].hrData.isNaN())
    }

    /** The step ranking shows the user's steps and place and the whole ranking, as the backend ranked them. */
    @Test
    @Config(application = MyApp::class)
    fun theStepRankingShowsMyPlaceAndTheRanking() {
        // Seeds the user's 8000 steps and rank 3 together with a ranking of one entry.
        backOffice("customer/step/addRank", """{"userSumStep":8000,"userRank":3,"userContent":"超过了80%的用户","all":[{"name":"李四","rank":1,"rankSumStep":12000}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), RankListAct::class.java)
            .putExtra("type", 1).putExtra("status", 1).putExtra("userId", MMkvHelper.getLong("user_id").toString())
        val act = Robolectric.buildActivity(RankListAct::class.java, intent).setup().get()
        // The fragment is looked up on each call, because it may be added after the activity is
        // built.
        fun whole() = act.supportFragmentManager.fragments.filterIsInstance<WholeStepRankFrag>().firstOrNull()
        waitFor { whole()?.adapter?.data?.isNotEmpty() == true }
        // single() throws unless the ranking holds exactly one entry.
        assertEquals("李四", whole()!!.adapter.data.single().name)
        assertEquals("8000步", whole()!!.binding.mTvStepInfo.text.toString())
        assertEquals("第3名", whole()!!.binding.mTvRank.text.toString())
    }

    /**
     * Reads user_id after signIn, so both extras carry the signed-in user's id.
     */
    private fun intent(type: Class<*>) = MMkvHelper.getLong("user_id").toString().let {
        Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", it).putExtra("userId", it)
    }

    /** The text of the last toast; the app's toasts carry their text in a styled view. */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Polls by idling the main looper in 100 ms steps for up to ten seconds of wall-clock time. At
     * the deadline it returns quietly and leaves the failure to the following assert.
     */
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
