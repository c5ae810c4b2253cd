/*
 * Checks the weight page end to end. It reads its member and page type from fragment arguments,
 * shows the measure-upload entry, hands member and type on when adding, and relists after a
 * TZhongDataManageEvent. The test stores the weight itself with addHealthData instead of opening
 * the add screen. It then posts the event that screen would post, so the page's reload path is
 * what gets exercised.
 */
package com.weltero.health.fragment.data_management

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.health.R
import com.weltero.common.event.TZhongDataManageEvent
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.act.datamanage.waitFor
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TZhongDataManageFragTest {

    /** The weight page hands its member and type to the add screen; the weight that screen stores shows in the page's list, with its BMI, once it reports the add. */
    @Test
    fun weightAddedFromThePageIsStoredAndListed() {
        signIn()
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)!!
        // The member id is also written under "user_id" as a Long; toLong throws if the stored id
        // is not numeric.
        MMkvHelper.put("user_id", userId.toLong())
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val frag = TZhongDataManageFrag().apply {
            arguments = Bundle().apply { putString("id", userId); putString("pageType", "3"); putString("titleStr", "体重管理") }
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, frag).commitNow()
        // One second of main-looper time lets the first load finish, and the visibility check
        // depends on that.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, frag.requireView().findViewById<View>(R.id.mTvMeasureUpload).visibility)

        frag.requireView().findViewById<View>(R.id.mAddData).performClick()
        // frag.bundle is read after the click, so it holds what the page would hand to the add
        // screen.
        assertEquals("3", frag.bundle.getString(DataManageTypeAct.dataType))
        assertEquals(userId, frag.bundle.getString("userId"))
        val retrofit = MyRetrofit.get()
        runBlocking { retrofit.create(ApiInterface::class.java).addHealthData(userId, "3", "2026-01-04 07:30", "66.6", "", "", "", "", "172", "", "", "") }
        EventBus.getDefault().post(TZhongDataManageEvent())

        waitFor { frag.adapter.data.any { it.dataValue == "66.6" } }
        assertTrue(frag.adapter.data.any { it.dataValue == "66.6" && it.height == "172" })
        // the row's BMI is worked out from that weight and height: 66.6 kg / (1.72 m)²
        val list = frag.requireView().findViewById<RecyclerView>(R.id.mRecycle).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val row = list.findViewHolderForAdapterPosition(frag.adapter.data.indexOfFirst { it.dataValue == "66.6" })!!.itemView
        // 66.6 / (1.72 × 1.72) = 66.6 / 2.9584 ≈ 22.51, shown to one decimal as "22.5".
        assertEquals("22.5", row.findViewById<TextView>(R.id.tvBmiValue).text.toString())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
