/*
 * Runs fitness requests between app callers and a connected wearable: it fetches sample and status
 * frame data, aggregates step counts, and sends heart-rate, sleep, blood-oxygen, temperature and
 * user-info settings. Each request stores its caller in a static callback field, which also acts
 * as a busy flag. It sends a device command through FitnessSendCommandUtil or TdDeviceMgr and arms
 * a 20-second timeout. A later device reply (processCallback or the processSync* methods) or the
 * timeout answers that callback once and clears it. Settings calls that receive a CountDownLatch
 * block for up to 5 s; if the latch opens, they save the value in per-device shared preferences.
 */
package com.altania.tdservicesmgr.remote;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.altania.datatype.HealthStepsInfo;
import com.altania.datatype.HeartZoneConf;
import com.altania.datatype.UserInfomation;
import com.altania.tdbasemgr.IBaseResponseCallback;
import com.altania.tdbasemgr.TdBaseManager;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tddataaccessmodel.sharedpreference.SharedPreferenceManager;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand;
import com.altania.tddevicemgr.dmsmanager.DeviceStatusPackageMgr;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tddeviceswitchmgr.TdDeviceSwitchManager;
import com.altania.tdfitnessmgr.FitnessManagerHelper;
import com.altania.tdfitnessmgr.deviceadapter.FitnessSendCommandUtil;
import com.altania.tdfitnessmgr.deviceadapter.datatype.SampleFrame;
import com.altania.tdfitnessmgr.deviceadapter.datatype.SamplePoint;
import com.altania.tdfitnessmgr.deviceadapter.datatype.StatusFrame;
import com.altania.tdfitnessmgr.deviceadapter.datatype.StatusPoint;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.remote.parser.ParserInterface;
import com.altania.tdservicesmgr.remote.utils.RemoteUtils;
import com.altania.wear.IBaseCommonCallback;
import com.altania.wear.TdCallbackKey;
import com.altania.wear.utils.TdCallbackUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton obtained through getInstance; as a ParserInterface it receives raw device
 * replies in getResult and forwards them to the helper.
 */
public class TdFitnessManager extends TdBaseManager implements ParserInterface {
    /**
     * Keys for values saved per device in SharedPreferenceManager, except STATUS_TIMER, which
     * names the status kind of SyncTimerTask.
     */
    private static final String CONTINUOUS_MEASURE_HEART_RATE_MODE = "continueMeasureHeartRateMode";
    /**
     * Message id for the base-class data timeout; the status timeout uses the literal 1002, and
     * handleBaseHandlerMsg maps both to their response methods.
     */
    private static final int DATA_CALLBACK_TIME_OUT = 1001;
    private static final String HEART_RATE_INTERVAL = "heartRateInterval";
    private static final String HEART_RATE_REMIND_SWITCH_DOWN = "staticMinHRAlarmSwitch";
    private static final String HEART_RATE_REMIND_THRESHOLD_DOWN = "staticMinHRAlarmThreshold";
    private static final String HEART_RATE_REMIND_SWITCH_RAISE = "staticMaxHRAlarmSwitch";
    private static final String HEART_RATE_REMIND_THRESHOLD_RAISE = "staticMaxHRAlarmThreshold";
    private static final String MAX_HEART_RATE = "maxHeartRate";
    private static final String STATUS_TIMER = "status";
    private static final String SWITCH_BLOOD_OXYGEN_SETTING_KEY = "bloodOxygenAlarmSwitch";
    private static final String SWITCH_LOW_BLOOD_OXYGEN_REMIND_KEY = "bloodOxygenAlarmThreshold";
    private static final String TRU_SLEEP_SWITCH = "TRUSleepSwitch";

    /**
     * True only while queryStepsData owns the data sync; processSyncSampleFrameMessage then sends
     * the frames to filterStepsData instead of answering mFitnessDataCallback.
     */
    public Boolean mIsReqStepsData = Boolean.FALSE;
    public static TdFitnessManager instance;
    public static final Object INSTANCE_LOCK = new Object();
    /**
     * Each static callback belongs to one kind of pending request: non-null means a request is in
     * flight and new callers get 9003, and whatever answers it sets it back to null.
     */
    public static IBaseResponseCallback mFitnessDataCallback;
    public static IBaseResponseCallback mFitnessStatusCallback;
    public static IBaseCommonCallback mStepsDataCallback;
    public static IBaseResponseCallback mSetDeviceUserInfoCallback;
    public static IBaseResponseCallback mSetContinueMeasureHeartRateCallback;
    public static IBaseResponseCallback mSetHeartRateRemindCallback;
    public static IBaseResponseCallback mSetHeartRateZoneConfigCallback;
    public static IBaseResponseCallback mSetEnableCoreSleepCallback;
    public static IBaseResponseCallback mSetBloodOxygenEnableCallback;
    public static IBaseCommonCallback mSetTemperatureSwitchOrReportCallback;
    /**
     * Thread and handler created lazily by getHandler; handler messages 0 to 6 are the 20-second
     * timeouts for the settings requests.
     */
    public HandlerThread mHandlerThread;
    public TdFitnessManagerHandler mTdFitnessManagerHandler;

    public FitnessManagerHelper fitnessManagerHelper;

    public int mSampleFrameCount = 0;

    public int mCurrentSampleFrameIndex = 0;

    /**
     * Holds SampleFrame objects for the current data sync; it is cleared when a sync starts and
     * read by processSyncSampleFrameMessage and filterStepsData.
     */
    public CopyOnWriteArrayList mSampleFrameList = new CopyOnWriteArrayList();

    public int mStatusFrameCount = 0;

    public int mCurrentStatusFrameIndex = 0;

    /**
     * Holds StatusFrame objects for the current status sync; it is cleared in
     * startGetFitnessStatus and read in processSyncStatusFrameMessage.
     */
    public List mStatusFrameList = new ArrayList(16);

    /**
     * One Timer and one task per sync kind; startTimer replaces them and cancelTimer releases
     * them.
     */
    public Timer mStatusSyncTimer = null;

    public Timer mDataSyncTimer = null;

    public SyncTimerTask mSyncStatusTask = null;

    public SyncTimerTask mSyncDataTask = null;

    /**
     * Answered when a reply with command id 27 arrives in processCallback.
     */
    public TdCallbackKey mQueryTruSwitchCallback;

    /**
     * Either "total" or "detail" for the step query in progress; any other value makes
     * filterStepsData reply 1003.
     */
    public String mStepsType;

    /**
     * Sum of the values of all type-1 sample points in the last filtered set; it goes into every
     * step response payload.
     */
    public int mStepsTotalCount;

    /**
     * HealthStepsInfo entries built by filterStepsData; set back to null when a step query ends.
     */
    public List mStepsList;

    /**
     * Builds the helper with this manager as its owner and starts the handler thread, so timeouts
     * work from the first request.
     */
    public TdFitnessManager(Context context) {
        super(context);
        this.fitnessManagerHelper = new FitnessManagerHelper(context, this);
        this.mTdFitnessManagerHandler = getHandler();
        TdLogUtil.i("TdFitnessManager", "enter TdFitnessManager!");
    }

    /**
     * Steps are read through the normal fitness data sync: this method validates the request,
     * marks the step mode, and starts startGetFitnessData with an internal callback. The frames
     * are later turned into steps by filterStepsData.
     */
    public void queryStepsData(String type, long startTime, long endTime, IBaseCommonCallback callback) {
        if (callback == null) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"queryStepsData callback == null"});
            return;
        }
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        // With no connected device the caller gets 9998 at once, and no sync is started.
        if (deviceInfo == null) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"queryStepsData deviceInfo == null"});
            onResponseBaseCommonCallback(9998, callback);
            mStepsDataCallback = null;
            return;
        }
        // The time range must be positive and strictly increasing; for example, start 1000 and end
        // 1000 is rejected with code 2.
        if (startTime <= 0L || endTime <= 0L || startTime >= endTime) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"queryStepsData time is invalid."});
            onResponseBaseCommonCallback(2, callback);
        } else {
            // Only one step query at a time; a second caller gets 9003 and the first keeps its
            // callback.
            if (mStepsDataCallback != null) {
                TdLogUtil.e("TdFitnessManager", new Object[]{"queryStepsData callback not null, progressing! "});
                onResponseBaseCommonCallback(9003, callback);
                return;
            }
            mStepsDataCallback = callback;
            mIsReqStepsData = Boolean.valueOf(true);
            this.mStepsType = type;

            // Bridges the IBaseResponseCallback of the data sync to the caller's
            // IBaseCommonCallback: only codes other than 0 and 100000 are forwarded as failures,
            // because successful results reach the caller through filterStepsData instead.
            IBaseResponseCallback baseResponseCallback = new IBaseResponseCallback() {
         
                public void onResponse(int errorCode, Object object) {
                    if (errorCode != 0 && errorCode != 100000) {
                        onResponseBaseCommonCallback(errorCode, callback);
                        mStepsDataCallback = null;
                    }

                    // The step-mode flag is cleared on any response, including errors such as busy
                    // or timeout.
                    mIsReqStepsData = Boolean.valueOf(false);
                }
            };
            startGetFitnessData(startTime, endTime, baseResponseCallback);
        }
    }

    /**
     * Flattens every type-1 point from the frames into HealthStepsInfo entries and adds their
     * values into mStepsTotalCount. It then sends the result in "total" or "detail" form. A null
     * frame list means the sync failed, and errorCode is passed on instead.
     */
    public final void filterStepsData(String type, int errorCode, List sampleFrameList, IBaseCommonCallback callback) {
        if (callback == null) {
            TdLogUtil.w("TdFitnessManager", new Object[]{"filterStepsData callback is null"});
            return;
        }
        if (sampleFrameList != null) {
            // The list is reused when present and cleared, so counts never carry over from an
            // earlier query.
            if (this.mStepsList == null) {
                this.mStepsList = new ArrayList(sampleFrameList.size());
            }
            this.mStepsList.clear();
            this.mStepsTotalCount = 0;
            for (Object sampleFrame : sampleFrameList) {
                for (SamplePoint point : ((SampleFrame) sampleFrame).getDataRawSample()) {
                    if (point.getType() == 1) {
                        HealthStepsInfo stepsInfo = new HealthStepsInfo();
                        stepsInfo.setStartTime(point.getStartTime());
                        stepsInfo.setStep(point.getValue());
                        this.mStepsTotalCount += point.getValue();
                        this.mStepsList.add(stepsInfo);
                    }
                }
            }
            // Success is signalled with code 0 first; the data follows as separate code-100000
            // messages from the build methods.
            if ("total".contentEquals(type)) {
                onResponseBaseCommonCallback(0, ErrorConstants.getBTErrMsgByCode(0), callback, false);
                buildCountStepsData();
            } else if ("detail".contentEquals(type)) {
                onResponseBaseCommonCallback(0, ErrorConstants.getBTErrMsgByCode(0), callback, false);
                buildDetailStepsData();
            } else {
                onResponseBaseCommonCallback(1003, callback);
            }
        } else {
            onResponseBaseCommonCallback(errorCode, callback);
        }
        // Query state is reset on every path, including the unknown-type and failure branches, so
        // the next queryStepsData is not treated as busy.
        mStepsDataCallback = null;
        mIsReqStepsData = Boolean.valueOf(false);
        this.mStepsList = null;
        this.mStepsTotalCount = 0;
    }

    /**
     * Splits mStepsList into pages of 50 entries and sends each page with the total page count and
     * its index. For example, 120 entries give count 3: pages 0 and 1 are sent at entries 50 and
     * 100, and the last 20 entries go out as index 2.
     */
    public final void buildDetailStepsData() {
        JSONObject detailJsonList = null;
        if (this.mStepsList != null) {
            JSONArray dataListArray = new JSONArray();
            int totalLength = this.mStepsList.size();
            // Ceiling division: 100 entries give 2 pages, 101 give 3. An empty list still gets
            // count 1, so one empty page is sent.
            int count = totalLength / 50;
            if (totalLength % 50 != 0) {
                count++;
            }
            if (count <= 0) {
                count = 1;
            }
            int responseIndex = 0;
            for (int itemIndex = 0; itemIndex < totalLength; itemIndex++) {
                // Only fields marked @Expose on HealthStepsInfo are serialised; a JSON parse
                // failure puts null into the array for that entry.
                Gson detailStepsJson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                try {
                    detailJsonList = new JSONObject(detailStepsJson.toJson(this.mStepsList.get(itemIndex)));
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    detailJsonList = null;
                }
                dataListArray.put(detailJsonList);
                // A full page of 50 entries is flushed at once, and a new array is started for the
                // next page.
                if (itemIndex + 1 > 0 && (itemIndex + 1) % 50 == 0) {
                    responseOncePageDetailData(count, responseIndex, dataListArray);
                    dataListArray = new JSONArray();
                    responseIndex++;
                }
            }
            // Sends the remainder as the last index (count - 1). When the list size is an exact
            // multiple of 50, nothing is left and no extra page is sent. With an empty list
            // (responseIndex 0), a single empty page is still sent.
            if (dataListArray.length() > 0 || responseIndex == 0) {
                responseOncePageDetailData(count, count - 1, dataListArray);
            }
        }
    }

    /**
     * Wraps one page as JSON with type "detail", the overall step total, the page count, the page
     * index and the entries, and sends it with code 100000. If building or sending throws, the
     * caller gets 9002 instead.
     */
    public final void responseOncePageDetailData(int totalCount, int index, JSONArray dataList) {
        JSONObject retMap = new JSONObject();
        try {
            retMap.put("type", "detail");
            retMap.put("totalStep", this.mStepsTotalCount);
            retMap.put("count", totalCount);
            retMap.put("index", index);
            retMap.put("dataList", dataList);
            onResponseBaseCommonCallback(100000, retMap.toString(), mStepsDataCallback, false);
        } catch (Exception e) {
            TdLogUtil.w("TdFitnessManager", new Object[]{"responseOnceDetailData err", e.getMessage()});
            onResponseBaseCommonCallback(9002, mStepsDataCallback);
        }
    }

    /**
     * Sends the total as a single JSON message {"type":"total","step":n} with code 100000; if
     * building it throws, the caller gets 9002.
     */
    public final void buildCountStepsData() {
        try {
            JSONObject retMap = new JSONObject();
            retMap.put("type", "total");
            retMap.put("step", this.mStepsTotalCount);
            onResponseBaseCommonCallback(100000, retMap.toString(), mStepsDataCallback, true);
        } catch (Exception e) {
            onResponseBaseCommonCallback(9002, mStepsDataCallback);
        }
    }

    /**
     * Converts a bare error code into the code and message pair from ErrorConstants, then sends
     * both through the four-argument overload.
     */
    public void onResponseBaseCommonCallback(int errCode, IBaseCommonCallback callback) {
        Pair errCodeAndMsgPair = ErrorConstants.getCodeAndMsgByErrCode(errCode);
        onResponseBaseCommonCallback(((Integer) errCodeAndMsgPair.first).intValue(),
                (String) errCodeAndMsgPair.second, callback, true);
    }

    /**
     * A null callback is ignored; isWriteMsg does not affect what is delivered.
     */
    public final void onResponseBaseCommonCallback(int errCode, String msg, IBaseCommonCallback
            callback, boolean isWriteMsg) {
        if (callback != null) {
            callback.onResponse(errCode, msg);
        }
    }

    /**
     * Creates the HandlerThread and its handler only on the first call; later calls return the
     * same handler, so all settings timeouts run on this one looper.
     */
    public final TdFitnessManagerHandler getHandler() {
        if (this.mTdFitnessManagerHandler == null) {
            this.mHandlerThread = new HandlerThread("TdFitnessManager");
            this.mHandlerThread.start();
            this.mTdFitnessManagerHandler = new TdFitnessManagerHandler(this.mHandlerThread.getLooper());
        }
        return this.mTdFitnessManagerHandler;
    }

    /**
     * Lazy singleton guarded by INSTANCE_LOCK, built with the application context.
     */
    public static TdFitnessManager getInstance() {
        synchronized (INSTANCE_LOCK) {
            if (instance == null) {
                instance = new TdFitnessManager(BaseApplication.getContext());
            }
            return instance;
        }
    }

    /**
     * Entry point for raw reply bytes from the device. Null or timed-out results are only logged.
     * A reply whose hex form is four characters or shorter is logged as a TLV error and not
     * parsed.
     */
    public void getResult(DeviceInfo deviceInfo, byte[] result) {
        if ((result != null) && (!TLVUtils.isTimeOut(result))) {
            String resultHex = HEXUtils.byteToHex(result);

            TdLogUtil.i("TdFitnessManager", new Object[]{"getResult():" + resultHex});

            if ((resultHex != null) && (resultHex.length() > 4)) {
                this.fitnessManagerHelper.processReplyData(result);
            } else {
                TdLogUtil.i("TdFitnessManager", "getResult received tlv error");
            }
        } else {
            TdLogUtil.i("TdFitnessManager", "getResult isTimeout");
        }
    }


    /**
     * Turns the collected sample frames into the data callback's responses. It is synchronized on
     * the instance, the same lock SyncTimerTask takes, so a timeout and a result cannot both
     * answer the callback at once.
     */
    public synchronized void processSyncSampleFrameMessage(int errorCode) {
        // In step mode the frames go to filterStepsData with code 0; the incoming errorCode is
        // only logged in this branch.
        if (mIsReqStepsData.booleanValue()) {
            filterStepsData(this.mStepsType, 0, this.mSampleFrameList, mStepsDataCallback);
            TdLogUtil.i("TdFitnessManager", ("processSyncSampleFrameMessage mIsReqStepsData" + errorCode));
            mFitnessDataCallback = null;
            return;
        }

        TdLogUtil.i("TdFitnessManager", ("processSyncSampleFrameMessage errorCode :" + errorCode));
        JSONObject retJsonObj = null;
        int pointCount = 0;
        int index = 0;
        if (mFitnessDataCallback == null) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"processSyncSampleFrameMessage mFitnessDataCallback == null"});
            return;
        }
        if (errorCode != 0) {

            mFitnessDataCallback.onResponse(errorCode, ErrorConstants.getBTErrMsgByCode(errorCode));
        } else {
            TdLogUtil.i("TdFitnessManager", ("processSyncSampleFrameMessage mSampleFrameList :" + this.mSampleFrameList.size()));
            // An empty frame list is answered as success with a null payload.
            if (this.mSampleFrameList.size() <= 0) {
                mFitnessDataCallback.onResponse(errorCode, null);
                mFitnessDataCallback = null;
                return;
            }
            // Each outer pass builds one page from consecutive frames and sends it as
            // "unfinished", or as "finished" when it reaches the last frame. A frame is never
            // split, and a page always takes at least one frame even if that frame alone has more
            // than 1500 points.
            try {
                // Frames are reported in pages of at most 1500 sample points.
                while (true) {
                    retJsonObj = new JSONObject();
                    JSONArray frameJsonArr = new JSONArray();
                    int lastFrameIndex = index;

                    while (true) {

                        // Reaching the end of the list resets index to the last frame added, so
                        // the finish check below sees index + 1 == size and index ==
                        // lastFrameIndex.
                        if (index >= this.mSampleFrameList.size()) {
                            index = lastFrameIndex;
                            break;
                        }

                        // Frame sizes 1000, 600, 200 give two pages: 1000 + 600 exceeds 1500, so
                        // page one holds frame 0 and is "unfinished". Page two holds frames 1 and
                        // 2 (800 points) and is "finished".
                        if (pointCount > 0 && ((SampleFrame) this.mSampleFrameList.get(index)).getDataRawSample().size() +
                                pointCount > 1500) {
                            TdLogUtil.i("TdFitnessManager", ("processSyncSampleFrameMessage MAX_DATA_UNIT :" +
                                    pointCount));
                            pointCount = 0;
                            break;
                        }
                        pointCount += ((SampleFrame) this.mSampleFrameList.get(index)).
                                getDataRawSample().size();
                        TdLogUtil.i("TdFitnessManager", ("processSyncSampleFrameMessage sampleFrame :" + this.mSampleFrameList.get(index).toString()));
                        JSONObject frameJson = new JSONObject();
                        JSONArray pointJsonArr = new JSONArray();
                        frameJson.put("data_frame_time_stamp", ((SampleFrame) this.mSampleFrameList.get(index)).getTimeStamp());

                        for (SamplePoint point : ((SampleFrame) this.mSampleFrameList.get(index)).
                                getDataRawSample()) {
                            JSONObject pointJson = new JSONObject();
                            pointJson.put("data_point_start_time", point.getStartTime());
                            pointJson.put("data_point_duration", point.getDuration());
                            pointJson.put("data_point_type", point.getType());
                            pointJson.put("data_point_value", point.getValue());
                            pointJson.put("data_point_intentsive", point.getIntensive());
                            pointJsonArr.put(pointJson);
                        }
                        frameJson.put("data_point_list", pointJsonArr);
                        frameJsonArr.put(frameJson);
                        lastFrameIndex = index;
                        index++;
                    }

                    retJsonObj.put("data_frame_list", frameJsonArr);
                    // Both conditions are needed: after a page break index points at the next
                    // frame not yet sent, so index == lastFrameIndex only holds when the inner
                    // loop ran off the end.
                    if (index + 1 == this.mSampleFrameList.size() && index == lastFrameIndex) {

                        mFitnessDataCallback.onResponse(0, RemoteUtils.generateRetMap(retJsonObj
                                        .toString(), "finished"));
                        break;
                    }
                    mFitnessDataCallback.onResponse(0, RemoteUtils.generateRetMap(retJsonObj
                                    .toString(), "unfinished"));
                }


            } catch (JSONException ex) {
                TdLogUtil.e("TdFitnessManager", new Object[]{("processSyncSampleFrameMessage " +
                        "JSONException: " + ex.getMessage())});

                // A JSON error in any page ends paging with 9002; earlier pages may already have
                // been delivered.
                mFitnessDataCallback.onResponse(9002, ErrorConstants.getBTErrMsgByCode(9002));
            }
        }
        // Cleared on every path that gets this far, so a new data sync can start.
        mFitnessDataCallback = null;
        TdLogUtil.i("TdFitnessManager", new Object[]{"processSyncSampleFrameMessage mFitnessDataCallback =null "});
    }

    /**
     * Status frames go out in a single response with no paging, tagged "FitnessStatusCallback" in
     * the result map. The method is synchronized with SyncTimerTask, like the sample path.
     */
    public synchronized void processSyncStatusFrameMessage(int errorCode) {
        TdLogUtil.i("TdFitnessManager", ("processSyncStatusFrameMessage errorCode :" + errorCode));
        if (mFitnessStatusCallback == null) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"processSyncStatusFrameMessage mFitnessDataCallback == null"});
            return;
        }
        if (errorCode != 0) {
            mFitnessStatusCallback.onResponse(errorCode, ErrorConstants.getBTErrMsgByCode(errorCode));
        } else {
            TdLogUtil.i("TdFitnessManager", ("processSyncStatusFrameMessage mStatusFrameList :" + this.mStatusFrameList.size()));
            // An empty status list is answered as success with a null payload.
            if (this.mStatusFrameList.size() <= 0) {
                mFitnessStatusCallback.onResponse(errorCode, null);
                mFitnessStatusCallback = null;
                return;
            }

            try {
                JSONObject retJsonObj = new JSONObject();
                JSONArray frameJsonArr = new JSONArray();
                for (Iterator iterator = this.mStatusFrameList.iterator(); iterator.hasNext(); ) {

                    StatusFrame statusFrame = (StatusFrame) iterator.next();
                    JSONObject frameJson = new JSONObject();
                    JSONArray pointJsonArr = new JSONArray();
                    TdLogUtil.i("TdFitnessManager", ("processSyncStatusFrameMessage statusFrame :" + statusFrame.toString()));
                    frameJson.put("status_frame_time_stamp", statusFrame.getTimeStamp());
                    List<StatusPoint> pointList = ((StatusFrame) statusFrame).getDataRawStatus();
                    for (StatusPoint point : pointList) {
                        JSONObject pointJson = new JSONObject();
                        pointJson.put("status_point_start_time", point.getStartTime());
                        pointJson.put("status_point_end_time", point.getEndTime());
                        pointJson.put("status_point_duration", point.getDuration());
                        pointJson.put("status_point_type", point.getType());
                        pointJsonArr.put(pointJson);
                    }
                    frameJson.put("status_point_list", pointJsonArr);
                    frameJsonArr.put(frameJson);
                }
                retJsonObj.put("status_frame_list", frameJsonArr);
                mFitnessStatusCallback.onResponse(0,
                        RemoteUtils.generateRetMap(retJsonObj.toString(), "FitnessStatusCallback"));
            } catch (JSONException ex) {
                TdLogUtil.e("TdFitnessManager",
                        new Object[]{("processSyncStatusFrameMessage JSONException: " + ex.getMessage())});
                mFitnessStatusCallback.onResponse(9002, ErrorConstants.getBTErrMsgByCode(9002));
            }
        }
        // Cleared after both the success path and the JSON-error path.
        mFitnessStatusCallback = null;
    }

    /**
     * Starts a sample-frame sync. It checks the connection and the busy state, stores the
     * callback, clears old frames, validates the time range, arms the 20-second data timer, and
     * sends the frame-count command.
     */
    public void startGetFitnessData(long startTime, long endTime, IBaseResponseCallback callback) {
        TdLogUtil.i("TdFitnessManager", "Enter startGetFitnessData startTime:" + startTime + " endTime: " + endTime);
        if (callback == null) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"startGetFitnessData baseResponseCallback == null"});
            return;
        }
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (deviceInfo == null) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"startGetFitnessData deviceInfo == null"});
            callback.onResponse(9998, "DEVICE_NOT_CONNECTED");
            mFitnessDataCallback = null;
            return;
        }
        // If a sync is already running, the new caller gets 9003. The running callback is then
        // given a 5000 ms base-class timeout (id 1001), which handleBaseHandlerMsg answers with
        // 9001.
        if (mFitnessDataCallback != null) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"startGetFitnessData mFitnessDataCallback not null, progressing! "});
            callback.onResponse(9003, "BUSY_ERROR");
            startCallbackTimeOut(DATA_CALLBACK_TIME_OUT, mFitnessDataCallback, 5000L);
            return;
        }
        // Cancels any pending 1001 timeout before taking ownership, so an earlier busy-triggered
        // timeout cannot end this new request.
        cancelCallbackTimeOut(DATA_CALLBACK_TIME_OUT);
        mFitnessDataCallback = callback;
        this.mSampleFrameList.clear();
        // The range is checked after the callback is stored, so an invalid range is reported
        // through it with code 2 and then cleared.
        if (startTime <= 0L || endTime <= 0L || startTime >= endTime) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"startGetFitnessData time is invalid."});
            mFitnessDataCallback.onResponse(2, ErrorConstants.getBTErrMsgByCode(2));
            mFitnessDataCallback = null;
        } else {
            startTimer("data");
            FitnessSendCommandUtil.sendGetSampleFrameCountCmd(startTime, endTime);
        }
    }

    /**
     * Module id 7; setBloodOxygenLowRemind uses the same value as its service id.
     */
    public Integer getModuleId() {
        return Integer.valueOf(7);
    }

    /**
     * Base-class timeout messages: 1001 ends the data sync and 1002 ends the status sync, each
     * with 9001.
     */
    public void handleBaseHandlerMsg(Message msg) {
        int i = msg.what;
        if (i == DATA_CALLBACK_TIME_OUT) {
            responseFitnessData(9001, ErrorConstants.getBTErrMsgByCode(9001));
        } else if (i == 1002) {
            responseFitnessStatus(9001, ErrorConstants.getBTErrMsgByCode(9001));
        }
    }

    /**
     * Cancels the 1001 timeout first so it cannot fire after the callback has been answered here.
     */
    public final void responseFitnessData(int errorCode, String retInfo) {
        cancelCallbackTimeOut(DATA_CALLBACK_TIME_OUT);
        if (mFitnessDataCallback != null) {
            mFitnessDataCallback.onResponse(errorCode, retInfo);
            mFitnessDataCallback = null;
        }
    }

    /**
     * Same as responseFitnessData, for the status callback and timeout id 1002.
     */
    public final void responseFitnessStatus(int errorCode, String retInfo) {
        cancelCallbackTimeOut(1002);
        if (mFitnessStatusCallback != null) {
            mFitnessStatusCallback.onResponse(errorCode, retInfo);
            mFitnessStatusCallback = null;
        }
    }

    /**
     * Mirrors startGetFitnessData for status frames: busy callers get 9003 and start a 1002
     * timeout on the running request. A valid range arms the "status" timer and sends the status
     * frame-count command.
     */
    public void startGetFitnessStatus(long startTime, long endTime, IBaseResponseCallback callback) {
        TdLogUtil.i("TdFitnessManager", "Enter startGetFitnessStatus startTime:" + startTime + " endTime: " + endTime);
        if (callback == null) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"startGetFitnessStatus baseResponseCallback == null"});
            return;
        }
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (deviceInfo == null) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"startGetFitnessStatus deviceInfo == null"});
            callback.onResponse(9998, "DEVICE_NOT_CONNECTED");
            mFitnessStatusCallback = null;
            return;
        }

        if (mFitnessStatusCallback != null) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"startGetFitnessStatus mFitnessStatusCallback not null, progressing! "});
            callback.onResponse(9003, "BUSY_ERROR");
            startCallbackTimeOut(1002, mFitnessStatusCallback, 5000L);
            return;
        }
        cancelCallbackTimeOut(1002);
        mFitnessStatusCallback = callback;
        this.mStatusFrameList.clear();
        if (startTime <= 0L || endTime <= 0L || startTime >= endTime) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"startGetFitnessStatus time is invalid."});
            mFitnessStatusCallback.onResponse(2, ErrorConstants.getBTErrMsgByCode(2));
            mFitnessStatusCallback = null;
        } else {
            startTimer("status");
            FitnessSendCommandUtil.sendGetStatusFrameCountCmd(startTime, endTime);
        }
    }

    /**
     * Sends the user profile to the device. The answer comes from processCallback on command id
     * 10002, or from handler message 0 after 20000 ms with 9001.
     */
    public void setDeviceUserInfo(UserInfomation userInfo, IBaseResponseCallback callback) {
        TdLogUtil.i("TdFitnessManager", "enter setDeviceUserInfo.");
        if (callback == null) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"setDeviceUserInfo baseResponseCallback == null"});
            return;
        }
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (deviceInfo == null) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"setDeviceUserInfo deviceInfo == null"});
            callback.onResponse(9998, "DEVICE_NOT_CONNECTED");
            return;
        }
        if (mSetDeviceUserInfoCallback != null) {
            TdLogUtil.w("TdFitnessManager", new Object[]{"setDeviceUserInfo waiting!"});
            callback.onResponse(9003, ErrorConstants.getBTErrMsgByCode(9003));
            return;
        }
        mSetDeviceUserInfoCallback = callback;
        if (this.mTdFitnessManagerHandler != null) {
            this.mTdFitnessManagerHandler.sendEmptyMessageDelayed(0, 20000L);
        }
        FitnessSendCommandUtil.sendSetUserInfoCmd(userInfo);
    }

    /**
     * Enables heart-rate measurement. An enable of 2 asks for continuous mode and sends the
     * continuous command with 1, but only if the device reports support. Any other value goes to
     * the plain heart-rate enable command. Replies with command id 23 or 28 answer the callback,
     * and handler message 1 times it out.
     */
    public void sendSetContinueMeasureHeartRateEnable(int enable, IBaseResponseCallback iBaseCallback,
                                                      CountDownLatch latch) {
        TdLogUtil.i("TdFitnessManager", "enter sendSetContinueMeasureHeartRateEnable.");
        if (iBaseCallback == null) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"sendSetContinueMeasureHeartRateEnable baseResponseCallback == null"});
            return;
        }
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (deviceInfo == null) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"sendSetContinueMeasureHeartRateEnable deviceInfo == null"});
            iBaseCallback.onResponse(9998, "DEVICE_NOT_CONNECTED");
            return;
        }
        if (mSetContinueMeasureHeartRateCallback != null) {
            TdLogUtil.w("TdFitnessManager", new Object[]{"sendSetContinueMeasureHeartRateEnable waiting!"});
            // The busy code is 9003, but its message text comes from ErrorConstants code 100005.
            iBaseCallback.onResponse(9003, ErrorConstants.getBTErrMsgByCode(100005));
            return;
        }
        mSetContinueMeasureHeartRateCallback = iBaseCallback;
        if (this.mTdFitnessManagerHandler != null) {
            this.mTdFitnessManagerHandler.sendEmptyMessageDelayed(1, 20000L);
        }
        if (enable == 2) {
            // Looks up the capabilities of the currently connected device by its identifier.
            if (DeviceStatusPackageMgr.getDeviceCapability(TdDeviceMgr.getInstance(BaseApplication.getContext())
                    .getConnectDeviceInfoInner().getDeviceIdentify()).isSupportContinueHeartRate()) {
                FitnessSendCommandUtil.sendSetContinueMeasureHeartRateEnableCmd(1);
            } else {
                TdLogUtil.w("TdFitnessManager", new Object[]{"not support Continue Measure"});
                // Unsupported continuous mode is answered with 100003, and its pending timeout
                // message 1 is removed.
                iBaseCallback.onResponse(100003, ErrorConstants.getBTErrMsgByCode(100003));
                mSetContinueMeasureHeartRateCallback = null;
                if (this.mTdFitnessManagerHandler != null) {
                    this.mTdFitnessManagerHandler.removeMessages(1);
                }
            }
        } else {
            FitnessSendCommandUtil.sendSetHeartRateEnableCmd(enable);
        }
        try {
            // Blocks the calling thread for up to 5000 ms. Only if the latch reaches zero in that
            // time is the requested enable value (for example 2, not the 1 sent) saved under
            // continueMeasureHeartRateMode for the connected device.
            if ((latch != null) && (latch.await(5000L, TimeUnit.MILLISECONDS))) {
                TdLogUtil.i("TdFitnessManager", "Set continueMeasureHeartRateMode successful.");
                DeviceInfo connectedInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
                if (connectedInfo == null) {
                    TdLogUtil.e("TdFitnessManager", new Object[]{"save skipped, device not connected."});
                    return;
                }
                String deviceFlag = connectedInfo.getDeviceIdentify();
                SharedPreferenceManager.getInstance().saveValueToSp(deviceFlag,
                        CONTINUOUS_MEASURE_HEART_RATE_MODE, Integer.valueOf(enable));
                TdLogUtil.i("TdFitnessManager", "Save continueMeasureHeartRateMode to deviceSp successful:");
            }
        } catch (InterruptedException e) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"set in 5s failed."
                    + CONTINUOUS_MEASURE_HEART_RATE_MODE});
        }
    }

    /**
     * Sends the TRUSleep enable command. The answer comes from command id 22 in processCallback,
     * or from handler message 4 after 20000 ms.
     */
    public void sendSetCoreSleepEnable(int enable, IBaseResponseCallback iBaseCallback,
                                       CountDownLatch latch) {
        TdLogUtil.i("TdFitnessManager", "enter sendSetCoreSleepEnable.");
        if (iBaseCallback == null) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"sendSetCoreSleepEnable baseResponseCallback == null"});
            return;
        }
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (deviceInfo == null) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"sendSetCoreSleepEnable deviceInfo == null"});
            iBaseCallback.onResponse(9998, "DEVICE_NOT_CONNECTED");
            return;
        }
        if (mSetEnableCoreSleepCallback != null) {
            TdLogUtil.w("TdFitnessManager", new Object[]{"sendSetCoreSleepEnable waiting!"});
            iBaseCallback.onResponse(9003, ErrorConstants.getBTErrMsgByCode(9003));
            return;
        }
        mSetEnableCoreSleepCallback = iBaseCallback;
        if (this.mTdFitnessManagerHandler != null) {
            this.mTdFitnessManagerHandler.sendEmptyMessageDelayed(4, 20000L);
        }
        FitnessSendCommandUtil.sendSetCoreSleepEnableCmd(enable);

        // Without a latch the setting is sent but not saved locally; with one, enable is saved
        // under TRUSleepSwitch only if the latch opens within 5000 ms.
        if (latch != null) {
            try {
                if (latch.await(5000L, TimeUnit.MILLISECONDS)) {
                    TdLogUtil.i("TdFitnessManager", "Set TRUSleepSwitch successful.");
                    DeviceInfo connectedInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
                    if (connectedInfo == null) {
                        TdLogUtil.e("TdFitnessManager", new Object[]{"save skipped, device not connected."});
                        return;
                    }
                    String deviceFlag = connectedInfo.getDeviceIdentify();
                    SharedPreferenceManager.getInstance().saveValueToSp(deviceFlag,
                            TRU_SLEEP_SWITCH, Integer.valueOf(enable));
                    TdLogUtil.i("TdFitnessManager", "Save TRUSleepSwitch to deviceSp successful:");
                }

            } catch (InterruptedException e) {
                TdLogUtil.e("TdFitnessManager", new Object[]{"set in 5s failed." + TRU_SLEEP_SWITCH});
            }

        }
    }

    /**
     * Sets the upper ("raise") or lower ("down") resting heart-rate alarm. The reply arrives as
     * command id 29 or 34 and is answered with the type string. Handler message 2 is the 20000 ms
     * timeout, shared by both types.
     */
    public void setHeartRateRemind(String type, boolean enable, int number, IBaseResponseCallback
            callback, CountDownLatch latch) {
        TdLogUtil.i("TdFitnessManager", ((((("enter setHeartRateRemind. type: " + type) + " enable: ") +
                enable) + " number: ") + number));
        if (callback == null) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"setHeartRateRemind baseResponseCallback == null"});
            return;
        }
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();

        if (deviceInfo == null) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"setHeartRateRemind deviceInfo == null"});
            callback.onResponse(9998, "DEVICE_NOT_CONNECTED");
            return;
        }
        if (mSetHeartRateRemindCallback != null) {
            TdLogUtil.w("TdFitnessManager", new Object[]{"setHeartRateRemind waiting!"});
            callback.onResponse(9003, ErrorConstants.getBTErrMsgByCode(100005));
            return;
        }

        if ("raise".equals(type)) {
            // The threshold is only checked when enabling: enable true with number 221 gets code 2
            // with the type as message, while disabling accepts any number.
            if (enable && ((number < 0) || (number > 220))) {
                callback.onResponse(2, type);
            } else {
                mSetHeartRateRemindCallback = callback;
                if (this.mTdFitnessManagerHandler != null) {
                    this.mTdFitnessManagerHandler.sendEmptyMessageDelayed(2, 20000L);
                }
                FitnessSendCommandUtil.sendHeartRateRemindCmd(enable ? 1 : 0, number);
                // Saves the switch and the threshold after the send, if the latch opens in time.
                // Because this waits on the latch, the call can block up to 5000 ms.
                saveSwitchAndValToSp(HEART_RATE_REMIND_SWITCH_RAISE, enable,
                        HEART_RATE_REMIND_THRESHOLD_RAISE, number, latch);
            }
        } else if ("down".equals(type)) {
            if (enable && ((number < 0) || (number > 220))) {
                callback.onResponse(2, type);
            } else {
                mSetHeartRateRemindCallback = callback;
                if (this.mTdFitnessManagerHandler != null) {
                    this.mTdFitnessManagerHandler.sendEmptyMessageDelayed(2, 20000L);
                }
                FitnessSendCommandUtil.sendHeartRateRemindCmdDown(enable ? 1 : 0, number);
                saveSwitchAndValToSp(HEART_RATE_REMIND_SWITCH_DOWN,
                        enable, HEART_RATE_REMIND_THRESHOLD_DOWN, number, latch);
            }
        } else {
            // Any type other than "raise" or "down" gets code 2 and sends nothing.
            TdLogUtil.i("TdFitnessManager", "setHeartRateRemind, type is invalid.");
            callback.onResponse(2, ErrorConstants.getBTErrMsgByCode(2));
        }
    }

    /**
     * Waits up to 5000 ms on the latch and then saves the switch as 1 or 0 and the integer value
     * under the two keys for the connected device. A null latch, a timeout, an interrupt or a lost
     * connection means nothing is saved.
     */
    public final void saveSwitchAndValToSp(String switchKey, boolean switchVal, String valKey,
                                      int intVal, CountDownLatch latch) {
        try {
            if ((latch != null) && (latch.await(5000L, TimeUnit.MILLISECONDS))) {
                TdLogUtil.i("TdFitnessManager", "Set " + switchKey + " successful.");
                DeviceInfo connectedInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
                if (connectedInfo == null) {
                    TdLogUtil.e("TdFitnessManager", new Object[]{"save skipped, device not connected."});
                    return;
                }
                String deviceFlag = connectedInfo.getDeviceIdentify();
                SharedPreferenceManager.getInstance().saveValueToSp(deviceFlag, switchKey,
                        Integer.valueOf(switchVal ? 1 : 0));
                SharedPreferenceManager.getInstance().saveValueToSp(deviceFlag, valKey, Integer.valueOf(intVal));
                TdLogUtil.i("TdFitnessManager", "Save " + switchKey + " to deviceSp successful:", switchVal);
            }
        } catch (InterruptedException e) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"set in 5s failed." + switchKey});
        }
    }

    /**
     * Sends the heart-rate zone settings. The reply is command id 33 and the timeout is handler
     * message 3. If a latch is given and opens within 5000 ms, the zones are saved as one JSON
     * string plus a separate max heart rate.
     */
    public void setHeartRateZoneConfig(HeartZoneConf heartZoneConf, IBaseResponseCallback
            iBaseCallback, CountDownLatch latch) {
        TdLogUtil.i("TdFitnessManager", "enter setHeartRateZoneConfig.");
        if (iBaseCallback == null) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"setHeartRateZoneConfig baseResponseCallback == null"});
            return;
        }
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (deviceInfo == null) {
            TdLogUtil.e("TdFitnessManager", new Object[]{"setHeartRateZoneConfig deviceInfo == null"});
            iBaseCallback.onResponse(9998, "DEVICE_NOT_CONNECTED");
            return;
        }
        if (mSetHeartRateZoneConfigCallback != null) {
            TdLogUtil.w("TdFitnessManager", new Object[]{"setHeartRateZoneConfig waiting!"});
            iBaseCallback.onResponse(9003, ErrorConstants.getBTErrMsgByCode(100005));
            return;
        }
        mSetHeartRateZoneConfigCallback = iBaseCallback;
        if (this.mTdFitnessManagerHandler != null) {
            this.mTdFitnessManagerHandler.sendEmptyMessageDelayed(3, 20000L);
        }
        FitnessSendCommandUtil.sendSetHeartZoneConfigCmd(heartZoneConf);
        if (latch != null) {
            try {
                if (latch.await(5000L, TimeUnit.MILLISECONDS)) {
                    TdLogUtil.i("TdFitnessManager", "Set heartRateInterval successful.");
                    DeviceInfo connectedInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
                    if (connectedInfo == null) {
                        TdLogUtil.e("TdFitnessManager", new Object[]{"save skipped, device not connected."});
                        return;
                    }
                    String deviceFlag = connectedInfo.getDeviceIdentify();

                    // The saved JSON holds both sets of zone thresholds, the warning switch as 1
                    // or 0 with its limit, and the classify method. The max threshold appears
                    // under both "maxThreshold" and "maxValue", and the rest heart rate under
                    // "resetValue".
                    JSONObject heartRateInterval = new JSONObject();
                    heartRateInterval.put("fitnessThreshold", Integer.valueOf(heartZoneConf.getFitnessThreshold()));
                    heartRateInterval.put("warmUpThreshold", Integer.valueOf(heartZoneConf.getWarmUpThreshold()));
                    heartRateInterval.put("fatBurnThreshold", Integer.valueOf(heartZoneConf.getFatBurnThreshold()));
                    heartRateInterval.put("aerobicThreshold", Integer.valueOf(heartZoneConf.getAerobicThreshold()));
                    heartRateInterval.put("anaerobicThreshold", Integer.valueOf(heartZoneConf.getAnaerobicThreshold()));
                    heartRateInterval.put("maxThreshold", Integer.valueOf(heartZoneConf.getMaxThreshold()));
                    heartRateInterval.put("maxWarmSwitch", Integer.valueOf(heartZoneConf.isWarningEnble() ? 1 : 0));
                    heartRateInterval.put("maxWarmThreshold", Integer.valueOf(heartZoneConf.getWarningLimitHR()));

                    heartRateInterval.put("classifyMethod", Integer.valueOf(heartZoneConf.getClassifyMethod()));
                    heartRateInterval.put("maxValue", heartZoneConf.getMaxThreshold());
                    heartRateInterval.put("resetValue", heartZoneConf.getRestHeartRate());
                    heartRateInterval.put("aerobicBaseThreshold", heartZoneConf.getAerobicBaseThreshold());
                    heartRateInterval.put("aerobicAdvThreshold", heartZoneConf.getAerobicAdvanceThreshold());
                    heartRateInterval.put("lacticAcidThreshold", heartZoneConf.getLacticAcidThreshold());
                    heartRateInterval.put("anaerobicBaseThreshold", heartZoneConf.getAnaerobicBaseThreshold());
                    heartRateInterval.put("anaerobicAdvThreshold", heartZoneConf.getAnaerobicAdvanceThreshold());
                    SharedPreferenceManager.getInstance().saveValueToSp(deviceFlag, HEART_RATE_INTERVAL,
                            heartRateInterval.toString());
                    SharedPreferenceManager.getInstance().saveValueToSp(deviceFlag, MAX_HEART_RATE,
                            Integer.valueOf(heartZoneConf.getMaxThreshold()));
                    TdLogUtil.i("TdFitnessManager", "Save heartRateInterval to deviceSp successful:");
                }
            } catch (InterruptedException e) {
                TdLogUtil.e("TdFitnessManager", new Object[]{"set in 5s failed." + HEART_RATE_INTERVAL});
            } catch (JSONException e) {
            }

        }
    }

    /**
     * Reads a JSON string saved per device and returns it wrapped under its own key. For example,
     * key heartRateInterval with saved {"maxThreshold":190} gives
     * {"heartRateInterval":{"maxThreshold":190}}. Nothing saved gives 9000, and an unparseable
     * string gives 9002.
     */
    public void queryHRateInterval(String deviceFlag, String dataKey, IBaseCommonCallback
            iBaseCallback) {
        String jsonStr = SharedPreferenceManager.getInstance().getStringFromSp(deviceFlag, dataKey);
        try {
            if (TextUtils.isEmpty(jsonStr)) {
                iBaseCallback.onResponse(9000, ErrorConstants.getBTErrMsgByCode(9000));
                return;
            }
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(dataKey, new JSONObject(jsonStr));


            iBaseCallback.onResponse(0, jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
            iBaseCallback.onResponse(9002, ErrorConstants.getBTErrMsgByCode(9002));
        }
    }

    /**
     * Routes device replies by command id to the pending settings callback. For each id it removes
     * that request's handler timeout message, answers the callback once, and clears it, so a later
     * timeout finds nothing to answer.
     */
    public void processCallback(int commandId, int errorCode, Object retObj) {
        TdLogUtil.i("TdFitnessManager", ("processCallback command: " + commandId + " errorCode: " +
                errorCode));
        switch (commandId) {
            case 7:
                // Command id 7 is handed to TdDeviceSwitchManager and does not touch this class's
                // callbacks.
                TdDeviceSwitchManager.getInstance().handleActivityReminderResult(errorCode, retObj);
                break;
            case 22:
                if (this.mTdFitnessManagerHandler != null) {
                    if (this.mTdFitnessManagerHandler.hasMessages(4)) {
                        this.mTdFitnessManagerHandler.removeMessages(4);
                    }
                }
                if (mSetEnableCoreSleepCallback != null) {
                    mSetEnableCoreSleepCallback.onResponse(errorCode, retObj);
                    mSetEnableCoreSleepCallback = null;
                }
                break;
            case 23:
            // Both ids answer the heart-rate enable request, which can send either of two
            // commands.
            case 28:
                if (this.mTdFitnessManagerHandler != null) {
                    if (this.mTdFitnessManagerHandler.hasMessages(1)) {
                        this.mTdFitnessManagerHandler.removeMessages(1);
                    }
                }
                if (mSetContinueMeasureHeartRateCallback != null) {
                    mSetContinueMeasureHeartRateCallback.onResponse(errorCode, retObj);
                    mSetContinueMeasureHeartRateCallback = null;
                }
                break;
            case 27:
                TdCallbackUtil.onResponseBaseCommonCallback(errorCode, retObj, this.mQueryTruSwitchCallback);
                break;
            case 29:
                if (this.mTdFitnessManagerHandler != null) {
                    if (this.mTdFitnessManagerHandler.hasMessages(2)) {
                        this.mTdFitnessManagerHandler.removeMessages(2);
                    }
                }
                if (mSetHeartRateRemindCallback != null) {
                    // The raise and down alarms share one callback and one timeout message; the
                    // reply id decides which type string is returned.
                    mSetHeartRateRemindCallback.onResponse(errorCode, "raise");
                    mSetHeartRateRemindCallback = null;
                }
                break;
            case 33:
                if (this.mTdFitnessManagerHandler != null) {
                    if (this.mTdFitnessManagerHandler.hasMessages(3)) {
                        this.mTdFitnessManagerHandler.removeMessages(3);
                    }
                }
                if (mSetHeartRateZoneConfigCallback != null) {
                    mSetHeartRateZoneConfigCallback.onResponse(errorCode, retObj);
                    mSetHeartRateZoneConfigCallback = null;
                }
                break;
            case 34:
                if (this.mTdFitnessManagerHandler != null) {
                    if (this.mTdFitnessManagerHandler.hasMessages(2)) {
                        this.mTdFitnessManagerHandler.removeMessages(2);
                    }
                }
                if (mSetHeartRateRemindCallback != null) {
                    mSetHeartRateRemindCallback.onResponse(errorCode, "down");
                    mSetHeartRateRemindCallback = null;
                }
                break;
            case 37:
                if (this.mTdFitnessManagerHandler != null) {
                    // removeMessages is harmless when no message is queued, so no hasMessages
                    // check is needed here.
                    this.mTdFitnessManagerHandler.removeMessages(5);
                }
                if (mSetBloodOxygenEnableCallback != null) {
                    mSetBloodOxygenEnableCallback.onResponse(errorCode, retObj);
                    mSetBloodOxygenEnableCallback = null;
                }
                break;
            case 42:
                if (this.mTdFitnessManagerHandler != null) {
                    this.mTdFitnessManagerHandler.removeMessages(6);
                }

                if (mSetTemperatureSwitchOrReportCallback != null) {
                    // The temperature callback gets the message text from ErrorConstants for
                    // errorCode, not retObj.
                    mSetTemperatureSwitchOrReportCallback.onResponse(errorCode, ErrorConstants.getBTErrMsgByCode(errorCode));
                    mSetTemperatureSwitchOrReportCallback = null;
                }
                break;
            case 10002:
                if (this.mTdFitnessManagerHandler != null) {
                    if (this.mTdFitnessManagerHandler.hasMessages(0)) {
                        this.mTdFitnessManagerHandler.removeMessages(0);
                    }
                }
                if (mSetDeviceUserInfoCallback != null) {

                    mSetDeviceUserInfoCallback.onResponse(errorCode, retObj);
                    mSetDeviceUserInfoCallback = null;
                }
                break;
            default:
                TdLogUtil.i("TdFitnessManager", "processCallback no match commandId.");
        }
    }

    /**
     * Enables the low blood-oxygen alarm with a threshold from 60 to 100 inclusive. For example, a
     * threshold of 59 is answered with code 2 "PARAM_ERROR". The reply is command id 37 and the
     * timeout is handler message 5.
     */
    public void openBloodOxygenLowRemind(int threshold, IBaseResponseCallback iBaseCallback,
                                         CountDownLatch latch) {
        if ((threshold <= 100) && (threshold >= 60) || (iBaseCallback == null)) {
            mSetBloodOxygenEnableCallback = iBaseCallback;
            // The command is sent, and any latch wait inside it finishes, before the timeout
            // message is posted.
            setBloodOxygenLowRemind(1, threshold, latch);
            if (this.mTdFitnessManagerHandler != null) {
                this.mTdFitnessManagerHandler.sendEmptyMessageDelayed(5, 20000L);
            }
        } else {
            iBaseCallback.onResponse(2, "PARAM_ERROR");
        }
    }

    /**
     * Parses the request map with defaults setEnable 0, type 1 and value 0. Type must be 1 to 3,
     * setEnable 0 or 1, and types 2 and 3 need a non-zero value; for example, type 2 with value 0
     * gets "PARAM_ERROR". The reply is command id 42 and the timeout is handler message 6.
     */
    public void setTemperatureSwitchOrReport(String serviceName, String methodName, String reqInfo,
                                             IBaseCommonCallback iBaseCallback) {
        Map paramMap = CommonUtil.parseReqInfoMap(reqInfo);
        int setEnable = CommonUtil.getParamInt("setEnable", paramMap, 0);
        int type = CommonUtil.getParamInt("type", paramMap, 1);
        int value = CommonUtil.getParamInt("value", paramMap, 0);
        if (((type > 3) || (type < 1) || (setEnable > 1) || (setEnable < 0) || ((type != 1) && (value == 0)))
                && (iBaseCallback != null)) {
            iBaseCallback.onResponse(2, "PARAM_ERROR");
        } else {
            mSetTemperatureSwitchOrReportCallback = iBaseCallback;
            FitnessSendCommandUtil.sendTemperatureSwitchOrReportCmd(type, setEnable, value);
            if (this.mTdFitnessManagerHandler != null) {
                this.mTdFitnessManagerHandler.sendEmptyMessageDelayed(6, 20000L);
            }
        }
    }

    /**
     * Turns the alarm off but resends the threshold last saved for the connected device (70 if
     * none is saved), so the device and the stored value keep the same threshold.
     */
    public void closeBloodOxygenLowRemind(IBaseResponseCallback callback, CountDownLatch latch) {
        int oxThreshold;
        mSetBloodOxygenEnableCallback = callback;
        String deviceFlag = TdDeviceMgr.getInstance(BaseApplication.getContext()).
                getConnectDeviceInfoInner().getDeviceIdentify();
        oxThreshold = SharedPreferenceManager.getInstance().getIntFromSp(deviceFlag,
                SWITCH_LOW_BLOOD_OXYGEN_REMIND_KEY, 70);

        setBloodOxygenLowRemind(0, oxThreshold, latch);
        if (this.mTdFitnessManagerHandler != null) {
            this.mTdFitnessManagerHandler.sendEmptyMessageDelayed(5, 20000L);
        }
    }

    /**
     * Builds command 7.37 by hand as two one-byte TLV items, sends it through TdDeviceMgr, then
     * waits on the latch to save the switch and threshold. The data length is taken from the
     * encoded bytes.
     */
    public final void setBloodOxygenLowRemind(int enable, int bloodOxygenValue, CountDownLatch latch) {
        TdLogUtil.i("TdFitnessManager", "setBloodOxygenLowRemind: enable = " + enable + " , " +
                "number = " + bloodOxygenValue);
        DeviceCommand deviceCommand = new DeviceCommand();
        deviceCommand.setServiceID(7);
        deviceCommand.setCommandID(37);
        // TLV: tag 1 = switch, tag 2 = threshold
        String originCommandHex = HEXUtils.intToHex(1);
        originCommandHex = originCommandHex + HEXUtils.getTotalLengthHex(1);
        originCommandHex = originCommandHex + HEXUtils.intToHex(enable);

        originCommandHex = originCommandHex + HEXUtils.intToHex(2);
        originCommandHex = originCommandHex + HEXUtils.getTotalLengthHex(1);
        originCommandHex = originCommandHex + HEXUtils.intToHex(bloodOxygenValue);
        byte[] originCommand = HEXUtils.hexToBytes(originCommandHex);
        deviceCommand.setDataLen(originCommand.length);
        deviceCommand.setDataContent(originCommand);
        TdLogUtil.d("TdFitnessManager", new Object[]{"5.7.37:", deviceCommand.toString()});
        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(deviceCommand);
        saveSwitchAndValToSp(SWITCH_BLOOD_OXYGEN_SETTING_KEY,
                enable == 1, SWITCH_LOW_BLOOD_OXYGEN_REMIND_KEY, bloodOxygenValue, latch);
    }

    /**
     * Cancels the task and the Timer of the given kind and sets both to null; calling it when
     * nothing is scheduled, or with a type other than "status" or "data", does nothing.
     */
    public void cancelTimer(String type) {
        if (STATUS_TIMER.equals(type)) {
            if (this.mSyncStatusTask != null) {
                this.mSyncStatusTask.cancel();
                this.mSyncStatusTask = null;
                TdLogUtil.i("TdFitnessManager", "mSyncStatusTask cancel.");
            }
            if (this.mStatusSyncTimer != null) {
                this.mStatusSyncTimer.cancel();
                this.mStatusSyncTimer = null;
                TdLogUtil.i("TdFitnessManager", "mStatusSyncTimer cancel.");
            }
        }
        if ("data".equals(type)) {
            if (this.mSyncDataTask != null) {
                this.mSyncDataTask.cancel();
                this.mSyncDataTask = null;
                TdLogUtil.i("TdFitnessManager", "mSyncDataTask cancel.");
            }
            if (this.mDataSyncTimer != null) {
                this.mDataSyncTimer.cancel();
                this.mDataSyncTimer = null;
                TdLogUtil.i("TdFitnessManager", "mDataSyncTimer cancel.");
            }
        }
    }

    /**
     * Replaces any earlier timer of the same kind with a fresh one-shot SyncTimerTask due in 20000
     * ms; the data and status timers run independently.
     */
    public void startTimer(String type) {
        TdLogUtil.i("TdFitnessManager", ("startTimer. type: " + type));
        if (STATUS_TIMER.equals(type)) {
            cancelTimer(type);
            this.mSyncStatusTask = new SyncTimerTask(type);
            this.mStatusSyncTimer = new Timer();
            this.mStatusSyncTimer.schedule(this.mSyncStatusTask, 20000L);
        }
        if ("data".equals(type)) {
            cancelTimer(type);
            this.mSyncDataTask = new SyncTimerTask(type);
            this.mDataSyncTimer = new Timer();
            this.mDataSyncTimer.schedule(this.mSyncDataTask, 20000L);
        }
    }

    /**
     * Timer-thread timeout for a frame sync: after 20000 ms it answers the matching callback with
     * 9001 "TIMEOUT_ERROR", if one is still pending.
     */
    public static class SyncTimerTask extends TimerTask {
        public String type;

        public SyncTimerTask(String type) {
            this.type = type;
        }

        public void run() {
            TdLogUtil.i("TdFitnessManager", ("run. type: " + this.type));
            // Locks the singleton, the same monitor as the synchronized processSync* methods, so
            // only one of them answers and clears the callback.
            synchronized (TdFitnessManager.getInstance()) {
                if (("status".equals(this.type)) && (TdFitnessManager.mFitnessStatusCallback != null)) {
                    TdFitnessManager.mFitnessStatusCallback.onResponse(9001, "TIMEOUT_ERROR");
                    TdFitnessManager.mFitnessStatusCallback = null;
                }
                if (("data".equals(this.type)) && (TdFitnessManager.mFitnessDataCallback != null)) {
                    TdFitnessManager.mFitnessDataCallback.onResponse(9001, "TIMEOUT_ERROR");
                    TdFitnessManager.mFitnessDataCallback = null;
                }
            }
        }
    }

    /**
     * Runs on the manager's HandlerThread and handles the 20000 ms timeouts of the settings
     * requests. Message 0 is for user info, 1 for heart-rate enable, 2 for heart-rate alarms, 3
     * for the zone config, 4 for TRUSleep, 5 for blood oxygen and 6 for temperature.
     */
    public static class TdFitnessManagerHandler extends Handler {
        public TdFitnessManagerHandler(Looper looper) {
            super(looper);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each case answers its callback with 9001 "timeout" and clears it. If processCallback
            // already answered, the field is null and nothing happens.
            switch (msg.what) {
                case 0:
                    TdLogUtil.i("TdFitnessManager", "MSG_SET_DEVICE_USER_INFO_TIMEOUT timeout.");
                    if (TdFitnessManager.mSetDeviceUserInfoCallback != null) {
                        TdFitnessManager.mSetDeviceUserInfoCallback.onResponse(9001, "timeout");
                        TdFitnessManager.mSetDeviceUserInfoCallback = null;
                    }
                    break;
                case 1:
                    TdLogUtil.i("TdFitnessManager", "MSG_SET_CONTINUE_MEASURE_HEART_RATE_TIMEOUT timeout.");
                    if (TdFitnessManager.mSetContinueMeasureHeartRateCallback != null) {
                        TdFitnessManager.mSetContinueMeasureHeartRateCallback.onResponse(9001, "timeout");
                        TdFitnessManager.mSetContinueMeasureHeartRateCallback = null;
                    }
                    break;
                case 2:
                    TdLogUtil.i("TdFitnessManager", "MSG_SET_HEART_RATE_REMIND_TIMEOUT timeout.");
                    if (TdFitnessManager.mSetHeartRateRemindCallback != null) {
                        TdFitnessManager.mSetHeartRateRemindCallback.onResponse(9001, "timeout");
                        TdFitnessManager.mSetHeartRateRemindCallback = null;
                    }
                    break;
                case 3:
                    TdLogUtil.i("TdFitnessManager", "MSG_SET_HEART_RATE_ZONE_CONFIG_TIMEOUT timeout.");
                    if (TdFitnessManager.mSetHeartRateZoneConfigCallback != null) {
                        TdFitnessManager.mSetHeartRateZoneConfigCallback.onResponse(9001, "timeout");
                        TdFitnessManager.mSetHeartRateZoneConfigCallback = null;
                    }
                    break;
                case 4:
                    TdLogUtil.i("TdFitnessManager", "MSG_SET_ENABLE_CORE_SLEEP_TIMEOUT timeout.");
                    if (TdFitnessManager.mSetEnableCoreSleepCallback != null) {
                        TdFitnessManager.mSetEnableCoreSleepCallback.onResponse(9001, "timeout");
                        TdFitnessManager.mSetEnableCoreSleepCallback = null;
                    }
                    break;
                case 5:
                    TdLogUtil.i("TdFitnessManager", "MSG_SET_ENABLE_BLOOD_OXYGEN_TIMEOUT timeout.");
                    if (TdFitnessManager.mSetBloodOxygenEnableCallback != null) {
                        TdFitnessManager.mSetBloodOxygenEnableCallback.onResponse(9001, "timeout");
                        TdFitnessManager.mSetBloodOxygenEnableCallback = null;
                    }
                    break;
                case 6:
                    TdLogUtil.i("TdFitnessManager", "MSG_SET_ENABLE_TP_SWITCH_TIMEOUT timeout.");
                    if (TdFitnessManager.mSetTemperatureSwitchOrReportCallback != null) {
                        TdFitnessManager.mSetTemperatureSwitchOrReportCallback.onResponse(9001, "timeout");
                        TdFitnessManager.mSetTemperatureSwitchOrReportCallback = null;
                    }

                    break;
                default:
                    TdLogUtil.w("TdFitnessManager", new Object[]{"no support message : " + msg.what});
            }
        }
    }
}
