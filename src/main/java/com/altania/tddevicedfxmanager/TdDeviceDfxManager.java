/*
 * Collects maintenance log files and sleep files from the connected wearable and sets its log
 * level. Maintenance and sleep requests are built as TransferFileInfo objects and handed to
 * TdDeviceConfigManager.getFile, and Binder callback stubs relay the outcome to caller callbacks
 * kept in fields. Automatic maintenance collection runs as getMaintenanceFile, then on a worker
 * thread sendSer55Cmd1, a one second pause, handlerFirmwareVersion and iniTransferFileInfo. Sleep
 * collection runs as getSleepDetailFromDevice, then the sleep stub, dfxOnSuccessCallback,
 * readFileAndSetContent and reportDataContent. The log level is set through setDeviceLogLevel, and
 * the device reply, parsed from TLV, comes back through processSetLogLevelResult. Most settings
 * live in public mutable fields that one method writes and a later method reads, so the order of
 * calls decides which values go into a transfer.
 */
package com.altania.tddevicedfxmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;

import com.altania.datatype.DataDeviceInfo;
import com.altania.tdbasemgr.IBaseResponseCallback;
import com.altania.tdbasemgr.TdBaseManager;
import com.altania.tdbtsdk.btcommon.BTDeviceMgrUtil;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVException;
import com.altania.tdcommonmodel.datatypes.TLVFather;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tdcommonmodel.datatypes.TransferFileInfo;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tdcoresleepmgr.TdCoreSleepManager;
import com.altania.tddeviceconfigmgr.TdDeviceConfigManager;
import com.altania.tddevicedfxmanager.callback.DeviceDfxBaseResponseCallback;
import com.altania.tddevicedfxmanager.utils.MaintenaceInterface;
import com.altania.tddevicedfxmanager.utils.MaintenanceUtil;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback;
import com.altania.wear.IBaseCommonCallback;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide manager reached through getInstance; its fields are public and shared by every
 * flow, so a new request overwrites the callbacks and transfer settings of the previous one.
 */
public class TdDeviceDfxManager extends TdBaseManager {
    /**
     * Created lazily inside getInstance while LOCK_OBJECT is held; stays null until the first call
     * that passes a non-null context.
     */
    public static TdDeviceDfxManager mInstance;

    public static final Object LOCK_OBJECT = new Object();

    public Context mContext;

    public TdDeviceConfigManager mTdDeviceConfigManager;

    public ExecutorService mSingleThreadExecutor;

    /**
     * core sleep callback
     */
    public DeviceDfxBaseResponseCallback mCoreSleepCallback;

    /**
     * Receives the results of automatic maintenance transfers through
     * mDfxTransferSleepAndDfxFileCallback; each getMaintenanceFile call replaces it, so only the
     * latest caller is told about any transfer still running.
     */
    public DeviceDfxBaseResponseCallback mMaintenanceCallback;

    /**
     * Assigned from MaintenanceUtil.getMainInstance() in getMaintenanceFile; until then
     * setMaintenanceRetryResult does nothing.
     */
    public MaintenaceInterface mMaintenaceInterface = null;

    /**
     * getMaintenanceFile returns early while this is true; the UI-driven firmware callback, the UI
     * transfer stub and handler message 100 reset it to false when a manual collection ends.
     */
    public boolean mIsManualCollectLog;

    /**
     * Raw weak reference to a DeviceDfxBaseResponseCallback used by the UI paths; get() is checked
     * for null, so a callback that has already been garbage collected is skipped silently and the
     * caller must keep its own strong reference.
     */
    public WeakReference mDfxResponseCallBack;

    /**
     * device log level
     */
    public int mLogLevel = 1;

    /**
     * device mac address
     */
    public String mDeviceMac = "";

    /**
     * device version
     */
    public String mDeviceVersion = "";

    public int mDeviceType = -1;

    public boolean mIsAuto;

    public boolean mIsFromBetaClub;

    /**
     * Copied into the transfer request by iniTransferFileInfo as 1 when true and 0 when false;
     * getMaintenanceFile resets it to false.
     */
    public boolean mIsFromAbout = false;

    /**
     * whether upload app log in maintenance, default 0
     */
    public int mIsUploadAppLog = 0;

    /**
     * transferFile priority
     */
    public int mFilePriority = 2;

    /**
     * transfer task type
     */
    public int mTaskType = 0;

    /**
     * Static, so it holds only the callback of the latest setDeviceLogLevel call; a second call
     * before the reply replaces the first callback, and that first callback is never answered.
     */
    public static IBaseCommonCallback setLogLevelCallback;

    @Override
    public Integer getModuleId() {
        return 10;
    }

    /**
     * On errCode 0 the payload must be a DataDeviceInfo, because it is cast before the automatic
     * maintenance transfer starts; any other code is only logged and no caller is told.
     */
    public IBaseResponseCallback mFirmwareVersionCallback = new IBaseResponseCallback() {
        @Override
        public void onResponse(int errCode, Object objData) {
            TdLogUtil.d("TdDeviceDfxManager", "mFirmwareVersionCallback, err_code = " + errCode
                + ", objData = " + objData);
            if (errCode == 0) {
                handlerFirmwareVersion((DataDeviceInfo) objData, mDfxTransferSleepAndDfxFileCallback);
            }
        }
    };

    /**
     * Stub passed to getFile for automatic maintenance transfers; it reads mMaintenanceCallback at
     * the moment each event arrives, not when the transfer starts.
     */
    public ITransferSleepAndDFXFileCallback.Stub mDfxTransferSleepAndDfxFileCallback =
        new ITransferSleepAndDFXFileCallback.Stub() {
            @Override
            public void onSuccess(int progress, String dataContentPath, String stateContentPath)
                throws RemoteException {
                TdLogUtil.i("R_Dfx_TdDeviceDfxManager", "mDfxTransferSleepAndDfxFileCallback, onSuccess.");
                // Marking the retry result true here reverses the false set in
                // handlerFirmwareVersion before the request, so only a completed transfer counts
                // as a success; the data and state paths are not forwarded, and the caller gets an
                // empty message.
                setMaintenanceRetryResult(true);
                if (mMaintenanceCallback != null) {
                    mMaintenanceCallback.onSuccess(progress, "");
                } else {
                    TdLogUtil.i("R_Dfx_TdDeviceDfxManager", "mDfxTransferSleepAndDfxFileCallback, onSuccess"
                        + " mMaintenanceCallback is null.");
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) throws RemoteException {
                TdLogUtil.e("R_Dfx_TdDeviceDfxManager",
                    "mDfxTransferSleepAndDfxFileCallback, onFailure errCode = ", errCode);
                TdLogUtil.e("TdDeviceDfxManager", "mDfxTransferSleepAndDfxFileCallback, onFailure err_msg = ",
                    errMsg);
                // The retry result is left as it is on failure, so it stays false from the
                // pre-transfer reset.
                if (mMaintenanceCallback != null) {
                    mMaintenanceCallback.onFailure(errCode, errMsg);
                } else {
                    TdLogUtil.e("R_Dfx_TdDeviceDfxManager", "mDfxTransferSleepAndDfxFileCallback"
                        + ", onFailure mMaintenanceCallback is null.");
                }
            }

            @Override
            public void onProgress(int progress, String msg) throws RemoteException {
                if (mMaintenanceCallback != null) {
                    mMaintenanceCallback.onProgress(progress, msg);
                } else {
                    TdLogUtil.i("R_Dfx_TdDeviceDfxManager", "mDfxTransferSleepAndDfxFileCallback"
                        + ", onProgress mMaintenanceCallback is null.");
                }
            }
        };

    /**
     * The executor is created before the null check, so it exists even when the config manager is
     * missing; with a null manager getCurrentDeviceInfo returns null and the maintenance flow
     * stops at its device lookup.
     */
    public TdDeviceDfxManager(Context context) {
        super(context);
        mContext = context;
        mTdDeviceConfigManager = TdDeviceConfigManager.getInstance();
        mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        if (mTdDeviceConfigManager == null) {
            TdLogUtil.e("TdDeviceDfxManager", "mTdDeviceConfigManager is null.");
            return;
        }
        TdLogUtil.d("TdDeviceDfxManager", "TdDeviceDfxManager new object!");
    }

    /**
     * get TdDeviceDfxManager instance
     *
     * @param context context
     * @return TdDeviceDfxManager
     */
    public static TdDeviceDfxManager getInstance(Context context) {
        // Holding the lock ensures the instance is created only once across threads. The argument
        // is only checked for null, because the instance is built from
        // BaseApplication.getContext(); once the instance exists, any argument, including null,
        // returns it.
        synchronized (LOCK_OBJECT) {
            if (mInstance == null) {
                if (context == null) {
                    return null;
                }
                TdLogUtil.d("TdDeviceDfxManager", "getInstance(), context = ".concat(String.valueOf(context)));
                mInstance = new TdDeviceDfxManager(BaseApplication.getContext());
                return mInstance;
            }
            return mInstance;
        }
    }

    /**
     * Does nothing before getMaintenanceFile has set mMaintenaceInterface; the flows call it with
     * false before a transfer and with true when a transfer succeeds.
     */
    public final void setMaintenanceRetryResult(boolean retryResult) {
        if (mMaintenaceInterface != null) {
            mMaintenaceInterface.setMaintRetryResult(retryResult);
        }
    }

    /**
     * get maintenance file
     *
     * @param level    level
     * @param callback callback
     */
    public void getMaintenanceFile(final int level, final DeviceDfxBaseResponseCallback callback) {
        // Returns without calling back, so a caller rejected here never hears anything on its
        // callback.
        if (mIsManualCollectLog) {
            TdLogUtil.w("R_Dfx_TdDeviceDfxManager", "getMaintenanceFile(), collecting device log manually.");
            return;
        }
        TdLogUtil.i("TdDeviceDfxManager", "getMaintenanceFile(), level = " + level
            + ", callback = " + callback);
        if (!isDeviceSupport()) {
            TdLogUtil.w("R_Dfx_TdDeviceDfxManager", "getMaintenanceFile(), check device not support!");
            return;
        }
        // The values set below stay in the fields after this call, and iniTransferFileInfo reads
        // them: level 0, priority 1, task type 2 and app log upload 1. They also apply to any
        // later handlerFirmwareVersion call made through the UI callback unless something resets
        // them.
        mMaintenaceInterface = MaintenanceUtil.getMainInstance();
        mIsAuto = true;
        mIsFromBetaClub = false;
        mLogLevel = 0;
        mMaintenanceCallback = callback;
        mIsFromAbout = false;
        mIsUploadAppLog = 1;
        mFilePriority = 1;
        mTaskType = 2;
        // read the connected device info and request the log file on a worker thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataDeviceInfo deviceVersion = new DataDeviceInfo();
                DeviceInfo deviceInfo = getCurrentDeviceInfo();
                // No connected device and no AW70 device: the thread ends and mMaintenanceCallback
                // is not notified.
                if (null == deviceInfo) {
                    TdLogUtil.w("R_Dfx_TdDeviceDfxManager", "getMaintenanceFile handlerFirmwareVersion"
                        + " deviceInfo not found!");
                    return;
                }
                // The service 55 command 1 is sent first, and the thread waits 1000 ms before the
                // file request, so the command always reaches the device link at least one second
                // ahead of the transfer.
                sendSer55Cmd1(deviceInfo);
                SystemClock.sleep(1000L);

                deviceVersion.setDeviceSoftVersion(deviceInfo.getSoftVersion());
                deviceVersion.setDeviceType(deviceInfo.getProductType());
                // The UUID is stored as the serial number; iniTransferFileInfo uses it as the
                // device MAC when the product type is 10.
                deviceVersion.setDeviceSn(deviceInfo.getUUID());
                handlerFirmwareVersion(deviceVersion, mDfxTransferSleepAndDfxFileCallback);
            }
        }).start();
    }

    /**
     * Sent through TdDeviceMgr rather than TdDeviceConfigManager. The payload is a fixed hex
     * string, and the data length is its byte count, which is half the number of hex digits.
     */
    public final void sendSer55Cmd1(DeviceInfo deviceInfo) {
        DeviceCommand command = new DeviceCommand();
        command.setIdentify(deviceInfo.getDeviceIdentify());
        command.setServiceID(55);
        command.setCommandID(1);
        String data = "011B68772E756E69656465766963652E686976696577456E68616E6365020D486976696577456E68616E63650310040E050435A66FB00601010703010100";
        command.setDataContent(HEXUtils.hexToBytes(data));
        command.setDataLen(HEXUtils.hexToBytes(data).length);
        TdLogUtil.i("TdDeviceDfxManager", "5.55.1 getLog enhancement mode enabled = " + command.toString());
        TdDeviceMgr.getInstance(mContext).sendDeviceData(command);
    }

    /**
     * handlerFirmwareVersion
     *
     * @param deviceInfo DataDeviceInfo
     * @param callback   ITransferSleepAndDFXFileCallback.Stub
     */
    public final void handlerFirmwareVersion(DataDeviceInfo deviceInfo,
                                             ITransferSleepAndDFXFileCallback callback) {
        // A null argument makes the whole call a no-op, with no transfer and no callback.
        if (deviceInfo != null) {
            // The version is stored before the connected-device check, so a call that aborts below
            // still changes mDeviceVersion.
            mDeviceVersion = deviceInfo.getDeviceSoftVersion();

            TdLogUtil.i("R_Dfx_TdDeviceDfxManager", "handlerFirmwareVersion(), mDeviceVersion = ",
                    mDeviceVersion);
            DeviceInfo connectDeviceInfo = getCurrentDeviceInfo();
            if (connectDeviceInfo == null) {
                TdLogUtil.e("R_Dfx_TdDeviceDfxManager", "handlerFirmwareVersion(), deviceInfo is null.");
                return;
            }
            // Stored in a field because iniTransferFileInfo reads mDeviceMac rather than taking it
            // as a parameter; this assignment must come before that call.
            mDeviceMac = connectDeviceInfo.getSecDeviceID();
            String bytes = connectDeviceInfo.getDeviceIdentify();
            // The masked identify is used only for the log line and is not sent anywhere.
            String identify = BTDeviceMgrUtil.getBTDeviceMgrUtilInstance().maskIdentify(bytes);
            TdLogUtil.i("TdDeviceDfxManager", "handlerFirmwareVersion() identify size:", identify);
            // Set to false before the request so that only a later onSuccess on a transfer stub
            // turns the retry result back to true.
            setMaintenanceRetryResult(false);
            TransferFileInfo transferFileInfo = new TransferFileInfo();
            // The callback argument decides which stub relays the result: the automatic one
            // reports to mMaintenanceCallback, and the UI one reports to mDfxResponseCallBack.
            iniTransferFileInfo(transferFileInfo, deviceInfo, connectDeviceInfo);
            //Dfx transfer dfx file
            TdDeviceConfigManager.getInstance().getFile(transferFileInfo, callback);
        }
    }

    /**
     * getSleepDetailFromDevice
     *
     * @param isDelOrReachedSpace isDelOrReachedSpace
     * @param startTime           startTime
     * @param endTime             endTime
     * @param callback            callback
     */
    public void getSleepDetailFromDevice(boolean isDelOrReachedSpace, int startTime,
                                         int endTime, DeviceDfxBaseResponseCallback callback) {
        // Requests a type 2 transfer for the given time window. When isDelOrReachedSpace is false
        // the priority is 3, and when it is true the priority is 2; for example,
        // getSleepDetailFromDevice(true, s, e, cb) sends priority 2.
        TdLogUtil.i("TdDeviceDfxManager", "getSleepDetailFromDevice(), isNormal = "
                + isDelOrReachedSpace + ", startTime = " + startTime + ", endTime = " + endTime);
        TransferFileInfo transferFileInfo = new TransferFileInfo();
        // 代表传输文件为sleep文件(睡眠)
        transferFileInfo.setType(2);
        if (!isDelOrReachedSpace) {
            transferFileInfo.setPriority(3);
        } else {
            transferFileInfo.setPriority(2);
        }
        // 代表传输为非暂停操作
        transferFileInfo.setSuspend(0);
        transferFileInfo.setTaskType(0);
        // An empty record list, created with capacity 16, is sent, so the request is limited only
        // by the start and end timestamps.
        ArrayList recordArray = new ArrayList(16);
        transferFileInfo.setRecordId(recordArray);
        // 设置起始时间戳
        transferFileInfo.setStartTime(startTime);
        // 设置终止时间戳
        transferFileInfo.setEndTime(endTime);
        // Stored before getFile so that any callback arriving during the call already finds it; a
        // new call replaces the callback of any sleep transfer still running.
        mCoreSleepCallback = callback;
        TdDeviceConfigManager.getInstance().getFile(transferFileInfo,
            mSleepTransferSleepAndDfxFileCallback);
    }

    /**
     * get current device
     *
     * @return {@link DeviceInfo}
     */
    private DeviceInfo getCurrentDeviceInfo() {
        // Returns the connected device when there is one, otherwise the connected AW70 device, and
        // null if there is neither or the config manager is missing.
        if (mTdDeviceConfigManager == null) {
            return null;
        }
        DeviceInfo deviceList = mTdDeviceConfigManager.getConnectDeviceInfo();
        if (deviceList != null) {
            return deviceList;
        }
        DeviceInfo aw70Info = mTdDeviceConfigManager.getConnectAw70DeviceInfo();
        if (aw70Info != null) {
            return aw70Info;
        }
        return null;
    }

    /**
     * Stub for sleep transfers; success goes on to file reading, while failure and progress go
     * straight to mCoreSleepCallback.
     */
    public ITransferSleepAndDFXFileCallback.Stub mSleepTransferSleepAndDfxFileCallback =
            new ITransferSleepAndDFXFileCallback.Stub() {
                @Override
                public void onSuccess(int retcode, String coreSleepDataPath,
                                      String coreSleepStatusPath)
                        throws RemoteException {
                    dfxOnSuccessCallback(retcode, coreSleepDataPath, coreSleepStatusPath);
                }

                @Override
                public void onFailure(int errCode, String errMsg) throws RemoteException {
                    TdLogUtil.i("TdDeviceDfxManager", "mSleepTransferSleepAndDfxFileCallback"
                            + ", onFailure errMsg = " + errMsg);
                    if (mCoreSleepCallback != null) {
                        mCoreSleepCallback.onFailure(errCode, errMsg);
                    } else {
                        TdLogUtil.i("TdDeviceDfxManager", "mSleepTransferSleepAndDfxFileCallback,"
                                + " onFailure mCoreSleepCallback is null.");
                    }
                }

                @Override
                public void onProgress(int progress, String msg) throws RemoteException {
                    TdLogUtil.i("TdDeviceDfxManager", "mSleepTransferSleepAndDfxFileCallback"
                            + ", onProgress progress = " + progress);
                    if (mCoreSleepCallback != null) {
                        // The progress text from the service is dropped, and null is passed on
                        // instead.
                        mCoreSleepCallback.onProgress(progress, null);
                    } else {
                        TdLogUtil.i("TdDeviceDfxManager", "mSleepTransferSleepAndDfxFileCallback"
                                + ", onProgress mCoreSleepCallback is null.");
                    }
                }
            };

    /**
     * A null state path is reported as failure 10001 and nothing is read. A null data path is
     * allowed and is handled by readFileAndSetContent.
     */
    public final void dfxOnSuccessCallback(int retcode, String coreSleepDataPath, String coreSleepStatusPath) {
        TdLogUtil.i("TdDeviceDfxManager", "dfxOnSuccessCallback()" + ", onSuccess ");
        TdLogUtil.i("TdDeviceDfxManager", "dfxOnSuccessCallback(), mTransferStateContentPath = "
                + coreSleepStatusPath + ", mTransferDataContentPath = " + coreSleepDataPath);

        if (coreSleepStatusPath == null) {
            TdLogUtil.i("TdDeviceDfxManager", "dfxOnSuccessCallback()"
                    + ", transferStateContent is null.");
            if (mCoreSleepCallback != null) {
                mCoreSleepCallback.onFailure(10001,
                        "state path is null.");
            } else {
                TdLogUtil.i("TdDeviceDfxManager", "dfxOnSuccessCallback()"
                        + ", onFailure mCoreSleepCallback is null.");
            }
            return;
        }

        // retcode is passed through unchanged and becomes the first argument of onSuccess when the
        // status list is empty.
        readFileAndSetContent(coreSleepDataPath, coreSleepStatusPath, retcode);
    }

    /**
     * Drives the manual, UI-started collection. It removes any pending message 100 first, so the
     * handler cannot report a second failure for a request that has already been answered. On
     * success it starts the transfer with the UI stub; otherwise it ends the manual collection and
     * passes errCode on.
     */
    public IBaseResponseCallback mUiFirmwareVersionCallback = new IBaseResponseCallback() {
        @Override
        public void onResponse(int errCode, Object objData) {
            TdLogUtil.i("TdDeviceDfxManager", "mFirmwareVersionCallback, errCode = " + errCode
                + ", objData = " + objData);
            mHandler.removeMessages(100);
            if (errCode == 0) {
                handlerFirmwareVersion((DataDeviceInfo) objData, mDfxTransferDfxFileUiCallback);
            } else {
                mIsManualCollectLog = false;
                if (mDfxResponseCallBack != null) {
                    final DeviceDfxBaseResponseCallback baseResponseCallback = (DeviceDfxBaseResponseCallback) mDfxResponseCallBack
                            .get();
                    if (baseResponseCallback != null) {
                        baseResponseCallback.onFailure(errCode, null);
                    } else {
                        TdLogUtil.i("R_Dfx_TdDeviceDfxManager", "mUiFirmwareVersionCallback,"
                                + " onFailure mMaintenanceCallback is null.");
                    }
                } else {
                    TdLogUtil.e("R_Dfx_TdDeviceDfxManager", "mUiFirmwareVersionCallback"
                            + ", onResponse mDfxResponseCallBack is null.");
                }
            }
        }
    };

    /**
     * Runs on the main looper. Message 100 ends a manual collection with failure code 1 and an
     * empty message, unless mUiFirmwareVersionCallback removed the message first.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TdLogUtil.i("R_Dfx_TdDeviceDfxManager", "handleMessage(), msg.what = ", msg.what);
            if (msg.what == 100) {
                mIsManualCollectLog = false;
                if (null != mDfxResponseCallBack) {
                    final DeviceDfxBaseResponseCallback baseResponseCallback =
                            (DeviceDfxBaseResponseCallback) mDfxResponseCallBack.get();
                    if (baseResponseCallback != null) {
                        baseResponseCallback.onFailure(1, "");
                    } else {
                        TdLogUtil.i("R_Dfx_TdDeviceDfxManager", "handleMessage(),"
                                + " onFailure DeviceDfxBaseResponseCallback is null.");
                    }
                } else {
                    TdLogUtil.e("R_Dfx_TdDeviceDfxManager", "handleMessage(), mDfxResponseCallBack is null.");
                }
            }
        }
    };
    /**
     * Reports UI-started transfers to the weakly referenced callback. The manual flag is cleared
     * on success and on failure before the caller is notified, so a collection started from inside
     * the callback is not rejected by getMaintenanceFile.
     */
    public ITransferSleepAndDFXFileCallback.Stub mDfxTransferDfxFileUiCallback =
        new ITransferSleepAndDFXFileCallback.Stub() {
            @Override
            public void onSuccess(int progress, String coreSleepDataPath,
                                  String coreSleepStatusPath) throws RemoteException {
                TdLogUtil.i("TdDeviceDfxManager", "mDfxTransferDfxFileUiCallback, onSuccess.");
                mIsManualCollectLog = false;
                setMaintenanceRetryResult(true);
                if (mDfxResponseCallBack != null) {
                    final DeviceDfxBaseResponseCallback baseResponseCallback = (DeviceDfxBaseResponseCallback) mDfxResponseCallBack
                            .get();

                    if (baseResponseCallback != null) {
                        baseResponseCallback.onSuccess(progress, "");
                    } else {
                        TdLogUtil.i("TdDeviceDfxManager", "mDfxTransferDfxFileUiCallback,"
                                + " onSuccess mMaintenanceCallback is null.");
                    }
                } else {
                    TdLogUtil.i("TdDeviceDfxManager", "mDfxTransferDfxFileUiCallback, onSuccess"
                            + " mDfxResponseCallBack is null.");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorDescription) throws RemoteException {
                TdLogUtil.i("TdDeviceDfxManager", "mDfxTransferDfxFileUiCallback,"
                        + " onFailure err_msg = " + errorDescription);
                mIsManualCollectLog = false;
                if (mDfxResponseCallBack != null) {
                    final DeviceDfxBaseResponseCallback baseResponseCallback =
                            (DeviceDfxBaseResponseCallback) mDfxResponseCallBack.get();
                    if (baseResponseCallback != null) {
                        baseResponseCallback.onFailure(errorCode, errorDescription);
                    } else {
                        TdLogUtil.i("TdDeviceDfxManager", "mDfxTransferDfxFileUiCallback,"
                                + " onFailure mMaintenanceCallback is null.");
                    }
                } else {
                    TdLogUtil.e("TdDeviceDfxManager", "mDfxTransferDfxFileUiCallback, onFailure mDfxResponseCallBack is null.");
                }
            }

            @Override
            public void onProgress(int progress, String descrp) throws RemoteException {
                if (mDfxResponseCallBack != null) {
                    final DeviceDfxBaseResponseCallback baseResponseCallback =
                            (DeviceDfxBaseResponseCallback) mDfxResponseCallBack.get();

                    if (baseResponseCallback != null) {
                        baseResponseCallback.onProgress(progress, descrp);
                    }
                }
            }
        };

    /**
     * Fills a type 0 transfer request from the shared fields and both device records. It must run
     * after handlerFirmwareVersion has set mDeviceVersion and mDeviceMac. For example, a device
     * type of 10 uses the serial from DataDeviceInfo as the MAC, while any other type uses
     * mDeviceMac.
     */
    public final void iniTransferFileInfo(TransferFileInfo transferFileInfo,
                                          DataDeviceInfo deviceVersion, DeviceInfo connectDeviceInfo) {
        if (mIsFromAbout) {
            transferFileInfo.setIsFromAbout(1);
        } else {
            transferFileInfo.setIsFromAbout(0);
        }
        transferFileInfo.setIsUploadAppLog(mIsUploadAppLog);
        transferFileInfo.setType(0);
        ArrayList recordArray = new ArrayList(16);
        transferFileInfo.setRecordId(recordArray);
        transferFileInfo.setLevel(mLogLevel);
        transferFileInfo.setPriority(mFilePriority);
        // 代表传输为非暂停操作
        transferFileInfo.setSuspend(0);
        transferFileInfo.setTaskType(mTaskType);
        int type = deviceVersion.getDeviceType();
        if (type == 10) {
            transferFileInfo.setDeviceMac(deviceVersion.getDeviceSn());
        } else {
            transferFileInfo.setDeviceMac(mDeviceMac);
        }

        transferFileInfo.setDeviceSn(connectDeviceInfo.getDeviceIdentify());
        transferFileInfo.setDeviceModel(connectDeviceInfo.getDeviceModel());
        transferFileInfo.setDeviceType(type);
        transferFileInfo.setDeviceVersion(mDeviceVersion);
    }

    /**
     * Each file in app-private storage must hold one serialized ArrayList. The state file is
     * required and the data file is optional. Both files are deleted after the attempt, whether it
     * succeeded or not, so a transfer can be read only once.
     */
    public final void readFileAndSetContent(String dataContentPath, String stateContentPath, int retCode) {
        FileInputStream coreSleepMaintenanceDataInputStream = null;
        FileInputStream coreSleepMaintenanceStatusInputStream = null;
        ArrayList sleepMaintenanceStatusList = new ArrayList(16);
        ArrayList sleepMaintenanceDataList = new ArrayList(16);
        ObjectInputStream statusInputStream = null;
        ObjectInputStream dataInputStream = null;
        boolean isReadFailed = false;
        try {
            TdLogUtil.i("TdDeviceDfxManager", "readFileAndSetContent(), mTransferStateContent stateLength = "
                    + mContext.getFileStreamPath(stateContentPath).length());
            coreSleepMaintenanceStatusInputStream = mContext.openFileInput(stateContentPath);
            statusInputStream = new ObjectInputStream(coreSleepMaintenanceStatusInputStream);
            sleepMaintenanceStatusList = (ArrayList) statusInputStream.readObject();
            if (dataContentPath != null) {
                TdLogUtil.i("TdDeviceDfxManager", "readFileAndSetContent(), mTransferStateContent dataLength = "
                        + mContext.getFileStreamPath(dataContentPath).length());
                coreSleepMaintenanceDataInputStream = mContext.openFileInput(dataContentPath);
                dataInputStream = new ObjectInputStream(coreSleepMaintenanceDataInputStream);
                sleepMaintenanceDataList = (ArrayList) dataInputStream.readObject();
            }
        } catch (FileNotFoundException fileNotFoundException) {
            TdLogUtil.e("TdDeviceDfxManager", "readFileAndSetContent(), getFile() FileNotFoundException.");
            isReadFailed = true;
        } catch (IOException ioException) {
            TdLogUtil.e("TdDeviceDfxManager", "readFileAndSetContent(), getFile() IOException.");
            isReadFailed = true;
        } catch (ClassNotFoundException classNotFoundException) {
            TdLogUtil.e("TdDeviceDfxManager", "readFileAndSetContent(), getFile() ClassNotFoundException.");
            isReadFailed = true;
        } finally {
            // All four streams are closed here. Streams that were never opened are still null and
            // are skipped.
            closeStream(coreSleepMaintenanceStatusInputStream, coreSleepMaintenanceDataInputStream,
                    statusInputStream, dataInputStream);
        }
        // Deleting only after the streams are closed keeps an open descriptor from pointing at a
        // file that has been removed.
        if (dataContentPath != null) {
            boolean dataresult = mContext.deleteFile(dataContentPath);
            TdLogUtil.i("TdDeviceDfxManager", "readFileAndSetContent(), isDeleteDataSuc = "
                    + dataresult);
        }
        boolean stateresult = mContext.deleteFile(stateContentPath);
        TdLogUtil.i("TdDeviceDfxManager", "readFileAndSetContent(), isDeleteStateSuc = "
                + stateresult + ", coreSleepDatas = " + sleepMaintenanceDataList + ", coreSleepStatus = "
                + sleepMaintenanceStatusList + ", coreSleepDatas size = " + sleepMaintenanceDataList.size()
                + ", coreSleepStatus size = " + sleepMaintenanceStatusList.size());
        // Failure is reported only when a read failed and no status was read. For example, if the
        // status list was read and then the data file threw IOException, isReadFailed is true but
        // the status size is not 0, so the status goes on with an empty data list.
        if (isReadFailed && sleepMaintenanceStatusList.size() == 0) {
            reportStateReadFailure();
            return;
        }
        reportDataContent(sleepMaintenanceStatusList, sleepMaintenanceDataList, retCode);
    }

    /**
     * Read the state and data files as raw bytes and report them.
     *
     * @param dataContentPath       dataContentPath
     * @param stateContentPath      stateContentPath
     * @param retCode               retCode
     */
    public void readFileAndSetContentNew(String dataContentPath, String stateContentPath, int retCode) {
        // Unlike readFileAndSetContent, this reads the files as raw bytes without deserializing
        // them. Each file becomes a single byte[] element, so after a state file opens without
        // error the status list has size 1 and reportDataContent sends it to the core sleep
        // manager.
        FileInputStream coreSleepMaintenanceDataInputStream = null;
        FileInputStream coreSleepMaintenanceStatusInputStream = null;
        ArrayList sleepMaintenanceStatusList = new ArrayList(16);
        ArrayList sleepMaintenanceDataList = new ArrayList(16);
        boolean isReadFailed = false;
        try {
            TdLogUtil.i("TdDeviceDfxManager", " readFileAndSetContentNew(), mStateContentLength = "
                    + mContext.getFileStreamPath(stateContentPath).length());
            coreSleepMaintenanceStatusInputStream = mContext.openFileInput(stateContentPath);
            int statusLength = coreSleepMaintenanceStatusInputStream.available();
            byte[] buff = new byte[statusLength];
            int statusAvailable = coreSleepMaintenanceStatusInputStream.available();
            if (statusAvailable <= statusLength) {
                coreSleepMaintenanceStatusInputStream.read(buff, 0, statusAvailable);
            }
            sleepMaintenanceStatusList.add(buff);
            if (dataContentPath != null) {
                TdLogUtil.i("TdDeviceDfxManager", " readFileAndSetContentNew(), mDataContentLength = "
                        + mContext.getFileStreamPath(dataContentPath).length());
                coreSleepMaintenanceDataInputStream = mContext.openFileInput(dataContentPath);
                int dataLength = coreSleepMaintenanceDataInputStream.available();
                byte[] readbuff = new byte[dataLength];
                int dataAvailable = coreSleepMaintenanceDataInputStream.available();
                if (dataAvailable <= dataLength) {
                    coreSleepMaintenanceDataInputStream.read(readbuff, 0, dataAvailable);
                }
                sleepMaintenanceDataList.add(readbuff);
            }
        } catch (FileNotFoundException fileNotFoundException) {
            TdLogUtil.e("TdDeviceDfxManager", " readFileAndSetContentNew(), getFile() FileNotFoundException.");
            isReadFailed = true;
        } catch (IOException ioException) {
            ioException.printStackTrace();
            TdLogUtil.e("TdDeviceDfxManager", " readFileAndSetContentNew(), getFile() IOException.");
            isReadFailed = true;
        } finally {
            closeStream(coreSleepMaintenanceStatusInputStream, coreSleepMaintenanceDataInputStream
                    , null, null);
        }
        if (dataContentPath != null) {
            boolean isDeleteDataSuc = mContext.deleteFile(dataContentPath);
            TdLogUtil.i("TdDeviceDfxManager", " readFileAndSetContentNew(), isDeleteDataSuc = "
                    + isDeleteDataSuc);
        }
        boolean isDeleteStateSuc = mContext.deleteFile(stateContentPath);
        TdLogUtil.i("TdDeviceDfxManager", " readFileAndSetContentNew(), isDeleteStateSuc = "
                + isDeleteStateSuc + ", coreSleepDatas = " + sleepMaintenanceDataList + ", coreSleepStatus = "
                + sleepMaintenanceStatusList + ", coreSleepDatas size = " + sleepMaintenanceDataList.size()
                + ", coreSleepStatus size = " + sleepMaintenanceStatusList.size());
        if (isReadFailed && sleepMaintenanceStatusList.size() == 0) {
            // Reached only when opening or reading the state file threw before its buffer was
            // added; a failure on the data file alone still reports the status bytes.
            reportStateReadFailure();
            return;
        }
        reportDataContent(sleepMaintenanceStatusList, sleepMaintenanceDataList, retCode);
    }

    /**
     * Each close has its own try block, so an IOException on one stream does not stop the others
     * from closing; null arguments are skipped.
     */
    private void closeStream(FileInputStream coreSleepMaintenanceStatusInputStream, FileInputStream coreSleepMaintenanceDataInputStream
            , ObjectInputStream statusInputStream, ObjectInputStream dataInputStream) {
        if (coreSleepMaintenanceStatusInputStream != null) {
            try {
                coreSleepMaintenanceStatusInputStream.close();
            } catch (IOException ioException) {
                TdLogUtil.e("TdDeviceDfxManager", "closeStream(), fileIn1.close(), IOException.");
            } finally {
                TdLogUtil.e("TdDeviceDfxManager", "closeStream(), IOException fileIn1.");
            }
        }
        if (coreSleepMaintenanceDataInputStream != null) {
            try {
                coreSleepMaintenanceDataInputStream.close();
            } catch (IOException ioException) {
                TdLogUtil.e("TdDeviceDfxManager", "closeStream(), fileIn2.close(),IOException.");
            } finally {
                TdLogUtil.e("TdDeviceDfxManager", "closeStream(), IOException fileIn2.");
            }
        }
        if (statusInputStream != null) {
            try {
                statusInputStream.close();
            } catch (IOException ioException) {
                TdLogUtil.e("TdDeviceDfxManager", "closeStream(), IOException inputStream1.");
            } finally {
                TdLogUtil.e("TdDeviceDfxManager", "closeStream(), IOException inputStream1.");
            }
        }
        if (dataInputStream != null) {
            try {
                dataInputStream.close();
            } catch (IOException ioException) {
                TdLogUtil.e("TdDeviceDfxManager", "closeStream(), IOException inputStream2.");
            } finally {
                TdLogUtil.e("TdDeviceDfxManager", "closeStream(), IOException inputStream2.");
            }
        }
    }

    /**
     * Uses the same code 10001 as a null state path, so the caller cannot tell a missing path from
     * an unreadable file.
     */
    private void reportStateReadFailure() {
        if (mCoreSleepCallback != null) {
            mCoreSleepCallback.onFailure(10001, "state file read failed.");
        } else {
            TdLogUtil.i("TdDeviceDfxManager", "reportStateReadFailure(), mCoreSleepCallback is null.");
        }
    }

    /**
     * Only an empty status list reaches mCoreSleepCallback here, as onSuccess with retCode. A
     * non-empty status list goes to TdCoreSleepManager.processCoreSleepData with first argument 0
     * whatever the data list holds, and this method itself does not notify mCoreSleepCallback.
     */
    public final void reportDataContent(ArrayList sleepMaintenanceStatusList,
                                        ArrayList sleepMaintenanceDataList, int retCode) {
        if (sleepMaintenanceStatusList.size() == 0) {
            if (mCoreSleepCallback != null) {
                mCoreSleepCallback.onSuccess(retCode, "status file size is 0.");
            } else {
                TdLogUtil.i("TdDeviceDfxManager", "reportDataContent(), mCoreSleepCallback is null.");
            }
            return;
        }
        if (sleepMaintenanceDataList.size() == 0) {
            TdCoreSleepManager.getInstance().processCoreSleepData(0, sleepMaintenanceDataList,
                    sleepMaintenanceStatusList);
            return;
        }
        TdCoreSleepManager.getInstance().processCoreSleepData(0, sleepMaintenanceDataList,
                sleepMaintenanceStatusList);
    }

    /**
     * Set device log level
     *
     * @param callback callback
     */
    public void setDeviceLogLevel(IBaseCommonCallback callback) {
        // Sends service 10 command 7 with the fixed three-byte payload 01 01 04 through
        // TdDeviceConfigManager. The stored callback is answered later by
        // processSetLogLevelResult, not by this method.
        setLogLevelCallback = callback;
        TdLogUtil.warning("01", 1, "TdDeviceDfxManager", "altania setDeviceLogLevel default InfoLevel 5.10.7");

        DeviceCommand deviceCommand = new DeviceCommand();

        deviceCommand.setServiceID(10);
        deviceCommand.setCommandID(7);
        ByteBuffer byteBuffer = ByteBuffer.allocate(3);
        byteBuffer.put((byte) 1);
        byteBuffer.put((byte) 1);
        byteBuffer.put((byte) 4);
        deviceCommand.setDataLen(byteBuffer.array().length);
        deviceCommand.setDataContent(byteBuffer.array());

        TdDeviceConfigManager.getInstance().sendDeviceData(deviceCommand);
    }

    /**
     * Same command with the third byte taken from logLevel. The buffer holds three bytes, so the
     * hex conversion must yield exactly one byte: more makes ByteBuffer.put throw
     * BufferOverflowException, and none leaves the byte as 0.
     */
    public void setDeviceLogLevel(int logLevel,IBaseCommonCallback callback) {
        setLogLevelCallback = callback;
        TdLogUtil.warning("01", 1, "TdDeviceDfxManager",
            "altania setDeviceLogLevel logLevel = logLevel 5.10.7 New ..");
        DeviceCommand deviceCommand = new DeviceCommand();
        deviceCommand.setServiceID(10);
        deviceCommand.setCommandID(7);
        ByteBuffer byteBuffer = ByteBuffer.allocate(3);
        byteBuffer.put((byte) 1);
        byteBuffer.put((byte) 1);
        // The data length set below is always 3, because it is the length of the backing array,
        // not the number of bytes written.
        byteBuffer.put(HEXUtils.hexToBytes(HEXUtils.intToHex(logLevel)));

        deviceCommand.setDataLen(byteBuffer.array().length);
        deviceCommand.setDataContent(byteBuffer.array());

        TdDeviceConfigManager.getInstance().sendDeviceData(deviceCommand);
    }

    /**
     * get error code from the device response
     */
    private static int getErrorCode(byte[] responseTlvList) throws TLVException {
        // Drops the first four hex digits, the first two bytes, and parses the rest as TLVs. An
        // empty result gives 1, 100000 is mapped to 0, and any other value is returned as it is;
        // for example, a tag 127 value of 100000 returns 0, and one of 5 returns 5.
        String responseHexStr = HEXUtils.byteToHex(responseTlvList);
        responseHexStr = responseHexStr.substring(4);
        TLVFather father = new TLVUtils().builderTlvList(responseHexStr);
        int[] outPut = unTlvGetErrorCode(father);
        if (outPut.length == 0) {
            TdLogUtil.w("TdDeviceDfxManager", "getErrorCode length is 0");
            return 1;
        }
        TdLogUtil.i("TdDeviceDfxManager", "Error Code:" + outPut[0]);
        if (outPut[0] == 100000) {
            return 0;
        } else {
            return outPut[0];
        }
    }

    /**
     * Makes an array with one slot per TLV but writes only slot 0, from each TLV whose tag parses
     * to 127, so the last such tag wins. A null father gives [-1] and getErrorCode returns -1; no
     * TLVs gives an empty array and 1; two TLVs without tag 127 give [0, 0] and 0.
     */
    private static int[] unTlvGetErrorCode(TLVFather father) {
        if (father == null) {
            return new int[]{-1};
        }
        List tlvList = father.getTlvs();
        int size = tlvList.size();
        int[] rei = new int[size];
        for (int i = 0; i < size; i++) {
            String tt = ((TLV) tlvList.get(i)).getValue();
            // Error Code 错误码
            if (CommonUtil.parseIntByRadix(((TLV) tlvList.get(i)).getTag())
                    == 127) {
                if (size > 0) {
                    rei[0] = CommonUtil.parseIntByRadix(tt);
                }

            } else {
                TdLogUtil.w("TdDeviceDfxManager", "unTlvGetErrorCode default");
            }

        }
        return rei;
    }

    public void processSetLogLevelResult(byte[] value) {
        try {
            // A null reply and a timed-out reply are both answered with code 1; any other reply is
            // answered with the code parsed by getErrorCode.
            if (value == null || TLVUtils.isTimeOut(value)) {
                TdLogUtil.i("TdDeviceDfxManager", "processSetLogLevelResult data == null or isTimeout");
                if (setLogLevelCallback != null) {
                    setLogLevelCallback.onResponse(1, null);
                    // The callback is cleared after its first answer so a later reply cannot reach
                    // a caller that has already been answered. On TLVException it is answered
                    // with code 1 and cleared as well.
                    setLogLevelCallback = null;
                }
                return;
            } else {
                int result = getErrorCode(value);
                if (setLogLevelCallback != null) {
                    setLogLevelCallback.onResponse(result, null);
                    setLogLevelCallback = null;
                }
            }
        } catch (TLVException e) {
            TdLogUtil.e("TdDeviceDfxManager", "processSetLogLevelResult TLVException.");
            if (setLogLevelCallback != null) {
                setLogLevelCallback.onResponse(1, null);
                setLogLevelCallback = null;
            }
        }
    }

    /**
     * check device support
     *
     * @return whether device support or not
     */
    public boolean isDeviceSupport() {
        return true;
    }
}
