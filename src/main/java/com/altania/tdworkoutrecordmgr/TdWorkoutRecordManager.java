/*
 * Singleton manager for module 0x17, built on TdBaseManager with the application context and a
 * TdWorkoutRecordManagerHelper that is given this manager. Only one record fetch can run at a
 * time. getWorkoutRecord stores the caller's callback and arms a 10-second timeout, and
 * processWorkoutRecordCallback cancels the timer, clears the callback and answers once. Device
 * replies enter through getResult and go to the helper with the device identifier. Each control,
 * status, detail and realtime request first looks up the connected device and answers 9998 when
 * there is none.
 */
package com.altania.tdworkoutrecordmgr;

import android.os.Message;

import com.altania.tdbasemgr.IBaseResponseCallback;
import com.altania.tdbasemgr.TdBaseManager;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.remote.parser.ParserInterface;
import com.altania.tdworkoutrecordmgr.bean.WorkRecordIndexPaceMapList;
import com.altania.tdworkoutrecordmgr.bean.WorkoutRecordStatistic;
import com.altania.wear.IBaseCommonCallback;
import com.altania.wear.utils.TdCallbackUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Workout records of the watch (service 0x17): the record list, its statistics and pace maps are
 * fetched command by command through TdWorkoutRecordManagerHelper, then handed to the caller as
 * one JSON list.
 */
public class TdWorkoutRecordManager extends TdBaseManager implements ParserInterface {
    private static final String TAG = "TdWorkoutRecordManager";
    /**
     * Besides being the module id, 0x17 forms the callback-map keys for detail replies (command
     * 0x0A) and realtime data (0x0B).
     */
    private static final int MODULE_ID = 0x17;
    /**
     * The what value of the timeout message, which handleBaseHandlerMsg matches on.
     */
    private static final int RECORD_TIME_OUT = 1;
    /**
     * 10000 ms, so a fetch that has not finished within 10 seconds is answered with 9001.
     */
    private static final long RECORD_TIME_OUT_MILLIS = 10000L;
    private static final int REALTIME_DATA = 0x0B;
    private static TdWorkoutRecordManager sInstance;

    /**
     * Public paging counters for the lists below. This class declares them but neither reads nor
     * writes them.
     */
    public int mRecordStatisticStartIndex;
    public int mRecordStatisticTotalCount;
    public int mRecordPaceMapStartIndex;
    public int mRecordPaceMapTotalCount;
    public int mRecordDetailStartIndex;
    public int mRecordDetailTotalCount;
    /**
     * Whatever this list holds when processWorkoutRecordCallback runs with code 0 is what the
     * caller receives as JSON. This class never clears it.
     */
    public final List<WorkoutRecordStatistic> mRecordStatistics = new ArrayList<>();
    public final List<WorkRecordIndexPaceMapList> mRecordIndexPaceMapLists = new ArrayList<>();

    private final TdWorkoutRecordManagerHelper mHelper;
    /**
     * Non-null only while a record fetch is outstanding. It serves as the busy flag that makes a
     * second getWorkoutRecord answer 9003.
     */
    private IBaseResponseCallback mRecordCallback;

    private TdWorkoutRecordManager() {
        super(BaseApplication.getContext());
        // The helper is created once, together with the singleton, and holds a reference back to
        // this manager.
        mHelper = new TdWorkoutRecordManagerHelper(mContext, this);
    }

    public static synchronized TdWorkoutRecordManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdWorkoutRecordManager();
        }
        return sInstance;
    }

    @Override
    public Integer getModuleId() {
        return MODULE_ID;
    }

    @Override
    public void getResult(DeviceInfo deviceInfo, byte[] data) {
        // A null device is passed on as an empty identifier, not as null.
        mHelper.processReplyData(deviceInfo == null ? "" : deviceInfo.getDeviceIdentify(), data);
    }

    public void onDeviceConnected(DeviceInfo deviceInfo) {
        TdLogUtil.i(TAG, "onDeviceConnected ", deviceInfo == null ? "" : deviceInfo.getDeviceName());
    }

    public void getWorkoutRecord(boolean isSync, long startTime, long endTime, IBaseResponseCallback callback) {
        // The device check runs before the busy check, so a caller with no device gets 9998 even
        // while another fetch is pending.
        if (connectedDevice() == null) {
            callback.onResponse(9998, ErrorConstants.getBTErrMsgByCode(9998));
            return;
        }
        if (mRecordCallback != null) {
            callback.onResponse(9003, ErrorConstants.getBTErrMsgByCode(9003));
            return;
        }
        // The callback is stored before the timer starts and before the helper is called, so a
        // result or timeout that arrives during the call still finds it.
        mRecordCallback = callback;
        startTimer("data");
        mHelper.getWorkoutRecord(startTime, endTime);
    }

    public void processWorkoutRecordCallback(int errorCode) {
        cancelTimer("data");
        // The callback is taken and the field cleared before answering. Only the first of a
        // completion and a timeout reaches the caller; the later one finds null and returns.
        // Clearing first also lets the caller start a new fetch from inside onResponse.
        IBaseResponseCallback callback = mRecordCallback;
        mRecordCallback = null;
        if (callback == null) {
            return;
        }
        // Example: code 0 with an empty list sends [] to the caller, and code 9001 sends the error
        // text for 9001.
        callback.onResponse(errorCode, errorCode == 0 ? new Gson().toJson(mRecordStatistics)
                : ErrorConstants.getBTErrMsgByCode(errorCode));
    }

    public void startTimer(String type) {
        // Every type value arms the same RECORD_TIME_OUT message, so starting again replaces the
        // pending timeout id rather than adding a second one.
        startCallbackTimeOut(RECORD_TIME_OUT, null, RECORD_TIME_OUT_MILLIS);
    }

    public void cancelTimer(String type) {
        cancelCallbackTimeOut(RECORD_TIME_OUT);
    }

    @Override
    public void handleBaseHandlerMsg(Message msg) {
        // Only the record timeout is handled here; other message ids fall through.
        if (msg.what == RECORD_TIME_OUT) {
            TdLogUtil.w(TAG, "workout record time out");
            processWorkoutRecordCallback(9001);
        }
    }

    public void controlWorkout(String callbackId, String brandInfo, String value, IBaseCommonCallback callback) {
        DeviceInfo deviceInfo = connectedDevice();
        if (deviceInfo == null) {
            onResponseBaseCommonCallback(9998, callback);
            return;
        }
        // Both keys must be present. If either is missing the caller gets code 2 and nothing
        // reaches the helper.
        Map params = CommonUtil.parseReqInfoMap(value);
        if (!params.containsKey("workoutType") || !params.containsKey("operateType")) {
            onResponseBaseCommonCallback(2, callback);
            return;
        }
        // The operation is stamped with the phone's current time in milliseconds.
        mHelper.setControlOperator(deviceInfo.getDeviceIdentify(), CommonUtil.getParamInt("workoutType", params),
                CommonUtil.getParamInt("operateType", params), System.currentTimeMillis());
        // Success is reported as soon as the helper has been called, not after any reply from the
        // device.
        onResponseBaseCommonCallback(0, callback);
    }

    public void queryWorkoutStatus(String callbackId, String brandInfo, String value, IBaseCommonCallback callback) {
        DeviceInfo deviceInfo = connectedDevice();
        if (deviceInfo == null) {
            onResponseBaseCommonCallback(9998, callback);
            return;
        }
        // The callback is handed to the helper; this method answers it only when no device is
        // connected.
        mHelper.getOperatorStatus(deviceInfo.getDeviceIdentify(), callback);
    }

    public void queryWorkoutDetailData(String callbackId, String brandInfo, String value, IBaseCommonCallback callback) {
        DeviceInfo deviceInfo = connectedDevice();
        if (deviceInfo == null) {
            onResponseBaseCommonCallback(9998, callback);
            return;
        }
        Map params = CommonUtil.parseReqInfoMap(value);
        if (!params.containsKey("workoutRecordId")) {
            onResponseBaseCommonCallback(2, callback);
            return;
        }
        // The callback is cached under the device, module and 0x0A key before the helper is asked
        // for the detail, so it is in place before any reply. The index defaults to 0 when the
        // request omits it.
        TdCallbackUtil.cacheSingleCallbackToMap(TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(),
                MODULE_ID, 0x0A), callback);
        mHelper.getWorkoutRecordDetail(deviceInfo.getDeviceIdentify(), CommonUtil.getParamInt("workoutRecordId", params),
                CommonUtil.getParamInt("index", params, 0));
    }

    public void subscribeWorkoutData(String brandInfo, IBaseCommonCallback callback) {
        DeviceInfo deviceInfo = connectedDevice();
        if (deviceInfo == null) {
            onResponseBaseCommonCallback(9998, callback);
            return;
        }
        // The reply code is whatever cacheMultCallbackToMap returns for the device, module and
        // 0x0B key, so the same callback is both registered and told the result.
        onResponseBaseCommonCallback(TdCallbackUtil.cacheMultCallbackToMap(
                TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), MODULE_ID, REALTIME_DATA), callback), callback);
    }

    public void unSubscribeWorkoutData(String brandInfo, IBaseCommonCallback callback) {
        DeviceInfo deviceInfo = connectedDevice();
        if (deviceInfo == null) {
            onResponseBaseCommonCallback(9998, callback);
            return;
        }
        // Asks for removal of the realtime callbacks for this device, then answers 0 in every
        // case.
        openOrCloseWorkoutReport(deviceInfo.getDeviceIdentify(), 0);
        onResponseBaseCommonCallback(0, callback);
    }

    public void openOrCloseWorkoutReport(String mac, int open) {
        TdLogUtil.i(TAG, "openOrCloseWorkoutReport open = ", open);
        // Only open equal to 0 acts; any other value is just logged.
        if (open == 0) {
            TdCallbackUtil.removeBaseCommonCallback(TdCallbackUtil.getCallbackKey(mac, MODULE_ID, REALTIME_DATA), true);
        }
    }

    /**
     * Returns null when no device is connected, and every public request checks for that first.
     */
    private DeviceInfo connectedDevice() {
        return TdDeviceMgr.getInstance(mContext).getConnectDeviceInfoInner();
    }
}
