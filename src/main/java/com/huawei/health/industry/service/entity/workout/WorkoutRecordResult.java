/*
 * Turns one workout's device statistics, pace list and swim sections into a single JSON object.
 * Callers fill the fields with loadStatisticData, loadPaceListData and loadSwimSectionData, then
 * call generateJsonResult. That method copies most values unchanged and derives a few:
 * second-based times, an average speed, a step rate, a cadence and a scaled max MET. The load
 * methods append to paceInfo and swimSectionList without clearing them, so loading the same data
 * twice duplicates the entries.
 */
package com.huawei.health.industry.service.entity.workout;

import com.huawei.health.industry.service.logmodel.logutil.LogUtil;
import com.huawei.health.industry.service.utils.WorkoutTypeUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运动结果记录
 *
 */
public class WorkoutRecordResult {
    public static final int DEFAULT_DIVIDE_ROUND_NUM = 4;

    public static final int DEFAULT_MINUTE_SECOND = 60;

    public static final String DEFAULT_SPEED = "0";

    public static final int DEFAULT_RESULT_ROUND_NUM = 2;

    /**
     * These two constants are used only for workoutMaxMET: the stored value is multiplied by 3.5
     * and then integer-divided by 65536.
     */
    public static final int VO2MAX_65536 = 65536;

    public static final float VO2MAX_3_5F = 3.5F;

    /**
     * This is the metres-per-second to kilometres-per-hour factor, applied to distance divided by
     * whole seconds.
     */
    public static final BigDecimal DEFAULT_AVG_SPEED_TRANS = new BigDecimal("3.6");

    /**
     * 每步转换成每圈
     */
    public static final int STEP_RATE_TO_CADENCE = 2;

    public static final String TAG = "WorkoutRecordResult";

    public long accumulativeDropHeight;

    public long highestAltitude;

    public long lowestAltitude;

    public int hrAbsPeakMax;

    public int hrAbsPeakMin;

    public long workoutClimb;

    public long workoutTe;

    public long workoutMaxMet;

    public int workoutRecoveryTime;

    public long workoutEndTime;

    public long workoutStartTime;

    public long workoutExerciseDuration;

    public long workoutLoadPeak;

    public long workoutCalorie;

    public long workoutDistance;

    public int workoutRecordId;

    public int workoutSpeed;

    public int workoutType;

    public long workoutTotalTime;

    public long workoutStep;

    public long tripped;

    public long longestStreak;

    public long swimPoolLength;

    public long swimTripTimes;

    public long swimStroke;

    public long swimPullTimes;

    public long swimAvgSwolf;

    public long swimPullRate;

    /**
     * Both lists start with capacity 10, are filled only by the load methods, and are emitted in
     * insertion order.
     */
    public final List<WorkoutRecordPaceResult> paceInfo = new ArrayList<>(10);

    public final List<WorkoutRecordSwimSection> swimSectionList = new ArrayList<>(10);

    /**
     * 根据速度计算用户的平均速度
     * @return String:avg_speed
     */
    private String loadAvgSpeed() {
        // A zero or negative distance short-circuits to the string "0" rather than a number.
        if (workoutDistance <= 0) {
            LogUtil.error(TAG, "workoutDistance less than 0.");
            return DEFAULT_SPEED;
        }

        BigDecimal distance = new BigDecimal(workoutDistance);
        // Duration is truncated to whole seconds first, so any duration under 1000 ms gives 0 and
        // takes the "0" fallback, which also avoids dividing by zero.
        BigDecimal duration = new BigDecimal(workoutExerciseDuration / 1000L);
        if (duration.intValue() == 0) {
            LogUtil.error(TAG, "duration is 0.");
            return DEFAULT_SPEED;
        }

        LogUtil.info(TAG, "Speed: ", workoutSpeed);
        // The quotient is kept at 4 decimals and the result is rounded to 2. Example: 5000 over
        // 1,500,000 ms is 5000 / 1500 = 3.3333, times 3.6 gives 11.99988, which is returned as
        // "12.00".
        BigDecimal avgSpeed = DEFAULT_AVG_SPEED_TRANS
                .multiply(distance.divide(duration, DEFAULT_DIVIDE_ROUND_NUM, RoundingMode.HALF_UP));
        return avgSpeed.setScale(DEFAULT_RESULT_ROUND_NUM, RoundingMode.HALF_UP).toString();
    }

    /**
     * 根据步数计算用户的平均计步频率
     * @return long
     */
    private long loadAvgStepRate() {
        // The method returns 0 when either the duration or the step count is zero or negative,
        // which also guards the division below.
        if (workoutExerciseDuration <= 0 || workoutStep <= 0) {
            LogUtil.error(TAG, "workoutExerciseDuration less than 0.");
            return 0L;
        }

        // Steps per minute from a millisecond duration, using integer division. Example: 3000
        // steps over 1,200,000 ms gives 3000 * 60 * 1000 / 1,200,000 = 150.
        return workoutStep * DEFAULT_MINUTE_SECOND * 1000 / workoutExerciseDuration;
    }

    /**
     * put pace data
     * @param json JSONObject
     * @throws JSONException if exception occurred
     */
    private void putPaceList(JSONObject json) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (WorkoutRecordPaceResult paceResult : paceInfo) {
            jsonArray.put(paceResult.generateWorkoutRecordJsonResult());
        }
        json.put("pace", jsonArray);
    }

    /**
     * put swim sector data
     * @param json JSONObject
     * @throws JSONException if exception occurred
     */
    private void putSwimSections(JSONObject json) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (WorkoutRecordSwimSection section : swimSectionList) {
            jsonArray.put(section.generateJsonResult());
        }
        json.put("swimSections", jsonArray);
    }

    /**
     * put swim summary data
     * @param json JSONObject
     * @throws JSONException if exception occurred
     */
    private void putSwimSummary(JSONObject json) throws JSONException {
        json.put("workoutSwimPoolLength", swimPoolLength);
        json.put("workoutSwimStrokeType", swimStroke);
        json.put("workoutSwimPullTimes", swimPullTimes);
        json.put("workoutSwimTripTimes", swimTripTimes);
        json.put("workoutSwimAvgSwolf", swimAvgSwolf);
        json.put("workoutSwimPullRate", swimPullRate);
    }

    /**
     * put step data
     * @param json JSONObject
     * @throws JSONException if exception occurred
     */
    private void putWorkoutStep(JSONObject json) throws JSONException {
        // The same step count is published under three keys and the same rate under two. Cadence
        // is half the rate with integer division, so a rate of 151 gives 75.
        json.put("workoutRecordStep", workoutStep);
        json.put("workoutSkipNum", workoutStep);
        long avgStepRate = loadAvgStepRate();
        json.put("workoutAvgStepRate", avgStepRate);
        json.put("workoutAvgCadence", avgStepRate / STEP_RATE_TO_CADENCE);
        json.put("workoutPaddles", workoutStep);
        json.put("workoutPaddlesAvgFrequency", avgStepRate);
    }

    /**
     * WorkoutRecordResult ---> json
     * @return JSONObject
     */
    public JSONObject generateJsonResult() {
        JSONObject json = new JSONObject();
        try {
            json.put("workoutRecordId", workoutRecordId);
            // A value with more than 10 decimal digits is treated as milliseconds and divided by
            // 1000. A value with 10 or fewer digits is passed through as seconds, so a 13-digit
            // millisecond time and a 10-digit second time come out in the same unit.
            json.put("startTime",
                    String.valueOf(workoutStartTime).length() > 10
                    ? workoutStartTime / 1000L : workoutStartTime);
            json.put("endTime",
                    String.valueOf(workoutEndTime).length() > 10
                    ? workoutEndTime / 1000L : workoutEndTime);
            json.put("workoutType", WorkoutTypeUtil.convertWorkoutType(workoutType));
            json.put("accumulativeDropHeight", accumulativeDropHeight);
            json.put("highestAltitude", highestAltitude);
            json.put("lowestAltitude", lowestAltitude);
            json.put("workoutHrABSPeakMax", hrAbsPeakMax);
            json.put("workoutHrABSPeakMin", hrAbsPeakMin);
            json.put("workoutClimb", workoutClimb);
            json.put("workoutEtrainingEffect", workoutTe);
            // The value is multiplied by 3.5, truncated to an int, then integer-divided by 65536.
            // Example: a stored 131072 gives 458752 / 65536 = 7.
            BigDecimal bigDecimal = new BigDecimal(workoutMaxMet).multiply(new BigDecimal(VO2MAX_3_5F));
            json.put("workoutMaxMET", bigDecimal.intValue() / VO2MAX_65536);
            json.put("workoutRecoveryTime", workoutRecoveryTime);
            // Exercise duration is emitted in whole seconds, truncating the milliseconds. Total
            // time just below is written unconverted.
            json.put("workoutExerciseDuration", workoutExerciseDuration / 1000L);
            json.put("workoutLoadPeak", workoutLoadPeak);
            json.put("workoutRecordCalorie", workoutCalorie);
            json.put("workoutRecordDistance", workoutDistance);
            json.put("workoutRecordSpeed", loadAvgSpeed());
            json.put("workoutRecordTotalTime", workoutTotalTime);
            json.put("workoutLongestStreak", longestStreak);
            json.put("workoutTripped", tripped);
            // The sections are added in a fixed order. An exception in any helper skips the
            // helpers after it, and the catch below still returns the partly filled object.
            putSwimSummary(json);
            putWorkoutStep(json);
            putPaceList(json);
            putSwimSections(json);
        } catch (JSONException exception) {
            LogUtil.error(TAG, "put data in json failed.");
        }

        return json;
    }

    /**
     * 从paceList中加载配速信息
     *
     * @param paceList {@link WorkoutRecordPace}
     */
    public void loadPaceListData(List<WorkoutRecordPace> paceList) {
        // A null or empty list only logs and leaves paceInfo unchanged. Null entries inside the
        // list are skipped.
        if (paceList == null || paceList.size() == 0) {
            LogUtil.error(TAG, "paceList is null.");
            return;
        }

        for (int i = 0; i < paceList.size(); i++) {
            WorkoutRecordPace pace = paceList.get(i);
            if (pace == null) {
                continue;
            }

            WorkoutRecordPaceResult paceResult = new WorkoutRecordPaceResult();
            paceResult.setDistance(pace.getDistance());
            paceResult.setPace(pace.getPace());
            paceResult.setUnitType(pace.getUnitType());
            paceResult.setPointIndex(pace.getPointIndex());
            // The trailing short distance is copied only when the source flags one, and is 0
            // otherwise.
            if (pace.isLastLessDistance()) {
                paceResult.setLastLessDistance(pace.getLastLessDistance());
            } else {
                paceResult.setLastLessDistance(0);
            }

            paceInfo.add(paceResult);
        }
    }

    /**
     * 从运动的数据统计信息生成开放结果数据
     *
     * @param statistic {@link WorkoutRecordStatistic}
     */
    public void loadStatisticData(WorkoutRecordStatistic statistic) {
        // A null statistic leaves every field as it was. Otherwise every scalar field except
        // nothing is overwritten, including zeros. The swim type read here becomes the JSON key
        // workoutSwimStrokeType.
        if (statistic == null) {
            LogUtil.error(TAG, "statistic is null.");
            return;
        }

        workoutRecordId = statistic.getWorkoutRecordId();
        workoutStartTime = statistic.getWorkoutRecordStartTime();
        workoutEndTime = statistic.getWorkoutRecordEndTime();
        // The type is mapped here from the whole statistic and mapped again by convertWorkoutType
        // when the JSON is generated.
        workoutType = WorkoutTypeUtil.getWorkoutType(statistic);
        accumulativeDropHeight = statistic.getAccumulativeDropHeight();
        highestAltitude = statistic.getHighestAltitude();
        lowestAltitude = statistic.getLowestAltitude();
        hrAbsPeakMax = statistic.getWorkoutHrPeakMax();
        hrAbsPeakMin = statistic.getWorkoutHrPeakMin();
        workoutClimb = statistic.getWorkoutClimb();
        workoutTe = statistic.getWorkoutEtrainingEffect();
        workoutMaxMet = statistic.getWorkoutMaxMet();
        workoutRecoveryTime = statistic.getWorkoutRecoveryTime();
        workoutExerciseDuration = statistic.getWorkoutExerciseDuration();
        workoutLoadPeak = statistic.getWorkoutLoadPeak();
        workoutCalorie = statistic.getWorkoutRecordCalorie();
        workoutDistance = statistic.getWorkoutRecordDistance();
        workoutSpeed = statistic.getWorkoutRecordSpeed();
        workoutTotalTime = statistic.getWorkoutRecordTotalTime();
        workoutStep = statistic.getWorkoutRecordStep();
        tripped = statistic.getTripped();
        longestStreak = statistic.getLongestStreak();
        swimPoolLength = statistic.getSwimPoolLength();
        swimTripTimes = statistic.getSwimTripTimes();
        swimStroke = statistic.getSwimType();
        swimPullTimes = statistic.getSwimPullTimes();
        swimAvgSwolf = statistic.getSwimAvgSwolf();
        swimPullRate = statistic.getSwimPullRate();
    }

    /**
     * 游泳Index信息
     *
     * @param swimSection 游泳Index信息
     */
    public void loadSwimSectionData(List<WorkoutRecordSwimSection> swimSection) {
        // A null list is ignored, an empty list adds nothing, and null entries are skipped.
        // Sections are stored by reference, so later changes to a section object show up in the
        // output.
        if (swimSection == null) {
            LogUtil.error(TAG, "sectionList is null.");
            return;
        }

        for (int i = 0; i < swimSection.size(); i++) {
            WorkoutRecordSwimSection section = swimSection.get(i);
            if (section == null) {
                continue;
            }

            swimSectionList.add(section);
        }
    }
}
