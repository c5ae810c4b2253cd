/*
 * Holds one alarm's settings in public fields with getters and setters, and turns them into a JSON
 * object whose text also serves as toString. The numeric fields start at INVALID_DATA (-1) and the
 * strings start empty, so an alarm that was never filled in can be recognized. skipHolidayEnable
 * starts at 0 and is not written to the JSON.
 */
package com.huawei.health.industry.service.entity;

import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmClock {
    public static final String TAG = "AlarmClock";

    /**
     * Sentinel -1 that marks index, enable and cycle as not yet set.
     */
    public static final int INVALID_DATA = -1;

    public int index = INVALID_DATA;

    public int enable = INVALID_DATA;

    public String time = "";

    public int cycle = INVALID_DATA;

    /**
     * 闹钟名字
     */
    public String name = "";

    /**
     * 跳过节假日开关设置
     */
    public int skipHolidayEnable = 0;

    public AlarmClock() {
    }

    public int getCycle() {
        return cycle;
    }

    public int getEnable() {
        return enable;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getSkipHolidayEnable() {
        return skipHolidayEnable;
    }

    public String getTime() {
        return time;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSkipHolidayEnable(int skipHolidayEnable) {
        this.skipHolidayEnable = skipHolidayEnable;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only index, enable, time, cycle and name are written; skipHolidayEnable is left out
            // of the JSON.
            jsonObject.put("index", index);
            jsonObject.put("enable", enable);
            jsonObject.put("time", time);
            jsonObject.put("cycle", cycle);
            jsonObject.put("name", name);
            return jsonObject;
        } catch (JSONException e) {
            LogUtil.error(TAG, "AlarmClock toJSONObject error");
            return new JSONObject();
        }
    }

    @Override
    public String toString() {
        return toJSONObject().toString();
    }
}
