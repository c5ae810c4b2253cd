/*
 * Builds hex-encoded TLV request frames for service 0x17, sends them through TdDeviceMgr, and
 * decodes the matching replies for two jobs: pulling stored workout records from the device and
 * keeping a live linked workout in step with it. Record pulling is a chain. getWorkoutRecord asks
 * for the list. dealWorkoutRecordData stores it in mWorkoutRecord and sizes counters on
 * mWorkOutManager. Each statistics reply then requests the next record's statistics, then the pace
 * maps, and the last reply fires processWorkoutRecordCallback. Detail data is fetched page by
 * page, and each successful reply requests the following page until the device answers with an
 * error. Linkage state lives in per-MAC concurrent maps: setControlOperator and status
 * notifications write them, realtime reports read and update them, and a finish report clears
 * them.
 */
package com.altania.tdworkoutrecordmgr;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVException;
import com.altania.tdcommonmodel.datatypes.TLVFather;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdworkoutrecordmgr.bean.LinkageOperation;
import com.altania.tdworkoutrecordmgr.bean.WorkRecordIndexPaceMapList;
import com.altania.tdworkoutrecordmgr.bean.WorkoutDetailData;
import com.altania.tdworkoutrecordmgr.bean.WorkoutDetailDataOut;
import com.altania.tdworkoutrecordmgr.bean.WorkoutDetailFH;
import com.altania.tdworkoutrecordmgr.bean.WorkoutLinkageFinished;
import com.altania.tdworkoutrecordmgr.bean.WorkoutLinkageRealtime;
import com.altania.tdworkoutrecordmgr.bean.WorkoutLinkageStatus;
import com.altania.tdworkoutrecordmgr.bean.WorkoutRecord;
import com.altania.tdworkoutrecordmgr.bean.WorkoutRecordStatistic;
import com.altania.tdworkoutrecordmgr.bean.WorkoutRecordStruct;
import com.altania.wear.IBaseCommonCallback;
import com.altania.wear.TdCallbackKey;
import com.altania.wear.utils.TdCallbackUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type TdWorkoutRecordManager helper.
 *
 */
public class TdWorkoutRecordManagerHelper {
    private static final String TAG = "Wear-TdWorkoutRecordManagerHelper";

    /**
     * Static, so every helper instance shares it. getUpdateType fills it on first use. It maps a
     * realtime tag received from the device to the hex tag written into the 0x0B report that
     * updateRealtimeData sends back.
     */
    public static final ArrayMap UPDATE_DATA_TYPE = new ArrayMap(16);

    /**
     * Held by getWorkoutRecord, getWorkoutRecordStatistic and getWorkoutRecordPaceMap, so their
     * counter updates and the reset of mWorkoutRecord do not interleave. getWorkoutRecordDetail
     * and the reply handlers run without it.
     */
    public final Object lockObject = new Object();

    public Context mContext;

    /**
     * Holds the record list parsed from the latest 5.23.7 reply. Sending a new list request sets
     * it to null. The statistics and pace-map follow-ups index into its struct list.
     */
    public WorkoutRecord mWorkoutRecord;

    /**
     * Is 0 while the first page of a detail fetch is awaited and 1 once a page has succeeded. Each
     * successful reply calls getWorkoutRecordDetail, which resets it, before the increment at the
     * end of dealWorkoutRecordDetailData. dealWorkoutRecordDetailData reads it to tell an error on
     * a later page from one on the first.
     */
    public int mDataDetailIndex = 0;

    /**
     * Owns the counters, the "data" timer, the result lists and processWorkoutRecordCallback that
     * this helper reads and writes directly.
     */
    public final TdWorkoutRecordManager mWorkOutManager;

    /**
     * Maps each MAC to a FIFO queue of the operate types sent by setControlOperator.
     * dealWorkoutOperatorStatus polls one entry per reply, so replies are matched to requests in
     * send order.
     */
    public Map mOperateTypeMap = new ConcurrentHashMap(16);

    /**
     * Holds the pending linkage request per MAC. setControlOperator sends nothing when a MAC has
     * no entry. checkOccupyState replays the entry once the device reports monitor state 0.
     */
    public Map mLinkageOperations = new ConcurrentHashMap();

    /**
     * Holds the workout type per MAC, set by setControlOperator or by status notifications. Its
     * presence makes onDeviceConnected resend the operation. generateWorkoutData uses it to decide
     * whether cadence and distance are recalculated.
     */
    public Map mWorkoutTypes = new ConcurrentHashMap();

    public Map mWorkoutOperationTypes = new ConcurrentHashMap();

    /**
     * Holds, per MAC, the epoch second of the last start, resume or realtime report.
     * generateWorkoutData adds the time elapsed since this value to the accumulated duration.
     */
    public Map mWorkoutLastActiveTime = new ConcurrentHashMap();

    /**
     * Holds the epoch second at which operate type 1 was seen for a MAC. genControlTlvStr appends
     * it as TLV 0x0C whenever it is present.
     */
    public Map mWorkoutStartTime = new ConcurrentHashMap();

    /**
     * Holds the accumulated workout seconds per MAC. generateWorkoutData grows it and writes it as
     * TLV 0x02 of each realtime reply.
     */
    public Map mWorkoutDuration = new ConcurrentHashMap();

    public Map mWorkoutLastSteps = new ConcurrentHashMap();

    /**
     * Set true by checkOccupyState just before it replays a pending operation, and set false when
     * an operator status reply (command 0x01) arrives.
     */
    public AtomicBoolean mIsPrepareLinkage = new AtomicBoolean(false);

    /**
     * method for putting the linkage operation
     *
     * @param deviceMac the device mac used as the map key
     * @param linkageOperation linkageOperation to put into the map
     */
    public void putLinkOperation(String deviceMac, LinkageOperation linkageOperation) {
        // A later call for the same MAC replaces the earlier operation. ConcurrentHashMap throws
        // NullPointerException for a null key or value.
        mLinkageOperations.put(deviceMac, linkageOperation);
    }

    /**
     * Instantiates a new Td workout record manager helper.
     *
     * @param context the context
     * @param tdWorkoutRecordManager the TdWorkoutRecordManager
     */
    public TdWorkoutRecordManagerHelper(Context context, TdWorkoutRecordManager tdWorkoutRecordManager) {
        mContext = context;
        mWorkOutManager = tdWorkoutRecordManager;
    }

    /**
     * Gets TLV 5.23.7 Obtain a list of fitness records.
     *
     * @param startTime the start time
     * @param endTime the end time
     */
    public void getWorkoutRecord(long startTime, long endTime) {
        synchronized (lockObject) {
            TdLogUtil.i(TAG, "getWorkoutRecord 5.23.7 begin startTime=" + startTime + " endTime=" + endTime);

            // The head TLV 0x81 declares 12 bytes, which is the two 6-byte TLVs that follow (1 tag
            // byte, 1 length byte, 4 value bytes each).
            String headTlv = HEXUtils.intToHex(0x81) + HEXUtils.intToHex(12);
            // Times are written as unsigned 32-bit hex under tags 0x03 and 0x04, each with length
            // 4.
            String starTimeTlv = HEXUtils.intToHex(0x03) + HEXUtils.intToHex(0x04) + HEXUtils.int2Uint32Hex(startTime);
            String endTimeTlv = HEXUtils.intToHex(0x04) + HEXUtils.intToHex(0x04) + HEXUtils.int2Uint32Hex(endTime);

            StringBuilder requestData = new StringBuilder();
            requestData.append(headTlv).append(starTimeTlv).append(endTimeTlv);

            DeviceCommand deviceCommand = new DeviceCommand();
            deviceCommand.setServiceID(0x17);
            deviceCommand.setCommandID(0x07);
            deviceCommand.setDataContent(HEXUtils.hexToBytes(requestData.toString()));
            // The byte length is half the hex character count: 2 head bytes plus 12 payload bytes
            // is 28 characters, so 14.
            deviceCommand.setDataLen(requestData.length() / 2);

            TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(deviceCommand);

            // The counters and result lists are cleared after the send so a new chain starts
            // empty. dealWorkoutRecordDetailData resets the counters again and sizes them when the
            // list reply arrives.
            mWorkOutManager.mRecordStatistics.clear();
            mWorkOutManager.mRecordStatisticStartIndex = 0;
            mWorkOutManager.mRecordStatisticTotalCount = 0;
            mWorkOutManager.mRecordIndexPaceMapLists.clear();
            mWorkOutManager.mRecordPaceMapStartIndex = 0;
            mWorkOutManager.mRecordPaceMapTotalCount = 0;
            // Stays null until dealWorkoutRecordData stores the parsed reply, so statistics
            // requests made before that fail the null check.
            mWorkoutRecord = null;
        }
    }

    /**
     * 5.23.8  Obtain fitness record statistics.
     *
     * @param indexRecord the index record
     * @param workoutRecord the workout record
     */
    public void getWorkoutRecordStatistic(int indexRecord, WorkoutRecord workoutRecord) {
        synchronized (lockObject) {
            TdLogUtil.i(TAG, "getWorkoutRecordStatistic 5.23.8 begin indexRecord=" + indexRecord);
            // Each rejection below reports through processWorkoutRecordCallback and returns
            // without sending and without advancing mRecordStatisticStartIndex.
            if (workoutRecord == null) {
                TdLogUtil.w(TAG, "workoutRecord is null so return");

                if (mWorkOutManager != null) {
                    mWorkOutManager.processWorkoutRecordCallback(9000);
                }
                return;
            }

            if (workoutRecord.getWorkoutRecordStructList() == null
                    || workoutRecord.getWorkoutRecordStructList().size() <= 0) {
                TdLogUtil.w(TAG, "getWorkoutRecordStatistic get workoutRecordStructList is empty");

                if (mWorkOutManager != null) {
                    mWorkOutManager.processWorkoutRecordCallback(9000);
                }
                return;
            }

            // An index equal to the list size, for example 3 for three records, is out of range
            // and reports 9002.
            if (indexRecord >= workoutRecord.getWorkoutRecordStructList().size()) {
                TdLogUtil.w(TAG, "indexRecord more than list size value so return");

                if (mWorkOutManager != null) {
                    mWorkOutManager.processWorkoutRecordCallback(9002);
                }
                return;
            }

            WorkoutRecordStruct workoutRecordStruct =
                    (WorkoutRecordStruct) workoutRecord.getWorkoutRecordStructList().get(indexRecord);
            if (workoutRecordStruct == null) {
                if (mWorkOutManager != null) {
                    mWorkOutManager.processWorkoutRecordCallback(9000);
                }
                return;
            }

            DeviceCommand deviceCommand = new DeviceCommand();
            deviceCommand.setServiceID(0x17);
            deviceCommand.setCommandID(0x08);

            // The head length 4 covers the single record-id TLV: 1 tag byte, 1 length byte and 2
            // value bytes.
            String head = HEXUtils.intToHex(0x81) + HEXUtils.intToHex(0x04);
            String workoutRecordIdTlv = HEXUtils.intToHex(0x02) + HEXUtils.intToHex(0x02)
                    + HEXUtils.int2Uint16Hex(workoutRecordStruct.getWorkoutRecordId());

            StringBuilder requestCmd = new StringBuilder();
            requestCmd.append(head).append(workoutRecordIdTlv);
            deviceCommand.setDataContent(HEXUtils.hexToBytes(requestCmd.toString()));
            deviceCommand.setDataLen(requestCmd.length() / 2);
            TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(deviceCommand);

            // The counter moves past the record just requested. dealWorkoutRecordStatisticData
            // therefore reads index minus one to find the record the reply belongs to.
            mWorkOutManager.mRecordStatisticStartIndex++;
        }
    }

    /**
     * 5.23.10 Obtain fitness record details.
     *
     * @param linkMobileDeviceMac the linkage device mac
     * @param workoutRecordId the workout record id
     * @param indexDetail the index detail
     */
    public void getWorkoutRecordDetail(String linkMobileDeviceMac, int workoutRecordId, int indexDetail) {
        // Runs without lockObject. It is called both from outside and from
        // dealWorkoutRecordDetailData, to request the following page.
        TdLogUtil.i(TAG, "getWorkoutRecordDetail", workoutRecordId, indexDetail);

        // Starting a request resets the page counter. The reply handler increments it afterwards.
        mDataDetailIndex = 0;
        DeviceCommand request = new DeviceCommand();
        // The target identity is set only when the string parses as a MAC. Otherwise the command
        // goes out without one.
        if (CommonUtil.stringIsMac(linkMobileDeviceMac)) {
            request.setIdentify(linkMobileDeviceMac);
        }
        request.setServiceID(0x17);
        request.setCommandID(0x0A);

        StringBuilder requestCmd = new StringBuilder();

        String workoutIdTlv = HEXUtils.intToHex(0x02) + HEXUtils.intToHex(0x02)
                + HEXUtils.int2Uint16Hex(workoutRecordId);

        String pageIndexTlv = HEXUtils.intToHex(0x03) + HEXUtils.intToHex(0x02)
                + HEXUtils.int2Uint16Hex(indexDetail);

        // The upload-type TLV always carries the value 1.
        String uploadTypeTlv = HEXUtils.intToHex(0x06) + HEXUtils.intToHex(0x01)
                + HEXUtils.intToHex(0x01);

        // The three TLVs hold 8, 8 and 6 hex characters, so the head declares (8 + 8 + 6) / 2 = 11
        // bytes.
        int tlvLength = (workoutIdTlv.length() + pageIndexTlv.length()
                + uploadTypeTlv.length()) / 2;
        String head = HEXUtils.intToHex(0x81) + HEXUtils.getTotalLengthHex2(tlvLength);
        requestCmd.append(head).append(workoutIdTlv).append(pageIndexTlv)
                .append(uploadTypeTlv);
        TdLogUtil.d(TAG, "getWorkoutRecordDetail ", requestCmd.toString());

        request.setDataContent(HEXUtils.hexToBytes(requestCmd.toString()));
        request.setDataLength(requestCmd.length() / 2);
        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(request);
        // Counts detail requests on the manager. dealWorkoutRecordData sets it back to 0.
        mWorkOutManager.mRecordDetailStartIndex++;
    }

    /**
     * 5.23.12  Obtain fitness record configuration table and interval information.
     *
     * @param indexRecord the index record
     * @param workoutRecord the workout record
     */
    public void getWorkoutRecordPaceMap(int indexRecord, WorkoutRecord workoutRecord) {
        synchronized (lockObject) {
            TdLogUtil.i(TAG, "getWorkoutRecordPaceMap 5.23.12 begin indexRecord=" + indexRecord);
            // This method applies the same four checks and callback codes as
            // getWorkoutRecordStatistic, and returns early without sending or advancing
            // mRecordPaceMapStartIndex.
            if (workoutRecord == null) {
                TdLogUtil.w(TAG, "workoutRecord is null so return");

                if (mWorkOutManager != null) {
                    mWorkOutManager.processWorkoutRecordCallback(9000);
                }
                return;
            }

            if (workoutRecord.getWorkoutRecordStructList() == null
                    || workoutRecord.getWorkoutRecordStructList().size() <= 0) {
                TdLogUtil.w(TAG, "getWorkoutRecordPaceMap get workoutRecordStructList is empty");

                if (mWorkOutManager != null) {
                    mWorkOutManager.processWorkoutRecordCallback(9000);
                }
                return;
            }

            if (indexRecord >= workoutRecord.getWorkoutRecordStructList().size()) {
                TdLogUtil.w(TAG, "indexRecord more than list size value so return");

                if (mWorkOutManager != null) {
                    mWorkOutManager.processWorkoutRecordCallback(9002);
                }
                return;
            }

            WorkoutRecordStruct workoutRecordStruct =
                    (WorkoutRecordStruct) workoutRecord.getWorkoutRecordStructList().get(indexRecord);
            if (workoutRecordStruct == null) {
                if (mWorkOutManager != null) {
                    mWorkOutManager.processWorkoutRecordCallback(9000);
                }
                return;
            }

            DeviceCommand deviceCommand = new DeviceCommand();
            deviceCommand.setServiceID(0x17);
            deviceCommand.setCommandID(0x0C);

            String paceListTlv = HEXUtils.intToHex(0x81) + HEXUtils.intToHex(0x04);
            TdLogUtil.i(TAG, "paceListTlv:" + paceListTlv);

            String workoutRecordIdHex = HEXUtils.int2Uint16Hex(workoutRecordStruct.getWorkoutRecordId());
            // The length byte is derived from the id's hex form: a 16-bit id gives 4 characters,
            // so length 2, which matches the head's 4 bytes.
            String workoutRecordIdTlv = HEXUtils.intToHex(0x02) + HEXUtils.intToHex(workoutRecordIdHex.length() / 2) + workoutRecordIdHex;
            TdLogUtil.i(TAG, "workoutRecordIdTlv:" + workoutRecordIdTlv);

            StringBuilder requestCmd = new StringBuilder();
            requestCmd.append(paceListTlv).append(workoutRecordIdTlv);
            deviceCommand.setDataLen(requestCmd.length() / 2);
            deviceCommand.setDataContent(HEXUtils.hexToBytes(requestCmd.toString()));
            TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(deviceCommand);

            // The counter moves past the record just requested. dealWorkoutRecordPaceMapData
            // compares it with the total to decide whether another request follows.
            mWorkOutManager.mRecordPaceMapStartIndex++;
        }
    }

    /**
     * deal with the response
     * 5.23.7  获取健身记录列表
     * 5.23.8  获取健身记录统计
     * 5.23.10 获取健身记录详细数据
     * 5.23.12 获取健身记录配速表和区间信息
     * 其他命令交给 handleWorkoutSubscribe 处理
     *
     * @param mac  the linkage mobile mac
     * @param data the data
     */
    public void processReplyData(String mac, byte[] data) {
        // The data needs at least three bytes for the checks made downstream, and a shorter array
        // throws. data[1] is the command byte, since the detail parser skips the first two bytes
        // as service and command IDs.
        if (data == null) {
            TdLogUtil.w(TAG, "onResponse receive bluetooth data is null");
            return;
        }

        TdLogUtil.i(TAG, "onResponse receive bluetooth data, head: " + (int) data[1]);
        // Commands 0x07, 0x08, 0x0A and 0x0C are replies in the record-fetch chains. Every other
        // command is treated as linkage traffic.
        switch (data[1]) {
            case 0x07:
                dealWorkoutRecordData(data);
                break;
            case 0x08:
                dealWorkoutRecordStatisticData(data);
                break;
            case 0x0A:
                dealWorkoutRecordDetailData(mac, data);
                break;
            case 0x0C:
                dealWorkoutRecordPaceMapData(data);
                break;
            default:
                handleWorkoutSubscribe(mac, data);
                break;
        }
    }

    public final void handleWorkoutSubscribe(String mac, byte[] data) {
        TdLogUtil.i(TAG, "onResponse receive bluetooth data, head: " + (int) data[1]);
        // This is the second dispatch level, reached only for commands that processReplyData did
        // not claim. Unknown commands are logged and dropped.
        switch (data[1]) {
            case 0x01:
                dealWorkoutOperatorStatus(mac, data);
                break;
            case 0x02:
                dealNotificationOperatorStatus(mac, data);
                break;
            case 0x03:
                dealDeviceStatus(mac, data);
                break;
            case 0x09:
                dealFinishWorkoutData(mac, data);
                break;
            case 0x11:
                dealRealtimeWorkoutData(mac, data);
                break;
            case 0x12:
                dealInformSwitchStatus(mac, data);
                break;
            default:
                TdLogUtil.w(TAG, " processReplyData default do nothing");
                break;
        }
    }

    public final void dealInformSwitchStatus(String mac, byte[] data) {
        // The reply is pre-handled against the callback key of the control command 0x01. Its TLVs
        // are only checked for emptiness and not used further.
        TdCallbackKey tdCallbackKey = TdCallbackUtil.getCallbackKey(mac, 0x17, 0x01);
        List tlvList = TdCallbackUtil.preHandleData(tdCallbackKey, data, false);
        if (tlvList == null || tlvList.isEmpty()) {
            TdLogUtil.e(TAG, "failed to get tlv list in handleInformSwitchStatus.");
        }
    }

    public final void dealRealtimeWorkoutData(String mac, byte[] data) {
        // Realtime, finish and status reports all answer through the callback registered for
        // command 0x0B on this MAC.
        TdCallbackKey callback = TdCallbackUtil.getCallbackKey(mac, 0x17, 0x0B);
        TLVFather tlvFathers = null;
        try {
            // A parse failure is only logged. tlvFathers then stays null, and the check below ends
            // the method.
            tlvFathers = TdUnPackageUtil.unGetTlvFather(data);
        } catch (Exception e) {
            TdLogUtil.e(TAG, "dealFinishWorkoutData,", e.getMessage());
        }
        if (tlvFathers == null || tlvFathers.getTlvfathers() == null || tlvFathers
                .getTlvfathers().isEmpty()) {
            TdLogUtil.w(TAG, "dealFinishWorkoutData, failed to get tlv list.");
            return;
        }

        WorkoutLinkageRealtime workoutLinkageRealtime = new WorkoutLinkageRealtime();
        // Only the first TLV group is read. The same group is both decoded into the bean and
        // re-encoded for the reply to the device.
        handleWorkoutLinkageRealtimeData((TLVFather) tlvFathers.getTlvfathers().get(0), workoutLinkageRealtime);
        // The reply frame to the device is built and sent before the app callback runs, so the
        // per-MAC duration and last-active time are already updated when the report is delivered.
        updateRealtimeData(mac, ((TLVFather) tlvFathers.getTlvfathers().get(0)).getTlvs(), workoutLinkageRealtime);
        // Remembers the newest step count for this MAC. clearCacheData removes it when the workout
        // finishes.
        mWorkoutLastSteps.put(mac, workoutLinkageRealtime.getStep());

        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("reportType", "inProgress");
            jsonData.put("reportData", workoutLinkageRealtime.generateJsonResult());
            // The JSON wraps the bean's result with the report type "inProgress", and the
            // callback's return value is logged with it.
            TdLogUtil.d(TAG, "dealRealtimeWorkoutData", TdCallbackUtil.onResponseBaseCommonCallback(100000,
                    jsonData.toString(), callback, false, false), jsonData);
        } catch (JSONException e) {
            TdLogUtil.e(TAG, "Construct realtimeWorkoutData result error.");
            // If building the JSON fails, the callback receives 9002 with "PARSE_ERROR" instead of
            // data.
            TdCallbackUtil.onResponseBaseCommonCallback(9002, "PARSE_ERROR", callback, false, false);
        }
    }

    public final void updateRealtimeData(String mac, List<TLV> tlvs, WorkoutLinkageRealtime workoutLinkageRealtime) {
        // An empty result means the TLV list was empty. In that case nothing is sent back to the
        // device.
        String result = generateWorkoutData(mac, tlvs, workoutLinkageRealtime);
        TdLogUtil.i(TAG, "updateRealtimeData", result);
        if (TextUtils.isEmpty(result)) {
            TdLogUtil.w(TAG, "failed to generate tlv in updateRealtimeData.");
            return;
        }

        DeviceCommand deviceCommand = new DeviceCommand();
        if (CommonUtil.stringIsMac(mac)) {
            deviceCommand.setIdentify(mac);
        }
        deviceCommand.setServiceID(0x17);
        // The recalculated values go back to the same MAC as command 0x0B, wrapped in a 0x81 head
        // by generateWorkoutData.
        deviceCommand.setCommandID(0x0B);
        byte[] frame = HEXUtils.hexToBytes(result);
        deviceCommand.setDataContent(frame);
        deviceCommand.setDataLength(frame.length);
        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(deviceCommand);
    }

    /**
     * 运动数据直连上报
     *
     * @param mac the mac
     * @param tlvList the tlv list
     * @param workoutLinkageRealtime the workout linkage realtime
     * @return the generated tlv string, or an empty string if tlvList is empty
     */
    public String generateWorkoutData(String mac, List<TLV> tlvList, WorkoutLinkageRealtime workoutLinkageRealtime) {
        // Returns "" for a null or empty list, and updateRealtimeData takes that as its signal to
        // send nothing.
        if (tlvList == null || tlvList.isEmpty()) {
            TdLogUtil.w(TAG, "tlvList is empty");
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();

        // Duration accumulates from report to report. With 120 s stored, last active 1000 and now
        // 1030, the new duration is 120 + 30 = 150.
        long oldDuration = 0L;
        Long oldDurationLong = (Long) mWorkoutDuration.get(mac);
        if (oldDurationLong != null) {
            oldDuration = oldDurationLong;
        }

        long newDuration = oldDuration;
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        Long oldLastActiveTimeLong = (Long) mWorkoutLastActiveTime.get(mac);

        TdLogUtil.d(TAG, "old time " + oldLastActiveTimeLong, " new  time" + currentTimeMillis);
        // With no last-active time (none stored, or 0) the duration is carried over unchanged. The
        // gap is counted only from a known start, resume or earlier report.
        if (null != oldLastActiveTimeLong && 0 != oldLastActiveTimeLong) {
            newDuration = oldDuration + (currentTimeMillis - oldLastActiveTimeLong);
        }

        TdLogUtil.i(TAG, "generate old Duration" + oldDuration, " new Duration " + newDuration);
        // The current second is always stored, so the next report measures its gap from this one.
        mWorkoutLastActiveTime.put(mac, currentTimeMillis);
        mWorkoutDuration.put(mac, newDuration);
        // The accumulated duration is always the first TLV of the reply: tag 0x02, length 4.
        stringBuilder.append(HEXUtils.intToHex(0x02)).append(HEXUtils.intToHex(0x04))
                .append(HEXUtils.int2Uint32Hex(newDuration));

        long newStep = 0L;
        Long oldStep = (Long) mWorkoutLastSteps.get(mac);
        if (oldStep != null) {
            newStep = oldStep;
        }

        long workoutDuration = 0;
        // The step count from the current report wins over any cached value. It drives both the
        // cadence and the distance fallbacks below.
        newStep = workoutLinkageRealtime.getStep();
        // A workout type is cached for mac by setControlOperator or
        // dealNotificationOperatorStatus. A missing entry is treated as -1.
        Integer cachedWorkoutType = (Integer) mWorkoutTypes.get(mac);
        int workoutType = cachedWorkoutType == null ? -1 : cachedWorkoutType;
        // Reads back the duration stored a few lines above, so for a non-null MAC it equals
        // newDuration.
        if (mac != null && mWorkoutDuration.get(mac) != null) {
            workoutDuration = (Long) mWorkoutDuration.get(mac);
        }

        boolean isNeedReplyCalculate = false;
        // Only workout types 1, 2, 5 and 13 keep tags 6 and 8 and recalculate them. For every
        // other type those two tags are dropped from the reply.
        if (workoutType == 1
                || workoutType == 2
                || workoutType == 5
                || workoutType == 13) {
            isNeedReplyCalculate = true;
        }

        // Only tag 8 sets this, and tag 7 uses it. Pace can therefore be estimated only when tag 8
        // comes earlier in the list than tag 7 and was kept.
        long distance = 0L;
        for (TLV tlv : tlvList) {
            int tag = HEXUtils.hexToInt(tlv.getTag());
            String value = tlv.getValue();

            // Tags missing from UPDATE_DATA_TYPE, such as 2 and 0x10, are skipped, so they never
            // appear in the reply.
            String updateType = getUpdateType(tag);
            if (TextUtils.isEmpty(updateType)) {
                //其他类型不需要
                continue;
            }

            if (tag == 6) {
                if (!isNeedReplyCalculate) {
                    continue;
                }

                // 计算步频 (/分钟)
                int stepCadence = (int) HEXUtils.hexToInt(value);
                // The replacement is used only when the device reported 0. The multiply runs
                // before the long division: 600 steps in 300 s gives 600 * 60 / 300 = 120.
                if (stepCadence == 0 && newStep != 0 && workoutDuration != 0) {
                    // 步频 = 步数 / 运动用时 * 60
                    stepCadence = (int) (newStep * 60 / workoutDuration);
                }
                // The value length is taken from the hex string, so a cadence of 120 gives one
                // value byte under the tag mapped from 6.
                String updateValue = HEXUtils.intToHex(stepCadence);
                TdLogUtil.d(TAG, "generate stepCadence ", value, stepCadence, updateValue);
                stringBuilder.append(updateType)
                        .append(HEXUtils.getTotalLengthHex(updateValue.length() / 2))
                        .append(updateValue);
            } else if (tag == 8) {
                if (!isNeedReplyCalculate) {
                    continue;
                }

                // A reported distance of 0 is replaced with five times the step count: 1000 steps
                // gives 5000.
                distance = (long) HEXUtils.hexToInt(value);
                if (distance == 0) {
                    distance = newStep * 5L;
                }
                // Distance is always written as an unsigned 32-bit value, whatever width the
                // device sent.
                String updateValue = HEXUtils.int2Uint32Hex(distance);
                TdLogUtil.d(TAG, "generate distance ", value, distance, updateValue);
                stringBuilder.append(updateType)
                        .append(HEXUtils.getTotalLengthHex(updateValue.length() / 2))
                        .append(updateValue);
            } else if (tag == 7) {
                long pace = HEXUtils.hexToInt(value);
                // This applies only when the device sent 0, some duration has built up and a
                // distance is known, which keeps the divisor non-zero.
                if (pace == 0 && workoutDuration != 0 && distance != 0) {
                    // 配速为0时按距离和运动用时估算
                    pace = workoutDuration * 10 * 1000 / distance;
                }
                // As an example, 600 s over a distance of 5000 gives 600 * 10 * 1000 / 5000 =
                // 1200. The pace is then written as 4 bytes.
                String updateValue = HEXUtils.int2Uint32Hex(pace);

                TdLogUtil.d(TAG, "generate pace ", value, pace, updateValue);
                stringBuilder.append(updateType)
                        .append(HEXUtils.getTotalLengthHex(updateValue.length() / 2))
                        .append(updateValue);
            } else {
                // Every other mapped tag is forwarded with its value unchanged and only the tag
                // renumbered. Tag 3, which the realtime parser reads as heart rate, goes out as
                // 0x07.
                TdLogUtil.d(TAG, "generate  ", updateType, value);
                stringBuilder.append(updateType)
                        .append(HEXUtils.getTotalLengthHex(value.length() / 2))
                        .append(value);
            }
        }

        StringBuilder sb = new StringBuilder();
        // The 0x81 head declares the byte length of everything appended above, which is half its
        // hex length.
        String headTlv = HEXUtils.intToHex(0x81)
                + HEXUtils.getTotalLengthHex(stringBuilder.length() / 2);
        sb.append(headTlv).append(stringBuilder);
        return sb.toString();
    }

    public final String getUpdateType(int tag) {
        // The map is filled only while it holds at most one entry. Later calls just read it. It is
        // a static ArrayMap shared by all instances without a lock.
        if (UPDATE_DATA_TYPE.size() <= 1) {
            UPDATE_DATA_TYPE.put(8, HEXUtils.intToHex(0x03));
            UPDATE_DATA_TYPE.put(9, HEXUtils.intToHex(0x04));
            UPDATE_DATA_TYPE.put(7, HEXUtils.intToHex(0x06));
            UPDATE_DATA_TYPE.put(3, HEXUtils.intToHex(0x07));
            UPDATE_DATA_TYPE.put(10, HEXUtils.intToHex(0x0A));
            UPDATE_DATA_TYPE.put(11, HEXUtils.intToHex(0x0B));
            UPDATE_DATA_TYPE.put(13, HEXUtils.intToHex(0x0D));
            UPDATE_DATA_TYPE.put(14, HEXUtils.intToHex(0x0E));
            UPDATE_DATA_TYPE.put(6, HEXUtils.intToHex(0x16));
            UPDATE_DATA_TYPE.put(5, HEXUtils.intToHex(0x17));
        }
        // The int key is autoboxed, so it matches the Integer keys put above. As an example, tag 8
        // yields the hex form of 0x03 and tag 6 the hex form of 0x16.
        String updateType = (String) UPDATE_DATA_TYPE.get(tag);
        if (TextUtils.isEmpty(updateType)) {
            // Unmapped tags return "". generateWorkoutData uses that to skip the TLV.
            return "";
        }
        TdLogUtil.d(TAG, "type:", tag, " updateType:", updateType);

        return updateType;
    }

    public final void handleWorkoutLinkageRealtimeData(TLVFather tlvFathers,
            WorkoutLinkageRealtime workoutLinkageRealtime) {
        // A null group or bean leaves the bean as it is. Tags outside the listed ten are logged
        // and ignored.
        if (tlvFathers == null || workoutLinkageRealtime == null) {
            TdLogUtil.w(TAG, "tlvFathers or workoutLinkageRealtime is null");
            return;
        }

        for (TLV tlv : (List<TLV>) tlvFathers.getTlvs()) {
            // Tags are parsed from their hex text, so "10" matches case 0x10 (timestamp) and not
            // decimal 10.
            switch (CommonUtil.parseIntByRadix(tlv.getTag())) {
                case 0x02:
                    workoutLinkageRealtime.setDuration(CommonUtil.parseLongByRadix(tlv.getValue()));
                    break;
                case 0x03:
                    workoutLinkageRealtime.setHeartRate(CommonUtil.parseIntByRadix(tlv.getValue()));
                    break;
                case 0x05:
                    workoutLinkageRealtime.setStep(CommonUtil.parseIntByRadix(tlv.getValue()));
                    break;
                case 0x06:
                    workoutLinkageRealtime.setCadence(CommonUtil.parseIntByRadix(tlv.getValue()));
                    break;
                case 0x07:
                    workoutLinkageRealtime.setPace(CommonUtil.parseLongByRadix(tlv.getValue()));
                    break;
                case 0x08:
                    workoutLinkageRealtime.setDistance(CommonUtil.parseLongByRadix(tlv.getValue()));
                    break;
                case 0x09:
                    workoutLinkageRealtime.setCalorie(CommonUtil.parseIntByRadix(tlv.getValue()));
                    break;
                case 0x10:
                    workoutLinkageRealtime.setTimestamp(CommonUtil.parseLongByRadix(tlv.getValue()));
                    break;
                case 0x12:
                    workoutLinkageRealtime.setRecoveryTime(CommonUtil.parseLongByRadix(tlv.getValue()));
                    break;
                case 0x13:
                    workoutLinkageRealtime.setMaxMET(CommonUtil.parseLongByRadix(tlv.getValue()));
                    break;
                default:
                    TdLogUtil.w(TAG, "No need to deal with this linkage realtime type", tlv.getTag());
                    break;
            }
        }
    }

    /**
     * 5.23.3 查询手表设备状态
     *
     * @param linkageMac the linkage mac
     * @param callback the callback
     */
    public void getOperatorStatus(String linkageMac, IBaseCommonCallback callback) {
        TdLogUtil.i(TAG, "getOperatorStatus");

        // The request carries only the 0x81 head with length 0. The device answers with command
        // 0x03, which dealDeviceStatus handles.
        int tlvLength = 0;
        String tlvLengthHexStr = HEXUtils.getTotalLengthHex(tlvLength);
        String value = HEXUtils.intToHex(0x81) + tlvLengthHexStr;
        DeviceCommand request = new DeviceCommand();
        if (CommonUtil.stringIsMac(linkageMac)) {
            request.setIdentify(linkageMac);
        }
        request.setServiceID(0x17);
        request.setCommandID(0x03);
        byte[] dataContent = HEXUtils.hexToBytes(value);
        request.setDataContent(dataContent);
        request.setDataLength(dataContent.length);
        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(request);
    }

    /**
     * 5.23.1 控制联动设备操作
     */
    public void setControlOperator(String linkageMac, int workoutType, int operateType, long operationTime) {
        // Times in the linkage maps are epoch seconds taken from the system clock.
        long newStartTime = System.currentTimeMillis() / 1000;
        // The per-MAC state is cached before the LinkageOperation check, so it is updated even
        // when no frame ends up being sent.
        mWorkoutTypes.put(linkageMac, workoutType);
        mWorkoutOperationTypes.put(linkageMac, operateType);
        // Operate type 1 records a new start time and last-active time. Type 3 refreshes only the
        // last-active time, so the interval before it is not added to the next duration update.
        if (operateType == 1 || operateType == 3) {
            if (operateType == 1) {
                mWorkoutStartTime.put(linkageMac, newStartTime);
            }
            mWorkoutLastActiveTime.put(linkageMac, newStartTime);
        }
        LinkageOperation linkageOperation = (LinkageOperation) mLinkageOperations.get(linkageMac);
        if (linkageOperation == null) {
            TdLogUtil.w(TAG, "There is no linkage data for this device in setControlOperator。");
            return;
        }

        // A queue is created on first use and put back after each add. Each send appends one
        // entry, which a later operator-status reply removes.
        ConcurrentLinkedQueue concurrentLinkedQueue = (ConcurrentLinkedQueue) mOperateTypeMap.get(linkageMac);
        if (concurrentLinkedQueue == null) {
            concurrentLinkedQueue = new ConcurrentLinkedQueue();
        }
        concurrentLinkedQueue.add(operateType);
        mOperateTypeMap.put(linkageMac, concurrentLinkedQueue);

        DeviceCommand deviceCommand = new DeviceCommand();
        if (CommonUtil.stringIsMac(linkageMac)) {
            deviceCommand.setIdentify(linkageMac);
        }
        deviceCommand.setServiceID(0x17);
        deviceCommand.setCommandID(0x01);

        // The frame's operation time and the cached start time both come from the current clock
        // reading.
        String resultStr = genControlTlvStr(linkageMac, workoutType, operateType,
                newStartTime);

        byte[] frame = HEXUtils.hexToBytes(resultStr);
        deviceCommand.setDataContent(frame);
        deviceCommand.setDataLength(frame.length);
        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(deviceCommand);
    }

    /**
     * Builds the control payload: operate type (0x02), a constant 1 (0x03), workout type (0x05), a
     * 4-byte time (0x06), a constant 1 (0x0B) and, when a start time is cached, that start time
     * (0x0C). With one-byte values the payload is 18 bytes, or 24 with 0x0C.
     */
    public final String genControlTlvStr(String linkageMac, int workoutType, int operateType,
            long newStartTime) {
        StringBuilder stringBuilder = new StringBuilder();
        String operateTypeStr = HEXUtils.intToHex(operateType);
        String operateTypeLengthStr = HEXUtils.getTotalLengthHex(operateTypeStr.length() / 2);
        stringBuilder.append(HEXUtils.intToHex(0x02)).append(operateTypeLengthStr).append(operateTypeStr);

        String operatorObjectStr = HEXUtils.intToHex(1);
        String operatorObjectLengthStr = HEXUtils.getTotalLengthHex(operatorObjectStr.length() / 2);
        stringBuilder.append(HEXUtils.intToHex(0x03)).append(operatorObjectLengthStr).append(operatorObjectStr);

        String workoutTypeStr = HEXUtils.intToHex(workoutType);
        String workoutTypeLengthStr = HEXUtils.getTotalLengthHex(workoutTypeStr.length() / 2);
        stringBuilder.append(HEXUtils.intToHex(0x05)).append(workoutTypeLengthStr).append(workoutTypeStr);

        String operationTimeStr = HEXUtils.int2Uint32Hex(newStartTime);
        String operationTimeLengthStr = HEXUtils.getTotalLengthHex(operationTimeStr.length() / 2);
        stringBuilder.append(HEXUtils.intToHex(0x06)).append(operationTimeLengthStr).append(operationTimeStr);

        String operationTypeStr = HEXUtils.intToHex(1);
        String operationTypeTlvLengthHex = HEXUtils.getTotalLengthHex(operationTypeStr.length() / 2);
        stringBuilder.append(HEXUtils.intToHex(0x0B)).append(operationTypeTlvLengthHex)
                .append(operationTypeStr);

        // setControlOperator caches the start time for operate type 1 before calling this, so a
        // start frame always carries 0x0C with the same second as 0x06.
        if (linkageMac != null && mWorkoutStartTime.get(linkageMac) != null) {
            String oldStartTimeStr = HEXUtils.int2Uint32Hex((Long) mWorkoutStartTime.get(linkageMac));
            String oldStartTimeLengthStr = HEXUtils.getTotalLengthHex(oldStartTimeStr.length() / 2);
            stringBuilder.append(HEXUtils.intToHex(0x0C)).append(oldStartTimeLengthStr).append(oldStartTimeStr);
        }

        TdLogUtil.i(TAG, "genControlTlvStr", HEXUtils.intToHex(0x81)
                + HEXUtils.getTotalLengthHex(stringBuilder.length() / 2) + stringBuilder);
        // The 0x81 head declares the byte count of the TLVs built above, which is half their hex
        // length.
        String resultStr = HEXUtils.intToHex(0x81)
                + HEXUtils.getTotalLengthHex(stringBuilder.length() / 2) + stringBuilder;
        return resultStr;
    }

    public final void dealFinishWorkoutData(String mac, byte[] data) {
        // The finish report shares the 0x0B callback key with the realtime and status reports, but
        // uses the four-argument callback call.
        TdCallbackKey callback = TdCallbackUtil.getCallbackKey(mac, 0x17, 0x0B);
        WorkoutLinkageFinished workoutLinkageFinished = new WorkoutLinkageFinished();
        TLVFather tlvFathers = null;
        try {
            // A parse failure is only logged. The null check that follows then ends the method
            // without clearing any state.
            tlvFathers = TdUnPackageUtil.unGetTlvFather(data);
        } catch (Exception e) {
            TdLogUtil.e(TAG, "dealFinishWorkoutData,", e.getMessage());
        }
        if (tlvFathers == null || tlvFathers.getTlvfathers() == null || tlvFathers
                .getTlvfathers().isEmpty()) {
            TdLogUtil.w(TAG, "dealFinishWorkoutData, failed to get tlv list.");
            return;
        }

        // Only the first TLV group is decoded into the finished bean.
        handleWorkoutLinkageFinishedData((TLVFather) tlvFathers.getTlvfathers().get(0), workoutLinkageFinished);
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("reportType", "finished");
            jsonData.put("reportData",
                    workoutLinkageFinished.generateWorkoutFinishedJsonResult());
            TdLogUtil.d(TAG, "dealFinishWorkoutData", TdCallbackUtil.onResponseBaseCommonCallback(
                    100000, jsonData.toString(), callback, false), jsonData);
        } catch (JSONException e) {
            TdLogUtil.e(TAG, "Construct finishedWorkoutData result error.");
            TdCallbackUtil.onResponseBaseCommonCallback(9002, "PARSE_ERROR", callback, false);
            // When the JSON cannot be built, the method returns here, so the per-MAC cache is kept
            // and the workout report is not switched off.
            return;
        }
        // The cache is cleared only after the finish report has been delivered. After that,
        // onDeviceConnected no longer resends an operation for this MAC.
        clearCacheData(mac);
        mWorkOutManager.openOrCloseWorkoutReport(mac, 0);
    }

    public final void clearCacheData(String mac) {
        // Removes all per-MAC workout state except the pending LinkageOperation and the
        // operate-type queue, which other handlers manage.
        mWorkoutDuration.remove(mac);
        mWorkoutTypes.remove(mac);
        mWorkoutLastActiveTime.remove(mac);
        mWorkoutStartTime.remove(mac);
        mWorkoutOperationTypes.remove(mac);
        mWorkoutLastSteps.remove(mac);
    }

    /**
     * handle workout Linkage 联动结束数据处理
     *
     * @param tlvFathers the tlv fathers
     * @param workoutLinkageFinished the workout linkage finished
     */
    public void handleWorkoutLinkageFinishedData(TLVFather tlvFathers,
            WorkoutLinkageFinished workoutLinkageFinished) {
        if (tlvFathers == null || workoutLinkageFinished == null) {
            TdLogUtil.e(TAG, "tlvFathers or workoutLinkageFinished is null");
            return;
        }

        // Several values are scaled with integer division. Calorie 1234 becomes 123 (divided by
        // 10) and distance 5678 becomes 56 (divided by 100).
        for (TLV tlv : (List<TLV>) tlvFathers.getTlvs()) {
            switch (CommonUtil.parseIntByRadix(tlv.getTag())) {
                case 0x02:
                    workoutLinkageFinished.setWorkoutRecordId(CommonUtil.parseIntByRadix(tlv.getValue()));
                    break;
                case 0x04:
                    workoutLinkageFinished.setStartTime(CommonUtil.parseLongByRadix(tlv.getValue()));
                    break;
                case 0x05:
                    long endTime = CommonUtil.parseLongByRadix(tlv.getValue());
                    // An end time of 0 is replaced with the current epoch second.
                    if (0 == endTime) {
                        endTime = System.currentTimeMillis() / 1000;
                    }
                    workoutLinkageFinished.setEndTime(endTime);
                    break;
                case 0x06:
                    workoutLinkageFinished.setWorkoutRecordCalorie(CommonUtil.parseIntByRadix(tlv.getValue()) / 10);
                    break;
                case 0x07:
                    workoutLinkageFinished.setWorkoutRecordDistance(CommonUtil.parseIntByRadix(tlv.getValue()) / 100);
                    break;
                case 0x08:
                    workoutLinkageFinished.setWorkoutRecordStep(CommonUtil.parseLongByRadix(tlv.getValue()));
                    break;
                case 0x09:
                    workoutLinkageFinished.setWorkoutRecordTotalTime(CommonUtil.parseLongByRadix(tlv.getValue()));
                    break;
                case 0x0A:
                    workoutLinkageFinished.setWorkoutRecordSpeed(CommonUtil.parseIntByRadix(tlv.getValue()));
                    break;
                case 0x0B:
                    workoutLinkageFinished.setWorkoutClimb(CommonUtil.parseLongByRadix(tlv.getValue()));
                    break;
                case 0x0C:
                    // The value needs at least four hex digits. The first byte is the minimum peak
                    // and the second byte is the maximum.
                    String workoutHrAbsPeakMinStr = tlv.getValue().substring(0, 2);
                    workoutLinkageFinished.setWorkoutHrAbsPeakMin(CommonUtil.parseIntByRadix(workoutHrAbsPeakMinStr));
                    String workoutHrAbsPeakMaxStr = tlv.getValue().substring(2, 4);
                    workoutLinkageFinished.setWorkoutHrAbsPeakMax(CommonUtil.parseIntByRadix(workoutHrAbsPeakMaxStr));
                    break;
                default:
                    // Tags not handled here go to handleWorkoutLinkageBasicData, which covers the
                    // rest of the finished fields.
                    handleWorkoutLinkageBasicData(tlv, workoutLinkageFinished);
                    break;
            }
        }
    }

    public final void handleWorkoutLinkageBasicData(TLV tlv, WorkoutLinkageFinished workoutLinkageFinished) {
        // Covers the finish tags from 0x0D upward. Anything else is logged and ignored.
        switch (CommonUtil.parseIntByRadix(tlv.getTag())) {
            case 0x0D:
                workoutLinkageFinished.setWorkoutLoadPeak(CommonUtil.parseIntByRadix(tlv.getValue()));
                break;
            case 0x0E:
                workoutLinkageFinished.setWorkoutEtrainingEffect(CommonUtil.parseIntByRadix(tlv.getValue()));
                break;
            case 0x10:
                workoutLinkageFinished.setWorkoutMaxMet(CommonUtil.parseIntByRadix(tlv.getValue()));
                break;
            case 0x11:
                workoutLinkageFinished.setWorkoutRecoveryTime(CommonUtil.parseIntByRadix(tlv.getValue()));
                break;
            case 0x12:
                workoutLinkageFinished.setWorkoutExerciseDuration(CommonUtil.parseLongByRadix(tlv.getValue()));
                break;
            case 0x14:
                workoutLinkageFinished.setWorkoutType(CommonUtil.parseIntByRadix(tlv.getValue()));
                break;
            default:
                TdLogUtil.w(TAG, "No need to deal with this linkage finished type", tlv.getTag());
                break;
        }
    }

    public final void dealDeviceStatus(String mac, byte[] data) {
        // Two callback keys are in play. The status query (0x03) receives the parsed state, and
        // the control request (0x01) receives the occupancy result.
        TdCallbackKey controlBaseCallback = TdCallbackUtil.getCallbackKey(mac, 0x17, 0x01);
        TdCallbackKey query5_23_3_Callback = TdCallbackUtil.getCallbackKey(mac, 0x17, 0x03);
        // The reply is pre-handled against the query callback key. A missing or empty first TLV
        // group ends handling without any callback from this method.
        TLVFather tlvFather = TdCallbackUtil.preHandleDataTlvFather(query5_23_3_Callback, data, true);

        if (tlvFather == null || tlvFather.getTlvfathers() == null
                || tlvFather.getTlvfathers().isEmpty() || tlvFather.getTlvfathers().get(0) == null) {
            TdLogUtil.e(TAG, "handleDeviceStatus, failed to get tlv list.");
            return;
        }
        List<TLV> tlvList = ((TLVFather) tlvFather.getTlvfathers().get(0)).getTlvs();
        if (tlvList == null || tlvList.isEmpty()) {
            TdLogUtil.e(TAG, "failed to get tlv list in handleDeviceStatus.");
            return;
        }

        // Each field stays -1 when its tag is absent or hexToInt cannot parse it.
        int workoutType = -1;
        int operateType = -1;
        int monitorState = -1;
        try {
            for (TLV tlv : tlvList) {
                switch (HEXUtils.hexToInt(tlv.getTag())) {
                    case 0x02:
                        monitorState = HEXUtils.hexToInt(tlv.getValue(), -1);
                        break;
                    case 0x03:
                        operateType = HEXUtils.hexToInt(tlv.getValue(), -1);
                        break;
                    case 0x06:
                        workoutType = HEXUtils.hexToInt(tlv.getValue(), -1);
                        break;
                    default:
                        break;
                }
            }
            TdLogUtil.i(TAG, "monitorState is ", monitorState);
        } catch (Exception e) {
            TdLogUtil.e(TAG, "device statue data is invalid.");
        }

        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("workoutType", workoutType);
            jsonData.put("operateType", operateType);
            jsonData.put("monitorState", monitorState);
            // A return of 0 from the query callback ends handling here. The control path below
            // runs only when the callback returns something else, or when building the JSON
            // failed.
            if (TdCallbackUtil.onResponseBaseCommonCallback(0,
                    jsonData.toString(), query5_23_3_Callback, true) == 0) {
                TdLogUtil.w(TAG, "query api response, filtered");
                return;
            }
        } catch (Exception e) {
            TdLogUtil.e(TAG, e.getMessage());

            // A JSON failure reports 9002 with the exception message on the query key, and the
            // method still goes on to the control path.
            TdCallbackUtil.onResponseBaseCommonCallback(9002, e.getMessage(),
                    query5_23_3_Callback, true);
        }
        // A missing monitor state reports 1 on the control key and skips the occupancy check.
        if (monitorState < 0) {
            TdCallbackUtil.onResponseBaseCommonCallback(1, controlBaseCallback, true, false);
            TdLogUtil.e(TAG, "monitorState is empty in handleDeviceStatus.");
            return;
        }

        // The int is compared as text, so 0 becomes "0", 1 becomes "1", and any other value, for
        // example 2, falls through to code 1003.
        checkOccupyState("" + monitorState, mac, controlBaseCallback);
    }

    public final void checkOccupyState(String monitorState, String mac,
            TdCallbackKey tdBaseCallback) {
        if ("0".equals(monitorState)) {
            // State "0" replays the pending operation for this MAC. Without one, nothing is sent
            // and no callback fires.
            LinkageOperation linkageOperation = (LinkageOperation) mLinkageOperations.get(mac);
            if (linkageOperation == null) {
                TdLogUtil.e(TAG, "The device does not deliver linkage");
                return;
            }
            // The flag is raised before the replay. The next operator-status reply lowers it
            // again.
            mIsPrepareLinkage.set(true);

            // An exception from the replay is only logged, so the control callback gets no result
            // from this branch.
            try {
                setControlOperator(mac, linkageOperation.getWorkoutType(),
                        linkageOperation.getOperateType(), linkageOperation.getOperationTime());
            } catch (Exception e) {
                TdLogUtil.e(TAG, "process callback failed in checkOccupyState.");
            }
        } else if ("1".equals(monitorState)) {
            TdCallbackUtil.onResponseBaseCommonCallback(123002, tdBaseCallback, true, false);
        } else {
            TdCallbackUtil.onResponseBaseCommonCallback(1003, tdBaseCallback, true, false);
        }
    }

    public final void handleWorkoutLinkageStatus(TLVFather tlvFathers, WorkoutLinkageStatus workoutLinkageStatus) {
        if (tlvFathers == null || workoutLinkageStatus == null) {
            TdLogUtil.e(TAG, "tlvFathers or workoutLinkageStatus is null");
            return;
        }

        // Status tags differ from the realtime ones: 0x02 is the operate type, 0x05 the workout
        // type and 0x06 the operation time.
        for (TLV tlv : (List<TLV>) tlvFathers.getTlvs()) {
            switch (CommonUtil.parseIntByRadix(tlv.getTag())) {
                case 0x02:
                    workoutLinkageStatus.setOperateType(CommonUtil.parseIntByRadix(tlv.getValue()));
                    break;
                case 0x05:
                    workoutLinkageStatus.setWorkoutType(CommonUtil.parseIntByRadix(tlv.getValue()));
                    break;
                case 0x06:
                    workoutLinkageStatus.setOperationTime(CommonUtil.parseLongByRadix(tlv.getValue()));
                    break;
                default:
                    TdLogUtil.w(TAG, "No need to deal with this linkage status type", tlv.getTag());
                    break;
            }
        }
    }

    public final void dealNotificationOperatorStatus(String mac, byte[] data) {
        TdCallbackKey tdBaseCallback = TdCallbackUtil.getCallbackKey(mac, 0x17, 0x0B);
        TLVFather tlvFathers = null;
        try {
            tlvFathers = TdUnPackageUtil.unGetTlvFather(data);
        } catch (Exception e) {
            // A parse failure is logged together with the raw frame. The null check that follows
            // then ends the method.
            TdLogUtil.error(TAG, "02", 1, TAG,
                    e.getMessage(), HEXUtils.byteToHex(data));
        }
        if (tlvFathers == null || tlvFathers.getTlvfathers() == null
                || tlvFathers.getTlvfathers().isEmpty()) {
            TdLogUtil.e(TAG, "handleNotificationOperatorStatus, failed to get tlv list.");
            return;
        }

        WorkoutLinkageStatus workoutLinkageStatus = new WorkoutLinkageStatus();
        handleWorkoutLinkageStatus((TLVFather) tlvFathers.getTlvfathers().get(0), workoutLinkageStatus);
        // Operate types outside 1 to 4 are dropped before any per-MAC state is touched or a
        // callback is made.
        if (workoutLinkageStatus.getOperateType() < 1
                || workoutLinkageStatus.getOperateType() > 4) {
            TdLogUtil.e(TAG, "operateType is illegal in handleNotificationOperatorStatus.");
            return;
        }
        // A device-side status notification updates the per-MAC cache by the same rules
        // setControlOperator uses, so the duration bookkeeping follows operations started on
        // either side.
        mWorkoutTypes.put(mac, workoutLinkageStatus.getWorkoutType());
        mWorkoutOperationTypes.put(mac, workoutLinkageStatus.getOperateType());
        // Type 1 sets both the start time and the last-active time to the current second. Type 3
        // sets only the last-active time.
        if (workoutLinkageStatus.getOperateType() == 1
                || workoutLinkageStatus.getOperateType() == 3) {
            long newTime = System.currentTimeMillis() / 1000;
            mWorkoutLastActiveTime.put(mac, newTime);
            if (workoutLinkageStatus.getOperateType() == 1) {
                mWorkoutStartTime.put(mac, newTime);
            }
        }

        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("reportType", "status");
            jsonData.put("reportData", workoutLinkageStatus.generateJsonResult());
            TdLogUtil.d(TAG, "dealNotificationOperatorStatus ", TdCallbackUtil.onResponseBaseCommonCallback(
                    100000, jsonData.toString(), tdBaseCallback, false, false), jsonData);
        } catch (JSONException e) {
            TdLogUtil.e(TAG, "Construct finishedWorkoutData result error.");
            TdCallbackUtil.onResponseBaseCommonCallback(9002, "PARSE_ERROR", tdBaseCallback, false, false);
            return;
        }

        // For operate type 4 the operate-type queue is removed, but only after a successful
        // report, because the JSON error path returns first.
        if (workoutLinkageStatus.getOperateType() == 4) {
            mOperateTypeMap.remove(mac);
        }
    }

    public final void dealWorkoutOperatorStatus(String mac, byte[] data) {
        TdCallbackKey callbackKey = TdCallbackUtil.getCallbackKey(mac, 0x17, 0x01);
        // The reply is pre-handled against the control callback key for command 0x01. An empty TLV
        // list returns before the queue is touched.
        List tlvList = TdCallbackUtil.preHandleData(callbackKey, data, true);
        if (tlvList == null || tlvList.isEmpty()) {
            TdLogUtil.e(TAG, "failed to get handleOperatorStatus tlv list.");
            return;
        }

        int error = 100000;
        try {
            Iterator iterator = tlvList.iterator();

            while (iterator.hasNext()) {
                TLV tlv = (TLV) iterator.next();
                // Every 0x7F TLV is reported at once on the control key. The variable keeps the
                // last one for the check at the end.
                if (tlv.getIntTag() == 0x7F) {
                    String valueStr = tlv.getValue();
                    error = HEXUtils.hexToInt(valueStr);
                    TdCallbackUtil.onResponseBaseCommonCallback(error,
                            TdCallbackUtil.getCallbackKey(mac, 0x17, 0x01), true, true);
                }
            }
        } catch (Exception e) {
            // A failure while reading the TLVs is logged with the raw frame, and the queue
            // handling below still runs.
            TdLogUtil.error(TAG, "02", 1, TAG,
                    e.getMessage(), HEXUtils.byteToHex(data));
        }

        mIsPrepareLinkage.get();
        mIsPrepareLinkage.set(false);
        ConcurrentLinkedQueue cq = (ConcurrentLinkedQueue) mOperateTypeMap.get(mac);
        if (cq == null || cq.peek() == null) {
            TdLogUtil.e(TAG, "invalid concurrentLinkedQueue in handleOperatorStatus.");
            return;
        }
        // Each reply consumes the oldest queued operate type, so replies pair with sends in FIFO
        // order.
        Integer operateType = (Integer) cq.poll();
        // After an operate type 4, the control callback and the queue for this MAC are removed
        // only when the error was 0 or no 0x7F TLV was seen at all.
        if (operateType == 4) {
            if ((error == 0) || (error == 100000)) {
                TdCallbackUtil.removeBaseCommonCallback(callbackKey, false);
                mOperateTypeMap.remove(mac);
            }
        }
    }

    /**
     * 5.23.7 获取健身记录列表
     */
    public void dealWorkoutRecordData(byte[] data) {
        TdLogUtil.i(TAG, "dealWorkoutRecordData 5.23.7");

        // Every reply in the record chain cancels the "data" timer. Each follow-up request
        // restarts it, so the timer runs only while a follow-up is outstanding.
        mWorkOutManager.cancelTimer("data");
        mWorkOutManager.mRecordStatisticStartIndex = 0;
        mWorkOutManager.mRecordStatisticTotalCount = 0;
        mWorkOutManager.mRecordPaceMapStartIndex = 0;
        mWorkOutManager.mRecordPaceMapTotalCount = 0;
        // The detail counters are reset too, although the detail fetch is not started from this
        // chain.
        mWorkOutManager.mRecordDetailStartIndex = 0;
        mWorkOutManager.mRecordDetailTotalCount = 0;

        WorkoutRecord workoutRecord = null;
        try {
            // data[2] is the first byte after the service and command bytes. The value 0x7F there
            // marks an error reply, and its code is translated with ErrorConstants before being
            // reported.
            if (data[2] == ((byte) 0x7f)) {
                int errorCode = TdUnPackageUtil.getErrorCode(data);
                TdLogUtil.e(TAG, "getWorkoutRecord return errorCode:" + errorCode);
                if (mWorkOutManager != null) {
                    mWorkOutManager.processWorkoutRecordCallback(ErrorConstants.getLocalCodeFromBTErrCode(errorCode));
                }
                return;
            } else {
                TLVFather tlvFathers = TdUnPackageUtil.unGetTlvFather(data);
                workoutRecord = TdUnPackageUtil.unTlvGetWorkoutRecord(tlvFathers);
                // The parsed list is kept even when later checks end the chain. The statistics and
                // pace-map requests read it from this field.
                mWorkoutRecord = workoutRecord;

                if (workoutRecord == null) {
                    TdLogUtil.e(TAG, "dealWorkoutRecordData no data");
                    if (mWorkOutManager != null) {
                        mWorkOutManager.processWorkoutRecordCallback(9000);
                    }
                    return;
                }
            }

            // A record count of 0 or less is reported with code 0 and no follow-up requests.
            if (workoutRecord.getWorkoutRecordCount() <= 0) {
                TdLogUtil.e(TAG, "dealWorkoutRecordData workoutRecordCount is 0");
                if (mWorkOutManager != null) {
                    mWorkOutManager.processWorkoutRecordCallback(0);
                }
                return;
            }

            // Both chains are sized to the list. Three records lead to three statistics requests
            // followed by three pace-map requests.
            if (workoutRecord.getWorkoutRecordStructList() != null
                    && workoutRecord.getWorkoutRecordStructList().size() > 0) {
                mWorkOutManager.mRecordPaceMapStartIndex = 0;
                mWorkOutManager.mRecordPaceMapTotalCount = workoutRecord.getWorkoutRecordStructList().size();
                TdLogUtil.i(TAG, "tdWorkoutRecordManager.mRecordPaceMapStartIndex=" + mWorkOutManager.mRecordPaceMapStartIndex);
                TdLogUtil.i(TAG, "tdWorkoutRecordManager.mRecordPaceMapTotalCount=" + mWorkOutManager.mRecordPaceMapTotalCount);

                mWorkOutManager.mRecordStatisticStartIndex = 0;
                mWorkOutManager.mRecordStatisticTotalCount = workoutRecord.getWorkoutRecordStructList().size();
                TdLogUtil.i(TAG, "tdWorkoutRecordManager.mRecordStatisticStartIndex=" + mWorkOutManager.mRecordStatisticStartIndex);
                TdLogUtil.i(TAG, "tdWorkoutRecordManager.mRecordStatisticTotalCount=" + mWorkOutManager.mRecordStatisticTotalCount);

                // The start index was just set to 0 and the list is non-empty, so the first
                // statistics request is sent here.
                if (mWorkOutManager.mRecordStatisticStartIndex < mWorkOutManager.mRecordStatisticTotalCount) {
                    mWorkOutManager.startTimer("data");
                    getWorkoutRecordStatistic(mWorkOutManager.mRecordStatisticStartIndex, mWorkoutRecord);
                    return;
                }
            } else {
                TdLogUtil.e(TAG, "dealWorkoutRecordData get workoutRecordStructList is empty");
                if (mWorkOutManager != null) {
                    mWorkOutManager.processWorkoutRecordCallback(9000);
                }
                return;
            }
        } catch (Exception e) {
            TdLogUtil.e(TAG, "dealWorkoutRecordData Exception" + e.getMessage());
            if (mWorkOutManager != null) {
                mWorkOutManager.processWorkoutRecordCallback(9002);
            }
        }
    }

    /**
     * 5.23.8 获取健身记录统计
     *
     * @param data the data
     */
    public void dealWorkoutRecordStatisticData(byte[] data) {
        TdLogUtil.i(TAG, "dealWorkoutRecordStatisticData 5.23.8");

        mWorkOutManager.cancelTimer("data");
        try {
            // An error reply skips that record's statistics and moves on. After the last record it
            // reports 4, and the pace-map phase is not started.
            if (data[2] == ((byte) 0x7f)) {
                TdLogUtil.e(TAG, "dealWorkoutRecordStatisticData return errorCode:" + TdUnPackageUtil.getErrorCode(data));
                if (mWorkOutManager.mRecordStatisticStartIndex < mWorkOutManager.mRecordStatisticTotalCount) {
                    mWorkOutManager.startTimer("data");
                    getWorkoutRecordStatistic(mWorkOutManager.mRecordStatisticStartIndex, mWorkoutRecord);
                    return;
                } else if (mWorkOutManager != null) {
                    mWorkOutManager.processWorkoutRecordCallback(4);
                    return;
                }
            } else {
                TLVFather tlvFathers = TdUnPackageUtil.unGetTlvFather(data);
                WorkoutRecordStatistic workoutRecordStatistic =
                        TdUnPackageUtil.handleGetWorkoutRecordStatistic(tlvFathers.getTlvfathers());
                // An unparseable statistics reply is handled like an error reply: skip to the next
                // record, or report 4 after the last one.
                if (workoutRecordStatistic == null) {
                    TdLogUtil.e(TAG, "dealWorkoutRecordStatisticData no data");
                    if (mWorkOutManager.mRecordStatisticStartIndex < mWorkOutManager.mRecordStatisticTotalCount) {
                        mWorkOutManager.startTimer("data");
                        getWorkoutRecordStatistic(mWorkOutManager.mRecordStatisticStartIndex, mWorkoutRecord);
                        return;
                    } else if (mWorkOutManager != null) {
                        mWorkOutManager.processWorkoutRecordCallback(4);
                        return;
                    }
                } else {
                    //添加运动记录详细数据条数
                    try {
                        // The request already advanced the index, so index minus one is the record
                        // this reply answers. After the first request the index is 1, and record 0
                        // is read.
                        WorkoutRecordStruct tempStruct = (WorkoutRecordStruct) mWorkoutRecord.getWorkoutRecordStructList()
                                .get(mWorkOutManager.mRecordStatisticStartIndex - 1);
                        workoutRecordStatistic.setWorkoutDetailCount(tempStruct.getWorkoutIndexCount());

                    } catch (Exception e) {
                        // If the detail count cannot be attached, that is only logged, and the
                        // statistic is still added below.
                        TdLogUtil.e(TAG, "dealWorkoutRecordStatisticData DetailCount Exception:" + e.getMessage());
                    }
                    mWorkOutManager.mRecordStatistics.add(workoutRecordStatistic);

                    // While statistics remain, the next one is requested. After the last one the
                    // pace-map phase starts at index 0. With no pace maps to fetch, the chain ends
                    // with code 0.
                    if (mWorkOutManager.mRecordStatisticStartIndex < mWorkOutManager.mRecordStatisticTotalCount) {
                        mWorkOutManager.startTimer("data");
                        getWorkoutRecordStatistic(mWorkOutManager.mRecordStatisticStartIndex, mWorkoutRecord);
                    } else if (mWorkOutManager.mRecordPaceMapStartIndex < mWorkOutManager.mRecordPaceMapTotalCount) {
                        mWorkOutManager.startTimer("data");
                        getWorkoutRecordPaceMap(mWorkOutManager.mRecordPaceMapStartIndex, mWorkoutRecord);
                    } else {
                        TdLogUtil.i(TAG, "no have pace map message ");
                        mWorkOutManager.processWorkoutRecordCallback(0);
                    }
                }
            }
        } catch (Exception e) {
            TdLogUtil.e(TAG, "dealWorkoutRecordStatisticData Exception:" + e.getMessage());
            if (mWorkOutManager != null) {
                mWorkOutManager.processWorkoutRecordCallback(9002);
            }
        }
    }

    /**
     * 5.23.10 获取健身记录详细数据
     *
     * @param linkMacInfo the linkage device mac
     * @param data the data
     */
    public void dealWorkoutRecordDetailData(String linkMacInfo, byte[] data) {
        TdLogUtil.i(TAG, "dealWorkoutRecordDetailData 5.23.10");

        TdLogUtil.d(TAG, "dealWorkoutRecordDetailData " + HEXUtils.byteToHex(data));

        // errcode stays 100000, meaning success, unless a 0x7F TLV arrives or parsing fails.
        int workoutId = -1;
        int errcode = 100000;

        int pageIndex = 0;
        int newData = 0;
        int extraDataLength = 0;
        long addition = 0;

        String frameHeaderStr = null;
        String workoutRecordDataStr = null;

        try {
            // The whole frame is turned into hex, and the first four hex characters (service and
            // command bytes) are dropped before the TLVs are parsed.
            String dataStr = HEXUtils.byteToHex(data);
            // 跳过服务ID和命令ID
            dataStr = dataStr.substring(4);
            TLVUtils tlvUtils = new TLVUtils();
            TLVFather father = tlvUtils.builderTlvListCommon(null, dataStr);
            Iterator iterator = father.getTlvs().iterator();

            while (iterator.hasNext()) {
                TLV tlv = (TLV) iterator.next();
                switch (tlv.getIntTag()) {
                    // Tag 1 and the 0x81 container tag (129) carry nothing this handler reads.
                    case 1:
                    case 129:
                        break;
                    case 2:
                        workoutId = HEXUtils.hexToInt(tlv.getValue());
                        break;
                    case 3:
                        pageIndex = HEXUtils.hexToInt(tlv.getValue());
                        break;
                    case 4:
                        frameHeaderStr = tlv.getValue();
                        break;
                    case 5:
                        workoutRecordDataStr = tlv.getValue();
                        break;
                    case 6:
                        newData = HEXUtils.hexToInt(tlv.getValue());
                        break;
                    case 8:
                        extraDataLength = HEXUtils.hexToInt(tlv.getValue());
                        break;
                    case 9:
                        addition = HEXUtils.hexToLong(tlv.getValue());
                        break;
                    case 127:
                        errcode = HEXUtils.hexToInt(tlv.getValue());
                        break;
                    default:
                        TdLogUtil.d(TAG, "default ", tlv.getTag(), tlv.getValue());
                        break;
                }
            }
        } catch (TLVException e) {
            e.printStackTrace();
            TdLogUtil.e(TAG, "dealWorkoutRecordDetailData err:", e.getMessage());
            // Only a TLV parse failure is caught here. It turns the reply into error 9002, and no
            // further page is requested.
            errcode = 9002;
        }
        TdLogUtil.i(TAG, "dealWorkoutRecordDetailData errCode:", errcode,
                " new Data :", newData);

        TdCallbackKey tdBaseCallback = TdCallbackUtil.getCallbackKey(linkMacInfo, 0x17, 0x0A);
        // On success the header and entries are parsed, each 200-entry chunk is reported
        // separately, and the next page is requested. Paging continues until the device returns an
        // error.
        if (errcode == 100000) {
            WorkoutDetailFH frameHeader = parseFrameHeader(frameHeaderStr);
            List<WorkoutDetailDataOut> detailOut = parseDetailData(workoutId, pageIndex, frameHeader,
                    workoutRecordDataStr, extraDataLength, addition);

            for (WorkoutDetailDataOut outData : detailOut) {
                GsonBuilder builder = new GsonBuilder();
                // The Gson instance serialises only fields marked with @Expose, so other bean
                // fields never reach the JSON.
                Gson gson = builder.excludeFieldsWithoutExposeAnnotation().create();
                String temp = gson.toJson(outData);
                // 将解析结果转成json，分包上报
                TdLogUtil.d(TAG, "dealWorkoutRecordDetailData ", temp);
                //结果通知上层
                TdCallbackUtil.onResponseBaseCommonCallback(100000, temp, tdBaseCallback, false, false);
            }
            //处理下一页
            getWorkoutRecordDetail(linkMacInfo, workoutId, pageIndex + 1);
        } else {
            // Error 123003, arriving after at least one page has succeeded in this fetch, is
            // reported as 200000 with "DATA_FINISHED". Any other error, or 123003 on the first
            // page, is reported with its own code and message.
            if (mDataDetailIndex > 0 && errcode == 123003) {
                TdCallbackUtil.onResponseBaseCommonCallback(200000, "DATA_FINISHED", tdBaseCallback,
                        true, true);
            } else {
                TdCallbackUtil.onResponseBaseCommonCallback(errcode, ErrorConstants.getBTErrMsgByCode(errcode),
                        tdBaseCallback, true, true);
            }
        }
        // The increment comes after the success path has already reset the counter through
        // getWorkoutRecordDetail, which leaves it at 1. After an error it counts on from its
        // current value.
        mDataDetailIndex++;
    }

    /**
     * 5.23.10 解析 workoutDetail   健身记录详细数据
     *
     * @param workoutId         the workout id
     * @param pageIndex         the page index
     * @param detailFrameHeader the detail frame header
     * @param detailDatas       the detail datas
     * @param extraDataLength   the length of the extra data in each entry
     * @param addition          the addition
     * @return list
     */
    public final List<WorkoutDetailDataOut> parseDetailData(int workoutId, int pageIndex,
            WorkoutDetailFH detailFrameHeader, String detailDatas, int extraDataLength, long addition) {
        TdLogUtil.d(TAG, "parseDetailData entry", workoutId, pageIndex);
        List<WorkoutDetailDataOut> resultList = new ArrayList<WorkoutDetailDataOut>();

        // A missing header or empty data gives an empty list, so the caller reports nothing and
        // still requests the next page.
        if (detailFrameHeader == null || TextUtils.isEmpty(detailDatas)) {
            TdLogUtil.w(TAG, "parseDetailData no frameHeader or data");
            return resultList;
        }

        // The bitmap selects which fields each entry holds and in what order. dataLength is the
        // byte size of one entry, and dataNum is the number of entries.
        int bitmap = detailFrameHeader.getBitmap();
        int datalengths = detailFrameHeader.getDataLength();

        int count = detailFrameHeader.getDataNum();

        try {
            ByteBuffer allBuffer = ByteBuffer.wrap(HEXUtils.hexToBytes(detailDatas))
                    .order(ByteOrder.BIG_ENDIAN);
            ByteBuffer frameData = null;

            // Entries are split into chunks of 200: 450 entries give ceil(2.25) = 3 chunks of 200,
            // 200 and 50.
            int pagecount = (int) Math.ceil(count / 200.0f);
            TdLogUtil.i(TAG, "jcount ", pagecount, count);
            WorkoutDetailDataOut detailDataOutList = null;
            WorkoutDetailFH frameHerder = null;
            List<WorkoutDetailData> detailDataList = null;
            WorkoutDetailData detailDatas1 = null;
            for (int jPage = 0; jPage < pagecount; jPage++) {
                detailDataOutList = new WorkoutDetailDataOut();
                detailDataList = new ArrayList<WorkoutDetailData>();
                // Entry j occupies bytes dataLength * j up to dataLength * (j + 1), capped at the
                // end of the data.
                for (int j = jPage * 200; j < count && j < (jPage + 1) * 200; j++) {
                    frameData = allBuffer.duplicate();// 复制整个缓冲区的视图
                    ((Buffer) frameData).limit(Math.min(frameData.limit(),
                            datalengths * (j + 1)));
                    ((Buffer) frameData).position(datalengths * j);
                    // The slice starts at the entry's first byte, so the reads below walk its
                    // fields in bitmap order without touching allBuffer.
                    frameData = frameData.slice();

                    // No more than 200 entries go into any one page's list.
                    if (j >= (jPage + 1) * 200) {
                        TdLogUtil.w(TAG, "parseDetailData break");
                        break;
                    }

                    detailDatas1 = new WorkoutDetailData();
                    // 心率
                    if ((bitmap & 1) == 1) {
                        int heartRate = HEXUtils.byteToUnsignedInt(frameData.get());
                        detailDatas1.setHeartRate(heartRate);
                    }
                    // 速度
                    if ((bitmap & 2) == 2) {
                        int speed = frameData.getShort();
                        detailDatas1.setSpeed(speed);
                    }
                    // 步频
                    if ((bitmap & 4) == 4) {
                        int stepFrequency = HEXUtils.byteToUnsignedInt(frameData.get());
                        detailDatas1.setStepFrequency(stepFrequency);
                    }
                    // SWOLF
                    if ((bitmap & 8) == 8) {
                        int swolf = frameData.getShort();
                        detailDatas1.setSwolf(swolf);
                    }
                    // 划频
                    if ((bitmap & 16) == 16) {
                        int paddlingFrequency = frameData.getShort();
                        detailDatas1.setPaddlingFrequency(paddlingFrequency);
                    }
                    // 海拔
                    if ((bitmap & 32) == 32) {
                        int elevation = frameData.getInt();
                        detailDatas1.setElevation(elevation);
                    }
                    // 附加数据，内容由addition指定
                    if ((bitmap & 64) == 64) {
                        // The extra block is parsed in the middle of the entry, after elevation
                        // and before calorie, and uses the length and addition bits from the
                        // reply's TLVs 8 and 9.
                        parseDetailExtraData(frameData, extraDataLength, addition, detailDatas1);
                    }
                    // 卡路里
                    if ((bitmap & 128) == 128) {
                        int calorie = frameData.getShort();
                        detailDatas1.setCalorie(calorie);
                    }
                    // 次数
                    if ((bitmap & 256) == 256) {
                        int times = frameData.getShort();
                        detailDatas1.setTimes(times);
                    }
                    // 次数
                    if ((bitmap & 512) == 512) {
                        // Bits 256 and 512 both store into times. When both are set, the later
                        // value replaces the earlier one.
                        int times = frameData.getShort();
                        detailDatas1.setTimes(times);
                    }
                    TdLogUtil.d(TAG, "parseDetailData", detailDatas1);
                    detailDataList.add(detailDatas1);
                    TdLogUtil.i(TAG, "parseDetailData size", detailDataList.size());
                }

                frameHerder = new WorkoutDetailFH();
                frameHerder.setWorkoutId(detailFrameHeader.getWorkoutId());
                frameHerder.setFramerNum(detailFrameHeader.getFramerNum());
                // Each chunk's timestamp is moved forward by 200 intervals per chunk. With
                // timestamp 1000 and interval 5, chunk 2 starts at 1000 + 5 * 200 * 2 = 3000.
                frameHerder.setTimeStamp(detailFrameHeader.getTimeStamp()
                        + (detailFrameHeader.getTimeInterval() * 200L * jPage));
                frameHerder.setTimeInterval(detailFrameHeader.getTimeInterval());
                // Each chunk's header reports the entries actually parsed into that chunk, not the
                // original dataNum.
                frameHerder.setDataNum(detailDataList.size());
                frameHerder.setDataLength(detailFrameHeader.getDataLength());
                frameHerder.setBitmap(detailFrameHeader.getBitmap());

                detailDataOutList.setFrameHeader(frameHerder);
                detailDataOutList.setListData(detailDataList);
                resultList.add(detailDataOutList);
            }
        } catch (Exception e) {
            // A failure is logged, and the chunks completed before it are still returned.
            TdLogUtil.e(TAG, "parseDetailData err", e.getMessage());
        }

        return resultList;
    }

    /**
     * 5.23.10 解析 workoutDetail data 附加数据
     *
     * @param dataFrame the data frame
     * @param datalenth the datalenth
     * @param addition the addition
     * @param workoutData workoutData
     */
    public final void parseDetailExtraData(ByteBuffer dataFrame, int datalenth, long addition,
            WorkoutDetailData workoutData) {
        TdLogUtil.d(TAG, "parseDetailExtraData entry", datalenth, addition);
        // 长度不小于32767时不解析
        if (datalenth < 32767) {
            byte[] datas = new byte[datalenth];
            try {
                dataFrame.get(datas, 0, (datalenth));
                ByteBuffer allBuffer = ByteBuffer.wrap(datas).order(
                        ByteOrder.BIG_ENDIAN);
                // 步频
                if ((addition & 1) == 1) {
                    short stepFrequency = allBuffer.getShort();
                    workoutData.setStepFrequency(stepFrequency);
                }
                // 当前时间窗口步幅平均值（0~500），单位：厘米；[u16]
                if ((addition & 2) == 2) {
                    short f = allBuffer.getShort();
                    TdLogUtil.i(TAG, "当前时间窗口步幅平均值（0~500），单位：厘米；[u16]", f);
                }
            } catch (Exception e) {
                // A failure here, for example too few bytes left in the entry, is logged. The
                // entry then keeps the fields set so far.
                TdLogUtil.e(TAG, "parseDetailExtraData err", e.getMessage());
            }
        }
    }

    /**
     * 5.23.10 解析 workoutDetail FrameHeader 帧头
     *
     * @param frameHeader the frame header
     * @return workout detail fh
     */
    public final WorkoutDetailFH parseFrameHeader(String frameHeader) {
        TdLogUtil.d(TAG, "parseFrameHeader entry", frameHeader);
        // The header is 14 bytes: id 2, frame number 2, timestamp 4, interval 1 (unsigned), entry
        // count 2, entry length 1 (unsigned) and bitmap 2.
        WorkoutDetailFH detailFrameHeader = new WorkoutDetailFH();
        try {
            ByteBuffer frameData = ByteBuffer.wrap(HEXUtils.hexToBytes(frameHeader))
                    .order(ByteOrder.BIG_ENDIAN);
            detailFrameHeader.setWorkoutId(frameData.getShort());
            detailFrameHeader.setFramerNum(frameData.getShort());
            detailFrameHeader.setTimeStamp(frameData.getInt());
            detailFrameHeader.setTimeInterval(
                    HEXUtils.byteToUnsignedInt(frameData.get()));
            detailFrameHeader.setDataNum(frameData.getShort());
            detailFrameHeader.setDataLength(
                    HEXUtils.byteToUnsignedInt(frameData.get()));
            detailFrameHeader.setBitmap(frameData.getShort());
        } catch (Exception e) {
            // A short or unreadable header stops at the first field that does not fit. The fields
            // after it keep the bean's defaults, and the bean is still returned.
            TdLogUtil.e(TAG, "parseFrameHeader err", e.getMessage());
        }
        TdLogUtil.i(TAG, "parseFrameHeader", detailFrameHeader);

        return detailFrameHeader;
    }

    /**
     * 5.23.12 获取健身记录配速表和区间信息
     *
     * @param data the data
     */
    public void dealWorkoutRecordPaceMapData(byte[] data) {
        TdLogUtil.i(TAG, "dealWorkoutRecordPaceMapData 5.23.12");
        mWorkOutManager.cancelTimer("data");
        try {
            // An error reply skips that record. After the last record the device's error code is
            // translated to a local code, while the statistics path reports 4.
            if (data[2] == ((byte) 0x7f)) {
                int errorCode = TdUnPackageUtil.getErrorCode(data);
                TdLogUtil.e(TAG, "dealWorkoutRecordPaceMapData return errorCode:" + errorCode);
                //结果通知上层
                if (mWorkOutManager.mRecordPaceMapStartIndex < mWorkOutManager.mRecordPaceMapTotalCount) {
                    mWorkOutManager.startTimer("data");
                    getWorkoutRecordPaceMap(mWorkOutManager.mRecordPaceMapStartIndex, mWorkoutRecord);
                    return;
                } else if (mWorkOutManager != null) {
                    mWorkOutManager.processWorkoutRecordCallback(ErrorConstants.getLocalCodeFromBTErrCode(errorCode));
                    return;
                }
            } else {
                TLVFather tlvFathers = TdUnPackageUtil.unGetTlvFather(data);
                WorkRecordIndexPaceMapList workRecorPaceMapList = TdUnPackageUtil
                        .unTlvGetWorkoutRecordPaceMap(tlvFathers);

                if (workRecorPaceMapList != null) {
                    TdLogUtil.i(TAG, "workRecorPaceMapList:" + workRecorPaceMapList.toString());
                    // Each parsed pace map is added to the manager's list, in the same order as
                    // the record list.
                    mWorkOutManager.mRecordIndexPaceMapLists.add(workRecorPaceMapList);

                    // When the third of three requests has been answered, the index equals the
                    // total and the chain ends here with code 0.
                    if (mWorkOutManager.mRecordPaceMapStartIndex < mWorkOutManager.mRecordPaceMapTotalCount) {
                        mWorkOutManager.startTimer("data");
                        getWorkoutRecordPaceMap(mWorkOutManager.mRecordPaceMapStartIndex, mWorkoutRecord);
                        return;
                    }
                    mWorkOutManager.processWorkoutRecordCallback(0);
                    return;
                } else {
                    TdLogUtil.e(TAG, "dealWorkoutRecordPaceMapData no data");
                    // An unparseable reply moves on to the next record. After the last record it
                    // ends the chain with code 4.
                    if (mWorkOutManager.mRecordPaceMapStartIndex < mWorkOutManager.mRecordPaceMapTotalCount) {
                        mWorkOutManager.startTimer("data");
                        getWorkoutRecordPaceMap(mWorkOutManager.mRecordPaceMapStartIndex, mWorkoutRecord);
                    } else if (mWorkOutManager != null) {
                        mWorkOutManager.processWorkoutRecordCallback(4);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Any runtime failure ends the pace-map chain with 9002.
            TdLogUtil.e(TAG, "dealWorkoutRecordPaceMapData Exception:" + e.getMessage());
            if (mWorkOutManager != null) {
                mWorkOutManager.processWorkoutRecordCallback(9002);
            }
        }
    }

    public void onDeviceConnected(String mac) {
        // Only a MAC with a cached workout type is treated as being in a linked workout.
        // clearCacheData removes that type when a finish report arrives.
        Integer workoutType = (Integer) mWorkoutTypes.get(mac);
        if (workoutType == null) {
            TdLogUtil.w(TAG, "The device is not in motion linkage.");
            return;
        }
        try {
            // Resending with operate type 3 refreshes the last-active time even when no
            // LinkageOperation is stored, so the disconnected interval is not added to the
            // duration. The frame itself is sent only when an operation is stored.
            setControlOperator(mac, workoutType, 3,
                    System.currentTimeMillis() / 1000);
        } catch (Exception e) {
            TdLogUtil.e(TAG, "process callback failed.");
        }
    }
}
