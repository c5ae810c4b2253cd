/*
 * Robolectric tests that drive the data-management screens against a backend stub, which the class
 * starts once before any test runs. The first test posts a reading through the Retrofit API and
 * opens the type list. It uses waitFor to spin the main looper until the adapter has rows, then
 * selects the newest row in manage mode, deletes it through the confirm dialog, and queries the
 * API to confirm the record is gone. The second test only builds an edit intent from a record
 * parsed out of JSON and checks the text field.
 */
package com.weltero.health.act.datamanage

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.weltero.common.Const
import com.weltero.health.R
import com.weltero.health.act.AddDataManagementAct
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataManageJobsTest {

    /** A blood-sugar reading entered by hand (sent without upType, as AddDataManagementAct does) shows in the record list; deleting it in manage mode removes it at the backend. */
    @Test
    fun sugarRecordShowsInTheListAndIsDeleted() {
        signIn()
        // The user id comes from the MMKV store under Const.Auth_Id; the !! makes the test fail
        // right away if signing in left no id.
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)!!
        val retrofit = MyRetrofit.get()
        val api = retrofit.create(ApiInterface::class.java)
        // runBlocking makes the record exist on the backend before the activity starts and
        // requests its list.
        runBlocking { api.addHealthData(retrofit.getRequestBody("""{"userId":"$userId","dataType":1,"time":"2026-01-02 08:00","dataValue":"6.5"}""")) }
        val intent = Intent(RuntimeEnvironment.getApplication(), DataManageTypeAct::class.java)
            .putExtra(DataManageTypeAct.dataType, "1").putExtra(DataManageTypeAct.exceptionKey, "血糖").putExtra("userId", userId)
        // setup() runs the activity through create, start and resume, so the screen sends its list
        // request here.
        val act = Robolectric.buildActivity(DataManageTypeAct::class.java, intent).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.mRecycle)
        // The list fills asynchronously, so the test polls the adapter rather than reading it at
        // once.
        waitFor { rows(list).isNotEmpty() }
        // This relies on the newly added record being sorted last in the adapter.
        assertEquals("6.5", rows(list).last().dataValue)

        act.findViewById<View>(R.id.mTvManage).performClick()
        // This forces a measure and layout pass at 1080 by 1920 so the recycler binds view
        // holders. Without it findViewHolderForAdapterPosition can return null and the !! throws.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(rows(list).size - 1)!!.itemView.findViewById<View>(R.id.root).performClick()
        act.findViewById<View>(R.id.mDelete).performClick()
        // The delete request only goes out once the dialog's confirm button is clicked.
        act.deleteDialog.findViewById<TextView>(R.id.mTvConfirm).performClick()
        waitFor { rows(list).none { it.dataValue == "6.5" } }
        // This checks the stored data directly, so a row that was only dropped from the adapter
        // would not pass.
        val stored = runBlocking { api.getDataList(userId, "1", "1", 1, "", "", 20) }.data.records
        assertTrue(stored.none { it.dataValue == "6.5" })
    }

    /** Editing a stored uric-acid reading shows its whole number in the field. */
    @Test
    fun uricAcidRecordOpensForEditWithItsValue() {
        signIn()
        val record = Gson().fromJson("""{"id":1,"dataType":4,"time":"2026-01-02 08:00","dataValue":"420"}""", HealthDataBean::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), AddDataManagementAct::class.java)
            .putExtra(DataManageTypeAct.dataType, "4").putExtra("isUpdate", true).putExtra("healthData", record)
        val act = Robolectric.buildActivity(AddDataManagementAct::class.java, intent).setup().get()
        assertEquals("420", act.findViewById<EditText>(R.id.etRemark).text.toString())
    }

    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView) = (list.adapter as DataManageShowAdapter).data as List<HealthDataBean>

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() { com.weltero.mime.stopBackendStub(); startBackendStub() }
    }
}

/** Runs the main looper until done() holds or ten seconds pass. */
fun waitFor(done: () -> Boolean) {
    // Each pass idles the looper for 100 ms, so ten seconds allows about 100 passes. At the
    // deadline it returns quietly and the caller's next assert reports the failure.
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
}
