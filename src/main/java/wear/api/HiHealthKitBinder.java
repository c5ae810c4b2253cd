/*
 * Receives the IHiHealthKit binder calls and turns almost every implemented one into a task
 * object. The task is queued on the executor of the WearApi singleton instead of doing device work
 * inline. A typical entry logs, gives up quietly when its callback is null, and sometimes rejects
 * bad arguments by calling onResult(1, null) at once. Many entries first map
 * Binder.getCallingUid() to a package name through the PackageManager and hand that name to the
 * task, so each request carries its calling app. The five generic API verbs skip the executor and
 * call WearApi.dispatchApi directly, and execQuery builds a read option before choosing a task by
 * sample type.
 */
package wear.api;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.altania.iwear.HiHealthDataQuery;
import com.altania.iwear.HiHealthDataQueryOption;
import com.altania.iwear.HiHealthKitData;
import com.altania.iwear.IBaseCallback;
import com.altania.iwear.ICommonCallback;
import com.altania.iwear.ICommonListener;
import com.altania.iwear.IDataOperateListener;
import com.altania.iwear.IDataReadResultListener;
import com.altania.iwear.IHiHealthKit;
import com.altania.iwear.IP2PListener;
import com.altania.iwear.IReadCallback;
import com.altania.iwear.IRealTimeDataCallback;
import com.altania.iwear.ISportDataCallback;
import com.altania.iwear.IWriteCallback;
import com.altania.iwear.TdHealthDataQuery;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.HiDataReadOption;
import com.altania.wear.TdDataReadOption;

import java.util.List;

/**
 * Extends the generated stub, so each override is what a bound client reaches through
 * IHiHealthKit; for calls from another process these run on a binder thread of this process.
 */
public final class HiHealthKitBinder extends IHiHealthKit.Stub {
    /**
     * Read only to reach the PackageManager for mapping the calling uid to a package name; it is
     * set once in the constructor and never reassigned.
     */
    public final Context context;

    /**
     * The context must stay usable for the binder's whole lifetime, because every caller-identity
     * lookup below goes through it.
     */
    public HiHealthKitBinder(Context context) {
        this.context = context;
    }

    @Override
    public final void startLeScan(ICommonCallback callback) {
        TdLogUtil.i("HiHealthKitBinder", "startLeScan enter");
        // With a null callback there is nowhere to send a result, so the call only logs and
        // returns; the client gets no error back.
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"startLeScan callback is null"});
            return;
        }
        // The task is built with the singleton itself, so it works on the same shared WearApi
        // state as every other task queued from this binder.
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "startLeScan enter");
        wearApi.executor.execute(new StartLeScanTask(wearApi, callback, null, 2));
    }

    @Override
    public final void startLeFilterScan(List uuids, ICommonCallback callback) {
        TdLogUtil.i("HiHealthKitBinder", "startLeFilterScan enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"startLeFilterScan callback is null"});
            return;
        }
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "startLeScan enter");
        wearApi.executor.execute(new StartLeScanTask(wearApi, callback, uuids, 2));
    }

    @Override
    public final void startLeFilterScanWithMode(List uuids, int mode, ICommonCallback callback) {
        TdLogUtil.i("HiHealthKitBinder", "startLeFilterScanWithMode enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"startLeFilterScanWithMode callback is null"});
            return;
        }
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "startLeScan enter");
        wearApi.executor.execute(new StartLeScanTask(wearApi, callback, uuids, mode));
    }

    @Override
    public final void stopLeScan(ICommonCallback callback) {
        TdLogUtil.i("HiHealthKitBinder", "stopLeScan enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"stopLeScan callback is null"});
            return;
        }
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "stopLeScan enter");
        wearApi.executor.execute(new StopLeScanTask(wearApi, callback));
    }

    @Override
    public final void connectDevice(String devName, String macAddress, ICommonCallback callback) {
        TdLogUtil.i("HiHealthKitBinder", "connectDevice enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"connectDevice callback is null"});
            return;
        }
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "connectDevice enter");
        wearApi.executor.execute(new ConnectDeviceTask(wearApi, callback, devName, macAddress));
    }

    @Override
    public final void disconnectDevice(String address, ICommonCallback callback) {
        TdLogUtil.i("HiHealthKitBinder", "disconnectDevice enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"disconnectDevice callback is null"});
            return;
        }
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "disconnectDevice enter");
        wearApi.executor.execute(new DisconnectDeviceTask(wearApi, callback, address));
    }

    @Override
    public final void unbindDevice(String address, ICommonCallback callback) {
        TdLogUtil.i("HiHealthKitBinder", "unbindDevice enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"unbindDevice callback is null"});
            return;
        }
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "unbindDevice enter");
        wearApi.executor.execute(new UnbindDeviceTask(wearApi, callback, address));
    }

    @Override
    public final void startReadingHeartRate(int packageName, IRealTimeDataCallback callback) {
        // Binder.getCallingUid() only names the remote caller while this thread is handling the
        // incoming transaction, so the lookup has to happen here, before the work moves to the
        // executor. PackageManager.getNameForUid returns null for a uid it does not know.
        String packageName2 = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        // The caller's package is formatted into the message passed with the tag, so the request
        // is recorded together with the app that made it.
        WearApi wearApi = WearApiHelper.getWearApi("HiHealthKitBinder", new Object[]{MessageFormatter.format("startReadingHeartRate packageName:", packageName2)});

        TdLogUtil.i("WearAPI", "startReadingHeatRate enter");
        // The null check comes after the package lookup and the helper call, so both still run for
        // a request that is then dropped.
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"startReadingHeatRate callback is null"});
            return;
        }
        wearApi.executor.execute(new StartHeartRateReadingTask(wearApi, callback, packageName2));
    }

    @Override
    public final void stopReadingHeartRate(int packageName, IRealTimeDataCallback callback) {
        String packageName2 = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApiHelper.getWearApi("HiHealthKitBinder", new Object[]{MessageFormatter.format("stopReadingHeartRate packageName:", packageName2)});

        TdLogUtil.i("WearAPI", "stopReadingHeartRate enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"stopReadingHeartRate callback is null"});
            return;
        }
        wearApi.executor.execute(new StopReadingHeartRateTask(wearApi, callback, packageName2));
    }

    @Override
    public final void startReadingAtrial(int intArrayValue, IRealTimeDataCallback callback) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApiHelper.getWearApi("HiHealthKitBinder", new Object[]{MessageFormatter.format("startReadingAtrial packageName:", nameForUid)});

        TdLogUtil.i("WearAPI", "startReadingAtrial enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"startReadingAtrial callback is null"});
            return;
        }
        wearApi.executor.execute(new StartAtrialReadingTask(wearApi, callback, nameForUid));
    }

    @Override
    public final void startReadingAcceleration(int packageName, int index, int sampleRate, IRealTimeDataCallback callback) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApiHelper.getWearApi("HiHealthKitBinder", new Object[]{MessageFormatter.format("startReadingAcceleration packageName:", nameForUid)});

        TdLogUtil.i("WearAPI", "startReadingAcceleration enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"startReadingAcceleration callback is null"});
            return;
        }
        wearApi.executor.execute(new StartReadingAccelerationTask(wearApi, callback, nameForUid, index, sampleRate));
    }

    @Override
    public final void startReadingAtrialData(int packageName, int index, IRealTimeDataCallback callback) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApiHelper.getWearApi("HiHealthKitBinder", new Object[]{MessageFormatter.format("startReadingAtrialData packageName:", nameForUid)});

        TdLogUtil.i("WearAPI", "startReadingAtrial enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"startReadingAtrial callback is null"});
            return;
        }
        wearApi.executor.execute(new StartAtrialReadingByModeTask(wearApi, callback, nameForUid, index));
    }

    @Override
    public final void startReadingGyro(int packageName, int index, int sampleRate, IRealTimeDataCallback callback) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApiHelper.getWearApi("HiHealthKitBinder", new Object[]{MessageFormatter.format("startReadingGyro packageName:", nameForUid)});

        TdLogUtil.i("WearAPI", "startReadingGyro enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"startReadingGyro callback is null"});
            return;
        }
        wearApi.executor.execute(new StartReadingGyroTask(wearApi, callback, nameForUid, index, sampleRate));
    }

    @Override
    public final void startReadingBarometricPressure(int sampleRate, int packageName, IRealTimeDataCallback callback) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApiHelper.getWearApi("HiHealthKitBinder", new Object[]{MessageFormatter.format("startReadingBarometricPressure packageName:", nameForUid)});

        TdLogUtil.i("WearAPI", "startReadingBarometricPressure enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"startReadingBarometricPressure callback is null"});
            return;
        }
        wearApi.executor.execute(new StartBarometricPressureTask(wearApi, callback, nameForUid, packageName));
    }

    @Override
    public final void startReadingEcgData(int cmdValue, boolean enable, IRealTimeDataCallback callback) {
        TdLogUtil.d("HiHealthKitBinder", "startReadingEcgData flag:" + cmdValue);
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApiHelper.getWearApi("HiHealthKitBinder", new Object[]{MessageFormatter.format("startReadingEcgData packageName:", nameForUid)});

        TdLogUtil.i("WearAPI", "startReadingEcgData enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"startReadingEcgData callback is null"});
            return;
        }
        wearApi.executor.execute(new StartEcgReadingTask(wearApi, callback, nameForUid, enable));
    }

    @Override
    public final void startOrStopListening(String command, IRealTimeDataCallback callback) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        // Plain concatenation puts the command first; for example, command "startX" from package
        // "p" logs "startX packageName:p".
        WearApi wearApi = WearApiHelper.getWearApi("HiHealthKitBinder", new Object[]{command + " packageName:" + nameForUid});

        TdLogUtil.i("WearAPI", command + " enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{command + " callback is null"});
            return;
        }
        wearApi.executor.execute(new ListenRealTimeTask(wearApi, command, callback, nameForUid));
    }

    @Override
    public final void getBatteryInfo(ICommonCallback callback) {
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "getBatteryInfo enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"getBatteryInfo callback is null"});
            return;
        }
        wearApi.executor.execute(new GetBatteryInfoTask(wearApi, callback));
    }

    @Override
    public final void stopReadingBarometricPressure(int event, IRealTimeDataCallback callback) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApiHelper.getWearApi("HiHealthKitBinder", new Object[]{MessageFormatter.format("stopReadingBarometricPressure packageName:", nameForUid)});

        TdLogUtil.i("WearAPI", "stopReadingBarometricPressure enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"stopReadingBarometricPressure callback is null"});
            return;
        }
        wearApi.executor.execute(new StopBarometricPressureTask(wearApi, callback, nameForUid));
    }

    @Override
    public final void startReadingBloodOxygen(int serviceId, IRealTimeDataCallback callback) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApiHelper.getWearApi("HiHealthKitBinder", new Object[]{MessageFormatter.format("startReadingBloodOxygen packageName:", nameForUid)});

        TdLogUtil.i("WearAPI", "startReadingBloodOxygen enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"startReadingBloodOxygen callback is null"});
            return;
        }
        wearApi.executor.execute(new StartBloodOxygenTask(wearApi, callback, nameForUid));
    }

    @Override
    public final void stopReadingBloodOxygen(int serviceId, IRealTimeDataCallback callback) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApiHelper.getWearApi("HiHealthKitBinder", new Object[]{MessageFormatter.format("stopReadingBloodOxygen packageName:", nameForUid)});

        TdLogUtil.i("WearAPI", "stopReadingBloodOxygen enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"stopReadingBloodOxygen callback is null"});
            return;
        }
        wearApi.executor.execute(new StopBloodOxygenTask(wearApi, callback, nameForUid));
    }

    @Override
    public final void stopReadingAtrial(int keyValue, IRealTimeDataCallback callback) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApiHelper.getWearApi("HiHealthKitBinder", new Object[]{MessageFormatter.format("stopReadingAtrial packageName:", nameForUid)});

        TdLogUtil.i("WearAPI", "stopReadingAtrial enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"stopReadingAtrial callback is null"});
            return;
        }
        wearApi.executor.execute(new StopAtrialReadingTask(wearApi, callback, nameForUid));
    }

    @Override
    public final void stopReadingAcceleration(int packageName, IRealTimeDataCallback callback) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApiHelper.getWearApi("HiHealthKitBinder", new Object[]{MessageFormatter.format("stopReadingAcceleration packageName:", nameForUid)});

        TdLogUtil.i("WearAPI", "stopReadingAcceleration enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"stopReadingAcceleration callback is null"});
            return;
        }
        wearApi.executor.execute(new StopReadingAccelerationTask(wearApi, callback, nameForUid));
    }

    @Override
    public final void stopReadingGyro(int packageName, IRealTimeDataCallback callback) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApiHelper.getWearApi("HiHealthKitBinder", new Object[]{MessageFormatter.format("stopReadingGyro packageName:", nameForUid)});

        TdLogUtil.i("WearAPI", "stopReadingGyro enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"stopReadingGyro callback is null"});
            return;
        }
        wearApi.executor.execute(new StopReadingGyroTask(wearApi, callback, nameForUid));
    }

    @Override
    public final void startReadingRRI(int packageName, IRealTimeDataCallback callback) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApiHelper.getWearApi("HiHealthKitBinder", new Object[]{MessageFormatter.format("startReadingRRI packageName:", nameForUid)});

        TdLogUtil.i("WearAPI", "startReadingRRI enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"startReadingRRI callback is null"});
            return;
        }
        wearApi.executor.execute(new StartReadingRriTask(wearApi, callback, nameForUid));
    }

    @Override
    public final void stopReadingRRI(int packageName, IRealTimeDataCallback callback) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApiHelper.getWearApi("HiHealthKitBinder", new Object[]{MessageFormatter.format("stopReadingRRI packageName:", nameForUid)});

        TdLogUtil.i("WearAPI", "stopReadingRRI enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"stopReadingRRI callback is null"});
            return;
        }
        wearApi.executor.execute(new StopReadingRriTask(wearApi, callback, nameForUid));
    }

    @Override
    public final void startSleepWarning(int packageName, IRealTimeDataCallback callback) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApiHelper.getWearApi("HiHealthKitBinder", new Object[]{MessageFormatter.format("startSleepWarning packageName:", nameForUid)});

        TdLogUtil.i("WearAPI", "startSleepWarning enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"startSleepWarning callback is null"});
            return;
        }
        wearApi.executor.execute(new StartSleepWarningTask(wearApi, callback, nameForUid));
    }

    @Override
    public final void stopReadingEcgData(int packageName, IRealTimeDataCallback callback) {
        TdLogUtil.d("HiHealthKitBinder", "stopReadingEcgData flag:" + packageName);
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApiHelper.getWearApi("HiHealthKitBinder", new Object[]{MessageFormatter.format("stopReadingEcgData packageName:", nameForUid)});
        TdLogUtil.i("WearAPI", "stopReadingRRI enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"stopReadingRRI callback is null"});
            return;
        }
        wearApi.executor.execute(new StopRriReadingTask(wearApi, callback, nameForUid));
    }

    @Override
    public final void stopSleepWarning(int serviceId, IRealTimeDataCallback callback) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApiHelper.getWearApi("HiHealthKitBinder", new Object[]{MessageFormatter.format("stopSleepWarning packageName:", nameForUid)});

        TdLogUtil.i("WearAPI", "stopSleepWarning enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"stopSleepWarning callback is null"});
            return;
        }
        wearApi.executor.execute(new StopSleepWarningTask(wearApi, callback, nameForUid));
    }

    @Override
    public final void sendPicToDevice(byte[] avatardata, ICommonCallback callback) {
        TdLogUtil.i("HiHealthKitBinder", "sendPicToDevice enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"sendPicToDevice callback is null"});
            return;
        }
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "sendPicToDevice enter");
        wearApi.executor.execute(new SendPicToDeviceTask(wearApi, callback, avatardata));
    }

    @Override
    public final void getDeviceList(int mode, IRealTimeDataCallback callback) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        TdLogUtil.i("HiHealthKitBinder", MessageFormatter.format("getDeviceList packageName:", nameForUid));
        WearApi wearApi = WearApi.getInstance();

        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"getDeviceList:callback is null"});
            return;
        }
        wearApi.executor.execute(new GetDeviceListTask(wearApi, callback));
    }

    @Override
    public final void sendNotificationToDevice(Bundle notification, ICommonCallback callback) throws RemoteException {
        TdLogUtil.i("HiHealthKitBinder", "sendNotificationToDevice enter");
        // A null callback is the only failure reported just in the log, since there is no callback
        // to call onResult on.
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"sendNotificationToDevice callback is null"});
            return;
        } else if (notification == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"sendNotificationToDevice bundle is null"});
            // A RemoteException thrown by onResult leaves this method, which is why the signature
            // declares it.
            callback.onResult(1, null);
            return;
        } else if (TextUtils.isEmpty(notification.getString("title"))) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"sendNotificationToDevice title is null"});
            callback.onResult(1, null);
            return;
        } else if (TextUtils.isEmpty(notification.getString("text"))) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"sendNotificationToDevice text is null"});
            callback.onResult(1, null);
            return;
        } else {
            WearApi wearApi = WearApi.getInstance();
            TdLogUtil.i("WearAPI", "sendNotificationToDevice enter");
            wearApi.executor.execute(new SendNotificationTask(wearApi, callback, notification));
            return;
        }
    }

    @Override
    public final void setSDKLogEnableAndLevel(boolean enable, int value, ICommonCallback callback) {
        String packageName = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApi.getInstance();

        Log.i("WearAPI", "setSDKLogEnableAndLevel enter" + packageName + enable + value);
        if (callback == null) {
            Log.e("WearAPI", "setSDKLogEnableAndLevel callback is null");
            return;
        }
        // SetLogLevelTask takes the level value first, then the singleton, callback, caller's
        // package and enable flag; most task constructors here start with the WearApi instead.
        wearApi.executor.execute(new SetLogLevelTask(value, wearApi, callback, packageName, enable));
    }

    @Override
    public final void setCoreSleepEnable(int value, ICommonCallback callback) throws RemoteException {
        TdLogUtil.i("HiHealthKitBinder", "setCoreSleepEnable enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"setCoreSleepEnable callback is null"});
            return;
        } else if (value < 0 || value > 1) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"setCoreSleepEnable status is invalid"});
            callback.onResult(1, null);
            return;
        } else {
            WearApi wearApi = WearApi.getInstance();
            TdLogUtil.i("WearAPI", "setCoreSleepEnable enter");
            wearApi.executor.execute(new SetCoreSleepEnableTask(wearApi, callback, value));
            return;
        }
    }

    @Override
    public final void setDeviceUserInfo(HiHealthKitData hiHealthKitData, ICommonCallback callback) throws RemoteException {
        TdLogUtil.i("HiHealthKitBinder", "setDeviceUserInfo enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"setDeviceUserInfo callback is null"});
            return;
        } else if (hiHealthKitData == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"setDeviceUserInfo hiHealthKitData is null"});
            callback.onResult(1, null);
            return;
        } else {
            WearApi wearApi = WearApi.getInstance();
            TdLogUtil.i("WearAPI", "setDeviceUserInfo enter");
            wearApi.executor.execute(new SetUserInfoTask(wearApi, callback, hiHealthKitData));
            return;
        }
    }

    @Override
    public final void getWorkoutRecord(long startTime, long endTime, ICommonCallback callback) {
        TdLogUtil.i("HiHealthKitBinder", "getWorkoutRecord enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"getWorkoutRecord callback is null"});
            return;
        }
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "getWorkoutRecord enter");
        wearApi.executor.execute(new GetWorkoutRecordTask(wearApi, callback, startTime, endTime));
    }

    @Override
    public final void execQuerySegmentSleep(Bundle startTimeMills, ICommonCallback callback) throws RemoteException {
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"execQuerySegmentSleep callback is null"});
            return;
        }
        // Bundle.getLong with a default returns -1 when a key is absent or holds a non-long value,
        // so a missing time falls into the negative check below.
        long startTime = startTimeMills.getLong("startTime", -1);
        long endTime = startTimeMills.getLong("endTime", -1);
        // For example, start 1000 with end -1 returns "time invalid"; both times must be zero or
        // greater.
        if (startTime < 0 || endTime < 0) {
            Log.e("HiHealthKitBinder", "execQuerySegmentSleep time is invalid");
            callback.onResult(2, "time invalid");
            return;
        } else if (startTime > endTime) {
            Log.e("HiHealthKitBinder", "execQueryCoreSleepResult time is invalid");
            callback.onResult(2, "time invalid, The end time cannot be later than the start time");
            return;
        }
        TdLogUtil.i("HiHealthKitBinder", "execQuerySegmentSleep enter");
        // The caller's package is resolved only after the time checks pass, still on the binder
        // thread where getCallingUid identifies the client.
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "execQuerySegmentSleep enter");
        wearApi.executor.execute(new QuerySegmentSleepTask(wearApi, callback, nameForUid, startTime, endTime));
    }

    @Override
    public final void queryHistoryEcgData(long startTime, long endTime, boolean isNeedData, ICommonCallback callback) {
        TdLogUtil.i("HiHealthKitBinder", "queryHistoryEcgData enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"queryHistoryEcgData callback is null"});
            return;
        }
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "queryHistoryEcgData enter");
        wearApi.executor.execute(new QueryHistoryEcgDataTask(wearApi, callback, startTime, endTime, isNeedData));
    }

    @Override
    public final void execQueryCoreSleepResult(long startTime, long endTime, int index, int isNeedData, ICommonCallback callback) {
        TdLogUtil.i("HiHealthKitBinder", "execQueryCoreSleepResult enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"execQueryCoreSleepResult callback is null"});
            return;
        }
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "execQueryCoreSleepResult enter");
        wearApi.executor.execute(new QueryCoreSleepResultTask(wearApi, callback, startTime, endTime, index, isNeedData));
    }

    @Override
    public final void setHeartRateRemind(String method, boolean enable, int deviceId, ICommonCallback callback) throws RemoteException {
        TdLogUtil.i("HiHealthKitBinder", "setHeartRateRemind enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"setHeartRateRemind callback is null"});
            return;
        } else if (TextUtils.isEmpty(method)) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"setHeartRateRemind type is null"});
            callback.onResult(1, null);
            return;
        } else {
            WearApi wearApi = WearApi.getInstance();
            TdLogUtil.i("WearAPI", "setHeartRateRemind enter");
            wearApi.executor.execute(new SetHeartRateRemindTask(deviceId, wearApi, callback, method, enable));
            return;
        }
    }

    @Override
    public final void getGpsData(int offset, long startTime, long period, ICommonCallback callback) {
        TdLogUtil.i("HiHealthKitBinder", "getGpsData enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"getGpsData callback is null"});
            return;
        }
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "getGpsData enter");
        wearApi.executor.execute(new GetGpsDataTask(wearApi, callback, offset, startTime, period));
    }

    @Override
    public final void setHeartRateZoneConfig(HiHealthKitData healthData, ICommonCallback callback) throws RemoteException {
        TdLogUtil.i("HiHealthKitBinder", "setHeartRateZoneConfig enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"setHeartRateZoneConfig callback is null"});
            return;
        } else if (healthData == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"setHeartRateZoneConfig type is null"});
            callback.onResult(1, null);
            return;
        } else {
            WearApi wearApi = WearApi.getInstance();
            TdLogUtil.i("WearAPI", "setHeartRateZoneConfig enter");
            wearApi.executor.execute(new SetHeartRateZoneTask(wearApi, callback, healthData));
            return;
        }
    }

    @Override
    public final void sendAPI(String apiValue, String serviceId, ICommonCallback callback) {
        String packageName = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApi.getInstance();

        Log.i("WearAPI", "sendAPI enter");
        wearApi.dispatchApi("send", packageName, apiValue, serviceId, callback);
    }

    @Override
    public final void setAPI(String flag, String format, ICommonCallback callback) {
        String packageName = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApi.getInstance();

        Log.i("WearAPI", "setAPI enter");
        wearApi.dispatchApi("set", packageName, flag, format, callback);
    }

    @Override
    public final void queryAPI(String serviceId, String method, ICommonCallback callback) {
        String packageName = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApi.getInstance();

        Log.i("WearAPI", "queryAPI enter");
        wearApi.dispatchApi("query", packageName, serviceId, method, callback);
    }

    @Override
    public final void subscribeAPI(String command, String callback, ICommonCallback version) {
        String packageName = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApi.getInstance();

        Log.i("WearAPI", "subscribeAPI enter");
        wearApi.dispatchApi("subscribe", packageName, command, callback, version);
    }

    @Override
    public final void unsubscribeAPI(String callback, String version, ICommonCallback bundle) {
        String packageName = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApi.getInstance();

        Log.i("WearAPI", "unsubscribeAPI enter");
        wearApi.dispatchApi("unsubscribe", packageName, callback, version, bundle);
    }

    @Override
    public final void execTdQuery(TdHealthDataQuery healthDataQuery, IDataReadResultListener callback) {
        TdLogUtil.i("HiHealthKitBinder", "execTdQuery getTdData .. : ");
        // Resolved before the null-callback check, so a rejected request still performs the
        // lookup.
        String packageName = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        TdDataReadOption dataReadOption = new TdDataReadOption();
        if (healthDataQuery != null) {
            dataReadOption.setStartTime(healthDataQuery.getStartTime());
            dataReadOption.setEndTime(healthDataQuery.getEndTime());
            dataReadOption.setMsgType(healthDataQuery.getMsgType());
            dataReadOption.setDigiTypeId(healthDataQuery.getDigiTypeId());
        }
        WearApi wearApi = WearApi.getInstance();

        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"getTdData:callback is null"});
            return;
        }
        wearApi.executor.execute(new GetTdDataTask(wearApi, callback, dataReadOption, packageName));
    }

    @Override
    public final void sendDeviceCommand(int index, String command, IRealTimeDataCallback callback) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        TdLogUtil.i("HiHealthKitBinder", MessageFormatter.format("sendDeviceCommand packageName:", nameForUid));
        WearApi wearApi = WearApi.getInstance();

        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"sendDeviceCommand:callback is null"});
            return;
        }
        wearApi.executor.execute(new SendDeviceCommandTask(wearApi, callback, command));
    }

    @Override
    public final void stressCalibrate(int[] address, int[] state, int flag, ICommonCallback callback) {
        TdLogUtil.i("HiHealthKitBinder", "stressCalibrate enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"stressCalibrate callback is null"});
            return;
        }
        WearApi wearApi = WearApi.getInstance();
        wearApi.executor.execute(new StressCalibrateTask(wearApi, callback, address, state, flag));
    }

    @Override
    public final void enableStressAutoMonitor(boolean enable, float[] config, ICommonCallback callback) {
        TdLogUtil.i("HiHealthKitBinder", "enableStressAutoMonitor enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"enableStressAutoMonitor callback is null"});
            return;
        }
        WearApi wearApi = WearApi.getInstance();
        wearApi.executor.execute(new EnableStressAutoMonitorTask(wearApi, callback, enable, config));
    }

    @Override
    public final void registerRealTimeSportCallback(ISportDataCallback callback) {
        TdLogUtil.i("HiHealthKitBinder", "registerRealTimeSportCallback enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"registerRealTimeSportCallback callback is null"});
            return;
        }
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "registerRealTimeSportCallback enter");
        wearApi.executor.execute(new RegisterRealTimeSportCallbackTask(wearApi, callback));
    }

    @Override
    public final void unregisterRealTimeSportCallback(ICommonCallback callback) {
        TdLogUtil.i("HiHealthKitBinder", "unregisterRealTimeSportCallback enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"unregisterRealTimeSportCallback callback is null"});
            return;
        }
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "unregisterRealTimeSportCallback enter");
        wearApi.executor.execute(new UnregisterSportTask(wearApi));
    }

    @Override
    public final void setBloodOxygenDownRemind(int state, int value, ICommonCallback callback) {
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "setBloodOxygenDownRemind enter");
        wearApi.executor.execute(new SetBloodOxygenDownRemindTask(wearApi, callback, state, value));
    }

    @Override
    public final void openBloodOxygenDownReport(int flag, IRealTimeDataCallback callback) {
        String packageName = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "openBloodOxygenDownReport enter");
        wearApi.executor.execute(new OpenBloodOxygenDownReportTask(wearApi, callback, packageName));
    }

    @Override
    public final void closeBloodOxygenDownReport(int bundle, ICommonCallback callback) {
        String packageName = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "closeBloodOxygenDownReport enter");
        wearApi.executor.execute(new CloseBloodOxygenDownReportTask(wearApi, callback, packageName));
    }

    @Override
    public final void activeShake(boolean enable, int index, int value, int period, ICommonCallback callback) {
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "activeShake enter");
        if (callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"activeShake callback is null"});
        } else {
            wearApi.executor.execute(new ActiveShakeTask(wearApi, callback, enable, index, value, period));
        }
    }

    @Override
    public final void openHearRateWarnReport(int flag, IRealTimeDataCallback callback) {
        String packageName = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "openHearRateWarnReport enter");
        wearApi.executor.execute(new OpenHeartRateWarnReportTask(wearApi, callback, packageName));
    }

    @Override
    public final void closeHearRateWarnReport(int i, ICommonCallback callback) {
        String packageName = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "closeHearRateWarnReport enter");
        wearApi.executor.execute(new CloseHeartRateWarnTask(wearApi, callback, packageName));
    }

    @Override
    public final void setContinueMeasureHeartRateEnable(int state, ICommonCallback callback) {
        TdLogUtil.i("HiHealthKitBinder", "setContinueMeasureHeartRateEnable enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"setContinueMeasureHeartRateEnable callback is null"});
            return;
        }
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "setContinueMeasureHeartRateEnable enter");
        wearApi.executor.execute(new SetContinueHeartRateTask(wearApi, callback, state));
    }

    @Override
    public final void queryNotificationWhiteList(ICommonCallback callback) {
        TdLogUtil.i("HiHealthKitBinder", "queryNotificationWhiteList enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"queryNotificationWhiteList callback is null"});
            return;
        }
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "queryNotificationWhiteList enter");
        wearApi.executor.execute(new QueryNotificationWhiteListTask(wearApi, callback));
    }

    @Override
    public final void setNotificationWhiteList(String nameForUid, ICommonCallback callback) {
        TdLogUtil.i("HiHealthKitBinder", "setNotificationWhiteList enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"setNotificationWhiteList callback is null"});
            return;
        }
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "setNotificationWhiteList enter");
        wearApi.executor.execute(new SetNotificationWhiteListTask(wearApi, callback, nameForUid));
    }

    @Override
    public final void setDeviceSwitchEnable(String address, boolean status, ICommonCallback callback) {
        TdLogUtil.i("HiHealthKitBinder", "setDeviceSwitchEnable enter");
        if (callback == null) {
            TdLogUtil.e("HiHealthKitBinder", new Object[]{"setDeviceSwitchEnable callback is null"});
            return;
        }
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", "setDeviceSwitchEnable enter");
        wearApi.executor.execute(new SetDeviceSwitchEnableTask(wearApi, callback, address, status));
    }

    @Override
    public final void sendCustomCommand(int commandType, int cmdId, int commandId, String commandContent, boolean isNeedData, IP2PListener ip2pListener) {
        String packageName = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", new Object[]{"sendCustomCommand enter" + packageName});
        if (ip2pListener == null) {
            TdLogUtil.e("WearAPI", new Object[]{"sendCustomCommand callback is null"});
            return;
        }
        wearApi.executor.execute(new SendCustomCommandTask(wearApi, ip2pListener, packageName, cmdId, commandId, commandContent, isNeedData));
    }

    @Override
    public final void sendP2PMsg(int persistent, String callback, ICommonCallback packageName) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", new Object[]{"sendP2PMsg enter" + nameForUid});
        if (packageName == null) {
            TdLogUtil.e("WearAPI", new Object[]{"sendP2PMsg callback is null"});
            return;
        }
        wearApi.executor.execute(new SendP2PMsgTask(wearApi, packageName, nameForUid, callback));
    }

    @Override
    public final void subscribeP2PMsg(int persistent, String what, IP2PListener packageName) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", new Object[]{"subscribeP2PMsg enter" + nameForUid});
        if (packageName == null) {
            TdLogUtil.e("WearAPI", new Object[]{"subscribeP2PMsg callback is null"});
            return;
        }
        wearApi.executor.execute(new SubscribeP2PMsgTask(wearApi, packageName, nameForUid, what));
    }

    @Override
    public final void unSubscribeP2PMsg(int newSortValue, String serviceName, IP2PListener flag) {
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        WearApi wearApi = WearApi.getInstance();
        TdLogUtil.i("WearAPI", new Object[]{"unSubscribeP2PMsg enter" + nameForUid});
        if (flag == null) {
            TdLogUtil.e("WearAPI", new Object[]{"unSubscribeP2PMsg callback is null"});
            return;
        }
        wearApi.executor.execute(new UnSubscribeP2PMsgTask(wearApi, flag, nameForUid, serviceName));
    }

    @Override
    public final void getCount(int dataType, HiHealthDataQuery query, IDataReadResultListener callback) {

    }

    @Override
    public final void deleteSamples(int dataType, List samples, IDataOperateListener listener) {

    }

    @Override
    public final void pushMsgToWearable(String name, String key, ICommonCallback callback) {

    }

    @Override
    public final void writeToWearable(String name, String key, byte[] value, String tag, IWriteCallback callback) {

    }

    @Override
    public final void readFromWearable(String name, String key, IReadCallback callback) {

    }

    @Override
    public final void requestAuthorization(int flag, int[] dataTypes, int[] otherTypes, IBaseCallback callback) {

    }

    @Override
    public final void getDataAuthStatus(int appId, int buffer, IDataOperateListener bytes) {

    }

    @Override
    public final void getGender(int flag, ICommonListener callback) {

    }

    @Override
    public final void getBirthday(int flag, ICommonListener callback) {

    }

    @Override
    public final void getHeight(int flag, ICommonListener callback) {

    }

    @Override
    public final void getWeight(int flag, ICommonListener callback) {

    }

    @Override
    public final void saveSample(int dataType, HiHealthKitData healthData, IDataOperateListener listener) {

    }

    @Override
    public final void execQuery(int count, HiHealthDataQuery query, int dataType, IDataReadResultListener callback) {
        HiDataReadOption dataReadOption;
        HiHealthDataQueryOption queryOption = query.getHiHealthDataQueryOption();
        dataReadOption = new HiDataReadOption();
        // Without a query option, sort order, anchor and count keep whatever defaults
        // HiDataReadOption starts with.
        if (queryOption != null) {
            dataReadOption.setSortOrder(queryOption.getOrder());
            dataReadOption.setAnchor(queryOption.getOffset());
            dataReadOption.setCount(queryOption.getLimit());
        }
        // The single sample type is wrapped in a one-element array; for example, 5000 becomes
        // {5000}.
        dataReadOption.setType(new int[]{query.getSampleType()});
        dataReadOption.setStartTime(query.getStartTime());
        dataReadOption.setEndTime(query.getEndTime());

        int sampleType = query.getSampleType();
        TdLogUtil.i("HiHealthKitBinder", new Object[]{"execQuery sampleType: " + sampleType});
        // Only fitness data, fitness status and stress data are served; other types are reported as not supported
        switch (sampleType) {
            // GetFitnessDataTask receives dataType as well as the read option, so both the sample
            // type inside the option and this separate int reach the task.
            case 4000: {
                WearApi wearApi = WearApi.getInstance();
                if (callback == null) {
                    TdLogUtil.e("WearAPI", new Object[]{"getFitnessData:callback is null"});
                    return;
                } else {
                    wearApi.executor.execute(new GetFitnessDataTask(wearApi, callback, dataReadOption, dataType));
                    return;
                }
            }
            // Same shape as the 4000 branch, but queues GetFitnessStatusTask.
            case 4001: {
                WearApi wearApi = WearApi.getInstance();
                if (callback == null) {
                    TdLogUtil.e("WearAPI", new Object[]{"getFitnessStatus:callback is null"});
                    return;
                } else {
                    wearApi.executor.execute(new GetFitnessStatusTask(wearApi, callback, dataReadOption, dataType));
                    return;
                }
            }
            // Same shape again, queueing GetStressDataTask with the read option and dataType.
            case 5000: {
                WearApi wearApi = WearApi.getInstance();
                if (callback == null) {
                    TdLogUtil.e("WearAPI", new Object[]{"getStressData:callback is null"});
                    return;
                } else {
                    wearApi.executor.execute(new GetStressDataTask(wearApi, callback, dataReadOption, dataType));
                    return;
                }
            }
            // Any other sample type gets an immediate reply on this thread:
            // onResult("NOT_SUPPORT", 1003, 4001), with no WearApi work. For example, a query with
            // sample type 3000 gets exactly that reply.
            default: {
                // The catch swallows any exception from the reply, such as a RemoteException when
                // the client process has died, so it does not travel back into the binder call.
                try {
                    if (callback == null) {
                        TdLogUtil.e("HiHealthKitBinder", Integer.valueOf(sampleType), "callback is null");
                        return;
                    } else {
                        callback.onResult("NOT_SUPPORT", 1003, 4001);
                        return;
                    }
                } catch (Exception ignored) {
                }
            }

        }
    }
}
