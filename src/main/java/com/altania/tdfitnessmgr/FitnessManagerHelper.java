/*
 * Routes device reply frames by the command byte at index 1 through three chained switches, and
 * drives the step-by-step download of sample points and status points. A count reply resets the
 * shared counters on mFitnessManager and requests frame 0. Each frame reply then requests the next
 * index until the index reaches the count, and the gathered result goes back through
 * mFitnessManager. Frame errors are cached in mCacheCode or mCacheStateCode and are reported only
 * if no frames were collected. A handler thread, created on first use, posts a delayed message
 * that makes the final sample report when the last frame is missing or failed.
 */
package com.altania.tdfitnessmgr;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVException;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tddeviceswitchmgr.TdDeviceSwitchManager;
import com.altania.tdfitnessmgr.deviceadapter.FitnessSendCommandUtil;
import com.altania.tdfitnessmgr.deviceadapter.FitnessUnPackage;
import com.altania.tdfitnessmgr.deviceadapter.datatype.SampleFrame;
import com.altania.tdfitnessmgr.deviceadapter.datatype.StatusFrame;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.remote.TdFitnessManager;
import com.altania.wear.IBaseCommonCallback;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FitnessManagerHelper {
    private static final String TAG = "FitnessManagerHelper";

    public Context mContext;

    /**
     * Holds the sync counters, frame lists, timers and callback entry points; the methods below
     * read and write its fields directly, so those counters are state shared with it.
     */
    public TdFitnessManager mFitnessManager;

    /**
     * Message code for the delayed sample-sync report; handling it reports whatever sample frames
     * were gathered so far.
     */
    private static final int MSG_WAIT_TIME_OUT = 1001;

    // 缓存采样点同步结果码（使得所有数据都能返回到APP上）
    public int mCacheCode = 0;

    // 缓存状态点同步结果码（使得所有数据都能返回到APP上）
    public int mCacheStateCode = 0;

    /**
     * Stays null until getHandler is first called, which also creates and starts mHandlerThread.
     */
    public FitnessManagerHelperHandler mHandler;

    /**
     * 线程句柄
     */
    public HandlerThread mHandlerThread;

    /**
     * No thread is started here; the background thread exists only after the first getHandler
     * call.
     */
    public FitnessManagerHelper(Context context, TdFitnessManager manager) {
        mContext = context;
        mFitnessManager = manager;
    }

    /**
     * 获取Handler
     *
     * @return Handler
     */
    public final FitnessManagerHelperHandler getHandler() {
        // The thread must be started before getLooper is called, because HandlerThread only has a
        // looper once it runs; getLooper waits for it.
        if (mHandler == null) {
            mHandlerThread = new HandlerThread(FitnessManagerHelper.class.getSimpleName());
            mHandlerThread.start();
            mHandler = new FitnessManagerHelperHandler(mHandlerThread.getLooper());
        }
        return mHandler;
    }

    /**
     * 蓝牙的回调处理
     * @param buffer 回调数据
     */
    public void processReplyData(byte[] buffer) {
        // A null buffer is dropped, but any other buffer must hold at least two bytes for the
        // dispatch, and three for the handlers that read index 2.
        if (buffer == null) {
            TdLogUtil.w(TAG, "onResponse receive bluetooth data is null");
            return;
        }
        TdLogUtil.i(TAG, "onResponse receive bluetooth data, head: " + buffer[1]);
        // Cases that only break are accepted and ignored. Unmatched codes fall through to
        // processReplyPreviousData and then to processOtherReplyData; for example 12 misses here,
        // is caught by the second switch and goes to the status count.
        switch (buffer[1]) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 9:
                break;
            case 2:
                // Command byte 2 is reported under id 10002, not under its own value as the other
                // set commands are.
                processSetCmdResult(buffer, 10002);
                break;
            case 7:
                processSetCmdResult(buffer, 7);
                break;
            case 10:
                /* 5.7.10	查询采样点总数 */
                processGetSamplePointFrameCount(buffer);
                break;
            case 11:
                /* 5.7.11	获取指定序号的采样点 */
                processGetSamplePointFrame(buffer);
                break;
            default:
                processReplyPreviousData(buffer);
                break;
        }
    }

    /**
     * 后续命令码的处理
     * @param buffer 回调数据
     */
    public final void processReplyPreviousData(byte[] buffer) {
        // Second stage of the dispatch chain, reached only for codes the first switch did not
        // match.
        switch (buffer[1]) {
            case 12:
                /* 5.7.12 查询状态点总数 */
                processGetStatusFrameCount(buffer);
                break;
            case 13:
                /* 5.7.13	获取指定序号的状态点 */
                processGetStatusFrame(buffer);
                break;
            case 14:
            case 16:
            case 18:
            case 21:
                break;
            case 15:
                // 5.7.15 睡眠正常上报or警告上报
                int code = 0;
                try {
                    // If unpacking throws, code stays 0, so the warning callbacks below are
                    // skipped and only the log line runs.
                    code = FitnessUnPackage.unPackDeviceSyncReport(buffer);
                } catch (TLVException e) {
                    TdLogUtil.e(TAG, "COMMAND_FITNESS_DEVICE_DATA_REPORT TLVException");
                }
                // Only code 0x1E notifies listeners. Each non-null registered sleep-warning
                // callback gets status 0 and the code as a decimal string, here "30".
                if (code == 0x1E) {
                    Map<String, IBaseCommonCallback> map = TdDeviceSwitchManager.getInstance()
                            .getSleepWarningCallbackList();

                    if (map != null) {
                        Iterator<Map.Entry<String, IBaseCommonCallback>> entries = map.entrySet().iterator();
                        Map.Entry<String, IBaseCommonCallback> entry;
                        while (entries.hasNext()) {
                            entry = entries.next();
                            IBaseCommonCallback callback = entry.getValue();
                            if (callback != null) {
                                // 回调状态码为0 / 校验数据结果
                                callback.onResponse(0, String.valueOf(code));
                            }
                        }
                    }
                }
                TdLogUtil.i(TAG, "sleep return value = " + code);
                break;
            case 19:
                processSetCmdResult(buffer, 19);
                break;
            case 22:
                processSetCmdResult(buffer, 22);
                break;
            case 23:
                processSetCmdResult(buffer, 23);
                break;
            default:
                processOtherReplyData(buffer);
                break;
        }
    }
    /**
     * 其他命令码的处理
     * @param buffer 回调数据
     */
    public final void processOtherReplyData(byte[] buffer) {
        // Last stage of the chain; codes that no stage matches are only logged.
        switch (buffer[1]) {
            case 26:
            case 31:
            case 32:
                break;
            case 27:
                // Command 27 is a query, so its reply carries data and is parsed rather than
                // reduced to a status code.
                processQueryCmdResult(buffer, 27);
                break;
            case 28:
                //处理5.7.28 响应
                TdLogUtil.i(TAG, "5.7.28 response : ");
                processSetCmdResult(buffer, 28);
                break;
            case 29:
                //处理5.7.29 响应
                TdLogUtil.i(TAG, "5.7.29 response : ");
                processSetCmdResult(buffer, 29);
                break;
            case 30:
                //处理5.7.30 响应
                TdLogUtil.i(TAG, "5.7.30 response : ");
                // Command 30 is logged but produces no callback.
                break;
            case 33:
                processSetCmdResult(buffer, 33);
                break;
            case 34:
                //处理5.7.34 响应
                TdLogUtil.i(TAG, "5.7.34 response :");
                processSetCmdResult(buffer, 34);
                break;
            case 36:
                TdLogUtil.i(TAG, "5.7.36 response :");
                // The whole raw buffer for command 36 is handed to the device switch manager for
                // parsing.
                TdDeviceSwitchManager.getInstance().deal5_7_36Data(buffer);
                break;
            case 37:
                processSetCmdResult(buffer, 37);
                break;
            case 42:
                TdLogUtil.i(TAG, "5.7.42 response :");
                processSetCmdResult(buffer, 42);
                break;
            default:
                TdLogUtil.w(TAG, "processOtherReplyData default");
                break;
        }
    }

    /********************************************************************
     * Description:查询采样点总数
     *
     * @param data
     *            The spp byte array data.
     ********************************************************************/
    public final void processGetSamplePointFrameCount(byte[] data) {
        TdLogUtil.i(TAG, "processGetSamplePointFrameCount");
        // The count and index are reset before parsing, so an error reply or a parse failure
        // leaves both at 0.
        mFitnessManager.cancelTimer("data");
        // 采样点总数
        mFitnessManager.mSampleFrameCount = 0;
        // 采样点当前索引
        mFitnessManager.mCurrentSampleFrameIndex = 0;
        try {
            // A value of 127 at index 2 marks an error reply. Its device error code is mapped to a
            // local code and the sample sync ends at once.
            if (data[2] == 127) {
                int errorCode = FitnessUnPackage.getErrorCode(data);
                TdLogUtil.e(TAG, "processGetSamplePointFrameCount return errorCode:" + errorCode);
                mFitnessManager.processSyncSampleFrameMessage(ErrorConstants.getLocalCodeFromBTErrCode(errorCode));
                return;
            }
            mFitnessManager.mSampleFrameCount = FitnessUnPackage.unGetSampleFrameCount(data);
            // 获取到采样点个数
            TdLogUtil.i(TAG,
                    "processGetSamplePointFrameCount get sample frame count :" + mFitnessManager.mSampleFrameCount);

        } catch (TLVException e) {
            TdLogUtil.e(TAG, "processGetSamplePointFrameCount Exception " + e.getMessage());
            // A malformed count reply ends the sync with 9002.
            mFitnessManager.processSyncSampleFrameMessage(9002);
            return;
        }
        // With a count of 3, frame 0 is requested and the index becomes 1. The index always stays
        // one past the last requested frame.
        if (mFitnessManager.mSampleFrameCount > 0) {
            TdLogUtil.i(TAG,
                    "processGetSamplePointFrameCount get sample frame index :" + mFitnessManager.mCurrentSampleFrameIndex);
            // The "data" timer is restarted for each request and cancelled at the top of the next
            // reply.
            mFitnessManager.startTimer("data");
            FitnessSendCommandUtil.sendGetSampleFrameCmd(mFitnessManager.mCurrentSampleFrameIndex);
            mFitnessManager.mCurrentSampleFrameIndex++;
        } else {
            // A count of zero ends the sync straight away with code 0.
            mFitnessManager.processSyncSampleFrameMessage(0);
        }
    }

    /********************************************************************
     * Description:获取指定序号的采样点
     ********************************************************************/
    public final void processGetSamplePointFrame(byte[] data) {
        TdLogUtil.i(TAG, "processGetSamplePointFrame");
        mFitnessManager.cancelTimer("data");
        SampleFrame sampleFrame = null;
        try {
            // An error frame does not stop the sequence. Its code is cached and the next index is
            // still requested, so one bad frame does not abort the download.
            if (data[2] == 127) {
                int errorCode = FitnessUnPackage.getErrorCode(data);
                TdLogUtil.e(TAG, "processGetSamplePointFrame return errorCode:" + errorCode);
                //发生错误时，缓存错误码
                mCacheCode = errorCode;
            } else {
                // 设置采样点数据
                sampleFrame = FitnessUnPackage.unGetSampleFrame(data);
                TdLogUtil.i(TAG, new Object[]{"processGetSamplePointFrame sampleFrame:" + sampleFrame});
                // Frames are added in the order the replies arrive; nothing here clears the list.
                mFitnessManager.mSampleFrameList.add(sampleFrame);
            }
        } catch (TLVException e) {
            TdLogUtil.e(TAG, "processGetSamplePointFrame Exception " + e.getMessage());
            mCacheCode = 9002;
        }
        // Trace with count 3: after frame 0 the index is 1, so frame 1 is requested. After frame 2
        // the index is 3, which is not below 3, so the finishing branch runs.
        if (mFitnessManager.mCurrentSampleFrameIndex < mFitnessManager.mSampleFrameCount) {
            mFitnessManager.startTimer("data");
            FitnessSendCommandUtil.sendGetSampleFrameCmd(mFitnessManager.mCurrentSampleFrameIndex);
            mFitnessManager.mCurrentSampleFrameIndex++;
        } else {
            // 最后一帧发生异常时，延时上报
            if (data[2] == 127) {
                // When the last reply is an error, the report is delayed by 5000 ms and then made
                // through realResponseQueryHisData on the handler thread.
                getHandler().sendEmptyMessageDelayed(MSG_WAIT_TIME_OUT, 5000L);
            } else {
                // Cancels any pending delayed report, so a final frame that arrives in time is not
                // reported twice.
                getHandler().removeMessages(MSG_WAIT_TIME_OUT);
                // 存放的条数对比数据条数
                if (sampleFrame != null) {
                    // Frame indexes start at 0. With a count of 3, frame index 2 gives 2+1 >= 3
                    // and is reported at once. A lower index means the final reply was not the
                    // last frame, so the report waits 5 s.
                    TdLogUtil.d(TAG,
                            "processGetSamplePointFrame sampleFrame index:" + sampleFrame.getIndex() + " count:"
                                    + mFitnessManager.mSampleFrameCount);
                    // index 从0开始算起，因此需要+1
                    if (sampleFrame.getIndex() + 1 >= mFitnessManager.mSampleFrameCount) {
                        // 收到最后一帧报文
                        realResponseQueryHisData();
                    } else {
                        // Gives late frames 5 s to arrive before the report is made.
                        getHandler().sendEmptyMessageDelayed(MSG_WAIT_TIME_OUT, 5000L);
                    }
                } else {
                    // 延时等待后再上报
                    getHandler().sendEmptyMessageDelayed(MSG_WAIT_TIME_OUT, 5000L);
                }
            }
        }
    }

    /**
     * 对已获取到到历史数据进行回调处理
     */
    public final void realResponseQueryHisData() {
        // Reports success (0) if any frame was collected, even when some frames failed. The cached
        // error is reported only when the list is null or empty.
        TdLogUtil.i(TAG, "realResponseQueryHisData");
        if (mFitnessManager.mSampleFrameList == null || mFitnessManager.mSampleFrameList.isEmpty()) {
            // 在发生异常的情况下，错误码的下发以异常情况下为准
            mFitnessManager.processSyncSampleFrameMessage(mCacheCode);
        } else {
            mFitnessManager.processSyncSampleFrameMessage(0);
        }
        // The cached code is reset so the next sync does not inherit an old error.
        mCacheCode = 0;
    }

    /**
     * Description:查询状态点总数
     */
    public final void processGetStatusFrameCount(byte[] data) {
        // Mirrors the sample count handler but uses the "status" timer and the status counters;
        // the log text reuses the sample name.
        TdLogUtil.i(TAG, "processGetSamplePointFrameCount");
        mFitnessManager.cancelTimer("status");
        // 状态点总数
        mFitnessManager.mStatusFrameCount = 0;
        // 状态点当前索引
        mFitnessManager.mCurrentStatusFrameIndex = 0;
        try {
            if (data[2] == 127) {
                int errorCode = FitnessUnPackage.getErrorCode(data);
                TdLogUtil.e(TAG, "processGetStatusFrameCount return errorCode:" + errorCode);
                mFitnessManager.processSyncStatusFrameMessage(ErrorConstants.getLocalCodeFromBTErrCode(errorCode));
                return;
            }
            mFitnessManager.mStatusFrameCount = FitnessUnPackage.unGetStatusFrameCount(data);
            TdLogUtil.i(TAG,
                    "processGetStatusFrameCount get status frame count :" + mFitnessManager.mStatusFrameCount);
        } catch (TLVException e) {
            TdLogUtil.e(TAG, "processGetStatusFrameCount Exception");
            mFitnessManager.processSyncStatusFrameMessage(9002);
            return;
        }
        // Same stepping as for samples: with a count of 2, frame 0 is requested here and frame 1
        // after its reply.
        if (mFitnessManager.mStatusFrameCount > 0) {
            mFitnessManager.startTimer("status");
            FitnessSendCommandUtil.sendGetStatusFrameCmd(mFitnessManager.mCurrentStatusFrameIndex);
            mFitnessManager.mCurrentStatusFrameIndex++;
        } else {
            mFitnessManager.processSyncStatusFrameMessage(0);
        }
    }

    /********************************************************************
     * Description:获取指定序号的状态点
     ********************************************************************/
    public final void processGetStatusFrame(byte[] data) {
        // Unlike the sample path, the status sync reports as soon as the index reaches the count,
        // with no delayed wait and no check of the final frame's index.
        TdLogUtil.i(TAG, "processGetStatusFrame Complete");
        StatusFrame statusFrame;
        mFitnessManager.cancelTimer("status");
        try {
            // An error frame caches its code and the sequence continues, as in the sample path.
            if (data[2] == 127) {
                int errorCode = FitnessUnPackage.getErrorCode(data);
                TdLogUtil.e(TAG, "processGetStatusFrame return errorCode:" + errorCode);
                //发生错误时，缓存错误码
                mCacheStateCode = errorCode;
            } else {
                // 设置状态点数据
                statusFrame = FitnessUnPackage.unGetStatusFrame(data);
                mFitnessManager.mStatusFrameList.add(statusFrame);
            }
        } catch (TLVException e) {
            TdLogUtil.e(TAG, "processGetStatusFrame Exception", e.getMessage());
            mCacheStateCode = 9002;
        }
        // The index is one past the last requested frame, so reaching the count means the reply
        // for the final request has been handled.
        if (mFitnessManager.mCurrentStatusFrameIndex < mFitnessManager.mStatusFrameCount) {
            mFitnessManager.startTimer("status");
            FitnessSendCommandUtil.sendGetStatusFrameCmd(mFitnessManager.mCurrentStatusFrameIndex);
            mFitnessManager.mCurrentStatusFrameIndex++;
        } else {
            // Success (0) if any status frame was stored; otherwise the cached error, which is 0
            // if none occurred.
            if (mFitnessManager.mStatusFrameList == null || mFitnessManager.mStatusFrameList.isEmpty()) {
                // 在发生异常的情况下，错误码的下发以异常情况下为准
                mFitnessManager.processSyncStatusFrameMessage(mCacheStateCode);
            } else {
                mFitnessManager.processSyncStatusFrameMessage(0);
            }
            //清空错误码
            mCacheStateCode = 0;
        }
    }

    /**
     * 处理设置命令结果
     *
     * @param data
     *            回复数据
     * @param commandId
     *            服务ID
     */
    public final void processSetCmdResult(byte[] data, int commandId) {
        TdLogUtil.i(TAG, "processSetCmdResult Complete command :" + commandId);
        // 100001 is returned unless index 2 holds 127. In that case the raw device error code is
        // passed on, without the local mapping the count handlers use.
        int returnCode = 100001;
        try {
            if (data[2] == 127) {
                int btErrorCode = FitnessUnPackage.getErrorCode(data);
                returnCode = btErrorCode;
                TdLogUtil.i(TAG, new Object[]{"processSetCmdResult return errorCode:" + btErrorCode});
            }
        } catch (TLVException e) {
            TdLogUtil.e(TAG, "processSetCmdResult Exception");
            returnCode = 9002;
        }
        // Set commands return no payload, so the result object is null.
        mFitnessManager.processCallback(commandId, returnCode, null);
    }

    /**
     * 处理查询命令结果 5.7.27
     *
     * @param buffer
     *            回复数据
     * @param commandId
     *            服务ID
     */
    public final void processQueryCmdResult(byte[] buffer, int commandId) {
        // Only command 27 is parsed; any other id returns with no callback.
        if (commandId != 27) {
            return;
        }
        parseTruSleepSwitchResult(commandId, buffer);
    }

    public final void parseTruSleepSwitchResult(int commandId, byte[] buffer) {
        try {
            TLVUtils tlvUtils = new TLVUtils();
            JSONObject rspObj;
            // The buffer becomes a hex string, and substring(4) skips the first two bytes (four
            // hex characters), leaving the TLV payload for parsing.
            String value = HEXUtils.byteToHex(buffer);
            String result = value.substring(4);

            // Each TLV with tag 1 sends one callback with code 100000 and a JSON object holding
            // the value as an int. No tag-1 entry means no callback; several mean several
            // callbacks.
            for (TLV tlv : (List<TLV>) tlvUtils.builderTlvListCommon(null, result).getTlvs()) {
                switch (tlv.getIntTag())
                {
                    case 1:
                        rspObj = new JSONObject();
                        rspObj.put("TRUSleepSwitch", HEXUtils.hexToInt(tlv.getValue()));
                        mFitnessManager.processCallback(commandId, 100000, rspObj);
                        break;
                    default:
                        break;
                }
            }
        } catch (TLVException | JSONException e) {
            // A TLV or JSON failure reports 9002, even if a tag-1 callback already fired before
            // the failure.
            TdLogUtil.w(TAG, "parseTruSleepSwitchResult error", commandId, e.getMessage());
            mFitnessManager.processCallback(commandId, 9002, null);
        }
    }

    /**
     * FitnessManagerHelper消息处理
     */
    public class FitnessManagerHelperHandler extends Handler {

        /**
         * 使用指定Looper创建Handler
         */
        public FitnessManagerHelperHandler(Looper looper) {
            super(looper);
        }

        /**
         * 消息截取
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Runs on the helper's own HandlerThread, not on the thread that delivers replies.
            switch (msg.what) {
                case MSG_WAIT_TIME_OUT:
                    TdLogUtil.i(TAG, "handleMessage MSG_WAIT_TIME_OUT");
                    // Clears any further queued timeouts, so one wait leads to one report.
                    removeMessages(MSG_WAIT_TIME_OUT);
                    //对已获取到的历史数据进行回调处理
                    realResponseQueryHisData();
                    break;
                default:
                    break;
            }
        }
    }

}
