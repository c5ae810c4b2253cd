/*
 * Exercises DataManageTendencyFrag in two ways. The first test goes through its add dialog against
 * the backend started once for the class. The second calls DataManageTendencyBean.fillMissingData
 * directly to check month bucketing in a zone behind UTC. The first test reads the signed-in
 * member's id from the "JyMed" MMKV store and passes it, with pageType "4", as fragment arguments.
 */
package com.weltero.health.fragment.data_management

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import com.weltero.common.Const
import com.weltero.health.R
import com.weltero.health.act.datamanage.waitFor
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import com.weltero.network.model.DataManageTendencyBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataManageTendencyFragTest {

    /** A uric-acid reading entered in the trend page's add dialog is stored at the backend for that member and listed on the page. */
    @Test
    fun uricAcidReadingAddedInTheDialogIsStoredAndListed() {
        signIn()
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)!!
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val frag = DataManageTendencyFrag().apply {
            arguments = Bundle().apply { putString("id", userId); putString("pageType", "4"); putString("titleStr", "尿酸") }
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, frag).commitNow()
        // One second of main-looper time lets the page's first load finish before the dialog is
        // used.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        frag.requireView().findViewById<View>(R.id.mAddData).performClick()
        frag.tipDialog.binding.etRemark.setText("420")
        // Both the shown time and the dialog's day field are set, so the two agree whichever one
        // the confirm step reads.
        frag.tipDialog.binding.tvTime.text = "2026-01-03 09:00"
        frag.tipDialog.day = "2026-01-03 09:00"
        frag.tipDialog.binding.mTvConfirm.performClick()

        val api = MyRetrofit.get().create(ApiInterface::class.java)
        waitFor { frag.adapter.data.any { it.dataValue == "420" } }
        // The stored record is fetched straight from the backend with the same member and page
        // type, so this check does not rest on what the page lists.
        val stored = runBlocking { api.getDataList(userId, "4", "1", 1, "", "", 20) }.data.records
        assertTrue(stored.any { it.dataValue == "420" && it.time == "2026-01-03 09:00" })
        assertTrue(frag.adapter.data.any { it.dataValue == "420" })
    }

    /** The trend pages' year view west of UTC: December keeps its own reading, January its own label. */
    @Test
    fun yearViewKeepsDecembersReadingWestOfUtc() {
        val zone = TimeZone.getDefault()
        // The default zone is JVM-wide, so it is restored in the finally block; otherwise later
        // tests would run in New York time.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val v = DataManageTendencyBean.ValueCompare("", 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            // 2024-01-15 and 2024-12-15 at 12:00 UTC, in epoch seconds
            val year = DataManageTendencyBean(listOf(), listOf(), v, v, "").fillMissingData(listOf(
                DataManageTendencyBean.Model("1705320000", 5f, 0f, 0f),
                DataManageTendencyBean.Model("1734264000", 7f, 0f, 0f)
            ))
            // Twelve entries come back, one per month labelled 1月 to 12月, even though only two
            // months hold readings.
            assertEquals((1..12).map { "${it}月" }, year.map { it.time })
            // In New York, 12:00 UTC is 07:00 on the same day. So 15 January stays in slot 0 and
            // 15 December in slot 11.
            assertEquals(listOf(5f, 7f), listOf(year[0].dataValue, year[11].dataValue))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
