/*
 * Receives a watch-face package from another app through a bound AIDL interface, unzips it into
 * the download directory under a folder named from a fixed id and a per-call version, and hands
 * the extracted folder to the common file manager for transfer to the connected device. Progress,
 * failures and the device's check result come back through itransferResultAIDLCallback, which maps
 * device error codes to client codes and relays them to the one registered listener. After a
 * passing check it asks the device to make the new face the default and relays that response. The
 * id and version stored on the TdWatchFaceManager singleton are shared state: they name the
 * extraction folder that deleteFile removes after a failure or a check result.
 */
package com.altania.tdwatchfacemgr;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;

import com.altania.tdbasemgr.IBaseResponseCallback;
import com.altania.tdcommonfilemgr.TdCommonFileMgr;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.constants.FileDownloadConstants;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.datatypes.WatchResourcesInfo;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tdcommonmodel.utils.FileHelper;
import com.altania.tdcommonmodel.utils.ResourceUtil;
import com.altania.tddeviceconfigmgr.TdDeviceConfigManager;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.IOTAResultAIDLCallback;
import com.altania.wear.IWatchFaceFileTransfer;
import com.altania.wear.IWatchFaceResultAIDLCallback;

import java.io.File;

public class WatchFaceService extends Service {
    private static final String TAG = "WatchFaceService";
    /**
     * Every transfer uses this same id, so packages differ only by the version generated in
     * transferWatchFaceFile.
     */
    private static final String WATCH_FACE_HITOP_ID = "000000001";

    /**
     * Only one listener is held at a time; every result path checks it for null before calling it.
     */
    public IWatchFaceResultAIDLCallback resultAIDLCallback;
    /**
     * Assigned in onCreate and read by the transfer callbacks, which dereference it without a null
     * check.
     */
    public TdWatchFaceManager tdWatchFaceManager;

    public IWatchFaceFileTransfer.Stub mBinder = new IWatchFaceFileTransfer.Stub() {
        @Override
        public void transferWatchFaceFile(String packageName, Uri uri) throws RemoteException {
            TdWatchFaceManager tdWatchFaceManager = TdWatchFaceManager.getInstance();
            // The version is joined to the fixed id to form the folder and file name, e.g. version
            // v gives 000000001_v under DOWNLOAD_PATH.
            String sVersion = TdWatchFaceManager.getInstance().getRandomVersion();
            TdLogUtil.i(TAG, "version:"+sVersion);
            String hitopId = WATCH_FACE_HITOP_ID;
            // Id and version are stored before the connection check, so they are set even when the
            // method returns early, and deleteFile later rebuilds the same path from them.
            tdWatchFaceManager.setCurrentInstallWatchFaceHiTopId(hitopId);
            tdWatchFaceManager.setCurrentInstallWatchFaceVersion(sVersion);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(WATCH_FACE_HITOP_ID);
            stringBuilder.append("_");
            stringBuilder.append(sVersion);
            TdLogUtil.i(TAG, "stringBuilder:"+FileDownloadConstants.DOWNLOAD_PATH + stringBuilder.toString());
            TdLogUtil.i(TAG, "start time start Zip:" + System.currentTimeMillis());
            // Checked before unzipping so nothing is extracted when no device is connected; the
            // client gets code -2.
            if (TdDeviceConfigManager.getInstance().getConnectDeviceInfo() == null) {
                TdLogUtil.i(TAG, "no hava device connect");
                if(resultAIDLCallback != null) {
                    resultAIDLCallback.onUpgradeFailed(-2, "no hava connect device");
                }
                return;
            }
            // A non-negative result counts as success, -2 as a security error and any other
            // negative value as an unzip failure; all three failure paths report code -2 to the
            // client.
            int getAmount = FileHelper.getInstance().unzipForAndroid(packageName, uri, FileDownloadConstants.DOWNLOAD_PATH + stringBuilder.toString());
            TdLogUtil.i(TAG, "amount:" + getAmount);
            if (getAmount >= 0) {
                DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext())
                        .getConnectDeviceInfoInner();
                // Falls back to an empty serial when this second lookup of the connected device
                // returns null.
                String sn = "";
                if (deviceInfo != null) {
                    sn = deviceInfo.getDeviceIdentify();
                }
                // Sends the subfolder inside the extracted directory, using the folder name as the
                // file name, and routes every transfer event to itransferResultAIDLCallback.
                TdCommonFileMgr.getInstance().startTransfer(sn, FileDownloadConstants.DOWNLOAD_PATH + stringBuilder.toString() + File.separator +
                                "com.huawei.watchface", stringBuilder.toString(),
                        1, itransferResultAIDLCallback);
                TdLogUtil.i(TAG, "unzip file" + stringBuilder.toString());
            } else if (getAmount == -2) {
                TdLogUtil.i(TAG, "security error");
                if(resultAIDLCallback != null) {
                    // The message is looked up by resource name, so it follows the app's locale.
                    resultAIDLCallback.onUpgradeFailed(-2, getString(ResourceUtil.getStringsId(BaseApplication.getContext(),
                            "watchface_get_watchface_path_fail")));
                }
            } else {
                TdLogUtil.i(TAG, "unzip file failed");
                if(resultAIDLCallback != null) {
                    resultAIDLCallback.onUpgradeFailed(-2, "unzip file failed");
                }
            }
        }

        @Override
        public void registerListener(IWatchFaceResultAIDLCallback callback) throws RemoteException {
            // A null argument is ignored; a new listener replaces any earlier one.
            if(callback != null) {
                resultAIDLCallback = callback;
            }
        }

        @Override
        public void unregisterListener(IWatchFaceResultAIDLCallback callback) throws RemoteException {
            // Clears whichever listener is held, not only one equal to the argument; a null
            // argument leaves it in place.
            if(callback != null) {
                resultAIDLCallback = null;
            }
        }
    };

    public IOTAResultAIDLCallback.Stub itransferResultAIDLCallback = new IOTAResultAIDLCallback.Stub() {
        @Override
        public void onFileTransferState(String sn, int percentage) {
            // 142000: watch face transfer task hang
            if(percentage == 142000){
                TdLogUtil.i(TAG, "onFileTransferState, " + "ERROR_CODE_WATCH_FACE_TASK_HANG");
                return;
            }
            TdLogUtil.i(TAG, "onFileTransferState percentage:" + percentage);
            // Relies on onCreate having set the field before any transfer event arrives.
            TdWatchFaceManager watchFaceManager = tdWatchFaceManager;
            String entryPkgHiTopId = watchFaceManager.getCurrentInstallWatchFaceHiTopId();
            // Progress is forwarded only while a current install id is set and a listener is
            // registered; otherwise it is just logged.
            if(entryPkgHiTopId != null && resultAIDLCallback != null){
                TdLogUtil.i(TAG, "percentage:" + percentage);
                try {
                    resultAIDLCallback.onFileTransferState(percentage);
                } catch (RemoteException e) {
                    TdLogUtil.e(TAG, "RemoteException:"+e.getMessage());
                }
            }else{
                TdLogUtil.w(TAG, "mWatchFaceResultAidlCallBack, getCurrentInstallWatchFaceHiTopId is null");
            }
        }

        @Override
        public void onUpgradeFailed(String sn, int errCode, String msg) {
            TdLogUtil.i(TAG, "mWatchFaceResultAidlCallBack, onUpgradeFailed:"+errCode);
            // The extracted folder is removed first, whatever the error code.
            deleteFile();
            // 140004: insufficient memory
            if(errCode == 140004) {
                try {
                    if(resultAIDLCallback != null) {
                        resultAIDLCallback.onUpgradeFailed(-3, "no space");
                    }
                } catch (RemoteException e) {
                    TdLogUtil.e(TAG, "RemoteException e:"+e.getMessage());
                }
            // 140009: maximum number of installed watch faces exceeded
            } else if(errCode == 140009) {
                try {
                    if(resultAIDLCallback != null) {
                        // Unlike the other branches, this device code is passed to the client
                        // unchanged rather than mapped to a negative code.
                        resultAIDLCallback.onUpgradeFailed(140009, "The watch face reaches the upper limit");
                    }
                } catch (RemoteException e) {
                    TdLogUtil.e(TAG, "RemoteException e:"+e.getMessage());
                }
            // 141001: device disconnected during transfer
            } else if(errCode == 141001) {
                try {
                    if(resultAIDLCallback != null) {
                        resultAIDLCallback.onUpgradeFailed(-5, " device is disconnect");
                    }
                } catch (RemoteException e) {
                    TdLogUtil.e(TAG, "RemoteException e:"+e.getMessage());
                }
            } else {
                // Any other device code becomes the generic client code -2.
                try {
                    if(resultAIDLCallback != null) {
                        resultAIDLCallback.onUpgradeFailed(-2, "Transfer failed");
                    }
                } catch (RemoteException e) {
                    TdLogUtil.e(TAG, "RemoteException e:"+e.getMessage());
                }
            }
        }

        @Override
        public void onFileRespond(String sn, int checkResult) {
            TdLogUtil.i(TAG, "mWatchFaceResultAidlCallBack, checkResult:" + checkResult);
            // Only a check result of 1 makes the new face the default; any other value reports a
            // transfer failure.
            if (checkResult == 1) {
                TdLogUtil.i(TAG, "set default watch face");
                setDefaultWatchFace(tdWatchFaceManager.getCurrentInstallWatchFaceHiTopId(),
                        tdWatchFaceManager.getCurrentInstallWatchFaceVersion(), true);
            }else{
                try {
                    if(resultAIDLCallback != null) {
                        resultAIDLCallback.onUpgradeFailed(-2, "Transfer failed");
                    }
                } catch (RemoteException e) {
                    TdLogUtil.e(TAG, "RemoteException e:"+e.getMessage());
                }
            }

            // In both branches the raw check result is then forwarded and the folder deleted; if
            // forwarding throws, deleteFile is skipped.
            try {
                if(resultAIDLCallback != null) {
                    resultAIDLCallback.onFileRespond(checkResult);
                }
                deleteFile();
            } catch (RemoteException e) {
                TdLogUtil.e(TAG, "RemoteException e:"+e.getMessage());
            }
        }
    };

    /**
     * Builds a WatchResourcesInfo from the id and version and sends it to the device with
     * operation 1; the device's response code is passed to the listener's onResult with no data,
     * and null arguments stop the call with only a warning.
     */
    public final void setDefaultWatchFace(String hiTopId, String version, boolean isConfirm){
        TdLogUtil.i(TAG, "setDefaultWatchFace");
        if(hiTopId == null || version == null){
            TdLogUtil.w(TAG, "setDefaultWatchFace Error:hiTopId or version is null");
            return;
        }
        WatchResourcesInfo watchResourcesInfo = new WatchResourcesInfo();
        watchResourcesInfo.setWatchInfoId(hiTopId);
        watchResourcesInfo.setWatchInfoVersion(version);
        TdWatchBtFaceManager.getInstance(BaseApplication.getContext()).operateDevice(watchResourcesInfo, 1, new IBaseResponseCallback() {
            @Override
            public void onResponse(int response, Object objectData) {
                TdLogUtil.i(TAG, "setDefaultWatchFace, operateDevice response:"+response+", objectData:"+objectData);
                try {
                    if (resultAIDLCallback != null) {
                        //回传结果
                        resultAIDLCallback.onResult(response, null);
                    }
                } catch (RemoteException exception) {
                    TdLogUtil.i(TAG, "RemoteException e:"+exception.getMessage());
                }
            }
        });
    }
    /**
     * Rebuilds the extraction path from the id and version held by the manager and deletes it; the
     * result is only logged, so a failed delete does not stop the caller.
     */
    public final void deleteFile(){
        String packagePath = FileDownloadConstants.DOWNLOAD_PATH + TdWatchFaceManager.getInstance().getCurrentInstallWatchFaceHiTopId()
                + "_" +TdWatchFaceManager.getInstance().getCurrentInstallWatchFaceVersion();
        TdLogUtil.i(TAG, "deleteFile path :" + packagePath);
        boolean isDeleteSuccess = CommonUtil.deleteFiles(new File(packagePath));
        TdLogUtil.i(TAG, "isDeleteSuccess :" + isDeleteSuccess);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Caches the singleton here because the transfer callbacks read this field rather than
        // calling getInstance.
        tdWatchFaceManager = TdWatchFaceManager.getInstance();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every client binding receives the same stub, so all clients share the single listener
        // slot.
        return mBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
