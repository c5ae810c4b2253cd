/*
 * Tests the blood-lipid screens for dataType "5" against a backend restarted once for the class.
 * One test opens HealthDataManagementAct with a one-entry healthManageList so it hosts an
 * XZhiDataManageFrag, and waits for the fragment's comparison list. It then enters four values in
 * the AddDataDialog and checks them both at the backend through getDataList and in the fragment's
 * adapter. The other test seeds a record, opens XZhiDataManageAct directly and reads its list
 * through rows.
 */
package com.weltero.health.act.datamanage

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.weltero.common.Const
import com.weltero.health.R
import com.weltero.health.fragment.data_management.XZhiDataManageFrag
import com.weltero.health.weight.AddDataDialog
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import com.weltero.network.model.HealthDataBean
import com.weltero.network.model.HealthManageListBean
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
class XZhiDataManageTest {

    /** Blood lipid in the health-management screen: the trend compares the four averages; the four values entered in the add dialog are stored for the member and listed. */
    @Test
    fun lipidReadingAddedInTheDialogIsStoredListedAndCompared() {
        signIn()
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)!!
        // The single HealthManageListBean has 5 as its first argument, matching the dataType
        // extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), HealthDataManagementAct::class.java)
            .putExtra(DataManageTypeAct.dataType, "5").putExtra(DataManageTypeAct.exceptionKey, "血脂管理").putExtra("userId", userId)
            .putParcelableArrayListExtra("healthManageList", arrayListOf(HealthManageListBean(5, "血脂", "", 0, 0)))
        val host = Robolectric.buildActivity(HealthDataManagementAct::class.java, intent).setup().get()
        // The fragment can be added after setup returns, so the test waits until one exists with a
        // view before calling requireView.
        waitFor { host.supportFragmentManager.fragments.any { it is XZhiDataManageFrag && it.view != null } }
        val frag = host.supportFragmentManager.fragments.filterIsInstance<XZhiDataManageFrag>().single()
        val compare = frag.requireView().findViewById<RecyclerView>(R.id.rvCompareConclusionList)
        // The ?: 0 covers an adapter that is not set yet while waiting for the four rows.
        waitFor { (compare.adapter?.itemCount ?: 0) == 4 }
        assertEquals(4, compare.adapter!!.itemCount)

        frag.requireView().findViewById<View>(R.id.mAddData).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AddDataDialog
        // The field ids do not follow the values they hold: etRemark carries tc, ethddp tg, etLow
        // hdl and etTc ldl, as the stored-record check shows; for example, 5.2 typed in etRemark
        // comes back as tc.
        dialog.binding.etRemark.setText("5.2")
        dialog.binding.ethddp.setText("1.6")
        dialog.binding.etLow.setText("1.3")
        dialog.binding.etTc.setText("3.1")
        dialog.day = "2026-01-04 08:00"
        dialog.binding.mTvConfirm.performClick()

        // Waits for the fragment's list to show the new tc before the backend is queried.
        waitFor { frag.adapter.data.any { it.tc == "5.2" } }
        val stored = runBlocking { MyRetrofit.get().create(ApiInterface::class.java).getDataList(userId, "5", "1", 1, "", "", 20) }.data.records
        assertTrue(stored.any { it.tc == "5.2" && it.tg == "1.6" && it.hdl == "1.3" && it.ldl == "3.1" && it.time == "2026-01-04 08:00" })
        assertTrue(frag.adapter.data.any { it.ldl == "3.1" })
    }

    /** The blood-lipid screen lists the member's stored lipid records. */
    @Test
    fun lipidScreenListsStoredRecords() {
        signIn()
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)!!
        val retrofit = MyRetrofit.get()
        runBlocking {
            // Seeds a record with all four lipid values before the screen opens.
            retrofit.create(ApiInterface::class.java).addHealthData(retrofit.getRequestBody(
                """{"userId":"$userId","dataType":5,"time":"2026-01-05 07:30","tc":"4.8","tg":"1.2","hdl":"1.5","ldl":"2.7","upType":2}"""))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), XZhiDataManageAct::class.java)
            .putExtra(DataManageTypeAct.dataType, "5").putExtra(DataManageTypeAct.exceptionKey, "血脂").putExtra("userId", userId)
        val act = Robolectric.buildActivity(XZhiDataManageAct::class.java, intent).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.mRecycle)
        // Waits on ldl, then checks tc and time against the same rows.
        waitFor { rows(list).any { it.ldl == "2.7" } }
        assertTrue(rows(list).any { it.tc == "4.8" && it.time == "2026-01-05 07:30" })
    }

    /**
     * Casts the list adapter's data for the field checks; a list with another adapter fails with
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView) = (list.adapter as XZhiDataManageListAdapter).data as List<HealthDataBean>

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() { com.weltero.mime.stopBackendStub(); startBackendStub() }
    }
}
