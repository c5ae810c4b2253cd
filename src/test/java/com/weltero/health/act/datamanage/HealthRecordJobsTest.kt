/*
 * Drives the health-record screens under Robolectric against a backend started once per class,
 * using the member id that the JyMed MMKV store holds under Const.Auth_Id after signIn. Each test
 * seeds records through ApiInterface calls on MyRetrofit and opens an activity with
 * Robolectric.buildActivity, passing the extras that screen reads. It then acts on the binding
 * views and checks both the screen and what the backend returns. Calls to the API run inside
 * runBlocking, so the test thread has their result before going on. Screen updates that arrive
 * later are awaited with waitFor before any assertion.
 */
package com.weltero.health.act.datamanage

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import com.weltero.common.Const
import com.weltero.health.R
import com.weltero.mime.backOffice
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HealthRecordJobsTest {
    /**
     * A getter, not a stored value, so each use calls MyRetrofit.get() again.
     */
    private val retrofit get() = MyRetrofit.get()
    /**
     * Creates the ApiInterface proxy anew from the current retrofit on each access.
     */
    private val api get() = retrofit.create(ApiInterface::class.java)

    /** The health record hub marks unfinished base info and opens the outpatient records, which list the member's visits and delete the ticked one. */
    @Test
    fun hubOpensTheOutpatientRecordsWhichListAndDelete() {
        signIn()
        // The id is read only after signIn; the !! fails the test here if nothing is stored under
        // Const.Auth_Id.
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)!!
        // Seeds one dataType 14 record named 门诊复查, so the outpatient list has a row to show and
        // delete; the later single() needs it to be the member's only such record.
        runBlocking { api.addHealthFileData(retrofit.getRequestBody("""{"userId":"$userId","dataType":14,"name":"门诊复查","orgName":"社区医院","time":"2026-01-05 00:00:00","upType":1}""")) }
        // The hub takes the member id under the extra key "id".
        val hub = Robolectric.buildActivity(NewHealthRecordAct::class.java,
            Intent(RuntimeEnvironment.getApplication(), NewHealthRecordAct::class.java).putExtra("id", userId)).setup().get()
        // The status text stays empty until the hub's data arrives, so the test waits for any text
        // before comparing it with 未完善.
        waitFor { hub.binding.tvBaseStatus.text.isNotEmpty() }
        assertEquals("未完善", hub.binding.tvBaseStatus.text.toString())

        hub.binding.clOutpatientsLayout.performClick()
        // Robolectric does not launch the activity a click starts, so the list screen is built
        // directly with hub.bundle as its extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), OutpatientsRecordListAct::class.java).putExtras(hub.bundle)
        val list = Robolectric.buildActivity(OutpatientsRecordListAct::class.java, intent).setup().get()
        waitFor { list.adapter.data.any { it.name == "门诊复查" } }
        assertEquals("上传就诊记录", list.binding.mAddData.text.toString())
        assertEquals("门诊复查", list.adapter.data.single().name)

        // Manage mode is switched on first, so the row click that follows ticks the row.
        list.binding.mTvManage.performClick()
        // A RecyclerView has no size in a test until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null.
        list.binding.mRecycle.measure(0, 0); list.binding.mRecycle.layout(0, 0, 1080, 1920)
        list.binding.mRecycle.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.binding.mDelete.performClick()
        // The delete goes through only once the confirm button inside deleteDialog is clicked.
        list.deleteDialog.findViewById<TextView>(R.id.mTvConfirm).performClick()
        waitFor { list.adapter.data.isEmpty() }
        // Queries the backend itself, so the check covers the stored records and not only the
        // adapter; here dataType is sent as the string "14".
        val stored = runBlocking { api.getHealthFileData(retrofit.getRequestBody("""{"userId":"$userId","dataType":"14","pageNum":1,"pageSize":20}""")) }
        assertTrue(stored.data.records.none { it.name == "门诊复查" })
    }

    /** Editing a checkup record fills the form from it and saves the new explanation under the same record, keeping its reminder date. */
    @Test
    fun checkupRecordIsEditedInPlace() {
        signIn()
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)!!
        // Seeds a dataType 6 record with a reminder date and one examination image; the reminder
        // switch and the last assertion both rest on that reminder date.
        runBlocking { api.addHealthFileData(retrofit.getRequestBody("""{"userId":"$userId","dataType":6,"name":"年度体检","orgName":"体检中心","time":"2026-01-06 00:00:00","reminderDate":"2026-07-06","examinationList":[{"id":1,"imageUrl":"http://127.0.0.1/a.png"}]}""")) }
        // last picks the last listed record of that name if the class's shared backend holds
        // several.
        val record = runBlocking { api.getHealthFileData(retrofit.getRequestBody("""{"userId":"$userId","dataType":"6","pageNum":1,"pageSize":20}""")) }
            .data.records.last { it.name == "年度体检" }
        // The record goes in as JSON under "data" with type "6", and the form is filled from it:
        // tvTime shows only the date part of the stored time, and the reminder switch is on.
        val intent = Intent(RuntimeEnvironment.getApplication(), UploadMedicalEditAct::class.java)
            .putExtra("type", "6").putExtra("data", GsonUtils.toJson(record))
        val act = Robolectric.buildActivity(UploadMedicalEditAct::class.java, intent).setup().get()
        assertEquals("2026-01-06", act.binding.tvTime.text.toString())
        assertTrue(act.binding.sbIsOpenRemind.isChecked)

        act.findViewById<EditText>(R.id.et_name).setText("年度体检复查")
        act.findViewById<View>(R.id.mSubmit).performClick()
        // Polls the backend until the record with the same id carries the new name, which shows
        // that the submit changed it instead of adding another.
        waitFor {
            runBlocking { api.getHealthFileData(retrofit.getRequestBody("""{"userId":"$userId","dataType":"6","pageNum":1,"pageSize":20}""")) }
                .data.records.any { it.id == record.id && it.name == "年度体检复查" }
        }
        // Read once more after the wait to check a field the form left alone, the reminder date.
        val edited = runBlocking { api.getHealthFileData(retrofit.getRequestBody("""{"userId":"$userId","dataType":"6","pageNum":1,"pageSize":20}""")) }
            .data.records.single { it.id == record.id }
        assertEquals("年度体检复查", edited.name)
        assertEquals("2026-07-06", edited.reminderDate)
    }

    /** A medication record whose entry has no image URL is listed in the medication records, its row bound with no PDF. */
    @Test
    fun medicationRecordWithoutImageIsListed() {
        signIn()
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)!!
        // The one medication entry has an empty imageUrl, which is the case under test.
        runBlocking { api.addHealthFileData(retrofit.getRequestBody("""{"userId":"$userId","dataType":7,"medicineName":"阿司匹林","createTime":"2026-01-07 00:00:00","upType":1,"medicationList":[{"id":1,"imageUrl":""}]}""")) }
        // This screen takes the member id under "userId", not the hub's "id".
        val act = Robolectric.buildActivity(DataManageUseMedicalAct::class.java,
            Intent(RuntimeEnvironment.getApplication(), DataManageUseMedicalAct::class.java).putExtra("userId", userId)).setup().get()
        waitFor { act.mAdapter.data.any { it.medicineName == "阿司匹林" } }
        act.binding.mRecycle.measure(0, 0); act.binding.mRecycle.layout(0, 0, 1080, 1920)
        // The row is found by the record's index, since other medication records in the shared
        // backend may be listed as well.
        val row = act.binding.mRecycle.findViewHolderForAdapterPosition(act.mAdapter.data.indexOfFirst { it.medicineName == "阿司匹林" })!!.itemView
        assertEquals("药品名称: 阿司匹林", row.findViewById<TextView>(R.id.tv_medical_name).text.toString())
        // rvPdfList being GONE is the check that an entry without an image gets no PDF list.
        assertEquals(View.GONE, row.findViewById<View>(R.id.rvPdfList).visibility)
    }

    /** Saving base info with the user's area left as it is keeps the user's own area codes, not those of the last area picked elsewhere. */
    @Test
    fun unchangedAreaKeepsTheUsersOwnCodes() {
        signIn()
        // The user's stored area is set to one set of codes while Const.codes holds another, so a
        // save that used Const.codes would show in the stored district code.
        backOffice("customer/user/update", """{"province":"北京市","city":"北京市","district":"东城区","provinceCode":"110000","cityCode":"110100","districtCode":"110101"}""")
        Const.codes = "310000,310100,310101"
        val intent = Intent(RuntimeEnvironment.getApplication(), DataManageBaseInfoAct::class.java)
            .putExtra("userInfo", runBlocking { api.getMySetting() }.data.user)
        val act = Robolectric.buildActivity(DataManageBaseInfoAct::class.java, intent).setup().get()
        // Fills the other fields the form needs; the area is left untouched.
        act.binding.mName.setText("张三"); act.binding.mBirthday.text = "1990-01-01"
        act.binding.mHeight.setText("170"); act.binding.mWeight.setText("60")
        act.binding.mSubmit.performClick()
        // The screen finishes after a successful save, which ends the wait.
        waitFor { act.isFinishing }
        // Const.codes is global, so it is emptied before the assertion can fail and leave it set
        // for other tests.
        Const.codes = ""
        // The reply to an empty update is parsed as the stored user, and its district and code are
        // compared together.
        val stored = JSONObject(backOffice("customer/user/update", "{}"))
        assertEquals("东城区 110101", stored.getString("district") + " " + stored.getString("districtCode"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
