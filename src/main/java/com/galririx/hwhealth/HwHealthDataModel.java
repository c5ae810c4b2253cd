/*
 * Queries a wearable through the IndustryWear device client for blood pressure, steps, heart rate,
 * SpO2, temperature and sleep records, and hands the result to a HealthCallback as an error code
 * plus a JSON string. The interval queries split the requested range into one-day pieces and issue
 * one client query per piece. After each query they block the calling thread with LockSupport.park
 * until that query's callback unparks it, collecting records into a shared JSONArray and errors
 * into a shared map. Once every piece has answered, the records are bucketed into 10-minute
 * intervals and reduced per bucket before the callback runs on the caller's thread. Sleep data
 * instead comes from one query that may answer in several calls, and is then reshaped by
 * sleepDataProcessor.
 */
package com.galririx.hwhealth;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.health.industry.client.IndustryWear;
import com.huawei.health.industry.client.devicemanager.DeviceManageClient;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

public class HwHealthDataModel {

    private static final Long sleepTime = 250L;



    /**
     * 查询血压
     * @param context 上下文
     * @param deviceName 设备名称
     * @param startTime 开始时间（时间戳秒）
     * @param endTime 结束时间（时间戳秒）
     * @param hwHealthCallback 结果返回函数
     */
    public static void queryBloodPressure(Context context,
                                          String deviceName,
                                          long startTime,
                                          long endTime,
                                          HealthCallback hwHealthCallback) {
        DeviceManageClient client = IndustryWear.getDeviceManageClient(context);

        JSONArray result = new JSONArray();
        JSONArray datalist = new JSONArray();
        // The range is cut with a step of 86400 seconds, so a multi-day request turns into one
        // query per resulting interval; the exact boundaries come from Utils.splitTimeInterval.
        List<TimeInterval> intervalList = Utils.splitTimeInterval(startTime, endTime, 24 * 60 * 60);
        // Captured so that the query callback, which may run on another thread, knows which thread
        // to wake.
        Thread currentThread = Thread.currentThread();

        // Keyed by error code in insertion order: the first distinct code seen is the one
        // reported, and if the same code repeats, its message is replaced by the later one while
        // the entry keeps its first position.
        Map<Integer, String> exception = new LinkedHashMap<>();
        for (TimeInterval interval : intervalList) {
            JSONObject valueQuery = new JSONObject();
            JSONObject subValueQuery = new JSONObject();
            subValueQuery.put("startTime", interval.getStartTime());
            subValueQuery.put("endTime", interval.getEndTime());
            valueQuery.put("item", "bloodPressure");
            valueQuery.put("value", subValueQuery);

            // The callback appends successful dataList entries to datalist and records failures,
            // then unparks the waiting thread; a reply that fails to parse is only printed and
            // adds nothing, without counting as an error.
            client.query(deviceName, valueQuery.toString(), (errcode, s) -> {
                if (errcode == 0) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = JSONObject.parseObject(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (jsonObject != null) {
                        JSONArray data = jsonObject.getJSONArray("dataList");
                        if (data != null && data.size() > 0)
                            datalist.addAll(data);
                    }

                } else {
                    exception.put(errcode, s);
                }

                LockSupport.unpark(currentThread);
            });
            // Blocks until the callback's unpark; if the callback already ran before this line,
            // the saved permit lets park return at once, so the queries run strictly one after
            // another. There is no timeout, so the loop waits for as long as the callback has not
            // run.
            LockSupport.park();
        }


        // 有错误时返回第一个错误，否则按 10 分钟区间汇总
        int errode = 0;
        String ret;
        // Any single error discards all collected data, including records from pieces that
        // succeeded.
        if (exception.keySet().size() > 0) {
            // Takes the first entry in insertion order; its code and message go to the callback
            // unchanged.
            Map.Entry<Integer, String> next = exception.entrySet().iterator().next();
            errode = next.getKey();
            ret = next.getValue();
        } else {
            // Buckets are cut from the original range in 600-second steps;
            // Utils.groupDataByInterval decides which bucket each record falls into.
            Map<TimeInterval, List<JSONObject>> listMap = Utils.groupDataByInterval(datalist, Utils.splitTimeInterval(startTime, endTime, 10 * 60));
            for (TimeInterval interval : listMap.keySet()) {
                List<JSONObject> infos = listMap.get(interval);
                // Buckets without records produce no entry, so the output lists only buckets with
                // data and is "[]" when nothing was collected.
                if (infos.isEmpty())
                    continue;
                JSONObject subResult = new JSONObject();
                subResult.put("endTime", interval.getEndTime());
                // Plain double averages without rounding: diastolic readings 80 and 85 give 82.5.
                // A record lacking the field counts as 0 through getIntValue.
                subResult.put("diastolic", infos.stream().mapToInt(e -> e.getIntValue("diastolic")).average().orElse(0D));
                subResult.put("systolic", infos.stream().mapToInt(e -> e.getIntValue("systolic")).average().orElse(0D));
                subResult.put("sphygmus", infos.stream().mapToInt(e -> e.getIntValue("sphygmus")).average().orElse(0D));
                result.add(subResult);
            }
            ret = result.toString();
        }

        // Runs once, on the thread that called queryBloodPressure, after every piece has answered.
        hwHealthCallback.onCallback(errode, ret);

    }

    /**
     * 查询计步
     * @param context 上下文
     * @param deviceName 设备名称
     * @param startTime 开始时间（时间戳秒）
     * @param endTime 结束时间（时间戳秒）
     * @param hwHealthCallback 结果返回函数
     */
    public static void queryFitness(Context context,
                                          String deviceName,
                                          long startTime,
                                          long endTime,
                                          HealthCallback hwHealthCallback) {
        DeviceManageClient client = IndustryWear.getDeviceManageClient(context);

        JSONArray result = new JSONArray();
        JSONArray datalist = new JSONArray();
        List<TimeInterval> intervalList = Utils.splitTimeInterval(startTime, endTime, 24 * 60 * 60);
        Map<Integer, String> exception = new LinkedHashMap<>();
        Thread currentThread = Thread.currentThread();
        for (TimeInterval interval : intervalList) {
            JSONObject valueQuery = new JSONObject();
            JSONArray jsArray = new JSONArray();
            jsArray.add("fitness");
            JSONObject subValueQuery = new JSONObject();
            subValueQuery.put("startTime", interval.getStartTime());
            subValueQuery.put("endTime", interval.getEndTime());
            subValueQuery.put("dataType", jsArray);
            // The "dailyHealthData" item takes a one-element dataType array to choose the metric;
            // the heart-rate and SpO2 queries use the same item with "heartRate" and "spo2".
            valueQuery.put("item", "dailyHealthData");
            valueQuery.put("value", subValueQuery);

            client.query(deviceName, valueQuery.toString(), (errcode, s) -> {
                if (errcode == 0) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = JSONObject.parseObject(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (jsonObject != null) {
                        JSONArray data = jsonObject.getJSONArray("dataList");
                        if (data != null && data.size() > 0) {
                            // Only JSONObject entries with a nonzero step count are kept, so
                            // zero-step records never reach a bucket, and a bucket that would hold
                            // only such records is skipped later.
                            data.stream()
                                    .filter(e -> e instanceof JSONObject)
                                    .map(e -> (JSONObject) e)
                                    .filter(e -> e.getIntValue("step") != 0)
                                    .forEach(datalist::add);
                        }
                    }

                } else {
                    exception.put(errcode, s);
                }

                LockSupport.unpark(currentThread);
            });
            // Waits for this piece before building the next query, so datalist and exception are
            // read below only after every piece has answered.
            LockSupport.park();
        }


        // 有错误时返回第一个错误，否则按 10 分钟区间汇总
        int errode = 0;
        String ret;
        if (exception.keySet().size() > 0) {
            Map.Entry<Integer, String> next = exception.entrySet().iterator().next();
            errode = next.getKey();
            ret = next.getValue();
        } else {
            Map<TimeInterval, List<JSONObject>> listMap = Utils.groupDataByInterval(
                    datalist,
                    Utils.splitTimeInterval(startTime, endTime, 10 * 60)
            );
            for (TimeInterval interval : listMap.keySet()) {
                List<JSONObject> infos = listMap.get(interval);
                if (infos.isEmpty())
                    continue;
                JSONObject subResult = new JSONObject();
                subResult.put("endTime", interval.getEndTime());
                // Steps are summed, not averaged: bucket records of 120 and 300 steps give "step":
                // 420.
                subResult.put("step", infos.stream().mapToInt(e -> e.getIntValue("step")).sum());
                result.add(subResult);
            }
            ret = result.toString();
        }

        hwHealthCallback.onCallback(errode, ret);

    }

    /**
     * 查询心率
     * @param context 上下文
     * @param deviceName 设备名称
     * @param startTime 开始时间（时间戳秒）
     * @param endTime 结束时间（时间戳秒）
     * @param hwHealthCallback 结果返回函数
     */
    public static void queryHeartRate(Context context,
                                         String deviceName,
                                         long startTime,
                                         long endTime,
                                         HealthCallback hwHealthCallback) {
        DeviceManageClient client = IndustryWear.getDeviceManageClient(context);

        JSONArray result = new JSONArray();
        JSONArray datalist = new JSONArray();
        List<TimeInterval> intervalList = Utils.splitTimeInterval(startTime, endTime, 24 * 60 * 60);
        Map<Integer, String> exception = new LinkedHashMap<>();
        Thread currentThread = Thread.currentThread();
        for (TimeInterval interval : intervalList) {
            JSONObject valueQuery = new JSONObject();
            JSONArray jsArray = new JSONArray();
            jsArray.add("heartRate");
            JSONObject subValueQuery = new JSONObject();
            subValueQuery.put("startTime", interval.getStartTime());
            subValueQuery.put("endTime", interval.getEndTime());
            subValueQuery.put("dataType", jsArray);
            valueQuery.put("item", "dailyHealthData");
            valueQuery.put("value", subValueQuery);

            client.query(deviceName, valueQuery.toString(), (errcode, s) -> {
                if (errcode == 0) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = JSONObject.parseObject(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (jsonObject != null) {
                        JSONArray data = jsonObject.getJSONArray("dataList");
                        if (data != null && data.size() > 0) {
                            datalist.addAll(data);
                        }
                    }
                } else {
                    exception.put(errcode, s);
                }

                LockSupport.unpark(currentThread);
            });
            LockSupport.park();
        }


        // 有错误时返回第一个错误，否则按 10 分钟区间汇总
        int errode = 0;
        String ret;
        if (exception.keySet().size() > 0) {
            Map.Entry<Integer, String> next = exception.entrySet().iterator().next();
            errode = next.getKey();
            ret = next.getValue();
        } else {
            Map<TimeInterval, List<JSONObject>> listMap = Utils.groupDataByInterval(
                    datalist,
                    Utils.splitTimeInterval(startTime, endTime, 10 * 60)
            );
            for (TimeInterval interval : listMap.keySet()) {
                List<JSONObject> infos = listMap.get(interval);
                if (infos.isEmpty())
                    continue;
                JSONObject subResult = new JSONObject();
                subResult.put("endTime", interval.getEndTime());
                // The average is rounded half up to an int: readings 72 and 73 average 72.5, which
                // Math.round turns into 73.
                subResult.put(
                        "heartRate",
                        (int) Math.round(
                                infos.stream()
                                        .mapToInt(e -> e.getIntValue("heartRate"))
                                        .average()
                                        .orElse(0D)
                        )
                );
                result.add(subResult);
            }
            ret = result.toString();
        }

        hwHealthCallback.onCallback(errode, ret);

    }

    /**
     * 查询睡眠状态
     * @param context 上下文
     * @param deviceName 设备名称
     * @param startTime 开始时间（时间戳秒）
     * @param endTime 结束时间（时间戳秒）
     * @param hwHealthCallback 结果返回函数
     */
    public static void querySleepData(Context context,
                                      String deviceName,
                                      long startTime,
                                      long endTime,
                                      HealthCallback hwHealthCallback) {
        DeviceManageClient client = IndustryWear.getDeviceManageClient(context);
        JSONObject valueQuery = new JSONObject();
        JSONObject subValueQuery = new JSONObject();
        subValueQuery.put("startTime", startTime);
        subValueQuery.put("endTime", endTime);
        valueQuery.put("item", "sleepData");
        valueQuery.put("value", subValueQuery);

        JSONArray sleepData = new JSONArray();

        // The whole range goes out as one query, and the callback may be called several times,
        // each successful call adding its dataList to sleepData until Utils.isFinishCall reports
        // the last one. Nothing blocks here, so querySleepData returns before any data arrives,
        // and hwHealthCallback runs on whichever thread the client uses.
        client.query(deviceName, valueQuery.toString(), (errcode, s) -> {
            if (errcode == 0) {
                JSONObject jsonObject = null;
                // Stays false when the reply does not parse, so an unparseable reply never ends
                // the collection.
                boolean isFinished = false;
                try {
                    jsonObject = JSONObject.parseObject(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    isFinished = Utils.isFinishCall(jsonObject);
                }

                JSONArray data = jsonObject != null ? jsonObject.getJSONArray("dataList") : null;
                if (data != null)
                    sleepData.addAll(data);
                if (!isFinished)
                    return;

                JSONObject result = new JSONObject();
                result.put("dataList", sleepData);
                result.put("endTime", endTime);
                // Changes the collected records in place before they are serialized for the
                // callback.
                sleepDataProcessor(sleepData);
                hwHealthCallback.onCallback(errcode, sleepData.toString());
            } else {
                // An error is forwarded at once with the client's message, and records gathered
                // from earlier calls are not reported.
                hwHealthCallback.onCallback(errcode, s);
            }
        });
    }

    public static void querySpo2(Context context,
                                         String deviceName,
                                         long startTime,
                                         long endTime,
                                         HealthCallback hwHealthCallback) {
        DeviceManageClient client = IndustryWear.getDeviceManageClient(context);

        JSONArray result = new JSONArray();
        JSONArray datalist = new JSONArray();
        List<TimeInterval> intervalList = Utils.splitTimeInterval(startTime, endTime, 24 * 60 * 60);
        Thread currentThread = Thread.currentThread();
        Map<Integer, String> exception = new LinkedHashMap<>();
        for (TimeInterval interval : intervalList) {
            JSONObject valueQuery = new JSONObject();
            JSONArray jsArray = new JSONArray();
            jsArray.add("spo2");
            JSONObject subValueQuery = new JSONObject();
            subValueQuery.put("startTime", interval.getStartTime());
            subValueQuery.put("endTime", interval.getEndTime());
            subValueQuery.put("dataType", jsArray);
            valueQuery.put("item", "dailyHealthData");
            valueQuery.put("value", subValueQuery);


            client.query(deviceName, valueQuery.toString(), (errcode, s) -> {

                if (errcode == 0) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = JSONObject.parseObject(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (jsonObject != null) {
                        JSONArray data = jsonObject.getJSONArray("dataList");
                        if (data != null && data.size() > 0) {
                            datalist.addAll(data);
                        }
                    }
                } else {
                    exception.put(errcode, s);
                }

                LockSupport.unpark(currentThread);
            });
            LockSupport.park();
        }


        // 有错误时返回第一个错误，否则按 10 分钟区间汇总
        int errode = 0;
        String ret;
        if (exception.keySet().size() > 0) {
            Map.Entry<Integer, String> next = exception.entrySet().iterator().next();
            errode = next.getKey();
            ret = next.getValue();
        } else {
            Map<TimeInterval, List<JSONObject>> listMap = Utils.groupDataByInterval(
                    datalist,
                    Utils.splitTimeInterval(startTime, endTime, 10 * 60)
            );
            for (TimeInterval interval : listMap.keySet()) {
                List<JSONObject> infos = listMap.get(interval);
                if (infos.isEmpty())
                    continue;
                JSONObject subResult = new JSONObject();
                subResult.put("endTime", interval.getEndTime());
                // Left as an unrounded double average, like blood pressure: readings 97 and 98
                // give 97.5.
                subResult.put(
                        "spo2",
                        infos.stream().mapToInt(e -> e.getIntValue("spo2")).average().orElse(0D)
                );
                result.add(subResult);
            }
            ret = result.toString();
        }

        hwHealthCallback.onCallback(errode, ret);

    }

    public static void queryTemperature(Context context,
                                         String deviceName,
                                         long startTime,
                                         long endTime,
                                         HealthCallback hwHealthCallback) {
        DeviceManageClient client = IndustryWear.getDeviceManageClient(context);

        JSONArray result = new JSONArray();
        JSONArray datalist = new JSONArray();
        List<TimeInterval> intervalList = Utils.splitTimeInterval(startTime, endTime, 24 * 60 * 60);
        Thread currentThread = Thread.currentThread();
        Map<Integer, String> exception = new LinkedHashMap<>();
        for (TimeInterval interval : intervalList) {
            JSONObject valueQuery = new JSONObject();
            JSONObject subValueQuery = new JSONObject();
            subValueQuery.put("startTime", interval.getStartTime());
            subValueQuery.put("endTime", interval.getEndTime());
            // This item is sent without a dataType list, unlike the dailyHealthData queries.
            valueQuery.put("item", "temperatureData");
            valueQuery.put("value", subValueQuery);


            client.query(deviceName, valueQuery.toString(), (errcode, s) -> {
                if (errcode == 0) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = JSONObject.parseObject(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (jsonObject != null) {
                        JSONArray data = jsonObject.getJSONArray("dataList");

                        if (data != null && data.size() > 0) {
                            datalist.addAll(data);
                        }
                    }
                } else {
                    exception.put(errcode, s);
                }

                LockSupport.unpark(currentThread);
            });
            LockSupport.park();

        }


        // 有错误时返回第一个错误，否则按 10 分钟区间汇总
        int errode = 0;
        String ret;
        if (exception.keySet().size() > 0) {
            Map.Entry<Integer, String> next = exception.entrySet().iterator().next();
            errode = next.getKey();
            ret = next.getValue();
        } else {
            Map<TimeInterval, List<JSONObject>> listMap = Utils.groupDataByInterval(
                    datalist,
                    Utils.splitTimeInterval(startTime, endTime, 10 * 60)
            );
            for (TimeInterval interval : listMap.keySet()) {
                List<JSONObject> infos = listMap.get(interval);
                if (infos.isEmpty())
                    continue;
                JSONObject subResult = new JSONObject();
                subResult.put("endTime", interval.getEndTime());
                // Floors the average at one decimal: readings 36.6 and 36.55 average 36.575, times
                // 10 gives 365.75, floor gives 365, so 36.5 is reported. A missing field counts as
                // 0.0 through getDoubleValue.
                subResult.put(
                        "bodyTemperature",
                        Math.floor(
                                infos.stream()
                                        .mapToDouble(e -> e.getDoubleValue("bodyTemperature"))
                                        .average()
                                        .orElse(0d) * 10d
                        ) / 10d
                );

                // Computed separately from bodyTemperature, so in a bucket whose records carry
                // only one of the two fields, the other still averages in its zeros.
                subResult.put(
                        "skinTemperature",
                        Math.floor(
                                infos.stream()
                                        .mapToDouble(e -> e.getDoubleValue("skinTemperature"))
                                        .average()
                                        .orElse(0d) * 10d
                        ) / 10d
                );
                result.add(subResult);
            }
            ret = result.toString();
        }
        hwHealthCallback.onCallback(errode, ret);
    }

    /**
     * Adjusts each sleep record whose first sleepDetail entry has sleepState 4. That entry is
     * removed, and every remaining entry's startTime is moved earlier by its duration times 60.
     * For a duration of 30 the shift is 1800, so a startTime of 5000 becomes 3200.
     */
    private static void sleepDataProcessor(JSONArray data) {
        try {
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    JSONArray sleepDetail = data.getJSONObject(i).getJSONArray("sleepDetail");
                    if (sleepDetail.size() > 0) {
                        JSONObject jsonObject = sleepDetail.getJSONObject(0);
                        int sleep_state = jsonObject.getIntValue("sleepState");
                        if (sleep_state == 4) {
                            int duration = jsonObject.getIntValue("duration");
                            sleepDetail.remove(0);
                            int jg = duration * 60;
                            for (int j = 0; j < sleepDetail.size(); j++) {
                                JSONObject jsonObject1 = sleepDetail.getJSONObject(j);
                                int st = jsonObject1.getIntValue("startTime");
                                st = st - jg;
                                jsonObject1.put("startTime", st);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, for example from a record without a sleepDetail array, ends the loop;
            // records already adjusted stay changed and the rest are left as they were.
            e.printStackTrace();
        }

    }
}
