/*
 * Registers the routes of the "health" group with the ARouter navigation library by filling a map
 * that the caller passes in. The single method, loadInto, puts one RouteMeta per key string. Each
 * RouteMeta ties the key to a screen class, a route type, a lowercased path, the group name
 * "health", a null parameter-type map, priority -1 and extra Integer.MIN_VALUE. All routes but one
 * are of type ACTIVITY. The class has no fields and keeps no state, so each call rebuilds the same
 * entries from constants. Some keys point at the same class, and keys do not always follow the
 * class name or its package, so a lookup must use the exact key strings written here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.weltero.health.act.AddDataManageSucAct;
import com.weltero.health.act.AddDataManagementAct;
import com.weltero.health.act.AddFamilyAct;
import com.weltero.health.act.AgreeAct;
import com.weltero.health.act.BannerHotAreaAct;
import com.weltero.health.act.BloodCalibrationAct;
import com.weltero.health.act.BloodCalibrationHistoryAct;
import com.weltero.health.act.BloodInfoHistoryAct;
import com.weltero.health.act.BloodLipidAdjustAct;
import com.weltero.health.act.BloodLipidAdjustRecordsAct;
import com.weltero.health.act.BloodStudyAct;
import com.weltero.health.act.BloodStudyNeedKnowAct;
import com.weltero.health.act.BloodStudyRecordListAct;
import com.weltero.health.act.BloodTipWebAct;
import com.weltero.health.act.BodyInfoHistoryAct;
import com.weltero.health.act.BodyInfoShowOrAddAct;
import com.weltero.health.act.BodyManagerAct;
import com.weltero.health.act.CalibrationInstructionsAct;
import com.weltero.health.act.ChooseOrderProjectAct;
import com.weltero.health.act.CollectBloodAct;
import com.weltero.health.act.CollectBloodListAct;
import com.weltero.health.act.CompareDataAct;
import com.weltero.health.act.ComparePageDataAct;
import com.weltero.health.act.DuihuanmaAct;
import com.weltero.health.act.EarlyWarringAct;
import com.weltero.health.act.ElectronicListAct;
import com.weltero.health.act.EstimateRecordAct;
import com.weltero.health.act.FamilyAct;
import com.weltero.health.act.FamilyApplyRecordAct;
import com.weltero.health.act.FriendWatchAct;
import com.weltero.health.act.Health24HourReportAct;
import com.weltero.health.act.HealthConstitutionAct;
import com.weltero.health.act.HealthDataReportTabAct;
import com.weltero.health.act.HealthEstimateActivity;
import com.weltero.health.act.HealthMainAct;
import com.weltero.health.act.HealthProposalAct;
import com.weltero.health.act.HealthReportAct;
import com.weltero.health.act.HealthSelfInspectionDetailsAct;
import com.weltero.health.act.HealthSelfInspectionHomePageAct;
import com.weltero.health.act.HealthSelfInspectionRecordAct;
import com.weltero.health.act.HealthSelfInspectionSymptomDetailsAct;
import com.weltero.health.act.HealthSelfTestingNewAct;
import com.weltero.health.act.HealthSkyHourReportAct;
import com.weltero.health.act.HealthTestListAct;
import com.weltero.health.act.HealthWeekMonthHourReportAct;
import com.weltero.health.act.HealthWuLianNewAct;
import com.weltero.health.act.HousekeeperAct;
import com.weltero.health.act.MedicHistoryListAct;
import com.weltero.health.act.MedicalHistoryAct;
import com.weltero.health.act.MyOrderPageAct;
import com.weltero.health.act.NSuanHowOpenAct;
import com.weltero.health.act.NSuanMessagePerfectAct;
import com.weltero.health.act.NSuanOpenAct;
import com.weltero.health.act.OnLineMakeAct;
import com.weltero.health.act.OneCardPaySucAct;
import com.weltero.health.act.OnlinOrderAct;
import com.weltero.health.act.OnlineOrderSuccessAct;
import com.weltero.health.act.OpenOrRenewAct;
import com.weltero.health.act.OrderCalendarActivity;
import com.weltero.health.act.OrderDetailAct;
import com.weltero.health.act.OrderListAct;
import com.weltero.health.act.PaySuccessAct;
import com.weltero.health.act.PreventCancertAct;
import com.weltero.health.act.ProgrammeHistoryFrag;
import com.weltero.health.act.QuestDetailAct;
import com.weltero.health.act.QuestListAct;
import com.weltero.health.act.QuestionAct;
import com.weltero.health.act.QuestionnaireHealthSelfTestListAct;
import com.weltero.health.act.RankListAct;
import com.weltero.health.act.ReportListActivity;
import com.weltero.health.act.RiskAssessAct;
import com.weltero.health.act.ServerRenewPayActivity;
import com.weltero.health.act.SetMeasurePlanAct;
import com.weltero.health.act.ShopClassifyListAct;
import com.weltero.health.act.SubmitReportListAct;
import com.weltero.health.act.SubmitReportMainAct;
import com.weltero.health.act.ThirdClassOneCardActiveAct;
import com.weltero.health.act.ThirdClassOneCardLogAct;
import com.weltero.health.act.ThirdClassOneCardPayAct;
import com.weltero.health.act.UploadCheckAct;
import com.weltero.health.act.UricCalibrationHistoryAct;
import com.weltero.health.act.UricCalibrationSubmitAct;
import com.weltero.health.act.UserReportAct;
import com.weltero.health.act.WarringContentAct;
import com.weltero.health.act.WatchServerExchangeAct;
import com.weltero.health.act.XTangHistoryAct;
import com.weltero.health.act.XTangHowOpenAct;
import com.weltero.health.act.XTangOpenAct;
import com.weltero.health.act.XTangUploadAct;
import com.weltero.health.act.XZhiHowOpenAct;
import com.weltero.health.act.XZhiOpenAct;
import com.weltero.health.act.XdDetailAct;
import com.weltero.health.act.XdHistoryAct;
import com.weltero.health.act.XdInfoAct;
import com.weltero.health.act.binddevice.AddDeviceChooseTypeAct;
import com.weltero.health.act.binddevice.BindDeviceTypeAct;
import com.weltero.health.act.binddevice.BinderDeviceSNAct;
import com.weltero.health.act.binddevice.BloodGlucoseDevicesTabAct;
import com.weltero.health.act.binddevice.BloodMeasureAct;
import com.weltero.health.act.binddevice.BloodPressureDevicesTabAct;
import com.weltero.health.act.binddevice.BodyFatDetailAct;
import com.weltero.health.act.binddevice.BodyFatDeviceBindListAct;
import com.weltero.health.act.binddevice.BodyFatDeviceHistoryAct;
import com.weltero.health.act.binddevice.BodyFatDeviceSearchAct;
import com.weltero.health.act.binddevice.BodyFatItemDetailAct;
import com.weltero.health.act.binddevice.BodyFatMeasureAct;
import com.weltero.health.act.binddevice.BodyFatScaleDeviceDetailAct;
import com.weltero.health.act.binddevice.BodyFatScaleSearchAct;
import com.weltero.health.act.binddevice.BodyFatSimpleInfoAct;
import com.weltero.health.act.binddevice.ContinuousGlucoseMonitorDeviceBindListAct;
import com.weltero.health.act.binddevice.DevicesChatAct;
import com.weltero.health.act.binddevice.DynamicGlucometerUnauthorizedAct;
import com.weltero.health.act.binddevice.FourInOneDeviceBindAct;
import com.weltero.health.act.binddevice.FourInOneDeviceBindListAct;
import com.weltero.health.act.binddevice.FourInOneRecordListAct;
import com.weltero.health.act.binddevice.GlucometerHistoryReportAct;
import com.weltero.health.act.binddevice.GlucometerReportPdfAct;
import com.weltero.health.act.binddevice.InternetDeviceBindAct;
import com.weltero.health.act.binddevice.XuetangDeviceBindAct;
import com.weltero.health.act.binddevice.XuetangDeviceBindListAct;
import com.weltero.health.act.binddevice.XuetangDeviceHistoryAct;
import com.weltero.health.act.binddevice.XueyaDeviceBindAct;
import com.weltero.health.act.binddevice.XueyaDeviceBindListAct;
import com.weltero.health.act.binddevice.XueyaDeviceHistoryAct;
import com.weltero.health.act.binddevice.YangLaoDeviceDetailsAct;
import com.weltero.health.act.binddevice.YangLaoDeviceListAct;
import com.weltero.health.act.binddevice.YangLaoDeviceLogAct;
import com.weltero.health.act.binddevice.YangLaoRealTimeMonitoringAct;
import com.weltero.health.act.binddevice.YangLaoSleepReportTabAct;
import com.weltero.health.act.binddevice.YangLaoSosParameterConfigurationAct;
import com.weltero.health.act.binddevice.YangLaoWarningSettingAct;
import com.weltero.health.act.datamanage.BabyFileDiagnoseRecordListAct;
import com.weltero.health.act.datamanage.BabyFileExcrementDiagnoseAct;
import com.weltero.health.act.datamanage.BabyFileFaceDiagnoseAct;
import com.weltero.health.act.datamanage.BabyFileListAct;
import com.weltero.health.act.datamanage.BabyOutpatientReportTabAct;
import com.weltero.health.act.datamanage.DataDetailMedicalAct;
import com.weltero.health.act.datamanage.DataManageAct;
import com.weltero.health.act.datamanage.DataManageBaseInfoAct;
import com.weltero.health.act.datamanage.DataManageHospitalAct;
import com.weltero.health.act.datamanage.DataManageTendencyAct;
import com.weltero.health.act.datamanage.DataManageTijianAct;
import com.weltero.health.act.datamanage.DataManageTypeAct;
import com.weltero.health.act.datamanage.DataManageUseMedicalAct;
import com.weltero.health.act.datamanage.HealthDataManagementAct;
import com.weltero.health.act.datamanage.IllHistoryAct;
import com.weltero.health.act.datamanage.NewHealthRecordAct;
import com.weltero.health.act.datamanage.OutpatientsRecordListAct;
import com.weltero.health.act.datamanage.RedactCardAct;
import com.weltero.health.act.datamanage.TZhongDataManageAct;
import com.weltero.health.act.datamanage.TZhongDataManageTypeAct;
import com.weltero.health.act.datamanage.UploadMedicalAct;
import com.weltero.health.act.datamanage.UploadMedicalEditAct;
import com.weltero.health.act.datamanage.XYDataManageAct;
import com.weltero.health.act.datamanage.XZhiDataManageAct;
import com.weltero.health.act.datamanage.XZhiDataManageTypeAct;
import com.weltero.health.act.datamanage.YShiDataManageDetailsAct;
import com.weltero.health.act.datamanage.YShiDataManageListAct;
import com.weltero.health.act.datamanage.YShiUploadingAct;
import com.weltero.health.act.exception.AllExceptionDataActivity;
import com.weltero.health.act.exception.BreathExceptionDataAct;
import com.weltero.health.act.exception.TiwenExceptionDataAct;
import com.weltero.health.act.exception.UricAcidExceptionDataAct;
import com.weltero.health.act.exception.XinlvExceptionDataAct;
import com.weltero.health.act.exception.XueyaExceptionDataAct;
import com.weltero.health.act.exception.XueyangExceptionDataAct;
import com.weltero.health.act.healthinterest.AccountSetAct;
import com.weltero.health.act.healthinterest.AddKinshipRegAct;
import com.weltero.health.act.healthinterest.BalanceDetailsAct;
import com.weltero.health.act.healthinterest.CooperationApplyAct;
import com.weltero.health.act.healthinterest.HealthInterestInformationConfirmAct;
import com.weltero.health.act.healthinterest.HealthInterestPaySuccessAct;
import com.weltero.health.act.healthinterest.HealthRightsHomeAct;
import com.weltero.health.act.healthinterest.HelpInterestAct;
import com.weltero.health.act.healthinterest.IncomeDetailTabAct;
import com.weltero.health.act.healthinterest.IncomeRuleAct;
import com.weltero.health.act.healthinterest.KinshipRegAct;
import com.weltero.health.act.healthinterest.MutualAidPublicityAct;
import com.weltero.health.act.healthinterest.MutualAssistanceConventionAct;
import com.weltero.health.act.healthinterest.MyCertificateDetailAct;
import com.weltero.health.act.healthinterest.MyCertificateListAct;
import com.weltero.health.act.healthinterest.MyEarningsAct;
import com.weltero.health.act.healthinterest.MyInterestDetailAct;
import com.weltero.health.act.healthinterest.MyInterestListAct;
import com.weltero.health.act.healthinterest.NewVolunteerApplyJoinAct;
import com.weltero.health.act.healthinterest.OneKeyCallAct;
import com.weltero.health.act.healthinterest.OtherServerListAct;
import com.weltero.health.act.healthinterest.PromotionRecordListAct;
import com.weltero.health.act.healthinterest.RechargeAct;
import com.weltero.health.act.healthinterest.RightsAndInterestsIntroduceAct;
import com.weltero.health.act.healthinterest.RightsAndInterestsWebAct;
import com.weltero.health.act.healthinterest.VipRightsListAct;
import com.weltero.health.act.healthinterest.VolunteerAgreementWebAct;
import com.weltero.health.act.healthinterest.VolunteerApplyJoinAct;
import com.weltero.health.act.healthinterest.VolunteerCertificateAct;
import com.weltero.health.act.healthinterest.VolunteerCertificateListAct;
import com.weltero.health.act.healthinterest.VolunteerJoinAgreementAct;
import com.weltero.health.act.healthinterest.ZhiYuanZheListAct;
import com.weltero.health.act.professionalplan.DiseaseIntroAct;
import com.weltero.health.act.professionalplan.DiseaseListAct;
import com.weltero.health.act.professionalplan.DiseaseReportDetailAct;
import com.weltero.health.act.professionalplan.ProfessionalPlanDetailAct;
import com.weltero.health.act.professionalplan.ProfessionalPlanListAct;
import com.weltero.health.act.professionalplan.ReportPDFReviewAct;
import com.weltero.health.act.professionalplan.SubmitDiseaseAct;
import com.weltero.health.act.professionalplan.ZhiHuiPlanAct;
import com.weltero.health.act.tonguediagnosis.EditTongueBaseInfoAct;
import com.weltero.health.act.tonguediagnosis.EditTongueInfoActivity;
import com.weltero.health.act.tonguediagnosis.EditTongueInfoPicAct;
import com.weltero.health.act.tonguediagnosis.SubmitWaitAct;
import com.weltero.health.act.tonguediagnosis.TongueDetailActivity;
import com.weltero.health.act.tonguediagnosis.TongueDiagnosisMainActivity;
import com.weltero.health.act.tonguediagnosis.TongueOrderListActivity;
import com.weltero.health.act.tonguediagnosis.TongueTakePhotoAct;
import com.weltero.health.act.wearlocation.TrajectoryDetailAct;
import com.weltero.health.act.wearlocation.TrajectoryRecodeListAct;
import com.weltero.health.act.wearlocation.WearLocationAct;
import com.weltero.health.fragment.bloodlipid.BloodFatExceptionDataAct;

import java.util.Map;

/**
 * Route table of the "health" group. */
public class ARouter$$Group$$health implements IRouteGroup {
  /**
   * loadInto fills the caller's map in place and returns nothing, so the caller owns the map and
   * decides when it is read. A null atlas throws NullPointerException at the first put. Entries
   * already stored under other keys are left alone, while an entry under one of these keys is
   * replaced, because Map.put overwrites. Every put uses a constant key and constant arguments, so
   * calling the method twice leaves the same keys and route data as calling it once.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each put pairs a key with RouteMeta.build(type, destination class, path, group, parameter
    // types, priority, extra). Here the key ends in upper-case "AGREE" while the stored path ends
    // in "agree". String keys match through equals, which is case-sensitive, so a lookup with the
    // lower-case ending would not find this entry. The RouteMeta still carries the lowercased
    // form.
    atlas.put("/health/com/weltero/health/act/AGREE", RouteMeta.build(RouteType.ACTIVITY, AgreeAct.class, "/health/com/weltero/health/act/agree", "health", null, -1, Integer.MIN_VALUE));
    // AccountSetAct comes from the healthinterest package, yet its key ends in
    // "/act/AccountSetAct" with no healthinterest segment. Keys here are not built from the
    // destination's package, so moving a class to another package leaves its key unchanged unless
    // this line is edited too.
    atlas.put("/health/com/weltero/health/act/AccountSetAct", RouteMeta.build(RouteType.ACTIVITY, AccountSetAct.class, "/health/com/weltero/health/act/accountsetact", "health", null, -1, Integer.MIN_VALUE));
    // The stored path is the key with every letter lowercased: "…/act/AddDataManageSucAct" becomes
    // "…/act/adddatamanagesucact". Most lines follow this pattern. Where the key differs from the
    // class name, the stored path follows the key, not the class.
    atlas.put("/health/com/weltero/health/act/AddDataManageSucAct", RouteMeta.build(RouteType.ACTIVITY, AddDataManageSucAct.class, "/health/com/weltero/health/act/adddatamanagesucact", "health", null, -1, Integer.MIN_VALUE));
    // AddDataManagementAct and AddDataManageSucAct share the prefix "AddDataManage", but a map
    // matches whole strings, so neither key shadows the other and each leads only to its own
    // class.
    atlas.put("/health/com/weltero/health/act/AddDataManagementAct", RouteMeta.build(RouteType.ACTIVITY, AddDataManagementAct.class, "/health/com/weltero/health/act/adddatamanagementact", "health", null, -1, Integer.MIN_VALUE));
    // The fifth argument is null on every line, so this table gives the router no
    // parameter-name-to-type map for any route in the group, AddFamilyAct included.
    atlas.put("/health/com/weltero/health/act/AddFamilyAct", RouteMeta.build(RouteType.ACTIVITY, AddFamilyAct.class, "/health/com/weltero/health/act/addfamilyact", "health", null, -1, Integer.MIN_VALUE));
    // AddKinshipRegAct, from healthinterest, is keyed flat under "/act/", just as KinshipRegAct is
    // further down. The two keys differ only by the "Add" prefix, which is enough for whole-string
    // matching to keep them apart.
    atlas.put("/health/com/weltero/health/act/AddKinshipRegAct", RouteMeta.build(RouteType.ACTIVITY, AddKinshipRegAct.class, "/health/com/weltero/health/act/addkinshipregact", "health", null, -1, Integer.MIN_VALUE));
    // AllExceptionDataActivity comes from the exception package, but its key sits directly under
    // "/act/". The other exception-package screens below, such as BreathExceptionDataAct and
    // TiwenExceptionDataAct, are keyed the same way.
    atlas.put("/health/com/weltero/health/act/AllExceptionDataActivity", RouteMeta.build(RouteType.ACTIVITY, AllExceptionDataActivity.class, "/health/com/weltero/health/act/allexceptiondataactivity", "health", null, -1, Integer.MIN_VALUE));
    // Classes from the datamanage package are keyed flat here as well.
    // "BabyFileDiagnoseRecordListAct" sits at "…/act/BabyFileDiagnoseRecordListAct", not under a
    // "/datamanage/" segment, unlike the HealthDataManagementAct group of entries near the end.
    atlas.put("/health/com/weltero/health/act/BabyFileDiagnoseRecordListAct", RouteMeta.build(RouteType.ACTIVITY, BabyFileDiagnoseRecordListAct.class, "/health/com/weltero/health/act/babyfilediagnoserecordlistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/BabyFileExcrementDiagnoseAct", RouteMeta.build(RouteType.ACTIVITY, BabyFileExcrementDiagnoseAct.class, "/health/com/weltero/health/act/babyfileexcrementdiagnoseact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/BabyFileFaceDiagnoseAct", RouteMeta.build(RouteType.ACTIVITY, BabyFileFaceDiagnoseAct.class, "/health/com/weltero/health/act/babyfilefacediagnoseact", "health", null, -1, Integer.MIN_VALUE));
    // BabyFileListAct shares its "BabyFile" prefix with the two diagnose screens above. Each has
    // its own key and class, and nothing in the table links them beyond the common prefix.
    atlas.put("/health/com/weltero/health/act/BabyFileListAct", RouteMeta.build(RouteType.ACTIVITY, BabyFileListAct.class, "/health/com/weltero/health/act/babyfilelistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/BabyOutpatientReportTabAct", RouteMeta.build(RouteType.ACTIVITY, BabyOutpatientReportTabAct.class, "/health/com/weltero/health/act/babyoutpatientreporttabact", "health", null, -1, Integer.MIN_VALUE));
    // The group argument "health" repeats the first key segment. ARouter takes a path's first
    // segment as its default group, so a key moved out of "/health/" would no longer agree with
    // the group given for it on the same line.
    atlas.put("/health/com/weltero/health/act/BalanceDetailsAct", RouteMeta.build(RouteType.ACTIVITY, BalanceDetailsAct.class, "/health/com/weltero/health/act/balancedetailsact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/BannerHotAreaAct", RouteMeta.build(RouteType.ACTIVITY, BannerHotAreaAct.class, "/health/com/weltero/health/act/bannerhotareaact", "health", null, -1, Integer.MIN_VALUE));
    // Priority -1 is passed on every line without variation, so no entry in this group differs
    // from another by that value.
    atlas.put("/health/com/weltero/health/act/BloodCalibrationAct", RouteMeta.build(RouteType.ACTIVITY, BloodCalibrationAct.class, "/health/com/weltero/health/act/bloodcalibrationact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/BloodCalibrationHistoryAct", RouteMeta.build(RouteType.ACTIVITY, BloodCalibrationHistoryAct.class, "/health/com/weltero/health/act/bloodcalibrationhistoryact", "health", null, -1, Integer.MIN_VALUE));
    // BloodGlucoseDevicesTabAct comes from binddevice yet is keyed flat under "/act/". The
    // binddevice entries near the end instead include "/binddevice/" in both key and stored path,
    // so classes from the same package appear under two key shapes.
    atlas.put("/health/com/weltero/health/act/BloodGlucoseDevicesTabAct", RouteMeta.build(RouteType.ACTIVITY, BloodGlucoseDevicesTabAct.class, "/health/com/weltero/health/act/bloodglucosedevicestabact", "health", null, -1, Integer.MIN_VALUE));
    // The key "BloodInfoHistory" lacks the "Act" suffix of BloodInfoHistoryAct. A lookup built
    // from the class name, "…/act/BloodInfoHistoryAct", finds nothing here, and the stored path
    // "…/bloodinfohistory" follows the key.
    atlas.put("/health/com/weltero/health/act/BloodInfoHistory", RouteMeta.build(RouteType.ACTIVITY, BloodInfoHistoryAct.class, "/health/com/weltero/health/act/bloodinfohistory", "health", null, -1, Integer.MIN_VALUE));
    // Extra is Integer.MIN_VALUE on every line. As a Java int that value has only the sign bit
    // set, so any bit test on extra gives the same answer for all routes in this group.
    atlas.put("/health/com/weltero/health/act/BloodLipidAdjustAct", RouteMeta.build(RouteType.ACTIVITY, BloodLipidAdjustAct.class, "/health/com/weltero/health/act/bloodlipidadjustact", "health", null, -1, Integer.MIN_VALUE));
    // BloodLipidAdjustAct and BloodLipidAdjustRecordsAct are separate classes under separate keys.
    // The longer key is not reached by prefix from the shorter one, since lookups compare whole
    // strings.
    atlas.put("/health/com/weltero/health/act/BloodLipidAdjustRecordsAct", RouteMeta.build(RouteType.ACTIVITY, BloodLipidAdjustRecordsAct.class, "/health/com/weltero/health/act/bloodlipidadjustrecordsact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/BloodMeasureAct", RouteMeta.build(RouteType.ACTIVITY, BloodMeasureAct.class, "/health/com/weltero/health/act/bloodmeasureact", "health", null, -1, Integer.MIN_VALUE));
    // BloodPressureDevicesTabAct, like BloodGlucoseDevicesTabAct above, comes from binddevice but
    // keeps the flat key, so callers reach both tab screens through "/act/" keys.
    atlas.put("/health/com/weltero/health/act/BloodPressureDevicesTabAct", RouteMeta.build(RouteType.ACTIVITY, BloodPressureDevicesTabAct.class, "/health/com/weltero/health/act/bloodpressuredevicestabact", "health", null, -1, Integer.MIN_VALUE));
    // BloodStudyAct has a key built from its class name. Its record list screen,
    // BloodStudyRecordListAct, is reached only through the separate "study_record" key further
    // down.
    atlas.put("/health/com/weltero/health/act/BloodStudyAct", RouteMeta.build(RouteType.ACTIVITY, BloodStudyAct.class, "/health/com/weltero/health/act/bloodstudyact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/BloodStudyNeedKnowAct", RouteMeta.build(RouteType.ACTIVITY, BloodStudyNeedKnowAct.class, "/health/com/weltero/health/act/bloodstudyneedknowact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/BloodTipWebAct", RouteMeta.build(RouteType.ACTIVITY, BloodTipWebAct.class, "/health/com/weltero/health/act/bloodtipwebact", "health", null, -1, Integer.MIN_VALUE));
    // "BodyFatDetailAct" lowercases to "bodyfatdetailact" in the stored path. Because
    // String.equals is case-sensitive, the two spellings count as different keys, and only the
    // mixed-case one is put into atlas.
    atlas.put("/health/com/weltero/health/act/BodyFatDetailAct", RouteMeta.build(RouteType.ACTIVITY, BodyFatDetailAct.class, "/health/com/weltero/health/act/bodyfatdetailact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/BodyFatDeviceBindListAct", RouteMeta.build(RouteType.ACTIVITY, BodyFatDeviceBindListAct.class, "/health/com/weltero/health/act/bodyfatdevicebindlistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/BodyFatDeviceHistoryAct", RouteMeta.build(RouteType.ACTIVITY, BodyFatDeviceHistoryAct.class, "/health/com/weltero/health/act/bodyfatdevicehistoryact", "health", null, -1, Integer.MIN_VALUE));
    // BodyFatDeviceSearchAct is keyed flat, while BodyFatScaleSearchAct from the same binddevice
    // package is keyed under "/binddevice/" later on. The two search screens therefore have keys
    // of different depth.
    atlas.put("/health/com/weltero/health/act/BodyFatDeviceSearchAct", RouteMeta.build(RouteType.ACTIVITY, BodyFatDeviceSearchAct.class, "/health/com/weltero/health/act/bodyfatdevicesearchact", "health", null, -1, Integer.MIN_VALUE));
    // BodyFatItemDetailAct and BodyFatDetailAct differ only by "Item" in both key and stored path,
    // so each route resolves to its own class without overlap.
    atlas.put("/health/com/weltero/health/act/BodyFatItemDetailAct", RouteMeta.build(RouteType.ACTIVITY, BodyFatItemDetailAct.class, "/health/com/weltero/health/act/bodyfatitemdetailact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/BodyFatSimpleInfoAct", RouteMeta.build(RouteType.ACTIVITY, BodyFatSimpleInfoAct.class, "/health/com/weltero/health/act/bodyfatsimpleinfoact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/BodyInfoHistoryAct", RouteMeta.build(RouteType.ACTIVITY, BodyInfoHistoryAct.class, "/health/com/weltero/health/act/bodyinfohistoryact", "health", null, -1, Integer.MIN_VALUE));
    // BodyInfoShowOrAddAct keeps its full class name as key. The stored path
    // "bodyinfoshoworaddact" drops all case, including that of the inner words "Show", "Or" and
    // "Add".
    atlas.put("/health/com/weltero/health/act/BodyInfoShowOrAddAct", RouteMeta.build(RouteType.ACTIVITY, BodyInfoShowOrAddAct.class, "/health/com/weltero/health/act/bodyinfoshoworaddact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/BodyManagerAct", RouteMeta.build(RouteType.ACTIVITY, BodyManagerAct.class, "/health/com/weltero/health/act/bodymanageract", "health", null, -1, Integer.MIN_VALUE));
    // BreathExceptionDataAct keeps "Data" in its key, as do XueyaExceptionDataAct and
    // XueyangExceptionDataAct. UricAcidExceptionDataAct and XinlvExceptionDataAct are keyed
    // without it.
    atlas.put("/health/com/weltero/health/act/BreathExceptionDataAct", RouteMeta.build(RouteType.ACTIVITY, BreathExceptionDataAct.class, "/health/com/weltero/health/act/breathexceptiondataact", "health", null, -1, Integer.MIN_VALUE));
    // CalibrationInstructionsAct is keyed by its full class name. Nothing in the table relates it
    // to the calibration history screens, apart from their neighbouring keys.
    atlas.put("/health/com/weltero/health/act/CalibrationInstructionsAct", RouteMeta.build(RouteType.ACTIVITY, CalibrationInstructionsAct.class, "/health/com/weltero/health/act/calibrationinstructionsact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/ChooseOrderProjectAct", RouteMeta.build(RouteType.ACTIVITY, ChooseOrderProjectAct.class, "/health/com/weltero/health/act/chooseorderprojectact", "health", null, -1, Integer.MIN_VALUE));
    // CollectBloodAct and CollectBloodListAct are two keys for two classes. The "List" suffix
    // alone separates them.
    atlas.put("/health/com/weltero/health/act/CollectBloodAct", RouteMeta.build(RouteType.ACTIVITY, CollectBloodAct.class, "/health/com/weltero/health/act/collectbloodact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/CollectBloodListAct", RouteMeta.build(RouteType.ACTIVITY, CollectBloodListAct.class, "/health/com/weltero/health/act/collectbloodlistact", "health", null, -1, Integer.MIN_VALUE));
    // The key "CompareAct" leads to CompareDataAct, so "…/act/CompareDataAct" finds nothing. The
    // stored path "…/compareact" again follows the key rather than the class.
    atlas.put("/health/com/weltero/health/act/CompareAct", RouteMeta.build(RouteType.ACTIVITY, CompareDataAct.class, "/health/com/weltero/health/act/compareact", "health", null, -1, Integer.MIN_VALUE));
    // The key "ComparePageAct" leads to ComparePageDataAct with the same alias shape as the line
    // above. The two compare screens are reached by keys that differ only by "Page".
    atlas.put("/health/com/weltero/health/act/ComparePageAct", RouteMeta.build(RouteType.ACTIVITY, ComparePageDataAct.class, "/health/com/weltero/health/act/comparepageact", "health", null, -1, Integer.MIN_VALUE));
    // ContinuousGlucoseMonitorDeviceBindListAct comes from binddevice yet is keyed flat. Its
    // stored path is the whole key lowercased, so its length equals the key's.
    atlas.put("/health/com/weltero/health/act/ContinuousGlucoseMonitorDeviceBindListAct", RouteMeta.build(RouteType.ACTIVITY, ContinuousGlucoseMonitorDeviceBindListAct.class, "/health/com/weltero/health/act/continuousglucosemonitordevicebindlistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/CooperationApplyAct", RouteMeta.build(RouteType.ACTIVITY, CooperationApplyAct.class, "/health/com/weltero/health/act/cooperationapplyact", "health", null, -1, Integer.MIN_VALUE));
    // DataDetailMedicalAct comes from datamanage and is keyed flat, like the other DataManage
    // screens that follow.
    atlas.put("/health/com/weltero/health/act/DataDetailMedicalAct", RouteMeta.build(RouteType.ACTIVITY, DataDetailMedicalAct.class, "/health/com/weltero/health/act/datadetailmedicalact", "health", null, -1, Integer.MIN_VALUE));
    // The keys "…/DataManageAct" and "…/DataManageTypeAct" share a prefix, but whole-string
    // matching means neither hides the other.
    atlas.put("/health/com/weltero/health/act/DataManageAct", RouteMeta.build(RouteType.ACTIVITY, DataManageAct.class, "/health/com/weltero/health/act/datamanageact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/DataManageBaseInfoAct", RouteMeta.build(RouteType.ACTIVITY, DataManageBaseInfoAct.class, "/health/com/weltero/health/act/datamanagebaseinfoact", "health", null, -1, Integer.MIN_VALUE));
    // DataManageHospitalAct, DataManageTendencyAct and DataManageTijianAct each map one key to one
    // class, unlike DataManageTypeAct below, which is reached through three keys.
    atlas.put("/health/com/weltero/health/act/DataManageHospitalAct", RouteMeta.build(RouteType.ACTIVITY, DataManageHospitalAct.class, "/health/com/weltero/health/act/datamanagehospitalact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/DataManageTendencyAct", RouteMeta.build(RouteType.ACTIVITY, DataManageTendencyAct.class, "/health/com/weltero/health/act/datamanagetendencyact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/DataManageTijianAct", RouteMeta.build(RouteType.ACTIVITY, DataManageTijianAct.class, "/health/com/weltero/health/act/datamanagetijianact", "health", null, -1, Integer.MIN_VALUE));
    // DataManageTypeAct is the destination here and also for the "DataManageXueTangListAct" and
    // "DataManageXueYaListAct" keys two lines down, giving three keys for one class. The three
    // RouteMeta values differ only in their stored path.
    atlas.put("/health/com/weltero/health/act/DataManageTypeAct", RouteMeta.build(RouteType.ACTIVITY, DataManageTypeAct.class, "/health/com/weltero/health/act/datamanagetypeact", "health", null, -1, Integer.MIN_VALUE));
    // DataManageUseMedicalAct sits between the DataManageTypeAct entries, but it maps its own key
    // to its own class and shares nothing with them.
    atlas.put("/health/com/weltero/health/act/DataManageUseMedicalAct", RouteMeta.build(RouteType.ACTIVITY, DataManageUseMedicalAct.class, "/health/com/weltero/health/act/datamanageusemedicalact", "health", null, -1, Integer.MIN_VALUE));
    // This is the second key for DataManageTypeAct. Removing or renaming that class affects this
    // line and the lines before and after it together.
    atlas.put("/health/com/weltero/health/act/DataManageXueTangListAct", RouteMeta.build(RouteType.ACTIVITY, DataManageTypeAct.class, "/health/com/weltero/health/act/datamanagexuetanglistact", "health", null, -1, Integer.MIN_VALUE));
    // This is the third key for DataManageTypeAct. Renaming a key touches only its own line and
    // any code that uses that key string, while the class reference stays shared by all three.
    atlas.put("/health/com/weltero/health/act/DataManageXueYaListAct", RouteMeta.build(RouteType.ACTIVITY, DataManageTypeAct.class, "/health/com/weltero/health/act/datamanagexueyalistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/DuihuanmaAct", RouteMeta.build(RouteType.ACTIVITY, DuihuanmaAct.class, "/health/com/weltero/health/act/duihuanmaact", "health", null, -1, Integer.MIN_VALUE));
    // DynamicGlucometerUnauthorizedAct comes from binddevice and is keyed flat. Its key copies the
    // class name exactly, so here the class name can serve as the key's last segment.
    atlas.put("/health/com/weltero/health/act/DynamicGlucometerUnauthorizedAct", RouteMeta.build(RouteType.ACTIVITY, DynamicGlucometerUnauthorizedAct.class, "/health/com/weltero/health/act/dynamicglucometerunauthorizedact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/EarlyWarringAct", RouteMeta.build(RouteType.ACTIVITY, EarlyWarringAct.class, "/health/com/weltero/health/act/earlywarringact", "health", null, -1, Integer.MIN_VALUE));
    // ElectronicListAct is keyed by its own class name. The stored path "electroniclistact" is
    // that key segment lowercased.
    atlas.put("/health/com/weltero/health/act/ElectronicListAct", RouteMeta.build(RouteType.ACTIVITY, ElectronicListAct.class, "/health/com/weltero/health/act/electroniclistact", "health", null, -1, Integer.MIN_VALUE));
    // The key "EstimateRecord" leads to EstimateRecordAct without the "Act" suffix, and the stored
    // path "…/estimaterecord" follows the key.
    atlas.put("/health/com/weltero/health/act/EstimateRecord", RouteMeta.build(RouteType.ACTIVITY, EstimateRecordAct.class, "/health/com/weltero/health/act/estimaterecord", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/FamilyAct", RouteMeta.build(RouteType.ACTIVITY, FamilyAct.class, "/health/com/weltero/health/act/familyact", "health", null, -1, Integer.MIN_VALUE));
    // FamilyApplyRecordAct and FamilyAct both start with "Family". Distinct whole keys keep the
    // list screen and the apply-record screen apart.
    atlas.put("/health/com/weltero/health/act/FamilyApplyRecordAct", RouteMeta.build(RouteType.ACTIVITY, FamilyApplyRecordAct.class, "/health/com/weltero/health/act/familyapplyrecordact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/FriendWatchAct", RouteMeta.build(RouteType.ACTIVITY, FriendWatchAct.class, "/health/com/weltero/health/act/friendwatchact", "health", null, -1, Integer.MIN_VALUE));
    // GlucometerHistoryReportAct and GlucometerReportPdfAct, both from binddevice, are keyed flat
    // under "/act/", unlike the binddevice entries near the end.
    atlas.put("/health/com/weltero/health/act/GlucometerHistoryReportAct", RouteMeta.build(RouteType.ACTIVITY, GlucometerHistoryReportAct.class, "/health/com/weltero/health/act/glucometerhistoryreportact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/GlucometerReportPdfAct", RouteMeta.build(RouteType.ACTIVITY, GlucometerReportPdfAct.class, "/health/com/weltero/health/act/glucometerreportpdfact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/xty/health/act/Health24HourReportAct", RouteMeta.build(RouteType.ACTIVITY, Health24HourReportAct.class, "/health/com/weltero/health/act/health24hourreportact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/HealthConstitutionAct", RouteMeta.build(RouteType.ACTIVITY, HealthConstitutionAct.class, "/health/com/weltero/health/act/healthconstitutionact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/HealthDataReportTabAct", RouteMeta.build(RouteType.ACTIVITY, HealthDataReportTabAct.class, "/health/com/weltero/health/act/healthdatareporttabact", "health", null, -1, Integer.MIN_VALUE));
    // HealthEstimateActivity ends in "Activity" rather than "Act". The key copies the name as it
    // is, and the stored path lowercases the whole ending to "activity".
    atlas.put("/health/com/weltero/health/act/HealthEstimateActivity", RouteMeta.build(RouteType.ACTIVITY, HealthEstimateActivity.class, "/health/com/weltero/health/act/healthestimateactivity", "health", null, -1, Integer.MIN_VALUE));
    // HealthInterestInformationConfirmAct comes from healthinterest but sits flat under "/act/",
    // like every other healthinterest screen in this table.
    atlas.put("/health/com/weltero/health/act/HealthInterestInformationConfirmAct", RouteMeta.build(RouteType.ACTIVITY, HealthInterestInformationConfirmAct.class, "/health/com/weltero/health/act/healthinterestinformationconfirmact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/HealthInterestPaySuccessAct", RouteMeta.build(RouteType.ACTIVITY, HealthInterestPaySuccessAct.class, "/health/com/weltero/health/act/healthinterestpaysuccessact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/HealthMainAct", RouteMeta.build(RouteType.ACTIVITY, HealthMainAct.class, "/health/com/weltero/health/act/healthmainact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/HealthProposalAct", RouteMeta.build(RouteType.ACTIVITY, HealthProposalAct.class, "/health/com/weltero/health/act/healthproposalact", "health", null, -1, Integer.MIN_VALUE));
    // The key "HealthRecordAct" leads to NewHealthRecordAct from datamanage. No key here names
    // NewHealthRecordAct, so this table reaches that class only through "HealthRecordAct".
    atlas.put("/health/com/weltero/health/act/HealthRecordAct", RouteMeta.build(RouteType.ACTIVITY, NewHealthRecordAct.class, "/health/com/weltero/health/act/healthrecordact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/HealthReportAct", RouteMeta.build(RouteType.ACTIVITY, HealthReportAct.class, "/health/com/weltero/health/act/healthreportact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/HealthRightsHomeAct", RouteMeta.build(RouteType.ACTIVITY, HealthRightsHomeAct.class, "/health/com/weltero/health/act/healthrightshomeact", "health", null, -1, Integer.MIN_VALUE));
    // The four HealthSelfInspection screens each have their own key and class. They differ in the
    // word after "HealthSelfInspection", so no two of them collide.
    atlas.put("/health/com/weltero/health/act/HealthSelfInspectionDetailsAct", RouteMeta.build(RouteType.ACTIVITY, HealthSelfInspectionDetailsAct.class, "/health/com/weltero/health/act/healthselfinspectiondetailsact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/HealthSelfInspectionHomePageAct", RouteMeta.build(RouteType.ACTIVITY, HealthSelfInspectionHomePageAct.class, "/health/com/weltero/health/act/healthselfinspectionhomepageact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/HealthSelfInspectionRecordAct", RouteMeta.build(RouteType.ACTIVITY, HealthSelfInspectionRecordAct.class, "/health/com/weltero/health/act/healthselfinspectionrecordact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/HealthSelfInspectionSymptomDetailsAct", RouteMeta.build(RouteType.ACTIVITY, HealthSelfInspectionSymptomDetailsAct.class, "/health/com/weltero/health/act/healthselfinspectionsymptomdetailsact", "health", null, -1, Integer.MIN_VALUE));
    // HealthSelfTestingNewAct is keyed by its full class name, and the stored path
    // "healthselftestingnewact" keeps the "New" part.
    atlas.put("/health/com/weltero/health/act/HealthSelfTestingNewAct", RouteMeta.build(RouteType.ACTIVITY, HealthSelfTestingNewAct.class, "/health/com/weltero/health/act/healthselftestingnewact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/HealthSkyHourReportAct", RouteMeta.build(RouteType.ACTIVITY, HealthSkyHourReportAct.class, "/health/com/weltero/health/act/healthskyhourreportact", "health", null, -1, Integer.MIN_VALUE));
    // The key "HealthTestAct" leads to HealthTestListAct. The key omits "List", so a lookup built
    // from the class name finds nothing.
    atlas.put("/health/com/weltero/health/act/HealthTestAct", RouteMeta.build(RouteType.ACTIVITY, HealthTestListAct.class, "/health/com/weltero/health/act/healthtestact", "health", null, -1, Integer.MIN_VALUE));
    // HealthWeekMonthHourReportAct keeps its full class name in the key. It is a separate route
    // from the 24-hour and sky-hour report screens, whose keys differ in the middle words.
    atlas.put("/health/com/weltero/health/act/HealthWeekMonthHourReportAct", RouteMeta.build(RouteType.ACTIVITY, HealthWeekMonthHourReportAct.class, "/health/com/weltero/health/act/healthweekmonthhourreportact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/HealthWuLianNewAct", RouteMeta.build(RouteType.ACTIVITY, HealthWuLianNewAct.class, "/health/com/weltero/health/act/healthwuliannewact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/HelpInterestAct", RouteMeta.build(RouteType.ACTIVITY, HelpInterestAct.class, "/health/com/weltero/health/act/helpinterestact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/HousekeeperAct", RouteMeta.build(RouteType.ACTIVITY, HousekeeperAct.class, "/health/com/weltero/health/act/housekeeperact", "health", null, -1, Integer.MIN_VALUE));
    // IllHistoryAct, from datamanage, is keyed flat. Its key and that of MedicalHistoryAct below
    // share no prefix beyond "/act/".
    atlas.put("/health/com/weltero/health/act/IllHistoryAct", RouteMeta.build(RouteType.ACTIVITY, IllHistoryAct.class, "/health/com/weltero/health/act/illhistoryact", "health", null, -1, Integer.MIN_VALUE));
    // IncomeDetailTabAct and IncomeRuleAct are healthinterest screens keyed flat, each with its
    // own key and class.
    atlas.put("/health/com/weltero/health/act/IncomeDetailTabAct", RouteMeta.build(RouteType.ACTIVITY, IncomeDetailTabAct.class, "/health/com/weltero/health/act/incomedetailtabact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/IncomeRuleAct", RouteMeta.build(RouteType.ACTIVITY, IncomeRuleAct.class, "/health/com/weltero/health/act/incomeruleact", "health", null, -1, Integer.MIN_VALUE));
    // KinshipRegAct and AddKinshipRegAct are distinct keys even though one name contains the
    // other, because matching uses the whole string.
    atlas.put("/health/com/weltero/health/act/KinshipRegAct", RouteMeta.build(RouteType.ACTIVITY, KinshipRegAct.class, "/health/com/weltero/health/act/kinshipregact", "health", null, -1, Integer.MIN_VALUE));
    // MedicHistoryListAct and MedicalHistoryAct are two classes under two keys. The keys differ in
    // more than a suffix, so neither can be reached through the other's key.
    atlas.put("/health/com/weltero/health/act/MedicHistoryListAct", RouteMeta.build(RouteType.ACTIVITY, MedicHistoryListAct.class, "/health/com/weltero/health/act/medichistorylistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/MedicalHistoryAct", RouteMeta.build(RouteType.ACTIVITY, MedicalHistoryAct.class, "/health/com/weltero/health/act/medicalhistoryact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/MutualAidPublicityAct", RouteMeta.build(RouteType.ACTIVITY, MutualAidPublicityAct.class, "/health/com/weltero/health/act/mutualaidpublicityact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/MutualAssistanceConventionAct", RouteMeta.build(RouteType.ACTIVITY, MutualAssistanceConventionAct.class, "/health/com/weltero/health/act/mutualassistanceconventionact", "health", null, -1, Integer.MIN_VALUE));
    // MyCertificateDetailAct and MyCertificateListAct pair a detail screen key with a list screen
    // key. Both come from healthinterest and both are keyed flat.
    atlas.put("/health/com/weltero/health/act/MyCertificateDetailAct", RouteMeta.build(RouteType.ACTIVITY, MyCertificateDetailAct.class, "/health/com/weltero/health/act/mycertificatedetailact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/MyCertificateListAct", RouteMeta.build(RouteType.ACTIVITY, MyCertificateListAct.class, "/health/com/weltero/health/act/mycertificatelistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/MyEarningsAct", RouteMeta.build(RouteType.ACTIVITY, MyEarningsAct.class, "/health/com/weltero/health/act/myearningsact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/MyInterestDetailAct", RouteMeta.build(RouteType.ACTIVITY, MyInterestDetailAct.class, "/health/com/weltero/health/act/myinterestdetailact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/MyInterestListAct", RouteMeta.build(RouteType.ACTIVITY, MyInterestListAct.class, "/health/com/weltero/health/act/myinterestlistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/MyOrderPageAct", RouteMeta.build(RouteType.ACTIVITY, MyOrderPageAct.class, "/health/com/weltero/health/act/myorderpageact", "health", null, -1, Integer.MIN_VALUE));
    // NSuanHowOpenAct, NSuanMessagePerfectAct and NSuanOpenAct each map a key to its own class.
    // The XTang and XZhi "HowOpen" and "Open" pairs further down follow the same one-key-per-class
    // shape.
    atlas.put("/health/com/weltero/health/act/NSuanHowOpenAct", RouteMeta.build(RouteType.ACTIVITY, NSuanHowOpenAct.class, "/health/com/weltero/health/act/nsuanhowopenact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/NSuanMessagePerfectAct", RouteMeta.build(RouteType.ACTIVITY, NSuanMessagePerfectAct.class, "/health/com/weltero/health/act/nsuanmessageperfectact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/NSuanOpenAct", RouteMeta.build(RouteType.ACTIVITY, NSuanOpenAct.class, "/health/com/weltero/health/act/nsuanopenact", "health", null, -1, Integer.MIN_VALUE));
    // NewVolunteerApplyJoinAct and VolunteerApplyJoinAct are separate classes with separate keys.
    // The "New" prefix alone distinguishes the two routes.
    atlas.put("/health/com/weltero/health/act/NewVolunteerApplyJoinAct", RouteMeta.build(RouteType.ACTIVITY, NewVolunteerApplyJoinAct.class, "/health/com/weltero/health/act/newvolunteerapplyjoinact", "health", null, -1, Integer.MIN_VALUE));
    // The key copies the class name's capital "L" in "OnLineMakeAct", and the stored path flattens
    // it to "onlinemakeact". A lookup with "Online" instead of "OnLine" would not match.
    atlas.put("/health/com/weltero/health/act/OnLineMakeAct", RouteMeta.build(RouteType.ACTIVITY, OnLineMakeAct.class, "/health/com/weltero/health/act/onlinemakeact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/OneCardPaySucAct", RouteMeta.build(RouteType.ACTIVITY, OneCardPaySucAct.class, "/health/com/weltero/health/act/onecardpaysucact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/OneKeyCallAct", RouteMeta.build(RouteType.ACTIVITY, OneKeyCallAct.class, "/health/com/weltero/health/act/onekeycallact", "health", null, -1, Integer.MIN_VALUE));
    // OnlinOrderAct is spelled as its class is, and the key repeats that spelling, so
    // "…/act/OnlinOrderAct" is the string a caller must use.
    atlas.put("/health/com/weltero/health/act/OnlinOrderAct", RouteMeta.build(RouteType.ACTIVITY, OnlinOrderAct.class, "/health/com/weltero/health/act/onlinorderact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/OnlineOrderSuccessAct", RouteMeta.build(RouteType.ACTIVITY, OnlineOrderSuccessAct.class, "/health/com/weltero/health/act/onlineordersuccessact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/OpenOrRenewAct", RouteMeta.build(RouteType.ACTIVITY, OpenOrRenewAct.class, "/health/com/weltero/health/act/openorrenewact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/OrderCalendarActivity", RouteMeta.build(RouteType.ACTIVITY, OrderCalendarActivity.class, "/health/com/weltero/health/act/ordercalendaractivity", "health", null, -1, Integer.MIN_VALUE));
    // The key "OrderDetail" leads to OrderDetailAct without the "Act" suffix, and the stored path
    // "…/orderdetail" follows the key.
    atlas.put("/health/com/weltero/health/act/OrderDetail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailAct.class, "/health/com/weltero/health/act/orderdetail", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/OrderListAct", RouteMeta.build(RouteType.ACTIVITY, OrderListAct.class, "/health/com/weltero/health/act/orderlistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/OtherServerListAct", RouteMeta.build(RouteType.ACTIVITY, OtherServerListAct.class, "/health/com/weltero/health/act/otherserverlistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/OutpatientsRecordListAct", RouteMeta.build(RouteType.ACTIVITY, OutpatientsRecordListAct.class, "/health/com/weltero/health/act/outpatientsrecordlistact", "health", null, -1, Integer.MIN_VALUE));
    // PaySuccessAct is a separate route from HealthInterestPaySuccessAct and OneCardPaySucAct. The
    // three payment-result screens each have their own key.
    atlas.put("/health/com/weltero/health/act/PaySuccessAct", RouteMeta.build(RouteType.ACTIVITY, PaySuccessAct.class, "/health/com/weltero/health/act/paysuccessact", "health", null, -1, Integer.MIN_VALUE));
    // The key is spelled "PreventCanceltAct" while the class is PreventCancertAct, so lookups must
    // use the key's spelling. A key built from the class name finds nothing.
    atlas.put("/health/com/weltero/health/act/PreventCanceltAct", RouteMeta.build(RouteType.ACTIVITY, PreventCancertAct.class, "/health/com/weltero/health/act/preventcanceltact", "health", null, -1, Integer.MIN_VALUE));
    // ProfessionalPlanDetailAct and ProfessionalPlanListAct come from professionalplan but are
    // keyed flat, whereas other classes from that package appear under "/professionalplan/" near
    // the end.
    atlas.put("/health/com/weltero/health/act/ProfessionalPlanDetailAct", RouteMeta.build(RouteType.ACTIVITY, ProfessionalPlanDetailAct.class, "/health/com/weltero/health/act/professionalplandetailact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/ProfessionalPlanListAct", RouteMeta.build(RouteType.ACTIVITY, ProfessionalPlanListAct.class, "/health/com/weltero/health/act/professionalplanlistact", "health", null, -1, Integer.MIN_VALUE));
    // This is the one FRAGMENT route: the key "ProgrammeHistoryAct" leads to ProgrammeHistoryFrag.
    // For FRAGMENT routes ARouter's navigation returns a new instance of the class instead of
    // starting it as an activity, so a caller must treat the result as a fragment.
    atlas.put("/health/com/weltero/health/act/ProgrammeHistoryAct", RouteMeta.build(RouteType.FRAGMENT, ProgrammeHistoryFrag.class, "/health/com/weltero/health/act/programmehistoryact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/PromotionRecordListAct", RouteMeta.build(RouteType.ACTIVITY, PromotionRecordListAct.class, "/health/com/weltero/health/act/promotionrecordlistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/QuestDetailAct", RouteMeta.build(RouteType.ACTIVITY, QuestDetailAct.class, "/health/com/weltero/health/act/questdetailact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/QuestListAct", RouteMeta.build(RouteType.ACTIVITY, QuestListAct.class, "/health/com/weltero/health/act/questlistact", "health", null, -1, Integer.MIN_VALUE));
    // QuestionAct and QuestionnaireHealthSelfTestListAct share the prefix "Question". Whole-string
    // matching keeps the short key from catching the long one.
    atlas.put("/health/com/weltero/health/act/QuestionAct", RouteMeta.build(RouteType.ACTIVITY, QuestionAct.class, "/health/com/weltero/health/act/questionact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/QuestionnaireHealthSelfTestListAct", RouteMeta.build(RouteType.ACTIVITY, QuestionnaireHealthSelfTestListAct.class, "/health/com/weltero/health/act/questionnairehealthselftestlistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/RankListAct", RouteMeta.build(RouteType.ACTIVITY, RankListAct.class, "/health/com/weltero/health/act/ranklistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/RechargeAct", RouteMeta.build(RouteType.ACTIVITY, RechargeAct.class, "/health/com/weltero/health/act/rechargeact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/ReportListActivity", RouteMeta.build(RouteType.ACTIVITY, ReportListActivity.class, "/health/com/weltero/health/act/reportlistactivity", "health", null, -1, Integer.MIN_VALUE));
    // RightsAndInterestsIntroduceAct and RightsAndInterestsWebAct are separate healthinterest
    // screens, each reached only through its own flat key.
    atlas.put("/health/com/weltero/health/act/RightsAndInterestsIntroduceAct", RouteMeta.build(RouteType.ACTIVITY, RightsAndInterestsIntroduceAct.class, "/health/com/weltero/health/act/rightsandinterestsintroduceact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/RightsAndInterestsWebAct", RouteMeta.build(RouteType.ACTIVITY, RightsAndInterestsWebAct.class, "/health/com/weltero/health/act/rightsandinterestswebact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/RiskAssessAct", RouteMeta.build(RouteType.ACTIVITY, RiskAssessAct.class, "/health/com/weltero/health/act/riskassessact", "health", null, -1, Integer.MIN_VALUE));
    // ServerRenewPayActivity ends in "Activity". The key keeps that ending, and the stored path
    // lowercases it, as with the other "Activity" classes in this table.
    atlas.put("/health/com/weltero/health/act/ServerRenewPayActivity", RouteMeta.build(RouteType.ACTIVITY, ServerRenewPayActivity.class, "/health/com/weltero/health/act/serverrenewpayactivity", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/SetMeasurePlanAct", RouteMeta.build(RouteType.ACTIVITY, SetMeasurePlanAct.class, "/health/com/weltero/health/act/setmeasureplanact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/ShopClassifyListAct", RouteMeta.build(RouteType.ACTIVITY, ShopClassifyListAct.class, "/health/com/weltero/health/act/shopclassifylistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/SubmitReportListAct", RouteMeta.build(RouteType.ACTIVITY, SubmitReportListAct.class, "/health/com/weltero/health/act/submitreportlistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/SubmitReportMainAct", RouteMeta.build(RouteType.ACTIVITY, SubmitReportMainAct.class, "/health/com/weltero/health/act/submitreportmainact", "health", null, -1, Integer.MIN_VALUE));
    // The key "TZhongChatAct" leads to DevicesChatAct from binddevice. No key here names
    // DevicesChatAct, so this route is reached only through "TZhongChatAct".
    atlas.put("/health/com/weltero/health/act/TZhongChatAct", RouteMeta.build(RouteType.ACTIVITY, DevicesChatAct.class, "/health/com/weltero/health/act/tzhongchatact", "health", null, -1, Integer.MIN_VALUE));
    // TZhongDataManageAct and TZhongDataManageTypeAct are two different classes under two keys,
    // unlike the DataManageTypeAct lines above, where several keys share one class.
    atlas.put("/health/com/weltero/health/act/TZhongDataManageAct", RouteMeta.build(RouteType.ACTIVITY, TZhongDataManageAct.class, "/health/com/weltero/health/act/tzhongdatamanageact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/TZhongDataManageTypeAct", RouteMeta.build(RouteType.ACTIVITY, TZhongDataManageTypeAct.class, "/health/com/weltero/health/act/tzhongdatamanagetypeact", "health", null, -1, Integer.MIN_VALUE));
    // The three ThirdClassOneCard screens (Active, Log, Pay) each have their own key, and their
    // stored paths differ only in the last word.
    atlas.put("/health/com/weltero/health/act/ThirdClassOneCardActiveAct", RouteMeta.build(RouteType.ACTIVITY, ThirdClassOneCardActiveAct.class, "/health/com/weltero/health/act/thirdclassonecardactiveact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/ThirdClassOneCardLogAct", RouteMeta.build(RouteType.ACTIVITY, ThirdClassOneCardLogAct.class, "/health/com/weltero/health/act/thirdclassonecardlogact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/ThirdClassOneCardPayAct", RouteMeta.build(RouteType.ACTIVITY, ThirdClassOneCardPayAct.class, "/health/com/weltero/health/act/thirdclassonecardpayact", "health", null, -1, Integer.MIN_VALUE));
    // TiwenExceptionDataAct keeps its full class name in the key. The uric-acid and Xinlv
    // exception screens below drop "Data" from theirs.
    atlas.put("/health/com/weltero/health/act/TiwenExceptionDataAct", RouteMeta.build(RouteType.ACTIVITY, TiwenExceptionDataAct.class, "/health/com/weltero/health/act/tiwenexceptiondataact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/UploadCheckAct", RouteMeta.build(RouteType.ACTIVITY, UploadCheckAct.class, "/health/com/weltero/health/act/uploadcheckact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/UploadMedicalAct", RouteMeta.build(RouteType.ACTIVITY, UploadMedicalAct.class, "/health/com/weltero/health/act/uploadmedicalact", "health", null, -1, Integer.MIN_VALUE));
    // UploadMedicalEditAct and UploadMedicalAct come from datamanage and are keyed flat. The key
    // with "Edit" is a separate route, not a variant of the shorter one.
    atlas.put("/health/com/weltero/health/act/UploadMedicalEditAct", RouteMeta.build(RouteType.ACTIVITY, UploadMedicalEditAct.class, "/health/com/weltero/health/act/uploadmedicaleditact", "health", null, -1, Integer.MIN_VALUE));
    // The key "UricAcidExceptionAct" leads to UricAcidExceptionDataAct. Because the key omits
    // "Data", a lookup built from the class name, "…/UricAcidExceptionDataAct", finds nothing.
    atlas.put("/health/com/weltero/health/act/UricAcidExceptionAct", RouteMeta.build(RouteType.ACTIVITY, UricAcidExceptionDataAct.class, "/health/com/weltero/health/act/uricacidexceptionact", "health", null, -1, Integer.MIN_VALUE));
    // UricCalibrationHistoryAct and UricCalibrationSubmitAct pair a history screen and a submit
    // screen under separate keys, separate also from the BloodCalibration routes.
    atlas.put("/health/com/weltero/health/act/UricCalibrationHistoryAct", RouteMeta.build(RouteType.ACTIVITY, UricCalibrationHistoryAct.class, "/health/com/weltero/health/act/uriccalibrationhistoryact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/UricCalibrationSubmitAct", RouteMeta.build(RouteType.ACTIVITY, UricCalibrationSubmitAct.class, "/health/com/weltero/health/act/uriccalibrationsubmitact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/UserReportAct", RouteMeta.build(RouteType.ACTIVITY, UserReportAct.class, "/health/com/weltero/health/act/userreportact", "health", null, -1, Integer.MIN_VALUE));
    // VipRightsListAct comes from healthinterest and is keyed flat, with the stored path
    // "viprightslistact" as the key lowercased.
    atlas.put("/health/com/weltero/health/act/VipRightsListAct", RouteMeta.build(RouteType.ACTIVITY, VipRightsListAct.class, "/health/com/weltero/health/act/viprightslistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/VolunteerAgreementWebAct", RouteMeta.build(RouteType.ACTIVITY, VolunteerAgreementWebAct.class, "/health/com/weltero/health/act/volunteeragreementwebact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/VolunteerApplyJoinAct", RouteMeta.build(RouteType.ACTIVITY, VolunteerApplyJoinAct.class, "/health/com/weltero/health/act/volunteerapplyjoinact", "health", null, -1, Integer.MIN_VALUE));
    // VolunteerCertificateAct and VolunteerCertificateListAct have distinct keys. The same
    // "Certificate"/"CertificateList" split appears in the MyCertificate screens above.
    atlas.put("/health/com/weltero/health/act/VolunteerCertificateAct", RouteMeta.build(RouteType.ACTIVITY, VolunteerCertificateAct.class, "/health/com/weltero/health/act/volunteercertificateact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/VolunteerCertificateListAct", RouteMeta.build(RouteType.ACTIVITY, VolunteerCertificateListAct.class, "/health/com/weltero/health/act/volunteercertificatelistact", "health", null, -1, Integer.MIN_VALUE));
    // VolunteerJoinAgreementAct and VolunteerAgreementWebAct are two different classes. Their keys
    // order the words differently, so neither can stand in for the other.
    atlas.put("/health/com/weltero/health/act/VolunteerJoinAgreementAct", RouteMeta.build(RouteType.ACTIVITY, VolunteerJoinAgreementAct.class, "/health/com/weltero/health/act/volunteerjoinagreementact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/WarringContentAct", RouteMeta.build(RouteType.ACTIVITY, WarringContentAct.class, "/health/com/weltero/health/act/warringcontentact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/WatchServerExchangeAct", RouteMeta.build(RouteType.ACTIVITY, WatchServerExchangeAct.class, "/health/com/weltero/health/act/watchserverexchangeact", "health", null, -1, Integer.MIN_VALUE));
    // XTangHistoryAct, XTangHowOpenAct, XTangOpenAct and XTangUploadAct each map one key to one
    // class. The stored paths begin "xtang" because the whole key is lowercased.
    atlas.put("/health/com/weltero/health/act/XTangHistoryAct", RouteMeta.build(RouteType.ACTIVITY, XTangHistoryAct.class, "/health/com/weltero/health/act/xtanghistoryact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/XTangHowOpenAct", RouteMeta.build(RouteType.ACTIVITY, XTangHowOpenAct.class, "/health/com/weltero/health/act/xtanghowopenact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/XTangOpenAct", RouteMeta.build(RouteType.ACTIVITY, XTangOpenAct.class, "/health/com/weltero/health/act/xtangopenact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/XTangUploadAct", RouteMeta.build(RouteType.ACTIVITY, XTangUploadAct.class, "/health/com/weltero/health/act/xtanguploadact", "health", null, -1, Integer.MIN_VALUE));
    // XYDataManageAct, from datamanage, keeps its two leading capitals in the key. Its stored path
    // "xydatamanageact" lowercases them, so only the key form matches.
    atlas.put("/health/com/weltero/health/act/XYDataManageAct", RouteMeta.build(RouteType.ACTIVITY, XYDataManageAct.class, "/health/com/weltero/health/act/xydatamanageact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/XZhiDataManageAct", RouteMeta.build(RouteType.ACTIVITY, XZhiDataManageAct.class, "/health/com/weltero/health/act/xzhidatamanageact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/XZhiDataManageTypeAct", RouteMeta.build(RouteType.ACTIVITY, XZhiDataManageTypeAct.class, "/health/com/weltero/health/act/xzhidatamanagetypeact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/XZhiHowOpenAct", RouteMeta.build(RouteType.ACTIVITY, XZhiHowOpenAct.class, "/health/com/weltero/health/act/xzhihowopenact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/XZhiOpenAct", RouteMeta.build(RouteType.ACTIVITY, XZhiOpenAct.class, "/health/com/weltero/health/act/xzhiopenact", "health", null, -1, Integer.MIN_VALUE));
    // XdDetailAct, XdHistoryAct and XdInfoAct are three classes under three keys. Their keys
    // differ only in the word after "Xd".
    atlas.put("/health/com/weltero/health/act/XdDetailAct", RouteMeta.build(RouteType.ACTIVITY, XdDetailAct.class, "/health/com/weltero/health/act/xddetailact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/XdHistoryAct", RouteMeta.build(RouteType.ACTIVITY, XdHistoryAct.class, "/health/com/weltero/health/act/xdhistoryact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/XdInfoAct", RouteMeta.build(RouteType.ACTIVITY, XdInfoAct.class, "/health/com/weltero/health/act/xdinfoact", "health", null, -1, Integer.MIN_VALUE));
    // The key "XinLvExceptionAct" leads to XinlvExceptionDataAct. The key has a capital "L" and no
    // "Data", while the class has neither, so both spelling and suffix must match the key exactly
    // for a lookup to succeed.
    atlas.put("/health/com/weltero/health/act/XinLvExceptionAct", RouteMeta.build(RouteType.ACTIVITY, XinlvExceptionDataAct.class, "/health/com/weltero/health/act/xinlvexceptionact", "health", null, -1, Integer.MIN_VALUE));
    // XuetangDeviceBindAct, XuetangDeviceBindListAct and XuetangDeviceHistoryAct come from
    // binddevice and are keyed flat under "/act/", like the Xueya device screens that follow.
    atlas.put("/health/com/weltero/health/act/XuetangDeviceBindAct", RouteMeta.build(RouteType.ACTIVITY, XuetangDeviceBindAct.class, "/health/com/weltero/health/act/xuetangdevicebindact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/XuetangDeviceBindListAct", RouteMeta.build(RouteType.ACTIVITY, XuetangDeviceBindListAct.class, "/health/com/weltero/health/act/xuetangdevicebindlistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/XuetangDeviceHistoryAct", RouteMeta.build(RouteType.ACTIVITY, XuetangDeviceHistoryAct.class, "/health/com/weltero/health/act/xuetangdevicehistoryact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/XueyaDeviceBindAct", RouteMeta.build(RouteType.ACTIVITY, XueyaDeviceBindAct.class, "/health/com/weltero/health/act/xueyadevicebindact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/XueyaDeviceBindListAct", RouteMeta.build(RouteType.ACTIVITY, XueyaDeviceBindListAct.class, "/health/com/weltero/health/act/xueyadevicebindlistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/XueyaDeviceHistoryAct", RouteMeta.build(RouteType.ACTIVITY, XueyaDeviceHistoryAct.class, "/health/com/weltero/health/act/xueyadevicehistoryact", "health", null, -1, Integer.MIN_VALUE));
    // XueyaExceptionDataAct and XueyangExceptionDataAct differ by one letter in both key and
    // class. Each key still leads only to its own class, since matching is exact.
    atlas.put("/health/com/weltero/health/act/XueyaExceptionDataAct", RouteMeta.build(RouteType.ACTIVITY, XueyaExceptionDataAct.class, "/health/com/weltero/health/act/xueyaexceptiondataact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/XueyangExceptionDataAct", RouteMeta.build(RouteType.ACTIVITY, XueyangExceptionDataAct.class, "/health/com/weltero/health/act/xueyangexceptiondataact", "health", null, -1, Integer.MIN_VALUE));
    // The YangLao screens from binddevice, from device details through warning settings, are all
    // keyed flat, each under its own class name.
    atlas.put("/health/com/weltero/health/act/YangLaoDeviceDetailsAct", RouteMeta.build(RouteType.ACTIVITY, YangLaoDeviceDetailsAct.class, "/health/com/weltero/health/act/yanglaodevicedetailsact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/YangLaoDeviceListAct", RouteMeta.build(RouteType.ACTIVITY, YangLaoDeviceListAct.class, "/health/com/weltero/health/act/yanglaodevicelistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/YangLaoDeviceLogAct", RouteMeta.build(RouteType.ACTIVITY, YangLaoDeviceLogAct.class, "/health/com/weltero/health/act/yanglaodevicelogact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/YangLaoRealTimeMonitoringAct", RouteMeta.build(RouteType.ACTIVITY, YangLaoRealTimeMonitoringAct.class, "/health/com/weltero/health/act/yanglaorealtimemonitoringact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/YangLaoSleepReportTabAct", RouteMeta.build(RouteType.ACTIVITY, YangLaoSleepReportTabAct.class, "/health/com/weltero/health/act/yanglaosleepreporttabact", "health", null, -1, Integer.MIN_VALUE));
    // YangLaoSosParameterConfigurationAct has a long key whose stored path lowercases every
    // letter, including "Sos". Only the mixed-case key is stored in atlas.
    atlas.put("/health/com/weltero/health/act/YangLaoSosParameterConfigurationAct", RouteMeta.build(RouteType.ACTIVITY, YangLaoSosParameterConfigurationAct.class, "/health/com/weltero/health/act/yanglaososparameterconfigurationact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/YangLaoWarningSettingAct", RouteMeta.build(RouteType.ACTIVITY, YangLaoWarningSettingAct.class, "/health/com/weltero/health/act/yanglaowarningsettingact", "health", null, -1, Integer.MIN_VALUE));
    // ZhiYuanZheListAct is the last key placed directly under "/act/". The entries that follow add
    // a sub-package segment between "/act/" and the class name.
    atlas.put("/health/com/weltero/health/act/ZhiYuanZheListAct", RouteMeta.build(RouteType.ACTIVITY, ZhiYuanZheListAct.class, "/health/com/weltero/health/act/zhiyuanzhelistact", "health", null, -1, Integer.MIN_VALUE));
    // From here the binddevice entries carry "/binddevice/" in both key and stored path. For
    // example, the key "…/act/binddevice/AddDeviceChooseTypeAct" pairs with the stored path
    // "…/act/binddevice/adddevicechoosetypeact".
    atlas.put("/health/com/weltero/health/act/binddevice/AddDeviceChooseTypeAct", RouteMeta.build(RouteType.ACTIVITY, AddDeviceChooseTypeAct.class, "/health/com/weltero/health/act/binddevice/adddevicechoosetypeact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/binddevice/BindDeviceTypeAct", RouteMeta.build(RouteType.ACTIVITY, BindDeviceTypeAct.class, "/health/com/weltero/health/act/binddevice/binddevicetypeact", "health", null, -1, Integer.MIN_VALUE));
    // BinderDeviceSNAct keeps "SN" in capitals in its key, and its stored path turns that into
    // "binderdevicesnact". Callers must use the capitalised form.
    atlas.put("/health/com/weltero/health/act/binddevice/BinderDeviceSNAct", RouteMeta.build(RouteType.ACTIVITY, BinderDeviceSNAct.class, "/health/com/weltero/health/act/binddevice/binderdevicesnact", "health", null, -1, Integer.MIN_VALUE));
    // BodyFatMeasureAct is keyed under "/binddevice/", while BodyFatDetailAct from the same
    // package is keyed flat earlier. The key shape is chosen line by line, not taken from the
    // package.
    atlas.put("/health/com/weltero/health/act/binddevice/BodyFatMeasureAct", RouteMeta.build(RouteType.ACTIVITY, BodyFatMeasureAct.class, "/health/com/weltero/health/act/binddevice/bodyfatmeasureact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/binddevice/BodyFatScaleDeviceDetailAct", RouteMeta.build(RouteType.ACTIVITY, BodyFatScaleDeviceDetailAct.class, "/health/com/weltero/health/act/binddevice/bodyfatscaledevicedetailact", "health", null, -1, Integer.MIN_VALUE));
    // BodyFatScaleSearchAct sits under "/binddevice/", while BodyFatDeviceSearchAct from the same
    // package sits flat. The two search screens therefore need keys of different depth.
    atlas.put("/health/com/weltero/health/act/binddevice/BodyFatScaleSearchAct", RouteMeta.build(RouteType.ACTIVITY, BodyFatScaleSearchAct.class, "/health/com/weltero/health/act/binddevice/bodyfatscalesearchact", "health", null, -1, Integer.MIN_VALUE));
    // FourInOneDeviceBindAct, FourInOneDeviceBindListAct and FourInOneRecordListAct all take the
    // "/binddevice/" segment. The three keys differ only in their last segment.
    atlas.put("/health/com/weltero/health/act/binddevice/FourInOneDeviceBindAct", RouteMeta.build(RouteType.ACTIVITY, FourInOneDeviceBindAct.class, "/health/com/weltero/health/act/binddevice/fourinonedevicebindact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/binddevice/FourInOneDeviceBindListAct", RouteMeta.build(RouteType.ACTIVITY, FourInOneDeviceBindListAct.class, "/health/com/weltero/health/act/binddevice/fourinonedevicebindlistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/binddevice/FourInOneRecordListAct", RouteMeta.build(RouteType.ACTIVITY, FourInOneRecordListAct.class, "/health/com/weltero/health/act/binddevice/fourinonerecordlistact", "health", null, -1, Integer.MIN_VALUE));
    // InternetDeviceBindAct is the last binddevice entry keyed with the sub-package segment.
    atlas.put("/health/com/weltero/health/act/binddevice/InternetDeviceBindAct", RouteMeta.build(RouteType.ACTIVITY, InternetDeviceBindAct.class, "/health/com/weltero/health/act/binddevice/internetdevicebindact", "health", null, -1, Integer.MIN_VALUE));
    // The entries from HealthDataManagementAct through YShiUploadingAct are the datamanage entries
    // keyed under "/datamanage/". Earlier datamanage classes such as DataManageAct are keyed flat
    // under "/act/".
    atlas.put("/health/com/weltero/health/act/datamanage/HealthDataManagementAct", RouteMeta.build(RouteType.ACTIVITY, HealthDataManagementAct.class, "/health/com/weltero/health/act/datamanage/healthdatamanagementact", "health", null, -1, Integer.MIN_VALUE));
    // RedactCardAct is keyed under "/datamanage/" with the stored path
    // "…/datamanage/redactcardact", the key lowercased segment by segment.
    atlas.put("/health/com/weltero/health/act/datamanage/RedactCardAct", RouteMeta.build(RouteType.ACTIVITY, RedactCardAct.class, "/health/com/weltero/health/act/datamanage/redactcardact", "health", null, -1, Integer.MIN_VALUE));
    // YShiDataManageDetailsAct and YShiDataManageListAct are separate classes under separate
    // "/datamanage/" keys. Their stored paths differ only in "details" versus "list".
    atlas.put("/health/com/weltero/health/act/datamanage/YShiDataManageDetailsAct", RouteMeta.build(RouteType.ACTIVITY, YShiDataManageDetailsAct.class, "/health/com/weltero/health/act/datamanage/yshidatamanagedetailsact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/datamanage/YShiDataManageListAct", RouteMeta.build(RouteType.ACTIVITY, YShiDataManageListAct.class, "/health/com/weltero/health/act/datamanage/yshidatamanagelistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/datamanage/YShiUploadingAct", RouteMeta.build(RouteType.ACTIVITY, YShiUploadingAct.class, "/health/com/weltero/health/act/datamanage/yshiuploadingact", "health", null, -1, Integer.MIN_VALUE));
    // DiseaseIntroAct and the other entries up to ZhiHuiPlanAct are keyed under
    // "/professionalplan/". ProfessionalPlanDetailAct and ProfessionalPlanListAct from the same
    // package are keyed flat earlier.
    atlas.put("/health/com/weltero/health/act/professionalplan/DiseaseIntroAct", RouteMeta.build(RouteType.ACTIVITY, DiseaseIntroAct.class, "/health/com/weltero/health/act/professionalplan/diseaseintroact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/professionalplan/DiseaseListAct", RouteMeta.build(RouteType.ACTIVITY, DiseaseListAct.class, "/health/com/weltero/health/act/professionalplan/diseaselistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/professionalplan/DiseaseReportDetailAct", RouteMeta.build(RouteType.ACTIVITY, DiseaseReportDetailAct.class, "/health/com/weltero/health/act/professionalplan/diseasereportdetailact", "health", null, -1, Integer.MIN_VALUE));
    // ReportPDFReviewAct keeps "PDF" in capitals in the key, and the stored path lowercases it to
    // "reportpdfreviewact".
    atlas.put("/health/com/weltero/health/act/professionalplan/ReportPDFReviewAct", RouteMeta.build(RouteType.ACTIVITY, ReportPDFReviewAct.class, "/health/com/weltero/health/act/professionalplan/reportpdfreviewact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/professionalplan/SubmitDiseaseAct", RouteMeta.build(RouteType.ACTIVITY, SubmitDiseaseAct.class, "/health/com/weltero/health/act/professionalplan/submitdiseaseact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/professionalplan/ZhiHuiPlanAct", RouteMeta.build(RouteType.ACTIVITY, ZhiHuiPlanAct.class, "/health/com/weltero/health/act/professionalplan/zhihuiplanact", "health", null, -1, Integer.MIN_VALUE));
    // The key "study_record" leads to BloodStudyRecordListAct. The key is already all lower case,
    // so here the key and the stored path are the same string, and the class name appears nowhere
    // in it.
    atlas.put("/health/com/weltero/health/act/study_record", RouteMeta.build(RouteType.ACTIVITY, BloodStudyRecordListAct.class, "/health/com/weltero/health/act/study_record", "health", null, -1, Integer.MIN_VALUE));
    // The tonguediagnosis entries carry "/tonguediagnosis/" in key and stored path.
    // EditTongueBaseInfoAct, EditTongueInfoActivity and EditTongueInfoPicAct are three separate
    // routes despite their shared prefix.
    atlas.put("/health/com/weltero/health/act/tonguediagnosis/EditTongueBaseInfoAct", RouteMeta.build(RouteType.ACTIVITY, EditTongueBaseInfoAct.class, "/health/com/weltero/health/act/tonguediagnosis/edittonguebaseinfoact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/tonguediagnosis/EditTongueInfoActivity", RouteMeta.build(RouteType.ACTIVITY, EditTongueInfoActivity.class, "/health/com/weltero/health/act/tonguediagnosis/edittongueinfoactivity", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/tonguediagnosis/EditTongueInfoPicAct", RouteMeta.build(RouteType.ACTIVITY, EditTongueInfoPicAct.class, "/health/com/weltero/health/act/tonguediagnosis/edittongueinfopicact", "health", null, -1, Integer.MIN_VALUE));
    // SubmitWaitAct, from tonguediagnosis, is reached at "…/tonguediagnosis/SubmitWaitAct". Its
    // short class name would give no match under "/act/" directly.
    atlas.put("/health/com/weltero/health/act/tonguediagnosis/SubmitWaitAct", RouteMeta.build(RouteType.ACTIVITY, SubmitWaitAct.class, "/health/com/weltero/health/act/tonguediagnosis/submitwaitact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/tonguediagnosis/TongueDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TongueDetailActivity.class, "/health/com/weltero/health/act/tonguediagnosis/tonguedetailactivity", "health", null, -1, Integer.MIN_VALUE));
    // TongueDiagnosisMainActivity and TongueOrderListActivity keep the "Activity" ending in their
    // keys. The stored paths lowercase both ending and segment.
    atlas.put("/health/com/weltero/health/act/tonguediagnosis/TongueDiagnosisMainActivity", RouteMeta.build(RouteType.ACTIVITY, TongueDiagnosisMainActivity.class, "/health/com/weltero/health/act/tonguediagnosis/tonguediagnosismainactivity", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/tonguediagnosis/TongueOrderListActivity", RouteMeta.build(RouteType.ACTIVITY, TongueOrderListActivity.class, "/health/com/weltero/health/act/tonguediagnosis/tongueorderlistactivity", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/tonguediagnosis/TongueTakePhotoAct", RouteMeta.build(RouteType.ACTIVITY, TongueTakePhotoAct.class, "/health/com/weltero/health/act/tonguediagnosis/tonguetakephotoact", "health", null, -1, Integer.MIN_VALUE));
    // The key segment "wearLocation" has a capital "L", while the stored path uses "wearlocation",
    // which matches the package name. A lookup must use the camel-case key segment.
    atlas.put("/health/com/weltero/health/act/wearLocation/TrajectoryDetailAct", RouteMeta.build(RouteType.ACTIVITY, TrajectoryDetailAct.class, "/health/com/weltero/health/act/wearlocation/trajectorydetailact", "health", null, -1, Integer.MIN_VALUE));
    // TrajectoryRecodeListAct is spelled as its class is. Its key sits under the same
    // "wearLocation" segment as TrajectoryDetailAct and WearLocationAct.
    atlas.put("/health/com/weltero/health/act/wearLocation/TrajectoryRecodeListAct", RouteMeta.build(RouteType.ACTIVITY, TrajectoryRecodeListAct.class, "/health/com/weltero/health/act/wearlocation/trajectoryrecodelistact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/com/weltero/health/act/wearLocation/WearLocationAct", RouteMeta.build(RouteType.ACTIVITY, WearLocationAct.class, "/health/com/weltero/health/act/wearlocation/wearlocationact", "health", null, -1, Integer.MIN_VALUE));
    // The last key follows the fragment/bloodlipid package of BloodFatExceptionDataAct rather than
    // "/act/", even though its route type is ACTIVITY. With this put the method has registered
    // every entry of the table in one pass.
    atlas.put("/health/com/weltero/health/fragment/bloodlipid/BloodFatExceptionDataAct", RouteMeta.build(RouteType.ACTIVITY, BloodFatExceptionDataAct.class, "/health/com/weltero/health/fragment/bloodlipid/bloodfatexceptiondataact", "health", null, -1, Integer.MIN_VALUE));
  }
}
