/*
 * Builds each screen named in screens() by reflection, hands it one shared Bundle of extras, idles
 * the main looper for two seconds and asserts the activity was not destroyed. extras() puts every
 * key the screens read, then overrides some per screen name. For a few screens it also writes
 * records through backOffice first, so their data exists when they load. The backend is started
 * once for the class, and each run signs in before extras() is built, so those records belong to
 * the signed-in user.
 */
package com.weltero.health.act

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.weltero.common.MMkvHelper
import com.weltero.mime.backOffice
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.health.vm.ReportVm
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.model.FamilyBean
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Each health screen of act/ A-H opens with the extras its callers hand it, against the backend stand-in. */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class HealthActScreensTest(private val name: String) {

    @Test
    fun opens() {
        // A name with no class in this package throws ClassNotFoundException, and a non-Activity
        // class throws ClassCastException, so a wrong entry in screens() fails its own run.
        val type = Class.forName("com.weltero.health.act.$name").asSubclass(Activity::class.java)
        signIn()
        // Every screen gets all the extras; each one reads only the keys it uses.
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras())
        val screen = Robolectric.buildActivity(type, intent).setup()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // A crash during setup throws before this line, so the assert covers only the two seconds
        // of looper work after setup.
        assertFalse(screen.get().isDestroyed)
        screen.destroy()
    }

    /**
     * Bundle keys are unique, so a later put replaces an earlier one. For example, "type" starts
     * as the Int 0, and for HealthTestListAct it is replaced by the String "1".
     */
    private fun extras() = Bundle().apply {
        putString("id", "1")
        putString("userId", "1")
        putString("userName", "张三")
        putString("sex", "1")
        putString("orderNo", "1")
        putString("pageId", "1")
        putString("fromUserId", "1")
        putString("title", "")
        putString("url", "about:blank")
        putString("topicId", "1")
        putString("openId", "")
        // Screens whose names start with BloodInfo, which are BloodInfoHistory and
        // BloodInfoHistoryAct, get the Int 1; all others get 0.
        putInt("type", if (name.startsWith("BloodInfo")) 1 else 0)
        if (name == "HealthTestListAct") putString("type", "1")
        if (name == "ComparePageDataAct") putString("type", "0")
        putString("data_type", "2")
        putString("titleName", "24小时健康评估")
        putBoolean("isEstimate", true)
        // Hour is the default; HealthWeekMonthHourReportAct replaces it with Week below.
        putSerializable("index", ReportVm.ReportInfoType.Hour)
        putParcelableArrayList("functionList", arrayListOf<DeviceFuncListBean>())
        // The product record is written before the activity is built, because opens() calls
        // extras() before buildActivity.
        if (name == "AddDataManageSucAct") {
            // The back office keeps the products recommended after a reading.
            backOffice("customer/healthData/saveProductRec", """{"type":"1","msg":"血压正常","myIntegral":0,
                "product":{"prodName":"血压计","price":"199.00","oriPrice":"299.00"},"productJf":{"prodName":"体温计","price":"100","oriPrice":"20.00","integralPayType":1}}""")
            // These replace the shared "type" and add the reading values that this screen reads.
            putString("type", "1")
            putString("hddp", "120")
            putString("Low", "80")
            putString("pulse", "72")
            putString("day", "2026-01-01")
            putString("remarkSb", "")
        }
        // The stand-in finds the evaluation by the id the page sends, so the page is opened with the stored evaluation's id.
        if (name == "EarlyWarringAct") putString("id", backOffice("customer/question/addDisease", """{"disease":[{"type":"高血压","riskData":"0.35"}]}"""))
        // The id is replaced with the signed-in user's id from MMKV, since this report is read by
        // user id. The three statistical entries are identical copies of count.
        if (name == "HealthWeekMonthHourReportAct") {
            // The backend works out the week's assessment (the back office keeps it for the user); the report is read by the user's id.
            val count = """{"count":2,"validCount":2,"min":60,"max":80}"""
            backOffice("customer/report/saveInfo", """{"type":2,"star":"4","analyse":{"status":"1"},"statistical":[$count,$count,$count]}""")
            putSerializable("index", ReportVm.ReportInfoType.Week)
            putString("id", MMkvHelper.getLong("user_id").toString())
        }
        // Only these three screens receive a FamilyBean under "bean".
        if (name in listOf("AddFamilyAct", "BindFamilyAct", "FriendWatchAct")) {
            putSerializable("bean", Gson().fromJson("""{"id":1,"type":"父亲","name":"李四"}""", FamilyBean::class.java))
        }
    }

    companion object {
        /**
         * "{0}" names each run after its screen.
         */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun screens() = listOf(
            "AddDataManageSucAct", "AddDataManagementAct", "AddFamilyAct", "AgreeAct", "BannerHotAreaAct", "BindFamilyAct", "BloodCalibrationAct",
            "BloodCalibrationHistoryAct", "BloodInfoHistory", "BloodInfoHistoryAct", "BloodLipidAdjustAct",
            "BloodLipidAdjustRecordsAct", "BloodStudyAct", "BloodStudyNeedKnowAct", "BloodStudyRecordListAct", "BloodTipWebAct",
            "BodyInfoHistoryAct", "BodyInfoShowOrAddAct", "BodyManagerAct", "CalibrationInstructionsAct",
            "ChooseOrderProjectAct", "CollectBloodAct", "ComparePageDataAct", "CollectBloodListAct", "DuihuanmaAct", "EarlyWarringAct",
            "ElectronicListAct", "EstimateRecordAct", "FamilyAct", "FamilyApplyRecordAct", "FriendWatchAct",
            "Health24HourReportAct", "HealthConstitutionAct", "HealthDataReportTabAct", "HealthEstimateActivity", "HealthProposalAct", "HealthReportAct", "HealthSelfInspectionDetailsAct",
            "HealthSelfInspectionHomePageAct", "HealthSelfInspectionRecordAct", "HealthSelfInspectionSymptomDetailsAct",
            "HealthSelfTestingNewAct", "HealthSelfTestingTabAct", "HealthSkyHourReportAct", "HealthStatusAct", "HealthTestListAct", "HealthWeekMonthHourReportAct", "HealthWuLianAct", "HealthWuLianNewAct",
            "HousekeeperAct"
        )

        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
