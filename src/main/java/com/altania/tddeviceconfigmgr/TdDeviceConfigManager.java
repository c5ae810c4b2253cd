/*
 * Manages the phone's link to wearable devices. It connects, disconnects and unbinds devices using
 * the stored history list, binds a local scan service to run BLE scans and decode encrypted
 * advertisement data, and pushes device commands such as the date format and factory reset. A
 * single instance is created lazily by getInstance. Its constructor registers a broadcast receiver
 * and a device-state callback, loads capabilities through initDeviceInfo, and then runs
 * autoSendCommend on a single-thread executor. Connection-state and service-bind broadcasts go to
 * that same executor, so they run one at a time in arrival order. Most queries and file transfers
 * are forwarded to DeviceConfigAidlUtil, and the device history is kept by TdDeviceMgr.
 */
package com.altania.tddeviceconfigmgr;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.google.gson.Gson;
import com.altania.constants.ProductUtil;
import com.altania.tdbasemgr.IBaseResponseCallback;
import com.altania.tdbasemgr.TdBaseManager;
import com.altania.tdbtsdk.btcommon.BTDeviceMgrUtil;
import com.altania.tdbtsdk.btcommon.UniversalAsyncTask;
import com.altania.tdbtsdk.btdatatype.datatype.BluetoothDeviceNode;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.capability.CapabilityUtils;
import com.altania.tdcommonmodel.constants.LocalBroadcast;
import com.altania.tdcommonmodel.datatypes.DeviceCapability;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tdcommonmodel.datatypes.TransferFileInfo;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tddataaccessmodel.sharedpreference.SharedPreferenceManager;
import com.altania.tddeviceconfigmgr.advertise.BleAdvertisedInfo;
import com.altania.tddeviceconfigmgr.advertise.ScanRecordUtils;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tdencryptmodel.KeyStoreUtils;
import com.altania.tdencryptmodel.TDEncryptUtil;
import com.altania.tdencryptmodel.codec.StringUtils;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdnotificationmgr.TdNotificationUtil;
import com.altania.tdservicesmgr.IBTDeviceDiscoverAidlCallback;
import com.altania.tdservicesmgr.IBleScanAidlCallback;
import com.altania.tdservicesmgr.IOTAResultAIDLCallback;
import com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback;
import com.altania.tdservicesmgr.manager.WearServiceManager;
import com.altania.tdwatchfacemgr.WatchFaceThemeAlbumManager;
import com.altania.wear.IBaseCommonCallback;
import com.altania.wear.utils.GlobalUtils;
import com.altania.whitebox.WhiteBoxManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reports module ID 1, which initDeviceInfo also turns into the preference file name that holds
 * the saved capability JSON.
 */
public class TdDeviceConfigManager extends TdBaseManager
{
    private static final String TAG = "TdDeviceConfigManager";
    /**
     * Lazily created singleton; getInstance assigns and reads it only while holding lockObject.
     */
    public static TdDeviceConfigManager instance;
    public static final Object lockObject = new Object();

    public Context mContext;
    public DeviceConfigAidlUtil mDeviceConfigAidlUtil;
    public TdMiddleWearHelper mTdMiddleWearHelper;
    public TdDeviceStateHelper mTdDeviceStateHelper;
    public IBleScanAidlCallback mBleScanAidlCallback;
    /**
     * Monitor for the bind handshake: bindBleScanService waits on it and onServiceConnected
     * notifies it once the scan interface is stored.
     */
    public final Object notify = new Object();
    /**
     * Serializes bindBleScanService callers, so only one bind request is in flight and later
     * callers see the first bind's result.
     */
    public final Object bindLock = new Object();
    /**
     * Single worker thread: the constructor's first autoSendCommend and every received broadcast
     * run here one after another, never concurrently.
     */
    public ExecutorService mThreadService = Executors.newSingleThreadExecutor();

    public TdDeviceConfigManager(Context context)
    {
        super(context);
        mContext = context;
        mDeviceConfigAidlUtil = DeviceConfigAidlUtil.getInstance();
        mTdMiddleWearHelper = TdMiddleWearHelper.getInstance(this);
        mTdDeviceStateHelper = TdDeviceStateHelper.getInstance(this);

        TdLogUtil.i(TAG, "TdDeviceConfigManager() start");

        // registerDeviceManagerCallback初始化时注册一次
        WearServiceManager.registerDeviceManagerCallback(mTdDeviceStateHelper.getDeviceStateAidlCallback());
        // Registered after the helpers are obtained, because the receiver handlers use
        // mTdDeviceStateHelper as soon as a broadcast arrives.
        registerReceiver();
        // Loads capabilities synchronously, so CapabilityUtils already holds them when the
        // background autoSendCommend looks them up by device identify.
        initDeviceInfo();

        // The first round of start-up commands runs off the calling thread. Later rounds are
        // started by the receiver handlers on this same executor.
        mThreadService.execute(new Runnable() {
            @Override
            public void run() {
                autoSendCommend();
            }
        });
    }
    /**
     * 模块ID
     * @return 模块ID
     */
    @Override
    public Integer getModuleId() {
        // Besides identifying the module, this value becomes the preference file name ("1") used
        // to save and load the negotiated capability set.
        return 1;
    }

    /**
     * Returns the process-wide manager, creating it with the application context on the first
     * call. CommandCallback.initCommandCallbackMap runs on every call, before the lock is taken,
     * so each caller reaches it even when the instance already exists.
     */
    public static TdDeviceConfigManager getInstance() {
        // 初始化callback
        CommandCallback.initCommandCallbackMap();
        synchronized(lockObject) {
            if (instance == null) {
                instance = new TdDeviceConfigManager(
                        BaseApplication.getContext());
            }
            return instance;
        }
    }

    /**
     * Returns TdDeviceMgr's list of previously connected devices. The unbind path edits this list
     * and hands it back through setUsedDeviceList to persist the change.
     */
    public CopyOnWriteArrayList getUsedDeviceList() {
        return TdDeviceMgr.getInstance(mContext).getUsedDeviceList();
    }

    /**
     * A null list is logged and ignored, so the stored history is never replaced by nothing. A
     * non-null list is passed on to TdDeviceMgr with the fixed flags true and false.
     */
    public void setUsedDeviceList(CopyOnWriteArrayList deviceInfoList) {
        if (deviceInfoList == null) {
            TdLogUtil.e(TAG, "setUsedDeviceList deviceInfoList is null");
            return ;
        }

        TdDeviceMgr.getInstance(mContext).setUsedDeviceList(deviceInfoList, true, false);
    }
    
    //根据设备标识符（蓝牙mac 或名称）获取历史连接中的对象信息
    public final int getDeviceInfoByIndetify(String identify, List<DeviceInfo> usedDeviceList){
        // Returns the index of the first history entry that matches, or -1 for a null or empty
        // list or when nothing matches. When CommonUtil.stringIsMac accepts identify, entries are
        // matched on their identify ignoring case, so "aa:bb:cc:dd:ee:ff" finds
        // "AA:BB:CC:DD:EE:FF". Otherwise identify is compared with each device name. The position
        // comes from indexOf, which returns the first element equal to the matched entry.
        if (usedDeviceList != null && usedDeviceList.size() > 0) {
        
            for (DeviceInfo deviceInfo : usedDeviceList) {
                if(CommonUtil.stringIsMac(identify)){
                    if(deviceInfo.getDeviceIdentify().equalsIgnoreCase(identify)){
                        return usedDeviceList.indexOf(deviceInfo);
                    }
                }else { 
                    if(deviceInfo.getDeviceName().equalsIgnoreCase(identify)){
                        return usedDeviceList.indexOf(deviceInfo);
                    }
                }
            }
        }
        return -1;
    }
    
    //根据设备名称获取历史连接中的对象信息
    public final int getDeviceInfoByDeviceName(String deviceName, List<DeviceInfo> usedDeviceList){
        // Same search as getDeviceInfoByIndetify, but always by name and ignoring case: "watch a"
        // finds an entry stored as "Watch A". Returns -1 for a null or empty list or when nothing
        // matches.
        if (usedDeviceList != null && usedDeviceList.size() > 0) {
        
            for (DeviceInfo deviceInfo : usedDeviceList) {
                if(deviceInfo.getDeviceName().equalsIgnoreCase(deviceName)){
                    return usedDeviceList.indexOf(deviceInfo);
                }
            }
        }
        return -1;
    }

    /**
     * 解绑设备
     */
    public boolean unbindDevice(String identify) {
        // Removes one device from the stored history, persists the shorter list and returns true
        // when an entry was removed. With an empty identify it first removes the entry that
        // getConnectedDevice reports; if there is none, it goes on to look up the empty identify
        // in the list. Every return path calls restoreHwHealth and then startHwHealthService, and
        // both have empty bodies here.
        CopyOnWriteArrayList usedDeviceList = getUsedDeviceList();
        TdLogUtil.e(TAG, "unbindDevice entry");
        if (TextUtils.isEmpty(identify)) {
            TdLogUtil.e(TAG, "unbindDevice identify is null");
            DeviceInfo orgdeviceInfo = getConnectedDevice(usedDeviceList);
            if (orgdeviceInfo != null) {
                usedDeviceList.remove(orgdeviceInfo);
                setUsedDeviceList(usedDeviceList);
                restoreHwHealth();
                startHwHealthService();
                return true;
            }
        }

        // Looks the device up by MAC or by name, depending on what identify looks like. A result
        // of -1 removes nothing, and false is returned.
        int index = getDeviceInfoByIndetify(identify ,usedDeviceList);
        if (index != -1) {
            // Because index is an int, this calls remove(int) and removes by position, not by
            // value.
            usedDeviceList.remove(index);
            setUsedDeviceList(usedDeviceList);
            restoreHwHealth();
            startHwHealthService();
            return true;
        }
        restoreHwHealth();
        startHwHealthService();
        return false;
    }

    /**
     * Returns null for an empty name or a name shorter than three characters, such as "W1",
     * without asking DeviceInfoManager. Otherwise the product is looked up by name, and that
     * lookup can still return null.
     */
    public final ProductInfo getProductInfo(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            TdLogUtil.e(TAG, "getProductInfo deviceName is empty");
            return null;
        }
        if (deviceName.length() < 3) {
            TdLogUtil.e(TAG, "getProductInfo deviceName length less than 3");
            return null;
        }
        return DeviceInfoManager.getProductInfoByDeviceName(deviceName);
    }

    /**
     * 连接指定的设备
     * @param deviceName 设备名（蓝牙广播名(addr)）
     * @param identify 蓝牙mac
     * @return true：找到蓝牙设备连接；false：蓝牙相关异常，未找到设备连接
     */
    public boolean connectDevice(String deviceName,String identify) {
        // Starts a connection and returns true once TdDeviceMgr.connectDeviceDirectly has been
        // called; it does not wait for the link. The path depends on which arguments are set: both
        // set means a direct connect by MAC, only identify means a history lookup, only name means
        // a product and history lookup, and neither means the last saved device. Paths with no
        // direct result fall back to the first history entry of BT type 1.
        TdLogUtil.i(TAG, " connectDevice deviceName = " + deviceName + ", identify = " + identify);

        // killHwHealth as shown always returns true, so execution always continues past this
        // check.
        if (!killHwHealth()) {
            TdLogUtil.w(TAG, "connectDevice killHwHealth failed");
            restoreHwHealth();
            return false;
        }

        //deviceName替换特殊字符
        if (!TextUtils.isEmpty(deviceName)) {
            // Normalizes the name before any lookup. Each CR and LF becomes a space and runs of
            // spaces collapse to one, so "Watch\r\n A" becomes "Watch   A" and then "Watch A".
            deviceName = deviceName.replaceAll("\\r"," ").replaceAll("\\n"," ").replaceAll(" +", " ");
        }

        //直接连接设备
        if (!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(identify)) {
            //identify必须为mac地址
            if(!CommonUtil.stringIsMac(identify)){
                TdLogUtil.w(TAG, "identify is not mac");
                return false;
            }
            // When both a name and a MAC are given, the product is resolved from the name alone.
            // An unknown product skips the connect and ends in the not-found path, returning
            // false.
            ProductInfo productInfo = getProductInfo(deviceName);
            if (productInfo != null) {
                //解绑同名但mac不同的设备，保持唯一性
                if (productInfo.getBtType() == 2) {
                    // removeSameDeviceName removes at most one conflicting history entry; see that
                    // method for the matching rule.
                    removeSameDeviceName(deviceName,identify);
                }
                TdLogUtil.w(TAG, "connectDeviceDirectly 0 ... deviceName = " + deviceName + ", identify = " + identify);
                TdLogUtil.i(TAG, "connectDeviceDirectly 0 ... bttype = " + productInfo.getBtType() 
                    + ", pdtype = " + productInfo.getProductType());
                // Connects with the product's BT type and product type plus the caller's MAC,
                // without consulting the history list, so a device never connected before can be
                // reached this way.
                TdDeviceMgr.getInstance(mContext).connectDeviceDirectly(productInfo.getBtType(),
                                                                           deviceName,
                                                                           productInfo.getProductType(),
                                                                           identify);
                return true;
            }
        } else {
            // In this branch at least one of name and identify is empty. With both empty, the last
            // device saved by GlobalUtils is tried first; if none is saved, the search falls
            // through to the history scans below.
            if (TextUtils.isEmpty(deviceName) && TextUtils.isEmpty(identify)){  //连接最后一次连接的设备
                //读取上次连接的设备信息
                DeviceInfo lastDevInfo = GlobalUtils.getLastDeviceInfo(BaseApplication.getContext());
                if (lastDevInfo != null) {
                    TdLogUtil.i(TAG, "connectLastDevice connectDeviceDirectly--  ... lastDevInfo = " + lastDevInfo.toString());
                    TdDeviceMgr.getInstance(mContext).connectDeviceDirectly(lastDevInfo.getDeviceBTType(),
                                                                               lastDevInfo.getDeviceName(),
                                                                               lastDevInfo.getProductType(),
                                                                               lastDevInfo.getDeviceIdentify());

                    return true;
                }
            }

            //历史连接列表中通过设备标识连接设备(设备名称可能传错，优先使用identify连接)
            List<DeviceInfo> usedDeviceList =  getUsedDeviceList();
            //如果identify不为空，先从已绑定列表中查询
            if(!TextUtils.isEmpty(identify)) {
                // Once identify is given, the name is ignored. The device must already be in the
                // history, found by MAC or name through getDeviceInfoByIndetify, or false is
                // returned with no further fallback.
                int index = getDeviceInfoByIndetify(identify,usedDeviceList);
                DeviceInfo deviceinfo = (index != -1) ? usedDeviceList.get(index) : null;
                if (deviceinfo != null) {
                    TdLogUtil.i(TAG, " connectDevice connectDeviceDirectly by identify ");
                    // BT type, name and product type come from the stored entry, while the
                    // identify passed on is the caller's own string.
                    TdDeviceMgr.getInstance(mContext)
                            .connectDeviceDirectly(deviceinfo.getDeviceBTType(),
                                                   deviceinfo.getDeviceName(),
                                                   deviceinfo.getProductType(),
                                                   identify);
                    return true;
                } else {
                    TdLogUtil.w(TAG, "connectDeviceDirectly 1 by identify ... deviceInfo = null, device not exist in histroy");
                    return false;
                }
            }

            //通过设备名称查找已连接设备，检测是否与手机连接过
            if (!TextUtils.isEmpty(deviceName)) {
                // With only a name, the product must be known and the name must be in the history.
                // The stored entry supplies the MAC, while BT type and product type come from
                // ProductInfo. An unknown product falls through to the BT type 1 scan below.
                ProductInfo productInfo = getProductInfo(deviceName);
                if (productInfo != null) {
                    TdLogUtil.w(TAG, "connectDeviceDirectly 1 ...");
                    int index = getDeviceInfoByDeviceName(deviceName,usedDeviceList);
                    DeviceInfo deviceinfo = (index != -1) ? usedDeviceList.get(index) : null;
                    if (deviceinfo != null) {
                        TdLogUtil.i(TAG, " connectDevice connectDeviceDirectly by deviceName ");
                        TdDeviceMgr.getInstance(mContext).connectDeviceDirectly(productInfo.getBtType(),
                                                                                   deviceName,
                                                                                   productInfo.getProductType(),
                                                                                   deviceinfo.getDeviceIdentify());
                        return true;
                    } else {
                        TdLogUtil.w(TAG, "connectDeviceDirectly 1 by deviceName ... deviceInfo = null, device not exist in histroy");
                        restoreHwHealth();
                        return false;
                    }
                }
            }

            //连接历史列表中蓝牙类型为1的设备
            if (usedDeviceList != null && usedDeviceList.size() > 0) {
                // Last resort, also reached when both arguments are empty and no last device is
                // saved: connects the first history entry, in list order, whose BT type is 1.
                for (DeviceInfo info : usedDeviceList) {
                    if (info.getDeviceBTType() == 1) {
                        TdDeviceMgr.getInstance(mContext).connectDeviceDirectly(info.getDeviceBTType(), 
                                                                                   info.getDeviceName(), 
                                                                                   info.getProductType(),
                                                                                   info.getDeviceIdentify());
                        return true;
                    }
                }
            }
        }

        // Reached when no branch started a connection, including when a name and MAC were given
        // for an unknown product.
        TdLogUtil.e(TAG, "not found support product model");
        TdLogUtil.e(TAG, "not found support product model");
        TdLogUtil.e(TAG, "not found support product model");
        restoreHwHealth();
        return false;
    }

    /**
     * Returns the first non-null history entry whose connect state equals 2. Returns null for a
     * null or empty list, or when no entry has that state. unbindDevice and disconnectDevice use
     * it when no identify is given.
     */
    public final DeviceInfo getConnectedDevice(List<DeviceInfo> usedDeviceList) {
        if (usedDeviceList != null && usedDeviceList.size() > 0) {
            TdLogUtil.w(TAG, "usedDeviceList size = " + usedDeviceList.size());
            for (DeviceInfo obj : usedDeviceList) {
                if (obj != null) {
                    int connectState = obj.getDeviceConnectState();
                    if (connectState == 2) {
                        return obj;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 断开设备
     */
    public boolean disconnectDevice(String identify) {
        // Resolves the target through getDeviceInfoByIndetify, or through getConnectedDevice when
        // identify is empty, and asks TdDeviceMgr to disconnect it. Returns false when nothing
        // matches. Unlike unbindDevice, it leaves the history list unchanged.
        TdLogUtil.i(TAG, "disconnectDevice entry");
        List<DeviceInfo> usedDeviceList = getUsedDeviceList();

        DeviceInfo connectedDevice = null;
        if (TextUtils.isEmpty(identify)) {
            TdLogUtil.w(TAG, "disconnectDevice identify is null");
            connectedDevice = getConnectedDevice(usedDeviceList);
        } else {
            int index = getDeviceInfoByIndetify(identify, usedDeviceList);
            connectedDevice = (index != -1) ? usedDeviceList.get(index) : null;
        }
        if (connectedDevice != null) {
            TdDeviceMgr.getInstance(mContext)
                    .disconnectDevice(connectedDevice);
            TdLogUtil.w(TAG, "disconnectDevice ok");
            restoreHwHealth();
            startHwHealthService();

            // The HFP profile restart runs only when the named package is installed. It receives
            // the identify of the device that was disconnected.
            if (checkApkExist(mContext,"com.huawei.health")) {
                BTDeviceMgrUtil.getBTDeviceMgrUtilInstance().restartHFPProfile(connectedDevice.getDeviceIdentify());
            }
            return true;
        } else {
            TdLogUtil.e(TAG, "disconnectDevice no found identify device");
            restoreHwHealth();
            startHwHealthService();
            return false;
        }
    }

    /**
     * Has an empty body. unbindDevice and disconnectDevice call it right after restoreHwHealth.
     */
    public final void startHwHealthService() {
    }

    /**
     * Always returns true, so connectDevice never stops at its killHwHealth check and the call in
     * disconnectOtherDevice has no effect on the result.
     */
    public final boolean killHwHealth() {
        return true;
    }

    /**
     * Has an empty body. connectDevice calls it on most failure paths, and the unbind and
     * disconnect paths call it before startHwHealthService.
     */
    public final void restoreHwHealth() {
    }

    //解绑同名但mac不同的设备
    public final void removeSameDeviceName(String deviceName,String identify) {
        // Name and identify are both compared ignoring case, so an entry with the same MAC written
        // in a different case is kept. The break means only the first match is unbound. For
        // example, with history [("Watch A", MAC1), ("watch a", MAC2)] and a connect to "Watch A"
        // with MAC3, only the MAC1 entry is removed. unbindDevice re-reads and saves the list
        // itself.
        TdLogUtil.i(TAG, "removeSameDeviceName deviceName:" + deviceName + " identify:" + identify);
        List<DeviceInfo> usedDeviceList = getUsedDeviceList();
        for (DeviceInfo deviceInfo : usedDeviceList) {
            if (deviceInfo != null && deviceName.equalsIgnoreCase(deviceInfo.getDeviceName())
                    && !identify.equalsIgnoreCase(deviceInfo.getDeviceIdentify())) {
                TdLogUtil.i(TAG, "removeSameDeviceName Name:" + deviceInfo.getDeviceName()
                                  + " mac:" + deviceInfo.getDeviceIdentify());
                unbindDevice(deviceInfo.getDeviceIdentify());
                break;
            }
        }
    }

    public void disconnectOtherDevice() {
        // The result of killHwHealth is not checked before delegating to
        // TdDeviceMgr.disconnectOther.
        killHwHealth();

        TdDeviceMgr.getInstance(mContext).disconnectOther();
    }

    /**
     * Returns true when PackageManager knows the package. GET_UNINSTALLED_PACKAGES also lets it
     * match a package that was uninstalled with its data kept. An empty name returns false without
     * a lookup, and NameNotFoundException becomes false.
     */
    public final boolean checkApkExist(Context context,String packageName){
        ApplicationInfo info = null;
        if (TextUtils.isEmpty(packageName)){
            TdLogUtil.e(TAG, "checkApkExist pakcageName is null");
            return  false;
        }
        try{
            PackageManager packageManager = context.getPackageManager();
            info = packageManager.getApplicationInfo(packageName,PackageManager.GET_UNINSTALLED_PACKAGES);
        }catch (PackageManager.NameNotFoundException e) {
            TdLogUtil.e(TAG, "NameNotFoundException pakcageName = " + packageName);
            return  false;
        }
        return (info != null);
    }

    /**
     * Maps the system "date_format" setting to a device code using its first two characters:
     * "yyyy-MM-dd" gives 1, "MM/dd/yyyy" gives 2 and "dd/MM/yyyy" gives 3. A missing value, one
     * shorter than two characters, or any other prefix gives 1. The comparison is case-sensitive,
     * so "YYYY-MM-DD" also gives 1.
     */
    public final int getSystemDateFormat(){
        int dateFormat = 1;
        String date = Settings.System.getString(BaseApplication.getContext().getContentResolver(), "date_format");
        TdLogUtil.i(TAG, "getSystemDateFormat() dateFormat = " + date);
        if (date != null && date.length() >= 2) {
            if ("yy".equals(date.substring(0,2))) { //YYYY-MM-DD（公元）
                dateFormat = 1;
            } else if ("MM".equals(date.substring(0,2))) { //MM/DD/YYYY（公元）
                dateFormat = 2;
            } else if ("dd".equals(date.substring(0,2))){ //DD/MM/YYYY（公元）
                dateFormat = 3;
            } else {
                dateFormat = 1;
            }
        }

        return dateFormat;
    }

    /**
     * Maps the system "time_12_24" setting: "12" gives 1, and any other non-empty value except "0"
     * gives 2, so "24" gives 2. When the setting is unset, empty or "0", DateFormat.is24HourFormat
     * decides, again with 1 for 12-hour and 2 for 24-hour.
     */
    public final int getSystemTimeFormat(){
        int timeFormat = 1;
        String time = Settings.System.getString(BaseApplication.getContext().getContentResolver(), "time_12_24");
        TdLogUtil.i(TAG, "getSystemTimeFormat() timeFormat = " + time);

        //无设定时按系统设置判断
        if (TextUtils.isEmpty(time) || "0".equals(time)) {
            if (!DateFormat.is24HourFormat(BaseApplication.getContext())) {
                timeFormat = 1;
            } else {
                timeFormat = 2;
            }
        } else {
            if ("12".equals(time)) { //12小时制
                timeFormat = 1;
            } else { //24小时制
                timeFormat = 2;
            }
        }

        return timeFormat;
    }

    /**
     * Sends the date and time display format to the connected device. It does nothing when no
     * device is connected or when the device capability does not report time-setting support.
     */
    public void setDeviceDateDisplayFormat() {
        //返回当前配对状态下已连接的设备管理对象，如果没有已连接的设备、设备断开或者通讯链路有误，则返回空。
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();

        if (deviceInfo == null) {
            return;
        }

        DeviceCapability deviceCapability = TdDeviceMgr.getInstance(mContext).getDeviceCapability();
        if (deviceCapability == null || !deviceCapability.isSupportTimeSetting()) {
            return;
        }

        TdLogUtil.i(TAG, "setDeviceDateDisplayFormat.");

        DeviceCommand command = new DeviceCommand();
        command.setServiceID(1);
        command.setCommandID(4);
        //set date format and time format
        byte[] content = HEXUtils.hexToBytes(
                                            HEXUtils.intToHex(129) +
                                            HEXUtils.intToHex(6) +
                                            HEXUtils.intToHex(2) +
                                            HEXUtils.intToHex(1) +
                                            HEXUtils.intToHex(getSystemDateFormat()) +
                                            HEXUtils.intToHex(3) +
                                            HEXUtils.intToHex(1) +
                                            HEXUtils.intToHex(getSystemTimeFormat())
                                            );
        // The payload is a fixed sequence of byte values with the results of getSystemDateFormat
        // and getSystemTimeFormat in the fifth and eighth positions; both settings are read again
        // on every call.
        command.setDataContent(content);
        command.setDataLength(content.length);
        // Unlike most commands here, this one goes straight to TdDeviceMgr instead of through
        // sendDeviceData and DeviceConfigAidlUtil.
        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(command);
    }

    /**
     * Binder of the bound scan service, kept so unlinkToDeath can detach mDeath. It is set in
     * linkToDeath and cleared once unlinked.
     */
    public IBinder mService;

    /**
     * When the scan service's process dies, binderDied drops the stored binder through
     * unlinkToDeath. binderDied is synchronized on the recipient, so overlapping death notices run
     * one at a time.
     */
    public class MyDeathRecipient implements IBinder.DeathRecipient {
        private MyDeathRecipient() {
        }

        @Override
        public synchronized void binderDied() {
            TdLogUtil.d(TAG, "binderDied: ");
            unlinkToDeath();
        }
    }
    /**
     * A single shared recipient, so linkToDeath and unlinkToDeath pass the same object and the
     * unlink can find the registration.
     */
    public IBinder.DeathRecipient mDeath = new MyDeathRecipient();

    /**
     * The binder is stored before linking, so mService stays set even if linkToDeath throws
     * RemoteException because the remote process has already died.
     */
    public final void linkToDeath(IBinder service) {
        try {
            mService = service;
            service.linkToDeath(mDeath, 0);
        } catch (RemoteException e) {
            TdLogUtil.e(TAG, "linkToDeath service fail: " + e.getMessage());
        }
    }

    /**
     * IBinder.unlinkToDeath throws NoSuchElementException when the recipient is not registered.
     * That case is logged, and mService keeps its value because the assignment below the call is
     * skipped.
     */
    public final void unlinkToDeath() {
        try {
            if (mService != null) {
                mService.unlinkToDeath(mDeath, 0);
                mService = null;
            }
        } catch (NoSuchElementException e) {
            TdLogUtil.e(TAG, "unlinkToDeath service fail: " + e.getMessage());
        }
    }

    /**
     * Connection used by bindBleScanService. On connect it converts the binder to
     * IBleScanAidlCallback, registers mDeath and wakes any thread waiting on notify. On disconnect
     * it clears the interface, so the next bindBleScanService call binds again.
     */
    public ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            TdLogUtil.i(TAG, "onServiceConnected enter");
            try {
                mBleScanAidlCallback = IBleScanAidlCallback.Stub.asInterface(service);
                if (mBleScanAidlCallback == null) {
                    TdLogUtil.e(TAG, "onServiceConnected error !");
                }
            } catch (Exception e) {
                TdLogUtil.i(TAG, "onServiceConnected mBleScanAidlCallback error");
            }
            linkToDeath(service);

            // Notifying only after the field is set means a waiter in bindBleScanService sees a
            // non-null mBleScanAidlCallback when it wakes. notifyAll wakes every waiter.
            synchronized (notify) {
                notify.notifyAll();
                TdLogUtil.e(TAG, "onServiceConnected notifyAll");
            }
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBleScanAidlCallback = null;
        }
    };

    /**
     * Returns at once when already bound. Otherwise it binds to the BLESCANNER action within this
     * app's own package and waits up to 5000 ms for onServiceConnected. It returns whether or not
     * the bind finished, so callers must check mBleScanAidlCallback again, as startBleScan and
     * stopBleScan do. If the connection completes before the wait starts, the null check skips the
     * wait.
     */
    public final void bindBleScanService(){
        synchronized (bindLock) {
            if (mBleScanAidlCallback != null) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction("com.altania.wear.broadcast.BLESCANNER");
            intent.setPackage(BaseApplication.getContext().getPackageName());
            mContext.bindService(intent,mConnection, Context.BIND_AUTO_CREATE);
            synchronized (notify) {
                try {
                    if (mBleScanAidlCallback == null) { //如果没绑定成功，则等待
                        notify.wait(5000L);
                        TdLogUtil.e(TAG, "bindBleScanService notify wait end");
                        return;
                    } else {
                        TdLogUtil.i(TAG, "bindBleScanService bind mBleScanAidlCallback is not null = " + mBleScanAidlCallback);
                    }
                } catch (InterruptedException e) {
                    TdLogUtil.e(TAG, "bindBleScanService() InterruptedException = " + e.getMessage());
                    TdLogUtil.d(TAG, "bindBleScanService bind overtime mBleScanAidlCallback is " + mBleScanAidlCallback);
                }

            }
        }
    }

    /**
     * 发现设备开始扫描
     * @param deviceFilter 设备过滤信息
     * @param mode 扫描模式 0：低功耗模式 1：平衡模式 2：表示高模式
     * @param baseResponseCallback 蓝牙扫描结果回调
     */
    public void startBleScan(List<String> deviceFilter, int mode, IBaseResponseCallback baseResponseCallback) {
        // Binds the scan service if needed. It reports code 1 with null data when the service is
        // still unavailable, when the mode is outside 0 to 2, or when starting the scan throws
        // RemoteException. Each accepted discovery is passed to bleScanReslut, which may report
        // code 0 many times during one scan.
        bindBleScanService();
        try {
            if (mBleScanAidlCallback == null) {
                baseResponseCallback.onResponse(1, null);
                return;
            }

            if (mode < 0 || mode > 2) {
                baseResponseCallback.onResponse(1, null);
                return;
            }

            // The key is read once per scan, so every discovery callback reuses it instead of
            // reading preferences for each advertisement.
            final String key = getBleBcKey();
            mBleScanAidlCallback.startBleScan(deviceFilter, mode, new IBTDeviceDiscoverAidlCallback.Stub() {
                @Override
                public void onDeviceDiscovered(BluetoothDeviceNode btDeviceNode, int iRssi, byte[] scanRecord)
                        throws RemoteException {
                    if (btDeviceNode == null) {
                        TdLogUtil.e(TAG, "mDiscoverBleDeviceCallback onDeviceDiscovered btDeviceNode is null");
                        return;
                    }
                    BluetoothDevice device = btDeviceNode.getBtDevice();
                    if (device == null) {
                        TdLogUtil.e(TAG, "mDiscoverBleDeviceCallback onDeviceDiscovered btDevice is null");
                        return;
                    }
                    String devName = device.getName();
                    // A null or empty filter passes every device. Otherwise the address must
                    // appear in the list as an exact string, so a case difference excludes the
                    // device.
                    if (deviceFilter == null || deviceFilter.size() <= 0) {
                        bleScanReslut(devName,scanRecord,key,baseResponseCallback);
                    } else {
                        if (deviceFilter.contains(device.getAddress())) {
                            bleScanReslut(devName,scanRecord,key,baseResponseCallback);
                        }
                    }
                }
            });
        } catch (RemoteException e) {
            TdLogUtil.e(TAG, "startBleScan RemoteException");
            baseResponseCallback.onResponse(1, null);
        }
    }

    /**
     * Drops devices whose name is empty or lacks a fixed substring, without a response. For the
     * rest, it parses the advertisement, AES-decrypts the manufacturer data with the hex-decoded
     * key and reports the decoded fields as JSON with code 0. Any exception, such as a decrypt
     * failure or too short a payload, is only logged, so that device produces no response.
     */
    public final void bleScanReslut(String devName,byte[] scanRecord,String key,IBaseResponseCallback baseResponseCallback) {
        if (TextUtils.isEmpty(devName) || !devName.contains("HUAWEI")) {
            return;
        }
        //解析扫描到的蓝牙广播原始数据
        ScanRecordUtils mScanRecord = ScanRecordUtils.parseFromBytes(scanRecord);
        try {
            //解密厂商数据
            String decryptData = TDEncryptUtil.getInstance(BaseApplication.getContext())
                    .aesDecryptData(mScanRecord.getManufacturerSpecificData(),HEXUtils.hexToBytes(key));
            // The advertisement's service data string is stored as the mac field of the result.
            BleAdvertisedInfo bleAdvertisedInfo = parserBleAdverised(decryptData,mScanRecord.getServiceData());
            String result = new Gson().toJson(bleAdvertisedInfo, BleAdvertisedInfo.class);
            baseResponseCallback.onResponse(0, result);
        } catch (Exception e) {
            TdLogUtil.e(TAG, " decryptManufactureData Exception " + e.getMessage());
        }
    }

    /**
     * 解析蓝牙广播数据
     * @param data 解密后的十六进制数据
     * @param mac 服务数据，作为mac保存
     * @return 广播信息
     */
    public final BleAdvertisedInfo parserBleAdverised(String data,String mac) {
        // Reads fields in order from a little-endian buffer, and the layout depends on length.
        // Seven bytes hold steps (3 bytes), heart rate (1), calorie (2) and state (1). Any other
        // length is read as steps (2), distance (2), heart rate (1), calorie (2), state (1), X, Y
        // and Z (2 each) and speed (1), which is 15 bytes. A shorter buffer throws
        // BufferUnderflowException, caught in bleScanReslut, and extra bytes are ignored.
        ByteBuffer bb = ByteBuffer.wrap(HEXUtils.hexToBytes(data)).order(ByteOrder.LITTLE_ENDIAN);
        BleAdvertisedInfo bleInfo = new BleAdvertisedInfo();

        if (bb != null) {
            // Worked example for seven bytes 10 27 00 48 2C 01 01: steps are 0x002710 = 10000,
            // heart rate is 0x48 = 72, calorie is 0x012C = 300 and state is 1.
            if (bb.capacity() == 7) {
                byte[] csteps = new byte[3];
                bb.get(csteps, 0, csteps.length);
                bleInfo.setSteps(bytesToInt(getIntByte(csteps)));

                byte[] cheartrate = new byte[1];
                bb.get(cheartrate, 0, cheartrate.length);
                bleInfo.setHeartrate(bytesToInt(getIntByte(cheartrate)));

                byte[] ccalorie = new byte[2];
                bb.get(ccalorie, 0, ccalorie.length);
                bleInfo.setCalorie(bytesToInt(getIntByte(ccalorie)));

                byte[] mstate = new byte[1];
                bb.get(mstate, 0, mstate.length);
                bleInfo.setState(bytesToInt(getIntByte(mstate)));

                bleInfo.setMac(mac);
            } else {
                byte[] csteps = new byte[2];
                bb.get(csteps, 0, csteps.length);
                bleInfo.setSteps(bytesToInt(getIntByte(csteps)));

                byte[] cdistance = new byte[2];
                bb.get(cdistance, 0, cdistance.length);
                bleInfo.setDistance(bytesToInt(getIntByte(cdistance)));

                byte[] cheartrate = new byte[1];
                bb.get(cheartrate, 0, cheartrate.length);
                bleInfo.setHeartrate(bytesToInt(getIntByte(cheartrate)));

                byte[] ccalorie = new byte[2];
                bb.get(ccalorie, 0, ccalorie.length);
                bleInfo.setCalorie(bytesToInt(getIntByte(ccalorie)));

                byte[] mstate = new byte[1];
                bb.get(mstate, 0, mstate.length);
                bleInfo.setState(bytesToInt(getIntByte(mstate)));

                // getShort reads signed little-endian 16-bit values, so bytes FF FF give -1,
                // unlike the unsigned fields decoded through bytesToInt.
                bleInfo.setX(bb.getShort());
                bleInfo.setY(bb.getShort());
                bleInfo.setZ(bb.getShort());

                byte[] cspeed = new byte[1];
                bb.get(cspeed, 0, cspeed.length);
                bleInfo.setSpeed(bytesToInt(getIntByte(cspeed)));

                bleInfo.setMac(mac);
            }
        }
        return bleInfo;
    }

    /**
     * Widens one to three bytes to four through a hex round trip. The bytes are hex-encoded,
     * padded on the right with "0" to eight characters and decoded, so {0x2C, 0x01} becomes
     * "2C01", then "2C010000", then {0x2C, 0x01, 0x00, 0x00}. Right padding keeps the value
     * because bytesToInt reads the least significant byte first.
     */
    public final byte[] getIntByte(byte[] srcByte) {
        String srcStr = HEXUtils.byteToHex(srcByte);
        srcStr = patchHexString(srcStr,8);
        return HEXUtils.hexToBytes(srcStr);
    }

    /**
     * Appends zeros up to length and cuts a longer string to its first length characters. For
     * example, ("2C01", 8) gives "2C010000", and a ten-character string loses its last two
     * characters. The loop runs zero times when str is already long enough.
     */
    public final String patchHexString(String str, int length) {
        String tempStr = "";
        for (int i = 0; i < length - str.length(); i++) {
            tempStr = "0" + tempStr;
        }
        return (str + tempStr).substring(0, length);
    }

    /**
     * Builds an int from the first four bytes, least significant first. Masking each shifted byte
     * stops sign extension, so {0xFF, 0, 0, 0} gives 255 rather than -1. A fourth byte of 0x80 or
     * more gives a negative result, and fewer than four bytes throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int bytesToInt(byte[] bytes) {
        return (bytes[0] & 0xff)
                | (bytes[1] << 8 & 0xff00)
                | (bytes[2] << 16 & 0xff0000)
                | (bytes[3] << 24 & 0xff000000);
    }

    /**
     * 停止发现设备
     * @param baseResponseCallback 停止成功回调
     */
    public void stopBleScan(IBaseResponseCallback baseResponseCallback) {
        // Binds if needed, stops the scan and reports 0. When the service is still unbound after
        // the wait, or stopping throws RemoteException, it reports 1 instead, so each call gives
        // exactly one response.
        bindBleScanService();
        if (mBleScanAidlCallback != null) {
            try {
                mBleScanAidlCallback.stopBleScan();
                baseResponseCallback.onResponse(0, null);
                return;
            } catch (RemoteException e) {
                TdLogUtil.e(TAG, "stopBleScan RemoteException");
            }
        }
        baseResponseCallback.onResponse(1, null);
    }

    /**
     * On first use no key is stored, so one is assembled from three WhiteBoxManager storage
     * entries, encrypted with KeyStoreUtils and saved under "ble_bc_key". Later calls reuse the
     * saved value. Either way the stored value is decrypted through KeyStoreUtils, read as UTF-8
     * and passed through presetDataDecrypt; bleScanReslut then treats the result as a hex string.
     */
    public final String getBleBcKey() {
        String key = SharedPreferenceManager.getKeyFromSharedpreferences("ble_bc_key",
                "wear_sharedpreferences_keys",mContext);
        if (TextUtils.isEmpty(key)) {
            StringBuilder s = new StringBuilder();
            String aesKey = s.append(WhiteBoxManager.getInstance().getStorageInfo(1,10))
                    .append(WhiteBoxManager.getInstance().getStorageInfo(1,1010))
                    .append(WhiteBoxManager.getInstance().getStorageInfo(1,2010)).toString();
            key = KeyStoreUtils.encrypt(aesKey);
            SharedPreferenceManager.putInfoToSharedpreferences("ble_bc_key", key,
                    "wear_sharedpreferences_keys",mContext);
        }
        byte[] keyByte = KeyStoreUtils.decrypt(key);
        return TDEncryptUtil.getInstance(mContext).presetDataDecrypt(StringUtils.newStringUtf8(keyByte));
    }

    /**
     * 获取当前链接信息
     * @return 返回设备信息
     */
    public DeviceInfo getConnectDeviceInfo() {
        // initDeviceInfo and autoSendCommend treat a null result as meaning no device is
        // connected.
        return mDeviceConfigAidlUtil.getConnectDeviceInfo();
    }

    /**
     * 获取AW70设备信息
     * @return 返回设备信息
     */
    public DeviceInfo getConnectAw70DeviceInfo() {
        // autoSendCommend uses this only as a fallback when getConnectDeviceInfo returns null.
        return mDeviceConfigAidlUtil.getConnectAw70DeviceInfo();
    }



    /**
     * 获取SDK侧内存中的设备信息
     * @return 设备信息
     */
    public DeviceInfo getCurrentDeviceInfo() {
        // Forwarded unchanged to DeviceConfigAidlUtil.
        return mDeviceConfigAidlUtil.getCurrentDeviceInfo();
    }

    /**
     * 下发管理类命令
     * @param deviceCommand 下发的命令
     */
    public void sendDeviceData(DeviceCommand deviceCommand) {
        // The notification-enable and factory-reset commands built in this class go out through
        // this delegate.
        mDeviceConfigAidlUtil.sendDeviceData(deviceCommand);
    }

    /**
     * 公共文件传输接口
     * @param linkPath 本地路径
     * @param devicePath 设备路径
     * @param type 传输类型
     * @param iAidlCallback 回调
     */
    public void commonTransferFile(String linkPath, String devicePath, int type,
                                   IOTAResultAIDLCallback iAidlCallback) {
        // Forwarded unchanged. Progress and results arrive on iAidlCallback from
        // DeviceConfigAidlUtil.
        mDeviceConfigAidlUtil.commonTransferFile(linkPath, devicePath, type, iAidlCallback);
    }

    /**
     * 开始接收文件
     * @param filePath 接收文件路径
     * @param fileType 文件类型
     * @param showProgress 是否显示进度
     * @param callback 回调
     */
    public void startRequestFile(String filePath, int fileType, boolean showProgress,
                                 ITransferSleepAndDFXFileCallback callback) {
        TdLogUtil.i(TAG, " enter startRequestFile()");
        // Forwarded unchanged. Results arrive on the supplied callback.
        mDeviceConfigAidlUtil.startRequestFile(filePath, fileType, showProgress, callback);
    }

    /**
     * 开始接收指定时间段的文件
     * @param filePath 文件路径
     * @param fileType 文件类型
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param callback 回调
     */
    public void startRequestFileWithTime(String filePath, int fileType, int startTime, int endTime,
                                         ITransferSleepAndDFXFileCallback callback) {
        TdLogUtil.i(TAG, " enter startRequestFileWithTime()" + filePath + fileType);
        // Same as startRequestFile, with a start and end time passed through as given.
        mDeviceConfigAidlUtil.startRequestFileWithTime(filePath, fileType, startTime, endTime, callback);
    }

    /**
     * 带时间的字典同步
     * @param path 文件路径
     * @param dictType 字典类型
     * @param version 版本号
     * @param timeNum 时间戳
     * @param timeZone 时区
     * @param iCallback 回调
     */
    public void startRequestDictFileWithTime(String path, int dictType, int version, long timeNum, long timeZone,
                                 ITransferSleepAndDFXFileCallback iCallback) {
        TdLogUtil.i(TAG, " enter startRequestDictFileWithTime()");
        // Forwarded unchanged, together with the dictionary type, version, time stamp and time
        // zone.
        mDeviceConfigAidlUtil.startRequestDictFileWithTime(path, dictType, version, timeNum, timeZone, iCallback);
    }

    /**
     * 获取支持的能力集合
     * @return 返回map集合
     */
    public Map getDeviceCapabilityMap() {
        // initDeviceInfo applies this map first, before negotiation. A null or empty map leaves
        // CapabilityUtils as it was.
        return mDeviceConfigAidlUtil.getDeviceCapabilityMap();
    }

    /**
     * Synchronized on this manager, so overlapping callers negotiate one at a time. An example is
     * initDeviceInfo running from the constructor and from the executor thread.
     */
    public final synchronized DeviceCapability capabilityNegotiation() {
        return mDeviceConfigAidlUtil.capabilityNegotiation();
    }

    /**
     * Builds the notification-enable command through TdNotificationUtil with the flag true and
     * sends it. autoSendCommandPartOne calls this when the device reports message-alert support.
     */
    public void sendNotificationStatusMessage() {
        TdLogUtil.i(TAG, "sendNotificationStatusMessage() , status is true");
        DeviceCommand notifyCommand = TdNotificationUtil.genNotificationEnableCommand(true, TAG);
        sendDeviceData(notifyCommand);
    }

    /**
     * Runs on the thread that delivers broadcasts. After rejecting an intent with no action, it
     * hands the work to mThreadService, so the handlers and their service calls run off that
     * thread, in arrival order.
     */
    public BroadcastReceiver mConnectStateChangedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, final Intent intent) {
            if (intent == null || intent.getAction() == null) {
                TdLogUtil.e(TAG, "mConnectStateChangedReceiver() intent is null");
                return;
            }
            mThreadService.execute(new Runnable() {
                @Override
                public void run() {
                    TdLogUtil.i(TAG, "mConnectStateChangedReceiver() intent is " + intent.getAction());
                    switch (intent.getAction()) {
                        case "com.altania.bone.action.CONNECTION_STATE_CHANGED":
                            handleConnectionStateChanged(context, intent);
                            break;
                        case "com.altania.bone.action.PHONE_SERVICE_BIND_SUCCESS":
                            handlePhoneServiceBindSuccess();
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
     * Listens for the connection-state and phone-service-bind actions at the highest priority, and
     * senders must hold the local broadcast permission. From API 33 the receiver is registered
     * with RECEIVER_EXPORTED, which is defined only from that level.
     */
    public final void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.altania.bone.action.CONNECTION_STATE_CHANGED");
        intentFilter.addAction("com.altania.bone.action.PHONE_SERVICE_BIND_SUCCESS");
        intentFilter.setPriority(Integer.MAX_VALUE);
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(mConnectStateChangedReceiver,
                    intentFilter,LocalBroadcast.PERMISSION_LOCAL_BROADCAST,null, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(mConnectStateChangedReceiver,
                    intentFilter,LocalBroadcast.PERMISSION_LOCAL_BROADCAST,null);
        }
    }

    /**
     * Refreshes capabilities and forwards the new state in a broadcast, then acts only on state 2
     * or state 3; other states produce just the broadcast. A missing "deviceinfo" extra stops the
     * method after initDeviceInfo.
     */
    private void handleConnectionStateChanged(final Context context, Intent intent) {
        initDeviceInfo();
        DeviceInfo deviceInfo = intent
                .getParcelableExtra("deviceinfo");
        if (deviceInfo == null) {
            TdLogUtil.e(TAG, "handleConnectionStateChanged() deviceInfo is null");
            return;
        }
        sendBroadcastForNetChange(context, deviceInfo, deviceInfo.getDeviceConnectState());
        TdLogUtil.i(TAG, "handleConnectionStateChanged() ConnectState() = "+deviceInfo.getDeviceConnectState());
        if (deviceInfo.getDeviceConnectState() == 2) {

            //update current device infos in the local storage

            List<DeviceInfo> newDeviceInfoList = new ArrayList<DeviceInfo>();

            List<DeviceInfo> usedDeviceInfoList = getUsedDeviceList();

            // Rebuilds the history without any entry that matches the new device by name or
            // identify, carrying over a non-empty HiLink ID. For example, with history [A(name X,
            // id 1), B(name Y, id 2)] and a connection from C(name Y, id 3), the list becomes [A,
            // C], and C takes B's HiLink ID if B had one.
            for (DeviceInfo obj : usedDeviceInfoList) {
                if (obj.getDeviceName().equalsIgnoreCase(deviceInfo.getDeviceName())
                        || obj.getDeviceIdentify().equalsIgnoreCase(deviceInfo.getDeviceIdentify())) {
                    final String hiLinkDeviceId = obj.getHiLinkDeviceId();
                    if (!TextUtils.isEmpty(hiLinkDeviceId)) {
                        deviceInfo.setHiLinkDeviceId(hiLinkDeviceId);
                    }
                    continue;
                }
                newDeviceInfoList.add(obj);
            }
            // The connected device is marked with active state 1 and appended, so it always ends
            // up last in the stored list.
            deviceInfo.setDeviceActiveState(1);
            newDeviceInfoList.add(deviceInfo);
            TdDeviceMgr.getInstance(context).setUsedDevicesToStorage(newDeviceInfoList);
            TdLogUtil.i(TAG, "handleConnectionStateChanged() update UsedDeviceList ");

            // After a connect, the device-state callback is registered again and the start-up
            // commands are resent for the new device.
            WearServiceManager.registerDeviceManagerCallback(mTdDeviceStateHelper.getDeviceStateAidlCallback());
            autoSendCommend();
            // When ProductUtil says so, the heart zone default reset is queued on
            // UniversalAsyncTask with the device info, instead of running on this thread.
            if (ProductUtil.isNeedResetHeartZoneParam(deviceInfo)) {
                Intent intentAsync = new Intent();
                intentAsync.putExtra("action", "set_heart_zone_param_default");
                intentAsync.putExtra("device_info", deviceInfo);
                UniversalAsyncTask.enqueueWork(mContext, intentAsync);
                TdLogUtil.i(TAG, deviceInfo.getDeviceName() + " - " + deviceInfo.getDeviceBTType()
                        + " connect successed!! goto UniversalAsyncTask send 5.7.33 SetMaxAndReserveHeartZoneConfig ..  ");
            } else {
                TdLogUtil.i(TAG, deviceInfo.getDeviceName() + " - " + deviceInfo.getDeviceBTType() + " UniversalAsyncTask not need reset by sdk ");
            }
        } else if (deviceInfo.getDeviceConnectState() == 3) {
            // State 3 clears every pending command callback, so replies waited on before this
            // change are no longer delivered.
            CommandCallback.resetCommandCallbackMap();
        }
    }

    /**
     * Repeats the start-up work when the phone service reports a successful bind: capabilities are
     * reloaded, the device-state callback is registered again and the start-up commands are
     * resent.
     */
    private void handlePhoneServiceBindSuccess() {
        TdLogUtil.i(TAG, "get phoneService bind success.");
        initDeviceInfo();
        WearServiceManager.registerDeviceManagerCallback(mTdDeviceStateHelper.getDeviceStateAidlCallback());
        autoSendCommend();
    }

    /**
     * Republishes the state under a second action for receivers holding the local broadcast
     * permission. The name goes under both "devName" and "deviceName". With a null deviceInfo only
     * "state" is sent.
     */
    public final void sendBroadcastForNetChange(Context context, DeviceInfo deviceInfo, int connectState) {
        TdLogUtil.i(TAG,"sendBroadcastForNetChange state = " + connectState + "--" + deviceInfo);
        String action1 = "com.altania.wear.action.CONNECTION_STATE_CHANGED";
        Intent intent = new Intent(action1);
        intent.setFlags(16777216);
        intent.putExtra("state", connectState);
        if (deviceInfo != null) {
            intent.putExtra("devName", deviceInfo.getDeviceName());
            intent.putExtra("deviceName", deviceInfo.getDeviceName());
            intent.putExtra("deviceId", deviceInfo.getDeviceIdentify());
        }
        context.sendBroadcast(intent, LocalBroadcast.PERMISSION_LOCAL_BROADCAST);
    }

    /**
     * 注册AIDL回调
     * @param serviceTag 注册的服务字段
     * @param iAidlCallback 回调透传
     */
    public void registerBaseResponseCallback(int serviceTag, IBaseResponseCallback iAidlCallback) {
        // ServiceCallback keeps the callback keyed by serviceTag; this manager only logs and
        // forwards it.
        TdLogUtil.e(TAG,"registerBaseResponseCallback() serviceId =" + serviceTag);
        ServiceCallback.registerBaseResponseCallback(serviceTag, iAidlCallback);
    }

    /**
     * Applies capabilities in priority order. The SDK map is applied first. When a device is
     * connected, the negotiated DeviceCapability replaces it and is saved as JSON under
     * "kStorage_DeviceCfgMgr_Capability", and the device info is recorded even if negotiation
     * returns null. With no device connected, the last saved JSON is loaded instead, so capability
     * checks still work offline. A missing or empty saved string changes nothing.
     */
    public final void initDeviceInfo() {
        // 优先从SDK侧获取支持的能力集合并设置
        Map deviceMap = getDeviceCapabilityMap();
        if (deviceMap != null && !deviceMap.isEmpty()) {
            CapabilityUtils.setDeviceCapability(deviceMap);
        }

        DeviceInfo deviceInfo = getConnectDeviceInfo();
        if (deviceInfo != null) {
            DeviceCapability deviceCapability = capabilityNegotiation();
            if (deviceCapability != null) {
                //设置并保存能力集合
                CapabilityUtils.setDeviceCapability(deviceCapability);

                Gson gson = new Gson();
                String deviceCapabilityMap;
                deviceCapabilityMap = gson.toJson(deviceCapability, DeviceCapability.class);
                TdLogUtil.d(TAG, "initDeviceInfo setSharedPreference");
                SharedPreferenceManager.setSharedPreference(mContext, String.valueOf(getModuleId()),
                        "kStorage_DeviceCfgMgr_Capability", deviceCapabilityMap, null);
            }
            //已连接的设备信息
            CapabilityUtils.setDeviceInfo(deviceInfo);
        } else {
            Gson gson = new Gson();
            String deviceCapabilityStr;
            // 未连接的设备能力从本地获取设置
            deviceCapabilityStr = SharedPreferenceManager.getSharedPreference(mContext,
                    String.valueOf(getModuleId()), "kStorage_DeviceCfgMgr_Capability");
            if (deviceCapabilityStr != null && !"".equalsIgnoreCase(deviceCapabilityStr)) {
                TdLogUtil.d(TAG, "initDeviceInfo getSharedPreference");
                DeviceCapability deviceCapability = gson.fromJson(deviceCapabilityStr, DeviceCapability.class);
                CapabilityUtils.setDeviceCapability(deviceCapability);
            }
        }
    }

    /**
     * Picks the connected device, falling back to the AW70 lookup, and gives up when neither
     * returns a device with a non-empty identify. Capabilities are looked up by that identify, and
     * commands are sent only when the device protocol is not 0.
     */
    public final void autoSendCommend() {
        DeviceInfo deviceInfo = getConnectDeviceInfo();
        if (deviceInfo == null) {
            deviceInfo = getConnectAw70DeviceInfo();
        }

        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getDeviceIdentify())) {
            TdLogUtil.e(TAG, "autoSendCommend() deviceInfo is null");
            return;
        }

        DeviceCapability deviceCapability = CapabilityUtils.getDeviceCapability(deviceInfo.getDeviceIdentify());
        if (deviceInfo.getDeviceProtocol() != 0) {
            autoSendCommandPartOne(deviceCapability);
        }
    }

    /**
     * When capabilities exist, it enables notifications if message alerts are supported. It then
     * turns middleware handling on only when both the device and
     * CommonUtil.isMiddleWearSupportHealth allow it, and otherwise switches it off. The watch face
     * album query always runs last. A null capability skips all three steps.
     */
    public final void autoSendCommandPartOne(DeviceCapability deviceCapability) {
        if (deviceCapability == null) {
            TdLogUtil.e(TAG, "autoSendCommandPartOne() deviceCapability is null");
            return;
        }

        if (deviceCapability.isSupportMessageAlertInfo()) {
            sendNotificationStatusMessage();
        } else {
            TdLogUtil.i(TAG, "currentDevice is not support notification");
        }

        if (deviceCapability.isSupportMidware()) {
            if (CommonUtil.isMiddleWearSupportHealth()) {
                TdLogUtil.i(TAG, "autoSendCommend() Support middle wear");
                mTdMiddleWearHelper.handleMiddleWear();
            } else {
                TdLogUtil.i(TAG, "autoSendCommend() not Support middle wear");
                mTdMiddleWearHelper.setMiddleWearEnabled(false);
            }
        } else {
            TdLogUtil.i(TAG, "autoSendCommend() not Support middle wear");
            mTdMiddleWearHelper.setMiddleWearEnabled(false);
        }
        //查询背景图相册信息
        WatchFaceThemeAlbumManager.getInstance().getWatchFaceThemeAlbumInfo();
    }

    /**
     * 设备数据文件同步接口
     * @param transferFileInfo 文件传输信息
     * @param callback 回调
     */
    public void getFile(TransferFileInfo transferFileInfo,
                        ITransferSleepAndDFXFileCallback callback) {
        // Forwarded unchanged. File data and results arrive on the supplied callback.
        mDeviceConfigAidlUtil.getFile(transferFileInfo, callback);
    }

    /**
     * 恢复出厂设置
     * @param callback 结果回调
     */
    public void factoryReset(IBaseCommonCallback callback) {
        // Sends service 1, command 13 with a three-byte payload to the connected device and
        // reports the result through callback. With no device connected it reports 1 at once. The
        // reply handler is registered under key 13 before sending, so even a fast reply finds it.
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (deviceInfo == null) {
            TdLogUtil.e(TAG, "factoryReset deviceInfo == null");
            callback.onResponse(1, null);
            return;
        }
        TdLogUtil.i("DEVMGR_SETTING", TAG, " factoryReset: " + BTDeviceMgrUtil.getBTDeviceMgrUtilInstance().maskIdentify(deviceInfo.getDeviceIdentify()));
        // The identify is captured now, so a later reply unbinds the device that was reset even if
        // another device has connected by then.
        String currentFactoryResetDevice = deviceInfo.getDeviceIdentify();
        DeviceCommand command = new DeviceCommand();
        command.setServiceID(1);
        command.setCommandID(13);
        command.setIdentify(deviceInfo.getDeviceIdentify());

        ByteBuffer resetCmd = ByteBuffer.allocate(3);
        resetCmd.put((byte)0x01);
        resetCmd.put((byte)0x01);
        resetCmd.put((byte)0x01);
        command.setDataLen(resetCmd.array().length);
        command.setDataContent(resetCmd.array());
        CommandCallback.addToCommandCallbackMap(
                13,
                new IBaseResponseCallback() {
                    @Override
                    public void onResponse(int errorCode, Object objData) {
                        // Null data and replies that TLVUtils marks as timed out are only logged,
                        // and callback is not called. A reply whose second byte is not 13 is also
                        // dropped without a response.
                        if (objData != null && !TLVUtils.isTimeOut((byte[]) objData)) {
                            int result = 0;
                            byte[] deviceData = (byte[]) objData;
                            if (deviceData.length > 1 && deviceData[1] == 13) {
                                result = getString((byte[]) objData);
                                // Only a result of 100000 removes the device from history. Any
                                // other value, including -1 from getString, is passed to callback
                                // without unbinding.
                                if (result == 100000) {
                                    unbindDevice(currentFactoryResetDevice);
                                }
                                callback.onResponse(result, null);
                            }
                        } else {
                            TdLogUtil.i(TAG, "onResponse objData == null or isTimeout");
                        }
                    }
                });

        sendDeviceData(command);
    }

    /**
     * Hex-encodes the reply, drops the first eight hex characters (the first four bytes) and
     * parses the rest with CommonUtil.parseIntByRadix. A reply shorter than four bytes gives -1,
     * and a reply of exactly four bytes hands an empty string to the parser.
     */
    public final int getString(byte[] objData) {
        TdLogUtil.i(TAG, "getString() in");
        String commandResp = HEXUtils.byteToHex(objData);
        if (commandResp == null || commandResp.length() < 8) {
            TdLogUtil.w(TAG, "getString() in valid data");
            return -1;
        }
        String cmdRespResult = commandResp.substring(8);
        return CommonUtil.parseIntByRadix(cmdRespResult);
    }
}
