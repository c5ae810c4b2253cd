/*
 * Holds one record of a start/end time span and three goal/actual pairs (stand hours, calories,
 * exercise duration) as public fields with plain accessors, and serializes them into one flat JSON
 * object. The goal and value key constants are also the JSON keys used by toJsonObject, so
 * renaming a constant changes the emitted JSON. toString goes through the same JSON path, so the
 * text form of a record is its JSON text.
 */
package com.huawei.health.industry.service.entity.dictionary;

import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * record open activityRecord data
 *
 */
public class ActivityRecordData {
    /**
     * Log tag, used only when building the JSON fails.
     */
    public static final String TAG = "ActivityRecordData";

    public static final String STAND_HOURS_GOAL = "standHoursGoal";

    public static final String CALORIES_GOAL = "caloriesGoal";

    public static final String EXERCISE_DURATION_GOAL = "exerciseDurationGoal";

    public static final String STAND_HOURS = "standHours";

    public static final String CALORIES = "calories";

    public static final String EXERCISE_DURATION = "exerciseDuration";

    /**
     * startTime and endTime go into the JSON under literal keys rather than constants, and their
     * values are written unchanged with no unit conversion.
     */
    public long startTime;

    public long endTime;

    public int standHoursGoal;

    public int caloriesGoal;

    public int exerciseDurationGoal;

    public int standHours;

    public int calories;

    public int exerciseDuration;

    public int getCalories() {
        return calories;
    }

    public int getCaloriesGoal() {
        return caloriesGoal;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getExerciseDuration() {
        return exerciseDuration;
    }

    public int getExerciseDurationGoal() {
        return exerciseDurationGoal;
    }

    public int getStandHours() {
        return standHours;
    }

    public int getStandHoursGoal() {
        return standHoursGoal;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setCaloriesGoal(int caloriesGoal) {
        this.caloriesGoal = caloriesGoal;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExerciseDuration(int exerciseDuration) {
        this.exerciseDuration = exerciseDuration;
    }

    public void setExerciseDurationGoal(int exerciseDurationGoal) {
        this.exerciseDurationGoal = exerciseDurationGoal;
    }

    public void setStandHours(int standHours) {
        this.standHours = standHours;
    }

    public void setStandHoursGoal(int standHoursGoal) {
        this.standHoursGoal = standHoursGoal;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * put data to json
     *
     * @return json
     */
    public JSONObject toJsonObject() {
        // Fields are put one at a time inside a single try block. If any put throws, the error is
        // logged and the partly filled object is returned, so callers get the keys added before
        // the failure instead of an exception.
        JSONObject json = new JSONObject();
        try {
            json.put("startTime", startTime);
            json.put("endTime", endTime);
            json.put(CALORIES_GOAL, caloriesGoal);
            json.put(CALORIES, calories);
            json.put(EXERCISE_DURATION_GOAL, exerciseDurationGoal);
            json.put(EXERCISE_DURATION, exerciseDuration);
            json.put(STAND_HOURS_GOAL, standHoursGoal);
            json.put(STAND_HOURS, standHours);
        } catch (JSONException exception) {
            LogUtil.error(TAG, "put data in json failed.");
        }
        return json;
    }

    @Override
    public String toString() {
        // Builds a new JSONObject on every call, so the text always reflects the current field
        // values and is never cached.
        return toJsonObject().toString();
    }
}
