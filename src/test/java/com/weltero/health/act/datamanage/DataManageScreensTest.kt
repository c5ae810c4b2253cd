/*
 * A parameterized Robolectric smoke test that opens every listed activity by its simple class
 * name. Each screen gets the same bundle of extras, runs two seconds of main-looper time against
 * the backend stub, and must not have been destroyed. A new screen is added by putting its name in
 * screens(), and any extras it reads must also be set in extras().
 */
package com.weltero.health.act.datamanage

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class DataManageScreensTest(private val name: String) {

    @Test
    fun opens() {
        // The name is resolved inside this package. A missing class throws ClassNotFoundException,
        // and a class that is not an Activity throws ClassCastException from asSubclass.
        val type = Class.forName("com.weltero.health.act.datamanage.$name").asSubclass(Activity::class.java)
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras())
        val screen = Robolectric.buildActivity(type, intent).setup()
        // This lets posted tasks and the stub's responses run before the check.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // The test fails if the screen was destroyed during setup or while the looper idled.
        assertFalse(screen.get().isDestroyed)
        // The activity is torn down here so it does not carry over into the next parameter's run.
        screen.destroy()
    }

    /** What each screen's callers hand it. */
    private fun extras() = Bundle().apply {
        putString("userId", "1")
        putString("fromUserId", "1")
        putString(DataManageTypeAct.dataType, "1")
        putString(DataManageTypeAct.exceptionKey, "血糖")
        putString("type", "1")
        // "data" is passed as a JSON string, so a screen that uses it has to parse it itself.
        putString("data", """{"id":1,"dataType":1,"upType":2,"mealType":"1","time":"2026-01-01 10:00","mealList":[]}""")
    }

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun screens() = listOf(
            "BabyFileDiagnoseRecordListAct",
            "BabyOutpatientReportTabAct",
            "BabyFileDiagnoseReportAct",
            "BabyFileExcrementDiagnoseAct",
            "BabyFileFaceDiagnoseAct",
            "BabyFileListAct",
            "DataDetailMedicalAct",
            "DataManageAct",
            "DataManageBaseInfoAct",
            "DataManageHospitalAct",
            "DataManageTendencyAct",
            "DataManageTijianAct",
            "DataManageUseMedicalAct",
            "HealthRecordAct",
            "IllHistoryAct",
            "RedactCardAct",
            "TZhongDataManageAct",
            "TZhongDataManageTypeAct",
            "UploadMedicalAct",
            "XZhiDataManageTypeAct",
            "YShiDataManageDetailsAct",
            "YShiDataManageListAct",
            "YShiUploadingAct"
        )

        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
