package com.weltero.common

/**
 * eventId is the string sent to MobclickAgent. Renaming a constant is harmless, but changing an
 * eventId string records the clicks under a different event from then on.
 */
enum class UmengEventId(val eventId:String) {
    HealthProgrammes("Android_Healthprogrammes"),    //健康方案
    WearManager("Android_WearManager"),    //手环管理
    OperGuide("Android_Operationguide"),    //操作指南
    HealthMonitor("Android_Healthmonitoring"),    //健康监测
    HealthScience("Android_Healthsciencepopularization"),    //健康科普

    HealthReport("Android_Healthreport"),    //健康报告
    Health24HourReport("Android_24Hour"),    //24小时报告
    HealthRank("Android_Healthlist"),    //健康榜单
    HealthAdmin("Android_HealthHousekeeper"),    //健康管家
    HealthRisk("Android_riskassessment"),    //疾病风险评估

    Family("Android_family"),    //家人管联
    HealthDk("Android_Healthpunch"),    //健康打卡
    Banner("Android_banner"),    //横幅
    WarningMsg("Android_WarningMsg"), //健康预警弹窗
    Health30Day("Android_30day"),    //健康30天
    MyFamily("Android_Myfamily"),    //我的家人

    /**
     * From here on, the IDs have no "Android_" prefix and mixed capitalisation. Keep each string
     * exactly as it is, since event names are matched by exact text.
     */
    AIAlarm("clickAIAlarm"),     //点击AI报警
    SelfTest("ClickSelfTest"),     //点击自测
    HealthEquity("ClickEquity"),     //点击健康权益
    TongueDiagnosis("ClickTongueDiagnosis"),     //点击AI舌诊
    OnlineConsultation("ClickOnlineConsultation"),     //点击在线问诊
    TonguePay("ClickTonguePay"),     //点击舌诊收费界面
    CancerPay("ClickCancerPay"),     //点击癌症收费界面

    HealthManagement("ClickHealthManagement"),     //进入健康管理
    StayHealthManagement("StayHealthManagement"),     //健康管理停留时间
    Click24HoursDetails("Click24HoursDetails"),     //查看健康管理24小时详情页
    RecentRepoarDetails("ClickRecentRepoarDetails"),     //查看健康管理了解更多详情页
    DailyPaper("ClickDailyPaper"),     //查看健康管理日报
    LookDailyPaperDetails("LookDailyPaperDetails"),     //查看单个健康管理日报详情页
    WeeklyPaper("ClickWeeklyPaper"),     //查看健康管理周报
    ClickMonthly("ClickMonthly"),     //查看健康管理月报
    AnnualReport("ClickAnnualReport"),     //查看健康管理年度报告
    LookAllReportDetails("LookAllReportDetails"),     //查看所有健康管理报告

    Click24Hours("Click24Hours"),     //查看健康管理24H数据
    Click7Day("Click7Day"),     //查看健康管理近7天数据
    Click30Day("Click30Day"),     //查看健康管理近30天数据

    HealthMonitoring("Healthmonitoring"),     //健康监测页(健康管理)

    ShowDataComparison("ShowDataComparison"),     //点击数据对比

    //家庭档案
    HealthRecord("ClickHealthRecord"),     //点击健康档案
    ClickHealthRecordDetails("ClickHealthRecordDetails"),     //点击健康档案内的健康报告
    /**
     * The key uses an underscore and mixed case, unlike the Click-style keys above. It has to stay
     * in this form to match the same event name.
     */
    HealthRecordStayTime("HealthRecord_stayTime"),     //健康档案停留时间

    //健康档案/体态详情
    BodyFatUploadData("BodyFat_uploadData"),     //体脂上传数据

    HealthDevice("Health_device"),     //设备管理页面
    HealthProgram("Health_program"),     //健康方案页面

    //宝宝中心
    BabyClick("Baby_click"),

    PointsMall("Android_PointsMall"), //积分商城
    Mall("Android_Mall") //商城
}
