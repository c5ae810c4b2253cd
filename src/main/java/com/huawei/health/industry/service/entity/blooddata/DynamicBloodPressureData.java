/*
 * Carries one dynamic blood pressure record and serializes it into a single JSONObject: the
 * startTime field, a JSON summary string and a detail point set. toJsonObject parses summaryData
 * and rewrites its five plan and sleep time fields from milliseconds to seconds. It then nests the
 * detail point's own JSON beside the summary. summaryData must be set before anything beyond an
 * empty object is produced.
 */
package com.huawei.health.industry.service.entity.blooddata;

import android.text.TextUtils;

import com.huawei.health.industry.service.entity.BaseSampleData;
import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态血压Entity
 *
 */
public class DynamicBloodPressureData extends BaseSampleData {
    public static final String TAG = "DynamicBloodPressureData";

    /**
     *  summaryData: JSON字符串，含 planStartTime、planActualTime、planEndTime、
     *               sleepStartTime、sleepEndTime（毫秒），输出时转换为秒
     *  detailData: DynamicBpDetailPoint
     * */
    public static final String SUMMARY_DATA = "summaryData";

    public static final String DETAIL_DATA = "detailData";

    /**
     * Raw JSON text whose times stay in milliseconds; only the converted copy goes out.
     */
    public String summaryData;

    public DynamicBpDetailPoint dynamicBpDetailPoint;

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null or empty summary yields an empty object, so detail data is never written
            // without a summary.
            if (TextUtils.isEmpty(summaryData)) {
                return jsonObject;
            }
            jsonObject.put("startTime", startTime);
            // If summaryData is not valid JSON or lacks one of the five keys, the JSONException
            // lands in the catch. The error is logged and the returned object keeps only
            // startTime.
            jsonObject.put(SUMMARY_DATA, getSummaryDataJsonObject());
            jsonObject.put(DETAIL_DATA, dynamicBpDetailPoint.toJsonObject());
        } catch (JSONException e) {
            LogUtil.error(TAG, "put data in json failed.");
        }

        return jsonObject;
    }

    private JSONObject getSummaryDataJsonObject() throws JSONException {
        // The text is reparsed on each call, so summaryData keeps its milliseconds and repeated
        // calls never divide twice.
        JSONObject jsonObject = new JSONObject(summaryData);
        jsonObject.put("planStartTime", millSecondToSecond(jsonObject.getLong("planStartTime")));
        jsonObject.put("planActualTime", millSecondToSecond(jsonObject.getLong("planActualTime")));
        jsonObject.put("planEndTime", millSecondToSecond(jsonObject.getLong("planEndTime")));
        jsonObject.put("sleepStartTime", millSecondToSecond(jsonObject.getLong("sleepStartTime")));
        jsonObject.put("sleepEndTime", millSecondToSecond(jsonObject.getLong("sleepEndTime")));
        return jsonObject;
    }

    private long millSecondToSecond(long millSecond) {
        // Integer division truncates, e.g. 1699 ms becomes 1 s.
        return millSecond / 1000;
    }

    public DynamicBpDetailPoint getDynamicBpDetailPoint() {
        return dynamicBpDetailPoint;
    }

    public String getSummaryData() {
        return summaryData;
    }

    public void setDynamicBpDetailPoint(DynamicBpDetailPoint dynamicBpDetailPoint) {
        this.dynamicBpDetailPoint = dynamicBpDetailPoint;
    }

    public void setSummaryData(String summaryData) {
        this.summaryData = summaryData;
    }
}
