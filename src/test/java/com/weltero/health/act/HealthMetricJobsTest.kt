/*
 * Checks the metric screens against data uploaded through ApiInterface: readings are posted in a
 * runBlocking block, then HealthMainAct or ComparePageDataAct is launched with intents like those
 * its callers build. Because the screens load asynchronously, each test polls with the imported
 * waitFor and then asserts the same condition, so a timeout still ends in a failure. The companion
 * starts the backend once, and each test signs in first; some tests use their own phone numbers so
 * their readings stay apart from other users'.
 */
package com.weltero.health.act

import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.vp2.VpAdapter
import com.weltero.common.MMkvHelper
import com.weltero.health.R
import com.weltero.health.act.datamanage.waitFor
import com.weltero.health.adapter.CompareAdapter
import com.weltero.health.fragment.XinlvFrag
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import com.weltero.network.model.DeviceFuncListBean
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthMetricJobsTest {

    /** Each metric tile of the user's dashboard opens its own tab, which shows the newest reading uploaded for the user. */
    @Test
    fun dashboardTilesShowTheUploadedReadings() {
        // Signs in as the default user, whose id the intents below read from MMkvHelper.
        signIn()
        val retrofit = MyRetrofit.get()
        val api = retrofit.create(ApiInterface::class.java)
        // Unix time in seconds, sent as a string in every upload body.
        val time = System.currentTimeMillis() / 1000
        // runBlocking waits for every upload to finish, so the readings are stored before any
        // screen asks for them.
        runBlocking {
            api.uploadRate(retrofit.getRequestBody("""{"hrData":72,"time":"$time"}"""))
            api.uploadDbp(retrofit.getRequestBody("""{"highDbp":128,"lowDbp":82,"time":"$time"}"""))
            api.uploadSo(retrofit.getRequestBody("""{"soData":97,"time":"$time"}"""))
            api.uploadTemp(retrofit.getRequestBody("""{"tempInt":36,"tempFloat":5,"temp":36.5,"time":"$time"}"""))
            api.uploadResp(retrofit.getRequestBody("""{"respiratory":16,"time":"$time"}"""))
        }
        // Each bean pairs a display title, passed on as typePage, with the metric code that
        // decides the tab.
        val tiles = arrayListOf(DeviceFuncListBean("心率", "hr", 1), DeviceFuncListBean("血压", "dbp", 1),
            DeviceFuncListBean("血氧", "so", 1), DeviceFuncListBean("体温", "temp", 1), DeviceFuncListBean("呼吸率", "resp", 1))
        // The expected text for each tile, by index: blood pressure shows as high/low, for example
        // "128/82", and temperature shows the temp field, 36.5.
        val shown = listOf("72", "128/82", "97", "36.5", "16")
        // A fresh screen is launched for each tile and destroyed at the end of the iteration.
        for ((i, tile) in tiles.withIndex()) {
            // What DynamicManagementNewFrag.goPage hands on for the signed-in user's own tile.
            val intent = Intent(RuntimeEnvironment.getApplication(), HealthMainAct::class.java).putExtra("typePage", tile.name)
                .putExtra("familyServeTime", "").putExtra("isDemonstrate", false).putParcelableArrayListExtra("functionList", tiles)
                .putExtra("id", MMkvHelper.getLong("user_id").toString()).putExtra("sex", "1")
            val screen = Robolectric.buildActivity(HealthMainAct::class.java, intent).setup()
            // The tab pages live in this ViewPager2, whose adapter exposes the page fragments as
            // list.
            val pages = screen.get().findViewById<ViewPager2>(R.id.mVp2)
            // Re-read on every call, because the current page's view may still be null, or
            // replaced, while the screen loads.
            val newest = { (pages.adapter as VpAdapter).list[pages.currentItem].view?.findViewById<TextView>(R.id.tvXinLv) }
            // Waits until the reading arrives; the assert below reports the tile's name if it
            // never does.
            waitFor { newest()?.text?.toString() == shown[i] }
            assertEquals(tile.name, shown[i], newest()?.text?.toString())
            // The reading is on the 320x470 dp window, or comes onto it when its page scrolls to it.
            val reading = newest()!!.apply { requestRectangleOnScreen(Rect(0, 0, width, height), true) }
            // Fills the array with the view's x and y position in the window.
            val at = IntArray(2).also { reading.getLocationInWindow(it) }
            val window = reading.rootView
            // Passes only if the reading is shown, has a height, and lies wholly inside the root
            // view on both axes.
            assertTrue("${tile.name}: reading ${reading.height} px high at y ${at[1]}", reading.isShown
                && reading.height > 0 && at[1] >= 0 && at[1] + reading.height <= window.height && at[0] >= 0 && at[0] + reading.width <= window.width)
            screen.destroy()
        }
    }

    /** A day page of the heart-rate tab shows that day's readings only: its 平均 and 最低 and its chart's points, up to the newest. */
    @Test
    fun aDayPageShowsOnlyThatDaysReadings() {
        // A separate user, so that only the three readings below count.
        signIn("13800000026")
        val retrofit = MyRetrofit.get()
        val api = retrofit.create(ApiInterface::class.java)
        val now = System.currentTimeMillis() / 1000
        // Formatting today's date and parsing it back drops the time of day, which leaves local
        // midnight in seconds.
        val today = SimpleDateFormat("yyyy-MM-dd").run { parse(format(Date()))!!.time / 1000 }
        runBlocking {
            // Made 27 hours before now, so it always falls before today's midnight and must not
            // count.
            api.uploadRate(retrofit.getRequestBody("""{"hrData":50,"time":"${now - 27 * 3600}"}"""))
            // These two fall at one and two hours past midnight, so both belong to today.
            api.uploadRate(retrofit.getRequestBody("""{"hrData":60,"time":"${today + 3600}"}"""))
            api.uploadRate(retrofit.getRequestBody("""{"hrData":80,"time":"${today + 7200}"}"""))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), HealthMainAct::class.java).putExtra("typePage", "心率")
            .putParcelableArrayListExtra("functionList", arrayListOf(DeviceFuncListBean("心率", "hr", 1))).putExtra("id", MMkvHelper.getLong("user_id").toString())
        val screen = Robolectric.buildActivity(HealthMainAct::class.java, intent).setup()
        // single() fails unless exactly one heart-rate fragment is attached.
        val frag = screen.get().supportFragmentManager.fragments.filterIsInstance<XinlvFrag>().single()
        // Each figure is a container view whose mTvValue child holds the number.
        val figure = { id: Int -> frag.requireView().findViewById<View>(id).findViewById<TextView>(R.id.mTvValue).text.toString() }
        // Waits until the average is no longer one of the placeholder texts.
        waitFor { figure(R.id.mAvg) !in listOf("", "-", "--") }
        // The average of 60 and 80 is 70 and the minimum is 60; yesterday's 50 would lower both if
        // it leaked in.
        assertEquals(listOf("70", "60"), listOf(figure(R.id.mAvg), figure(R.id.mMin)))
        // NaN points are dropped, so only the two real readings are compared, in time order.
        assertEquals(listOf(60f, 80f), frag.lineValue.map { it.y }.filterNot { it.isNaN() })
        screen.destroy()
    }

    /** The 周 option of the heart-rate tab's range group shows the week's readings. */
    @Test
    fun theWeekOptionShowsTheWeek() {
        // A separate user, holding a single reading.
        signIn("13800000027")
        val retrofit = MyRetrofit.get()
        runBlocking {
            retrofit.create(ApiInterface::class.java).uploadRate(retrofit.getRequestBody("""{"hrData":66,"time":"${System.currentTimeMillis() / 1000}"}"""))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), HealthMainAct::class.java).putExtra("typePage", "心率")
            .putParcelableArrayListExtra("functionList", arrayListOf(DeviceFuncListBean("心率", "hr", 1))).putExtra("id", MMkvHelper.getLong("user_id").toString())
        val screen = Robolectric.buildActivity(HealthMainAct::class.java, intent).setup()
        val frag = screen.get().supportFragmentManager.fragments.filterIsInstance<XinlvFrag>().single()
        // Waits for the day view to load before the range changes.
        waitFor { frag.lineValue.isNotEmpty() }
        // Checking the radio button fires the group's listener, as a tap would.
        frag.requireView().findViewById<RadioButton>(R.id.mWeek).isChecked = true
        // Type 2 with seven points: one point per day of the week.
        waitFor { frag.type == 2 && frag.lineValue.size == 7 }
        assertEquals(7, frag.lineValue.size)
        // The week's date label joins its two ends with 至.
        assertTrue(frag.binding.tvShowDate.text.contains("至"))
        screen.destroy()
    }

    /** A tile whose metric the watch does not list opens the metric screen on its first tab. */
    @Test
    fun aTileMissingFromTheWatchOpensTheFirstTab() {
        signIn()
        // The requested 血氧 tile is not among the functions listed, which hold only hr.
        val intent = Intent(RuntimeEnvironment.getApplication(), HealthMainAct::class.java).putExtra("typePage", "血氧")
            .putParcelableArrayListExtra("functionList", arrayListOf(DeviceFuncListBean("心率", "hr", 1))).putExtra("id", MMkvHelper.getLong("user_id").toString())
        val screen = Robolectric.buildActivity(HealthMainAct::class.java, intent).setup()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Falls back to the first tab, position 0.
        assertEquals(0, screen.get().findViewById<XTabLayout>(R.id.xTablayout).selectedTabPosition)
        screen.destroy()
    }

    /** The heart-rate comparison page puts yesterday beside the day before, with each day's count. */
    @Test
    fun comparisonShowsBothDays() {
        signIn()
        // This screen reads its functions under deviceFuncList, not functionList.
        val intent = Intent(RuntimeEnvironment.getApplication(), ComparePageDataAct::class.java).putExtra("id", "1")
            .putParcelableArrayListExtra("deviceFuncList", arrayListOf(DeviceFuncListBean("心率", "hr", 1)))
        val screen = Robolectric.buildActivity(ComparePageDataAct::class.java, intent).setup()
        val act = screen.get()
        // Read again on every call, because the adapter's data is replaced when the load returns.
        val rows = { (act.findViewById<RecyclerView>(R.id.mRecycle).adapter as CompareAdapter).data }
        // More than one row means the date header row and at least one metric row have loaded.
        waitFor { rows().size > 1 }
        // Formats now minus n whole days in milliseconds; for example, day(1) gives yesterday's
        // date.
        val day = { days: Int -> SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() - days * 86_400_000L)) }
        // Row 0's two values each carry a label and a date, separated by a newline.
        assertEquals("选择日期\n${day(1)}", rows()[0].value)
        assertEquals("对比日期\n${day(2)}", rows()[0].valueCompare)
        // Row 1 is the count row, whose state holds the count 3.
        assertEquals(listOf("次数", 3), listOf(rows()[1].title, rows()[1].state))
        screen.destroy()
    }

    /** A comparison row bound in a holder first used for the top row shows its change icon and text as a fresh row does. */
    @Test
    fun comparisonRowInAReusedHolderShowsItsIcon() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), ComparePageDataAct::class.java).putExtra("id", "1")
            .putParcelableArrayListExtra("deviceFuncList", arrayListOf(DeviceFuncListBean("心率", "hr", 1)))
        val screen = Robolectric.buildActivity(ComparePageDataAct::class.java, intent).setup()
        val list = screen.get().findViewById<RecyclerView>(R.id.mRecycle)
        val adapter = list.adapter as CompareAdapter
        waitFor { adapter.data.size > 1 }
        // A holder bound only to row 1 serves as the reference.
        val fresh = adapter.createViewHolder(list, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }
        // This holder is created with row 0's view type and bound to row 0 first, as a holder
        // would be when RecyclerView reuses it.
        val reused = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        // Rebinding the same holder to row 1 must give the same icon visibility and text colour as
        // the fresh holder.
        adapter.bindViewHolder(reused, 1)
        assertEquals(View.VISIBLE, reused.getView<View>(R.id.image).visibility)
        assertEquals(fresh.getView<TextView>(R.id.tvChangeValue).currentTextColor, reused.getView<TextView>(R.id.tvChangeValue).currentTextColor)
        screen.destroy()
    }

    companion object {
        /**
         * Starts the backend once, before the first test in this class.
         */
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
