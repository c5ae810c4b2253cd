/*
 * A stress sample that extends the time span of BaseSampleData with a score and a grade. Its JSON
 * replaces the base keys startTime and endTime with stressStartTime and stressEndTime, and adds
 * stressScore and stressGrade. Validity is inherited, so a sample counts as valid once its start
 * time is set.
 */
package com.huawei.health.industry.service.entity;

import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SampleStressData extends BaseSampleData {

    public static final String STRESS_END_TIME = "stressEndTime";

    public static final String STRESS_GRADE = "stressGrade";

    public static final String STRESS_SCORE = "stressScore";

    public static final String STRESS_START_TIME = "stressStartTime";

    public static final String TAG = "SampleStressData";

    public int stressScore;

    public int stressGrade;

    public SampleStressData() {
    }

    public int getStressGrade() {
        return stressGrade;
    }

    public int getStressScore() {
        return stressScore;
    }

    public void setStressGrade(int stressGrade) {
        this.stressGrade = stressGrade;
    }

    public void setStressScore(int stressScore) {
        this.stressScore = stressScore;
    }

    @Override
    public JSONObject toJsonObject() {
        // Builds a fresh object instead of extending super.toJsonObject(), so the base keys
        // startTime and endTime do not appear in the output.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(STRESS_START_TIME, startTime);
            jsonObject.put(STRESS_END_TIME, endTime);
            jsonObject.put(STRESS_SCORE, stressScore);
            jsonObject.put(STRESS_GRADE, stressGrade);
        } catch (JSONException jsonException) {
            LogUtil.error(TAG, "put data in json failed.");
        }
        return jsonObject;
    }
}
