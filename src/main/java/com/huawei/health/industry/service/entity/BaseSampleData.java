/*
 * Base time-span sample implementing BaseData: it stores a start and an end time, and counts the
 * sample as valid once a start time has been set. It writes both times to JSON, and subclasses
 * such as SampleStressData override that JSON form with their own keys.
 */
package com.huawei.health.industry.service.entity;

import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseSampleData implements BaseData {
    public static final String TAG = "BaseSampleData";

    public static final long DEFAULT_START_TIME = -1L;

    public long startTime = -1L;

    public long endTime = -1L;

    public BaseSampleData() {
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public boolean isValid() {
        // Only startTime is checked against -1; endTime may still be -1 for a valid sample.
        return startTime != DEFAULT_START_TIME;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
        } catch (JSONException exception) {
            // Unlike AlarmClock, whatever was put before the failure is still returned.
            LogUtil.error(TAG, "put data in json failed.");
        }
        return jsonObject;
    }
}
