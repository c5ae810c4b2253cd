/*
 * Fetches ECG recordings from a connected wearable as a transferred file, parses the binary into
 * EcgDataBean objects and delivers them as JSON, either to the one pending history caller or to
 * every registered realtime listener. A device notification reaches getResult with main tag 13 and
 * sub-tag 1 and starts a realtime request for the last 60 seconds; callers ask for history through
 * getEcgDataWithTime. Both paths validate on the caller's thread under LOCK, then run the file
 * request on SyncNormalDataThreadPool. The finished file is read and passed through
 * startParseECGDataContent, processParseECGData and the parse helpers before responseAllCallback
 * routes the result. An empty realtime read is retried up to three times per notification through
 * message 1002 on a private HandlerThread. The history slot, the listener map keyed by package
 * name, the busy flag and the retry counter are fields of the singleton that all these steps
 * share.
 */
package com.altania.tdecgmgr;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.gson.GsonBuilder;
import com.altania.tdbasemgr.IBaseResponseCallback;
import com.altania.tdbasemgr.TdBaseManager;
import com.altania.tdcommonfilemgr.CommonFileRequestManager;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVException;
import com.altania.tdcommonmodel.datatypes.TLVFather;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tddeviceconfigmgr.TdDeviceConfigManager;
import com.altania.tddevicemgr.dmsmanager.DeviceStatusPackageMgr;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tdecgmgr.datatype.EcgDataBean;
import com.altania.tdecgmgr.datatype.EcgDataPack;
import com.altania.tdecgmgr.datatype.EcgFileHeader;
import com.altania.tdfitnessmgr.SyncNormalDataThreadPool;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback;
import com.altania.tdservicesmgr.remote.parser.ParserInterface;
import com.altania.tdservicesmgr.remote.utils.RemoteUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ohos.security.deviceauth.sdk.utils.LogUtil;

/**
 * Ecg data Implementation
 */
public class TdEcgManager extends TdBaseManager implements ParserInterface {
    private static final String TAG = TdEcgManager.class.getSimpleName();

    /**
     * Shared by getInstance for lazy creation and by getEcgDataWithTime for its validation and
     * slot-taking step; the file transfer itself runs outside it on the thread pool, so the lock
     * is held only briefly.
     */
    public static final Object LOCK = new Object();
    /**
     * Guards only the mIsProcessing check-and-set in processParseECGData, so two parses cannot
     * both see the flag clear.
     */
    public static final Object REALTIME_LOCK = new Object();
    /**
     * One name serves as the requested file name for every transfer and as the cache key that
     * removeLastFileCache clears for both file types before each request.
     */
    private static final String ECG_DATA_FILE_NAME = "ecg_data.bin";

    /**
     * Sent with code 0 to a registering caller, whether the package is new or already registered.
     */
    private static final String OPEN_OR_CLOSE_RESULT = "OPEN_OR_CLOSE_RESULT";
    public static TdEcgManager sInstance = null;

    /**
     * The pending history caller; non-null means a history request is in flight.
     * responseHistoryCallback clears it after firing, and the transfer success path clears it when
     * it still holds the same callback.
     */
    public IBaseResponseCallback mEcgHistoryCallback;

    /**
     * Guards mEcgRealtimeCallbackList during register, unregister and fan-out; hasRealTimeListen
     * reads the size without it.
     */
    public final Object mRealtimeCallBackLock = new Object();
    /**
     * Maps a package name to its realtime callback. A null callback may be stored;
     * reportRealTimeEcgData skips it.
     */
    public Map mEcgRealtimeCallbackList = new HashMap();

    /**
     * Start of the last realtime window in seconds since the epoch. A notification sets it to now
     * minus 60, each retry moves it further back, and a new registration resets it to now.
     */
    public long mLastRealStartTime = -1L;
    /**
     * End of the last realtime window in seconds; a notification and every retry set it to the
     * current time.
     */
    public long mLastEndListenTime = -1L;
    /**
     * Lazily created by getHandler; retry messages are posted here, so the retry runs on the
     * private thread and not on the parsing thread.
     */
    public TdEcgDataManagerHandler mHandler;
    public HandlerThread mHandlerThread;

    /**
     * True while processParseECGData is walking its input; read and written under REALTIME_LOCK.
     */
    public boolean mIsProcessing = false;
    /**
     * Realtime retries since the last notification: reset to 0 in handleNewEcgNotify, raised by
     * tryAgainRealtimeData, compared against 3 in needTryAgain.
     */
    public int mTryTimes = 0;
    /**
     * Set by each registration of a new package, so the latest new package decides whether all
     * realtime listeners get data points.
     */
    public boolean mRealDataNeedDataPoints = false; // add for data points
    /**
     * Whether the pending history request wants data points; set when the history slot is taken.
     */
    public boolean mHistoryDataNeedDataPoints = false;

    /**
     * Application context used to open the transferred file in the app's private file area.
     */
    public Context mContext = BaseApplication.getContext();

    /**
     * Constructor
     *
     * @param context context
     */
    public TdEcgManager(Context context) {
        super(context);
        // The handler thread is started here, so every instance owns a running HandlerThread from
        // construction on.
        getHandler();
    }

    /**
     * getInstance
     *
     * @return TdEcgDataManager instance
     */
    public static TdEcgManager getInstance() {
        // Creation happens inside the lock, so concurrent first calls still build only one
        // instance.
        synchronized (LOCK) {
            if (null == sInstance) {
                sInstance = new TdEcgManager(BaseApplication.getContext());
            }

            return sInstance;
        }
    }

    public final TdEcgDataManagerHandler getHandler() {
        // The thread and handler are built together on the first call and reused afterwards;
        // getLooper waits until the started thread has its looper ready.
        if (mHandler == null) {
            mHandlerThread = new HandlerThread("TdEcgManager");
            mHandlerThread.start();
            mHandler = new TdEcgDataManagerHandler(mHandlerThread.getLooper());
        }
        return mHandler;
    }

    /**
     * get ModuleId
     *
     * @return ModuleId
     */
    @Override
    public Integer getModuleId() {
        return 35;
    }

    /**
     * Get result
     *
     * @param deviceInfo device info
     * @param data result data
     */
    @Override
    public void getResult(DeviceInfo deviceInfo, byte[] data) {
        // A null payload, or one that TLVUtils reports as a timeout, is dropped without any
        // callback.
        if (data == null || TLVUtils.isTimeOut(data)) {
            TdLogUtil.i(TAG, "getResult isTimeout");
            return;
        }

        String hexDada = HEXUtils.byteToHex(data);
        TdLogUtil.i(TAG, "getResult():", hexDada);
        // Four hex characters or fewer means at most two bytes, which is a header with no TLV
        // body, so nothing is parsed.
        if (hexDada.length() <= 4) {
            TdLogUtil.e(TAG, "getResult received tlv error");
            return;
        }
        try {
            // The second byte selects the command, and TLV parsing starts after the first two
            // bytes, which is why four hex characters are skipped. For bytes 23 0D 01 01 01 the
            // main tag is 13 and the TLV hex is 010101.
            byte mainTag = data[1];
            TLVFather tlvFather = new TLVUtils().builderTlvList(hexDada.substring(4));
            List tlvList = tlvFather.getTlvs();
            tlvFather.getTlvfathers();
            // Only main tag 13 is handled; any other tag is logged and ignored.
            switch (mainTag) {
                case 13:
                    handleNewEcgNotify(tlvList);
                    break;
                default:
                    TdLogUtil.i(TAG, "getResult default" + mainTag);
                    break;
            }
        } catch (TLVException e) {
            // A malformed TLV body is logged and swallowed; no caller is notified.
            TdLogUtil.e(TAG, "getResult TLVException");
        }
    }

    /**
     * Scans the TLVs of a main-tag-13 message. A sub-tag 1 with a value resets the retry count and
     * starts a fresh realtime request for the last 60 seconds; other sub-tags are logged. Example:
     * at 10,000 s the window is 9,940 to 10,000.
     */
    public final void handleNewEcgNotify(List tlvList) {
        TdLogUtil.d(TAG, "handleEcgNotify");
        if (tlvList == null) {
            TdLogUtil.e(TAG, "handleEcgNotify tlvList is null");
            return;
        }

        for (TLV tlv : (List<TLV>) tlvList) {
            // Tags arrive as strings and are converted through CommonUtil.parseIntByRadix before
            // the switch.
            int tag = CommonUtil.parseIntByRadix(tlv.getTag());
            switch (tag) {
                case 1:
                    if (tlv.getValue() != null) {
                        mTryTimes = 0;
                        mLastEndListenTime = System.currentTimeMillis() / 1000;
                        mLastRealStartTime = mLastEndListenTime - 60;
                        startRequestRealtimeData(mLastRealStartTime, mLastEndListenTime);
                    }
                    break;
                default:
                    TdLogUtil.w(TAG, "handleEcgNotify default");
                    break;
            }
        }
    }

    /**
     * Runs on the handler thread after an empty realtime read. The end moves to now, while the
     * start moves back from its previous value by 60 seconds times the new try count. From a start
     * of 9,940 the three retries begin at 9,880, then 9,760, then 9,580.
     */
    public final void tryAgainRealtimeData() {
        mTryTimes++;
        mLastEndListenTime = System.currentTimeMillis() / 1000;
        mLastRealStartTime = mLastRealStartTime - 60 * mTryTimes;
        TdLogUtil.i(TAG, "tryAgainRealtimeData", mLastRealStartTime, mLastEndListenTime);
        startRequestRealtimeData(mLastRealStartTime, mLastEndListenTime);
    }

    /**
     * Requests only while at least one realtime listener is registered; otherwise the window is
     * dropped. The callback handed down is reached only by the synchronous checks in
     * getEcgDataWithTime (no device, bad window). Parsed data reaches listeners through
     * responseAllCallback instead.
     */
    public final void startRequestRealtimeData(long startTime, long endTime) {
        if (hasRealTimeListen()) {
            getEcgDataWithTime(startTime, endTime, mRealDataNeedDataPoints, new IBaseResponseCallback() {
                @Override
                public void onResponse(int errorCode, Object retObj) {
                    TdLogUtil.i(TAG, "startRequestRealtimeData onResponse : ", errorCode, retObj);
                    responseRealTimeCallback(false, errorCode, retObj);
                }
            }, false);
        } else {
            TdLogUtil.w(TAG, "startRequestRealtimeData not in listening");
        }
    }

    /**
     * Unregister ECG callback
     * @param packageName package name
     */
    public void unregisterEcgCallback(String packageName) {
        // Removing an absent package does nothing. Removing the last one makes hasRealTimeListen
        // false, which stops new realtime requests and drops realtime results.
        TdLogUtil.w(TAG, "unregisterEcgCallback..");
        synchronized (mRealtimeCallBackLock) {
            mEcgRealtimeCallbackList.remove(packageName);
        }
    }

    /**
     * Register ECG callback
     * @param packageName package name
     * @param needDataPoints need Data Points
     * @param response response
     */
    public void registerEcgCallback(String packageName, boolean needDataPoints,
            IBaseResponseCallback response) {
        // Only the first registration per package stores the callback and updates
        // mLastRealStartTime and mRealDataNeedDataPoints. A repeat keeps the earlier callback but
        // still answers code 0. The acknowledgement is sent while the lock is held.
        TdLogUtil.d(TAG, "registerEcgCallback. ", needDataPoints);
        synchronized (mRealtimeCallBackLock) {
            if (!mEcgRealtimeCallbackList.containsKey(packageName)) {
                mEcgRealtimeCallbackList.put(packageName, response);
                mLastRealStartTime = System.currentTimeMillis() / 1000;
                mRealDataNeedDataPoints = needDataPoints;
                if (response != null) {
                    response.onResponse(0, OPEN_OR_CLOSE_RESULT);
                }
            } else {
                TdLogUtil.w(TAG, "registerEcgCallback. has already exist!");
                if (response != null) {
                    response.onResponse(0, OPEN_OR_CLOSE_RESULT);
                }
            }
        }
    }

    /**
     * Get Ecg Data with time
     * @param startTime start time
     * @param endTime end time
     * @param needDataPoints need Data Points
     * @param baseResponseCallback response
     */
    public void getEcgDataWithTime(long startTime, long endTime, boolean needDataPoints,
            IBaseResponseCallback baseResponseCallback) {
        // Public entry for history requests; it forwards with isHistory true, so the single
        // history slot applies.
        getEcgDataWithTime(startTime, endTime, needDataPoints, baseResponseCallback, true);
    }

    /**
     * Shared by history and realtime requests. Validation and slot-taking run on the calling
     * thread under LOCK and may answer the callback synchronously. The transfer and parsing run
     * later on SyncNormalDataThreadPool, and their result goes through responseAllCallback to the
     * history slot or to the realtime listeners.
     */
    public final void getEcgDataWithTime(final long startTime, final long endTime,
            final boolean needDataPoints, IBaseResponseCallback baseResponseCallback, final boolean isHistory) {
        synchronized (LOCK) {
            // Cached entries for this file name are cleared under both file types, 24 and 8,
            // before every request, including requests that are then rejected.
            removeLastFileCache();
            final String methodTag = isHistory ? "getHistoryEcgData :" : "getRealtimeEcgData :";
            TdLogUtil.i(TAG, "enter " + methodTag + " startTime : " + startTime + " endTime: " + endTime);
            // A null callback returns silently, before the history slot is taken.
            if (baseResponseCallback == null) {
                TdLogUtil.e(TAG, methodTag + "baseResponseCallback == null ");
                return;
            }

            // The device is looked up once here and captured for the worker; without a connection
            // the caller gets 9998 immediately.
            final DeviceInfo curDevInfo = TdDeviceMgr.getInstance(BaseApplication.getContext())
                    .getConnectDeviceInfoInner();
            if (curDevInfo == null) {
                TdLogUtil.e(TAG, methodTag + " deviceInfo == null");
                // onFailure
                baseResponseCallback.onResponse(9998, "DEVICE_NOT_CONNECTED");
                return;
            }

            // Rejects start >= end and start <= 0, except that a start of -1 skips the check
            // entirely. Examples: (100, 50) and (0, 50) get code 2, while (-1, 50) and (-1, -5)
            // pass.
            if ((startTime >= endTime || startTime <= 0) && startTime != -1) {
                TdLogUtil.e(TAG, methodTag + " parameter is invalid!");
                baseResponseCallback.onResponse(2, "parameter is invalid");
                return;
            }

            // Only one history request may be pending at a time. The slot is freed when the
            // history callback fires or after a transferred history file is parsed. Realtime
            // requests never take the slot.
            if (isHistory && mEcgHistoryCallback != null) {
                TdLogUtil.e(TAG, methodTag + " mCoreSleepResultCallback not null, progressing! ");
                baseResponseCallback.onResponse(9003, "querying, try later!");
                return;
            }

            if (isHistory) {
                mEcgHistoryCallback = baseResponseCallback;
                mHistoryDataNeedDataPoints = needDataPoints;
            }
            // The long seconds are narrowed to int for the transfer call; values above
            // Integer.MAX_VALUE keep only their low 32 bits.
            final int finalEndTime = (int) endTime;
            final int finalStartTime = (int) startTime;
            SyncNormalDataThreadPool.execute(TAG, new Runnable() {
                // Filled in by onSuccess with the last path segment of the transferred file.
                private String fileName = "";

                @Override
                public void run() {
                    // 1.start request file
                    if (curDevInfo != null) {
                        TdLogUtil.w(TAG,
                                methodTag + " by startRequestFileWithTime curDevInfo.productType = "
                                + curDevInfo.getProductType());
                        // judge current device support ecg
                        if (isSupportEcg(curDevInfo)) {
                            // file type 8 for product type 34, otherwise 24
                            final int fileType = curDevInfo.getProductType() == 34 ? 8 : 24;

                            // Progress is only logged; onSuccess and onFailure are the two exits
                            // that produce a result.
                            TdDeviceConfigManager.getInstance().startRequestFileWithTime(ECG_DATA_FILE_NAME,
                                    fileType, finalStartTime, finalEndTime,
                                    new ITransferSleepAndDFXFileCallback.Stub() {
                                @Override
                                public void onProgress(int progress, String destPath) {
                                    TdLogUtil.w(TAG, methodTag
                                            + " onFileTransferState 22 percentage =", progress
                                            + ", FILE_TYPE_ECG = " + fileType);
                                }

                                @Override
                                public void onSuccess(int resultCode, String filePath, String requestId) {
                                    TdLogUtil.i(TAG, methodTag + " transfer successful :", resultCode
                                            + ", 22 FILE_TYPE_ECG = " + fileType);
                                    // 2. file transform finished
                                    TdLogUtil.d(TAG, methodTag
                                            + " startRequestFileFinished dataContentPath = ", filePath,
                                            requestId);
                                    // The name is whatever follows the last separator, or the
                                    // whole path if there is none: '/data/files/ecg_data.bin'
                                    // gives 'ecg_data.bin'. startReadFile opens the file by this
                                    // name.
                                    int fileNameSeparator = filePath.lastIndexOf(File.separator);
                                    fileName = fileNameSeparator > -1
                                            ? filePath.substring(fileNameSeparator + 1) : filePath;
                                    TdLogUtil.i(TAG, methodTag + " filePath = ",
                                            filePath + ", fileName = " + fileName);
                                    // The flag is read from the fields when the transfer completes
                                    // rather than captured from the call, so a later registration
                                    // that changes it also applies to this transfer.
                                    final boolean needDataPoints = isHistory ? mHistoryDataNeedDataPoints
                                            : mRealDataNeedDataPoints;
                                    // startReadFile receives the transfer's resultCode as its
                                    // third argument. It travels on to startParseECGDataContent,
                                    // which on an empty read reports it as the callback code.
                                    startReadFile(filePath, fileName, resultCode,
                                            needDataPoints, isHistory);
                                    // The slot is released only if it still holds this request's
                                    // callback. If the history callback already fired and a newer
                                    // request took the slot, the newer one is left alone.
                                    if (isHistory && mEcgHistoryCallback == baseResponseCallback) {
                                        mEcgHistoryCallback = null;
                                    }
                                }

                                @Override
                                public void onFailure(int errorCode, String errorMessage) {
                                    TdLogUtil.i(TAG, methodTag
                                            + " TransferImagesFromDeviceFailed 22 errorCode:", errorCode
                                            + ", FILE_TYPE_ECG = " + fileType);
                                    // A failed transfer goes through the same routing as parsed
                                    // data; there, error 144001 becomes an empty bean with code
                                    // 100000.
                                    responseAllCallback(false, errorCode, errorMessage, isHistory);
                                }
                            });
                        } else {
                            TdLogUtil.w(TAG, methodTag + " , current dev not support"
                                    + curDevInfo.getDeviceName()
                                    + curDevInfo.getProductType());
                            TdLogUtil.w(TAG, methodTag
                                    + "  onFailure() errorCode 1003,errorMessage current dev not support");
                            // Unsupported devices get 1003 through responseAllCallback, which for
                            // history also frees the slot.
                            responseAllCallback(false, 1003, "not support", isHistory);
                        }
                    } else {
                        TdLogUtil.w(TAG, methodTag + " onFailure() device not connected!");
                        responseAllCallback(false, 9998, "no device connected!", isHistory);
                    }
                }
            });
        }
    }

    /**
     * Five product types are accepted directly; any other type is decided by
     * DeviceStatusPackageMgr from the device identifier.
     */
    public final boolean isSupportEcg(DeviceInfo deviceInfo) {
        switch (deviceInfo.getProductType()) {
            case 34:
            case 73:
            case 81:
            case 85:
            case 91:
                return true;
            default:
                return DeviceStatusPackageMgr.isSupportEcg(deviceInfo.getDeviceIdentify());
        }
    }

    /**
     * Clears both file types because getEcgDataWithTime may request either one, 8 or 24, depending
     * on the product type.
     */
    public final void removeLastFileCache() {
        CommonFileRequestManager.getInstance()
                .removeCachesByNameType(ECG_DATA_FILE_NAME, 24);
        CommonFileRequestManager.getInstance().removeCachesByNameType(ECG_DATA_FILE_NAME, 8);
    }

    /**
     * Reads the transferred file by name from the app's private files directory through
     * Context.openFileInput and wraps its bytes as the single element of a list. Any exception is
     * logged and leaves the list empty, which startParseECGDataContent turns into a retry or an
     * empty result.
     */
    public final void startReadFile(String bin, String fileName, int fileType, boolean needPointsData,
            boolean isHistory) {
        TdLogUtil.i(TAG, " startReadFile(), needPointsData = $s  isHistory = $s", needPointsData, isHistory);
        ArrayList content = new ArrayList(16);
        FileInputStream fileIn = null;
        try {
            if (null != fileName) {
                File f = mContext.getFileStreamPath(fileName);
                TdLogUtil.i(TAG, " readFile(), mDataContentLength = " + f.length());
                fileIn = mContext.openFileInput(fileName);
                // The buffer is sized from available() and filled by one read call, so the list
                // gets one array of that length.
                int buffersize = fileIn.available();
                int len = fileIn.available();
                byte[] tempBuffer = new byte[buffersize];

                if (len <= buffersize) {
                    fileIn.read(tempBuffer, 0, len);
                }
                content.add(tempBuffer);
            }
        } catch (FileNotFoundException e) {
            TdLogUtil.e(TAG, " readFile(), getFile() FileNotFoundException.", e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            TdLogUtil.e(TAG, " readFile(), getFile() IOException.");
        } catch (Exception e) {
            TdLogUtil.e(TAG, " readFile(), getFile() Exception.", e.getMessage());
        } finally {
            // Only the input stream in the second slot is open here; the other slots are passed as
            // null and skipped.
            closeStream(null, fileIn, null, null);
        }

        startParseECGDataContent(content, fileType, needPointsData, isHistory);
    }

    /**
     * Closes each non-null stream in its own try, so a failure on one does not stop the others
     * from closing; close errors are logged, never thrown.
     */
    public final void closeStream(FileInputStream fileIn1, FileInputStream fileIn2, ObjectInputStream inputStream1,
        ObjectInputStream inputStream2) {
        if (null != fileIn1) {
            try {
                fileIn1.close();
            } catch (IOException e) {
                TdLogUtil.e(TAG, "closeStream(), fileIn1.close(), IOException.");
            } finally {
                TdLogUtil.e(TAG, "closeStream(), IOException fileIn1.");
            }
        }
        if (null != fileIn2) {
            try {
                fileIn2.close();
            } catch (IOException e) {
                TdLogUtil.e(TAG, "closeStream(), fileIn2.close()," + "IOException.");
            } finally {
                TdLogUtil.e(TAG, "closeStream(), IOException fileIn2.");
            }
        }
        if (null != inputStream1) {
            try {
                inputStream1.close();
            } catch (IOException e) {
                TdLogUtil.e(TAG, "closeStream(), IOException inputStream1.");
            } finally {
                TdLogUtil.e(TAG, "closeStream(), IOException inputStream1.");
            }
        }
        if (null != inputStream2) {
            try {
                inputStream2.close();
            } catch (IOException e) {
                TdLogUtil.e(TAG, "closeStream(), IOException inputStream2.");
            } finally {
                TdLogUtil.e(TAG, "closeStream(), IOException inputStream2.");
            }
        }
    }

    /**
     * Empty realtime data posts message 1002 while fewer than three retries have run, so
     * tryAgainRealtimeData runs on the handler thread. Otherwise an empty read is answered as a
     * success with fileType as the code and a null object, which responseAllCallback turns into an
     * empty bean. Non-empty data is parsed with request id 0.
     */
    public final void startParseECGDataContent(ArrayList content, int fileType, boolean needPointsData,
            boolean isHistory) {
        if (content.size() == 0) {
            if (!isHistory && needTryAgain()) {
                TdLogUtil.i(TAG, "getRealtimeData is empty , chang start time, try again!");
                getHandler().sendEmptyMessage(1002);
                return;
            } else {
                responseAllCallback(true, fileType, null, isHistory);
            }
        } else {
            processParseECGData(0, content, needPointsData, isHistory);
        }
    }

    /**
     * Allows a retry while the counter is 0, 1 or 2; with the reset in handleNewEcgNotify, that
     * gives at most three retries per notification.
     */
    public final boolean needTryAgain() {
        return mTryTimes < 3;
    }

    /**
     * ProcessECG Data
     * @param requestId requestId
     * @param rawDataByte rawDataByte
     * @param needDataPoints needDataPoints
     * @param isHistory isHistory
     */
    public void processParseECGData(int requestId, ArrayList rawDataByte, boolean needDataPoints, boolean isHistory) {
        // Parses each byte array in the list and sends one JSON result per array. Only one parse
        // may run at a time: a second caller gets 9003 and returns without parsing.
        TdLogUtil.i(TAG, "enter processECGData", needDataPoints);
        synchronized (REALTIME_LOCK) {
            if (mIsProcessing) {
                TdLogUtil.w(TAG, "processECGData is running");
                responseAllCallback(false, 9003, "processECGData is running", isHistory);
                return;
            }
            mIsProcessing = true;
        }
        try {
            // Any queued message 1001 is dropped before parsing starts.
            if (mHandler != null) {
                if (mHandler.hasMessages(1001)) {
                    mHandler.removeMessages(1001);
                }
            }
            TdLogUtil.d(TAG, "start reading" + isHistory);
            for (Iterator it = rawDataByte.iterator(); it.hasNext(); ) {
                byte[] perFileData = (byte[]) it.next();
                TdLogUtil.d(TAG, "parseEcgDataBean index 0 - " + perFileData.length);
                EcgDataBean bean = parseEcgDataBean(perFileData, needDataPoints, isHistory);
                if (bean != null) {
                    // Gson is built with excludeFieldsWithoutExposeAnnotation, so only @Expose
                    // fields of the bean appear in the JSON. For history only the first result
                    // reaches the caller, because responseHistoryCallback clears the slot after
                    // firing.
                    responseAllCallback(true, 0, new GsonBuilder()
                            .excludeFieldsWithoutExposeAnnotation().create().toJson(bean), isHistory);
                }
            }
            TdLogUtil.d(TAG, "end parseEcgDataBean" + isHistory);
        } finally {
            synchronized (REALTIME_LOCK) {
                mIsProcessing = false;
            }
        }
    }

    /**
     * Walks the file as a hex string: a 64-character header, then an auth block whose length comes
     * from the header, then data packs while at least 128 characters remain, each pack returning
     * the rest. Realtime parsing keeps only the first pack; history keeps all of them. A bean is
     * always returned. Input shorter than the header, or a header that fails to parse, yields no
     * packs.
     */
    public final EcgDataBean parseEcgDataBean(byte[] rawByte, boolean needPointsData, boolean isHistory) {
        TdLogUtil.i(TAG, "parseEcgDataBean ", needPointsData, isHistory);
        String hexData = HEXUtils.byteToHex(rawByte);
        LogUtil.info(TAG, "reading " + hexData.length() + " ---- " + hexData);
        Log.w(TAG, "start parse  ---------------------------------------------------");
        EcgDataBean dataBean = new EcgDataBean();
        // parse the File header
        Pair fileHeadPair = getFileHeadHex(hexData);
        parseEcgFileHeader(dataBean, (String) fileHeadPair.first);
        Pair authPair = getAuthPkgLenHex(dataBean, (String) fileHeadPair.second);
        parseEcgAuthPkg(dataBean, (String) authPair.first);
        // loop parse the DataPack
        String dataPackHexTemp = (String) authPair.second;
        int dataPackIndex = 0;
        while (dataPackHexTemp != null && dataPackHexTemp.length() >= 128) { // 8 * 2 * 8 = 128
            dataPackIndex++;
            TdLogUtil.i(TAG, new StringBuilder().append("start parseEcgDataPack :").append(dataPackIndex).append(" --- ")
                    .append(dataPackHexTemp.length())
                    .append(" ++++++++++++++++++++++++++++++++++++++++++++++++++++").toString());
            dataPackHexTemp = parseEcgDataPack(dataBean, dataPackHexTemp, needPointsData);
            if (!isHistory) {
                TdLogUtil.d(TAG, new StringBuilder().append("end realtime parseEcgDataPack :").append(dataPackIndex)
                        .append(" ----------------------------------------------------").toString());
                break;
            }
            TdLogUtil.d(TAG, new StringBuilder().append("end parseEcgDataPack :").append(dataPackIndex)
                    .append(" ----------------------------------------------------").toString());
        }
        return dataBean;
    }

    // Get the header file, 32 bytes
    public final Pair getFileHeadHex(String rawDataHex) {
        TdLogUtil.d(TAG, "getFileHeadHex , enter");
        return getCurrentHex(rawDataHex, 64);
    }

    /**
     * Splits the first length hex characters off and returns them with the rest. With 'AABBCC',
     * length 4 gives ('AABB', 'CC'), 6 gives ('AABBCC', '') and 8 gives ('AABBCC', null). When the
     * input is null or too short, or length is negative, the whole input comes back as the head
     * with a null rest, which ends any further slicing.
     */
    public final Pair getCurrentHex(String rawDataHex, int length) {
        if (rawDataHex == null
            || rawDataHex.length() < length
            || length < 0) {
            TdLogUtil.w(TAG, "getCurrentHex , not long enough " + length);
            TdLogUtil.info("02", 1, TAG, "getDataHeadHex not long enough");
            return new Pair<>(rawDataHex, null);
        }
        String dataHexTarget = null;
        try {
            dataHexTarget = rawDataHex.substring(0, length);
            rawDataHex = cutOriginHex(rawDataHex, length);
            Log.d(TAG, "getCurrentHex " + length + "FFFF " + dataHexTarget);
        } catch (Exception e) {
            TdLogUtil.w(TAG, "getCurrentHex , Error " + e.getMessage());
            dataHexTarget = null;
            rawDataHex = null;
        }
        return new Pair<>(dataHexTarget, rawDataHex);
    }

    /**
     * Cut Origin Hex func 切割hexString
     * @param originHex will to be cut off data
     * @param length need cut length
     * @return be cut off data
     */
    public final String cutOriginHex(String originHex, int length) {
        // Returns an empty string, not null, when nothing would remain, so a slice that exactly
        // consumes the input leaves an empty rest.
        if (originHex == null || length >= originHex.length()) {
            TdLogUtil.w(TAG, "cutOriginHex not long enough! " + length);
            return "";
        } else {
            originHex = originHex.substring(length);
        }
        return originHex;
    }

    /**
     * Reads the fixed fields in order: content length (8 hex), file type (4), version (4) and auth
     * length (2), keeping the remaining 46 characters as reserve. The header is attached to the
     * bean only after every field parses. Example: a header starting 0000012C0018000110 gives
     * content length 300, file type 24, version 1 and auth length 16.
     */
    public final void parseEcgFileHeader(EcgDataBean ecgDataBean, String ecgFileHeadHex) {
        TdLogUtil.d(TAG, "parseEcgFileHead :" + ecgFileHeadHex);
        if (ecgFileHeadHex == null || ecgFileHeadHex.isEmpty()) {
            return;
        }
        String temHex = null;
        long longContentLen = -1L;
        int fileType = -1;
        int version = -1;
        int authLen = -1;
        EcgFileHeader fileHeader = new EcgFileHeader();

        fileHeader.setRawVal(ecgFileHeadHex);

        try {
            // 固定头
            // 内容长度 8 16进制数
            String ecgFileHead = ecgFileHeadHex;
            temHex = ecgFileHead.substring(0, 8); // 4byte
            String hexContentLen = temHex;
            ecgFileHead = ecgFileHead.substring(8);
            longContentLen = Long.parseLong(hexContentLen, 16);
            TdLogUtil.d(TAG, "hexContentLen :" + hexContentLen + " == " + longContentLen);
            fileHeader.setContentLength(longContentLen);

            // 文件类型类型 4Hex，表示两字节内容
            temHex = ecgFileHead.substring(0, 4); // 2byte
            String fileTypeHex = temHex;
            ecgFileHead = ecgFileHead.substring(4);
            fileType = Integer.parseInt(fileTypeHex, 16);
            TdLogUtil.d(TAG, "fileType :" + fileTypeHex + " == " + fileType);
            fileHeader.setFileType(fileType);

            // 版本 4Hex，表示两字节内容
            temHex = ecgFileHead.substring(0, 4); // 2byte
            String versionHex = temHex;
            ecgFileHead = ecgFileHead.substring(4);
            version = Integer.parseInt(versionHex, 16);
            TdLogUtil.d(TAG, "version :" + versionHex + " == " + version);
            fileHeader.setVersion(version);

            // 认证字段整体字节长度
            temHex = ecgFileHead.substring(0, 2); // 1byte
            String authLenHex = temHex;
            ecgFileHead = ecgFileHead.substring(2);
            authLen = Integer.parseInt(authLenHex, 16);
            TdLogUtil.d(TAG, "authLen :" + authLenHex + " == " + authLen);
            fileHeader.setAuthPkgLen(authLen);

            // 预留
            String reserve = ecgFileHead;

            fileHeader.setReserve(reserve);
            TdLogUtil.info("02", 1, TAG, fileHeader.toString());
            ecgDataBean.setFileHeader(fileHeader);
        } catch (Exception e) {
            TdLogUtil.e(TAG, "parseEcgFileHead Err: " + e.getLocalizedMessage());
        }
    }

    /**
     * Turns the header's auth length in bytes into hex characters, so 16 bytes means 32
     * characters. Without a header the whole remainder comes back as the head with a null rest, so
     * it all becomes the auth block and no packs are parsed.
     */
    public final Pair getAuthPkgLenHex(EcgDataBean ecgDataBean, String rawDataHex) {
        if (ecgDataBean == null || ecgDataBean.getFileHeader() == null) {
            return new Pair<>(rawDataHex, null);
        }
        int currentLen = ecgDataBean.getFileHeader().getAuthPkgLen() * 2; // the length of hex string * 2

        TdLogUtil.d(TAG, "getAuthPkgLenHex , enter");
        return getCurrentHex(rawDataHex, currentLen);
    }

    // 认证数据包
    public final void parseEcgAuthPkg(EcgDataBean dataBean, String authPkgHex) {
        // Stores the auth block both decoded by HEXUtils.hexToStringWithout and as raw hex; a null
        // block, from a short or headerless file, leaves both unset.
        TdLogUtil.d(TAG, "parseEcgAuthPkg :" + authPkgHex);
        if (authPkgHex == null) {
            return;
        }
        String authPkg = HEXUtils.hexToStringWithout(authPkgHex);
        TdLogUtil.d(TAG, "authPkg :" + authPkgHex + " == " + authPkg);
        dataBean.setAuthPkg(authPkg);
        dataBean.setAuthPkgRawVal(authPkgHex);
    }

    // Parse the data pack
    public final String parseEcgDataPack(EcgDataBean dataBean, String rawDataHex, boolean needPointsData) {
        // Consumes one pack: an 88-character head, a 16-character arrhythmia block, an 8-character
        // symptom value and a filter list whose byte length comes from the head. The pack is added
        // to the bean even when parts fail. A list shorter than declared returns null, which ends
        // the loop in parseEcgDataBean.
        LogUtil.info(TAG, "parseEcgDataPack :" + rawDataHex);
        TdLogUtil.info("02", 1, TAG, "parseEcgDataPack", rawDataHex);
        EcgDataPack dataPack = new EcgDataPack();

        // get Data Pack head data hex
        Pair ecgDataHeadPair = getDataHeadHex(rawDataHex);
        parseEcgDataHead(dataPack, (String) ecgDataHeadPair.first);
        Pair ecgArrhyInfoPair = getArrhyInfoHex((String) ecgDataHeadPair.second);
        parseEcgArrhyInfo(dataPack, (String) ecgArrhyInfoPair.first);
        String ecgUserSymHex = parseEcgUserSymptom((String) ecgArrhyInfoPair.second, dataPack);
        Pair ecgFilterDataListPair = getFilterDataListHex(dataPack, ecgUserSymHex);
        // parse filter data list only when data points are needed
        if (needPointsData) {
            parseFilterDataList(dataPack, (String) ecgFilterDataListPair.first);
        } else {
            TdLogUtil.i(TAG, "parseEcgDataPack not need Points");
        }
        // The list is sliced off whether or not points are parsed, so the next pack starts at the
        // same offset either way.
        rawDataHex = (String) ecgFilterDataListPair.second;
        dataBean.getDataPack().add(dataPack);
        return rawDataHex;
    }

    // get Data Head hex data
    public final Pair getDataHeadHex(String rawDataHex) {
        TdLogUtil.d(TAG, "getDataHeadHex enter");
        return getCurrentHex(rawDataHex, 88); // 8 + 8 + 8 + 64 = 88
    }

    /**
     * Reads start time, end time and filter list length as 8-character unsigned fields, then
     * decodes the 64-character version into text. Fields are set as they parse, so a failure
     * part-way keeps the earlier ones. Integer.parseInt rejects a list length above 0x7FFFFFFF,
     * which lands in the catch before the length and version are set.
     */
    public final void parseEcgDataHead(EcgDataPack dataPack, String dataHeadHex) {
        TdLogUtil.d(TAG, "parseEcgDataHead :" + dataHeadHex);
        TdLogUtil.info("02", 1, TAG, "parseEcgDataHead", dataHeadHex);
        String temHex = null;
        long longTime = -1L;
        int intResult = -1;
        try {
            String dataHead = dataHeadHex;
            temHex = dataHead.substring(0, 8); // 4byte
            String hexStartTime = temHex;
            dataHead = dataHead.substring(8);
            longTime = Long.parseLong(hexStartTime, 16);
            TdLogUtil.d(TAG, "startTime :" + hexStartTime + " == " + longTime);
            dataPack.setStartTime(longTime);

            // 结束时间 8Hex，表示四字节内容
            temHex = dataHead.substring(0, 8); // 4byte
            String hexEndTime = temHex;
            dataHead = dataHead.substring(8);
            longTime = Long.parseLong(hexEndTime, 16);
            TdLogUtil.d(TAG, "endTime :" + hexEndTime + " == " + longTime);
            dataPack.setEndTime(longTime);

            // 滤波数据点数 8Hex，表示四字节内容，即filter_data_list 的长度
            temHex = dataHead.substring(0, 8); // 4byte
            String hexFilterDataLen = temHex;
            dataHead = dataHead.substring(8);
            intResult = Integer.parseInt(hexFilterDataLen, 16);
            TdLogUtil.d(TAG, "FilterDataLen :" + hexFilterDataLen + " == " + intResult);
            dataPack.setEcgFilterDataLen(intResult);

            // 版本号 64Hex，表示 32byte
            temHex = dataHead.substring(0, 64);
            String hexEcgVer = temHex;
            String ecgReserve = dataHead.substring(64);
            String ecgVer = HEXUtils.hexToStringWithout(hexEcgVer);
            TdLogUtil.d(TAG, "ecgVer :" + hexEcgVer + " == " + ecgVer);
            dataPack.setEcgVersion(ecgVer);

            if (!ecgReserve.isEmpty()) {
                TdLogUtil.w(TAG, "parseEcgDataHead Err: Not fully resolved");
            }
        } catch (Exception e) {
            TdLogUtil.e(TAG, "parseEcgDataHead Err: " + e.getLocalizedMessage());
        }
    }

    public final Pair getArrhyInfoHex(String rawDataHex) {
        TdLogUtil.d(TAG, "getArrhyInfoHex enter");
        return getCurrentHex(rawDataHex, 16); // 8 + 4 + 4 = 16
    }

    /**
     * Reads the arrhythmia type from 8 hex characters and the average heart rate from the next 4,
     * and stores the last 4 as reserve. Example: 0000000200480000 gives type 2 and heart rate 72.
     */
    public final void parseEcgArrhyInfo(EcgDataPack dataPack, String arrhyInfoHex) {
        TdLogUtil.d(TAG, "parseEcgArrhyInfo :" + arrhyInfoHex);
        TdLogUtil.info("02", 1, TAG, "parseEcgArrhyInfo", arrhyInfoHex);
        String temHex = null;
        int intResult = -1;
        try {
            String arrhyInfo = arrhyInfoHex;
            temHex = arrhyInfo.substring(0, 8); // 4byte
            String hexArrhyType = temHex;
            arrhyInfo = arrhyInfo.substring(8);
            intResult = Integer.parseInt(hexArrhyType, 16);
            TdLogUtil.d(TAG, "arrhyType :" + hexArrhyType + " == " + intResult);
            dataPack.setEcgArrType(intResult);

            // 平均心率
            temHex = arrhyInfo.substring(0, 4); // 2byte
            String hexArrhyHeartRate = temHex;
            String reserve = arrhyInfo.substring(4);
            intResult = Integer.parseInt(hexArrhyHeartRate, 16);
            TdLogUtil.d(TAG, "arrhyHeartRate :" + hexArrhyHeartRate + " == " + intResult);
            dataPack.setAverageHeartRate(intResult);

            // 预留
            dataPack.setArrhyReserve(reserve);
        } catch (Exception e) {
            TdLogUtil.e(TAG, "parseEcgArrhyInfo Err: " + e.getLocalizedMessage());
        }
    }

    // parse the user ecg Symptom
    public final String parseEcgUserSymptom(String ecgUserSymptomHex, EcgDataPack dataPack) {
        // Reads 4 bytes as the symptom value, keeps its raw hex too and returns what follows. For
        // null input or input shorter than 8 characters nothing is set and the input comes back
        // unchanged, so the filter list slice starts at the same place.
        TdLogUtil.info("02", 1, TAG, "parseEcgUserSymptom", ecgUserSymptomHex);
        String temHex = null;
        long longTime = -1L;
        String ecgUserSym = ecgUserSymptomHex;
        try {
            temHex = ecgUserSym.substring(0, 8); // 4byte
            String hexUserSymptom = temHex;
            ecgUserSym = ecgUserSym.substring(8);
            longTime = Long.parseLong(hexUserSymptom, 16);
            TdLogUtil.d(TAG, "userSymptom :" + hexUserSymptom + " == " + longTime);
            dataPack.setUserSymptom(longTime);
            dataPack.setUserSymptomRaw(hexUserSymptom);
            return ecgUserSym;
        } catch (Exception e) {
            TdLogUtil.w(TAG, "parseEcgUserSymptom Error:", e.getMessage());
            return ecgUserSym;
        }
    }

    // get Filter Data List Hex
    public final Pair getFilterDataListHex(EcgDataPack dataPack, String rawDataHex) {
        // Converts the head's filter length in bytes to hex characters: 1000 bytes means 2000
        // characters.
        TdLogUtil.d(TAG, "getFilterDataListHex enter");
        int currentLen = dataPack.getEcgFilterDataLen() * 2; // the length of hex string 2倍关系
        return getCurrentHex(rawDataHex, currentLen);
    }

    // parse the Filter Data List
    public final void parseFilterDataList(EcgDataPack dataPack, String filterDataListHex) {
        // Each point is 4 bytes, so the count is the byte length divided by 4, and each
        // 8-character slice goes through HEXUtils.unit32ToFloat. A length of 12 yields 3 points
        // from 24 characters, and a length of 14 also yields 3, dropping the last 2 bytes. If
        // fewer than 8 characters remain, the remainder becomes the last point and the loop stops,
        // leaving later entries at 0.0f.
        TdLogUtil.info("02", 1, TAG, "parseFilterDataList", filterDataListHex);
        String hexTemp = null;
        int filterDataPoisetLen = dataPack.getEcgFilterDataLen() / 4;
        Log.i(TAG, "parseFilterDataList :" + filterDataListHex.length() + " -- " + filterDataPoisetLen);
        dataPack.setDataPointsCount(filterDataPoisetLen);
        float[] dataPoints = new float[filterDataPoisetLen];
        int i = 0;

        try {
            for (i = 0; i < filterDataPoisetLen; i++) {
                if (filterDataListHex.length() >= 8) {
                    hexTemp = filterDataListHex.substring(0, 8);
                    dataPoints[i] = HEXUtils.unit32ToFloat(hexTemp);
                    filterDataListHex = filterDataListHex.substring(8);
                } else {
                    dataPoints[i] = HEXUtils.unit32ToFloat(filterDataListHex);
                    TdLogUtil.w(TAG, "parseFilterDataList early closure!!! index :" + i);
                    break;
                }
            }
        } catch (Exception e) {
            TdLogUtil.w(TAG, "parseFilterDataList error :" + e.getMessage());
        }
        dataPack.setFilterDataPoints(dataPoints);
        TdLogUtil.d(TAG, "parseFilterDataList end; count :" + filterDataPoisetLen);
    }

    /**
     * Single routing point for results and errors. A success with no object, and error 144001 with
     * any object, are replaced by the JSON of an empty EcgDataBean; 144001 is also reported as
     * 100000. The result then goes to the history slot or to the realtime listeners by isHistory,
     * and callers receive only the code and the object.
     */
    public final void responseAllCallback(boolean success, int errorCode, Object retObj, boolean isHistory) {
        TdLogUtil.d(TAG, "responseAllCallback succ =  code =  his = ", success, errorCode, isHistory);
        if (success && retObj == null) {
            retObj = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                    .toJson(new EcgDataBean());
            TdLogUtil.e(TAG, "responseRealTimeCallback" + success + retObj);
        }

        if (errorCode == 144001) {
            retObj = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                    .toJson(new EcgDataBean());
            TdLogUtil.e(TAG, "responseRealTimeCallback, file not exist. no data!!!!");
            errorCode = 100000;
        }

        if (isHistory) {
            responseHistoryCallback(success, errorCode, retObj);
        } else {
            responseRealTimeCallback(success, errorCode, retObj);
        }
    }

    /**
     * Fires the pending history callback at most once and clears the slot for the next history
     * request; with no pending caller the result is logged and dropped.
     */
    public final void responseHistoryCallback(boolean success, int errorCode, Object retObj) {
        TdLogUtil.d(TAG, "responseHistoryCallback", errorCode);
        if (mEcgHistoryCallback != null) {
            mEcgHistoryCallback.onResponse(errorCode, retObj);

            mEcgHistoryCallback = null;
        } else {
            TdLogUtil.i(TAG, "responseHistoryCallback() is null");
        }
    }

    /**
     * Drops the result when no realtime listener is registered.
     */
    public final void responseRealTimeCallback(boolean success, int errorCode, Object retObj) {
        TdLogUtil.d(TAG, "responseRealTimeCallback", errorCode);

        if (hasRealTimeListen()) {
            reportRealTimeEcgData(errorCode, retObj);
        } else {
            TdLogUtil.w(TAG, "responseRealTimeCallback not realtime listen :", errorCode);
        }
    }

    /**
     * Sends the same code to every non-null registered callback, passing the object and the string
     * 'reportEcgData' to RemoteUtils.generateRetMap for each one. Callbacks run while
     * mRealtimeCallBackLock is held, so register and unregister calls from other threads wait
     * until every listener has been called.
     */
    public final void reportRealTimeEcgData(int errorCode, Object retObj) {
        synchronized (mRealtimeCallBackLock) {
            if (mEcgRealtimeCallbackList.size() > 0) {
                Iterator ite = mEcgRealtimeCallbackList.entrySet().iterator();
                while (ite.hasNext()) {
                    Map.Entry<String, IBaseResponseCallback> entry
                            = (Map.Entry<String, IBaseResponseCallback>) ite.next();
                    TdLogUtil.e(TAG, "reportEcgData entryKey = " + entry.getKey()
                            + ", entryValue = " + entry.getValue());
                    IBaseResponseCallback iBaseResponseCallback = entry.getValue();
                    if (iBaseResponseCallback != null) {
                        iBaseResponseCallback.onResponse(errorCode,
                                RemoteUtils.generateRetMap(retObj, "reportEcgData"));
                    } else {
                        TdLogUtil.e(TAG, "reportEcgData, ECG data will be chucked away .");
                    }
                }
            } else {
                TdLogUtil.e(TAG, "reportRealTimeEcgData, " +
                        "please register  Callback, otherwise data will be chucked away .");
            }
        }
    }

    /**
     * Reads the map size without taking mRealtimeCallBackLock.
     */
    public final boolean hasRealTimeListen() {
        return mEcgRealtimeCallbackList.size() > 0;
    }

    /**
     * Ecg DataManager Handler
     */
    public class TdEcgDataManagerHandler extends Handler {
        /**
         * Constructor
         * @param looper Looper
         */
        public TdEcgDataManagerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1002 is handled, and it runs tryAgainRealtimeData on this handler's
            // thread; any other code is logged and dropped.
            if (msg.what != 1002) {
                TdLogUtil.w(TAG, "no support message : " + msg.what);
                return;
            }
            TdLogUtil.d(TAG, "handleMessage : " + msg.what);
            tryAgainRealtimeData();
        }
    }
}
