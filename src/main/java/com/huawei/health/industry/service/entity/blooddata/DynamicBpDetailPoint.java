/*
 * Holds the sample series of one dynamic blood pressure record as five parallel lists: systolic,
 * diastolic, heart rate, timestamp and label. It turns them into a JSONObject with one JSON array
 * per list. The lists are public and replaceable through setters, and nothing here checks that
 * they share a length. Keeping the indexes aligned is up to the code that fills them.
 */
package com.huawei.health.industry.service.entity.blooddata;

import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicBpDetailPoint {
    public static final String TAG = "DynamicBpDetailPoint";

    /**
     * Each list starts empty with initial capacity 16, so a fresh instance serializes to five
     * empty arrays.
     */
    public List<Integer> systolic = new ArrayList<>(16);

    public List<Integer> diastolic = new ArrayList<>(16);

    public List<Integer> heartRate = new ArrayList<>(16);

    public List<Long> timestamp = new ArrayList<>(16);

    public List<Integer> label = new ArrayList<>(16);

    public List<Integer> getDiastolic() {
        return diastolic;
    }

    public List<Integer> getHeartRate() {
        return heartRate;
    }

    public List<Integer> getLabel() {
        return label;
    }

    public List<Integer> getSystolic() {
        return systolic;
    }

    public List<Long> getTimestamp() {
        return timestamp;
    }

    public void setDiastolic(List<Integer> diastolic) {
        this.diastolic = diastolic;
    }

    public void setHeartRate(List<Integer> heartRate) {
        this.heartRate = heartRate;
    }

    public void setLabel(List<Integer> label) {
        this.label = label;
    }

    public void setSystolic(List<Integer> systolic) {
        this.systolic = systolic;
    }

    public void setTimestamp(List<Long> timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Output keys match the field names, one array per list.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null list gives null from toJsonArray, and org.json's put drops a key whose value
            // is null, so that key is absent from the result.
            jsonObject.put("systolic", toJsonArray(systolic));
            jsonObject.put("diastolic", toJsonArray(diastolic));
            jsonObject.put("heartRate", toJsonArray(heartRate));
            jsonObject.put("timestamp", toJsonArray(timestamp));
            jsonObject.put("label", toJsonArray(label));
        } catch (JSONException e) {
            // The error is logged and any keys already put stay in the returned object.
            LogUtil.error(TAG, "put data in json failed.");
        }

        return jsonObject;
    }

    private static JSONArray toJsonArray(List<?> list) {
        return list == null ? null : new JSONArray(list);
    }
}
