/*
 * Bridges remote callers and a connected device for event reporting: callers switch a device event
 * report on or off, query an event's current state, or watch heart-rate alarms, and each request
 * goes to the device as a small TLV command. Replies and device-initiated reports arrive through
 * getResult, are parsed into a TdGeneralEventReport and are dispatched by sub-command to handlers
 * that answer stored callbacks or send a system broadcast. Pending callbacks live in two static
 * maps whose keys end in sub-command, dash and event type. A 10-second timer message per request
 * answers them with a timeout if no reply comes first. A reply removes its matching timer before
 * answering, and keyed callbacks are removed once answered, so each keyed request gets one
 * response.
 */
package com.altania.tdservicesmgr.remote;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.altania.datatype.TdGeneralEventReport;
import com.altania.tdbasemgr.TdBaseManager;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdcommonmodel.constants.LocalBroadcast;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVException;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tddataaccessmodel.sharedpreference.SharedPreferenceManager;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.remote.parser.ParserInterface;
import com.altania.wear.IActiveListenerCallback;
import com.altania.wear.IBaseCommonCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TdGeneralEventReportMgr extends TdBaseManager implements ParserInterface {
    /**
     * Same value as ET_HEART_RATE_WARN; the heart-rate open and close requests use this name to
     * build their map keys and device commands.
     */
    private static final int HEART_RATE_REPORT_TYPE = 5;

    private static final String TAG = "TdGeneralEventReportManager";

    /* 服务ID / 命令ID */
    private static final int MODULE_ID_GENERAL_EVENT_REPORT = 53;
    /**
     * Service ID of the wear-status query; getResult routes its replies to handleWearStatusResult
     * rather than to the event-report handlers.
     */
    private static final int MODULE_ID_PERSON_HEALTH = 46;
    private static final int CMD_REPORT_EVENT = 2;
    private static final int CMD_DEV_NOTIFY = 3;
    /**
     * Shares the value 3 with CMD_DEV_NOTIFY; getResult tells them apart by the service ID in the
     * first byte.
     */
    private static final int CMD_QUERY_WEAR_STATUS = 3;

    /* 子命令 */
    private static final int RET_OPEN = 1;
    private static final int RET_CLOSE = 2;
    private static final int RET_REPORT = 3;
    private static final int RET_QUERY = 4;
    /**
     * Sub-command the device uses when answering a query; responseOutQueryListener maps it back to
     * RET_QUERY so the answer reaches listeners registered under the query key.
     */
    private static final int RET_STATUS = 5;

    /* 事件类型 */
    private static final int ET_BATTERY_LOW_REPORT = 1;
    private static final int ET_WEAR_STATUS = 2;
    private static final int ET_EXERCISE_STATUS = 3;
    private static final int ET_SLEEP_STATUS = 4;
    private static final int ET_HEART_RATE_WARN = 5;
    private static final int ET_CHARGE_STATUS = 7;

    /* TLV tag */
    private static final int T_REPORT_SUB_CMD = 1;
    private static final int T_REPORT_EVENT_TYPE = 2;
    /**
     * The event's value is stored as the raw TLV value string and is turned into a number only by
     * the handler that reads it.
     */
    private static final int T_REPORT_VALUE = 3;

    /* 设备返回结果 */
    private static final int DEV_REPORT_SUCCESS = 1;
    /**
     * Only 1 and 0 get a heart-rate answer in handleOpenOrCloseRRIReport, while the generic switch
     * handler treats every value other than 1 as failure.
     */
    private static final int DEV_REPORT_FAILURE = 0;

    /* 错误码 */
    private static final int ERROR_SUCCESS = 0;
    private static final int ERROR_NOT_SUPPORT = 1;
    private static final int ERROR_INPUT_PARAM_INVALID = 2;
    /**
     * Returned at once by queryDevEventAndReport when the event type is not one it can query.
     */
    private static final int ERROR_OP_OR_ET_UNSUPPORTED = 1003;
    /**
     * Code handed to every timeout callback, both the keyed listeners and the heart-rate
     * listeners.
     */
    private static final int ERROR_TIMEOUT = 9001;

    /**
     * Created lazily by getInstance under lockObject; the same lock also guards creation of the
     * handler thread.
     */
    public static TdGeneralEventReportMgr instance;
    public static final Object lockObject = new Object();

    /**
     * Created on first use by getHandler; every timer message of this class is posted to and
     * handled on its thread.
     */
    public GERHandler mHandler;
    public HandlerThread mHandlerThread;

    /**
     * Heart-rate listeners keyed by remote ID followed by "1-5"; entries stay until
     * closeHeartRateEventReport removes them, and every entry is told about each open result, open
     * timeout and heart-rate alarm.
     */
    public static ConcurrentHashMap mOutListenerList = new ConcurrentHashMap();
    /**
     * Keyed callbacks for switch and query requests; a key is remote ID, sub-command, dash and
     * event type, so remote ID "app" querying event 7 gives "app4-7". Entries are removed as soon
     * as they are answered.
     */
    public static ConcurrentHashMap mOutQueryListenerList = new ConcurrentHashMap();

    /**
     * Single slot holding the latest close caller; a later close request overwrites it, and it is
     * not cleared after being answered.
     */
    public static IBaseCommonCallback mOutCloseListener = null;

    public TdGeneralEventReportMgr(Context context) {
        super(context);
    }

    /**
     * Creates the singleton on first call under lockObject, so concurrent first calls still yield
     * one instance built with the application context.
     */
    public static TdGeneralEventReportMgr getInstance() {
        synchronized (lockObject) {
            if (instance == null) {
                instance = new TdGeneralEventReportMgr(BaseApplication.getContext());
            }
            return instance;
        }
    }

    @Override
    public Integer getModuleId() {
        return MODULE_ID_GENERAL_EVENT_REPORT;
    }

    @Override
    public void getResult(DeviceInfo deviceInfo, byte[] data) {
        // A null or timed-out reply is dropped without answering anyone; pending callers then hear
        // from their timer instead.
        if (data == null || TLVUtils.isTimeOut(data)) {
            TdLogUtil.w(TAG, "getEventReportResult isTimeout");
            return;
        }
        String dataHex = HEXUtils.byteToHex(data);
        TdLogUtil.d(TAG, "getEventReportResult dataHex: ", dataHex);

        // The first two bytes are the service and command IDs, four hex characters; a string of
        // four or fewer has no TLV payload after them and is rejected.
        if (dataHex.length() <= 4) {
            TdLogUtil.e(TAG, "getEventReportResult received tlv error");
            return;
        }
        // Drops the two header bytes so the TLV parser sees only tag-length-value data.
        String parseData = dataHex.substring(4);
        int sid = HEXUtils.byteToInt(data[0]);
        int cid = HEXUtils.byteToInt(data[1]);
        TdLogUtil.i(TAG, "getEventReportResult received sid = " + sid + ", cid = " + cid);

        // Service 53 carries switch replies, query replies and device-initiated reports under
        // command 2; its command 3 is only logged by handleDevNotify.
        if (MODULE_ID_GENERAL_EVENT_REPORT == sid) {
            switch (cid) {
                case CMD_DEV_NOTIFY:
                    handleDevNotify(deviceInfo, parseData);
                    break;
                case CMD_REPORT_EVENT:
                    handleReportEvent(deviceInfo, parseData);
                    break;
                default:
                    TdLogUtil.w(TAG, "getEventReportResult default");
            }
        } else if (MODULE_ID_PERSON_HEALTH == sid) {
            if (CMD_QUERY_WEAR_STATUS == cid) {
                handleWearStatusResult(parseData);
            } else {
                TdLogUtil.w(TAG, "getEventReportResult received sid = " + sid + ", cid = " + cid
                    + " distribution error!!!");
            }
        } else {
            TdLogUtil.w(TAG, "getEventReportResult received sid = " + sid + ", cid = " + cid
                + " distribution error!!!");
        }
    }

    /**
     * Parses the reply to the request sent by sendQueryWearStatusCmd. Each TLV with tag 1 becomes
     * a report with sub-command RET_STATUS and event type 2, which responseOutQueryListener turns
     * into the suffix "4-2" that queryWearStatus registered under; other tags are ignored. A
     * malformed payload is logged and no listener is answered here.
     */
    public final void handleWearStatusResult(String parseData) {
        try {
            TLVUtils tlvUtils = new TLVUtils();
            List<TLV> tlvs = tlvUtils.builderTlvListCommon(null, parseData).getTlvs();
            for (TLV tlv : tlvs) {
                int tag = CommonUtil.parseIntByRadix(tlv.getTag());
                if (tag == 1) {
                    int status = CommonUtil.parseIntByRadix(tlv.getValue());
                    TdGeneralEventReport report = new TdGeneralEventReport();
                    report.setEventType(ET_WEAR_STATUS);
                    report.setValue(String.valueOf(status));
                    report.setSubCmd(RET_STATUS);
                    handleQueryDevEventReport("wearStatus",report);
                }
            }

        } catch (TLVException e) {
            e.printStackTrace();
            TdLogUtil.e(TAG, "handleReportEvent error : " + e.getMessage());
        }
    }

    /**
     * Command 3 of service 53 is accepted but only logged.
     */
    public final void handleDevNotify(DeviceInfo deviceInfo, String parseData) {
        TdLogUtil.w(TAG, "handleDevNotify 5.53.3 is not impl!");
    }

    // 解析5.53.2的TLV，并按子命令分发
    public final void handleReportEvent(DeviceInfo deviceInfo, String parseData) {
        TdLogUtil.d(TAG, "handleReportEvent 5.53.2 :" + parseData);
        try {
            TLVUtils tlvUtils = new TLVUtils();
            List<TLV> tlvs = tlvUtils.builderTlvListCommon(null, parseData).getTlvs();
            TdGeneralEventReport report = new TdGeneralEventReport();
            // Unknown tags are skipped and absent tags leave the new report as constructed, so the
            // dispatch below depends on whichever sub-command tag was present.
            for (TLV tlv : tlvs) {
                int tag = CommonUtil.parseIntByRadix(tlv.getTag());
                TdLogUtil.d(TAG, "handleReportEvent : t = " + tlv.getTag() + " ; v ="
                    + tlv.getValue());
                switch (tag) {
                    case T_REPORT_SUB_CMD:
                        report.setSubCmd(CommonUtil.parseIntByRadix(tlv.getValue()));
                        break;
                    case T_REPORT_EVENT_TYPE:
                        report.setEventType(CommonUtil.parseIntByRadix(tlv.getValue()));
                        break;
                    case T_REPORT_VALUE:
                        report.setValue(tlv.getValue());
                        break;
                    default:
                        break;
                }
            }
            // Open and close replies answer switch requests, RET_REPORT is a device-initiated
            // event, and RET_STATUS answers a query.
            if (report.getSubCmd() == RET_OPEN) {
                handleOpenEventReport(deviceInfo,report);
            } else if (report.getSubCmd() == RET_CLOSE) {
                handleCloseEventReport(deviceInfo,report);
            } else if (report.getSubCmd() == RET_REPORT) {
                handleDevEventReport(deviceInfo,report);
            } else if (report.getSubCmd() == RET_STATUS) {
                // A status reply stops the query timer for its event type before answering, so the
                // timer cannot also answer the same listeners with a timeout.
                getHandler().removeMessages(MSG_QUERY_EVENT_TIMEOUT,
                    timeoutKey(RET_QUERY, report.getEventType()));
                // The event type picks the JSON key of the answer, so type 7 gives
                // {"chargeStatus": value}.
                String value = getApiStringFromET(report.getEventType());
                handleQueryDevEventReport(value,report);
            } else {
                TdLogUtil.w(TAG, "handleReportEvent unknown : " + report.toString());
            }

        } catch (TLVException e) {
            e.printStackTrace();
            TdLogUtil.e(TAG, "handleReportEvent error : " + e.getMessage());
        }
    }

    /**
     * Maps an event type to the name used both as the JSON key in query answers and as the item in
     * broadcasts; an unlisted type returns the initial value unchanged.
     */
    public final String getApiStringFromET(int eventType) {
        String value = "";
        //"batteryStatus","chargeStatus","exerciseStatus","heartRateAlarm", "sleepStatus", "wearStatus"
        switch (eventType){
            case ET_BATTERY_LOW_REPORT: value = "batteryStatus";break;
            case ET_WEAR_STATUS:value = "wearStatus";break;
            case ET_HEART_RATE_WARN:value = "heartRateAlarm";break;
            case ET_CHARGE_STATUS:value = "chargeStatus";break;
            case ET_EXERCISE_STATUS:value = "exerciseStatus";break;
            case ET_SLEEP_STATUS:value = "sleepStatus";break;
            default:break;
        }
        return value;
    }

    /**
     * Called from handleReportEvent with sub-command 1, so timeoutKey here yields "1-" plus the
     * event type, the same key startTimeout used in changeDevEventReportSwitch.
     */
    public final void handleOpenEventReport(DeviceInfo deviceInfo,TdGeneralEventReport report) {
        if (report == null) {
            TdLogUtil.w(TAG, "handleOpenEventReport : null");
            return;
        }
        TdLogUtil.d(TAG, "handleOpenEventReport :");

        // Heart-rate switching uses its own timers and the IActiveListenerCallback map, and also
        // answers keyed listeners from the generic switch. All other
        // event types share MSG_OPEN_CLOSE_EVENT_TIMEOUT and the keyed query map.
        if (report.getEventType() == ET_HEART_RATE_WARN) {
            // Cancels every pending heart-rate open timer at once, since that timer carries no
            // key.
            cancelTimeOut(MSG_OPEN_HR_EVENT_TIMEOUT);
            handleOpenOrCloseRRIReport(report);
            getHandler().removeMessages(MSG_OPEN_CLOSE_EVENT_TIMEOUT,
                timeoutKey(report.getSubCmd(), report.getEventType()));
            handleOpenOrCloseDevReport(deviceInfo,report);
        } else {
            getHandler().removeMessages(MSG_OPEN_CLOSE_EVENT_TIMEOUT,
                timeoutKey(report.getSubCmd(), report.getEventType()));
            handleOpenOrCloseDevReport(deviceInfo,report);
        }
    }

    //通用
    public final void handleOpenOrCloseDevReport(DeviceInfo deviceInfo,TdGeneralEventReport report) {
        // Value 1 means the device accepted the change. For an accepted open or close of a listed
        // type, the sub-command (1 open, 2 close) is saved per device under that type's preference
        // key, so closing event 7 stores 2 under "chargeReportSwitch". Heart rate has no key and
        // saves nothing, but its keyed listeners are still answered.
        int result = CommonUtil.parseIntByRadix(report.getValue());
        if (result == DEV_REPORT_SUCCESS) {
            if (report.getSubCmd() == RET_OPEN || report.getSubCmd() == RET_CLOSE) {
                String keyString = "";
                switch (report.getEventType()){
                    case ET_BATTERY_LOW_REPORT: keyString = "lowBatteryReportSwitch";break;
                    case ET_CHARGE_STATUS: keyString = "chargeReportSwitch";break;
                    case ET_SLEEP_STATUS: keyString = "sleepReportSwitch";break;
                    case ET_EXERCISE_STATUS: keyString = "exerciseReportSwitch";break;
                    case ET_WEAR_STATUS: keyString = "wearStatusReportSwitch";break;
                    default:break;
                }
                if(!TextUtils.isEmpty(keyString)) {
                    SharedPreferenceManager.getInstance().saveValueToSp(deviceInfo.getDeviceIdentify(),
                        keyString, report.getSubCmd());
                }
            }
            // Answers and removes every keyed listener whose key contains this sub-command and
            // event type.
            responseOutQueryListener(report.getSubCmd(),report.getEventType(),ERROR_SUCCESS,
                ErrorConstants.getBTErrMsgByCode(ERROR_SUCCESS));

        } else {
            // Any value other than 1 is reported as not supported rather than as a timeout.
            responseOutQueryListener(report.getSubCmd(),report.getEventType(),ERROR_NOT_SUPPORT,
                ErrorConstants.getBTErrMsgByCode(ERROR_NOT_SUPPORT));

            return;
        }
    }

    /**
     * Answers the heart-rate callers: an open result goes to every IActiveListenerCallback in
     * mOutListenerList, which stay registered for later alarms, and a close result goes to
     * mOutCloseListener. A value other than 1 or 0 answers neither.
     */
    public final void handleOpenOrCloseRRIReport(TdGeneralEventReport report) {
        // 上报远程接口
        int result = CommonUtil.parseIntByRadix(report.getValue());

        if (result == DEV_REPORT_SUCCESS) {
            TdLogUtil.d(TAG, "handleOpenOrCloseRRIReport mcu successed");

            if (report.getSubCmd() == RET_OPEN) {
                if (mOutListenerList != null) {
                    Collection collection = mOutListenerList.values();
                    Iterator it = collection.iterator();
                    while (it.hasNext()) {
                        IActiveListenerCallback listener = (IActiveListenerCallback) it.next();
                        listener.onResult(0, "success");
                    }
                }
            } else if (report.getSubCmd() == RET_CLOSE) {
                if (mOutCloseListener != null) {
                    mOutCloseListener.onResponse(0, "success");
                }
            }

        } else if (result == DEV_REPORT_FAILURE) {
            TdLogUtil.w(TAG, "handleOpenOrCloseRRIReport mcu failed");

            if (report.getSubCmd() == RET_OPEN) {
                if (mOutListenerList != null) {
                    Collection collection = mOutListenerList.values();
                    Iterator it = collection.iterator();
                    while (it.hasNext()) {
                        IActiveListenerCallback listener = (IActiveListenerCallback) it.next();
                        listener.onResult(1, "mcu failed");
                    }
                }
            } else if (report.getSubCmd() == RET_CLOSE) {
                if (mOutCloseListener != null) {
                    mOutCloseListener.onResponse(1, "mcu failed");
                }
            }

        }
    }

    /**
     * Run by the MSG_CLOSE_HR_EVENT_TIMEOUT message when no close reply came within the delay.
     */
    public final void handleTimeoutCloseReport() {
        // 上报远程接口，请求超时
        if (mOutCloseListener != null) {
            mOutCloseListener.onResponse(ERROR_TIMEOUT, "time out!");
        }
    }

    /**
     * Run by the MSG_OPEN_HR_EVENT_TIMEOUT message; every registered heart-rate listener gets the
     * timeout code.
     */
    public final void handleTimeoutOpenReport() {
        // 上报远程接口，请求超时
        if (mOutListenerList != null) {
            Collection collection = mOutListenerList.values();
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                IActiveListenerCallback listener = (IActiveListenerCallback) it.next();
                listener.onResult(ERROR_TIMEOUT, "time out!");
            }
        }
    }

    /**
     * Mirror of handleOpenEventReport for sub-command 2, stopping the close timers before
     * answering.
     */
    public final void handleCloseEventReport(DeviceInfo deviceInfo,TdGeneralEventReport report) {
        if (report == null) {
            TdLogUtil.w(TAG, "handleCloseEventReport : null");
            return;
        }
        TdLogUtil.d(TAG, "handleCloseEventReport :");

        if (report.getEventType() == ET_HEART_RATE_WARN) {
            cancelTimeOut(MSG_CLOSE_HR_EVENT_TIMEOUT);
            handleOpenOrCloseRRIReport(report);
            getHandler().removeMessages(MSG_OPEN_CLOSE_EVENT_TIMEOUT,
                timeoutKey(report.getSubCmd(), report.getEventType()));
            handleOpenOrCloseDevReport(deviceInfo,report);
        } else {
            getHandler().removeMessages(MSG_OPEN_CLOSE_EVENT_TIMEOUT,
                timeoutKey(report.getSubCmd(), report.getEventType()));
            handleOpenOrCloseDevReport(deviceInfo,report);
        }
    }

    // mcu主动上报
    public final void handleDevEventReport(DeviceInfo deviceInfo,TdGeneralEventReport report) {
        if (report == null) {
            TdLogUtil.w(TAG, "handleDevEventReport : null");
            return;
        }
        TdLogUtil.d(TAG, "handleDevEventReport :" + report.getEventType());
        // Device-initiated reports answer no pending request; each known type becomes a broadcast
        // whose value is the parsed number as decimal text, heart rate also notifies the
        // heart-rate listeners, and unknown types are ignored.
        int eventType = report.getEventType();
        switch (eventType) {
            case ET_BATTERY_LOW_REPORT:
                //上报低电
                sendEventBroadcast(deviceInfo.getDeviceName(),"batteryStatus", String.valueOf(CommonUtil.parseIntByRadix(report.getValue())));
                break;
            case ET_HEART_RATE_WARN:
                handleDevRRIReport(deviceInfo,report);

                break;
            case ET_WEAR_STATUS:
                sendEventBroadcast(deviceInfo.getDeviceName(),"wearStatus", String.valueOf(CommonUtil.parseIntByRadix(report.getValue())));
                break;
            case ET_CHARGE_STATUS:
                sendEventBroadcast(deviceInfo.getDeviceName(), "chargeStatus", String.valueOf(CommonUtil.parseIntByRadix(report.getValue())));
                break;
            case ET_EXERCISE_STATUS:
                sendEventBroadcast(deviceInfo.getDeviceName(),"exerciseStatus", String.valueOf(CommonUtil.parseIntByRadix(report.getValue())));
                break;
            case ET_SLEEP_STATUS:
                sendEventBroadcast(deviceInfo.getDeviceName(),"sleepStatus", String.valueOf(CommonUtil.parseIntByRadix(report.getValue())));
                break;
            default:
                break;
        }

    }

    /**
     * Sends a system broadcast that only receivers holding
     * LocalBroadcast.PERMISSION_RECEIVE_BROADCAST can get; item names the event as
     * getApiStringFromET does, and value is its number as text.
     */
    public void sendEventBroadcast(String deviceName, String item, String value) {
        TdLogUtil.i(TAG, "notify ", item, value);
        Intent intent = new Intent("com.altania.wear.action.DEVICE_STATUS_CHANGED");
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("item", item);
        intent.putExtra("value", value);
        BaseApplication.getContext().sendBroadcast(intent,LocalBroadcast.PERMISSION_RECEIVE_BROADCAST);

    }

    /**
     * Pushes a heart-rate alarm to each heart-rate listener as onChanged with JSON such as
     * {"hr_warn":1}, then broadcasts the same value as heartRateAlarm once, whether or not any
     * listener is registered.
     */
    public final void handleDevRRIReport(DeviceInfo deviceInfo,TdGeneralEventReport report) {
        if (report != null) {
            if (mOutListenerList != null) {
                Collection collection = mOutListenerList.values();
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    IActiveListenerCallback listener = (IActiveListenerCallback) it.next();

                    JsonObject jsonObject = new JsonObject();
                    int status = CommonUtil.parseIntByRadix(report.getValue());
                    jsonObject.addProperty("hr_warn", status);
                    listener.onChanged(0, jsonObject.toString());
                }
            }

            int status = CommonUtil.parseIntByRadix(report.getValue());
            sendEventBroadcast(deviceInfo.getDeviceName(),"heartRateAlarm", String.valueOf(status));
        }

    }

    /**
     * Builds the success payload for a query answer, so key "sleepStatus" with value 1 gives
     * {"sleepStatus":1}; a JSON error is only printed and the answer still goes out with whatever
     * the object holds.
     */
    public final void handleQueryDevEventReport(String keyString, TdGeneralEventReport report) {
        //"batteryStatus","chargeStatus","exerciseStatus","heartRateAlarm", "sleepStatus", "wearStatus"
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(keyString, CommonUtil.parseIntByRadix(report.getValue()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        responseOutQueryListener(report.getSubCmd(),report.getEventType(),ERROR_SUCCESS,jsonObject.toString());
    }

    /**
     * Only event types 3, 4 and 7 can be queried here; wear status has its own path through
     * queryWearStatus and service 46. The listener is stored before the timer and command so a
     * reply to the command finds it registered.
     */
    public void queryDevEventAndReport(String remoteID, int eventType, IBaseCommonCallback queryListener) {
        TdLogUtil.d(TAG, remoteID + " query event " + eventType);
        if (queryListener == null) {
            TdLogUtil.w(TAG, "query callback is null ");
            return ;
        }

        // 枚举值支持检查
        if (eventType != ET_CHARGE_STATUS
            && eventType != ET_EXERCISE_STATUS
            && eventType != ET_SLEEP_STATUS) {
            queryListener.onResponse(ERROR_OP_OR_ET_UNSUPPORTED, ErrorConstants
                .getBTErrMsgByCode(ERROR_OP_OR_ET_UNSUPPORTED));
            return ;
        }
        // Remote ID and sub-command are joined with no separator, so "app" and type 7 give
        // "app4-7"; responseOutQueryListener matches on the "4-7" part.
        String remoteOpId = remoteID + RET_QUERY + "-" + eventType ;
        mOutQueryListenerList.put(remoteOpId, queryListener);
        startTimeout(MSG_QUERY_EVENT_TIMEOUT, RET_QUERY, eventType);
        sendCommandToDev(RET_QUERY, eventType);
    }

    /**
     * Registers under the query key for event type 2 but sends the request to service 46, whose
     * reply returns through handleWearStatusResult; in_data is not read.
     */
    public void queryWearStatus(String remoteID, String in_data,
                                             IBaseCommonCallback queryListener) {
        String remoteOpId = remoteID + RET_QUERY + "-" +  ET_WEAR_STATUS ;
        TdLogUtil.d(TAG, remoteID + " query event " + ET_WEAR_STATUS);
        if (queryListener == null) {
            TdLogUtil.w(TAG, "query callback is null ");
            return ;
        }
        mOutQueryListenerList.put(remoteOpId, queryListener);
        startTimeout(MSG_QUERY_EVENT_TIMEOUT, RET_QUERY, ET_WEAR_STATUS);
        sendQueryWearStatusCmd(RET_QUERY, ET_WEAR_STATUS);
    }

    /**
     * Validates before anything is stored: openOrClose must be 1 or 2 and eventType any value from
     * 1 to 7 inclusive, otherwise the listener is answered at once with ERROR_INPUT_PARAM_INVALID.
     */
    public void changeDevEventReportSwitch(String remoteID, int openOrClose, int eventType,
                                                     IBaseCommonCallback switchListener) {
        TdLogUtil.d(TAG, remoteID + " changeDevEventReport event " + eventType, " subCmd ",openOrClose);
        if (switchListener == null) {
            TdLogUtil.w(TAG, "changeDevEventReport callback is null ");
            return ;
        }
        // 枚举值支持检查

        if (openOrClose != RET_OPEN
            && openOrClose != RET_CLOSE) {
            TdLogUtil.w(TAG, "changeDevEventReport param openOrClose err ");
            switchListener.onResponse(ERROR_INPUT_PARAM_INVALID,
                ErrorConstants.getBTErrMsgByCode(ERROR_INPUT_PARAM_INVALID));
            return ;
        }

        if (eventType < ET_BATTERY_LOW_REPORT || eventType > ET_CHARGE_STATUS) {
            TdLogUtil.w(TAG, "changeDevEventReport param eventType err ");
            switchListener.onResponse(ERROR_INPUT_PARAM_INVALID,
                ErrorConstants.getBTErrMsgByCode(ERROR_INPUT_PARAM_INVALID));
            return ;
        }

        // The same remote ID asking again replaces its earlier listener; different remote IDs each
        // keep an entry, and one reply or timeout answers all of them.
        String remoteOpId = remoteID + openOrClose + "-" + eventType;
        mOutQueryListenerList.put(remoteOpId, switchListener);
        startTimeout(MSG_OPEN_CLOSE_EVENT_TIMEOUT, openOrClose, eventType);
        sendCommandToDev(openOrClose,eventType);
    }

    /**
     * Adds the caller to the heart-rate listeners and sends open for type 5 each time, restarting
     * the single unkeyed heart-rate open timer.
     */
    public void openHeartRateEventReport(String remoteID,
                                                        IActiveListenerCallback notifyListener) {
        String remoteOpId = remoteID + RET_OPEN + "-" + HEART_RATE_REPORT_TYPE ;
        mOutListenerList.put(remoteOpId, notifyListener);
        startTimeout(MSG_OPEN_HR_EVENT_TIMEOUT);
        sendCommandToDev(RET_OPEN, HEART_RATE_REPORT_TYPE);
    }

    /**
     * Removes only this caller's open listener. While other heart-rate listeners remain, the
     * report stays on and success is answered at once with no device command; only the last caller
     * causes a real close with its own timer.
     */
    public void closeHeartRateEventReport(String remoteID, IBaseCommonCallback closeListener) {
        String remoteOpId = remoteID + RET_OPEN + "-" + HEART_RATE_REPORT_TYPE ;
        mOutListenerList.remove(remoteOpId);
        mOutCloseListener = closeListener;
        if (mOutListenerList.size() > 0) {
            if (closeListener != null) {
                closeListener.onResponse(0, "success");
            }

            return;
        }
        startTimeout(MSG_CLOSE_HR_EVENT_TIMEOUT);
        sendCommandToDev(RET_CLOSE, HEART_RATE_REPORT_TYPE);
    }

    /**
     * Unkeyed variant for the heart-rate timers: any pending message with the same what is removed
     * first, so only one such timer runs.
     */
    public final void startTimeout(int timeout) {
        cancelTimeOut(timeout);
        Message msg = Message.obtain();
        msg.what = timeout;
        getHandler().sendMessageDelayed(msg, MSG_EVENT_REPORT_DELAY);
    }
    /**
     * Any pending message with the same what, sub-command and event type is removed first, so each
     * such request has only one message pending. A new request restarts the 10 s window for
     * requests of that sub-command and event type, and
     * arg1/arg2 carry the sub-command and event type used to find listeners when it fires.
     */
    public final void startTimeout(int timeout, int subCmd, int eventType) {
        getHandler().removeMessages(timeout, timeoutKey(subCmd, eventType));
        Message msg = Message.obtain();
        msg.what = timeout;
        msg.arg1 = subCmd;
        msg.arg2 = eventType;
        // Carries the interned key, so a later removeMessages call that builds the same key finds
        // this exact message.
        msg.obj = timeoutKey(subCmd, eventType);
        getHandler().sendMessageDelayed(msg, MSG_EVENT_REPORT_DELAY);
    }

    /**
     * Removes all pending messages with this what, whatever their key.
     */
    public final void cancelTimeOut(int timeout) {
        getHandler().removeMessages(timeout);
    }

    /**
     * Interning makes equal keys the same String instance; Handler.removeMessages(what, obj)
     * matches obj by reference, so a freshly built, non-interned key would not remove the pending
     * timer.
     */
    private static String timeoutKey(int subCmd, int eventType) {
        return (subCmd + "-" + eventType).intern();
    }

    /**
     * Builds the two-TLV payload for service 53 command 2: tag 1 holding the sub-command and tag 2
     * holding the event type, each one byte long. If each helper yields two hex digits,
     * sub-command 1 and type 7 give 010101020107 and a data length of 6.
     */
    public final void sendCommandToDev(int cmd, int eventType) {
        TdLogUtil.i(TAG, "sendCommandToDev: cmd = ",cmd +" , t = "+eventType);
        DeviceCommand command = new DeviceCommand();
        command.setServiceID(MODULE_ID_GENERAL_EVENT_REPORT);
        command.setCommandID(CMD_REPORT_EVENT);

        /* configData */
        /* subcmd */
        String subCmdTag = HEXUtils.intToHex(T_REPORT_SUB_CMD);
        String subCmdLen = HEXUtils.getTotalLengthHex(1);
        String subCmdValue = HEXUtils.intToHex(cmd);
        /* eventType */
        String eventTypeTag = HEXUtils.intToHex(T_REPORT_EVENT_TYPE);
        String eventTypeLen = HEXUtils.getTotalLengthHex(1);
        String eventTypeValue = HEXUtils.intToHex(eventType);

        StringBuilder sb = new StringBuilder(16);
        sb.append(subCmdTag);
        sb.append(subCmdLen);
        sb.append(subCmdValue);
        sb.append(eventTypeTag);
        sb.append(eventTypeLen);
        sb.append(eventTypeValue);

        // Two hex characters make one byte, so the data length is half the string length.
        int length = sb.length() / 2;
        command.setDataLen(length);
        byte[] bytes = HEXUtils.hexToBytes(sb.toString());
        command.setDataContent(bytes);

        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(command);

        TdLogUtil.d(TAG, "5.53.2:", command.toString());

    }

    /**
     * Sends a single tag 1 with zero length to service 46 command 3 as the wear-status request;
     * both parameters are only logged.
     */
    public final void sendQueryWearStatusCmd(int cmd, int eventType) {

        TdLogUtil.i(TAG, "sendCommandToDev: cmd = ",cmd +" , t = "+eventType);
        DeviceCommand command = new DeviceCommand();
        command.setServiceID(MODULE_ID_PERSON_HEALTH);
        command.setCommandID(CMD_QUERY_WEAR_STATUS);

        /* configData */
        String statusTag = HEXUtils.intToHex(0x0001);
        String statusLen = HEXUtils.getTotalLengthHex(0);

        StringBuilder sb = new StringBuilder(16);
        sb.append(statusTag);
        sb.append(statusLen);

        int length = sb.length() / 2;
        command.setDataLen(length);
        byte[] bytes = HEXUtils.hexToBytes(sb.toString());
        command.setDataContent(bytes);

        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(command);

        TdLogUtil.d(TAG, "5.46.3:", command.toString());
    }

    /**
     * Delay of every request timer before its callers are answered with ERROR_TIMEOUT.
     */
    private static final int MSG_EVENT_REPORT_DELAY =  0x2710;// 超时时间10000ms
    /**
     * Heart-rate open and close timers carry no key, while the query and switch timers below carry
     * their key in obj.
     */
    private static final int MSG_OPEN_HR_EVENT_TIMEOUT = 0x0065;
    private static final int MSG_CLOSE_HR_EVENT_TIMEOUT = 0x0066;
    private static final int MSG_QUERY_EVENT_TIMEOUT = 0x0067;
    private static final int MSG_OPEN_CLOSE_EVENT_TIMEOUT = 0x0068;

    /**
     * Starts the handler thread on first call under lockObject, so timers posted from any thread
     * are handled in order on one looper.
     */
    public final GERHandler getHandler(){
        synchronized (lockObject) {
            if(mHandler == null) {
                mHandlerThread = new HandlerThread(TAG);
                mHandlerThread.start();
                mHandler = new GERHandler(mHandlerThread.getLooper());
            }
            return mHandler;
        }
    }

    /**
     * Timeout for a keyed request: the callers of that sub-command and event type get
     * ERROR_TIMEOUT and are removed.
     */
    public final void handleTimeoutQuery(int subCmd,int eventType){
        responseOutQueryListener(subCmd,eventType,ERROR_TIMEOUT,
            ErrorConstants.getBTErrMsgByCode(ERROR_TIMEOUT));
    }

    /**
     * Matching uses contains, so every stored key holding this sub-command and event type is
     * answered once and then removed, whatever its remote ID. Keys are collected first and removed
     * after the loop so the map is not changed while its key set is walked.
     */
    public final void responseOutQueryListener(int subCmd, int eventType, int errorCode,String data) {
        IBaseCommonCallback listener;
        // The device answers a query with sub-command 5, while the listeners were stored under 4.
        if (subCmd == RET_STATUS) {
            subCmd = RET_QUERY;
        }
        String keySuffix = subCmd
            + "-" + String.valueOf(eventType);
        if (null != mOutQueryListenerList) {
            List<String> idListsToRemove = new ArrayList<>();
            // 遍历包含keySuffix的key，回调后记录到List中
            for (Object keyObject : mOutQueryListenerList.keySet()) {
                String key = (String) keyObject;
                if (key.contains(keySuffix)) {
                    listener = (IBaseCommonCallback) mOutQueryListenerList.get(key);
                    // Only answered entries are queued for removal.
                    if (listener != null) {
                        listener.onResponse(errorCode, data);
                        idListsToRemove.add(key);
                    }
                }
            }
            //remove掉keyList中的所有listener
            for (String idKey : idListsToRemove) {
                mOutQueryListenerList.remove(idKey);
            }
        }
    }

    /**
     * Runs on mHandlerThread's looper and turns each expired timer into the matching timeout
     * answer.
     */
    public class GERHandler extends Handler {
        public GERHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TdLogUtil.d(TAG, "handleMessage : " + msg.what);

            switch (msg.what) {

                // Heart-rate timers clear any other pending message of the same code before
                // answering.
                case MSG_OPEN_HR_EVENT_TIMEOUT:
                    cancelTimeOut(msg.what);
                    handleTimeoutOpenReport();
                    break;
                case MSG_CLOSE_HR_EVENT_TIMEOUT:
                    cancelTimeOut(msg.what);
                    handleTimeoutCloseReport() ;
                    break;
                case MSG_QUERY_EVENT_TIMEOUT:
                case MSG_OPEN_CLOSE_EVENT_TIMEOUT:
                    // Removes any duplicate timer for the same key, then answers by the
                    // sub-command in arg1 and the event type in arg2.
                    removeMessages(msg.what, msg.obj);
                    handleTimeoutQuery(msg.arg1,msg.arg2);
                    break;
                default:
                    TdLogUtil.w(TAG, "no support message : " + msg.what);
                    break;
            }

        }
    }
}
