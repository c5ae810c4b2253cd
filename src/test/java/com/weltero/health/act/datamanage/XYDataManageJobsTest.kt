/*
 * Tests the blood-pressure data screen XYDataManageAct against a backend that is restarted once
 * for the class. open builds the activity with dataType "2", the exception key and the member id,
 * the extras all three tests share. The tests then add a reading through the AddDataDialog, check
 * that a seeded record reaches the list adapter, and switch to the week tab. Values are read back
 * from the backend through getDataList.
 */
package com.weltero.health.act.datamanage

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.weltero.common.Const
import com.weltero.common.weight.tablayout.CommonTabLayout
import com.weltero.health.R
import com.weltero.health.weight.AddDataDialog
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.mime.stopBackendStub
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import com.weltero.network.model.HealthDataBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XYDataManageJobsTest {

    /**
     * setup runs the activity through create, start and resume before it is returned.
     */
    private fun open(userId: String) = Robolectric.buildActivity(
        XYDataManageAct::class.java,
        Intent(RuntimeEnvironment.getApplication(), XYDataManageAct::class.java)
            .putExtra(DataManageTypeAct.dataType, "2").putExtra(DataManageTypeAct.exceptionKey, "血压管理").putExtra("userId", userId)
    ).setup().get()

    /** A blood-pressure reading entered in the page's add dialog is stored at the backend as "systolic,diastolic". */
    @Test
    fun readingAddedInTheDialogIsStored() {
        signIn()
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)!!
        val act = open(userId)
        act.findViewById<TextView>(R.id.mAddData).performClick()
        // The dialog is not reachable from the activity, so ShadowDialog supplies the latest one
        // shown; the cast fails if the click opened anything else.
        val dialog = ShadowDialog.getLatestDialog() as AddDataDialog
        // ethddp takes the first value and etLow the second, so 135 and 88 must come back as
        // "135,88".
        dialog.binding.ethddp.setText("135")
        dialog.binding.etLow.setText("88")
        // day is set directly instead of through a picker, and the stored time must match it
        // exactly.
        dialog.day = "2026-01-04 07:30"
        dialog.binding.mTvConfirm.performClick()
        val api = MyRetrofit.get().create(ApiInterface::class.java)
        // getDataList is called with the member id, dataType "2", "1", page 1, two empty strings
        // and page size 20, the same as the read that follows.
        waitFor { runBlocking { api.getDataList(userId, "2", "1", 1, "", "", 20) }.data.records.any { it.dataValue == "135,88" } }
        val stored = runBlocking { api.getDataList(userId, "2", "1", 1, "", "", 20) }.data.records
        assertTrue(stored.any { it.dataValue == "135,88" && it.time == "2026-01-04 07:30" })
    }

    /** The member's blood-pressure records are listed on the page. */
    @Test
    fun recordsAreListed() {
        signIn()
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)!!
        val retrofit = MyRetrofit.get()
        runBlocking {
            // Seeds one reading before the page opens, so it is part of the first load.
            retrofit.create(ApiInterface::class.java).addHealthData(
                retrofit.getRequestBody("""{"userId":"$userId","dataType":2,"time":"2026-01-05 08:00","dataValue":"128,82","upType":2}""")
            )
        }
        val act = open(userId)
        @Suppress("UNCHECKED_CAST")
        val rows = { (act.findViewById<RecyclerView>(R.id.mRecycle).adapter as DataManageShowAdapter).data as List<HealthDataBean> }
        waitFor { rows().any { it.dataValue == "128,82" } }
        assertTrue(rows().any { it.dataValue == "128,82" })
    }

    /** The week tab compares last week with the week before (ranges "start至end") and redraws the averages. */
    @Test
    fun weekTabComparesTwoWeeks() {
        signIn()
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)!!
        val act = open(userId)
        val tabs = act.findViewById<CommonTabLayout>(R.id.commonTabLayout)
        // Clearing the average text first means the later wait ends only when the week tab writes
        // a new value.
        act.findViewById<TextView>(R.id.tvSelectAvgShrinkageData).text = ""
        // Clicks the second tab child, the week tab.
        tabs.getChildAt(1).performClick()
        val shown = act.findViewById<TextView>(R.id.tvShowDate).text.toString()
        // The range is checked right after the click, so it must be set at once; the message
        // argument shows the actual text if the match fails.
        assertTrue(shown, shown.matches(Regex("\\d{4}-\\d{2}-\\d{2}至\\d{4}-\\d{2}-\\d{2}")))
        assertEquals("选择周", act.findViewById<TextView>(R.id.show_title).text.toString())
        waitFor { act.findViewById<TextView>(R.id.tvSelectAvgShrinkageData).text.isNotEmpty() }
        assertTrue(act.findViewById<TextView>(R.id.tvSelectAvgShrinkageData).text.endsWith("mmHg"))
    }

    companion object {
        /** A fresh stand-in: the page lists two records a page, and the stand-in keeps them in the order they were stored. */
        @JvmStatic
        @BeforeClass
        fun startBackend() { stopBackendStub(); startBackendStub() }
    }
}
