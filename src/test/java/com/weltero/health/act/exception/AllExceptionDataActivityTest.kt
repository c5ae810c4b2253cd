/*
 * Opens AllExceptionDataActivity for the signed-in member with the hour time type, a day and the
 * blood-fat exception type. It checks the title, the four tab texts in order, the four
 * BloodFatExceptionFrag pages and the pager's item count. The backend is started once for the
 * class.
 */
package com.weltero.health.act.exception

import android.app.Application
import android.content.Intent
import com.tencent.mmkv.MMKV
import com.weltero.common.Const
import com.weltero.health.act.datamanage.waitFor
import com.weltero.health.fragment.bloodlipid.BloodFatExceptionFrag
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AllExceptionDataActivityTest {

    /** A report's blood-lipid abnormal readings open as one tab and page per lipid value. */
    @Test
    fun bloodLipidExceptionsOpenOneTabPerValue() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), AllExceptionDataActivity::class.java)
            .putExtra("id", MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id))
            .putExtra("timeType", Const.typeHours)
            .putExtra("time", "2026-01-05")
            .putExtra("exceptionType", Const.bloodFatExcep)
        val act = Robolectric.buildActivity(AllExceptionDataActivity::class.java, intent).setup().get()
        assertEquals("血脂异常数据", act.binding.title.mTvTitle.text.toString())
        // The tabs are filled only after data arrives, so their count is awaited; the fragment
        // list and the pager are then checked to match the four tabs one for one.
        waitFor { act.binding.xTablayout.tabCount == 4 }
        assertEquals(listOf("总胆固醇", "甘油三酯", "高密度脂蛋白", "低密度脂蛋白"),
            (0 until 4).map { act.binding.xTablayout.getTabAt(it)!!.text.toString() })
        assertEquals(4, act.listFragment.filterIsInstance<BloodFatExceptionFrag>().size)
        assertEquals(4, act.binding.mVp2.adapter!!.itemCount)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
