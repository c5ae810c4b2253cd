/*
 * Holds one swim section's measurements as public int fields with accessors and renders them as
 * JSON. WorkoutRecordResult collects these objects and calls generateJsonResult for each one to
 * build its swimSections array. On output, several fields are renamed (time becomes duration,
 * sectionNum becomes sectionIndex, swimAvgSwolf becomes avgSwolf), and distance is converted to
 * yards when unitType equals SWIM_BRITISH_UNIT.
 */
package com.huawei.health.industry.service.entity.workout;

import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运动结果中对应的游泳分区结果
 *
 */
public class WorkoutRecordSwimSection {
    /**
     * 英制单位
     */
    public static final int SWIM_BRITISH_UNIT = 1;

    /**
     * 米转换码的常数
     */
    public static final double METER_TO_YARDS_CONSTANT = 1.0936132d;

    public static final String TAG = "WorkoutRecordSwimSection";

    public int distance;

    public int pace;

    public int pointIndex;

    public int pullTimes;

    public int sectionNum;

    public int strokeType;

    public int swimAvgSwolf;

    public int time;

    public int unitType;

    public int getDistance() {
        return distance;
    }

    public int getPace() {
        return pace;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public int getPullTimes() {
        return pullTimes;
    }

    public int getSectionNum() {
        return sectionNum;
    }

    public int getStrokeType() {
        return strokeType;
    }

    public int getSwimAvgSwolf() {
        return swimAvgSwolf;
    }

    public int getTime() {
        return time;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public void setPointIndex(int pointIndex) {
        this.pointIndex = pointIndex;
    }

    public void setPullTimes(int pullTimes) {
        this.pullTimes = pullTimes;
    }

    public void setSectionNum(int sectionNum) {
        this.sectionNum = sectionNum;
    }

    public void setStrokeType(int strokeType) {
        this.strokeType = strokeType;
    }

    public void setSwimAvgSwolf(int swimAvgSwolf) {
        this.swimAvgSwolf = swimAvgSwolf;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    /**
     * WorkoutRecordSwimSection ---> JSONObject
     * @return JSONObject
     */
    public JSONObject generateJsonResult() {
        JSONObject json = new JSONObject();
        try {
            // The distance is widened to long before scaling. With unitType 1 it is multiplied by
            // 1.0936132 and rounded to the nearest whole number, so 50 becomes 54.68 and then 55.
            // Any other unitType, including 0, emits the stored value unchanged.
            long temp = distance;
            if (unitType == SWIM_BRITISH_UNIT) {
                json.put("distance", Math.round(temp * METER_TO_YARDS_CONSTANT));
            } else {
                json.put("distance", temp);
            }
            // The raw unitType is written next to the distance. Pace and duration pass through
            // with no unit conversion, whatever the unit type.
            json.put("unitType", unitType);
            json.put("pace", pace);
            json.put("duration", time);
            json.put("pullTimes", pullTimes);
            json.put("strokeType", strokeType);
            json.put("avgSwolf", swimAvgSwolf);
            json.put("sectionIndex", sectionNum);
        } catch (JSONException exception) {
            // A failure is logged and the partly built object is returned to the caller instead of
            // an exception.
            LogUtil.error(TAG, "put data in json failed.");
        }
        return json;
    }
}
