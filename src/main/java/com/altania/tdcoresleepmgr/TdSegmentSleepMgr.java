/*
 * Fetches a sleep dictionary file from the connected device for a time window, parses it into
 * sleep segments and reports one JSON result or one error code to the caller. requestSleepFile
 * stores the caller's callback and asks TdDeviceConfigManager for the file. On success the flow
 * runs startReadFile, then parseOneSegSleepFileData, which walks the file's records through
 * parseSummaryData and parseCoreSleepStateData, then filterDuplicateSleepData and
 * filterRepeatTimeRangeData, and finally buildJsonMsg. Every outcome goes through
 * responseAllCallback, which takes and clears the shared mCoreSleepResultCallback under LOCK. Only
 * one request can be in flight at a time.
 */
package com.altania.tdcoresleepmgr;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.altania.datatype.CommonDictFileDataHead;
import com.altania.datatype.CommonDictFileSummaryData;
import com.altania.datatype.CommonDictFileUtil;
import com.altania.datatype.DictSleepData;
import com.altania.tdbasemgr.IBaseResponseCallback;
import com.altania.tdbasemgr.TdBaseManager;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVFather;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tddeviceconfigmgr.TdDeviceConfigManager;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TdSegmentSleepMgr extends TdBaseManager {
    private static final String TAG = "TdSegmentSleepMgr";

    private static final String NORMAL_SLEEP_REMIND_DATA_NEW_NAME = "sleep_rem_data_new.bin";
    /**
     * File type passed with the file name when requesting the dictionary file from the device.
     */
    private static final int NORMAL_SLEEP__TIME_FILE_TYPE = 22;
    /**
     * Dictionary tag sent with the request and checked again against the dict type in the
     * downloaded file's head, so a file of another type is rejected.
     */
    private static final int NORMAL_SLEEP_DICT_TAG = 700013;
    /**
     * Byte length of the file head that precedes all records; parsing of records starts at this
     * offset.
     */
    private static final int HEAD_LEN = 32;
    private static final int DATA_HEAD_LEN = 32;
    /**
     * errCode reported in errCodeArr for a segment whose state data contains state 5, in place of
     * the device's own error code.
     */
    private static final int SPORADIC_NAP_ERR_CODE = 100;

    /**
     * Summary item keys matched in parseCoreSleepSummaryData; each picks the DictSleepData field
     * that the item's value is written to.
     */
    private static final int SLEEP_DATA_END_TYPE = 700013156;
    private static final int SLEEP_EFFICIENCY = 700013232;
    private static final int SLEEP_SCORE_TYPE = 700013245;
    private static final int SLEEP_ERR_CODE = 700013254;
    private static final int DEED_SLEEP_FREQ = 700013679;
    private static final int SLEEP_DATA_BEGIN_TYPE = 700013686;
    private static final int SLEEP_FALL_ASLEEP_LATENCY = 700013713;
    private static final int SLEEP_SNORE_FREQ = 700013721;
    private static final int SLEEP_VALID_DATA = 700013786;

    /**
     * Shared monitor for singleton creation and for every read or write of
     * mCoreSleepResultCallback.
     */
    public static final Object LOCK                   = new Object();
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile TdSegmentSleepMgr instance;

    public TdSegmentSleepMgr(Context context) {
        super(context);
    }

    /**
     * Non-null while a request is in progress; requestSleepFile sets it and responseAllCallback
     * takes and clears it.
     */
    public IBaseResponseCallback mCoreSleepResultCallback = null;

    @Override
    public Integer getModuleId() {
        return 44;
    }

    /**
     * Lazily creates the single manager with the application context; the second null check inside
     * the lock stops two threads from both creating one.
     */
    public static TdSegmentSleepMgr getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new TdSegmentSleepMgr(BaseApplication.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Starts one asynchronous sleep file request. The times must be positive with startTime below
     * endTime. A second call before the first has answered gets 9003 at once, and its callback is
     * not stored.
     */
    public void requestSleepFile(long startTime, long endTime,
                                 IBaseResponseCallback baseResponseCallback) {
        synchronized (LOCK) {
            TdLogUtil.i(TAG, "enter requestSleepFile startTime : " + startTime + " endTime: " + endTime);
            if (baseResponseCallback == null) {
                TdLogUtil.e(TAG, "requestSleepFile baseResponseCallback == null");
                return;
            }
            // The busy reply goes straight to the new callback, so the callback of the request in
            // progress is left untouched.
            if (mCoreSleepResultCallback != null) {
                TdLogUtil.e(TAG, "startGetCoreSleepResult mCoreSleepResultCallback not null, progressing! ");
                baseResponseCallback.onResponse(9003,
                        "sleep_result_processing");
                return;
            }
            // Stored before the remaining checks so that their errors can go through
            // responseAllCallback, which also clears it and frees the manager for the next
            // request.
            mCoreSleepResultCallback = baseResponseCallback;
            // While this block holds LOCK, responseAllCallback enters LOCK again; Java monitors
            // are reentrant, so this does not block, and the callback runs with LOCK held.
            if (TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner() == null) {
                TdLogUtil.e(TAG, "startGetCoreSleepResult deviceInfo == null");
                responseAllCallback(9998, "DEVICE_NOT_CONNECTED");
                return;
            }

            // Example: startTime 100 and endTime 100 fail the startTime >= endTime test and get
            // code 2.
            if (startTime <= 0 || endTime <= 0 || startTime >= endTime) {
                TdLogUtil.e(TAG, "startGetCoreSleepResult parameter is invalid!");
                responseAllCallback(2, ErrorConstants.getBTErrMsgByCode(2));
                return;
            }

            // Returns at once; the stub's methods run later, outside this synchronized block, and
            // each path ends in responseAllCallback.
            TdDeviceConfigManager.getInstance()
                    .startRequestDictFileWithTime(NORMAL_SLEEP_REMIND_DATA_NEW_NAME,
                            NORMAL_SLEEP__TIME_FILE_TYPE, NORMAL_SLEEP_DICT_TAG,
                            startTime, endTime, new ITransferSleepAndDFXFileCallback.Stub() {
                                @Override
                                public void onSuccess(int returnCode, String dataContentPath, String dataHeadPath) {
                                    TdLogUtil.i(TAG, "requestSleepFile successful :", returnCode
                                            + ", FILE_TYPE = " + NORMAL_SLEEP__TIME_FILE_TYPE);
                                    TdLogUtil.d(TAG, "requestSleepFile startRequestFileFinished "
                                            + "dataContentPath = ", dataContentPath, dataHeadPath);

                                    // openFileInput accepts only a bare file name and rejects
                                    // names with path separators, so only the part after the last
                                    // separator is passed on; a path without separators is used as
                                    // is.
                                    int lastIndex = dataContentPath.lastIndexOf(File.separator);
                                    String fileName = dataContentPath;
                                    if (lastIndex > -1) {
                                        fileName = fileName.substring(lastIndex + 1);
                                    }

                                    TdLogUtil.i(TAG, " filePath = ", dataContentPath + ", fileName = "
                                            + fileName);
                                    startReadFile(dataContentPath, fileName, returnCode);
                                }

                                @Override
                                public void onFailure(int errorCode, String dataContentPath) {
                                    TdLogUtil.i(TAG, " requestSleepFile errorCode:",
                                            errorCode + ", FILE_TYPE = "
                                                    + NORMAL_SLEEP__TIME_FILE_TYPE);
                                    // The failure path passes the reported path as the message
                                    // text.
                                    responseAllCallback(errorCode, dataContentPath);
                                }

                                @Override
                                public void onProgress(int percent, String dataContentPath) {
                                    TdLogUtil.w(TAG, " requestSleepFile percentage =",
                                            percent + ", FILE_TYPE = "
                                                    + NORMAL_SLEEP__TIME_FILE_TYPE);
                                }
                            });
        }
    }

    /**
     * This delivers one response at most. The callback is cleared when it is taken, so later
     * errors or results for the same request are dropped. An empty message is replaced by the text
     * for the code.
     */
    public final void responseAllCallback(int errorCode, String errorMsg) {
        TdLogUtil.d(TAG, "response " + errorCode);
        IBaseResponseCallback callback;
        // Reading and clearing the field in one locked step means that, of two threads that answer
        // at the same time, only one gets the callback.
        synchronized (LOCK) {
            callback = mCoreSleepResultCallback;
            mCoreSleepResultCallback = null;
        }
        if (callback != null) {
            callback
                    .onResponse(errorCode, errorMsg.isEmpty() ? ErrorConstants.getBTErrMsgByCode(errorCode) :
                            errorMsg);
        }
    }

    /**
     * Reads the named file from the app's private file directory into one byte array and hands it
     * to the parser. Any read error answers 9002 and stops. A null name leaves the list empty, so
     * nothing is parsed.
     */
    public final void startReadFile(String corePath, String coreSleepFileName, int returnCode) {
        TdLogUtil.i(TAG, " startReadFile()" + corePath);
        FileInputStream fileIn = null;
        ArrayList<byte[]> files = new ArrayList<>(16);
        if (coreSleepFileName != null) {
            boolean readFailed = false;
            try {
                TdLogUtil.i(TAG, " readFile(), mDataContentLength = "
                        + mContext.getFileStreamPath(coreSleepFileName).length());
                fileIn = mContext.openFileInput(coreSleepFileName);
                // The buffer is sized by available() and filled by a single read call, so the
                // whole file is expected to be readable in one pass.
                int vEnd = fileIn.available();
                byte[] vData = new byte[vEnd];
                int iGet = fileIn.available();
                if (iGet <= vEnd) {
                    fileIn.read(vData, 0, iGet);
                }
                files.add(vData);
            } catch (FileNotFoundException e) {
                TdLogUtil.e(TAG, " readFile(), getFile() FileNotFoundException.", e.getMessage());
                readFailed = true;
            } catch (IOException e) {
                e.printStackTrace();
                TdLogUtil.e(TAG, " readFile(), getFile() IOException.", e.getMessage());
                readFailed = true;
            } catch (Exception e) {
                TdLogUtil.e(TAG, " readFile(), getFile() Exception.", e.getMessage());
                readFailed = true;
            } finally {
                // The finally block closes the stream on every path, including after a caught
                // exception.
                closeStream(null, fileIn, null, null);
            }
            if (readFailed) {
                responseAllCallback(9002, ErrorConstants.getBTErrMsgByCode(9002));
                return;
            }
        } else {
            closeStream(null, fileIn, null, null);
        }
        // The list holds at most one buffer here, so at most one parse, and so one response,
        // follows.
        startParseSegSleepDataContent(files, returnCode);
    }

    /**
     * Each buffer is parsed and answered on its own; because responseAllCallback clears the
     * callback, only the first buffer's result would reach the caller.
     */
    public final void startParseSegSleepDataContent(ArrayList<byte[]> files, int returnCode) {
        int index = 0;
        for (byte[] file : files) {
            TdLogUtil.i(TAG, "startParseSegSleepDataContent index " + index + " - " + file.length);
            index++;
            this.parseOneSegSleepFileData(file, returnCode);
        }
    }

    /**
     * Checks the file head and then splits the rest of the file into records. Each record is a
     * 32-byte data head, a TLV summary block of the length given in that head, and a detail block
     * of state pairs of the length given there. The segments are then de-duplicated and turned
     * into JSON. Any exception answers 9002.
     */
    public final void parseOneSegSleepFileData(byte[] fileData, int returnCode) {
        TdLogUtil.d(TAG, "parseOneSegSleepFileData " + HEXUtils.byteToHex(fileData));

        try {
            String fileHeadStr =
                    CommonDictFileUtil.getSubHexFromBytes(0, HEAD_LEN, fileData);
            if (CommonDictFileUtil.parseFileHead(fileHeadStr).getDictType() != NORMAL_SLEEP_DICT_TAG) {
                TdLogUtil.w(TAG, "not a sleep data file");
                responseAllCallback(9002, ErrorConstants.getBTErrMsgByCode(9002));
                return;
            }
            int offset = HEAD_LEN;//skip file headhex

            //next parse data header, contain which dataContentLength after this data header
            List<DictSleepData> sleepDataList = new ArrayList<>();
            // Example: a 184-byte file with one record whose summary length is 40 and detail
            // length is 80 moves offset 32, 64, 104, 184, and the loop ends at the end of the
            // data.
            while (offset < fileData.length) {
                DictSleepData sleepData = new DictSleepData();
                CommonDictFileDataHead commonDictFileDataHead =
                        CommonDictFileUtil.parseFileDataHead(
                                CommonDictFileUtil.getSubHexFromBytes(offset, DATA_HEAD_LEN, fileData));
                offset += DATA_HEAD_LEN;
                //first parse summary data
                sleepData.setStartTime(commonDictFileDataHead.getStartTime() * 1000L);
                sleepData.setEndTime(commonDictFileDataHead.getEndTime() * 1000L);
                // Lengths are checked against the bytes left after the current offset, so a
                // negative or too-large length from the head stops parsing with 9002 instead of
                // reading past the array.
                if (commonDictFileDataHead.getSummaryDataInfo().getDataLength() < 0
                        || commonDictFileDataHead.getSummaryDataInfo().getDataLength() > fileData.length - offset) {
                    TdLogUtil.w(TAG, "summary data length out of range");
                    responseAllCallback(9002, ErrorConstants.getBTErrMsgByCode(9002));
                    return;
                }
                String tlvSummaryData =
                        CommonDictFileUtil.getSubHexFromBytes(offset, commonDictFileDataHead.getSummaryDataInfo().getDataLength(), fileData);
                offset += commonDictFileDataHead.getSummaryDataInfo().getDataLength();
                TdLogUtil.d(TAG, "tlvSummaryData " + tlvSummaryData);
                parseSummaryData(sleepData, tlvSummaryData);
                //second parse detail data,just core sleep data
                if (commonDictFileDataHead.getDetailDataLen() < 0
                        || commonDictFileDataHead.getDetailDataLen() > fileData.length - offset) {
                    TdLogUtil.w(TAG, "detail data length out of range");
                    responseAllCallback(9002, ErrorConstants.getBTErrMsgByCode(9002));
                    return;
                }
                byte[] detailData =
                        CommonDictFileUtil.getSubBytesFromBytes(offset, commonDictFileDataHead.getDetailDataLen(), fileData);
                offset += commonDictFileDataHead.getDetailDataLen();
                // Runs after the start and end times are set, because the state parser caps its
                // total minutes by endTime minus startTime.
                parseCoreSleepStateData(sleepData, detailData);
                TdLogUtil.d(TAG, "sleepData2 " + sleepData);

                sleepDataList.add(sleepData);
            }

            // All records are collected first, because both filters compare each segment with the
            // others.
            List<DictSleepData> filterList = filterDuplicateSleepData(sleepDataList);
            buildJsonMsg(filterList);
        } catch (Exception e) {
            TdLogUtil.e(TAG, "parseOneSegSleepFileData Err:", e.getMessage());
            responseAllCallback(9002, ErrorConstants.getBTErrMsgByCode(9002));
        }
    }

    /**
     * Walks the summary TLV list in order. Tag 0x82 or 0x02 opens a new item, 0x03 sets its key,
     * 0x04 its value type, and 0x05 sets its value and applies the item to sleepData. Tags 3 to 5
     * seen before any opening tag are ignored. Other tags have no effect, and a null TLV result
     * leaves sleepData unchanged.
     */
    public final void parseSummaryData(DictSleepData sleepData, String tlvSummaryData) {
        TLVUtils mTLVBuilder = new TLVUtils();
        TLVFather tlvFather = mTLVBuilder.builderTlvListCommon(null, tlvSummaryData);
        CommonDictFileSummaryData summaryData = null;
        if (tlvFather != null) {
            List<TLV> tlvList = tlvFather.getTlvs();
            for (TLV itTlv : tlvList) {
                int tag = CommonUtil.parseIntByRadix(itTlv.getTag());
                if (tag < 128) {
                    TdLogUtil.d(TAG, "t2 " + itTlv.getTag(), " v2 " + itTlv.getValue(),
                            CommonUtil.parseIntByRadix(itTlv.getValue()));
                }
                switch (tag) {
                    case 0x0082://new summaryData start
                    case 0x02:
                        // A fresh object for every item, so a key left from the previous item
                        // cannot carry over into this one.
                        summaryData = new CommonDictFileSummaryData();
                        break;
                    case 0x03:
                        if (summaryData != null) {
                            summaryData.setKey(CommonUtil.parseIntByRadix(itTlv.getValue()));
                        }
                        break;
                    case 0x04:
                        if (summaryData != null) {
                            summaryData.setValueType(CommonUtil.parseIntByRadix(itTlv.getValue()));
                        }
                        break;
                    case 0x05:
                        if (summaryData != null) {
                            summaryData.setValue(itTlv.getValue());
                            //value completes the summary item, apply it to the sleep data
                            parseCoreSleepSummaryData(sleepData, summaryData);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Writes one summary value into the matching DictSleepData field, chosen by key. Unknown keys
     * are only logged. Values are hex text parsed by CommonUtil, except the SLEEP_VALID_DATA
     * value, which is read by HEXUtils as a float.
     */
    public final void parseCoreSleepSummaryData(DictSleepData sleepData,
                                                CommonDictFileSummaryData summaryData) {
        switch (summaryData.getKey()) {
            case SLEEP_DATA_END_TYPE:
                // Times from the summary are multiplied by 1000 to get milliseconds, like the data
                // head times.
                sleepData.setWakeUpTime(CommonUtil.parseLongByRadix(summaryData.getValue()) * 1000);
                break;
            case SLEEP_ERR_CODE:
                sleepData.setErrCode(CommonUtil.parseIntByRadix(summaryData.getValue()));
                break;
            case SLEEP_SNORE_FREQ:
                sleepData.setSnoreFreq(CommonUtil.parseIntByRadix(summaryData.getValue()));
                break;
            case SLEEP_DATA_BEGIN_TYPE:
                sleepData.setFallAsleepTime(CommonUtil.parseLongByRadix(summaryData.getValue()) * 1000);
                break;
            case DEED_SLEEP_FREQ:
                sleepData.setDeepSleepPartCnt(CommonUtil.parseIntByRadix(summaryData.getValue()));
                break;

            case SLEEP_FALL_ASLEEP_LATENCY:
                sleepData.setSleepLatency(CommonUtil.parseIntByRadix(summaryData.getValue()));
                break;
            case SLEEP_VALID_DATA:
                // The float is scaled by 100, so for example 0.5 is stored as 50.0.
                sleepData.setValidData(HEXUtils.hexToFloat(summaryData.getValue()) * 100.0f);
                break;
            case SLEEP_SCORE_TYPE:
                sleepData.setSleepScore(CommonUtil.parseIntByRadix(summaryData.getValue()));
                break;
            case SLEEP_EFFICIENCY:
                sleepData.setSleepEfficiency(CommonUtil.parseIntByRadix(summaryData.getValue()));
                break;
            default:
                TdLogUtil.i(TAG, "parseCoreSleepSummaryData default", summaryData.getKey());
                break;
        }
    }

    /**
     * Expands 8-byte pairs into one character per minute. The first 4 bytes of a pair are a
     * duration in seconds, and the next 4 bytes are the state. The total is capped at the segment
     * length in minutes. A state 5 anywhere marks the segment as sporadic naps.
     */
    public final void parseCoreSleepStateData(DictSleepData sleepData, byte[] stateData) {
        StringBuilder stateInMinute = new StringBuilder();
        int offset = 0;
        int dataLength = stateData.length;
        // Example: a window of 1,800,000 ms gives 30 minutes. Pairs (600 s, state 2) and (1500 s,
        // state 3) add 10 copies of '2', leaving 20 minutes, and then only 20 copies of '3'
        // instead of 25.
        long remainingMinutes = Math.max(0L, (sleepData.getEndTime() - sleepData.getStartTime()) / 60000L);
        while (offset < dataLength) {
            int startTime =
                    CommonUtil.parseIntByRadix(CommonDictFileUtil.getSubHexFromBytes(offset, 4, stateData, true));
            int stateType =
                    CommonUtil.parseIntByRadix(CommonDictFileUtil.getSubHexFromBytes(offset + 4, 4, stateData, true));
            offset += 8;
            // Integer division drops any part of a minute; a zero or negative duration adds
            // nothing and leaves the remaining minutes unchanged.
            int durationInMinutes = (int) Math.min(startTime / 60, remainingMinutes);
            if (durationInMinutes > 0) {
                remainingMinutes -= durationInMinutes;
            }
            for (int i = 0; i < durationInMinutes; i++) {
                // append(int) writes the decimal digits, so a state of 10 or more adds two or more
                // characters for that minute.
                stateInMinute.append(stateType);
                if (stateType == 5) {//state 5 marks sporadic naps
                    sleepData.setSporadicNaps(true);
                }
            }
        }
        sleepData.setStateInMinute(stateInMinute.toString());
    }

    /**
     * Builds {"errCode":0, "errCodeArr", "statusInDayArr", "statusInMinuteArr"} and sends it with
     * code 0. Each of errCodeArr and statusInMinuteArr gets one entry per non-null segment. The
     * start and end times in these entries are the summary's fall-asleep and wake-up times, not
     * the data head's times.
     */
    public final void buildJsonMsg(List<DictSleepData> sleepDataList) {
        try {
            JsonObject respObj = new JsonObject();
            respObj.addProperty("errCode", 0);
            JsonArray errCodeArr = new JsonArray();
            JsonArray statusInDayArr = new JsonArray();
            JsonArray statusInMinuteArr = new JsonArray();

            for (int i = 0; i < sleepDataList.size(); i++) {
                DictSleepData sleepData = sleepDataList.get(i);
                if (sleepData != null) {
                    // Sporadic nap segments are left out of statusInDayArr but still appear in the
                    // other two arrays.
                    if (!sleepData.isSporadicNaps()) {
                        // Only DictSleepData fields marked @Expose are serialized into the day
                        // entry.
                        Gson gson =
                                new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();//gson filter annotation"expose"
                        JsonElement element = gson.toJsonTree(sleepData);//convert into jsonElement
                        statusInDayArr.add(element); //sleep
                    }
                    JsonObject obj = new JsonObject();
                    obj.addProperty("startTime", sleepData.getFallAsleepTime());
                    obj.addProperty("endTime", sleepData.getWakeUpTime());
                    if (sleepData.isSporadicNaps()) {
                        obj.addProperty("errCode", SPORADIC_NAP_ERR_CODE);
                    } else {
                        obj.addProperty("errCode", sleepData.getErrCode());
                    }
                    errCodeArr.add(obj); //errCode
                    JsonObject statusObj = new JsonObject();
                    statusObj.addProperty("startTime", sleepData.getFallAsleepTime());
                    statusObj.addProperty("endTime", sleepData.getWakeUpTime());
                    statusObj.addProperty("status", sleepData.getStateInMinute());
                    statusInMinuteArr.add(statusObj); //stateInMinute
                }
            }
            respObj.add("errCodeArr", errCodeArr);
            respObj.add("statusInDayArr", statusInDayArr);
            respObj.add("statusInMinuteArr", statusInMinuteArr);
            responseAllCallback(0, respObj.toString());
        } catch (Exception e) {
            TdLogUtil.w(TAG, "build json str err:", e.getMessage());
            responseAllCallback(9002, ErrorConstants.getBTErrMsgByCode(9002));
        }
    }

    /**
     * Keeps one segment per start time, the last one seen. Each repeat gets the stored segment's
     * wake-up count plus one, so three segments with the same start and an initial count w end
     * with the last one holding w + 2. The survivors are then passed to the time-range filter.
     */
    public final List<DictSleepData> filterDuplicateSleepData(List<DictSleepData> sleepDataList) {
        List<DictSleepData> dataList = new ArrayList<>();
        Map<Long, DictSleepData> sleepDataMap = new LinkedHashMap<>();
        for (DictSleepData itItem : sleepDataList) {
            if (sleepDataMap.containsKey(itItem.getStartTime())) { //key match
                DictSleepData dataInExist = sleepDataMap.get(itItem.getStartTime());
                if (dataInExist != null) {
                    itItem.setWakeUpTimes(dataInExist.getWakeUpTimes() + 1);
                } else {
                    itItem.addWakeUpTimes();
                }
            }
            // put on an existing key replaces the value but keeps the key's first insertion
            // position in a LinkedHashMap, so the output keeps first-seen order.
            sleepDataMap.put(itItem.getStartTime(), itItem);
        }

        Set<Long> keySet = sleepDataMap.keySet();
        for (Long key : keySet) {
            dataList.add(sleepDataMap.get(key));
        }
        return filterRepeatTimeRangeData(dataList);
    }

    /**
     * Drops every segment whose time range lies inside another segment's range and adds its
     * wake-up count plus one to the first containing segment found. Start times are unique after
     * filterDuplicateSleepData, so two segments can never contain each other and be dropped
     * together.
     */
    public final List<DictSleepData> filterRepeatTimeRangeData(List<DictSleepData> dataList) {
        List<DictSleepData> results = new ArrayList<>(dataList.size());
        for (int i = 0; i < dataList.size(); i++) {
            DictSleepData current = dataList.get(i);
            int findEqualTimeRange = -1;
            // Compares against all other entries, including ones that have already been dropped,
            // and stops at the first container found.
            for (int j = 0; j < dataList.size(); j++) {
                if (j != i) {
                    DictSleepData itTemp = dataList.get(j);
                    long itStartTime = itTemp.getStartTime();
                    long currentStart = current.getStartTime();
                    if (itStartTime <= currentStart &&
                            current.getEndTime() <= itTemp.getEndTime()) { //in this time range
                        findEqualTimeRange = j;
                        break;
                    }
                }
            }

            if (findEqualTimeRange != -1) { //在最外的一层,是主睡眠数据,concat repeat数量
                DictSleepData findOne = dataList.get(findEqualTimeRange);
                // Example: A spans 0 to 100 with a count of 0, and B spans 10 to 50 with a count
                // of 1. B is dropped and A's count becomes 0 + 1 + 1 = 2. The addition happens
                // when B is visited, using A's count at that moment.
                findOne.setWakeUpTimes(findOne.getWakeUpTimes() + current.getWakeUpTimes() + 1);
            } else {
                results.add(current);
            }
        }
        return results;
    }

    /**
     * Closes each non-null stream on its own, so a failure closing one does not stop the rest;
     * callers here pass only the second argument.
     */
    private void closeStream(FileInputStream fis, FileInputStream fileIn,
                             ObjectInputStream in, ObjectInputStream input) {
        if (fis != null) {
            try {
                fis.close();
            } catch (IOException e) {
                TdLogUtil.e(TAG, "closeStream(), fileIn1.close(), IOException.");
            } finally {
                TdLogUtil.e(TAG, "closeStream(), IOException fileIn1.");
            }
        }
        if (fileIn != null) {
            try {
                fileIn.close();
            } catch (IOException e) {
                TdLogUtil.e(TAG, "closeStream(), fileIn2.close(),IOException.");
            } finally {
                TdLogUtil.e(TAG, "closeStream(), IOException fileIn2.");
            }
        }
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                TdLogUtil.e(TAG, "closeStream(), IOException inputStream1.");
            } finally {
                TdLogUtil.e(TAG, "closeStream(), IOException inputStream1.");
            }
        }
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
                TdLogUtil.e(TAG, "closeStream(), IOException inputStream2.");
            } finally {
                TdLogUtil.e(TAG, "closeStream(), IOException inputStream2.");
            }
        }
    }
}
