/*
 * Pace entry filled through setters and turned into a JSONObject for a workout result; unlike
 * WorkoutRecordPace it carries no isLastLessDistance flag, only the lastLessDistance value.
 */
package com.huawei.health.industry.service.entity.workout;

import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运动结果中的配速
 */
public class WorkoutRecordPaceResult {
    public static final String TAG = "WorkoutRecordPaceResult";

    public int distance;

    public int pace;

    public int unitType;

    public int pointIndex;

    public int lastLessDistance;

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public void setPointIndex(int pointIndex) {
        this.pointIndex = pointIndex;
    }

    public void setLastLessDistance(int lastLessDistance) {
        this.lastLessDistance = lastLessDistance;
    }

    /**
     * WorkoutRecordPaceResult ---> JSONObject
     * @return JSONObject
     */
    public JSONObject generateWorkoutRecordJsonResult() {
        // Each of the five int fields is written under its own field name, so a field never set is
        // written as 0.
        JSONObject json = new JSONObject();
        try {
            json.put("distance", distance);
            json.put("pace", pace);
            json.put("unitType", unitType);
            json.put("pointIndex", pointIndex);
            json.put("lastLessDistance", lastLessDistance);
        } catch (JSONException exception) {
            LogUtil.error(TAG, "put data in json failed.");
        }
        return json;
    }
}
