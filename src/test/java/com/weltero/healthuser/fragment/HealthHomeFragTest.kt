package com.weltero.healthuser.fragment

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.weltero.base.dialog.DialogTip
import com.weltero.common.MMkvHelper
import com.weltero.common.app.MyApp
import com.weltero.healthuser.R
import com.weltero.healthuser.act.MainNewActivity
import com.weltero.healthuser.adapter.HealthDiagnoseListAdapter
import com.weltero.healthuser.adapter.holder.TitleHolder
import com.weltero.mime.act.MyProgAct
import com.weltero.mime.act.SportDetailAct
import com.weltero.mime.fragment.ProgrammeHealthFrag
import com.weltero.mime.fragment.SportDetailProgrammeFrag
import com.weltero.mime.backOffice
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.network.model.HealthDiagnoseListBean
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthHomeFragTest {

    /** The signed-in user's dashboard loads the family strip from the backend, its members side by side on the window; the reading list words a sugar reading in mmol/L, a weight in kg. */
    @Test
    fun signedInDashboardShowsTheFamilyFromTheBackend() {
        signIn("13800000011")
        backOffice("customer/healthData/indexSave", """{"type":1,"name":"血糖","value":"6.1","time":0,"status":1}""")
        backOffice("customer/healthData/indexSave", """{"type":3,"name":"体重","value":"70.5","time":0,"status":1}""")
        val frag = show()
        waitFor { frag.binding.mChildHomeView.tvFamilyContent.text.isNotEmpty() }
        assertEquals("共0位家人", frag.binding.mChildHomeView.tvFamilyContent.text.toString())
        assertEquals(View.VISIBLE, frag.binding.mChildHomeView.llHealthManageLayout.visibility)
        assertEquals(2, frag.binding.mRecycle.adapter!!.itemCount)
        // 我 and 家人 stand side by side within the window, without a swipe
        ShadowLooper.idleMainLooper()
        val rights = (0..1).map { frag.binding.mRecycle.findViewHolderForAdapterPosition(it)?.itemView?.right ?: Int.MAX_VALUE }
        assertTrue("$rights", rights.all { it <= frag.requireActivity().window.decorView.width })
        val readings = frag.binding.mChildHomeView.rvHealthManageList
        waitFor { readings.findViewHolderForAdapterPosition(1) != null }
        val values = (0..1).map { readings.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvItemHealthManageValueUnit).text.toString() }
        assertEquals(listOf("6.1mmol/L", "70.50kg"), values)
    }

    /** Without a user the tab shows only the local family placeholders and hides health management. */
    @Test
    fun withoutAUserTheHealthManagementBlockIsHidden() {
        MMkvHelper.put("user_id", 0L)
        val frag = show()
        assertEquals(View.GONE, frag.binding.mChildHomeView.llHealthManageLayout.visibility)
        assertEquals(2, frag.binding.mRecycle.adapter!!.itemCount)
    }

    /** 个人方案 opens the programmes with no extras (the absent user id reads "null", as on Android) and lists the user's own. */
    @Test
    @Config(application = MyApp::class)
    fun personalProgrammesOpenFromTheTab() {
        val app = RuntimeEnvironment.getApplication()
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        signIn()
        backOffice("customer/programme/addProgramme", """{"programmeName":"控糖方案","toUser":${MMkvHelper.getLong("user_id")}}""")
        MMkvHelper.put("user_id", 1L)
        show().binding.mChildHomeView.mGuide1.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MyProgAct::class.java.name, intent.component?.className)
        val act = Robolectric.buildActivity(MyProgAct::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val programmes = act.supportFragmentManager.fragments.filterIsInstance<ProgrammeHealthFrag>().single()
        assertEquals("null", programmes.toUserId)
        waitFor { programmes.mAdapter.data.isNotEmpty() }
        assertEquals(listOf("控糖方案"), programmes.mAdapter.data.map { it.programmeName })
    }

    /** A sport plan's detail names each reading tile after what it reads: 血氧 in %, 血糖 with the sugar taken before the plan. */
    @Test
    fun sportPlanTilesNameTheirReadings() {
        signIn()
        val watch = """{\"sugarData\":{\"dataValue\":\"6.1\",\"message\":\"正常\",\"time\":\"0\"}}"""
        val id = backOffice("butler/sports/add", """{"planName":"晨跑","status":1,"beforeWatchDate":"$watch"}""")
        // what 最新方案 hands on for the plan tapped
        val intent = Intent(RuntimeEnvironment.getApplication(), SportDetailAct::class.java).putExtra("id", id)
        val act = Robolectric.buildActivity(SportDetailAct::class.java, intent).setup().get()
        val tiles = act.supportFragmentManager.fragments.filterIsInstance<SportDetailProgrammeFrag>().single().binding.mRecycle
        fun tile(i: Int) = tiles.findViewHolderForAdapterPosition(i)?.itemView?.let { "${it.findViewById<TextView>(R.id.mHealthName).text} ${it.findViewById<TextView>(R.id.mHealthInfo).text}" }
        waitFor { tile(5)?.endsWith("6.1mmol/L") == true }
        assertEquals(listOf("心率 --次/分", "血氧 --%", "呼吸率 --次/分", "体温 --℃", "血压 --mmHg", "血糖 6.1mmol/L"), (0..5).map(::tile))
    }

    /** A logged-out user taps 宝宝面诊 before any baby file list has loaded: the add-a-baby dialog opens, the tab stays. */
    @Test
    fun babyFaceDiagnosisWithoutABabyListAsksToAddABaby() {
        MMkvHelper.put("user_id", 0L)
        val frag = show()
        val menu = frag.binding.rvHealthDiagnoseList.adapter as HealthDiagnoseListAdapter
        menu.setList(listOf(HealthDiagnoseListBean("宝宝面诊", 0, 12, null)))
        ShadowLooper.idleMainLooper()
        assertEquals(null, frag.mViewModel.babyFileMessageListLive.value)
        menu.getOnItemClickListener()!!.onItemClick(menu, frag.binding.rvHealthDiagnoseList, 0)
        assertTrue(ShadowDialog.getLatestDialog() is DialogTip && ShadowDialog.getLatestDialog().isShowing)
    }

    /** A title banner (bannerType 3) from the backend shows its title on the home tab's banner. */
    @Test
    fun titleBannerShowsItsTitle() {
        signIn("13800000015")
        backOffice("customer/bannerImg/add", """{"title":"健康讲座","content":"","bannerType":3,"imgUrl":"","linkAddress":"","originalId":"1"}""")
        val banners = show().binding.mBanner.adapter
        waitFor { (banners.viewHolder as? TitleHolder)?.title?.text?.isNotEmpty() == true }
        assertEquals("健康讲座", (banners.viewHolder as TitleHolder).title.text.toString())
    }

    /** A tap on the custom health tab's health card, once the 24-hour report has a result, opens that report. */
    @Test
    @Config(application = MyApp::class)
    fun theHealthCardOpensThe24HourReport() {
        val app = RuntimeEnvironment.getApplication()
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        signIn("13800000016")
        backOffice("customer/report/add", """{"star":"3","healthy":{"result":1}}""")
        val frag = HealthCustomFrag()
        val main = Robolectric.buildActivity(MainNewActivity::class.java).setup()
        main.get().supportFragmentManager.beginTransaction().add(android.R.id.content, frag).commitNow()
        waitFor { frag.reportBean != null && com.weltero.common.util.CommonUtils.getMyUserInfo() != null }
        frag.binding.mCom.mCard.performClick()
        assertEquals(com.weltero.health.act.Health24HourReportAct::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // the tab observes the app's settings: closed, so a later test's settings don't reach it
        main.pause().stop().destroy()
    }

    /** Opens the main screen, whose first tab is the health home. */
    private fun show(): HealthHomeFrag {
        val activity = Robolectric.buildActivity(MainNewActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return activity.supportFragmentManager.fragments.filterIsInstance<HealthHomeFrag>().first()
    }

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
