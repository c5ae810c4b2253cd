/*
 * ReportBean holds one health report as a tree of nested data classes: user profile, vital-sign
 * summaries, organ results, monthly trends and text analyses. It is Serializable, and so are all
 * its nested types; it is also a MultiItemEntity, whose itemType lets a multi-type list adapter
 * pick a layout. Two methods, fillChildStatusList and fillDemoChildStatusList, turn a sparse list
 * of monthly ChildStatus records into one entry per month. They match records by a "yyyy-MM-01
 * 00:00:00" key that monthToDateString builds for each month and modifyToFirstDayOfMonth derives
 * from each record's createTime.
 */
package com.weltero.network.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * itemType is a settable var required by MultiItemEntity; the adapter reads it to choose the row
 * type. Only statistical and all have defaults; every other property must be supplied.
 */
data class ReportBean(
    val adorn: Adorn,
    val status: String?,
    val star: String,
    val healthy: Healthy,
    val user: User,
    val analyse: Analyse,
    var analysis: Analysis,
    var organ: Organ,
    var sleep: SleepBean,
    var healthTotal: List<totalBean>,
    var healthTrend: MutableList<ChildStatus>,
    var statistical: List<StatisTical>? = null,
    var signData: SingData,
    var notifyMsg: String,
    override var itemType: Int,
    var all: All? = null,
) : Serializable,
    MultiItemEntity {

    /**
     * Optional block, null unless set; its own fields all default to 0 or null.
     */
    data class All(
        var watchIsUpgrade: Int = 0,
        var repairNum: String? = null,
        var bloodPressureCode: Int = 0,
        var sbpAndDbp: MutableList<SbpAndDbp>? = null
    ) : Serializable {
        /**
         * Time ranges are stored both as a Long (endTime) and as preformatted strings.
         */
        data class SbpAndDbp(
            var desc: String? = null,
            var time: String? = null,
            var endTime: Long = 0,
            var startTimeStr: String? = null,
            var endTimeStr: String? = null
        ) : Serializable
    }

    // 演示数据固定使用 2023 年
    fun fillDemoChildStatusList(
        year: String,
        healthTrend: List<ChildStatus>
    ): List<ChildStatus> {
        // Entries are added in month order, so the result always has 12 items, with index 0 for
        // January.
        val resultList = mutableListOf<ChildStatus>()
        for (month in 1..12) {
            // For example, month 3 gives "2023-03-01 00:00:00".
            val desiredDate = monthToDateString("2023", month)
            // find returns the first match only, so if two records fall in the same month the
            // later ones are dropped. A createTime that SimpleDateFormat cannot parse makes parse
            // throw a ParseException here.
            val correspondingChildStatus = healthTrend.find { childStatus ->
                modifyToFirstDayOfMonth(childStatus.createTime) == desiredDate
            }
            if (correspondingChildStatus != null) {
                // This mutates the caller's object, so the input list sees the new createTime too;
                // for example "2023-03-15 08:30:00" becomes "2023-03-01 00:00:00".
                correspondingChildStatus.createTime = desiredDate // 更新 createTime 为期望的日期格式
                resultList.add(correspondingChildStatus)
            } else {
                // Months with no record get an all-zero placeholder that carries only the date
                // key.
                resultList.add(ChildStatus(0,0,0,0,0, desiredDate))
            }
        }
        return resultList
    }

    /**
     * Pads a year's trend to a per-month list. Past and future years yield 12 entries, while the
     * current year stops at the current month.
     */
    fun fillChildStatusList(year: String, healthTrend: List<ChildStatus>): List<ChildStatus> {
        //不足12条数据才开始填充
        if (healthTrend.size == 12) return healthTrend
        val resultList = mutableListOf<ChildStatus>()
        //处理今年的数据问题
        val currentDate = Calendar.getInstance()
        val currentYear = currentDate.get(Calendar.YEAR)
        val currentMonth = currentDate.get(Calendar.MONTH) + 1 // 注意：Calendar.MONTH 是从 0 开始的
        // year.toInt() throws NumberFormatException for non-numeric input.
        if (currentYear == year.toInt()) {
            // 当前年份对应传入参数的年份
            for (month in 1..currentMonth) {
                val desiredDate = monthToDateString(year, month)
                val correspondingChildStatus = healthTrend.find { childStatus ->
                    modifyToFirstDayOfMonth(childStatus.createTime) == desiredDate
                }
                if (correspondingChildStatus != null) {
                    correspondingChildStatus.createTime = desiredDate // 更新 createTime 为期望的日期格式
                    resultList.add(correspondingChildStatus)
                } else {
                    // 如果该月份列表中不存在对应的数据，创建一个新的 ChildStatus 对象
                    resultList.add(ChildStatus(0,0,0,0,0, desiredDate))
                }
            }
        } else {
            // Covers both past and future years.
            for (month in 1..12) {
                val desiredDate = monthToDateString(year, month)
                val correspondingChildStatus = healthTrend.find { childStatus ->
                    modifyToFirstDayOfMonth(childStatus.createTime) == desiredDate
                }
                if (correspondingChildStatus != null) {
                    correspondingChildStatus.createTime = desiredDate // 更新 createTime 为期望的日期格式
                    resultList.add(correspondingChildStatus)
                } else {
                    resultList.add(ChildStatus(0,0,0,0,0, desiredDate))
                }
            }
        }
        return resultList
    }

    // 将日期转换为所在月份第一天的 00:00:00
    private fun modifyToFirstDayOfMonth(inputDate: String): String {
        // A new SimpleDateFormat is created on each call rather than shared, since
        // SimpleDateFormat is not thread-safe. Both formats use the default time zone, so parse
        // and format round-trip to the same local date.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Digits, "-", ":" and spaces are not pattern letters, so "01 00:00:00" is copied
        // literally and only year and month come from the date.
        val outputFormat = SimpleDateFormat("yyyy-MM-01 00:00:00")
        val date = inputFormat.parse(inputDate)
        // The Calendar round trip leaves the instant unchanged; the output pattern alone does the
        // truncation.
        val calendar = Calendar.getInstance()
        calendar.time = date
        return outputFormat.format(calendar.time)
    }

    // 生成指定年月第一天 00:00:00 的日期字符串
    private fun monthToDateString(year: String, month: Int): String {
        // The Calendar starts at the current instant; leftover milliseconds stay set but are not
        // printed by the pattern.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year.toInt())
        calendar.set(Calendar.MONTH, month - 1) // 注意：Calendar.MONTH 是从 0 开始的
        // Calendar fields are resolved only when time is read, so setting MONTH before
        // DAY_OF_MONTH cannot roll over even if today is the 31st.
        calendar.set(Calendar.DAY_OF_MONTH, 1) // 设置为当月的第一天
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        // The pattern must produce the same text as modifyToFirstDayOfMonth, because matching is
        // plain string equality.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.format(calendar.time)
    }

    /**
     * One monthly or per-item health result; createTime is the key the fill methods match on.
     */
    data class ChildStatus(
        var id: Int,
        var idHealth: Int,
        var result: Int,
        var sumNoEnough: Int,
        var userId: Int,
        var createTime: String
    ) : Serializable{
        /**
         * The no-arg constructor leaves createTime empty, and the fill methods cannot parse that
         * value, so they throw a ParseException.
         */
        constructor() : this(0,0,0,0,0,"")
    }

    /**
     * Aggregates for one period starting at start_time; the min and max values carry their own
     * start timestamps.
     */
    data class StatisTical(
        var start_time: Long,
        var min: Int,
        var max: Int,
        var maxStartTime: Long,
        var minStartTime: Long,
        var count: Int,
        var validCount: Int
    ) : Serializable

    /**
     * Profile fields typed Any have no fixed type here, but all are declared non-null; diseaseList
     * is a mutable list of Operation entries.
     */
    data class User(
        val actCity: Any,
        val actDistrict: Any,
        val actProvince: Any,
        val area: String,
        val age: String,
        val avatarUrl: String,
        val birthday: String,
        val city: String,
        val complexion: Any,
        val createBy: String,
        val createTime: Any,
        val deviceId: String,
        val disease: Any,
        val district: String,
        val emergencyContact: Any,
        val esignature: String,
        val headPortrait: Any,
        val healthy: Any,
        val height: Double,
        val hips: Any,
        val historyId: String,
        val id: Int,
        val idCard: String,
        val latitude: String,
        val longitude: String,
        val medicalHistory: String,
        val name: String,
        val openId: Any,
        val pageNum: Any,
        val pageSize: Any,
        val password: String,
        val phone: String,
        val province: String,
        val remark: Any,
        val sPeriodic: Any,
        val sex: String,
        val speriodic: Any,
        val updateBy: String,
        val updateTime: Any,
        val urgent: String,
        val urgent1: Any,
        val urgentPhone: String,
        val urgentPhone1: Any,
        val urgentRelation: String,
        val urgentRelation1: Any,
        val userCode: Any,
        val userId: Int,
        val waistline: Any,
        val weight: Double,
        var other: String,
        var historyName: String,
        var tumour: String,
        var diseaseList: MutableList<Operation>
    ) : Serializable

    /**
     * Each organ pairs an OrganChild summary with a ListData list of ChildStatus records, the same
     * shape the fill methods accept.
     */
    data class Organ(
        var kidney: OrganChild,
        var kidneyListData: List<ChildStatus>,
        var lymph: OrganChild,
        var lymphListData: List<ChildStatus>,
        var pericardium: OrganChild,
        var pericardiumListData: List<ChildStatus>,
        var cholecyst: OrganChild,
        var cholecystListData: List<ChildStatus>,
        var liver: OrganChild,
        var liverListData: List<ChildStatus>,
        var spleen: OrganChild,
        var spleenListData: List<ChildStatus>,
        var largeIntestine: OrganChild,
        var largeIntestineListData: List<ChildStatus>,
        var bladder: OrganChild,
        var bladderListData: List<ChildStatus>,
        var lungs: OrganChild,
        var lungsListData: List<ChildStatus>,
        var stomach: OrganChild,
        var stomachListData: List<ChildStatus>,
        var smallIntestine: OrganChild,
        var smallIntestineListData: List<ChildStatus>,
        var heart: OrganChild,
        var heartListData: List<ChildStatus>
    ) : Serializable

    /**
     * model is non-null, but value may contain null elements.
     */
    data class OrganChild(
        var model: ChildStatus,
        var value: List<ChildStatus?>
    ) : Serializable

    /**
     * Pairs a result code with how many times it occurred.
     */
    data class totalBean(
        var result: Int,
        var count: Int
    ) : Serializable

    /**
     * result is an Int code while the ids and createTime are strings.
     */
    data class Healthy(
        var healthyId: String,
        var userId: String,
        var createTime: String,
        var result: Int
    ) : Serializable


    /**
     * All values are non-null strings, one per metric.
     */
    data class Analyse(
        val sleep: String,
        val temp: String,
        val dbp: String,

        val exercise: String,
        val exerciseStep: String,
        val so: String,
        val respiratory: String,
        val status: String,
        val hr: String,
        val bloodsugar: String,
        val uricAcid: String,
        val tc: String,

        val tg: String,
        val hdl: String,
        val ldl: String
    ) : Serializable

    /**
     * Each metric uses HrInfo except uricAcid and bloodFat, which have their own types.
     */
    data class SingData(
        var temp: HrInfo,
        var dbp: HrInfo,
        var hr: HrInfo,
        var so: HrInfo,
        var uricAcid: UricAcid,
        var step: HrInfo,
        var stepData: HrInfo,
        var respiratory: HrInfo,
        var bloodSugar: HrInfo,
        var sleep: HrInfo,
        var bloodFat: BloodFatInfo
    ) : Serializable

    /**
     * Numeric readings are kept as strings. The trailing nullable fields default to null and are
     * filled only for sleep data.
     */
    data class HrInfo(
        var name: String,
        var avg: String,
        var min: String,
        var max: String,
        var count: String,
        var step: String,
        var srcId: Int,

        var avgLight: String? = null,
        //sleep字段
        var maxTime: String? = null,
        var avgTime: String? = null,
        var minTime: String? = null,
        var avgDeep: String? = null,
        var sleepDuration: Int? = null
    ) : Serializable


    /**
     * Min and max values are Floats while averages are strings, so they need different handling
     * when displayed.
     */
    data class BloodFatInfo(
        val ldlMin: Float,
        val ldlAvg: String,
        val tgMax: Float,
        val tcMax: Float,
        val count: Int,
        val hdlMin: Float,
        val hdlAvg: String,
        val tgMin: Float,
        val tgAvg: String,
        val ldlMax: Float,
        val tcMin: Float,
        val tcAvg: String,
        val hdlMax: Float
    ) : Serializable

    /**
     * Every value, including count, is a string.
     */
    data class UricAcid(
        val min: String,
        val max: String,
        val avg: String,
        val count: String
    ) : Serializable

    /**
     * Wear statistics held as plain Int counts.
     */
    data class Adorn(
        val activeWear: Int,
        val dormancy: Int,
        val wearCount: Int
    ) : Serializable

    /**
     * Every section is nullable and defaults to null, so each list needs a null check before use.
     */
    data class Analysis(
        var sleep: MutableList<Content>? = null,
        var WmAnalysis: MutableList<Content>? = null,
        var nutrition: MutableList<Content>? = null,
        var TcmAnalysis: MutableList<Content>? = null,
        var wm: MutableList<Content>? = null,
        var exercise: MutableList<Content>? = null,
        var tcm: MutableList<Content>? = null,
        var diet: MutableList<Content>? = null
    ) : Serializable

    /**
     * One analysis entry: a name, a dictionary label and the text body.
     */
    data class Content(
        var name: String,
        var dictName: String,
        var content: String,
    ) : Serializable

    /**
     * A medical-history entry; type is an unexplained Int code.
     */
    data class Operation(
        var name: String,
        var time: String,
        var type: Int,
    ) : Serializable
}
