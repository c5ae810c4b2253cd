/*
 * Opens every activity named in screens(), one parameterized case each, and checks it is not
 * destroyed after two seconds of main-looper time. The backend stub starts once for the class.
 * Each case signs in, sets the location library's privacy consent, and builds an intent from
 * extras(). It then sets up the activity, idles, asserts and destroys it. extras() gives every
 * screen the same keys, choosing the blood-sugar or blood-pressure type from the glucose set. For
 * a few screens it first writes back-office records so they have data to load. GIF decoding runs
 * through ShadowGifInfoHandle.
 */
package com.weltero.health

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.amap.api.location.AMapLocationClient
import com.google.gson.Gson
import com.weltero.mime.backOffice
import com.weltero.mime.signIn
import com.weltero.network.model.HealthEquityBean
import com.weltero.network.model.YangLaoDeviceListBean
import java.io.Serializable
import com.weltero.mime.startBackendStub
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
import pl.droidsonroids.gif.ShadowGifInfoHandle

/** Each screen of device binding, wear location, exception data, tongue diagnosis, health interests and the professional plan opens. */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowGifInfoHandle::class])
class HdevScreensTest(private val name: String) {

    @Test
    fun opens() {
        // Names are relative to com.weltero.health.act. A missing class or a non-Activity throws
        // here and fails only that case.
        val type = Class.forName("com.weltero.health.act.$name").asSubclass(Activity::class.java)
        signIn()
        // The location library needs both privacy calls before a location client is created.
        // Screens that locate on start would fail without them.
        AMapLocationClient.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true)
        AMapLocationClient.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true)
        // putExtras copies every key, so each screen gets the whole bundle and reads only the keys
        // it uses.
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras())
        val screen = Robolectric.buildActivity(type, intent).setup()
        // Runs the main-looper tasks due in the next two seconds, so posted and delayed start-up
        // work, and any crash it throws, happen before the check.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertFalse(screen.get().isDestroyed)
        // Ends the activity's lifecycle so its work does not carry into the next case.
        screen.destroy()
    }

    /** What each screen's callers hand it. */
    private fun extras() = Bundle().apply {
        fun bean(key: String, type: Class<*>) = putSerializable(key, Gson().fromJson("{}", type) as Serializable)
        // Gson sets only the fields named in the JSON; the rest keep whatever the bean has without
        // them.
        putSerializable("bean", Gson().fromJson("""{"createTime":"2026-01-01 00:00:00","expireTime":"2027-01-01 00:00:00"}""", HealthEquityBean::class.java))
        putSerializable("dataDetails", Gson().fromJson("""{"type":1,"deviceName":"sos"}""", YangLaoDeviceListBean::class.java))
        putString("kinship", "本人")
        // Membership in glucose picks the type: XuetangDeviceHistoryAct gets "2", while
        // XueyaDeviceHistoryAct gets "1".
        putString("data_type", if (name in glucose) "2" else "1")
        putString("pageType", if (name in glucose) "2" else "1")
        putString("exception_title", "血压历史记录")
        putSerializable("warningSetting", Gson().fromJson("""{"type":1}""", YangLaoDeviceListBean::class.java))
        putString("unique_Id", "1")
        putString("idCard", "110101199001011234")
        // For DiseaseReportDetailAct this key is overwritten below by a Long holding the id the
        // back office returned, so that screen reads a long.
        putString("id", "1")
        putString("deviceId", "1")
        putString("userId", "1")
        putString("time", "2026-01")
        putString("orderNo", "1")
        putString("title", "健康权益")
        putString("titleStr", "救助公示")
        putString("reportUrl", "about:blank")
        // isTab and fromType are put as ints and the rest as strings. A Bundle read with the other
        // type returns its default instead.
        putInt("isTab", 1)
        putString("userName", "张三")
        putString("sex", "1")
        putString("age", "30")
        putInt("fromType", 1)
        // The back office keeps the plan's introduction image; the confirm page shows the self info the user saved before.
        if (name == "professionalplan.DiseaseIntroAct") backOffice("customer/diseaseReport/saveDiseaseIntroImage", """{"type":"1","url":"intro/1.png"}""")
        if (name == "healthinterest.HealthInterestInformationConfirmAct") backOffice("customer/equity/affection/saveSelfInfo",
            """{"realName":"张三","phone":"13800000009","idCard":"110101199001011234","relation":"本人","province":"北京市","city":"北京市","district":"东城区"}""")
        // The report detail screen shows the report the user submitted, by the id the submit answered.
        if (name == "professionalplan.DiseaseReportDetailAct") putLong("id", backOffice("customer/diseaseReport/addReport",
            """{"realName":"张三","type":1,"sex":1,"age":"30","phone":"13800000000","checkTime":"2026-01-01 10:00:00","dataValue":"{\"tg\":1.2,\"tc\":4.5,\"hdl\":1.1}"}""").toLong())
        // the rights list is opened for a rights card the user holds
        if (name == "healthinterest.VipRightsListAct") backOffice("customer/equity/addHealthEquity", """{"idCard":"110101199001011234","status":1}""")
        // url and reportUrl point at about:blank, a page that needs no network.
        putString("url", "about:blank")
        putString("content", "")
    }

    /**
     * Holds the blood-sugar set and the parameter list, both static, so the runner can read them
     * before any instance exists.
     */
    companion object {
        /** The blood-sugar screens, whose callers hand them the blood-sugar device type; the others get blood pressure. */
        private val glucose = setOf("binddevice.BloodGlucoseDevicesTabAct", "binddevice.DevicesChatAct", "binddevice.XuetangDeviceHistoryAct")

        /**
         * The list order is the case order, and "{0}" names each case by its screen string, so a
         * failure shows which screen did not open.
         */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun screens() = listOf(
            "binddevice.AddDeviceChooseTypeAct",
            "binddevice.BindDeviceTypeAct",
            "binddevice.BinderDeviceSNAct",
            "binddevice.BloodGlucoseDevicesTabAct",
            "binddevice.BloodMeasureAct",
            "binddevice.BloodPressureDevicesTabAct",
            "binddevice.BodyFatDetailAct",
            "binddevice.BodyFatDeviceHistoryAct",
            "binddevice.BodyFatDeviceBindAct",
            "binddevice.BodyFatDeviceBindListAct",
            "binddevice.BodyFatDeviceSearchAct",
            "binddevice.BodyFatItemDetailAct",
            "binddevice.BodyFatMeasureAct",
            "binddevice.BodyFatScaleDeviceDetailAct",
            "binddevice.BodyFatScaleSearchAct",
            "binddevice.BodyFatSimpleInfoAct",
            "binddevice.ContinuousGlucoseMonitorDeviceBindListAct",
            "binddevice.DevicesChatAct",
            "binddevice.DynamicGlucometerUnauthorizedAct",
            "binddevice.FourInOneDeviceBindAct",
            "binddevice.FourInOneDeviceBindListAct",
            "binddevice.FourInOneRecordListAct",
            "binddevice.GlucometerHistoryReportAct",
            "binddevice.GlucometerReportPdfAct",
            "binddevice.InternetDeviceBindAct",
            "binddevice.XuetangDeviceBindAct",
            "binddevice.XuetangDeviceBindListAct",
            "binddevice.XuetangDeviceHistoryAct",
            "binddevice.XueyaDeviceBindAct",
            "binddevice.XueyaDeviceBindListAct",
            "binddevice.XueyaDeviceHistoryAct",
            "binddevice.YangLaoDeviceDetailsAct",
            "binddevice.YangLaoDeviceListAct",
            "binddevice.YangLaoDeviceLogAct",
            "binddevice.YangLaoRealTimeMonitoringAct",
            "binddevice.YangLaoSleepReportTabAct",
            "binddevice.YangLaoSosParameterConfigurationAct",
            "binddevice.YangLaoWarningSettingAct",
            "wearlocation.TrajectoryDetailAct",
            "wearlocation.TrajectoryRecodeListAct",
            "wearlocation.WearLocationAct",
            "tonguediagnosis.EditTongueBaseInfoAct",
            "tonguediagnosis.EditTongueInfoActivity",
            "tonguediagnosis.EditTongueInfoPicAct",
            "tonguediagnosis.SubmitWaitAct",
            "tonguediagnosis.TongueDetailActivity",
            "tonguediagnosis.TongueDiagnosisMainActivity",
            "tonguediagnosis.TongueOrderListActivity",
            "exception.BreathExceptionDataAct",
            "exception.TiwenExceptionDataAct",
            "exception.UricAcidExceptionDataAct",
            "exception.XinlvExceptionDataAct",
            "exception.XueyaExceptionDataAct",
            "exception.XueyangExceptionDataAct",
            "healthinterest.AccountSetAct",
            "healthinterest.AddKinshipRegAct",
            "healthinterest.BalanceDetailsAct",
            "healthinterest.CooperationApplyAct",
            "healthinterest.HealthInterestInformationConfirmAct",
            "healthinterest.HealthInterestPaySuccessAct",
            "healthinterest.HealthRightsAndInterestsAct",
            "healthinterest.HealthRightsHomeAct",
            "healthinterest.HelpInterestAct",
            "healthinterest.IncomeDetailTabAct",
            "healthinterest.IncomeRuleAct",
            "healthinterest.KinshipRegAct",
            "healthinterest.MutualAidPublicityAct",
            "healthinterest.MutualAssistanceConventionAct",
            "healthinterest.MyCertificateDetailAct",
            "healthinterest.MyCertificateListAct",
            "healthinterest.MyEarningsAct",
            "healthinterest.MyInterestDetailAct",
            "healthinterest.MyInterestListAct",
            "healthinterest.NewVolunteerApplyJoinAct",
            "healthinterest.OneKeyCallAct",
            "healthinterest.OtherServerListAct",
            "healthinterest.PromotionRecordListAct",
            "healthinterest.RechargeAct",
            "healthinterest.RightsAndInterestsIntroduceAct",
            "healthinterest.RightsAndInterestsWebAct",
            "healthinterest.VipRightsListAct",
            "healthinterest.VolunteerAgreementWebAct",
            "healthinterest.VolunteerApplyJoinAct",
            "healthinterest.VolunteerCertificateAct",
            "healthinterest.VolunteerCertificateListAct",
            "healthinterest.VolunteerJoinAgreementAct",
            "healthinterest.ZhiYuanZheListAct",
            "professionalplan.DiseaseIntroAct",
            "professionalplan.DiseaseListAct",
            "professionalplan.DiseaseReportDetailAct",
            "professionalplan.ReportPDFReviewAct",
            "professionalplan.SubmitDiseaseAct",
            "professionalplan.ZhiHuiPlanAct"
        )

        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
