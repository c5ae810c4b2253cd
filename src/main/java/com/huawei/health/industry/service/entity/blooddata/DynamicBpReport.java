/*
 * Declares only public static final constants, mostly in pairs: an int identifier with an ID_
 * prefix, then a String key that is the camelCase form of the same name, for example
 * ID_PLAN_STATUS with "planStatus". The class has no instance state and no methods, so any mapping
 * from a numeric identifier to a key, or any reading or building of a keyed record, happens in
 * code that uses these values. Every field is a compile-time constant, so the Java compiler copies
 * its value into each class that uses it, and a changed value reaches those classes only after
 * they are recompiled. The last five keys have no paired identifier.
 */
package com.huawei.health.industry.service.entity.blooddata;

/**
 * dynamic bp report
 *
 */
public class DynamicBpReport {
    /**
     * The first pair sets the layout used down to the heart-rate coefficients: the ID_ constant
     * first, then its key on the next line. Keeping a new field in that order makes a missing half
     * easy to spot. The ninety-eight identifier values are all distinct, so a lookup from number
     * to key built from them would not collide, and a new identifier needs a value not already
     * used here.
     */
    public static final int ID_PLAN_ID = 700019348;
    /**
     * Keys are compared as case-sensitive strings, so a map or JSON lookup with "planId" will not
     * find "planID". This key's upper-case ID ending is unlike the camelCase pattern of the other
     * keys, and it must be kept exactly as the reading side expects.
     */
    public static final String PLAN_ID = "planID";
    public static final int ID_PLAN_STATUS = 700019203;
    public static final String PLAN_STATUS = "planStatus";
    public static final int ID_PLAN_END_TIME = 700019487;
    public static final String PLAN_END_TIME = "planEndTime";
    public static final int ID_PLAN_START_TIME = 700019506;
    public static final String PLAN_START_TIME = "planStartTime";
    public static final int ID_PLAN_ACTUAL_TIME = 700019228;
    public static final String PLAN_ACTUAL_TIME = "planActualTime";
    /**
     * Like the plan fields above, the gas bag type and the two sleep times below have no ALL,
     * SLEEP, WAKE or WAKE_TWO variants, unlike the measurement groups that follow.
     */
    public static final int ID_GAS_BAG_TYPE = 700019713;
    public static final String GAS_BAG_TYPE = "gasBagType";
    public static final int ID_SLEEP_START_TIME = 700019392;
    public static final String SLEEP_START_TIME = "sleepStartTime";
    public static final int ID_SLEEP_END_TIME = 700019519;
    public static final String SLEEP_END_TIME = "sleepEndTime";
    /**
     * From here most names end in one of four suffixes, ALL, SLEEP, WAKE or WAKE_TWO, and the key
     * ends in All, Sleep, Wake or WakeTwo to match. Drop values exist only in the ALL form, for
     * systolic here and for diastolic further down.
     */
    public static final int ID_DROP_SYSTOLIC_BP_ALL = 700019354;
    public static final String DROP_SYSTOLIC_BP_ALL = "dropSystolicBpAll";
    /**
     * The load group has ALL, SLEEP and WAKE forms but no WAKE_TWO form, for both systolic and
     * diastolic. Code that loops over all four suffixes to build key names would ask for
     * loadSystolicBpWakeTwo, which is not defined here.
     */
    public static final int ID_LOAD_SYSTOLIC_BP_ALL = 700019223;
    public static final String LOAD_SYSTOLIC_BP_ALL = "loadSystolicBpAll";
    public static final int ID_LOAD_SYSTOLIC_BP_SLEEP = 700019237;
    public static final String LOAD_SYSTOLIC_BP_SLEEP = "loadSystolicBpSleep";
    public static final int ID_LOAD_SYSTOLIC_BP_WAKE = 700019630;
    public static final String LOAD_SYSTOLIC_BP_WAKE = "loadSystolicBpWake";
    /**
     * Diastolic drop and load repeat the systolic pattern above, with Diastolic in place of
     * Systolic in both the constant name and the key.
     */
    public static final int ID_DROP_DIASTOLIC_BP_ALL = 700019026;
    public static final String DROP_DIASTOLIC_BP_ALL = "dropDiastolicBpAll";
    public static final int ID_LOAD_DIASTOLIC_BP_ALL = 700019605;
    public static final String LOAD_DIASTOLIC_BP_ALL = "loadDiastolicBpAll";
    public static final int ID_LOAD_DIASTOLIC_BP_SLEEP = 700019549;
    public static final String LOAD_DIASTOLIC_BP_SLEEP = "loadDiastolicBpSleep";
    public static final int ID_LOAD_DIASTOLIC_BP_WAKE = 700019288;
    public static final String LOAD_DIASTOLIC_BP_WAKE = "loadDiastolicBpWake";
    /**
     * Counts are the first group with all four suffixes. Their keys have no Bp or heart-rate part,
     * so there is a single count key per suffix rather than one per systolic, diastolic or
     * heart-rate measure.
     */
    public static final int ID_CNT_ALL = 700019360;
    public static final String CNT_ALL = "cntAll";
    public static final int ID_CNT_SLEEP = 700019378;
    public static final String CNT_SLEEP = "cntSleep";
    public static final int ID_CNT_WAKE = 700019701;
    public static final String CNT_WAKE = "cntWake";
    public static final int ID_CNT_WAKE_TWO = 700019449;
    public static final String CNT_WAKE_TWO = "cntWakeTwo";
    /**
     * Valid counts mirror the counts one for one: each key gains a valid prefix and the next
     * letter is capitalized, so cntSleep becomes validCntSleep.
     */
    public static final int ID_VALID_CNT_ALL = 700019684;
    public static final String VALID_CNT_ALL = "validCntAll";
    public static final int ID_VALID_CNT_SLEEP = 700019578;
    public static final String VALID_CNT_SLEEP = "validCntSleep";
    public static final int ID_VALID_CNT_WAKE = 700019665;
    public static final String VALID_CNT_WAKE = "validCntWake";
    public static final int ID_VALID_CNT_WAKE_TWO = 700019827;
    public static final String VALID_CNT_WAKE_TWO = "validCntWakeTwo";
    /**
     * Systolic statistics from here use the prefixes max, min, peak, avg, mid, std and coef. Each
     * prefix except peak comes with all four suffixes.
     */
    public static final int ID_MAX_SYSTOLIC_BP_ALL = 700019543;
    public static final String MAX_SYSTOLIC_BP_ALL = "maxSystolicBpAll";
    public static final int ID_MAX_SYSTOLIC_BP_SLEEP = 700019450;
    public static final String MAX_SYSTOLIC_BP_SLEEP = "maxSystolicBpSleep";
    public static final int ID_MAX_SYSTOLIC_BP_WAKE = 700019932;
    public static final String MAX_SYSTOLIC_BP_WAKE = "maxSystolicBpWake";
    public static final int ID_MAX_SYSTOLIC_BP_WAKE_TWO = 700019840;
    public static final String MAX_SYSTOLIC_BP_WAKE_TWO = "maxSystolicBpWakeTwo";
    public static final int ID_MIN_SYSTOLIC_BP_ALL = 700019005;
    public static final String MIN_SYSTOLIC_BP_ALL = "minSystolicBpAll";
    public static final int ID_MIN_SYSTOLIC_BP_SLEEP = 700019009;
    public static final String MIN_SYSTOLIC_BP_SLEEP = "minSystolicBpSleep";
    public static final int ID_MIN_SYSTOLIC_BP_WAKE = 700019042;
    public static final String MIN_SYSTOLIC_BP_WAKE = "minSystolicBpWake";
    public static final int ID_MIN_SYSTOLIC_BP_WAKE_TWO = 700019722;
    public static final String MIN_SYSTOLIC_BP_WAKE_TWO = "minSystolicBpWakeTwo";
    /**
     * Peak exists only with the ALL suffix, for systolic here and for diastolic below. There are
     * no peak sleep or wake keys and no peak heart-rate keys.
     */
    public static final int ID_PEAK_SYSTOLIC_BP_ALL = 700019186;
    public static final String PEAK_SYSTOLIC_BP_ALL = "peakSystolicBpAll";
    public static final int ID_AVG_SYSTOLIC_BP_ALL = 700019061;
    public static final String AVG_SYSTOLIC_BP_ALL = "avgSystolicBpAll";
    public static final int ID_AVG_SYSTOLIC_BP_SLEEP = 700019823;
    public static final String AVG_SYSTOLIC_BP_SLEEP = "avgSystolicBpSleep";
    public static final int ID_AVG_SYSTOLIC_BP_WAKE = 700019214;
    public static final String AVG_SYSTOLIC_BP_WAKE = "avgSystolicBpWake";
    public static final int ID_AVG_SYSTOLIC_BP_WAKE_TWO = 700019726;
    public static final String AVG_SYSTOLIC_BP_WAKE_TWO = "avgSystolicBpWakeTwo";
    public static final int ID_MID_SYSTOLIC_BP_ALL = 700019949;
    public static final String MID_SYSTOLIC_BP_ALL = "midSystolicBpAll";
    public static final int ID_MID_SYSTOLIC_BP_SLEEP = 700019483;
    public static final String MID_SYSTOLIC_BP_SLEEP = "midSystolicBpSleep";
    public static final int ID_MID_SYSTOLIC_BP_WAKE = 700019160;
    public static final String MID_SYSTOLIC_BP_WAKE = "midSystolicBpWake";
    public static final int ID_MID_SYSTOLIC_BP_WAKE_TWO = 700019636;
    public static final String MID_SYSTOLIC_BP_WAKE_TWO = "midSystolicBpWakeTwo";
    public static final int ID_STD_SYSTOLIC_BP_ALL = 700019898;
    public static final String STD_SYSTOLIC_BP_ALL = "stdSystolicBpAll";
    public static final int ID_STD_SYSTOLIC_BP_SLEEP = 700019440;
    public static final String STD_SYSTOLIC_BP_SLEEP = "stdSystolicBpSleep";
    public static final int ID_STD_SYSTOLIC_BP_WAKE = 700019075;
    public static final String STD_SYSTOLIC_BP_WAKE = "stdSystolicBpWake";
    public static final int ID_STD_SYSTOLIC_BP_WAKE_TWO = 700019321;
    public static final String STD_SYSTOLIC_BP_WAKE_TWO = "stdSystolicBpWakeTwo";
    /**
     * The coef group closes the systolic statistics. Like the mid and std groups before it, it
     * follows the ALL, SLEEP, WAKE, WAKE_TWO order.
     */
    public static final int ID_COEF_SYSTOLIC_BP_ALL = 700019528;
    public static final String COEF_SYSTOLIC_BP_ALL = "coefSystolicBpAll";
    public static final int ID_COEF_SYSTOLIC_BP_SLEEP = 700019379;
    public static final String COEF_SYSTOLIC_BP_SLEEP = "coefSystolicBpSleep";
    public static final int ID_COEF_SYSTOLIC_BP_WAKE = 700019171;
    public static final String COEF_SYSTOLIC_BP_WAKE = "coefSystolicBpWake";
    public static final int ID_COEF_SYSTOLIC_BP_WAKE_TWO = 700019401;
    public static final String COEF_SYSTOLIC_BP_WAKE_TWO = "coefSystolicBpWakeTwo";
    /**
     * Diastolic statistics use the same prefixes as the systolic ones, but in a different order:
     * peak first, then min, max and avg. Within max and avg the suffixes also leave the ALL,
     * SLEEP, WAKE, WAKE_TWO order, so find a pair by its name, not by its position.
     */
    public static final int ID_PEAK_DIASTOLIC_BP_ALL = 700019818;
    public static final String PEAK_DIASTOLIC_BP_ALL = "peakDiastolicBpAll";
    public static final int ID_MIN_DIASTOLIC_BP_ALL = 700019017;
    public static final String MIN_DIASTOLIC_BP_ALL = "minDiastolicBpAll";
    public static final int ID_MIN_DIASTOLIC_BP_SLEEP = 700019913;
    public static final String MIN_DIASTOLIC_BP_SLEEP = "minDiastolicBpSleep";
    public static final int ID_MIN_DIASTOLIC_BP_WAKE = 700019236;
    public static final String MIN_DIASTOLIC_BP_WAKE = "minDiastolicBpWake";
    public static final int ID_MIN_DIASTOLIC_BP_WAKE_TWO = 700019208;
    public static final String MIN_DIASTOLIC_BP_WAKE_TWO = "minDiastolicBpWakeTwo";
    /**
     * Max diastolic runs WAKE, SLEEP, WAKE_TWO, ALL, so its ALL pair is the last of the four, not
     * the first.
     */
    public static final int ID_MAX_DIASTOLIC_BP_WAKE = 700019398;
    public static final String MAX_DIASTOLIC_BP_WAKE = "maxDiastolicBpWake";
    public static final int ID_MAX_DIASTOLIC_BP_SLEEP = 700019599;
    public static final String MAX_DIASTOLIC_BP_SLEEP = "maxDiastolicBpSleep";
    public static final int ID_MAX_DIASTOLIC_BP_WAKE_TWO = 700019822;
    public static final String MAX_DIASTOLIC_BP_WAKE_TWO = "maxDiastolicBpWakeTwo";
    public static final int ID_MAX_DIASTOLIC_BP_ALL = 700019957;
    public static final String MAX_DIASTOLIC_BP_ALL = "maxDiastolicBpAll";
    /**
     * Average diastolic puts SLEEP ahead of ALL, then WAKE and WAKE_TWO. The mid, std and coef
     * diastolic groups after it return to the usual suffix order.
     */
    public static final int ID_AVG_DIASTOLIC_BP_SLEEP = 700019041;
    public static final String AVG_DIASTOLIC_BP_SLEEP = "avgDiastolicBpSleep";
    public static final int ID_AVG_DIASTOLIC_BP_ALL = 700019057;
    public static final String AVG_DIASTOLIC_BP_ALL = "avgDiastolicBpAll";
    public static final int ID_AVG_DIASTOLIC_BP_WAKE = 700019229;
    public static final String AVG_DIASTOLIC_BP_WAKE = "avgDiastolicBpWake";
    public static final int ID_AVG_DIASTOLIC_BP_WAKE_TWO = 700019304;
    public static final String AVG_DIASTOLIC_BP_WAKE_TWO = "avgDiastolicBpWakeTwo";
    public static final int ID_MID_DIASTOLIC_BP_ALL = 700019185;
    public static final String MID_DIASTOLIC_BP_ALL = "midDiastolicBpAll";
    public static final int ID_MID_DIASTOLIC_BP_SLEEP = 700019995;
    public static final String MID_DIASTOLIC_BP_SLEEP = "midDiastolicBpSleep";
    public static final int ID_MID_DIASTOLIC_BP_WAKE = 700019762;
    public static final String MID_DIASTOLIC_BP_WAKE = "midDiastolicBpWake";
    public static final int ID_MID_DIASTOLIC_BP_WAKE_TWO = 700019090;
    public static final String MID_DIASTOLIC_BP_WAKE_TWO = "midDiastolicBpWakeTwo";
    public static final int ID_STD_DIASTOLIC_BP_ALL = 700019050;
    public static final String STD_DIASTOLIC_BP_ALL = "stdDiastolicBpAll";
    public static final int ID_STD_DIASTOLIC_BP_SLEEP = 700019920;
    public static final String STD_DIASTOLIC_BP_SLEEP = "stdDiastolicBpSleep";
    public static final int ID_STD_DIASTOLIC_BP_WAKE = 700019805;
    public static final String STD_DIASTOLIC_BP_WAKE = "stdDiastolicBpWake";
    public static final int ID_STD_DIASTOLIC_BP_WAKE_TWO = 700019791;
    public static final String STD_DIASTOLIC_BP_WAKE_TWO = "stdDiastolicBpWakeTwo";
    public static final int ID_COEF_DIASTOLIC_BP_ALL = 700019196;
    public static final String COEF_DIASTOLIC_BP_ALL = "coefDiastolicBpAll";
    public static final int ID_COEF_DIASTOLIC_BP_SLEEP = 700019458;
    public static final String COEF_DIASTOLIC_BP_SLEEP = "coefDiastolicBpSleep";
    public static final int ID_COEF_DIASTOLIC_BP_WAKE = 700019673;
    public static final String COEF_DIASTOLIC_BP_WAKE = "coefDiastolicBpWake";
    public static final int ID_COEF_DIASTOLIC_BP_WAKE_TWO = 700019806;
    public static final String COEF_DIASTOLIC_BP_WAKE_TWO = "coefDiastolicBpWakeTwo";
    /**
     * Heart-rate statistics have max, min, avg, mid, std and coef groups, each with all four
     * suffixes. There are no peak, drop, load or count keys for heart rate.
     */
    public static final int ID_MAX_HEART_RATE_ALL = 700019281;
    public static final String MAX_HEART_RATE_ALL = "maxHeartRateAll";
    public static final int ID_MAX_HEART_RATE_SLEEP = 700019419;
    public static final String MAX_HEART_RATE_SLEEP = "maxHeartRateSleep";
    public static final int ID_MAX_HEART_RATE_WAKE = 700019330;
    public static final String MAX_HEART_RATE_WAKE = "maxHeartRateWake";
    public static final int ID_MAX_HEART_RATE_WAKE_TWO = 700019974;
    public static final String MAX_HEART_RATE_WAKE_TWO = "maxHeartRateWakeTwo";
    public static final int ID_MIN_HEART_RATE_ALL = 700019211;
    public static final String MIN_HEART_RATE_ALL = "minHeartRateAll";
    public static final int ID_MIN_HEART_RATE_SLEEP = 700019742;
    public static final String MIN_HEART_RATE_SLEEP = "minHeartRateSleep";
    public static final int ID_MIN_HEART_RATE_WAKE = 700019792;
    public static final String MIN_HEART_RATE_WAKE = "minHeartRateWake";
    public static final int ID_MIN_HEART_RATE_WAKE_TWO = 700019660;
    public static final String MIN_HEART_RATE_WAKE_TWO = "minHeartRateWakeTwo";
    public static final int ID_AVG_HEART_RATE_ALL = 700019781;
    public static final String AVG_HEART_RATE_ALL = "avgHeartRateAll";
    public static final int ID_AVG_HEART_RATE_SLEEP = 700019702;
    public static final String AVG_HEART_RATE_SLEEP = "avgHeartRateSleep";
    public static final int ID_AVG_HEART_RATE_WAKE = 700019448;
    public static final String AVG_HEART_RATE_WAKE = "avgHeartRateWake";
    public static final int ID_AVG_HEART_RATE_WAKE_TWO = 700019532;
    public static final String AVG_HEART_RATE_WAKE_TWO = "avgHeartRateWakeTwo";
    public static final int ID_MID_HEART_RATE_ALL = 700019859;
    public static final String MID_HEART_RATE_ALL = "midHeartRateAll";
    public static final int ID_MID_HEART_RATE_SLEEP = 700019353;
    public static final String MID_HEART_RATE_SLEEP = "midHeartRateSleep";
    public static final int ID_MID_HEART_RATE_WAKE = 700019838;
    public static final String MID_HEART_RATE_WAKE = "midHeartRateWake";
    public static final int ID_MID_HEART_RATE_WAKE_TWO = 700019422;
    public static final String MID_HEART_RATE_WAKE_TWO = "midHeartRateWakeTwo";
    public static final int ID_STD_HEART_RATE_ALL = 700019542;
    public static final String STD_HEART_RATE_ALL = "stdHeartRateAll";
    public static final int ID_STD_HEART_RATE_SLEEP = 700019708;
    public static final String STD_HEART_RATE_SLEEP = "stdHeartRateSleep";
    public static final int ID_STD_HEART_RATE_WAKE = 700019889;
    public static final String STD_HEART_RATE_WAKE = "stdHeartRateWake";
    public static final int ID_STD_HEART_RATE_WAKE_TWO = 700019653;
    public static final String STD_HEART_RATE_WAKE_TWO = "stdHeartRateWakeTwo";
    /**
     * The coef heart-rate group ends with the WAKE_TWO pair, which closes the paired constants. A
     * field added after it in the same style needs both an ID_ value and a key.
     */
    public static final int ID_COEF_HEART_RATE_ALL = 700019600;
    public static final String COEF_HEART_RATE_ALL = "coefHeartRateAll";
    public static final int ID_COEF_HEART_RATE_SLEEP = 700019658;
    public static final String COEF_HEART_RATE_SLEEP = "coefHeartRateSleep";
    public static final int ID_COEF_HEART_RATE_WAKE = 700019741;
    public static final String COEF_HEART_RATE_WAKE = "coefHeartRateWake";
    public static final int ID_COEF_HEART_RATE_WAKE_TWO = 700019265;
    public static final String COEF_HEART_RATE_WAKE_TWO = "coefHeartRateWakeTwo";
    /**
     * These five keys have no numeric counterpart, so a lookup from identifier to key cannot reach
     * them. The three measure names here, systolic, diastolic and heartRate, carry none of the
     * All, Sleep or Wake suffixes used above.
     */
    public static final String SYSTOLIC = "systolic";
    public static final String LABEL = "label";
    public static final String DIASTOLIC = "diastolic";
    public static final String HEART_RATE = "heartRate";
    /**
     * Like every key in this class, this is only a name; nothing here fixes the unit or type of
     * the value stored under it.
     */
    public static final String TIMESTAMP = "timestamp";
}
