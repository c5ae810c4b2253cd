/*
 * Exchanges TLV-encoded messages with a connected wearable over service 55. Public request methods
 * validate their parameters, cache the caller's callback under a TdCallbackKey, build a hex
 * command and hand it to TdDeviceMgr. Device data comes back through getResult, which routes
 * command ids 1, 2 and 3 to parsers. These parsers decode the TLV stream, fill data objects and
 * then either answer the cached callback rebuilt from the same key, or push results to the
 * in-memory kit callback maps and to broadcasts that need a permission. A connection-state
 * receiver shares those maps and clears some of them when a device reports state 3. Message 1001
 * on a lazily created handler thread is treated as a switch timeout.
 */
package com.altania.tdservicesmgr.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.altania.datatype.BloodCycleInfo;
import com.altania.datatype.BloodPressureInfo;
import com.altania.datatype.BodyTemperatureInfo;
import com.altania.datatype.BreathHrvInfo;
import com.altania.datatype.GeneralConfigStruct;
import com.altania.datatype.GeneralDataStruct;
import com.altania.datatype.HealthCheckInfo;
import com.altania.datatype.QueryBreathePauseProfileInfo;
import com.altania.datatype.StressInfo;
import com.altania.datatype.SubscribesSleepData;
import com.altania.datatype.TdGenMsgBloodOxygen;
import com.altania.datatype.TdGeneralMsgCmd;
import com.altania.tdbasemgr.IBaseResponseCallback;
import com.altania.tdbasemgr.TdBaseManager;
import com.altania.tdcommonfilemgr.CommonFileSendManager;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdcommonmodel.constants.LocalBroadcast;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVException;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tdcommonmodel.utils.FileUtil;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.remote.parser.ParseHealthCheckData;
import com.altania.tdservicesmgr.remote.parser.ParserInterface;
import com.altania.tdservicesmgr.remote.utils.RemoteUtils;
import com.altania.wear.IBaseCommonCallback;
import com.altania.wear.R;
import com.altania.wear.TdCallbackKey;
import com.altania.wear.utils.TdCallbackUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A singleton reached through getInstance. It implements ParserInterface so that service 55
 * replies reach getResult, and it extends TdBaseManager, whose onResponseBaseCommonCallback
 * answers the breath HRV register and unregister calls directly.
 */
public class TdGeneralServiceDataManager extends TdBaseManager implements ParserInterface {
    private static final String TAG = "TdGeneralServiceDataManager";
    /**
     * Created lazily by getInstance under lockObject. The field is public, so code that reads it
     * directly sees null until the first getInstance call.
     */
    public static TdGeneralServiceDataManager instance;
    /**
     * Guards only the null check and the creation in getInstance.
     */
    public static final Object lockObject = new Object();
    /**
     * Held while blood pressure, body temperature and breath HRV data are reported, and while the
     * connection receiver clears the blood pressure and body temperature maps.
     */
    public static final Object bpCallBackLock = new Object();
    /**
     * Held while blood oxygen reminders are reported and while the connection receiver clears
     * mKitBloodOxygenRemindCallbackList.
     */
    public static final Object boCallBackLock = new Object();
    /**
     * Raw maps from a caller id string to its callback. Blood pressure, body temperature and blood
     * oxygen values are cast to IBaseResponseCallback when reported, and breath HRV values to
     * IBaseCommonCallback, so each map must only hold that type.
     */
    public final Map mKitBloodPressureCallbackList = new HashMap();
    public final Map mKitBodyTemperatureCallbackList = new HashMap();
    public final Map mKitBloodOxygenRemindCallbackList = new HashMap();
    public final Map mKitBreathHrvRemindCallbackList = new HashMap();
    /**
     * Created on the first getHandler call and kept afterwards. The thread is started before its
     * looper is read, because HandlerThread.getLooper only returns a looper for a started thread.
     */
    public HandlerThread mHandlerThread;
    public TdInnerHandler mHandler;
    /**
     * Runs connection-state work off the broadcast thread, one task at a time, in arrival order.
     */
    public final ExecutorService mThreadService = Executors.newSingleThreadExecutor();

    public TdDeviceMgr mTdDeviceMgr;
    /**
     * Result-status texts from the bti_mrs array. convertIntToString indexes them with 0 to 16, so
     * the array needs at least 17 entries.
     */
    public String[] mrsmArys;

    /**
     * Each construction registers another connection receiver and reloads the status texts.
     * getInstance keeps this to one instance per process as long as nothing else calls the
     * constructor.
     */
    public TdGeneralServiceDataManager(Context context) {
        super(context);
        mTdDeviceMgr = TdDeviceMgr.getInstance(context);
        registerConnectStateBroadcast();
        mrsmArys = BaseApplication.getContext().getResources().getStringArray(R.array.bti_mrs);
        TdLogUtil.i(TAG, "enter TdGeneralServiceDataManager!");
    }

    /**
     * Builds the handler on a dedicated HandlerThread named after the class on first use, then
     * returns the same handler. Its only handled message, 1001, is passed to
     * handleSwitchConfigTimeOut.
     */
    public final TdInnerHandler getHandler() {
        if (mHandler == null) {
            mHandlerThread = new HandlerThread(TdGeneralServiceDataManager.class.getSimpleName());
            mHandlerThread.start();
            mHandler = new TdInnerHandler(mHandlerThread.getLooper());
        }
        return mHandler;
    }

    /**
     * Sends command 55.1 to switch ECG analysis. switchStatus 1 selects the first fixed payload
     * and any other value the second. Status 2 also selects the other config id and action 2. The
     * callback is cached first under the ECG package key; if caching fails, its error code is
     * answered and nothing is sent.
     */
    public void changeECGSwitch(String taskModId, String uuid, int switchStatus, IBaseCommonCallback callback) {
        TdCallbackKey key = TdCallbackUtil.getCallbackKey(uuid, 55, 1, "hw.watch.health.ecganalysis");
        int errCode = TdCallbackUtil.cacheSingleCallbackToMap(key, callback);
        if (errCode != 0) {
            TdCallbackUtil.onResponseBaseCommonCallback(errCode, callback);
            return;
        }
        DeviceCommand command = new DeviceCommand();
        if (CommonUtil.stringIsMac(uuid)) {
            command.setIdentify(uuid);
        }
        // Tags 1 and 2 carry the source and destination package names as hex text. Each is
        // preceded by its byte count, taken from the decoded bytes rather than the hex length.
        String srcPkgTag = HEXUtils.stringToHex("hw.health.ecganalysis");
        String srcPkg = HEXUtils.intToHex(1) +
                HEXUtils.intToHex((HEXUtils.hexToBytes(srcPkgTag)).length) +
                srcPkgTag;
        String destPkgTag = HEXUtils.stringToHex("hw.watch.health.ecganalysis");
        String destPkg = HEXUtils.intToHex(2) +
                HEXUtils.intToHex((HEXUtils.hexToBytes(destPkgTag)).length) +
                destPkgTag;
        // Tag 5 is the four-byte config id and tag 6 the one-byte action; their lengths are
        // written as the fixed values 4 and 1.
        String configIdTag = HEXUtils.intToHex(5) + HEXUtils.intToHex(4) +
                HEXUtils.int2Uint32Hex(switchStatus == 2 ? 900300006L : 900300005L);
        String actionTag = HEXUtils.intToHex(6) + HEXUtils.intToHex(1) +
                HEXUtils.intToHex(switchStatus == 2 ? 2 : 1);
        // fixed config payloads for switching ECG analysis on or off
        String configValue;
        if (switchStatus == 1) {
            configValue = "010101021568772E6865616C74682E656367616E616C79736973";
        } else {
            configValue = "010100021568772E6865616C74682E656367616E616C79736973";
        }
        // The tag 7 length is the payload's byte count, half its hex length. Each fixed payload is
        // 52 hex characters, so 26 bytes.
        String dataTag = HEXUtils.intToHex(7) + HEXUtils.getTotalLengthHex2(configValue.length() / 2) + configValue;
        String switchData = configIdTag + actionTag + dataTag;
        // The lengths nest. Header tag 132 counts the bytes of tags 5, 6 and 7. Container tag 131
        // counts those same bytes plus the 132 header itself, so it is always larger than the 132
        // length by the size of that header.
        String switchDatas = HEXUtils.intToHex(132) +
                HEXUtils.getTotalLengthHex((HEXUtils.hexToBytes(switchData)).length);
        String configData = HEXUtils.intToHex(131) +
                HEXUtils.getTotalLengthHex((HEXUtils.hexToBytes(switchDatas + switchData)).length);
        // Wire order is source, destination, 131 header, 132 header, then tags 5, 6 and 7. The two
        // headers hold only lengths, so the content must follow them directly in exactly this
        // order for the counts to match.
        StringBuilder deviceCmd = new StringBuilder();
        deviceCmd.append(srcPkg)
                .append(destPkg)
                .append(configData)
                .append(switchDatas)
                .append(switchData);
        // Data length is in bytes, half the length of the hex string.
        command.setDataLen(deviceCmd.length() / 2);
        command.setDataContent(HEXUtils.hexToBytes(deviceCmd.toString()));
        command.setServiceID(55);
        command.setCommandID(1);
        // Any non-empty uuid becomes the target identify, whether or not it passed the MAC check
        // above; an empty uuid leaves it unset.
        if (!TextUtils.isEmpty(uuid)) {
            command.setIdentify(uuid);
        }
        TdLogUtil.i(TAG, " 5.55.1 deviceCommand: ", command.toString());
        mTdDeviceMgr.sendDeviceData(command);
        // Status 2 waits for the device reply, which the ECG case of handleSwitchCallback answers
        // with the decoded state. Every other status answers the cached key with 0 straight after
        // sending, without waiting for the device.
        if (switchStatus != 2) {
            TdCallbackUtil.onResponseBaseCommonCallback(0, null, key, true, true);
        }
    }

    /**
     * The module id equals the service id written into every command built here.
     */
    @Override
    public Integer getModuleId() {
        return 55;
    }

    /**
     * The check and the creation share one lock, so two threads cannot both build an instance. The
     * return reads the field after the lock is released and sees the instance this thread created
     * or found.
     */
    public static TdGeneralServiceDataManager getInstance() {
        synchronized (lockObject) {
            if (instance == null) {
                instance = new TdGeneralServiceDataManager(BaseApplication.getContext());
            }
        }
        return instance;
    }

    /**
     * Entry point for device data. Byte 0 is the service id and byte 1 the command id. Null or
     * timed-out data, and data of two bytes or fewer, are dropped with a log line.
     */
    @Override
    public void getResult(DeviceInfo deviceInfo, byte[] data) {
        if (data == null || TLVUtils.isTimeOut(data)) {
            TdLogUtil.i(TAG, "getTmpResult isTimeout");
            return;
        }
        TdLogUtil.w(TAG, "getTmpResult dataHex: ", HEXUtils.byteToHex(data));
        String dataHex = HEXUtils.byteToHex(data);
        if (dataHex.length() <= 4) {
            TdLogUtil.e(TAG, "getTmpResult received tlv error");
            return;
        }
        // The first four hex characters are those two header bytes, so the parsers receive only
        // the TLV stream that follows them.
        String originData = dataHex.substring(4);
        TdLogUtil.e(TAG, "getTmpResult received sid = " + HEXUtils.byteToInt(data[0]) + ", cid = " + HEXUtils.byteToInt(data[1]));
        // Only service 55 is handled. Command 1 carries replies to the 55.1 commands built here,
        // command 2 general event messages and command 3 reported service data; any other command
        // id is only logged.
        if (55 == data[0]) {
            switch (data[1]) {
                case 0x01:
                    handleSwitchConfig(deviceInfo, originData);
                    break;
                case 0x02:
                    handelGeneralMessage(deviceInfo, originData);
                    break;
                case 0x03:
                    handleReportedServiceData(deviceInfo, originData);
                    break;
                default:
                    TdLogUtil.i(TAG, "getTmpResult default");
                    break;
            }
        }

    }

    /**
     * Decodes a 55.2 TLV list into a TdGeneralMsgCmd and passes it to dispatchReportMsgCmd. Tags
     * are read in stream order. parseEventData decodes tag 5 using the destination package and
     * event id already stored, so event data that arrives before tags 2 and 3 is not decoded.
     * Unknown tags are logged and skipped. A TLVException drops the whole message without
     * dispatch.
     */
    public final void handelGeneralMessage(DeviceInfo deviceInfo, String originData) {
        try {
            List<TLV> existList = new TLVUtils().builderTlvListCommon(null, originData).getTlvs();
            TdLogUtil.w(TAG, "handelGeneralMessage handle 5.55.2 ..");
            TdGeneralMsgCmd model = new TdGeneralMsgCmd();
            int tlvTag = 0;
            for (TLV tlv : existList) {
                tlvTag = CommonUtil.parseIntByRadix(tlv.getTag());
                TdLogUtil.d(TAG, "handelGeneralMessage : t =" + tlvTag + " ; v=" + tlv.getValue());
                switch (tlvTag) {
                    case 1:
                        model.setSrcPkgName(HEXUtils.hexToString(tlv.getValue()));
                        break;
                    case 2:
                        model.setDestPkgName(HEXUtils.hexToString(tlv.getValue()));
                        break;
                    case 3:
                        model.setEventId(CommonUtil.parseIntByRadix(tlv.getValue()));
                        break;
                    case 4:
                        model.setEventLevel(CommonUtil.parseIntByRadix(tlv.getValue()));
                        break;
                    case 5:
                        parseEventData(tlv.getValue(), model);
                        break;
                    default:
                        TdLogUtil.i(TAG, "handelGeneralMessage unknown tag" + tlvTag);
                        break;
                }
            }
            dispatchReportMsgCmd(deviceInfo, model);
        } catch (TLVException e) {
            e.printStackTrace();
            TdLogUtil.e(TAG, "handelGeneralMessage TLVException" + e.getMessage());
        }
    }

    /**
     * Only three destination packages have decoders. For the oxygen and fit packages the event id
     * chooses the decoder; for the blood-pressure package only event 10 is read as a hex int. A
     * null model or an empty value leaves the model without event data.
     */
    public final void parseEventData(String value, TdGeneralMsgCmd model) {
        if (model == null || TextUtils.isEmpty(value)) {
            TdLogUtil.w(TAG, "parseEventData data is null : " + "v =" + value + " ; b =" + model);
            return;
        }
        if ("td.watch.health.spo2".equals(model.getDestPkgName())) {
            parseBloodOxygenModelData(value, model);
        } else if ("td.watch.health.fit".equals(model.getDestPkgName())) {
            parseFitModelData(value, model);
        } else if ("td.watch.health.bp".equals(model.getDestPkgName())) {
            // blood pressure measure count
            if (model.getEventId() == 10) {
                model.setEventData(HEXUtils.hexToInt(value));
            }
        } else {
            TdLogUtil.i(TAG, "parseEventData default:" + model.getDestPkgName() + " ; id= " + model.getEventId());
        }
    }

    /**
     * Event 1 is the only fit event decoded; other ids leave eventData unset.
     */
    public final void parseFitModelData(String value, TdGeneralMsgCmd model) {
        if (1 == model.getEventId()) {
            parseFallingDownWarn(value, model);
        }
    }

    /**
     * The whole value is read by hexToInt as one number. reportFitModelMsg later parses that
     * number back from its string form.
     */
    public final void parseFallingDownWarn(String value, TdGeneralMsgCmd model) {
        model.setEventData(HEXUtils.hexToInt(value));
    }

    /**
     * Only event 1 is decoded into a TdGenMsgBloodOxygen; other oxygen events leave eventData
     * unset, which reportBloodOxygenModelMsg then ignores.
     */
    public final void parseBloodOxygenModelData(String value, TdGeneralMsgCmd model) {
        if (1 == model.getEventId()) {
            parseBloodOxygenRemind(value, model);
        }
    }

    /**
     * Reads fixed-width fields off the front of the hex value in this order: start and end time of
     * 8 hex characters (four bytes) each, then remind, max and min SpO2 and the record count of 2
     * characters each. A complete value is 24 characters. Each getCurrentHex call returns one
     * field and the remainder for the next call.
     */
    public final void parseBloodOxygenRemind(String value, TdGeneralMsgCmd model) {
        TdLogUtil.d(TAG, "parseBloodOxygenRemind :" + value);
        TdGenMsgBloodOxygen tdGenMsgBloodOxygen = new TdGenMsgBloodOxygen();
        Pair<String, String> pair = getCurrentHex(value, 8);
        tdGenMsgBloodOxygen.setStartTime(CommonUtil.parseLongByRadix(pair.first));

        // If the value ran short, the remainder passed on here is empty or null. getCurrentHex
        // then returns that short remainder as the field instead of a full one.
        pair = getCurrentHex(pair.second, 8);
        tdGenMsgBloodOxygen.setEndTime(CommonUtil.parseLongByRadix(pair.first));

        pair = getCurrentHex(pair.second, 2);
        tdGenMsgBloodOxygen.setRemindSpo2(CommonUtil.parseIntByRadix(pair.first));

        pair = getCurrentHex(pair.second, 2);
        tdGenMsgBloodOxygen.setMaxSpo2(CommonUtil.parseIntByRadix(pair.first));

        pair = getCurrentHex(pair.second, 2);
        tdGenMsgBloodOxygen.setMinSpo2(CommonUtil.parseIntByRadix(pair.first));

        pair = getCurrentHex(pair.second, 2);
        tdGenMsgBloodOxygen.setSpo2RecordNum(CommonUtil.parseIntByRadix(pair.first));
        TdLogUtil.d(TAG, "parseBloodOxygenRemind end: " + tdGenMsgBloodOxygen.toString());
        model.setEventData(tdGenMsgBloodOxygen);
    }

    /**
     * Routes a decoded event by destination package first: oxygen and fit events go to their
     * reporters. Every other message is matched by source package. A match answers the per-request
     * callback cached under command 2 with the action name that request used. A source package
     * with no case, or a null one, is ignored.
     */
    public final void dispatchReportMsgCmd(DeviceInfo deviceInfo, TdGeneralMsgCmd model) {
        if (model == null) {
            TdLogUtil.w(TAG, "checkReportMsgCmd data is null : " + "d = " + model);
            return;
        }
        if ("td.watch.health.spo2".equals(model.getDestPkgName())) {
            reportBloodOxygenModelMsg(model);
        } else if ("td.watch.health.fit".equals(model.getDestPkgName())) {
            reportFitModelMsg(deviceInfo, model);
        } else {
            TdLogUtil.i(TAG, "checkReportMsgCmd default:" + model.getEventId());
            if (model.getSrcPkgName() != null) {
                switch (model.getSrcPkgName()) {
                    // The single-measure request was sent with this package as destination, and
                    // the reply is matched on it as source. The key repeats the action name that
                    // sendSingleTemperaOrBloodOxygenMeasure cached.
                    case "hw.watch.health.spo2":
                        TdCallbackKey key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 2, "startSingleBloodOxygenMeasure");
                        // Only completion is reported: code 0 is mapped to the local code and no
                        // measurement value is passed.
                        TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(0),
                                null, key, true, true);
                        break;
                    case "td.watch.health.dev":
                        // The count is passed on only when the destination is the blood-pressure
                        // package and the event id is 10; anything else is dropped. The key is the
                        // one cached with cacheMultCallbackToMap in
                        // subscribeOrUnsubscribeBPMeasureNumber.
                        if (!"td.watch.health.bp".equals(model.getDestPkgName()) || model.getEventId() != 10) {
                            break;
                        }
                        key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 2, "bpMeasureNumber");
                        TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(0),
                                model.getEventData(), key, false, true);
                        break;
                    case "hw.watch.health.check":
                        key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 2, "startSingleCheckupMeasure");
                        TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(0),
                                null, key, true, true);
                        break;
                    case "hw.watch.arrhythmia.analysis":
                        key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 2, "startSinglePulseWaveMeasure");
                        TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(0),
                                null, key, true, true);
                        break;
                    case "hw.watch.health.tempera":
                        key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 2, "startSingleTemperaMeasure");
                        TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(0),
                                null, key, true, true);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Event 1 with data becomes a fallingDownWarn device event. The warn value is eventData's
     * string form parsed as an int, e.g. eventData 3 gives warn 3. Other event ids and null data
     * send nothing.
     */
    public final void reportFitModelMsg(DeviceInfo deviceInfo, TdGeneralMsgCmd model) {
        if (1 == model.getEventId()) {
            if (null == model.getEventData()) {
                TdLogUtil.w(TAG, "reportFitModelMsg is null");
                return;
            }
            if (1 == Integer.parseInt(model.getEventData().toString())) {
                reportFallingDownWarn(deviceInfo, 1);
            } else {
                reportFallingDownWarn(deviceInfo, Integer.parseInt(model.getEventData().toString()));
            }
        }
    }

    /**
     * The value is sent as {"data": warn}, e.g. {"data":1}, on the device-status broadcast with
     * item fallingDownWarn.
     */
    public final void reportFallingDownWarn(DeviceInfo deviceInfo, int warn) {
        JSONObject json = new JSONObject();
        try {
            json.put("data", warn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendDevEventReportBroadcast(deviceInfo, "fallingDownWarn", json.toString());
        TdLogUtil.i(TAG, "reportFallingDownWarn ", json.toString());
    }

    /**
     * Device status events use the DEVICE_STATUS_CHANGED action, while measured data uses
     * DEVICE_DATA_REPORT in sendDataEventReportBroadcast. Receivers need the broadcast permission.
     * A null deviceInfo sends an empty name and id.
     */
    public final void sendDevEventReportBroadcast(DeviceInfo deviceInfo, String event, String value) {
        TdLogUtil.i(TAG, "sendDevEventReportBroadcast ", value);
        Intent intent = new Intent("com.altania.wear.action.DEVICE_STATUS_CHANGED");
        intent.putExtra("deviceName", deviceInfo == null ? "" : deviceInfo.getDeviceName());
        intent.putExtra("deviceId", deviceInfo == null ? "" : deviceInfo.getDeviceIdentify());
        intent.putExtra("item", event);
        intent.putExtra("value", value);
        BaseApplication.getContext().sendBroadcast(intent, LocalBroadcast.PERMISSION_RECEIVE_BROADCAST);
    }

    /**
     * Only event 1 is reported, and only when the reminder level is above the minimum. Remind 90
     * with min 85 is forwarded; remind 85 with min 85 is logged as a device data error and
     * dropped.
     */
    public final void reportBloodOxygenModelMsg(TdGeneralMsgCmd model) {
        if (1 == model.getEventId()) {
            if (model.getEventData() instanceof TdGenMsgBloodOxygen) {
                if (((TdGenMsgBloodOxygen) model.getEventData()).getRemindSpo2() > ((TdGenMsgBloodOxygen) model.getEventData()).getMinSpo2()) {
                    reportBloodOxygenRemind((TdGenMsgBloodOxygen) model.getEventData());
                } else {
                    TdLogUtil.w(TAG, "checkReportMsgCmd device report data error!");
                }
            } else {
                TdLogUtil.w(TAG, "checkReportMsgCmd EVENT_ID_BLOOD_OXYGEN error");
            }
        }
    }

    public final void reportBloodOxygenRemind(TdGenMsgBloodOxygen data) {
        synchronized (boCallBackLock) {
            if (mKitBloodOxygenRemindCallbackList.size() > 0) {
                Iterator iter = mKitBloodOxygenRemindCallbackList.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    String entryKey = (String) entry.getKey();
                    Object entryValue = entry.getValue();
                    TdLogUtil.w(TAG, "reportBloodOxygenRemind entryKey = " + entryKey + ", entryValue = " + entryValue);
                    IBaseResponseCallback callback = (IBaseResponseCallback) entryValue;
                    if (null != callback) {
                        callback.onResponse(0, RemoteUtils.generateRetMap(
                                (new GsonBuilder()).excludeFieldsWithoutExposeAnnotation().create().toJson(data), "reportBloodOxygenRemind"));
                    } else {
                        TdLogUtil.e(TAG, "reportBloodOxygenRemind, callback is null .");
                    }
                }
            } else {
                TdLogUtil.e(TAG, "reportBloodOxygenRemind, please register BloodOxygenRemind Callback, otherwise BloodOxygenRemind will be chucked away .");
            }
        }
    }

    /**
     * Splits the first length hex characters off originHex. ("ABCDEF", 2) gives ("AB", "CDEF").
     * ("AB", 2) gives ("AB", "") because cutOriginHex returns empty when nothing is left. A null
     * or shorter string, or a negative length, gives (originHex, null).
     */
    private Pair<String, String> getCurrentHex(String originHex, int length) {
        if (originHex != null && originHex.length() >= length && length >= 0) {
            try {
                TdLogUtil.d(TAG, "getCurrentHex " + length + "FFFF " + originHex.substring(0, length));
                return new Pair<>(originHex.substring(0, length), cutOriginHex(originHex, length));
            } catch (Exception e) {
                TdLogUtil.w(TAG, "getCurrentHex , Error " + e.getMessage());
                return new Pair<>(null, null);
            }
        } else {
            TdLogUtil.w(TAG, "getCurrentHex , not long enough " + length);
            TdLogUtil.info("02", 1, TAG, "getDataHeadHex not long enough");
            return new Pair<>(originHex, null);
        }
    }

    /**
     * Returns the rest after length characters. It returns an empty string, never null, when
     * length reaches the end or model is null; the empty case is logged.
     */
    private String cutOriginHex(String model, int length) {
        String tmp = "";
        if (model != null && length < model.length()) {
            tmp = model.substring(length);
        }
        if (TextUtils.isEmpty(tmp)) {
            TdLogUtil.w(TAG, "cutOriginHex not long enough! " + length);
        }
        return tmp;
    }

    /**
     * Collects the fields of a 55.3 report into locals and tlvMap, then dispatches once. A tag 9
     * is stored under the last tag 8 seen, so a type must precede its content. Content before any
     * tag 8 is dropped, and a repeated type overwrites the earlier content. Tags 0x86 and 0x87 are
     * skipped silently. A TLVException drops the report.
     */
    public void handleReportedServiceData(DeviceInfo deviceInfo, String originData) {
        try {
            List<TLV> existList = new TLVUtils().builderTlvListCommon(null, originData).getTlvs();
            TdLogUtil.e(TAG, "handleReportedSD handle 5.55.3 ..");
            String srcPkgName = "";
            String desPkgName = "";
            // The defaults matter. errCode -1 matches none of the message-type checks in
            // startDispatchData, and the empty package names keep the trim calls there away from
            // null.
            int errCode = -1;
            long startDate = 0;
            long endDate = 0;
            int dataType = -1;
            int tlvTag = 0;
            Map<Integer, String> tlvMap = new HashMap<>();
            for (TLV tlv : existList) {
                tlvTag = CommonUtil.parseIntByRadix(tlv.getTag());
                switch (tlvTag) {
                    case 0x01:
                        srcPkgName = HEXUtils.hexToString(tlv.getValue());
                        break;
                    case 0x02:
                        desPkgName = HEXUtils.hexToString(tlv.getValue());
                        break;
                    case 0x03:
                        errCode = CommonUtil.parseIntByRadix(tlv.getValue());
                        break;
                    case 0x04:
                        // Times arrive in seconds: 1000 becomes 1,000,000 ms.
                        startDate = secondsToMilliseconds(CommonUtil.parseLongByRadix(tlv.getValue()));
                        break;
                    case 0x05:
                        endDate = secondsToMilliseconds(CommonUtil.parseLongByRadix(tlv.getValue()));
                        break;
                    case 0x08:
                        dataType = CommonUtil.parseIntByRadix(tlv.getValue());
                        break;
                    case 0x09:
                        String dataContent = tlv.getValue();
                        if (dataType != -1) {
                            tlvMap.put(dataType, dataContent);
                        }
                        break;
                    case 0x86:
                    case 0x87:
                        break;
                    default:
                        TdLogUtil.w(TAG, "handleReportedSD default tlvTag = " + tlvTag);
                        break;
                }
            }
            startDispatchData(deviceInfo, srcPkgName, desPkgName, errCode, startDate, endDate, tlvMap);
        } catch (TLVException e) {
            TdLogUtil.e(TAG, "handleReportedSD TLVException");
        }
    }

    /**
     * Picks one parser in a fixed order; the first match wins. Destination checks for blood
     * pressure, body temperature, HRV and stress come first, then the user-card source, then
     * package pairs plus errCode 4 (sleep), 5 (health check), 6 (pulse wave) and 7 (doctor order).
     * Here errCode acts as a message type: a sleep report carrying 5 matches nothing and is only
     * logged.
     */
    public final void startDispatchData(DeviceInfo deviceInfo, String srcPkgName, String desPkgName, int errCode, long startDate, long endDate, Map<Integer, String> tlvMap) {
        if (isBpData(desPkgName)) {
            parseBPData(startDate, endDate, tlvMap);
        } else if (isBTData(desPkgName)) {
            parseBodyTempData(startDate, endDate, tlvMap);
        } else if (isBreathHrvData(desPkgName)) {
            parseHrvData(deviceInfo, startDate, endDate, tlvMap);
        } else if (isStressData(desPkgName)) {
            parseStressData(deviceInfo, startDate, endDate, tlvMap);
        } else if (isUserInfo(srcPkgName)) {
            parseUserCardData(deviceInfo, tlvMap);
        } else if (isSubscribesSleepData(srcPkgName, desPkgName, errCode)) {
            parseSubscribesSleepData(deviceInfo, tlvMap);
        } else if (isSubscribesHealthCheckData(srcPkgName, desPkgName, errCode)) {
            parseSubscribesHealthCheckData(deviceInfo, tlvMap);
        } else if (isSubscribesPulseWaveData(srcPkgName, desPkgName, errCode)) {
            parseSubscribesPulseWaveData(deviceInfo, tlvMap);
        } else if (isCaiZhiWuDoctorOrderMessage(srcPkgName, desPkgName, errCode)) {
            parseCaiZhiWuDoctorOrderMessage(deviceInfo, tlvMap, startDate);
        } else {
            TdLogUtil.w(TAG, "unknown data : ",desPkgName,errCode);
        }
    }

    /**
     * Type 1 holds the message id and type 2 its state. The report's start time, already in
     * milliseconds, becomes click_time. The JSON goes out on the data-report broadcast with item
     * CZWSendFile. A JSONException is rethrown unchecked.
     */
    public final void parseCaiZhiWuDoctorOrderMessage(DeviceInfo deviceInfo, Map<Integer, String> tlvMap, long clickTime) {
        TdLogUtil.i(TAG, "handleReportedSD new parseCaiZhiWuDoctorOrderMessage .." + tlvMap.toString());
        long messageId = HEXUtils.hexToLong(tlvMap.get(1));
        int messageState = HEXUtils.hexToInt(tlvMap.get(2));
        JSONObject caiZhiWuDoctorOrderMessage = new JSONObject();
        try {
            caiZhiWuDoctorOrderMessage.put("click_time", clickTime);
            caiZhiWuDoctorOrderMessage.put("click_id", messageId);
            caiZhiWuDoctorOrderMessage.put("message_state", messageState);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        sendCaiZhiWuDoctorOrderMessageBroadcast(deviceInfo, caiZhiWuDoctorOrderMessage.toString());
    }

    /**
     * Maps types 1 to 8 onto the sleep fields, each read as a hex int. Other types are ignored,
     * and types missing from the report leave their fields at the object's defaults.
     */
    public final void parseSubscribesSleepData(DeviceInfo deviceInfo, Map<Integer, String> tlvMap) {
        SubscribesSleepData sleepData = new SubscribesSleepData();
        TdLogUtil.i(TAG, "handleReportedSD new sleepData .." + tlvMap);
        for (Map.Entry<Integer, String> entry : tlvMap.entrySet()) {
            Integer dataType = entry.getKey();
            String dataContent = entry.getValue();
            switch (dataType) {
                case 1:
                    sleepData.setNightTime(HEXUtils.hexToInt(dataContent));
                    break;
                case 2:
                    sleepData.setNapsTime(HEXUtils.hexToInt(dataContent));
                    break;
                case 3:
                    sleepData.setNightStartTime(HEXUtils.hexToInt(dataContent));
                    break;
                case 4:
                    sleepData.setNightEndTime(HEXUtils.hexToInt(dataContent));
                    break;
                case 5:
                    sleepData.setNapsStartTime(HEXUtils.hexToInt(dataContent));
                    break;
                case 6:
                    sleepData.setNapsEndTime(HEXUtils.hexToInt(dataContent));
                    break;
                case 7:
                    sleepData.setTargetTime(HEXUtils.hexToInt(dataContent));
                    break;
                case 8:
                    sleepData.setSlpScore(HEXUtils.hexToInt(dataContent));
                    break;
                default:
                    break;
            }
        }
        reportSleepData(deviceInfo, sleepData);
    }

    public final void parseSubscribesHealthCheckData(DeviceInfo deviceInfo, Map<Integer, String> tlvMap) {
        HealthCheckInfo healthCheckInfo = ParseHealthCheckData.parseHealthCheckSummaryData(tlvMap.get(1));
        TdLogUtil.i(TAG, "handleReportedSD new reportSleepData .." + healthCheckInfo.toString());
        JsonElement dataJson = (new GsonBuilder()).excludeFieldsWithoutExposeAnnotation().create().toJsonTree(healthCheckInfo);
        TdCallbackKey callBackKey = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 1, "healthCheckData");
        TdLogUtil.i(TAG, "reportStressData ", TdCallbackUtil.onResponseBaseCommonCallback(100000, dataJson.toString(), callBackKey, false, false));
    }

    /**
     * Types 1, 2 and 3 give the measure time, type and result. The JSON answers the pulseWaveData
     * key cached by subscribeOrUnsubscribePulseWaveData.
     */
    public final void parseSubscribesPulseWaveData(DeviceInfo deviceInfo, Map<Integer, String> tlvMap) {
        TdLogUtil.i(TAG, "handleReportedSD new PulseWaveData .." + tlvMap.toString());
        long time = HEXUtils.hexToLong(tlvMap.get(1));
        int type =  HEXUtils.hexToInt(tlvMap.get(2));
        int result =  HEXUtils.hexToInt(tlvMap.get(3));
        JSONObject pulseWaveJson = new JSONObject();
        try {
            pulseWaveJson.put("measure_time", time);
            pulseWaveJson.put("measure_type", type);
            pulseWaveJson.put("measure_result", result);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        TdCallbackKey callBackKey = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 1, "pulseWaveData");
        TdLogUtil.i(TAG, "reportStressData ", TdCallbackUtil.onResponseBaseCommonCallback(100000, pulseWaveJson.toString(), callBackKey, false, false));
    }

    public final void reportSleepData(DeviceInfo deviceInfo, SubscribesSleepData sleepData) {
        TdLogUtil.i(TAG, "handleReportedSD new reportSleepData .." + sleepData.toString());
        JsonElement dataJson = (new GsonBuilder()).excludeFieldsWithoutExposeAnnotation().create().toJsonTree(sleepData);
        TdCallbackKey callBackKey = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 1, "sleepData");
        TdLogUtil.i(TAG, "reportStressData ", TdCallbackUtil.onResponseBaseCommonCallback(100000, dataJson.toString(), callBackKey, false, false));
    }

    /**
     * Type 1000 holds the device's result code for the card request. It is mapped to a local code
     * and answered on the command 3 key cached by manageUserInformationCard.
     */
    public final void parseUserCardData(DeviceInfo deviceInfo, Map<Integer, String> tlvMap) {
        TdCallbackKey key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 3, "td.watch.userboard");
        TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(
                CommonUtil.parseIntByRadix(tlvMap.get(1000))), null, key, true, true);
    }

    /**
     * Stress score (type 1) and grade (type 2) are hex ints; start and end come from the report
     * header.
     */
    public final void parseStressData(DeviceInfo deviceInfo, long startDate, long endDate, Map<Integer, String> tlvMap) {
        StressInfo mStressInfo = new StressInfo();
        TdLogUtil.i(TAG, "handleReportedSD new StressInfo ..");
        mStressInfo.setStressTime(startDate);
        mStressInfo.setStressEndTime(endDate);
        for (Map.Entry<Integer, String> entry : tlvMap.entrySet()) {
            Integer dataType = entry.getKey();
            String dataContent = entry.getValue();
            switch (dataType) {
                case 1:
                    mStressInfo.setStressScore(HEXUtils.hexToInt(dataContent));
                    break;
                case 2:
                    mStressInfo.setStressGrade(HEXUtils.hexToInt(dataContent));
                    break;
                default:
                    break;
            }
        }
        reportStressData(deviceInfo, mStressInfo);
    }

    /**
     * Type 1 is the HRV value in hundredths: 4250 becomes 42.5. A report without type 1, or with a
     * value of 0 or below, is logged as invalid and not reported.
     */
    public final void parseHrvData(DeviceInfo deviceInfo, long startDate, long endDate, Map<Integer, String> tlvMap) {
        BreathHrvInfo mBreathHrvInfo = new BreathHrvInfo();
        TdLogUtil.i(TAG, "handleReported new BreathHrvInfo .");
        mBreathHrvInfo.setHrvTime(startDate);
        mBreathHrvInfo.setHrvEndTime(endDate);
        for (Map.Entry<Integer, String> entry : tlvMap.entrySet()) {
            Integer dataType = entry.getKey();
            String dataContent = entry.getValue();
            switch (dataType) {
                case 1:
                    mBreathHrvInfo.setTotalHrv(HEXUtils.hexToInt(dataContent) / 100.0f);
                    break;
                default:
                    break;
            }
        }
        if (mBreathHrvInfo.getTotalHrv() > 0) {
            reportBreathHrv(deviceInfo, mBreathHrvInfo);
        } else {
            TdLogUtil.e(TAG, "hrvInfo invalid ", mBreathHrvInfo);
        }
    }

    /**
     * Values are parsed as ints first. Types 1 to 3 are temperatures in tenths, turned into
     * one-decimal strings. Type 4 is a status code, kept both as the number and as its text. Only
     * the start time is stored on the object.
     */
    public final void parseBodyTempData(long startDate, long endDate, Map<Integer, String> tlvMap) {
        BodyTemperatureInfo mBti = new  BodyTemperatureInfo();
        TdLogUtil.i(TAG, "handleReported new BodyTemperatureInfo .");
        mBti.setTimeInfo(startDate);
        for (Map.Entry<Integer, String> entry : tlvMap.entrySet()) {
            Integer dataType = entry.getKey();
            int dataContent = CommonUtil.parseIntByRadix(entry.getValue());
            switch (dataType) {
                case 1:
                    mBti.setBodyTemperature(convertIntToDecimal(dataContent));
                    break;
                case 2:
                    mBti.setSkinTemperature(convertIntToDecimal(dataContent));
                    break;
                case 3:
                    mBti.setAmbientTemperature(convertIntToDecimal(dataContent));
                    break;
                case 4:
                    mBti.setMeasureResultStatus(dataContent);
                    mBti.setMeasureResultStatusMsg(convertIntToString(dataContent));
                    break;
                default:
                    TdLogUtil.w(TAG, "handleReportedSD please check it ..");
                    break;
            }
        }
        TdLogUtil.i(TAG, "reportBodyTemperature bpi = ", mBti.toString());
        reportBodyTemperature(mBti);
    }

    /**
     * Types 1 to 4 fill high pressure, low pressure, pulse and data type as plain ints; only the
     * start time is stored on the object.
     */
    public final void parseBPData(long startDate, long endDate, Map<Integer, String> tlvMap) {
        BloodPressureInfo mBpi = new BloodPressureInfo();
        TdLogUtil.i(TAG, "handleReported new BloodPressureInfo .");
        mBpi.setTimeInfo(startDate);
        for (Map.Entry<Integer, String> entry : tlvMap.entrySet()) {
            Integer dataType = entry.getKey();
            int dataContent = CommonUtil.parseIntByRadix(entry.getValue());
            switch (dataType) {
                case 4:
                    mBpi.setDatatype(dataContent);
                    break;
                case 1:
                    mBpi.setHighPressure(dataContent);
                    break;
                case 2:
                    mBpi.setLowPressure(dataContent);
                    break;
                case 3:
                    mBpi.setPulse(dataContent);
                    break;
                default:
                    TdLogUtil.w(TAG, "handleReportedSD please check it ..");
                    break;
            }
        }
        TdLogUtil.i(TAG, "reportBloodPressure bpi = ", mBpi.toString());
        reportBloodPressure(mBpi);
    }

    /**
     * Stress data goes two ways: the data-report broadcast with item stressData, and a callback
     * cached under service 32, command 10, rather than service 55.
     */
    public final void reportStressData(DeviceInfo deviceInfo, StressInfo stressInfo) {
        JsonElement dataJson = (new GsonBuilder()).excludeFieldsWithoutExposeAnnotation().create().toJsonTree(stressInfo);
        sendStressDataBroadcast(deviceInfo, dataJson.toString());
        TdCallbackKey callBackKey = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 32, 10);
        TdLogUtil.i(TAG, "reportStressData ", TdCallbackUtil.onResponseBaseCommonCallback(100000, dataJson.toString(), callBackKey, false, false));
    }

    /**
     * The broadcast goes out first, so it is sent even when no callback is registered. Each
     * IBaseCommonCallback in the map is then answered with 100000 and the same JSON. Runs under
     * bpCallBackLock, shared with blood pressure and temperature reporting.
     */
    public final void reportBreathHrv(DeviceInfo deviceInfo, BreathHrvInfo data) {
        synchronized (bpCallBackLock) {
            JsonElement dataJson = (new GsonBuilder()).excludeFieldsWithoutExposeAnnotation().create().toJsonTree(data);
            sendHrvBroadcast(deviceInfo, dataJson.toString());
            if (mKitBreathHrvRemindCallbackList.size() > 0) {
                Iterator iter = mKitBreathHrvRemindCallbackList.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    String entryKey = (String) entry.getKey();
                    TdLogUtil.i(TAG, "reportBreathHrv entryKey = " + entryKey);
                    IBaseCommonCallback callback = (IBaseCommonCallback) entry.getValue();
                    if (null != callback) {
                        callback.onResponse(100000, dataJson.toString());
                    } else {
                        TdLogUtil.e(TAG, "reportBreathHrv,  data will be chucked away .");
                    }
                }
            } else {
                TdLogUtil.e(TAG, "reportBreathHrv, please register Callback, otherwise blood pressure data will be chucked away .");
            }
        }
    }

    /**
     * Breath HRV uses the data-report broadcast with item liveBreathHrvData.
     */
    public final void sendHrvBroadcast(DeviceInfo deviceInfo, String dataJson) {
        TdLogUtil.i(TAG, "sendHrvBroadcast ", dataJson);
        sendDataEventReportBroadcast(deviceInfo, "liveBreathHrvData", dataJson);
    }

    public final void sendStressDataBroadcast(DeviceInfo deviceInfo, String dataJson) {
        TdLogUtil.i(TAG, "sendStressDataBroadcast ", dataJson);
        sendDataEventReportBroadcast(deviceInfo, "stressData", dataJson);
    }

    public final void sendCaiZhiWuDoctorOrderMessageBroadcast(DeviceInfo deviceInfo, String dataJson) {
        TdLogUtil.i(TAG, "sendCaiZhiWuDoctorOrderMessageBroadcast ", dataJson);
        sendDataEventReportBroadcast(deviceInfo, "CZWSendFile", dataJson);
    }

    /**
     * Measured data and messages use the DEVICE_DATA_REPORT action with the same four extras as
     * status events. Delivery needs the broadcast permission, and a null deviceInfo sends an empty
     * name and id.
     */
    public final void sendDataEventReportBroadcast(DeviceInfo deviceInfo, String event, String eventValue) {
        TdLogUtil.i(TAG, "sendEventReportBroadcast ", eventValue);
        Intent intent = new Intent("com.altania.wear.action.DEVICE_DATA_REPORT");
        intent.putExtra("deviceName", deviceInfo == null ? "" : deviceInfo.getDeviceName());
        intent.putExtra("deviceId", deviceInfo == null ? "" : deviceInfo.getDeviceIdentify());
        intent.putExtra("item", event);
        intent.putExtra("value", eventValue);
        BaseApplication.getContext().sendBroadcast(intent, LocalBroadcast.PERMISSION_RECEIVE_BROADCAST);
    }

    /**
     * Each registered callback gets 100000 and a map from RemoteUtils.generateRetMap tagged
     * reportBloodPressure. The loop holds bpCallBackLock, which the connection receiver also takes
     * before clearing this map.
     */
    public final void reportBloodPressure(BloodPressureInfo data) {
        synchronized (bpCallBackLock) {
            if (this.mKitBloodPressureCallbackList.size() > 0) {
                Iterator iter = mKitBloodPressureCallbackList.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    String entryKey = (String) entry.getKey();
                    Object entryValue = entry.getValue();
                    TdLogUtil.e(TAG, "reportBloodPressure entryKey = " + entryKey + ", entryValue = " + entryValue);
                    IBaseResponseCallback callback = (IBaseResponseCallback) entryValue;
                    if (null != callback) {
                        callback.onResponse(100000, RemoteUtils.generateRetMap(data, "reportBloodPressure"));
                    } else {
                        TdLogUtil.e(TAG, "reportBloodPressure, blood pressure data will be chucked away .");
                    }
                }
            } else {
                TdLogUtil.e(TAG, "reportBloodPressure, please register Blood Pressure Callback, otherwise blood pressure data will be chucked away .");
            }
        }
    }

    /**
     * Same pattern as blood pressure, tagged reportBodyTemperature. It holds the same
     * bpCallBackLock, so temperature and pressure reports never run at the same time.
     */
    public final void reportBodyTemperature(BodyTemperatureInfo data) {
        synchronized (bpCallBackLock) {
            if (mKitBodyTemperatureCallbackList.size() > 0) {
                Iterator iter = mKitBodyTemperatureCallbackList.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    String entryKey = (String) entry.getKey();
                    Object entryValue = entry.getValue();
                    TdLogUtil.e(TAG, "reportBodyTemperature entryKey = " + entryKey + ", entryValue = " + entryValue);
                    IBaseResponseCallback callback = (IBaseResponseCallback) entryValue;
                    if (null != callback) {
                        callback.onResponse(100000, RemoteUtils.generateRetMap(data, "reportBodyTemperature"));
                    } else {
                        TdLogUtil.e(TAG, "reportBodyTemperature, body temperature data will be chucked away .");
                    }
                }
            } else {
                TdLogUtil.e(TAG, "reportBodyTemperature, please register body temperature Callback, otherwise body temperature data will be chucked away .");
            }
        }
    }

    /**
     * Destination match ignoring case and surrounding spaces, e.g. " TD.WATCH.HEALTH.BP " matches.
     */
    public final boolean isBpData(String moduleId) {
        return "td.watch.health.bp".equalsIgnoreCase(moduleId.trim());
    }

    /**
     * Unlike the other single-name checks, this one tests the source package.
     */
    public final boolean isUserInfo(String srcPkgName) {
        return "td.watch.userboard".equalsIgnoreCase(srcPkgName.trim());
    }

    public final boolean isStressData(String moduleId) {
        return "td.watch.health.stress".equalsIgnoreCase(moduleId.trim());
    }

    public final boolean isBreathHrvData(String moduleId) {
        return "td.watch.health.hrv".equalsIgnoreCase(moduleId.trim());
    }

    public final boolean isBTData(String moduleId) {
        return "td.watch.health.bdtemp".equalsIgnoreCase(moduleId.trim());
    }

    /**
     * The source is compared ignoring case, the destination exactly after trimming, and the
     * message type must be 4. The health-check test below differs only in its destination and type
     * 5.
     */
    public final boolean isSubscribesSleepData(String srcPkgName, String desPkgName, int msgType) {
        return "td.watch.health.dev".equalsIgnoreCase(srcPkgName.trim()) &&
                "td.watch.health.sleep".equals(desPkgName.trim()) &&
                msgType == 4;
    }

    public final boolean isSubscribesHealthCheckData(String srcPkgName, String desPkgName, int msgType) {
        return "td.watch.health.dev".equalsIgnoreCase(srcPkgName.trim()) &&
                "td.watch.health.check".equals(desPkgName.trim()) &&
                msgType == 5;
    }

    /**
     * Only the destination and type 6 are checked; srcPkgName plays no part.
     */
    public final boolean isSubscribesPulseWaveData(String srcPkgName, String desPkgName, int msgType) {
        return "td.watch.health.arrhythmia".equals(desPkgName.trim()) &&
                msgType == 6;
    }
    /**
     * Both names are compared exactly after trimming, with type 7.
     */
    public final boolean isCaiZhiWuDoctorOrderMessage(String srcPkgName, String desPkgName, int msgType) {
        return "td.device.docadvice".equals(srcPkgName.trim()) &&
                "td.third.docadvice".equals(desPkgName.trim()) &&
                msgType == 7;
    }

    /**
     * Seconds to milliseconds in long arithmetic, so 4,000,000,000 s gives 4,000,000,000,000 ms
     * without overflow.
     */
    public final long secondsToMilliseconds(long second) {
        return second * 1000L;
    }

    /**
     * Divides by 10 and truncates to one decimal: 365 gives "36.5" and -7 gives "-0.7". Division
     * by 10 always terminates, so BigDecimal.divide without a scale cannot throw here.
     */
    public final String convertIntToDecimal(int originValue) {
        BigDecimal p = new BigDecimal(10);
        return new BigDecimal(originValue).divide(p).setScale(1, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * Out-of-range codes fold to 16, the last entry: 20 and -1 both give mrsmArys[16].
     */
    public final String convertIntToString(int measureResultStatusMsg) {
        if (measureResultStatusMsg < 0 || measureResultStatusMsg > 16) {
            measureResultStatusMsg = 16;
        }
        String measure = mrsmArys[measureResultStatusMsg];
        TdLogUtil.w(TAG, "convertIntToString measureResultStatusMsg = " + measure);
        return measure;
    }

    /**
     * Handles 55.1 replies. Any pending 1001 timeout is removed first, before parsing, so even a
     * reply that fails to parse cancels it. Tags 1, 2, 7 and 0x7f give source, destination, config
     * data and result code. Missing tags leave empty names and 0 values. Any exception is logged
     * and no callback is answered.
     */
    public final void handleSwitchConfig(DeviceInfo deviceInfo, String originData) {
        getHandler().removeMessages(1001);
        TdLogUtil.w(TAG, "handleSwitchConfig" + originData);
        try {
            List<TLV> existList = new TLVUtils().builderTlvListCommon(null, originData).getTlvs();
            TdLogUtil.w(TAG, "handleSwitchConfig handle 5.55.1 ..");
            String srcPkgName = "";
            String desPkgName = "";
            int resultCode = 0;
            int configData = 0;
            int tlvTag = 0;
            for (TLV tlv : existList) {
                tlvTag = CommonUtil.parseIntByRadix(tlv.getTag());
                TdLogUtil.d(TAG, "tag", tlv.getTag(), "val", tlv.getValue());
                switch (tlvTag) {
                    case 0x01:
                        srcPkgName = HEXUtils.hexToString(tlv.getValue());
                        break;
                    case 0x02:
                        desPkgName = HEXUtils.hexToString(tlv.getValue());
                        break;
                    case 0x07:
                        configData = CommonUtil.parseIntByRadix(tlv.getValue());
                        break;
                    case 0x7f:
                        resultCode = CommonUtil.parseIntByRadix(tlv.getValue());
                        break;
                }
            }
            TdLogUtil.i(TAG, "handleSwitchConfig srcPkg " + srcPkgName + "  destPkg " + desPkgName + " configData " + configData + "  resultCode " + resultCode);

            handleSwitchCallback(srcPkgName, desPkgName, deviceInfo, resultCode, configData);
        } catch (Exception e) {
            TdLogUtil.e(TAG, "handleSwitchConfig" , e.getMessage());
        }
    }

    /**
     * Answers the callback cached for the request that produced this reply, chosen by the reply's
     * source package. For the three subscription packages, configData 1 answers with the fourth
     * argument false and cancels the key's timeout, so the callback stays cached for data pushed
     * later through startDispatchData. Other values answer with true and then call
     * removeBaseCommonCallback.
     */
    public final void handleSwitchCallback(String srcPkg, String desPkg, DeviceInfo deviceInfo, int resultCode, int configData) {
        switch (srcPkg) {
            case "td.watch.health.check":
                TdCallbackKey key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 1, "healthCheckData");
                if (configData == 1) {
                    TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(resultCode),
                            null, key, false, true);
                    TdCallbackUtil.cancelTimeOut(key);
                } else {
                    TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(resultCode),
                            null, key, true, true);
                    TdCallbackUtil.removeBaseCommonCallback(key, false);
                }
                break;
            case "td.watch.health.sleep":
                key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 1, "sleepData");
                if (configData == 1) {
                    TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(resultCode),
                            null, key, false, true);
                    TdCallbackUtil.cancelTimeOut(key);
                } else if (configData == 0 || configData == 2) {
                    TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(resultCode),
                            null, key, true, true);
                    TdCallbackUtil.removeBaseCommonCallback(key, false);
                }
                break;
            case "td.watch.health.arrhythmia":
                key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 1, "pulseWaveData");
                if (configData == 1) {
                    TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(resultCode),
                            null, key, false, true);
                    TdCallbackUtil.cancelTimeOut(key);
                } else {
                    TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(0),
                            null, key, true, true);
                    TdCallbackUtil.removeBaseCommonCallback(key, false);
                }
                break;
            // A featureManager reply addressed to the config manager starts the sleep
            // breathing-pause setup: one activation command, then the config file, whose success
            // callback sends two more commands.
            case "featureManager":
                if (desPkg.equals("hw.unitedevice.configManager")) {
                    activateSleepBreathePause(900100007, 2, HEXUtils.stringToHex("01"), "featureManager");
                    sendSleepBreathePauseConfigFile(deviceInfo.getDeviceIdentify());
                }
                break;
            // The reply passes configData as the result value to the dynamicBPThreshold callback
            // cached by setDynamicBPDetected.
            case "td.watch.health.bp":
                key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 1, "dynamicBPThreshold");
                TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(resultCode),
                        configData, key, true, true);
                break;
            case "findDevice":
                key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 1, "findDevice");
                TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(resultCode),
                        null, key, true, true);
                break;
            case "hw.watch.health.osa":
                key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 1, "sleepBreathePauseSwitch");
                TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(resultCode),
                        null, key, true, true);
                break;
            case "td.watch.sleepmode.manage":
                key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 1, "sleepModePassword");
                TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(resultCode),
                        null, key, true, true);
                break;
            case "hw.watch.health.arrhythmia":
                key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 1, "pulseWaveSwitch");
                TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(resultCode),
                        null, key, true, true);
                break;
            case "hw.watch.health.ecganalysis":
                key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 1, "hw.watch.health.ecganalysis");
                // 0x010101 reports on, 0x010100 reports off, anything else is unknown
                int ecgStatus = 0;
                if (configData == 65793) {
                    ecgStatus = 1;
                } else if (configData != 65792) {
                    ecgStatus = -1;
                }
                TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(resultCode),
                        ecgStatus, key, true, true);
                break;
            case "hw.watch.health.emotion":
                key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 1, "emotionalMeasureSwitch");
                TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(resultCode),
                        null, key, true, true);
                break;
            case "in.huawei.motion":
                key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 1, "sedentaryReminderSwitch");
                TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(resultCode),
                        null, key, true, true);
                break;
            default:
                // Unmatched packages answer the generic command 1 key. That key is cached without
                // an action name by openOrCloseHisSensorDataSwitch,
                // openOrCloseHisSensorSwitchWithType and openOrCloseBreathHrvSwitch.
                key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 55, 1);
                TdCallbackUtil.onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(resultCode),
                        null, key, true, true);
        }
    }

    /**
     * Timeout path for message 1001. obj must be the device identify string, which rebuilds the
     * generic command 1 key and answers it with 9001. Any other obj type only clears the pending
     * 1001 messages.
     */
    public final void handleSwitchConfigTimeOut(Object obj) {
        TdLogUtil.i(TAG, "handleSwitchConfigTimeOut", obj);
        getHandler().removeMessages(1001);
        if (obj instanceof String) {
            TdCallbackKey key = TdCallbackUtil.getCallbackKey((String) obj, 55, 1);
            TdCallbackUtil.onResponseBaseCommonCallback(9001, null, key, true);
        }
    }

    /**
     * The first callback registered for an id stays; a later one for the same id is ignored.
     */
    public void registerKitBloodPressureCallback(String id, IBaseResponseCallback callback) {
        TdLogUtil.w(TAG, "registerKitBloodPressureCallback.");
        if (!this.mKitBloodPressureCallbackList.containsKey(id)) {
            mKitBloodPressureCallbackList.put(id, callback);
        }
    }

    public void unregisterKitBloodPressureCallback(String id) {
        TdLogUtil.w(TAG, "unregisterKitBloodPressureCallback..");
        mKitBloodPressureCallbackList.remove(id);
    }

    /**
     * Besides storing the callback, sends an enable command to the body-temperature package, with
     * the id as source package name and no device identify. This happens even when the id was
     * already registered.
     */
    public void registerKitBodyTemperatureCallback(String id, IBaseResponseCallback callback) {
        TdLogUtil.w(TAG, "registerKitBodyTemperatureCallback.");
        if (!mKitBodyTemperatureCallbackList.containsKey(id)) {
            mKitBodyTemperatureCallbackList.put(id, callback);
        }
        openOrCloseBodyTemperature(id, 1);
    }

    /**
     * Removes the callback and sends the matching disable command, even if nothing was registered
     * under the id.
     */
    public void unregisterKitBodyTemperatureCallback(String id) {
        TdLogUtil.w(TAG, "unregisterKitBodyTemperatureCallback..");
        mKitBodyTemperatureCallbackList.remove(id);
        openOrCloseBodyTemperature(id, 0);
    }

    /**
     * Unlike the blood pressure and temperature registrations, a new callback here replaces any
     * existing one for the same id.
     */
    public void registerBloodOxygenRemindCallback(String id, IBaseResponseCallback callback) {
        TdLogUtil.w(TAG, "registerBloodOxygenRemindCallback... " + id);
        mKitBloodOxygenRemindCallbackList.put(id, callback);
    }

    public void unregisterBloodOxygenRemindCallback(String id) {
        TdLogUtil.w(TAG, "unregisterKitBodyTemperatureCallback... " + id);
        mKitBloodOxygenRemindCallbackList.remove(id);
    }

    /**
     * A null callback is ignored. A repeated id is logged and overwritten. The caller is answered
     * 0 at once, since no device command is involved.
     */
    public void registerBreathHrvCallback(String id, String params, IBaseCommonCallback callback) {
        if (null != callback) {
            TdLogUtil.w(TAG, "registerKitBloodPressureCallback.");
            if (mKitBreathHrvRemindCallbackList.containsKey(id)) {
                TdLogUtil.w(TAG, "registerKitBloodPressureCallback. repeat");
            }
            mKitBreathHrvRemindCallbackList.put(id, callback);
            onResponseBaseCommonCallback(0, callback);
        }
    }

    /**
     * Answers 0 when a callback was removed and 9000 when none was registered under the id. With a
     * null callback the removal still happens but nothing is answered.
     */
    public void unregisterBreathHrvCallback(String id, IBaseCommonCallback callback) {
        TdLogUtil.w(TAG, "unregisterKitBloodPressureCallback..");
        IBaseCommonCallback mBaseCallbackTmp = (IBaseCommonCallback) mKitBreathHrvRemindCallbackList.remove(id);
        if (null != callback) {
            if (null != mBaseCallbackTmp) {
                onResponseBaseCommonCallback(0, callback);
            } else {
                onResponseBaseCommonCallback(9000, callback);
            }
        }
    }

    /**
     * Sends config id 1, action 0 and the enable value to the body-temperature package, with the
     * id in the source package slot.
     */
    public final void openOrCloseBodyTemperature(String id, int enable) {
        sendGeneralSwitchCommand(null, id, enable, "td.watch.health.bdtemp");
    }

    /**
     * Caches on the generic command 1 key, so the device reply is answered from the default case
     * of handleSwitchCallback.
     */
    public void openOrCloseHisSensorDataSwitch(String taskModId, String uuid, boolean enable, IBaseCommonCallback callback, CountDownLatch latch) {
        TdLogUtil.i(TAG, "change his sensor data switch " + enable);
        int errCode = TdCallbackUtil.cacheSingleCallbackToMap(TdCallbackUtil.getCallbackKey(uuid, 55, 1), callback);
        if (errCode != 0) {
            TdCallbackUtil.onResponseBaseCommonCallback(errCode, callback);
            return;
        }
        sendGeneralSwitchCommand(uuid, taskModId, enable ? 1 : 0, "td.watch.sensor");
    }

    /**
     * Sends a blood-pressure measuring plan. planStatus 3 sends only config id 9 with action 2.
     * Any other status is validated and packed as JSON. All checks fold into isAllParamValide, and
     * one failure answers code 2 before any callback is cached or command sent.
     */
    public void setDynamicBPDetected(String taskModId, String uuid, String params, IBaseCommonCallback callback) {
        TdLogUtil.i(TAG, "change blood cycle data " + params);
        Map paramsMap = CommonUtil.parseReqInfoMap(params);
        List<GeneralConfigStruct> configList = new ArrayList<>();
        int planStatus = CommonUtil.getParamInt("planStatus", paramsMap, 1);
        boolean isAllParamValide = true;
        if (planStatus == 3) {
            GeneralConfigStruct activeStruct = new GeneralConfigStruct();
            activeStruct.setHexConfigId(HEXUtils.int2Uint32Hex(9L));
            activeStruct.setHexConfigAction(HEXUtils.intToHex(2));
            configList.add(activeStruct);
        } else {
            long planStartTime = CommonUtil.getParamLong("planStartTime", paramsMap, 0L);
            long nightStartTime = CommonUtil.getParamLong("nightStartTime", paramsMap, 0L);
            long nightEndTime = CommonUtil.getParamLong("nightEndTime", paramsMap, 0L);
            int definedNightFreq = CommonUtil.getParamInt("nightFreq", paramsMap, 15);
            int definedDayFreq = CommonUtil.getParamInt("dayFreq", paramsMap, 15);
            int measureMode = CommonUtil.getParamInt("measureMode", paramsMap, 1);
            String planRepeat = CommonUtil.getParamString("planRepeat", paramsMap);
            int setEnable = CommonUtil.getParamInt("setEnable", paramsMap, 1);
            // the plan must start in the future and the night window must lie within one day of it
            isAllParamValide = planStartTime > 0 && planStartTime >= System.currentTimeMillis() / 1000
                    && planStartTime <= nightStartTime && nightEndTime <= (planStartTime + 86400L)
                    && nightEndTime >= nightStartTime;
            // measureMode must be 0 or 1 and planStatus 1 or 2, since status 3 was handled above.
            isAllParamValide = (measureMode == 0 || measureMode == 1)
                    && (planStatus == 1 || planStatus == 2) && isAllParamValide;
            // Both frequencies must be one of 15, 20, 30, 45, 60, 120, 180 or 240; the default of
            // 15 passes when a value is absent.
            isAllParamValide = ((definedNightFreq == 15 || definedNightFreq == 20
                    || definedNightFreq == 30 || definedNightFreq == 45 || definedNightFreq == 60
                    || definedNightFreq == 120 || definedNightFreq == 180 || definedNightFreq == 240))
                    && (definedDayFreq == 15 || definedDayFreq == 20 || definedDayFreq == 30
                    || definedDayFreq == 45 || definedDayFreq == 60 || definedDayFreq == 120
                    || definedDayFreq == 180 || definedDayFreq == 240) && isAllParamValide;
            // A planRepeat of 1 to 7 characters, other than seven zeros, becomes a bit mask:
            // "1010100" gives 1 + 4 + 16 = 21. A null, empty, all-zero or longer string leaves 0
            // without failing validation.
            int planRepeatInt = 0;
            if (planRepeat != null && !planRepeat.isEmpty() && !planRepeat.equals("0000000")
                    && (planRepeat.length() <= 7 && planRepeat.length() > 0)) {
                planRepeatInt = handleWeeksPlanRepeat(planRepeat);
                if (planRepeatInt == -1) {
                    isAllParamValide = false;
                }
            }
            // setEnable, the night switch, must be 0 or 1; its default is 1.
            isAllParamValide = (setEnable == 1 || setEnable == 0) && isAllParamValide;
            BloodCycleInfo bloodCycle = new BloodCycleInfo();
            if (!isAllParamValide) {
                TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
                return;
            } else {
                bloodCycle.setDayFreq(definedDayFreq);
                bloodCycle.setMeasureMode(measureMode);
                bloodCycle.setNightFreq(definedNightFreq);
                bloodCycle.setPlanStatus(planStatus);
                bloodCycle.setPlanStartTime(planStartTime);
                bloodCycle.setPlanRepeat(planRepeatInt);
                bloodCycle.setNightSwitch(setEnable);
                bloodCycle.setNightStartTime(nightStartTime);
                bloodCycle.setNightEndTime(nightEndTime);
            }
            // The plan travels as JSON text, hex-encoded into config id 1 with no action, so that
            // item's tag 6 goes out with zero length.
            String bloodCycleJson = (new GsonBuilder()).excludeFieldsWithoutExposeAnnotation().create().toJson(bloodCycle);
            TdLogUtil.i(TAG, "change blood cycle data json " + bloodCycleJson);
            GeneralConfigStruct activeStruct = new GeneralConfigStruct();
            activeStruct.setHexConfigId(HEXUtils.int2Uint32Hex(1L));
            activeStruct.setHexConfigData(HEXUtils.stringToHex(bloodCycleJson));
            configList.add(activeStruct);
        }
        // The callback is cached only after validation, so a rejected plan leaves nothing cached.
        // The reply is answered in the bp case of handleSwitchCallback.
        int errCode = TdCallbackUtil.cacheSingleCallbackToMap(TdCallbackUtil.getCallbackKey(uuid, 55,
                1, "dynamicBPThreshold"), callback);
        if (errCode != 0) {
            TdLogUtil.w(TAG, "change blood set callback err", errCode);
            TdCallbackUtil.onResponseBaseCommonCallback(errCode, callback);
            return;
        }
        sendGeneralSwitchCommandAll(uuid, taskModId, "td.watch.health.bp", configList);
    }

    /**
     * Reads the string left to right as digits weighted 1, 2, 4, 8 and so on: "0110000" gives 2 +
     * 4 = 6. Digits above 1 are still multiplied in, so "2" gives 2. Any non-digit makes parseInt
     * throw, and the result is -1.
     */
    public final int handleWeeksPlanRepeat(String planRepeat) {
        int sort = 0;
        try {
            int[] planRepeatSplites = new int[planRepeat.length()];
            for (int i = 0; i < planRepeatSplites.length; i++) {
                planRepeatSplites[i] = Integer.parseInt(planRepeat.substring(i, i + 1));
            }
            int weight = 1;
            for (int m = 0; m < planRepeatSplites.length; m++) {
                sort += planRepeatSplites[m] * weight;
                weight = weight * 2;
            }
        } catch (Exception e) {
            sort = -1;
        }
        return sort;
    }

    /**
     * Type 0 deletes the user card and type 1 writes it; any other type answers code 2. The
     * callback is cached before the text is checked, so the invalid-text path removes it again
     * before answering 2.
     */
    public void manageUserInformationCard(String taskModId, String uuid, String params, IBaseCommonCallback callback) {
        TdLogUtil.i(TAG, "change user information data " + params);
        Map paramsMap = CommonUtil.parseReqInfoMap(params);
        int userManageCardType = CommonUtil.getParamInt("userManageCardType", paramsMap, 0);
        if (userManageCardType != 0 && userManageCardType != 1) {
            TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
            return;
        }
        int errCode = TdCallbackUtil.cacheSingleCallbackToMap(TdCallbackUtil.getCallbackKey(uuid, 55,
                3, "td.watch.userboard"), callback);
        if (errCode != 0) {
            TdLogUtil.w(TAG, "change user information send callback err", errCode);
            TdCallbackUtil.onResponseBaseCommonCallback(errCode, callback);
            return;
        }
        List<GeneralDataStruct> configList = new ArrayList<>();
        GeneralDataStruct key = new GeneralDataStruct();
        // The single item has key 1 as a four-byte id; the value is hex text, and a delete sends
        // the text "delete".
        key.setKey(HEXUtils.int2Uint32Hex(1L));
        if (0 == userManageCardType) {
            key.setValue(HEXUtils.stringToHex("delete"));
        } else {
            String userInformation = CommonUtil.getParamString("userInformation", paramsMap);
            // User text of 1 to 125 characters is accepted.
            if (userInformation != null && !userInformation.isEmpty() && !(userInformation.length() > 125)) {
                key.setValue(HEXUtils.stringToHex(userInformation));
            } else {
                TdCallbackUtil.removeBaseCommonCallback(TdCallbackUtil.getCallbackKey(uuid, 55,
                        3, "td.watch.userboard"), false);
                TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
                return;
            }
        }
        configList.add(key);
        // Action 1 writes the card and action 2 deletes it.
        int sortAction = 1;
        if (0 == userManageCardType) {
            sortAction = 2;
        }
        sendGeneralInformationCommandAll(uuid, taskModId, "td.watch.userboard", sortAction, configList);
    }

    /**
     * Sends the sedentary reminder state to the motion package, using config id 900200004 and
     * action 1. setEnable must be 0 or 1 and defaults to 0. The reply answers the
     * sedentaryReminderSwitch key in handleSwitchCallback.
     */
    public void openOrCloseSedentaryReminderSwitch(String taskModId, String uuid, String params, IBaseCommonCallback callback) {
        Map paramsMap = CommonUtil.parseReqInfoMap(params);
        int setEnable = CommonUtil.getParamInt("setEnable", paramsMap, 0);
        if (setEnable > 1 || setEnable < 0) {
            TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
            return;
        }
        int errCode = TdCallbackUtil.cacheSingleCallbackToMap(TdCallbackUtil.getCallbackKey(uuid, 55,
                1, "sedentaryReminderSwitch"), callback);
        if (errCode != 0) {
            TdLogUtil.w(TAG, "Sedentary Reminder Switch callback err", errCode);
            TdCallbackUtil.onResponseBaseCommonCallback(errCode, callback);
            return;
        }
        // Seconds since the epoch. Math.toIntExact throws ArithmeticException once the value no
        // longer fits in an int.
        long timeInfo = System.currentTimeMillis() / 1000;
        List<GeneralConfigStruct> configList = new ArrayList<>(2);
        GeneralConfigStruct activeStruct = new GeneralConfigStruct();
        activeStruct.setHexConfigId(HEXUtils.int2Uint32Hex(900200004L));
        activeStruct.setHexConfigAction(HEXUtils.intToHex(1));
        // tag 1 carries the current time in seconds, tag 2 the switch state
        String socialSet = HEXUtils.intToHex(1) +
                HEXUtils.intToHex((HEXUtils.intToHex(Math.toIntExact(timeInfo)).length()) / 2) +
                HEXUtils.intToHex(Math.toIntExact(timeInfo)) +
                HEXUtils.intToHex(2) +
                HEXUtils.intToHex((HEXUtils.int2Uint32Hex(setEnable).length()) / 2) +
                HEXUtils.int2Uint32Hex(setEnable);
        activeStruct.setHexConfigData(socialSet);
        configList.add(activeStruct);
        sendGeneralSwitchCommandAll(uuid, taskModId, "in.huawei.motion", configList);
    }

    /**
     * Builds command 55.3. Tag 1 holds taskModId; tag 2 holds the package passed as srcPkgName,
     * which is the destination; tag 3 is the action as a four-byte value. Each item becomes tag
     * 135 wrapping tag 8 (the key, written with length 0 when empty) and tag 9 (the value, left
     * out when empty). Tag 134 wraps all items. All lengths use getTotalLengthHex.
     */
    public void sendGeneralInformationCommandAll(String uuid, String taskModId, String srcPkgName,
                                                 int dataAction, List<GeneralDataStruct> data) {
        String srcPkgTag = HEXUtils.stringToHex(taskModId);
        String srcPkg = HEXUtils.intToHex(1) +
                HEXUtils.getTotalLengthHex((HEXUtils.hexToBytes(srcPkgTag)).length) +
                srcPkgTag;
        String desPkgTag = HEXUtils.stringToHex(srcPkgName);
        String desPkg = HEXUtils.intToHex(2) +
                HEXUtils.getTotalLengthHex((HEXUtils.hexToBytes(desPkgTag)).length) +
                desPkgTag;
        String actionTag = HEXUtils.int2Uint32Hex(dataAction);
        String actionLen = HEXUtils.intToHex(3) +
                HEXUtils.getTotalLengthHex((HEXUtils.hexToBytes(actionTag)).length) +
                actionTag;
        StringBuilder configStrBuilder = new StringBuilder();
        StringBuilder configStrTmpBuilder = new StringBuilder();
        StringBuilder configStructBuilder;
        for (GeneralDataStruct config : data) {
            configStructBuilder = new StringBuilder();
            String key = config.getKey();
            if (key != null && !key.isEmpty()) {
                configStructBuilder.append(HEXUtils.intToHex(8))
                        .append(HEXUtils.getTotalLengthHex(key.length() / 2))
                        .append(key);
            } else {
                configStructBuilder.append(HEXUtils.intToHex(8))
                        .append(HEXUtils.getTotalLengthHex(0));
            }
            String value = config.getValue();
            if (value != null && !value.isEmpty()) {
                configStructBuilder.append(HEXUtils.intToHex(9))
                        .append(HEXUtils.getTotalLengthHex(value.length() / 2))
                        .append(value);
            }
            // The 135 length is the item's byte count, half its hex length; the 134 length then
            // counts every item including its 135 header.
            configStrTmpBuilder.append(HEXUtils.intToHex(135))
                    .append(HEXUtils.getTotalLengthHex(configStructBuilder.length() / 2))
                    .append(configStructBuilder);
        }
        configStrBuilder.append(HEXUtils.intToHex(134))
                .append(HEXUtils.getTotalLengthHex(configStrTmpBuilder.length() / 2))
                .append(configStrTmpBuilder);
        StringBuilder deviceCmd = new StringBuilder();
        deviceCmd.append(srcPkg)
                .append(desPkg)
                .append(actionLen)
                .append(configStrBuilder);
        DeviceCommand command = new DeviceCommand();
        command.setDataLen(deviceCmd.length() / 2);
        command.setDataContent(HEXUtils.hexToBytes(deviceCmd.toString()));
        command.setServiceID(55);
        // Command 3 replies come back through handleReportedServiceData, where the user-card
        // source routes them to parseUserCardData.
        command.setCommandID(3);
        if (!TextUtils.isEmpty(uuid)) {
            command.setIdentify(uuid);
        }
        TdLogUtil.w(TAG, " 5.55.3 deviceCommand: ", command.toString());
        mTdDeviceMgr.sendDeviceData(command);
    }

    /**
     * Sets the sensor data switch with a type, repeat days and a time window. setEnable and type
     * must be 0 or 1. When disabling, repeat days and times are not checked and defaults are sent:
     * mask 0, start "0000" and end "1800".
     */
    public void openOrCloseHisSensorSwitchWithType(String taskModId, String uuid, String params, IBaseCommonCallback callback, CountDownLatch latch) {
        TdLogUtil.w(TAG, "change his sensor data switch " + params);
        Map paramsMap = CommonUtil.parseReqInfoMap(params);
        int setEnable = CommonUtil.getParamInt("setEnable", paramsMap);
        int type = CommonUtil.getParamInt("type", paramsMap);
        String setData = CommonUtil.getParamString("setData", paramsMap);
        String startTime = CommonUtil.getParamString("startTime", paramsMap);
        String endTime = CommonUtil.getParamString("endTime", paramsMap);
        if (setEnable < 0 || setEnable > 1) {
            TdLogUtil.w(TAG, "change sensor switch param err");
            TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
            return;
        } else if (type <0 || type > 1) {
            TdLogUtil.w(TAG, "change sensor type param err");
            TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
            return;
        }
        // Default window values, already in hex, used when disabling or when a time string has no
        // minute part.
        String endTimeDates = "1800";
        String startTimeDates = "0000";
        int setDataSum = 0;
        if (setEnable == 1) {
            if (setData != null && !setData.isEmpty() && !(setData.length() > 10)) {
                // days '1'..'7' map to bits 0..6 of the repeat mask, other characters are ignored
                char[] setDataSplits = setData.toCharArray();
                for (char t : setDataSplits) {
                    if (t >= '1' && t <= '7') {
                        // Example: "135" gives 1 + 4 + 16 = 21. The bit test keeps "11" at 1
                        // instead of adding the same day twice.
                        int n = 1 << (t - '1');
                        if ((setDataSum & n) == 0) {
                            setDataSum += n;
                        }
                    }
                }
            } else {
                TdLogUtil.w(TAG, "change sensor repeatMask param err");
                TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
                return;
            }
            // Times of at most five characters with a colon are accepted. Each part becomes its
            // own hex field, so "7:30" becomes intToHex(7) followed by intToHex(30). Hours up to
            // 24 and minutes up to 60 pass. "8:" splits into one part and keeps the default.
            if (startTime != null && startTime.length() <= 5 && startTime.contains(":")
                    && endTime != null && endTime.length() <= 5 && endTime.contains(":")) {
                try {
                    String[] startTimes = startTime.split(":");
                    String[] endTimes = endTime.split(":");
                    if (startTimes.length > 1) {
                        int startTimeHour = Integer.parseInt(startTimes[0]);
                        int startTimeSecond = Integer.parseInt(startTimes[1]);
                        if (startTimeHour > 24 || startTimeSecond > 60) {
                            TdLogUtil.w(TAG, "change sensor start time param err");
                            TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
                            return;
                        }
                        startTimeDates = HEXUtils.intToHex(startTimeHour) +
                                HEXUtils.intToHex(startTimeSecond);
                    }
                    if (endTimes.length > 1) {
                        int endTimeHour = Integer.parseInt(endTimes[0]);
                        int endTimeSecond = Integer.parseInt(endTimes[1]);
                        if (endTimeHour > 24 || endTimeSecond > 60) {
                            TdLogUtil.w(TAG, "change sensor end time param err");
                            TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
                            return;
                        }
                        endTimeDates = HEXUtils.intToHex(endTimeHour) +
                                HEXUtils.intToHex(endTimeSecond);
                    }
                } catch (Exception e) {
                    TdLogUtil.e(TAG, "change parse time param err");
                    TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
                    return;
                }
            } else {
                TdLogUtil.w(TAG, "change sensor time param err");
                TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
                return;
            }
        }
        // Cached on the generic command 1 key only after every check has passed; the reply comes
        // back through the default case of handleSwitchCallback.
        int errCode = TdCallbackUtil.cacheSingleCallbackToMap(TdCallbackUtil.getCallbackKey(uuid, 55, 1), callback);
        if (errCode != 0) {
            TdLogUtil.w(TAG, "change sensor switch callback err", errCode);
            TdCallbackUtil.onResponseBaseCommonCallback(errCode, callback);
            return;
        }
        sendGeneralSwitchCommandAll(uuid, taskModId, "td.watch.sensor", buildSensorDataConfigListStruct(type, setEnable, setDataSum, startTimeDates, endTimeDates));
    }

    /**
     * Five items with config ids 1, 3, 4, 5 and 6, in that order: enable, type, repeat mask, start
     * and end time. None sets an action, so each item's tag 6 goes out with zero length.
     */
    public final List<GeneralConfigStruct> buildSensorDataConfigListStruct(int type, int setEnable, int setDataSum, String startTimeDates, String endTimeDates) {
        List<GeneralConfigStruct> setConfigList = new ArrayList<>(5);
        GeneralConfigStruct setEnableStruct = new GeneralConfigStruct();
        setEnableStruct.setHexConfigId(HEXUtils.int2Uint32Hex(1L));
        setEnableStruct.setHexConfigData(HEXUtils.intToHex(setEnable));
        GeneralConfigStruct typeStruct = new GeneralConfigStruct();
        typeStruct.setHexConfigId(HEXUtils.int2Uint32Hex(3L));
        typeStruct.setHexConfigData(HEXUtils.intToHex(type));
        GeneralConfigStruct setDataStruct = new GeneralConfigStruct();
        setDataStruct.setHexConfigId(HEXUtils.int2Uint32Hex(4L));
        setDataStruct.setHexConfigData(HEXUtils.intToHex(setDataSum));
        GeneralConfigStruct startTimeStruct = new GeneralConfigStruct();
        startTimeStruct.setHexConfigId(HEXUtils.int2Uint32Hex(5L));
        startTimeStruct.setHexConfigData(startTimeDates);
        GeneralConfigStruct endTimeStruct = new GeneralConfigStruct();
        endTimeStruct.setHexConfigId(HEXUtils.int2Uint32Hex(6L));
        endTimeStruct.setHexConfigData(endTimeDates);
        setConfigList.add(setEnableStruct);
        setConfigList.add(typeStruct);
        setConfigList.add(setDataStruct);
        setConfigList.add(startTimeStruct);
        setConfigList.add(endTimeStruct);
        return setConfigList;
    }

    /**
     * Lenient parsing. A missing or invalid setEnable becomes 0, and a missing, unparsable or
     * out-of-range setNumber (valid from 1 to 5) becomes 3. Nothing is rejected, so the command is
     * sent whenever the callback can be cached.
     */
    public void openOrCloseBreathHrvSwitch(String taskModId, String uuid, String params, IBaseCommonCallback callback, CountDownLatch latch) {
        TdLogUtil.i(TAG, " BreathHrv switch " + params);
        Map paramsMap = CommonUtil.parseReqInfoMap(params);
        String setEnableStr = (String) paramsMap.get("setEnable");
        String setNumberStr = (String) paramsMap.get("setNumber");
        int enable = 0;
        try {
            int isEnable;
            if (setEnableStr != null) {
                isEnable = Integer.parseInt(setEnableStr);
            } else {
                isEnable = 0;
            }
            if (isEnable == 0 || isEnable == 1) {
                enable = isEnable;
            } else {
                TdLogUtil.w(TAG, "BreathHrv switch enable invalid");
            }
        } catch (Exception e) {
            TdLogUtil.e(TAG, "BreathHrv err", e.getMessage());
        }
        int number = 3;
        try {
            int setNumber;
            if (setNumberStr != null) {
                setNumber = Integer.parseInt(setNumberStr);
            } else {
                setNumber = 3;
            }
            if (setNumber > 5 || setNumber < 1) {
                TdLogUtil.w(TAG, "BreathHrv switch time invalid");
            } else {
                number = setNumber;
            }
        } catch (Exception e) {
            TdLogUtil.e(TAG, "BreathHrv err", e.getMessage());
        }
        int errCode = TdCallbackUtil.cacheSingleCallbackToMap(TdCallbackUtil.getCallbackKey(uuid, 55, 1), callback);
        if (errCode != 0) {
            TdCallbackUtil.onResponseBaseCommonCallback(errCode, callback);
            return;
        }
        // The measure count rides in the action slot (tag 6) and the enable flag in the data slot
        // (tag 7).
        sendGeneralHrvSwitchCommand(uuid, taskModId, enable, number, "td.watch.health.hrv");
    }

    /**
     * Shorthand for config id 1, action 0 and the enable value as data.
     */
    public final void sendGeneralSwitchCommand(String uuid, String taskModId, int enable, String srcPkgName) {
        sendGeneralSwitchCommandAll(uuid, taskModId, srcPkgName, 1, 0, enable);
    }

    /**
     * Single-item 55.1 builder: tag 5 four-byte config id, tag 6 one-byte action and tag 7
     * one-byte data, wrapped by a 132 header and then a 131 header. With one-byte tag and length
     * fields the item is 12 bytes (6 + 3 + 3). The 132 header then counts 12, and the 131 header
     * counts those 12 plus the 132 header.
     */
    public final void sendGeneralSwitchCommandAll(String uuid, String taskModId, String srcPkgName, int configId, int Action, int configData) {
        DeviceCommand command = new DeviceCommand();
        String srcPkgTag = HEXUtils.stringToHex(taskModId);
        String srcPkg = HEXUtils.intToHex(1) +
                HEXUtils.intToHex((HEXUtils.hexToBytes(srcPkgTag)).length) +
                srcPkgTag;
        String destPkgTag = HEXUtils.stringToHex(srcPkgName);
        String destPkg = HEXUtils.intToHex(2) +
                HEXUtils.intToHex((HEXUtils.hexToBytes(destPkgTag)).length) +
                destPkgTag;
        String configIdTag = HEXUtils.intToHex(5) + HEXUtils.intToHex(4) +
                HEXUtils.int2Uint32Hex(configId);
        String actionTag = HEXUtils.intToHex(6) + HEXUtils.intToHex(1) +
                HEXUtils.intToHex(Action);
        String dataTag = HEXUtils.intToHex(7) + HEXUtils.intToHex(1) +
                HEXUtils.intToHex(configData);
        String switchData = configIdTag + actionTag + dataTag;
        String switchDatas = HEXUtils.intToHex(132) +
                HEXUtils.getTotalLengthHex((HEXUtils.hexToBytes(switchData)).length);
        String configData2 = HEXUtils.intToHex(131) +
                HEXUtils.getTotalLengthHex((HEXUtils.hexToBytes(switchDatas + switchData)).length);
        StringBuilder deviceCmd = new StringBuilder();
        deviceCmd.append(srcPkg)
                .append(destPkg)
                .append(configData2)
                .append(switchDatas)
                .append(switchData);
        command.setDataLen(deviceCmd.length() / 2);
        command.setDataContent(HEXUtils.hexToBytes(deviceCmd.toString()));
        command.setServiceID(55);
        command.setCommandID(1);
        if (!TextUtils.isEmpty(uuid)) {
            command.setIdentify(uuid);
        }
        TdLogUtil.i(TAG, " 5.55.1 deviceCommand: ", command.toString());
        mTdDeviceMgr.sendDeviceData(command);
    }

    /**
     * Multi-item 55.1 builder with the same nesting as the single-item one: each config becomes a
     * tag 132 item and tag 131 wraps them all. Tags 5 and 6 are always written, with length 0 when
     * empty, and their lengths use intToHex; tag 7 uses getTotalLengthHex.
     */
    public final void sendGeneralSwitchCommandAll(String uuid, String taskModId, String srcPkgName, List<GeneralConfigStruct> data) {
        String srcPkgTag = HEXUtils.stringToHex(taskModId);
        String srcPkg = HEXUtils.intToHex(1) +
                HEXUtils.intToHex((HEXUtils.hexToBytes(srcPkgTag)).length) +
                srcPkgTag;
        String desPkgTag = HEXUtils.stringToHex(srcPkgName);
        String desPkg = HEXUtils.intToHex(2) +
                HEXUtils.intToHex((HEXUtils.hexToBytes(desPkgTag)).length) +
                desPkgTag;
        StringBuilder configStrBuilder = new StringBuilder();
        StringBuilder configStrTmpBuilder = new StringBuilder();
        StringBuilder configStructBuilder;
        for (GeneralConfigStruct config : data) {
            configStructBuilder = new StringBuilder();
            String configId = config.getHexConfigId();
            if (configId != null && !configId.isEmpty()) {
                configStructBuilder.append(HEXUtils.intToHex(5))
                        .append(HEXUtils.intToHex(configId.length() / 2))
                        .append(configId);
            } else {
                configStructBuilder.append(HEXUtils.intToHex(5))
                        .append(HEXUtils.intToHex(0));
            }
            String configAction = config.getHexConfigAction();
            if (configAction != null && !configAction.isEmpty()) {
                configStructBuilder.append(HEXUtils.intToHex(6))
                        .append(HEXUtils.intToHex(configAction.length() / 2))
                        .append(configAction);
            } else {
                configStructBuilder.append(HEXUtils.intToHex(6))
                        .append(HEXUtils.intToHex(0));
            }
            String configData = config.getHexConfigData();
            // Data is optional. Unsubscribe requests set an empty string, which leaves tag 7 out
            // of the item.
            if (configData != null && !configData.isEmpty()) {
                configStructBuilder.append(HEXUtils.intToHex(7))
                        .append(HEXUtils.getTotalLengthHex(configData.length() / 2))
                        .append(configData);
            }
            configStrTmpBuilder.append(HEXUtils.intToHex(132))
                    .append(HEXUtils.getTotalLengthHex(configStructBuilder.length() / 2))
                    .append(configStructBuilder);
        }
        configStrBuilder.append(HEXUtils.intToHex(131))
                .append(HEXUtils.getTotalLengthHex(configStrTmpBuilder.length() / 2))
                .append(configStrTmpBuilder);
        StringBuilder deviceCmd = new StringBuilder();
        deviceCmd.append(srcPkg)
                .append(desPkg)
                .append(configStrBuilder);
        DeviceCommand command = new DeviceCommand();
        command.setDataLen(deviceCmd.length() / 2);
        command.setDataContent(HEXUtils.hexToBytes(deviceCmd.toString()));
        command.setServiceID(55);
        command.setCommandID(1);
        if (!TextUtils.isEmpty(uuid)) {
            command.setIdentify(uuid);
        }
        TdLogUtil.i(TAG, " 5.55.1 deviceCommand: ", command.toString());
        mTdDeviceMgr.sendDeviceData(command);
    }

    /**
     * Same layout as the single-item builder, with config id 1, the measure count in tag 6 and the
     * enable flag in tag 7.
     */
    public final void sendGeneralHrvSwitchCommand(String uuid, String taskModId, int enable, int number, String srcPkgName) {
        DeviceCommand command = new DeviceCommand();
        String srcPkgTag = HEXUtils.stringToHex(taskModId);
        String srcPkg = HEXUtils.intToHex(1) +
                HEXUtils.intToHex((HEXUtils.hexToBytes(srcPkgTag)).length) +
                srcPkgTag;
        String destPkgTag = HEXUtils.stringToHex(srcPkgName);
        String destPkg = HEXUtils.intToHex(2) +
                HEXUtils.intToHex((HEXUtils.hexToBytes(destPkgTag)).length) +
                destPkgTag;
        String configIdTag = HEXUtils.intToHex(5) + HEXUtils.intToHex(4) +
                HEXUtils.int2Uint32Hex(1L);
        String actionTag = HEXUtils.intToHex(6) + HEXUtils.intToHex(1) +
                HEXUtils.intToHex(number);
        String dataTag = HEXUtils.intToHex(7) + HEXUtils.intToHex(1) +
                HEXUtils.intToHex(enable);
        String switchData = configIdTag + actionTag + dataTag;
        String switchDatas = HEXUtils.intToHex(132) +
                HEXUtils.getTotalLengthHex((HEXUtils.hexToBytes(switchData)).length);
        String configData = HEXUtils.intToHex(131) +
                HEXUtils.getTotalLengthHex((HEXUtils.hexToBytes(switchDatas + switchData)).length);
        StringBuilder deviceCmd = new StringBuilder();
        deviceCmd.append(srcPkg)
                .append(destPkg)
                .append(configData)
                .append(switchDatas)
                .append(switchData);
        command.setDataLen(deviceCmd.length() / 2);
        command.setDataContent(HEXUtils.hexToBytes(deviceCmd.toString()));
        command.setServiceID(55);
        command.setCommandID(1);
        if (!TextUtils.isEmpty(uuid)) {
            command.setIdentify(uuid);
        }
        TdLogUtil.i(TAG, " 5.55.1 deviceCommand: ", command.toString());
        mTdDeviceMgr.sendDeviceData(command);
    }

    /**
     * Listens only for connection changes, and only from senders holding the local broadcast
     * permission. From API 33 on, registerReceiver needs an export flag, passed here as 1 << 1;
     * older versions use the overload without flags.
     */
    private void registerConnectStateBroadcast() {
        IntentFilter intentFilter = new IntentFilter("com.altania.bone.action.CONNECTION_STATE_CHANGED");
        intentFilter.addAction("com.altania.bone.action.CONNECTION_STATE_CHANGED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BaseApplication.getContext().registerReceiver(mConnectStateChangedReceiver,
                    intentFilter, LocalBroadcast.PERMISSION_LOCAL_BROADCAST, null,  1 << 1);
        } else {
            BaseApplication.getContext().registerReceiver(mConnectStateChangedReceiver,
                    intentFilter, LocalBroadcast.PERMISSION_LOCAL_BROADCAST, null);
        }
    }

    /**
     * Work runs on mThreadService, off the main thread. When a device reports state 3, the blood
     * pressure, body temperature and blood oxygen maps are cleared under the same locks their
     * report methods hold. The breath HRV map is kept.
     */
    public BroadcastReceiver mConnectStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or action returns before any task is queued.
            if (intent == null || intent.getAction() == null) {
                TdLogUtil.e(TAG, "mConnectStateChangedReceiver() intent is null");
                return;
            }
            mThreadService.execute(new Runnable() {
                @Override
                public void run() {
                    switch (intent.getAction()) {
                        case "com.altania.bone.action.CONNECTION_STATE_CHANGED":
                            DeviceInfo deviceInfo = intent.getParcelableExtra("deviceinfo");
                            if (deviceInfo == null) {
                                TdLogUtil.e(TAG, "handleConnectionStateChanged() deviceInfo is null");
                                break;
                            }
                            int deviceState = deviceInfo.getDeviceConnectState();
                            TdLogUtil.i(TAG, "mConnectStateChangedReceiver(): " + deviceInfo.getDeviceName() + ", state is " + deviceState);
                            if (deviceState == 3) {
                                synchronized (bpCallBackLock) {
                                    mKitBloodPressureCallbackList.clear();
                                    mKitBodyTemperatureCallbackList.clear();
                                }
                                synchronized (boCallBackLock) {
                                    mKitBloodOxygenRemindCallbackList.clear();
                                }
                            }
                            break;
                        default:
                            TdLogUtil.i(TAG, "unknown broadcast.");
                            break;
                    }
                }
            });
        }
    };

    /**
     * Starts one measurement. The action name picks data type 1 to 4 and the destination package;
     * an unknown action answers code 2. The callback is cached under command 2 with the action
     * name, and dispatchReportMsgCmd rebuilds that key when the matching package replies.
     */
    public void sendSingleTemperaOrBloodOxygenMeasure(String actionName, String taskModId, String uuid, IBaseCommonCallback callback){
        int dataType = -1;
        String srcPkgName = "";
        switch(actionName) {
            case "startSingleBloodOxygenMeasure":
                dataType = 1;
                srcPkgName = "hw.watch.health.spo2";
                break;
            case "startSingleTemperaMeasure":
                dataType = 2;
                srcPkgName = "hw.watch.health.tempera";
                break;
            case "startSingleCheckupMeasure":
                dataType = 3;
                srcPkgName = "hw.watch.health.check";
                break;
            case "startSinglePulseWaveMeasure":
                dataType = 4;
                srcPkgName = "hw.watch.arrhythmia.analysis";
                break;
            default:
                break;
        }
        if(dataType!=-1 && srcPkgName != ""){
            int errCode = TdCallbackUtil.cacheSingleCallbackToMap(TdCallbackUtil.getCallbackKey(uuid, 55,
                    2, actionName), callback);
            if (errCode != 0) {
                TdLogUtil.w(TAG, "single measure send callback err", errCode);
                TdCallbackUtil.onResponseBaseCommonCallback(errCode, callback);
                return;
            }
            // The event data holds tag 1 with the data type and tag 2 with the value 1, each
            // length taken from its hex form. Event id 80030001 and level 1 complete the message.
            String Data = HEXUtils.intToHex(1) +
                    HEXUtils.intToHex((HEXUtils.intToHex(dataType)).length() / 2) +
                    HEXUtils.intToHex(dataType) +
                    HEXUtils.intToHex(2) +
                    HEXUtils.intToHex((HEXUtils.intToHex(1)).length() / 2) +
                    HEXUtils.intToHex(1);
            sendGeneralPushCommandAll(uuid, taskModId, srcPkgName, 80030001, 1, Data);
        } else {
            TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
        }
    }

    /**
     * Builds command 55.2: source and destination packages, then tag 3 with the event id as a
     * four-byte value, tag 4 with the event level and tag 5 with the given hex data. Replies come
     * back through handelGeneralMessage.
     */
    public final void sendGeneralPushCommandAll(String uuid, String taskModId, String srcPkgName, int eventId, int eventLevel, String data) {
        String srcPkgTag = HEXUtils.stringToHex(taskModId);
        String srcPkg = HEXUtils.intToHex(1) +
                HEXUtils.intToHex((HEXUtils.hexToBytes(srcPkgTag)).length) +
                srcPkgTag;
        String desPkgTag = HEXUtils.stringToHex(srcPkgName);
        String desPkg = HEXUtils.intToHex(2) +
                HEXUtils.intToHex((HEXUtils.hexToBytes(desPkgTag)).length) +
                desPkgTag;
        String eventIdTag = HEXUtils.intToHex(3) +
                HEXUtils.getTotalLengthHex2((HEXUtils.intToHex(eventId)).length() / 2) +
                HEXUtils.int2Uint32Hex(eventId);
        String eventlevelTag = HEXUtils.intToHex(4) +
                HEXUtils.getTotalLengthHex2((HEXUtils.intToHex(eventLevel)).length() / 2) +
                HEXUtils.intToHex(eventLevel);
        String eventData = HEXUtils.intToHex(5) +
                HEXUtils.getTotalLengthHex2((data.length()) / 2) +
                data;
        StringBuilder deviceCmd = new StringBuilder();
        deviceCmd.append(srcPkg)
                .append(desPkg)
                .append(eventIdTag)
                .append(eventlevelTag)
                .append(eventData);
        DeviceCommand command = new DeviceCommand();
        command.setDataLen(deviceCmd.length() / 2);
        command.setDataContent(HEXUtils.hexToBytes(deviceCmd.toString()));
        command.setServiceID(55);
        command.setCommandID(2);
        if (!TextUtils.isEmpty(uuid)) {
            command.setIdentify(uuid);
        }
        TdLogUtil.i(TAG, " 5.55.2 deviceCommand: ", command.toString());
        mTdDeviceMgr.sendDeviceData(command);
    }

    /**
     * Sends one config item from this app's own package name with an empty uuid, so no identify is
     * set on the command. sid, action and data come from the caller, and no callback is cached.
     */
    public void activateSleepBreathePause(int sid, int action, String data, String srcPkgName) {
        String pkgName = BaseApplication.getContext().getPackageName();
        List<GeneralConfigStruct> configList = new ArrayList<>();
        GeneralConfigStruct activeStruct = new GeneralConfigStruct();
        activeStruct.setHexConfigId(HEXUtils.int2Uint32Hex(sid));
        activeStruct.setHexConfigAction(HEXUtils.intToHex(action));
        activeStruct.setHexConfigData(data);
        configList.add(activeStruct);
        sendGeneralSwitchCommandAll("", pkgName, srcPkgName, configList);
    }

    /**
     * When the file description can't be built, the error is logged and no file is sent. Only
     * resultCode 0 triggers the two follow-up activations.
     */
    public final void sendSleepBreathePauseConfigFile(String uuid) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The asset's cache file path and its CRC from FileUtil describe the file; file type
            // 15 is passed on to the sender.
            String filePath = FileUtil.getAssetsCacheFile(BaseApplication.getContext(), "feature_CN_device.txt");
            jsonObject.put("filePath", filePath);
            jsonObject.put("fileName", "feature_CN_device.txt");
            jsonObject.put("fileCert", FileUtil.getFileCRC(filePath));
            jsonObject.put("fileType", 15);
        } catch (Exception ex) {
            TdLogUtil.e(TAG, "sendSleepBreathePauseConfigFile", ex.getMessage());
            return;
        }
        // A null path or checksum is dropped from the JSON, so such a file is not sent either.
        if (!jsonObject.has("filePath") || !jsonObject.has("fileCert")) {
            TdLogUtil.e(TAG, "sendSleepBreathePauseConfigFile no file path or checksum");
            return;
        }
        CommonFileSendManager.getInstance().sendConfigFileToDev(uuid, "", String.valueOf(jsonObject),
                new IBaseCommonCallback() {
                    @Override
                    public void onResponse(int resultCode, String resultDesc) {
                        if (resultCode == 0) {
                            // The first activation carries the query JSON as hex to featureManager
                            // under config 900100007. The second sends tag 1, length 1, value 1 to
                            // the breathing-pause package under 900300007. Neither caches a
                            // callback.
                            String data = HEXUtils.stringToHex(querySleepBreathePauseConfigInfo());
                            TdLogUtil.i(TAG, " 5.55.2 onResponse: ", querySleepBreathePauseConfigInfo());
                            activateSleepBreathePause(900100007, 1, data, "featureManager");
                            String sportData = HEXUtils.intToHex(1) +
                                    HEXUtils.intToHex(1) +
                                    HEXUtils.intToHex(1);
                            activateSleepBreathePause(900300007, 1, sportData, "hw.watch.health.osa");
                        }
                    }
                });
    }

    public final String querySleepBreathePauseConfigInfo() {
        Gson gson = (new GsonBuilder()).excludeFieldsWithoutExposeAnnotation().create();
        QueryBreathePauseProfileInfo mQueryBreathePauseProfileInfo = new QueryBreathePauseProfileInfo();
        QueryBreathePauseProfileInfo.FileData fileData = mQueryBreathePauseProfileInfo.new FileData();
        QueryBreathePauseProfileInfo.FilterCondition filterCondition = mQueryBreathePauseProfileInfo.new FilterCondition();
        try {
            String fileContent = FileUtil.getAssetsFileContent(BaseApplication.getContext(), "feature_CN_device.txt");
            JSONObject dataJson = new JSONObject(fileContent);
            String deviceName = dataJson.get("name").toString();
            if (deviceName != "" && !deviceName.isEmpty()) {
                fileData.setFileName(deviceName + ".txt");
            }
            int version = Integer.parseInt(dataJson.get("ver").toString());
            if (version >= 0) {
                fileData.setVersion(version);
            }
            String country = dataJson.get("country").toString();
            if (country != "" && !country.isEmpty()) {
                filterCondition.setFilterCountry(country);
            }
            List<QueryBreathePauseProfileInfo.FileData> fileDataList = new ArrayList<>();
            fileDataList.add(fileData);
            List<QueryBreathePauseProfileInfo.FilterCondition> filterConditionList = new ArrayList<>();
            filterConditionList.add(filterCondition);
            mQueryBreathePauseProfileInfo.setFileData(fileDataList);
            mQueryBreathePauseProfileInfo.setFilterCondition(filterConditionList);
            mQueryBreathePauseProfileInfo.setConfigName("com.huawei.health_deviceFeature_config");
        } catch (JSONException ex) {
        }
        return gson.toJson(mQueryBreathePauseProfileInfo);
    }

    /**
     * setEnable, 0 or 1, goes as a one-byte tag 1 item inside config 900300008 with action 1. The
     * reply answers the sleepBreathePauseSwitch key in the osa case of handleSwitchCallback.
     */
    public void openOrCloseBreathPauseSwitch(String taskModId, String uuid, String params, IBaseCommonCallback callback) {
        Map paramsMap = CommonUtil.parseReqInfoMap(params);
        int setEnable = CommonUtil.getParamInt("setEnable", paramsMap, 0);
        if (setEnable > 1 || setEnable < 0) {
            TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
            return;
        }
        List<GeneralConfigStruct> configList = new ArrayList<>();
        GeneralConfigStruct activeStruct = new GeneralConfigStruct();
        activeStruct.setHexConfigId(HEXUtils.int2Uint32Hex(900300008L));
        activeStruct.setHexConfigAction(HEXUtils.intToHex(1));
        String data = HEXUtils.intToHex(1) + HEXUtils.intToHex(1) + HEXUtils.intToHex(setEnable);
        activeStruct.setHexConfigData(data);
        configList.add(activeStruct);
        int errCode = TdCallbackUtil.cacheSingleCallbackToMap(TdCallbackUtil.getCallbackKey(uuid, 55,
                1, "sleepBreathePauseSwitch"), callback);
        if (errCode != 0) {
            TdLogUtil.w(TAG, "change user information send callback err", errCode);
            TdCallbackUtil.onResponseBaseCommonCallback(errCode, callback);
            return;
        }
        sendGeneralSwitchCommandAll(uuid, taskModId, "hw.watch.health.osa", configList);
    }

    /**
     * data 0 or 1 is sent with action 1 as a one-byte value; data 2 is sent with action 2 and no
     * data, so tag 7 is left out. The callback is cached with cacheMultCallbackToMap. The reply's
     * configData decides in handleSwitchCallback whether it stays for pushed sleep data.
     */
    public void subscribeOrUnsubscribeSleepData(String taskModId, String uuid, String params, IBaseCommonCallback callback) {
        Map paramsMap = CommonUtil.parseReqInfoMap(params);
        int data = CommonUtil.getParamInt("data", paramsMap, 0);
        if (data > 2 || data < 0) {
            TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
            return;
        }
        List<GeneralConfigStruct> configList = new ArrayList<>();
        GeneralConfigStruct activeStruct = new GeneralConfigStruct();
        activeStruct.setHexConfigId(HEXUtils.int2Uint32Hex(1L));
        activeStruct.setHexConfigAction(HEXUtils.intToHex(data == 2 ? 2 : 1));
        activeStruct.setHexConfigData(data == 2 ? "" : HEXUtils.intToHex(data));
        configList.add(activeStruct);
        int errCode = TdCallbackUtil.cacheMultCallbackToMap(TdCallbackUtil.getCallbackKey(uuid, 55,
                1, "sleepData"), callback);
        if (errCode != 0) {
            TdLogUtil.w(TAG, "change user information send callback err", errCode);
            TdCallbackUtil.onResponseBaseCommonCallback(errCode, callback);
            return;
        }
        sendGeneralSwitchCommandAll(uuid, taskModId, "td.watch.health.sleep", configList);
    }

    /**
     * Same request shape as the sleep subscription, for the health-check package and the
     * healthCheckData key.
     */
    public void subscribeOrUnsubscribeHealthCheckData(String taskModId, String uuid, String params, IBaseCommonCallback callback) {
        Map paramsMap = CommonUtil.parseReqInfoMap(params);
        int data = CommonUtil.getParamInt("data", paramsMap, 0);
        if (data > 2 || data < 0) {
            TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
            return;
        }
        List<GeneralConfigStruct> configList = new ArrayList<>();
        GeneralConfigStruct activeStruct = new GeneralConfigStruct();
        activeStruct.setHexConfigId(HEXUtils.int2Uint32Hex(1L));
        activeStruct.setHexConfigAction(HEXUtils.intToHex(data == 2 ? 2 : 1));
        activeStruct.setHexConfigData(data == 2 ? "" : HEXUtils.intToHex(data));
        configList.add(activeStruct);
        int errCode = TdCallbackUtil.cacheMultCallbackToMap(TdCallbackUtil.getCallbackKey(uuid, 55,
                1, "healthCheckData"), callback);
        if (errCode != 0) {
            TdLogUtil.w(TAG, "change user information send callback err", errCode);
            TdCallbackUtil.onResponseBaseCommonCallback(errCode, callback);
            return;
        }
        sendGeneralSwitchCommandAll(uuid, taskModId, "td.watch.health.check", configList);
    }


    /**
     * Same request shape as the sleep subscription, for the arrhythmia package and the
     * pulseWaveData key.
     */
    public void subscribeOrUnsubscribePulseWaveData(String taskModId, String uuid, String params, IBaseCommonCallback callback) {
        Map paramsMap = CommonUtil.parseReqInfoMap(params);
        int data = CommonUtil.getParamInt("data", paramsMap, 0);
        if (data > 2 || data < 0) {
            TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
            return;
        }
        List<GeneralConfigStruct> configList = new ArrayList<>();
        GeneralConfigStruct activeStruct = new GeneralConfigStruct();
        activeStruct.setHexConfigId(HEXUtils.int2Uint32Hex(1L));
        activeStruct.setHexConfigAction(HEXUtils.intToHex(data == 2 ? 2 : 1));
        activeStruct.setHexConfigData(data == 2 ? "" : HEXUtils.intToHex(data));
        configList.add(activeStruct);
        int errCode = TdCallbackUtil.cacheMultCallbackToMap(TdCallbackUtil.getCallbackKey(uuid, 55,
                1, "pulseWaveData"), callback);
        if (errCode != 0) {
            TdLogUtil.w(TAG, "change user information send callback err", errCode);
            TdCallbackUtil.onResponseBaseCommonCallback(errCode, callback);
            return;
        }
        sendGeneralSwitchCommandAll(uuid, taskModId, "td.watch.health.arrhythmia", configList);
    }

    /**
     * type 0 or 1 picks one of two config ids. The data is tag 1 of length 4 holding one of two
     * fixed four-byte values, for off and for on.
     */
    public void openOrClosePulseWaveSwitch(String taskModId, String uuid, String params, IBaseCommonCallback callback) {
        Map paramsMap = CommonUtil.parseReqInfoMap(params);
        int setEnable = CommonUtil.getParamInt("setEnable", paramsMap, 0);
        int type = CommonUtil.getParamInt("type", paramsMap, 0);
        if (setEnable > 1 || setEnable < 0 || type > 1 || type < 0) {
            TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
            return;
        }
        List<GeneralConfigStruct> configList = new ArrayList<>();
        GeneralConfigStruct activeStruct = new GeneralConfigStruct();
        activeStruct.setHexConfigId(HEXUtils.int2Uint32Hex(type == 0 ? 900300004L : 900300002L));
        activeStruct.setHexConfigAction(HEXUtils.intToHex(1));
        String setData = HEXUtils.intToHex(1) +
                HEXUtils.intToHex(4) +
                (setEnable == 0 ? "00000000" : "01000000");
        activeStruct.setHexConfigData(setData);
        configList.add(activeStruct);
        int errCode = TdCallbackUtil.cacheSingleCallbackToMap(TdCallbackUtil.getCallbackKey(uuid, 55,
                1, "pulseWaveSwitch"), callback);
        if (errCode != 0) {
            TdLogUtil.w(TAG, "change user information send callback err", errCode);
            TdCallbackUtil.onResponseBaseCommonCallback(errCode, callback);
            return;
        }
        sendGeneralSwitchCommandAll(uuid, taskModId, "hw.watch.health.arrhythmia", configList);
    }

    /**
     * value 1 sends action 2; any other value, including the default 2, sends action 1. The data
     * is always the same three bytes, and value has no range check.
     */
    public void findDevice(String taskModId, String uuid, String params, IBaseCommonCallback callback) {
        Map paramsMap = CommonUtil.parseReqInfoMap(params);
        int value = CommonUtil.getParamInt("value", paramsMap, 2);
        List<GeneralConfigStruct> configList = new ArrayList<>();
        GeneralConfigStruct activeStruct = new GeneralConfigStruct();
        activeStruct.setHexConfigId(HEXUtils.int2Uint32Hex(900100002L));
        activeStruct.setHexConfigAction(HEXUtils.intToHex(value == 1 ? 2 : 1));
        String bandIdType = HEXUtils.intToHex(1);
        String enable = HEXUtils.intToHex(1);
        activeStruct.setHexConfigData(bandIdType + enable + "01");
        configList.add(activeStruct);
        int errCode = TdCallbackUtil.cacheSingleCallbackToMap(TdCallbackUtil.getCallbackKey(uuid, 55,
                1, "findDevice"), callback);
        if (errCode != 0) {
            TdLogUtil.w(TAG, "change user information send callback err", errCode);
            TdCallbackUtil.onResponseBaseCommonCallback(errCode, callback);
            return;
        }
        sendGeneralSwitchCommandAll(uuid, taskModId, "findDevice", configList);
    }

    /**
     * value 1 sets a password and needs exactly six digits. value 0 sends action 4 with whatever
     * data was given, without checking it.
     */
    public void sleepModePassWord(String taskModId, String uuid, String params, IBaseCommonCallback callback) {
        Map paramsMap = CommonUtil.parseReqInfoMap(params);
        Integer value = CommonUtil.getParamInt("value", paramsMap, 0);
        String passWord = CommonUtil.getParamString("data", paramsMap);
        if (value > 1 || value < 0) {
            TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
            return;
        }
        TdLogUtil.w(TAG, "sleepModePassWord", value);
        if (value == 1) {
            // the password must be exactly six digits
            if (passWord == null || passWord.isEmpty() || passWord.length() != 6 || !passWord.matches("^[0-9]+$")) {
                TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
                return;
            }
        }
        List<GeneralConfigStruct> configList = new ArrayList<>();
        GeneralConfigStruct activeStruct = new GeneralConfigStruct();
        activeStruct.setHexConfigId(HEXUtils.int2Uint32Hex(8L));
        activeStruct.setHexConfigAction(HEXUtils.intToHex(value == 0 ? 4 : 1));
        activeStruct.setHexConfigData(HEXUtils.stringToHex(passWord));
        configList.add(activeStruct);
        int errCode = TdCallbackUtil.cacheSingleCallbackToMap(TdCallbackUtil.getCallbackKey(uuid, 55,
                1, "sleepModePassword"), callback);
        if (errCode != 0) {
            TdLogUtil.w(TAG, "change user information send callback err", errCode);
            TdCallbackUtil.onResponseBaseCommonCallback(errCode, callback);
            return;
        }
        sendGeneralSwitchCommandAll(uuid, taskModId, "td.watch.sleepmode.manage", configList);
    }

    /**
     * Sends nothing to the device. data 1 caches the callback with cacheMultCallbackToMap on the
     * bpMeasureNumber key; data 0 or 2 removes it. Either way the caller is answered 0 right away,
     * and counts later arrive through dispatchReportMsgCmd.
     */
    public void subscribeOrUnsubscribeBPMeasureNumber(String taskModId, String uuid, String params, IBaseCommonCallback callback) {
        Map paramsMap = CommonUtil.parseReqInfoMap(params);
        int data = CommonUtil.getParamInt("data", paramsMap, 0);
        if (data > 2 || data < 0) {
            TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
            return;
        }
        TdCallbackKey key = TdCallbackUtil.getCallbackKey(uuid, 55, 2, "bpMeasureNumber");
        if (data == 1) {
            int errCode = TdCallbackUtil.cacheMultCallbackToMap(key, callback);
            if (errCode != 0) {
                TdLogUtil.w(TAG, "change user information send callback err", errCode);
                TdCallbackUtil.onResponseBaseCommonCallback(errCode, callback);
                return;
            }
        } else {
            TdCallbackUtil.removeBaseCommonCallback(key, false);
        }
        TdCallbackUtil.onResponseBaseCommonCallback(0, callback);
    }

    /**
     * setEnable, 0 or 1, goes as a one-byte tag 1 item inside config 900500028 with action 1. The
     * reply answers the emotionalMeasureSwitch key in handleSwitchCallback.
     */
    public void emotionalMeasureSwitch(String taskModId, String uuid, String params, IBaseCommonCallback callback) {
        Map paramsMap = CommonUtil.parseReqInfoMap(params);
        Integer setEnable = CommonUtil.getParamInt("setEnable", paramsMap, 0);
        if (setEnable > 1 || setEnable < 0) {
            TdCallbackUtil.onResponseBaseCommonCallback(2, callback);
            return;
        }
        TdLogUtil.w(TAG, "emotionalMeasureSwitch", setEnable);
        List<GeneralConfigStruct> configList = new ArrayList<>();
        GeneralConfigStruct activeStruct = new GeneralConfigStruct();
        activeStruct.setHexConfigId(HEXUtils.int2Uint32Hex(900500028L));
        activeStruct.setHexConfigAction(HEXUtils.intToHex(1));
        String setData = HEXUtils.intToHex(1) +
                HEXUtils.intToHex(1) +
                HEXUtils.intToHex(setEnable);
        activeStruct.setHexConfigData(setData);
        configList.add(activeStruct);
        int errCode = TdCallbackUtil.cacheSingleCallbackToMap(TdCallbackUtil.getCallbackKey(uuid, 55,
                1, "emotionalMeasureSwitch"), callback);
        if (errCode != 0) {
            TdLogUtil.w(TAG, "change user information send callback err", errCode);
            TdCallbackUtil.onResponseBaseCommonCallback(errCode, callback);
            return;
        }
        sendGeneralSwitchCommandAll(uuid, taskModId, "hw.watch.health.emotion", configList);
    }

    /**
     * Runs on mHandlerThread's looper, so handleSwitchConfigTimeOut runs on that thread. Only what
     * 1001 has an effect; other messages are ignored.
     */
    public class TdInnerHandler extends Handler {
        public TdInnerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    handleSwitchConfigTimeOut(msg.obj);
                    break;
                default:
                    break;
            }
        }

    }
}
