/*
 * Runs a queue of app install and upgrade jobs and a queue of uninstall requests for a connected
 * device, moving app files over through the device config manager and acting on progress and
 * result callbacks. installApp sends a bin file as it is, or unzips an archive and sends each .bin
 * file inside it through transferFile, which runs on a thread pool and then arms a 10-second
 * timeout message. Transfer callbacks update mProgressValue and mInstallStatus. Failures, timeouts
 * and market result codes call installOrUpdateAppQueue, which drops the head of mOperationAppList,
 * deletes mFilePath and prepares the next entry. Index 0 of mOperationAppList is the current job
 * everywhere, and sendUnInstallApp and uninstallAppQueue drain mUninstallPackageInfoList from its
 * head in the same way.
 */
package com.altania.tdmarketmgr;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.altania.tdbasemgr.IBaseResponseCallback;
import com.altania.tdbasemgr.TdBaseManager;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.utils.ThreadPoolUtils;
import com.altania.tddeviceconfigmgr.TdDeviceConfigManager;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdmarketmgr.datatype.TdInstallOrUpdateAppInfo;
import com.altania.tdmarketmgr.datatype.TdOperationAppInfo;
import com.altania.tdmarketmgr.datatype.TdWifiUpdateAppInfo;
import com.altania.tdmarketmgr.util.AppMarketUtil;
import com.altania.tdmarketmgr.util.TdZipUtils;
import com.altania.tdservicesmgr.IOTAResultAIDLCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * The Third-party APK installation, upgrade, uninstall, install, upgrade, or
 * uninstall APK files are transferred to devices.
 */
public class TdAppMarketManger extends TdBaseManager {
    private static final String TAG = "TdAppMarketManger";

    /**
     * Guards the lazy creation of sInstance in getInstance, so concurrent first calls build one
     * instance.
     */
    public static final Object LOCK = new Object();
    public static TdAppMarketManger sInstance;
    /**
     * Set only when getInstance receives an Activity; the zip branch of installApp reads it, so
     * that branch needs an earlier getInstance call with an Activity.
     */
    public static Context sContext;
    /**
     * Read once at class initialisation; passed to the base constructor and used by
     * downloadApkFile to build file paths.
     */
    public static Context sBaseContext = BaseApplication.getContext();

    /**
     * Both are created together on first use in startSendHandlerDelayMessage and stay null until
     * then.
     */
    public HandlerThread mHandlerThread;
    public AppMarketHandler mHandler;

    private static final int APP_MARKET_MESSAGE = 100000;
    /**
     * Evaluates to 100009; the timeout handler also passes it as the error code to
     * onUpgradeFailed, which sends it down the transferFail branch because it differs from 140004.
     */
    private static final int APP_MARKET_MESSAGE_TRANSFER_FILE = APP_MARKET_MESSAGE + 9;
    private static final int OP_INSTALL = 1;
    private static final int OP_UPGRADE = 2;

    /**
     * Holds 14 for a failed install or 15 for a failed upgrade, as set by transferFail and
     * deviceSpaceInsufficient; an unknown operation type leaves the earlier value in place.
     */
    public int mInstallType = 0;

    public IBaseResponseCallback thirdCallback;

    /**
     * Takes 1 after downloadApkFile, 2 when a transfer task starts, and 3 when onFileRespond
     * reports a non-zero result.
     */
    public int mInstallStatus;
    /**
     * Last accepted transfer progress; downloadApkFile and transferFile reset it to 0 before a new
     * file.
     */
    public int mProgressValue = 0;

    /**
     * Points either at a single bin file or at the folder a zip was unpacked into;
     * installOrUpdateAppQueue deletes whatever it points at when the queue advances.
     */
    public String mFilePath;

    /**
     * When true, the next progress report is accepted whatever its value, and the flag is then
     * cleared.
     */
    public boolean mIsInstalledApps = false;

    public AppMarketUtil mAppMarketUtil = AppMarketUtil.getInstance();

    /**
     * process transfer status
     */
    public IOTAResultAIDLCallback.Stub mAppMarketResultAidlCallback = new IOTAResultAIDLCallback.Stub() {
        @Override
        public void onFileTransferState(String version, int state) {
            // Any progress report cancels the pending timeout, and no new timeout is armed here,
            // so the 10-second limit only covers the wait for the first report.
            if (mHandler != null && mHandler.hasMessages(APP_MARKET_MESSAGE_TRANSFER_FILE)) {
                mHandler.removeMessages(APP_MARKET_MESSAGE_TRANSFER_FILE);
            }
            // && binds tighter than ||, so a report is accepted when it rises and is a multiple of
            // 5, or when the flag is set; with mProgressValue at 10, a state of 13 is ignored, 15
            // is accepted and 5 is ignored.
            if (state > mProgressValue && state % 5 == 0 || mIsInstalledApps) {
                mProgressValue = state;
                TdLogUtil.i(TAG, "onFileTransferState mProgressValue :", mProgressValue);
                if (mOperationAppList != null) {
                    mOperationAppList.isEmpty();
                }
                mIsInstalledApps = false;
            }
        }

        @Override
        public void onUpgradeFailed(String version, int errorCode, String message) {
            TdLogUtil.i(TAG, "onUpgradeFailed onUpgradeFailed :", errorCode);
            // insufficient space on the device
            if (errorCode == 140004) {
                deviceSpaceInsufficient();
                return;
            }
            transferFail();
        }

        @Override
        public void onFileRespond(String version, int result) {
            TdLogUtil.i(TAG, "onFileRespond checkResult :", result);
            // A result of 0 goes down the failure path and advances the queue; any other value
            // only records status 3.
            if (result == 0) {
                transferFail();
            } else {
                mInstallStatus = 3;
            }
        }
    };

    /**
     * Get the callback from the market SDK and forward it to the third-party callback.
     */
    public IBaseResponseCallback mBaseResponseCallback = new IBaseResponseCallback() {
        @Override
        public void onResponse(int resultCode, Object objectData) {
            // Only install/update info payloads are handled; any other object is logged and
            // dropped.
            if (!(objectData instanceof TdInstallOrUpdateAppInfo)) {
                TdLogUtil.w(TAG, "IBaseResponseCallback objectData is not TdInstallOrUpdateAppInfo");
                return;
            }
            int resultCodeValue = ((TdInstallOrUpdateAppInfo) objectData).getAppInstallProgress();
            String appPackageName = ((TdInstallOrUpdateAppInfo) objectData).getAppPackageName();
            TdLogUtil.i(TAG, "IBaseResponseCallback resultCode :",
                    resultCodeValue, "appPackageName :", appPackageName);
            if (thirdCallback != null) {
                // The third party always gets code 0 with the package and progress joined by a
                // space, such as "pkg 102".
                thirdCallback.onResponse(0, appPackageName + " "
                        + resultCodeValue);
            }
            // Both dispatchers get every code: the uninstall side acts on 104 to 106 and the
            // install side on 101 to 103, so in practice only one of them acts on a given code.
            getUninstallResultCode(resultCodeValue, appPackageName);
            getInstallResultCode(resultCodeValue, appPackageName);
        }
    };

    /**
     * These raw lists are cast on read, to TdOperationAppInfo for the operation and installing
     * lists and to TdWifiUpdateAppInfo for the pending uninstall list. mUninstallAppsList is
     * cleared before each add, so it holds at most the latest uninstall record.
     */
    public List mOperationAppList = new ArrayList<>(16);
    public List mUninstallPackageInfoList = new ArrayList<>(16);
    public List mUninstallAppsList = new ArrayList<>(16);
    public List mInstallingTask = new ArrayList<>(16);

    public TdMarketManager mTdMarketManager;
    public TdDeviceConfigManager mTdDeviceConfigManager;

    /**
     * Registers mBaseResponseCallback with the market manager, so market install results reach
     * getInstallResultCode and getUninstallResultCode.
     */
    public TdAppMarketManger() {
        super(sBaseContext);
        mTdMarketManager = TdMarketManager.getInstance();
        mTdDeviceConfigManager = TdDeviceConfigManager.getInstance();
        TdMarketManager.setCallbackForH5(mBaseResponseCallback);
    }

    /**
     * Maps the current job's type to a failure status and advances the queue; an empty queue does
     * nothing.
     */
    public final void transferFail() {
        if (!mOperationAppList.isEmpty()) {
            if (((TdOperationAppInfo) mOperationAppList.get(0)).getOperationType()
                    == OP_INSTALL) {
                mInstallType = 14;
            } else if (((TdOperationAppInfo) mOperationAppList.get(0)).getOperationType()
                    == OP_UPGRADE) {
                mInstallType = 15;
            } else {
                TdLogUtil.w(TAG, "transferFail OperationType is error");
            }
            installOrUpdateAppQueue(((TdOperationAppInfo) mOperationAppList.get(0))
                    .getAppPackageName(), mInstallType, ((TdOperationAppInfo) mOperationAppList.get(0))
                    .getOperationType());
        }
    }

    /**
     * Same mapping as transferFail, but it deletes the file at mFilePath before advancing the
     * queue.
     */
    public final void deviceSpaceInsufficient() {
        if (!mOperationAppList.isEmpty()) {
            if (((TdOperationAppInfo) mOperationAppList.get(0)).getOperationType()
                    == OP_INSTALL) {
                mInstallType = 14;
            } else if (((TdOperationAppInfo) mOperationAppList.get(0)).getOperationType()
                    == OP_UPGRADE) {
                mInstallType = 15;
            } else {
                TdLogUtil.w(TAG, "deviceSpaceInsufficient OperationType is error");
            }
            File file = new File(mFilePath);
            if (file.exists()) {
                TdLogUtil.i(TAG, "deviceSpaceInsufficient isDelete :", file.delete());
            }
            installOrUpdateAppQueue(((TdOperationAppInfo) mOperationAppList.get(0))
                    .getAppPackageName(), mInstallType, ((TdOperationAppInfo) mOperationAppList.get(0))
                    .getOperationType());
        }
    }

    /**
     * The result is applied to the head job, and its operation type picks install or upgrade
     * handling; the package name must be non-null but is not compared with the head.
     */
    public final void getInstallResultCode(int resultCode, String appPackageName) {
        if (mOperationAppList.isEmpty() || appPackageName == null) {
            TdLogUtil.w(TAG, "getInstallResultCode mOperationAppList size is 0 "
                    + "or appPackageName is null");
            return;
        }

        int operationType = ((TdOperationAppInfo) mOperationAppList.get(0)).getOperationType();
        switch (operationType) {
            case OP_INSTALL:
                handleInstall(resultCode, appPackageName);
                break;
            case OP_UPGRADE:
                handleUpdate(resultCode, appPackageName);
                break;
            default:
                TdLogUtil.w(TAG, "getInstallResultCode");
                break;
        }
    }

    /**
     * Code 101 records the head job as installing. Codes 102 and 103 advance the queue with status
     * 13 or 15 and drop the oldest installing entry.
     */
    public final void handleUpdate(int resultCode, String appPackageName) {
        switch (resultCode) {
            case 101:
                mInstallingTask.add(mOperationAppList.get(0));
                break;
            case 102:
                installOrUpdateAppQueue(appPackageName, 13,
                        OP_UPGRADE);
                mInstallingTask.remove(0);
                break;
            case 103:
                installOrUpdateAppQueue(appPackageName, 15,
                        OP_UPGRADE);
                mInstallingTask.remove(0);
                break;
            default:
                TdLogUtil.w(TAG, "handleUpdate default");
                break;
        }
    }

    /**
     * Mirrors handleUpdate with install statuses: 102 advances with 12 and 103 with 14, and each
     * drops the oldest installing entry.
     */
    public final void handleInstall(int resultCode, String appPackageName) {
        switch (resultCode) {
            case 101:
                mInstallingTask.add(mOperationAppList.get(0));
                break;
            case 102:
                installOrUpdateAppQueue(appPackageName, 12,
                        OP_INSTALL);
                mInstallingTask.remove(0);
                break;
            case 103:
                installOrUpdateAppQueue(appPackageName, 14,
                        OP_INSTALL);
                mInstallingTask.remove(0);
                break;
            default:
                TdLogUtil.w(TAG, "handleInstall default");
                break;
        }
    }

    /**
     * Code 104 builds a record of type 8 for the head request without popping it. Code 105 pops
     * with type 9 and code 106 pops with type 16; uninstallAppQueue itself ignores an empty list.
     */
    public final void getUninstallResultCode(int resultCode, String appPackageName) {
        switch (resultCode) {
            case 104:
                if (!mUninstallPackageInfoList.isEmpty()) {
                    mUninstallAppsList.clear();
                    mUninstallAppsList.add(mAppMarketUtil.makeUnloadInfo((TdWifiUpdateAppInfo) (mUninstallPackageInfoList.get(0)),
                            appPackageName, 8));
                }
                break;
            case 105:
                uninstallAppQueue(appPackageName, 9);
                break;
            case 106:
                if (!mUninstallPackageInfoList.isEmpty()) {
                    uninstallAppQueue(appPackageName, 16);
                }
                break;
            default:
                TdLogUtil.w(TAG, "getUninstallResultCode default");
                break;
        }
    }

    @Override
    public Integer getModuleId() {
        return 42;
    }

    /**
     * Singleton mode.
     *
     * @param context context
     * @return TdAppMarketManger instance
     */
    public static TdAppMarketManger getInstance(Context context) {
        TdLogUtil.i(TAG, "getInstance()");
        // Contexts other than an Activity leave sContext unchanged, while the instance is still
        // created or returned.
        if (context instanceof Activity) {
            sContext = context;
        }
        synchronized (LOCK) {
            if (sInstance == null) {
                sInstance = new TdAppMarketManger();
            }
            return sInstance;
        }
    }

    /**
     * Pops the head job and deletes mFilePath; deleteQuietly also removes an unpacked folder with
     * its contents. For the next job it only calls downloadApkFile, which sets the path and
     * status, so no transfer starts here.
     */
    public final void installOrUpdateAppQueue(String appPackageName, int resultCode,
                                         int operationType) {
        if (!mOperationAppList.isEmpty()) {
            mOperationAppList.remove(0);
            File file = new File(mFilePath);
            if (file.exists()) {
                TdLogUtil.i(TAG, "installOrUpdateAppQueue isDelete :", FileUtils.deleteQuietly(file));
            }
            if (!mOperationAppList.isEmpty()) {
                downloadApkFile((TdOperationAppInfo) mOperationAppList.get(0));
            }
        }
    }

    /**
     * Records the outcome for the head request, pops it, and starts the uninstall of the next
     * request. When the market manager is null, sendUnInstallApp calls back here with 16, so the
     * whole list drains in one chain.
     */
    public final void uninstallAppQueue(String appPackageName, int type) {
        TdLogUtil.i(TAG, "uninstallAppQueue");
        if (!mUninstallPackageInfoList.isEmpty()) {
            mUninstallAppsList.clear();
            mUninstallAppsList.add(mAppMarketUtil.makeUnloadInfo((TdWifiUpdateAppInfo) (mUninstallPackageInfoList.get(0)),
                    appPackageName, type));
            mUninstallPackageInfoList.remove(0);
            if (mUninstallPackageInfoList.size() > 0) {
                sendUnInstallApp(((TdWifiUpdateAppInfo) (mUninstallPackageInfoList.get(0))).getPackageName(),
                        ((TdWifiUpdateAppInfo) (mUninstallPackageInfoList.get(0))).getAppName());
            }
        }
    }

    /**
     * Builds the expected local path, for example package a.b with app type 18 gives the external
     * market folder plus "/a.b.bin", and any other type gives "/a.b.zip".
     */
    public final void downloadApkFile(TdOperationAppInfo info) {
        mProgressValue = 0;
        String appName = info.getAppPackageName();
        if (info.getAppType() == 18) {
            mFilePath = sBaseContext.getExternalFilesDir("market")
                    + File.separator + appName + ".bin";
        } else {
            mFilePath = sBaseContext.getExternalFilesDir("market")
                    + File.separator + appName + ".zip";
        }

        mInstallStatus = 1;
    }

    /**
     * Transfer the app file to the device for installation or upgrade.
     *
     * @param operationType install or upgrade
     * @param appName       app name
     * @param filePath      bin or zip path
     * @param appType       soc type or mcu type to check zip type
     */
    public void installApp(int operationType, String appName,
                           String filePath, int appType) {
        // App type 18 sends the given file as it is, under the app name with an _INSTALL or
        // _UPDATE suffix; an unknown operation type sends nothing.
        if (appType == 18) {
            mFilePath = filePath;
            File fileMcu = FileUtils.getFile(filePath);
            try {
                String canonicalPath = fileMcu.getCanonicalPath();
                switch (operationType) {
                    case OP_INSTALL:
                        transferFile(canonicalPath, appName + "_INSTALL");
                        break;
                    case OP_UPGRADE:
                        transferFile(canonicalPath, appName + "_UPDATE");
                        break;
                    default:
                        TdLogUtil.w(TAG, "startTransferFile operationType is error");
                        break;
                }
            } catch (IOException e) {
                TdLogUtil.e(TAG, "transferComplete IOException");
                return;
            }
        } else {
            // Other types are unpacked into a folder named after the app under sContext's market
            // directory, and a non-positive unzip status fails the job.
            mFilePath = sContext.getExternalFilesDir("market") + File.separator + appName;
            int unzipStatus = TdZipUtils.unzipFileToFolder(filePath, mFilePath);
            if (unzipStatus <= 0) {
                TdLogUtil.w(TAG, "transferComplete, unzip file fail");
                transferFail();
                return;
            }
            // The archive is deleted once unpacked, and from here mFilePath refers to the folder.
            File file = FileUtils.getFile(filePath);
            if (file.exists()) {
                TdLogUtil.i(TAG, "transferComplete isDelete :", file.delete());
            }
            File tempFile = FileUtils.getFile(mFilePath);
            // If the target is not a folder, the method returns without calling transferFail, so
            // the job stays at the head of the queue.
            if (!tempFile.isDirectory()) {
                return;
            }
            File[] files = tempFile.listFiles();
            if (files == null) {
                TdLogUtil.w(TAG, "transferComplete files is null");
                transferFail();
                return;
            }

            startTransferFile(files, operationType, appName);
        }
    }

    public final void startTransferFile(File[] files, int operationType, String appPackageName) {
        // Stays true until a .bin entry is seen, and is checked only at the last index, so
        // transferFail runs once when a non-empty folder has no .bin file. An empty array runs no
        // check, and each .bin found starts its own transfer.
        boolean suffixInValid = true;
        for (int index = 0; index < files.length; index++) {
            try {
                String fileAbsolutePath = files[index].getCanonicalPath();
                // For "/x/app.v2.bin" this gives "app.v2.bin" and then the suffix "bin"; a name
                // with no dot yields the whole name as its suffix.
                String fileName = fileAbsolutePath.substring(fileAbsolutePath
                        .lastIndexOf(File.separator) + 1);
                String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
                TdLogUtil.i(TAG, "fileName :", fileName, ", suffix :", suffix);
                if ("bin".equals(suffix)) {
                    suffixInValid = false;
                    switch (operationType) {
                        case OP_INSTALL:
                            transferFile(fileAbsolutePath, appPackageName
                                    + "_INSTALL");
                            break;
                        case OP_UPGRADE:
                            transferFile(fileAbsolutePath, appPackageName
                                    + "_UPDATE");
                            break;
                        default:
                            TdLogUtil.w(TAG, "startTransferFile operationType is error");
                            break;
                    }
                }

                if (index == files.length - 1 && suffixInValid) {
                    transferFail();
                }
            } catch (IOException e) {
                TdLogUtil.e(TAG, "startTransferFile IOException");
            }
        }
    }

    /**
     * The status and progress are reset on the worker thread, and the timeout is armed only after
     * commonTransferFile returns; any later progress report cancels it.
     */
    public final void transferFile(final String filePath, final String fileName) {
        if (mTdDeviceConfigManager != null) {
            ThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {
                    mInstallStatus = 2;
                    mProgressValue = 0;
                    mTdDeviceConfigManager.commonTransferFile(filePath, fileName,
                            6, mAppMarketResultAidlCallback);
                    // treat the transfer as failed if no progress arrives in time
                    startSendHandlerDelayMessage(APP_MARKET_MESSAGE_TRANSFER_FILE, 10000);
                }
            });
        } else {
            TdLogUtil.w(TAG, "transferFile Error:hwDeviceConfigManager is null");
        }
    }

    /**
     * send uninstall app.
     *
     * @param packageName packageName
     * @param appName     App name
     */
    public void sendUnInstallApp(final String packageName, String appName) {
        // With no market manager, the request is marked type 16 and the uninstall queue moves on.
        if (mTdMarketManager == null) {
            TdLogUtil.w(TAG, "sendUnInstallApp TdMarketManager is null");
            uninstallAppQueue(packageName, 16);
            return;
        }
        // Only an Integer payload is handled: response 101 passes that integer to
        // getUninstallResultCode, and any other response marks the request 16 and advances the
        // queue.
        mTdMarketManager.installOrUpdateSingleApp(3, packageName,
                new IBaseResponseCallback() {
                    @Override
                    public void onResponse(int errorCode, Object objectData) {
                        TdLogUtil.i(TAG, "sendUnInstallApp errorCode :", errorCode,
                                "objectData :", objectData);
                        if (objectData instanceof Integer) {
                            int resultCode = (int) objectData;
                            switch (errorCode) {
                                case 101:
                                    getUninstallResultCode(resultCode, packageName);
                                    break;
                                default:
                                    uninstallAppQueue(packageName,
                                            16);
                                    break;
                            }
                        }
                    }
                });
    }

    public final void startSendHandlerDelayMessage(int msgId, int delayTime) {
        // The lock ensures one HandlerThread and handler are created, while the message itself is
        // sent outside the lock.
        synchronized (this) {
            if (mHandler == null) {
                mHandlerThread = new HandlerThread(TAG);
                mHandlerThread.start();
                mHandler = new AppMarketHandler(mHandlerThread.getLooper());
            }
        }
        Message message = Message.obtain();
        message.what = msgId;
        mHandler.sendMessageDelayed(message, delayTime);
    }

    /**
     * set callback for Third-Party.
     *
     * @param callback callback
     */
    public void setThirdCallback(IBaseResponseCallback callback) {
        // Every market response passing through mBaseResponseCallback is forwarded to this
        // callback when it is set.
        this.thirdCallback = callback;
    }

    /**
     * Handler for the file transfer timeout message.
     */
    public class AppMarketHandler extends Handler {
        public AppMarketHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                TdLogUtil.w(TAG, "handleMessage message is null");
                return;
            }
            super.handleMessage(msg);
            TdLogUtil.i(TAG, "handleMessage message what:", msg.what);
            // The timeout calls the in-process stub's onUpgradeFailed directly with code 100009,
            // which leads to transferFail; the RemoteException catch exists only because the
            // interface method declares it.
            switch (msg.what) {
                case APP_MARKET_MESSAGE_TRANSFER_FILE:
                    try {
                        mAppMarketResultAidlCallback.onUpgradeFailed("",
                                APP_MARKET_MESSAGE_TRANSFER_FILE, "");
                    } catch (RemoteException e) {
                        TdLogUtil.e(TAG, "handleMessage RemoteException");
                    }
                    break;
                default:
                    TdLogUtil.w(TAG, "handleMessage default");
                    break;
            }
        }
    }
}
