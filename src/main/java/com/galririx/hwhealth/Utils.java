/*
 * Splits a time range into consecutive intervals, buckets fastjson records into those intervals by
 * startTime, and checks whether a collection reply's index plus count reaches its totalCount.
 * splitTimeInterval produces the interval list that groupDataByInterval takes, and the two
 * constants are interval lengths in seconds for it.
 */
package com.galririx.hwhealth;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class Utils {

    public static final int TEN_MINUTES_IN_SECONDS = 10 * 60;
    public static final int A_DAY_IN_SECONDS = 24 * 60 * 60;

    // 将数据按时间区间分组
    public static Map<TimeInterval, List<JSONObject>> groupDataByInterval(JSONArray jsonArray, List<TimeInterval> intervals) {
        // LinkedHashMap keeps the intervals in the order given. Intervals that receive no record
        // still map to an empty list.
        Map<TimeInterval, List<JSONObject>> groupedData = new LinkedHashMap<>();

        // 初始化每个区间的列表
        for (TimeInterval interval : intervals) {
            groupedData.put(interval, new ArrayList<>());
        }

        // 遍历每个 JSONObject，并根据 startTime 将其放入对应的区间
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject json = jsonArray.getJSONObject(i);
            for (TimeInterval interval : intervals) {
                // Intervals are half-open, start inclusive and end exclusive. A record is placed
                // in the first interval that contains it, and a record outside every interval is
                // dropped.
                if (json.getLongValue("startTime") >= interval.getStartTime() && json.getLongValue("startTime") < interval.getEndTime()) {
                    groupedData.get(interval).add(json);
                    break; // 每个子数据只需放入一个区间，所以找到就可以跳出循环
                }
            }
        }

        return groupedData;
    }

    // 是否结束采集
    public static boolean isFinishCall(JSONObject object) {
        try {
            // A missing or zero totalCount counts as finished.
            Integer totalCount = Optional.ofNullable(object.getInteger("totalCount")).orElse(0);
            if (totalCount == 0) {
                return true;
            }

            Integer count = object.getInteger("count");
            Integer index = object.getInteger("index");

            // Example: index 0, count 50, totalCount 120 is not finished, while index 100, count
            // 20 is. A missing count or index throws on unboxing, which the catch also treats as
            // finished.
            if (count + index != totalCount) return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return true;
    }

    // 将时间段按指定秒数拆分成多个时间段
    public static List<TimeInterval> splitTimeInterval(long startTime, long endTime, int intervalSeconds) {
        List<TimeInterval> intervals = new ArrayList<>();
        if (startTime > endTime) {
            throw new IllegalArgumentException("开始时间不能晚于结束时间");
        }
        long currentStart = startTime;
        while (true) {
            // Example: 0 to 1500 in steps of 600 gives [0,600], [600,1200], [1200,1500]. The last
            // interval is clipped to endTime, and startTime equal to endTime yields the single
            // interval [start,start].
            long currentEnd = currentStart + intervalSeconds;
            if (currentEnd < endTime) {
                intervals.add(new TimeInterval(currentStart, currentEnd));
                currentStart = currentEnd;
            } else {
                intervals.add(new TimeInterval(currentStart, endTime));
                break;
            }
        }
        return intervals;
    }
}
