/*
 * Keeps a set of on/off settings on the connected wearable in step with per-device
 * SharedPreferences, and answers queries about them from those preferences. Each set call builds a
 * DeviceCommand, sends it through TdDeviceMgr, stores the caller's callback in a static slot for
 * that command and posts a 20-second timeout message on a private HandlerThread. Device replies
 * come in through getResult and processReplyData, which cancel the timeout and then fire and clear
 * the slot. A timeout fires the callback with 9001 instead. While a slot is held, a new request is
 * either rejected with 9003 or retried after 5 s. On the first connection innerInit writes default
 * values and pushes them to the device; on later connections it replays the stored values. A
 * connection-state receiver records the current and last device, and a find-phone path plays a
 * looping ringtone with the music volume raised to its maximum.
 */
package com.altania.tddeviceswitchmgr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.altania.constants.ProductUtil;
import com.altania.datatype.HeartZoneConf;
import com.altania.tdbasemgr.IBaseResponseCallback;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.capability.CapabilityUtils;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdcommonmodel.constants.LocalBroadcast;
import com.altania.tdcommonmodel.datatypes.DeviceCapability;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tddataaccessmodel.sharedpreference.SharedPreferenceManager;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tddeviceswitchmgr.datatype.ActivityReminder;
import com.altania.tdfitnessmgr.deviceadapter.FitnessPackage;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdmgr.TdFontManager;
import com.altania.tdservicesmgr.remote.TdFitnessManager;
import com.altania.tdservicesmgr.remote.TdGeneralEventReportMgr;
import com.altania.tdservicesmgr.remote.parser.ParserInterface;
import com.altania.tdstressmgr.TdStressManager;
import com.altania.wear.IBaseCommonCallback;
import com.altania.wear.R;
import com.altania.wear.utils.TdCallbackUtil;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used as a singleton through getInstance. It implements ParserInterface so that raw reply bytes
 * arriving at getResult are routed by processReplyData to the matching deal method.
 */
public class TdDeviceSwitchManager implements ParserInterface {
    private static final String TAG = "TdDeviceSwitchManager";
    /**
     * The delay for every reply timeout posted by the set methods and by stopFindPhone. A callback
     * that gets no reply within 20 000 ms receives TIMEOUT.
     */
    private static final int MESSAGE_TIMEOUT = 20 * 1000; // 单位 毫秒
    /**
     * Message codes for the handler below. Each timeout code belongs to exactly one static
     * callback slot, and a reply handler cancels a pending timeout by removing messages with that
     * code.
     */
    private static final int MSG_BT_LOST_REMIND_ENABLE_TIMEOUT = 0;
    private static final int MSG_5_1_9_TIMEOUT = 1;
    private static final int MSG_ACTIVITY_REMINDER_ENABLE_TIMEOUT = 2;
    private static final int MSG_5_1_30_TIMEOUT = 3;
    private static final int MSG_5_7_36_TIMEOUT = 4;
    private static final int MSG_FIND_PHONE_TIMEOUT = 5;
    private static final int NOTIFICATION_ON = 1; // 通知开关默认打开
    /**
     * The key and the preferences file for the notification switch. This file is global rather
     * than per device, unlike the per-device files opened in initSwitch.
     */
    private static final String NOTIFICATION_SWITCH = "notificationSwitch";
    private static final String NOTIFICATION_SP = "AltaniaWearSp";
    /**
     * Passed to a pending callback when its timeout message runs before the device replies.
     */
    private static final int TIMEOUT = 9001; // 超时
    /**
     * Passed as the flags argument of AudioManager.setStreamVolume in handleDeviceVolume, not as a
     * volume level.
     */
    private static final int STREAM_DEFAULT_MAX_VOLUME = 1;
    /**
     * Guards the lazy creation in getInstance, so only one manager, handler thread and receiver
     * registration can exist.
     */
    public static final Object INSTANCE_LOCK = new Object();
    /**
     * Maps a tag to an IBaseCommonCallback. It is filled by registerKitSleepWarningCallback and
     * emptied by the receiver when a device reports connection state 3. It is static, so the
     * contents are shared by every caller of getSleepWarningCallbackList.
     */
    public static Map mKitSleepWarningCallbackList = new ConcurrentHashMap();

    /**
     * getHandler creates these once. All timeout messages, the find-phone timeout and the delayed
     * health-connect retries run on this thread's looper.
     */
    public HandlerThread mHandlerThread;
    public TdDeviceSwitchManagerHandler mTdDeviceSwitchManagerHandler;
    /**
     * Assigned by getInstance. The static handler class reads it directly to reach the find-phone
     * methods.
     */
    public static TdDeviceSwitchManager instance;
    /**
     * A single worker thread, so connection broadcasts are processed one at a time in arrival
     * order, away from the receiver's thread.
     */
    public ExecutorService mThreadService = Executors.newSingleThreadExecutor();
    // 5.1.9 设置回调：自动亮屏、允许健康连接
    public static IBaseResponseCallback callbackFor5_1_9;

    // 血氧开关是否开启
    public boolean isSpo2SwitchOpen = false;
    // 5.1.30 设置回调：睡眠提醒、血氧
    public static IBaseResponseCallback callbackFor5_1_30;
    // 5.7.36 设置回调：血氧
    public static IBaseResponseCallback callbackFor5_7_36;
    // 设置activity_reminder开关：久坐提醒
    public static IBaseResponseCallback activityReminderEnableCallback;
    // 5.11.3 设置回调：蓝牙断开提醒
    public static IBaseResponseCallback btLostRemindEnableCallback;
    /**
     * The music stream volume saved just before ringing raises it to maximum, and written back
     * when ringing stops. It stays -1 until ringing first starts.
     */
    public int currentVolume = -1;
    /**
     * Set to false when ringing starts and to true when the player is released. The find-phone
     * timeout checks it so that it does not stop an already stopped ring.
     */
    public boolean isStopPlay = false;
    /**
     * Non-null only between a successful MediaPlayer.create in startOrStopFindPhone and the
     * release in its stop branch.
     */
    public MediaPlayer mediaPlayer = null;

    /**
     * Handles timeout messages on the manager's HandlerThread. Because the class is static, it
     * reaches manager state through the static instance field and the static callback slots.
     */
    public static class TdDeviceSwitchManagerHandler extends Handler {
        public TdDeviceSwitchManagerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 定位手机响铃超时
                case MSG_FIND_PHONE_TIMEOUT:
                    // Posted 13 s after ringing starts. If the ring is still going, this tells the
                    // watch to stop finding the phone and then stops the local ringtone.
                    TdLogUtil.i(TAG, "MSG_FIND_PHONE_TIMEOUT.");
                    if (!instance.isStopPlay) {
                        // 停止查找手机
                        instance.stopFindPhone();
                        // 停止响铃
                        instance.startOrStopFindPhone(2);
                    }
                    break;

                // 设置蓝牙断开提醒（5.11.3）超时
                case MSG_BT_LOST_REMIND_ENABLE_TIMEOUT: {
                    // Timeout pattern shared by the slot cases below: report TIMEOUT and clear the
                    // slot so the next request is accepted. A reply that arrives later finds the
                    // slot empty, so nothing is called.
                    TdLogUtil.i(TAG, "MSG_BT_LOST_REMIND_ENABLE_TIMEOUT timeout.");
                    if (btLostRemindEnableCallback != null) {
                        btLostRemindEnableCallback.onResponse(TIMEOUT, "timeout");
                        btLostRemindEnableCallback = null;
                    }
                }
                break;

                // 设置5.1.9超时
                case MSG_5_1_9_TIMEOUT: {
                    TdLogUtil.i(TAG, "MSG_5_1_9_TIMEOUT timeout.");
                    if (callbackFor5_1_9 != null) {
                        callbackFor5_1_9.onResponse(TIMEOUT, "timeout");
                        callbackFor5_1_9 = null;
                    }
                }
                break;

                // 设置activity_reminder 久坐提醒
                case MSG_ACTIVITY_REMINDER_ENABLE_TIMEOUT: {
                    TdLogUtil.i(TAG, "MSG_ACTIVITY_REMINDER_ENABLE_TIMEOUT timeout.");
                    if (activityReminderEnableCallback != null) {
                        activityReminderEnableCallback.onResponse(TIMEOUT, "timeout");
                        activityReminderEnableCallback = null;
                    }
                }
                break;

                // 设置5.1.30超时
                case MSG_5_1_30_TIMEOUT: {
                    TdLogUtil.i(TAG, "MSG_5_1_30_TIMEOUT timeout.");
                    if (callbackFor5_1_30 != null) {
                        // This exact text is what mInitialServiceCallback matches on to decide
                        // whether to resend the SpO2 switch through the older 5.1.30 path.
                        callbackFor5_1_30.onResponse(TIMEOUT, "5_1_30timeout");
                        callbackFor5_1_30 = null;
                    }
                }
                break;

                // 设置5.7.36超时
                case MSG_5_7_36_TIMEOUT: {
                    TdLogUtil.i(TAG, "MSG_5_7_36_TIMEOUT timeout.");
                    if (callbackFor5_7_36 != null) {
                        // Unlike the cases above, the slot is cleared before the callback runs. A
                        // callback that immediately starts another 5.7.36 request therefore finds
                        // the slot free instead of getting 9003.
                        IBaseResponseCallback pendingCallback = callbackFor5_7_36;
                        callbackFor5_7_36 = null;
                        pendingCallback.onResponse(TIMEOUT, "5.7.36timeout");
                    }
                }
                break;

                default:
                    // Codes without a case, including any posted from outside this switch, are
                    // only logged.
                    TdLogUtil.w(TAG, "no support message : " + msg.what);
                    break;
            }
        }
    }

    /**
     * Only getInstance calls this. The handler is created first so that timeouts can be posted as
     * soon as any set call runs, and then the connection receiver is registered with the
     * application context.
     */
    public TdDeviceSwitchManager() {
        getHandler();
        // 注册蓝牙状态发生变化广播
        registerConnectStateBroadcast();
    }

    /**
     * 初始化下发设置时使用的回调，血氧开关设置超时后重新下发血氧开关
     */
    public final IBaseResponseCallback mInitialServiceCallback = new IBaseResponseCallback() {
        @Override
        public void onResponse(int errorCode, Object object) {
            // Only the two SpO2 timeout strings lead to further action. Other error codes,
            // including device error codes from the deal methods, whose object is null, are just
            // logged.
            TdLogUtil.i(TAG, "Result: " + errorCode + " | " + object);
            // 当5.1.30失败，并且血氧开关开启
            if (object != null && ((object.equals("5_1_30timeout") && isSpo2SwitchOpen)
                    // 或者 当5.7.36失败，并且血氧开关开启
                    || (object.equals("5.7.36timeout") && isSpo2SwitchOpen))) {
                // Runs when an SpO2 write reported one of these timeout strings while the switch
                // was meant to be on. callbackFor5_7_36 is cleared first so that the resend below
                // is not rejected with BUSY_ERROR (9003). setBloodOxgenMode sets isSpo2SwitchOpen back to
                // true, so every further matching timeout triggers another resend.
                isSpo2SwitchOpen = false;
                if (callbackFor5_7_36 != null) {
                    callbackFor5_7_36 = null;
                }
                // The resend passes this same callback. If it times out again while the switch is
                // meant to be on, the cycle repeats.
                TdDeviceSwitchManager.this.setDeviceSwitchEnable("auto_spo2_measure_enable", true,
                        TdDeviceSwitchManager.this.mInitialServiceCallback, null);
            }
        }
    };

    /**
     * 初始化下发设置时使用的通用回调，仅打印结果
     */
    public final IBaseCommonCallback mInitialCommonCallback = new IBaseCommonCallback() {
        @Override
        public void onResponse(int code, String result) {
            TdLogUtil.i(TAG, "onResponse: " + code + " | " + result);
        }
    };

    /**
     * 监听当前连接设备的变换
     */
    public BroadcastReceiver mConnectStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing intent or action is dropped on the receiver thread before any work is
            // queued.
            if (intent == null || intent.getAction() == null) {
                TdLogUtil.e(TAG, "mConnectStateChangedReceiver() intent is null");
                return;
            }

            // The intent is captured by the Runnable and read on the executor thread. Gson
            // encoding and preference writes therefore happen off the receiver thread and one
            // broadcast at a time.
            mThreadService.execute(new Runnable() {
                @Override
                public void run() {
                    String action = intent.getAction();
                    switch (action) {
                        case "com.altania.bone.action.CONNECTION_STATE_CHANGED":
                            DeviceInfo deviceInfo = intent.getParcelableExtra("deviceinfo");
                            if (deviceInfo == null) {
                                TdLogUtil.e(TAG, "handleConnectionStateChanged() deviceInfo is null");
                                return;
                            }
                            int state = deviceInfo.getDeviceConnectState();

                            TdLogUtil.i(TAG, "mConnectStateChangedReceiver(): " + deviceInfo.getDeviceName()
                                    + ",state is " + state);
                            // When the reported state is 3, every registered sleep-warning
                            // callback is dropped. Kits must call registerKitSleepWarningCallback
                            // again afterwards.
                            if (state == 3) {
                                mKitSleepWarningCallbackList.clear();
                            }

                            // State 2 stores the device as JSON under both curDeviceInfo and
                            // lastDeviceInfo. Any other state blanks only curDeviceInfo, so
                            // lastDeviceInfo keeps the most recent device seen in state 2.
                            if (state == 2) {
                                SharedPreferenceManager.putInfoToSharedpreferences("curDeviceInfo",
                                        new Gson().toJson(deviceInfo), "current_connected_device", context);
                                // 将上次连接的设备存储起来
                                SharedPreferenceManager.putInfoToSharedpreferences("lastDeviceInfo",
                                        new Gson().toJson(deviceInfo), "current_connected_device", context);
                            } else {
                                SharedPreferenceManager.putInfoToSharedpreferences("curDeviceInfo", "",
                                        "current_connected_device", context);
                            }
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
     * 是否启用推送功能，默认true
     *
     * @return true：启用，false：禁用
     */
    public boolean isOpenNotifySwitch() {
        // A missing key falls back to NOTIFICATION_ON, so this reads true until the switch has
        // been saved as off. Any stored value other than 1 reads as false.
        int isOpenSwitch = SharedPreferenceManager.getInstance().getIntFromSp(BaseApplication.getContext(),
                NOTIFICATION_SP, NOTIFICATION_SWITCH, NOTIFICATION_ON);
        return isOpenSwitch == NOTIFICATION_ON;
    }

    /**
     * 查询推送功能是否关闭
     *
     * @param deviceId 设备id
     * @param name     开关名称
     * @param callback 回调
     */
    public void queryNotifySwitch(String deviceId, String name, IBaseCommonCallback callback) {
        // For name "notificationSwitch" with the switch on, the result is {"notificationSwitch":1}
        // with code 0. The catch sends 9000 when JSONObject.put throws, which it does for a null
        // name.
        int isOpenSwitch = isOpenNotifySwitch() ? 1 : 0;
        JSONObject result = new JSONObject();
        try {
            result.put(name, isOpenSwitch);
        } catch (JSONException e) {
            TdLogUtil.e(TAG, "Construct result from sp error in querySettingFromDeviceSp.");
            callback.onResponse(9000, ErrorConstants.getBTErrMsgByCode(9000));
            return;
        }
        callback.onResponse(0, result.toString());
    }

    /**
     * Lazy and unsynchronized. The constructor calls it, so the handler already exists by the time
     * getInstance returns, and later calls return the same handler.
     */
    public final TdDeviceSwitchManagerHandler getHandler() {
        if (mTdDeviceSwitchManagerHandler == null) {
            mHandlerThread = new HandlerThread(TAG);
            mHandlerThread.start();
            mTdDeviceSwitchManagerHandler = new TdDeviceSwitchManagerHandler(mHandlerThread.getLooper());
        }
        return mTdDeviceSwitchManagerHandler;
    }

    /**
     * 初始化开关项
     *
     * @param deviceID 设备id
     */
    public void initSwitch(String deviceID) {
        // The per-device preferences file below is named by the device id itself, so each bonded
        // device keeps its own set of switch values.
        if (TextUtils.isEmpty(deviceID)) {
            TdLogUtil.e(TAG, "device id is empty in initDeviceSpWithId.");
            return;
        }
        Context context = BaseApplication.getContext();
        if (context == null) {
            TdLogUtil.e(TAG, "Context is null in initDeviceSpWithId.");
            return;
        }
        // innerInit decides between first-time defaults and replaying stored values.
        innerInit(deviceID, context.getSharedPreferences(deviceID, Context.MODE_PRIVATE));
    }

    public final void innerInit(String deviceId, SharedPreferences deviceSp) {
        if (deviceSp == null) {
            TdLogUtil.e(TAG, "Current sharedPreferences is null in innerInit.");
            return;
        }
        // This flag separates a device seen for the first time from a returning one. It is written
        // to true on both paths, so the defaults branch runs at most once per preferences file.
        boolean deviceSpInitialized = deviceSp.getBoolean("isSpInitialized", false);
        if (deviceSpInitialized) {
            TdLogUtil.i(TAG, "No need re-init for a bonded device in innerInit.");
            // 如果判断是手表的话，重置下蓝牙掉线提醒
            if (ProductUtil.isSmartWatchProduct(TdDeviceMgr.getInstance(BaseApplication.getContext()).
                    getConnectDeviceInfoInner(deviceId))) {
                TdLogUtil.i(TAG, "isSmartWatch in innerInit.");
                try {
                    // A missing key reads as -1, which counts as off. Only a stored 1 turns the
                    // reminder on.
                    boolean isBtLossRemindSwitch = deviceSp.getInt("BTLostReminderSwitch", -1) == 1;
                    setDeviceSwitchEnable("bt_lost_remind_enable", isBtLossRemindSwitch, mInitialServiceCallback,
                            null);
                } catch (Exception e) {
                    TdLogUtil.e(TAG, "SmartWatch Reset BtLossRemindSwitch error in innerInit.");
                }
            }

            handleResetSettingFromSp(deviceId, deviceSp);
        } else {
            // First-connection defaults. The switch values match what handleInitialSettingSend
            // then sends to the device. A threshold of -1 marks it as unset, so querySwitchAndVal
            // leaves out the threshold field.
            SharedPreferences.Editor editor = deviceSp.edit();
            editor.putBoolean("isSpInitialized", true);

            editor.putInt("staticMinHRAlarmSwitch", 0);
            editor.putInt("staticMinHRAlarmThreshold", -1);
            editor.putInt("staticMaxHRAlarmSwitch", 0);
            editor.putInt("staticMaxHRAlarmThreshold", -1);
            editor.putInt("bloodOxygenAlarmSwitch", 0);
            editor.putInt("bloodOxygenAlarmThreshold", -1);
            editor.putInt("bloodOxygenSwitch", 1);
            editor.putInt("sedentaryReminderSwitch", 0);
            editor.putInt("sleepWarmSwitch", 0);
            editor.putInt("continueMeasureHeartRateMode", 1);
            editor.putInt("TRUSleepSwitch", 1);
            editor.putInt("BTLostReminderSwitch", 1);
            editor.putInt("autoLightScreenSwitch", 1);
            editor.putInt("allowHwHealthConnect", 1);
            editor.putInt("stressAutoMeasurementSwitch", 1);
            // apply makes the values visible to readers of this SharedPreferences at once and
            // writes them to disk in the background, so the sends below already see the new
            // values.
            editor.apply();
            handleInitialSettingSend(deviceId);
        }
    }

    /**
     * 向设备下发各开关的默认设置
     *
     * @param deviceId deviceId
     */
    public final void handleInitialSettingSend(String deviceId) {
        // The deviceId is needed here only for the language/unit and stress calls. The switch
        // setters use whatever device TdDeviceMgr reports as connected.
        if (TextUtils.isEmpty(deviceId)) {
            TdLogUtil.e(TAG, "Invalid deviceId in handleInitialSettingSend.");
            return;
        }
        TdLogUtil.i(TAG, "init def switch");
        // A single try covers every send, so an exception from one call skips all the calls after
        // it. The exception is only logged.
        try {
            TdFontManager.getInstance().setLanguageAndUnit(deviceId, TdFontManager.getLanguage(),
                    0, mInitialServiceCallback);
            // Heart-rate alarms are sent as disabled, with 220 as the raise threshold and 10 as
            // the down threshold.
            TdFitnessManager.getInstance().setHeartRateRemind("raise", false, 220,
                    mInitialServiceCallback, null);
            TdFitnessManager.getInstance().setHeartRateRemind("down", false, 10,
                    mInitialServiceCallback, null);
            TdFitnessManager.getInstance().closeBloodOxygenLowRemind(mInitialServiceCallback, null);
            TdFitnessManager.getInstance().sendSetCoreSleepEnable(1, mInitialServiceCallback, null);
            // Every call here passes a null latch, so saveSwitchToSp returns at once and these
            // sends never write preferences. innerInit has already stored the defaults.
            TdFitnessManager.getInstance().sendSetContinueMeasureHeartRateEnable(1, mInitialServiceCallback, null);
            // 睡眠提醒默认关
            setDeviceSwitchEnable("sleep_warning_enable", false, mInitialServiceCallback, null);
            // 血氧自动测量默认开
            setDeviceSwitchEnable("auto_spo2_measure_enable", true, mInitialServiceCallback, null);
            // 久坐提醒默认关
            setDeviceSwitchEnable("activity_reminder_enable", false, mInitialServiceCallback, null);
            // On devices without the cycle SpO2 capability, the SpO2 call above shares
            // callbackFor5_1_30 with the sleep warning before it, so it is retried every 5 s until
            // that slot frees. The two calls below share callbackFor5_1_9, so health connect is
            // retried every 5 s until the auto light screen reply frees it.
            setDeviceSwitchEnable("bt_lost_remind_enable", true, mInitialServiceCallback, null);
            setDeviceSwitchEnable("auto_light_screen_enable", true, mInitialServiceCallback, null);
            setDeviceSwitchEnable("is_enable_hwhealth", true, mInitialServiceCallback, null);
            TdStressManager.getInstance().enableStressAutoMonitor(deviceId, true, null, mInitialServiceCallback,
                    null);
        } catch (Exception e) {
            TdLogUtil.e(TAG, "init default setting error", e.getMessage());
        }
    }

    /**
     * isSpInitialized is rewritten before the deviceId check, so it is set even when the replay is
     * then abandoned.
     */
    public final void handleResetSettingFromSp(String deviceId, SharedPreferences deviceSp) {
        SharedPreferences.Editor editor = deviceSp.edit();
        editor.putBoolean("isSpInitialized", true);
        editor.apply();
        if (TextUtils.isEmpty(deviceId)) {
            TdLogUtil.e(TAG, "Invalid deviceId in handleInitialSettingSend.");
            return;
        }
        TdLogUtil.i(TAG, "init def switch form sp");
        try {
            TdFontManager.getInstance().setLanguageAndUnit(deviceId,
                    TdFontManager.getLanguage(), 0, mInitialServiceCallback);
            // The alarm is enabled only when the stored switch is exactly 1. A missing threshold
            // is sent as 0.
            TdFitnessManager.getInstance().setHeartRateRemind("raise",
                    deviceSp.getInt("staticMaxHRAlarmSwitch", -1) == 1,
                    deviceSp.getInt("staticMaxHRAlarmThreshold", 0),
                    mInitialServiceCallback, null);
            TdFitnessManager.getInstance().setHeartRateRemind("down",
                    deviceSp.getInt("staticMinHRAlarmSwitch", -1) == 1,
                    deviceSp.getInt("staticMinHRAlarmThreshold", 0),
                    mInitialServiceCallback, null);
            // The low-SpO2 alarm is opened only when its switch is 1. A missing threshold is sent
            // as 75.
            if (deviceSp.getInt("bloodOxygenAlarmSwitch", 0) == 1) {
                TdFitnessManager.getInstance().openBloodOxygenLowRemind(deviceSp.getInt(
                        "bloodOxygenAlarmThreshold", 75), mInitialServiceCallback, null);
            } else {
                TdFitnessManager.getInstance().closeBloodOxygenLowRemind(mInitialServiceCallback, null);
            }
            // These two stored values are passed straight through as ints instead of being
            // converted to a boolean.
            TdFitnessManager.getInstance().sendSetCoreSleepEnable(deviceSp.getInt("TRUSleepSwitch", 1),
                    mInitialServiceCallback, null);

            TdFitnessManager.getInstance().sendSetContinueMeasureHeartRateEnable(deviceSp.getInt(
                    "continueMeasureHeartRateMode", 1), mInitialServiceCallback, null);
            setDeviceSwitchEnable("sleep_warning_enable",
                    deviceSp.getInt("sleepWarmSwitch", 0) == 1,
                    mInitialServiceCallback, null);
            setDeviceSwitchEnable("auto_spo2_measure_enable",
                    deviceSp.getInt("bloodOxygenSwitch", 1) == 1,
                    mInitialServiceCallback, null);
            setDeviceSwitchEnable("activity_reminder_enable",
                    deviceSp.getInt("sedentaryReminderSwitch", 0) == 1,
                    mInitialServiceCallback, null);
            setDeviceSwitchEnable("bt_lost_remind_enable",
                    deviceSp.getInt("BTLostReminderSwitch", 1) == 1,
                    mInitialServiceCallback, null);
            // Same pairing as at first init: health connect waits for auto light screen's
            // callbackFor5_1_9, and the older SpO2 path above waits on the sleep warning's
            // callbackFor5_1_30.
            setDeviceSwitchEnable("auto_light_screen_enable",
                    deviceSp.getInt("autoLightScreenSwitch", 1) == 1,
                    mInitialServiceCallback, null);
            setDeviceSwitchEnable("is_enable_hwhealth",
                    deviceSp.getInt("allowHwHealthConnect", 1) == 1,
                    mInitialServiceCallback, null);
            // This reads the global notification switch and writes the same value back through
            // setNotificationSwitch. No device command is involved, and the result goes only to
            // the logging callback.
            setNotificationSwitch(TdDeviceSwitchManager.getInstance().isOpenNotifySwitch(),
                    mInitialCommonCallback, null);
            // The stored heart-zone JSON must hold every key read below. A missing or non-integer
            // key throws inside the inner try, which skips setHeartRateZoneConfig entirely while
            // the other replays continue.
            String heartRateInterval = deviceSp.getString("heartRateInterval", "");
            if (!TextUtils.isEmpty(heartRateInterval)) {
                HeartZoneConf heartZoneConf = new HeartZoneConf();
                try {
                    JSONObject jsonObject = new JSONObject(heartRateInterval);
                    heartZoneConf.setFitnessThreshold(jsonObject.getInt("fitnessThreshold"));
                    heartZoneConf.setWarmUpThreshold(jsonObject.getInt("warmUpThreshold"));
                    heartZoneConf.setFatBurnThreshold(jsonObject.getInt("fatBurnThreshold"));
                    heartZoneConf.setAerobicThreshold(jsonObject.getInt("aerobicThreshold"));
                    heartZoneConf.setAnaerobicThreshold(jsonObject.getInt("anaerobicThreshold"));
                    heartZoneConf.setMaxThreshold(jsonObject.getInt("maxThreshold"));

                    heartZoneConf.setWarningEnble(jsonObject.getInt("maxWarmSwitch") == 1);
                    heartZoneConf.setWarningLimitHR(jsonObject.getInt("maxWarmThreshold"));

                    heartZoneConf.setClassifyMethod(jsonObject.getInt("classifyMethod"));
                    // setMaxThreshold runs a second time here with "maxValue", so that value
                    // replaces the "maxThreshold" set earlier.
                    heartZoneConf.setMaxThreshold(jsonObject.getInt("maxValue"));
                    heartZoneConf.setRestHeartRate(jsonObject.getInt("resetValue"));

                    heartZoneConf.setAerobicBaseThreshold(jsonObject.getInt("aerobicBaseThreshold"));
                    heartZoneConf.setAerobicAdvanceThreshold(jsonObject.getInt("aerobicAdvThreshold"));
                    heartZoneConf.setLacticAcidThreshold(jsonObject.getInt("lacticAcidThreshold"));
                    heartZoneConf.setAnaerobicBaseThreshold(jsonObject.getInt("anaerobicBaseThreshold"));
                    heartZoneConf.setAnaerobicAdvanceThreshold(jsonObject.getInt("anaerobicAdvThreshold"));
                    TdFitnessManager.getInstance().setHeartRateZoneConfig(heartZoneConf, mInitialServiceCallback, null);
                } catch (Exception e) {
                    TdLogUtil.w(TAG, "init heartZoneConf err", e.getMessage());
                }
            }

            // Each event report switch defaults to 2 when it was never stored. Each one is paired
            // with the fixed type number in the third argument: 7, 2, 1, 4 and 3 for charge, wear
            // status, low battery, sleep and exercise.
            TdGeneralEventReportMgr.getInstance().changeDevEventReportSwitch(
                    BaseApplication.getContext().getPackageName(),
                    deviceSp.getInt("chargeReportSwitch", 2),
                    7,
                    mInitialCommonCallback);
            TdGeneralEventReportMgr.getInstance().changeDevEventReportSwitch(
                    BaseApplication.getContext().getPackageName(),
                    deviceSp.getInt("wearStatusReportSwitch", 2),
                    2,
                    mInitialCommonCallback);
            TdGeneralEventReportMgr.getInstance().changeDevEventReportSwitch(
                    BaseApplication.getContext().getPackageName(),
                    deviceSp.getInt("lowBatteryReportSwitch", 2),
                    1,
                    mInitialCommonCallback);
            TdGeneralEventReportMgr.getInstance().changeDevEventReportSwitch(
                    BaseApplication.getContext().getPackageName(),
                    deviceSp.getInt("sleepReportSwitch", 2),
                    4,
                    mInitialCommonCallback);
            TdGeneralEventReportMgr.getInstance().changeDevEventReportSwitch(
                    BaseApplication.getContext().getPackageName(),
                    deviceSp.getInt("exerciseReportSwitch", 2),
                    3,
                    mInitialCommonCallback);

            // Stress auto-measurement is on unless the stored value is something other than 1. A
            // missing value counts as on.
            TdStressManager.getInstance().enableStressAutoMonitor(deviceId,
                    deviceSp.getInt("stressAutoMeasurementSwitch", 1) == 1, null,
                    mInitialServiceCallback, null);

        } catch (Exception e) {
            TdLogUtil.e(TAG, "init default setting error", e.getMessage());
        }
    }

    /**
     * 返回单一实例
     *
     * @return instance
     */
    public static TdDeviceSwitchManager getInstance() {
        // The constructor runs inside the lock. The first caller therefore also starts the handler
        // thread and registers the receiver, and concurrent first callers all get the same object.
        synchronized (INSTANCE_LOCK) {
            if (instance == null) {
                instance = new TdDeviceSwitchManager();
            }
            return instance;
        }
    }

    /**
     * 查询
     *
     * @param deviceId deviceId
     * @param name     开关名称
     * @param callback 结果回调
     */
    public void queryDeviceSwitch(String deviceId, String name, IBaseCommonCallback callback) {
        // A null callback is ignored silently. An empty or unknown name gets code 2. Only the five
        // listed names are answered, and always from the preferences, never by asking the device.
        TdLogUtil.i(TAG, "enter queryDeviceSwitch");
        if (callback == null) {
            TdLogUtil.e(TAG, "queryDeviceSwitch callback == null");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            TdLogUtil.e(TAG, "queryDeviceSwitch name is empty ");
            callback.onResponse(2, "name is empty");
            return;
        }
        switch (name) {
            case "bloodOxygenSwitch":
            case "allowHwHealthConnect":
            case "autoLightScreenSwitch":
            case "BTLostReminderSwitch":
            case "sedentaryReminderSwitch":
                querySettingFromDeviceSp(deviceId, name, callback);
                break;
            default:
                TdLogUtil.e(TAG, "the name does not match");
                callback.onResponse(2, "name does not match");
                break;
        }
    }

    /**
     * 从sp中获取需要返回的设备配置
     *
     * @param deviceId 设备id
     * @param name     开关名称
     * @param callback 设置结果结果回调
     */
    public void querySettingFromDeviceSp(String deviceId, String name, IBaseCommonCallback callback) {
        TdLogUtil.i(TAG, "Enter querySettingFromDeviceSp(): " + name);
        // A value of -1 is treated as "not stored". For example, a stored bloodOxygenSwitch of 1
        // yields {"bloodOxygenSwitch":1} with code 0.
        int configFromSp = SharedPreferenceManager.getInstance().getIntFromSp(deviceId, name);
        if (configFromSp == -1) {
            TdLogUtil.e(TAG, "Not a valid value for: " + name);
            callback.onResponse(9000, ErrorConstants.getBTErrMsgByCode(9000));
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put(name, configFromSp);
        } catch (JSONException e) {
            TdLogUtil.e(TAG, "Construct result from sp error in querySettingFromDeviceSp.");
            callback.onResponse(9000, ErrorConstants.getBTErrMsgByCode(9000));
            return;
        }
        callback.onResponse(0, result.toString());
    }

    /**
     * 查询带阈值的开关是否打开
     *
     * @param deviceId deviceId
     * @param name     开关名称
     * @param callback 返回
     */
    public void querySwitchAndVal(String deviceId, String name, IBaseCommonCallback callback) {
        // An unknown name leaves both values at -1, which leads to the 9000 reply below.
        int switchInService = -1;
        int switchInServiceVal = -1;
        switch (name) {
            case "maxHeartRateAlarm":
                switchInService = SharedPreferenceManager.getInstance().getIntFromSp(deviceId,
                        "staticMaxHRAlarmSwitch");
                switchInServiceVal = SharedPreferenceManager.getInstance().getIntFromSp(deviceId,
                        "staticMaxHRAlarmThreshold");
                break;
            case "minHeartRateAlarm":
                switchInService = SharedPreferenceManager.getInstance().getIntFromSp(deviceId,
                        "staticMinHRAlarmSwitch");
                switchInServiceVal = SharedPreferenceManager.getInstance().getIntFromSp(deviceId,
                        "staticMinHRAlarmThreshold");
                break;
            case "bloodOxygenAlarm":
                switchInService = SharedPreferenceManager.getInstance().getIntFromSp(deviceId,
                        "bloodOxygenAlarmSwitch");
                switchInServiceVal = SharedPreferenceManager.getInstance().getIntFromSp(deviceId,
                        "bloodOxygenAlarmThreshold");
                break;
            default:
                break;
        }
        if (switchInService == -1) {
            TdLogUtil.e(TAG, "Not a valid value for: " + name);
            callback.onResponse(9000, ErrorConstants.getBTErrMsgByCode(9000));
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put(name, switchInService);
            // The threshold is added only when it is set and the switch is not 0. For example,
            // switch 1 with threshold 120 gives
            // {"maxHeartRateAlarm":1,"maxHeartRateAlarmVal":120}. Switch 0 gives only
            // {"maxHeartRateAlarm":0}.
            if (switchInServiceVal != -1 && switchInService != 0) {
                result.put(name + "Val", switchInServiceVal);
            }
        } catch (JSONException e) {
            TdLogUtil.e(TAG, "Construct result from sp error in querySettingFromDeviceSp.");
            callback.onResponse(9002, ErrorConstants.getBTErrMsgByCode(9002));
            return;
        }
        callback.onResponse(0, result.toString());
    }

    /***
     * 设置开关
     *
     * @param name     开关名称
     * @param enable   开关值
     * @param callback 回调
     * @param latch    同步通知对象
     */
    public void setDeviceSwitchEnable(String name, boolean enable, IBaseResponseCallback callback,
            CountDownLatch latch) {
        // Checks run in order: a null callback returns silently, an empty name gets 2, and no
        // connected device gets 9998. The connection check exists only here, not in the individual
        // setters.
        TdLogUtil.i(TAG, "enter setDeviceSwitchEnable");
        if (callback == null) {
            TdLogUtil.e(TAG, "setDeviceSwitchEnable callback == null");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            TdLogUtil.e(TAG, "setDeviceSwitchEnable name is empty ");
            callback.onResponse(2, "name is empty");
            return;
        }
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (deviceInfo == null) {
            TdLogUtil.e(TAG, "setDeviceSwitchEnable deviceInfo == null");
            callback.onResponse(9998, "DEVICE_NOT_CONNECTED");
            return;
        }
        // Several names share a command: both 5.1.9 names use one slot, and on older devices the
        // SpO2 and sleep names share the 5.1.30 slot. The rules on each shared slot are set inside
        // the individual setters.
        switch (name) {
            case "auto_spo2_measure_enable":
                setBloodOxgenMode(enable, callback, latch);
                break;
            case "activity_reminder_enable":
                setActivityReminder(enable, callback, latch);
                break;
            case "sleep_warning_enable":
                setSleepReminderSwitch(enable, callback, latch);
                break;
            // 5.1.9
            case "auto_light_screen_enable":
                setAutoLightScreenSwitch(enable, callback, latch);
                break;
            // 5.1.9
            case "is_enable_hwhealth":
                setAllowHWHeathConnect(enable, callback, latch);
                break;
            // 5.11.3
            case "bt_lost_remind_enable":
                setBtLostReminder(enable, callback, latch);
                break;

            default:
                TdLogUtil.e(TAG, "the name does not match");
                callback.onResponse(2, "name does not match");
                break;
        }
    }

    /**
     * 设置消息推送开关
     *
     * @param enable          true：开启，false：关闭
     * @param iBaseCommonCallback     执行结果回调
     * @param countDownLatch 通知当前调用
     */
    public void setNotificationSwitch(boolean enable, IBaseCommonCallback iBaseCommonCallback,
            CountDownLatch countDownLatch) {
        // Only the global preference changes; no device command is sent. A successful save reports
        // 0 through TdCallbackUtil, and any exception reports 1.
        try {
            TdLogUtil.i(TAG, "Set notificationSwitch successful.");
            SharedPreferenceManager.getInstance().saveValueToSp(NOTIFICATION_SP, NOTIFICATION_SWITCH,
                    Integer.valueOf(enable ? 1 : 0));
            TdLogUtil.i(TAG, "Save notificationSwitch to deviceSp successful:", enable);
            TdCallbackUtil.onResponseBaseCommonCallback(0, iBaseCommonCallback);
        } catch (Exception e) {
            TdLogUtil.e(TAG, "set in 5s failed." + NOTIFICATION_SWITCH, e.getMessage());
            TdCallbackUtil.onResponseBaseCommonCallback(1, iBaseCommonCallback);
        }
    }

    /**
     * This shares callbackFor5_1_30 with the older SpO2 path. While either one is pending, this
     * request is rejected with 9003, whereas setBloodOxgenMode waits and retries.
     */
    public final void setSleepReminderSwitch(boolean enable, IBaseResponseCallback callback, CountDownLatch latch) {
        TdLogUtil.i(TAG, "sleep warning enable :" + enable);
        if (callbackFor5_1_30 != null) {
            TdLogUtil.w(TAG, "sleep warning enable waiting!");
            callback.onResponse(9003, "BUSY_ERROR");
            return;
        }
        callbackFor5_1_30 = callback;
        if (mTdDeviceSwitchManagerHandler != null) {
            /* 在20秒内未收到通知，则通知上层超时 */
            mTdDeviceSwitchManagerHandler.sendEmptyMessageDelayed(MSG_5_1_30_TIMEOUT, MESSAGE_TIMEOUT);
        }
        // The payload is built from the values 1, 1 and then 20 (on) or 21 (off). Each value is
        // turned into hex text and the whole string is converted back to bytes.
        DeviceCommand deviceCmd = new DeviceCommand();
        deviceCmd.setServiceID(1);
        deviceCmd.setCommandID(30);
        int dataValue = enable ? 20 : 21;
        StringBuilder dataIDString = new StringBuilder();
        dataIDString.append(HEXUtils.intToHex(1));
        dataIDString.append(HEXUtils.intToHex(1));
        dataIDString.append(HEXUtils.intToHex(dataValue));

        byte[] data = HEXUtils.hexToBytes(dataIDString.toString());

        deviceCmd.setDataLen(data.length);
        deviceCmd.setDataContent(data);
        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(deviceCmd);
    }

    /**
     * 设置自动血氧开关
     *
     * @param enable   enable
     * @param callback 回调
     * @param latch    同步标记
     */
    public final void setBloodOxgenMode(boolean enable, IBaseResponseCallback callback, CountDownLatch latch) {
        // isSpo2SwitchOpen is updated before any busy check, so even a request rejected or
        // deferred here changes what mInitialServiceCallback sees on a later timeout.
        TdLogUtil.i(TAG, "auto spo2 measure enable :" + enable);
        isSpo2SwitchOpen = enable;
        // The same capability test is used inside sendAutoSpoMeasureEnable, so the slot taken here
        // matches the command that is actually sent.
        if (isSpO2SwitchNew()) {
            if (callbackFor5_7_36 != null) {
                TdLogUtil.w(TAG, "auto spo2 measure waiting!");
                callback.onResponse(9003, "BUSY_ERROR");
                return;
            }
            callbackFor5_7_36 = callback;
            if (mTdDeviceSwitchManagerHandler != null) {
                mTdDeviceSwitchManagerHandler.sendEmptyMessageDelayed(MSG_5_7_36_TIMEOUT, MESSAGE_TIMEOUT);
            }
        } else {
            // 5.1.30 正在等待回复时，5秒后重试
            if (callbackFor5_1_30 != null) {
                // Only onFinish matters. After 5000 ms the whole method runs again, re-checking
                // the slot, so the request keeps waiting in 5-second steps until the sleep-warning
                // request or its timeout frees callbackFor5_1_30.
                new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        setBloodOxgenMode(enable, callback, latch);
                    }
                }.start();
                return;
            }
            callbackFor5_1_30 = callback;
            if (mTdDeviceSwitchManagerHandler != null) {
                mTdDeviceSwitchManagerHandler.sendEmptyMessageDelayed(MSG_5_1_30_TIMEOUT, MESSAGE_TIMEOUT);
            }
        }
        // The command goes out only after the slot and timeout are set, so a fast reply always
        // finds its callback. The preference is written only when a latch is given.
        sendAutoSpoMeasureEnable(enable);
        saveSwitchToSp("bloodOxygenSwitch", enable, latch);
    }

    /**
     * The reply for this command is not routed by processReplyData. The slot is released by
     * handleActivityReminderResult or by the 20 s timeout.
     */
    public final void setActivityReminder(boolean enable, IBaseResponseCallback callback, CountDownLatch latch) {
        TdLogUtil.i(TAG, "setActivityReminder activityReminder :" + enable);
        if (activityReminderEnableCallback != null) {
            TdLogUtil.w(TAG, "setActivityReminder waiting!");
            callback.onResponse(9003, "BUSY_ERROR");
            return;
        }
        activityReminderEnableCallback = callback;
        if (mTdDeviceSwitchManagerHandler != null) {
            mTdDeviceSwitchManagerHandler.sendEmptyMessageDelayed(MSG_ACTIVITY_REMINDER_ENABLE_TIMEOUT,
                    MESSAGE_TIMEOUT);
        }

        ActivityReminder reminder = new ActivityReminder();
        /* 设置久坐提醒开关 */
        reminder.setEnabled(enable);

        DeviceCommand deviceCmd = new DeviceCommand();
        deviceCmd.setServiceID(7);
        deviceCmd.setCommandID(7);
        // FitnessPackage serializes the reminder, of which only the enabled flag is set here, and
        // the DataLen follows the length of those bytes.
        byte[] dataContent = FitnessPackage.setActivityReminder(reminder);
        deviceCmd.setDataLen(dataContent.length);
        deviceCmd.setDataContent(dataContent);
        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(deviceCmd);
        saveSwitchToSp("sedentaryReminderSwitch", enable, latch);
    }

    public final void setAllowHWHeathConnect(boolean enable, IBaseResponseCallback callback, CountDownLatch latch) {
        TdLogUtil.i(TAG, "is_enable_hwhealth" + enable);
        // The auto light screen switch and health connect both use service 1 command 9 and share
        // callbackFor5_1_9. While it is pending, health connect is retried after 5 s until the
        // reply or the 20 s timeout clears the slot; auto light screen gets 9003 instead.
        if (callbackFor5_1_9 != null) {
            TdLogUtil.w(TAG, "is_enable_hwhealth waiting!");
            // The retry runs on the handler thread, after which the whole method is re-entered and
            // the slot checked again.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setAllowHWHeathConnect(enable, callback, latch);
                }
            }, 5000);
            return;
        }
        callbackFor5_1_9 = callback;
        if (mTdDeviceSwitchManagerHandler != null) {
            /* 在20秒内未收到通知，则通知上层超时 */
            mTdDeviceSwitchManagerHandler.sendEmptyMessageDelayed(MSG_5_1_9_TIMEOUT, MESSAGE_TIMEOUT);
        }
        DeviceCommand deviceCmd = new DeviceCommand();
        deviceCmd.setServiceID(1);
        deviceCmd.setCommandID(9);
        // The payload is three bytes: 1, 1, then 0x03 to enable or 0x02 to disable.
        // setAutoLightScreenSwitch sends the same command with 1 or 0 in the last byte.
        ByteBuffer buffer = ByteBuffer.allocate(3);
        buffer.put((byte) 1);
        buffer.put((byte) 1);
        if (enable) {
            buffer.put((byte) 0x03);
        } else {
            buffer.put((byte) 0x02);
        }
        deviceCmd.setDataLen(buffer.array().length);
        deviceCmd.setDataContent(buffer.array());
        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(deviceCmd);
        saveSwitchToSp("allowHwHealthConnect", enable, latch);
    }

    // 蓝牙断开提醒(5.11.3)
    public final void setBtLostReminder(boolean enable, IBaseResponseCallback callback, CountDownLatch latch) {
        // This slot rejects a second request with 9003, and with a different message text from the
        // other setters.
        TdLogUtil.i(TAG, " setBTLostRemindEnable" + enable);
        if (btLostRemindEnableCallback != null) {
            TdLogUtil.w(TAG, "setBTLostRemindEnable waiting!");
            callback.onResponse(9003, "busy, try again later");
            return;
        }
        btLostRemindEnableCallback = callback;
        if (mTdDeviceSwitchManagerHandler != null) {
            /* 在20秒内未收到通知，则通知上层超时 */
            mTdDeviceSwitchManagerHandler.sendEmptyMessageDelayed(MSG_BT_LOST_REMIND_ENABLE_TIMEOUT,
                    MESSAGE_TIMEOUT);
        }
        DeviceCommand deviceCmd = new DeviceCommand();
        deviceCmd.setServiceID(11);
        deviceCmd.setCommandID(3);
        // The payload is three bytes: 1, 1, then 1 to enable or 0 to disable. Replies to service
        // 11 command 3 are routed to dealBtLostRemindData.
        ByteBuffer buffer = ByteBuffer.allocate(3);
        buffer.put((byte) 1);
        buffer.put((byte) 1);
        if (enable) {
            buffer.put((byte) 1);
        } else {
            buffer.put((byte) 0);
        }
        deviceCmd.setDataLen(buffer.array().length);
        deviceCmd.setDataContent(buffer.array());
        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(deviceCmd);
        saveSwitchToSp("BTLostReminderSwitch", enable, latch);
    }

    /**
     * This tells the watch to stop finding the phone. It is called from the find-phone timeout
     * before the local ring is stopped.
     */
    public final void stopFindPhone() {
        if (mTdDeviceSwitchManagerHandler != null) {
            mTdDeviceSwitchManagerHandler.sendEmptyMessageDelayed(6, MESSAGE_TIMEOUT);
        }
        DeviceCommand deviceCmd = new DeviceCommand();
        deviceCmd.setServiceID(11);
        deviceCmd.setCommandID(2);
        StringBuilder dataIDString = new StringBuilder();
        dataIDString.append("01");
        dataIDString.append("01");
        dataIDString.append("02");
        // The length comes from the hex text at two characters per byte: "010102" has six
        // characters, giving a DataLen of 3.
        deviceCmd.setDataLen(dataIDString.length() / 2);
        deviceCmd.setDataContent(HEXUtils.hexToBytes(dataIDString.toString()));
        TdLogUtil.i(TAG, " 5.11.2 deviceCommand: ", deviceCmd.toString());

        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(deviceCmd);
    }

    /**
     * This shares callbackFor5_1_9 with health connect. A pending request of either kind makes
     * this call fail fast with 9003, while health connect waits and retries.
     */
    public final void setAutoLightScreenSwitch(boolean enable, IBaseResponseCallback callback, CountDownLatch latch) {
        TdLogUtil.i(TAG, "setAutoLightScreenSwitchStatus " + enable);
        if (callbackFor5_1_9 != null) {
            TdLogUtil.w(TAG, "setAutoLightScreenSwitchStatus waiting!");
            callback.onResponse(9003, "BUSY_ERROR");
            return;
        }
        callbackFor5_1_9 = callback;
        if (mTdDeviceSwitchManagerHandler != null) {
            /* 在20秒内未收到通知，则通知上层超时 */
            mTdDeviceSwitchManagerHandler.sendEmptyMessageDelayed(MSG_5_1_9_TIMEOUT, MESSAGE_TIMEOUT);
        }

        DeviceCommand deviceCmd = new DeviceCommand();
        deviceCmd.setServiceID(1);
        deviceCmd.setCommandID(9);
        // The payload is three bytes: 1, 1, then 1 to enable or 0 to disable.
        ByteBuffer buffer = ByteBuffer.allocate(3);
        buffer.put((byte) 1);
        buffer.put((byte) 1);
        if (enable) {
            buffer.put((byte) 1);
        } else {
            buffer.put((byte) 0);
        }

        deviceCmd.setDataLen(buffer.array().length);
        deviceCmd.setDataContent(buffer.array());
        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(deviceCmd);
        saveSwitchToSp("autoLightScreenSwitch", enable, latch);
    }

    /**
     * With a null latch nothing is saved. Otherwise the calling thread, and so the set method that
     * called this, blocks for up to 5000 ms until the latch reaches zero. If the wait runs out,
     * nothing is saved or logged.
     */
    public final void saveSwitchToSp(String sp_key, boolean enable, CountDownLatch latch) {
        try {
            if (latch == null) {
                return;
            }
            boolean flag = latch.await(5000, TimeUnit.MILLISECONDS);
            if (flag) {
                TdLogUtil.i(TAG, "Set " + sp_key + " successful.");
                // The connected device is looked up again after the wait, so a device that
                // disconnected in the meantime is skipped. The value is stored as 1 or 0 under
                // that device's identifier.
                DeviceInfo connectedInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).
                        getConnectDeviceInfoInner();
                if (connectedInfo == null) {
                    TdLogUtil.e(TAG, "Save " + sp_key + " skipped, device not connected.");
                    return;
                }
                String uuid = connectedInfo.getDeviceIdentify();
                SharedPreferenceManager.getInstance().saveValueToSp(uuid, sp_key, Integer.valueOf(enable ? 1 : 0));
                TdLogUtil.i(TAG, "Save " + sp_key + " to deviceSp successful:", enable);
            }
        } catch (InterruptedException e) {
            TdLogUtil.e(TAG, "set in 5s failed." + sp_key);
        }
    }

    /**
     * The DeviceInfo argument is not used. Replies are told apart only by their first two bytes.
     */
    @Override
    public void getResult(DeviceInfo deviceInfo, byte[] data) {
        processReplyData(data);
    }

    /**
     * 处理久坐提醒设置结果
     *
     * @param errorCode errorCode
     * @param data      消息
     */
    public void handleActivityReminderResult(int errorCode, Object data) {
        // The timeout is cancelled first, then the slot is fired and cleared. If the timeout has
        // already fired, the slot is empty and this result is dropped.
        TdLogUtil.i(TAG, "handleActivityReminderResult errorCode：" + errorCode);
        if (mTdDeviceSwitchManagerHandler != null
                && mTdDeviceSwitchManagerHandler.hasMessages(MSG_ACTIVITY_REMINDER_ENABLE_TIMEOUT)) {
            mTdDeviceSwitchManagerHandler.removeMessages(MSG_ACTIVITY_REMINDER_ENABLE_TIMEOUT);
        }
        if (activityReminderEnableCallback != null) {
            activityReminderEnableCallback.onResponse(errorCode, data);
            activityReminderEnableCallback = null;
        }
    }

    /**
     * 统一处理上报的数据
     *
     * @param data 数据
     */
    public void processReplyData(byte[] data) {
        // Null data and data that TLVUtils marks as a timeout are ignored. Pending callbacks are
        // then left for their own 20 s timeouts.
        if (data == null || TLVUtils.isTimeOut(data)) {
            TdLogUtil.i(TAG, "getResult isTimeout");
            return;
        }
        TdLogUtil.i(TAG, "getResult():" + HEXUtils.byteToHex(data));
        String receiveData = HEXUtils.byteToHex(data);
        // Hex text of four characters or fewer is rejected, so a reply must carry something beyond
        // the two bytes used for service and command.
        if (receiveData == null || receiveData.length() <= 4) {
            TdLogUtil.i(TAG, "getResult received tlv error");
            return;
        }
        TdLogUtil.i(TAG, "onResponse receive bluetooth data, serviceId: " + data[0]
                + " commandId: " + data[1]);
        // data[0] is the service and data[1] the command. Only services 1 and 11 are dispatched;
        // every other service is logged and dropped.
        switch (data[0]) {
            case 1: {
                switch (data[1]) {
                    // 处理5.1.9 回复
                    case 9: {
                        deal5_1_9Data(data);
                    }
                    break;
                    // 处理5.1.30 回复
                    case 30: {
                        deal5_1_30Data(data);
                    }
                    break;
                    default:
                        break;
                }
            }
            break;
            case 11: {
                switch (data[1]) {
                    // 处理5.11.3 回复
                    case 3: {
                        dealBtLostRemindData(data);
                    }
                    break;
                    // 处理5.11.1 启动或者停止定位手机
                    case 1: {
                        // The fifth byte selects the action: 1 starts ringing, 2 stops it, and any
                        // other value is ignored by startOrStopFindPhone.
                        int dataValue = data[4];
                        TdLogUtil.i(TAG, "5.11.1 dataValue ." + dataValue);
                        startOrStopFindPhone(dataValue);
                    }
                    break;
                    default:
                        break;
                }
            }
            break;
            default: {
                TdLogUtil.i(TAG, "onResponse receive bluetooth data, not support.");
            }
            break;
        }
    }

    /**
     * When ringing starts while a player exists, the old one is stopped first. That stop puts the
     * saved volume back before the new start reads it again, so currentVolume keeps the user's own
     * level rather than the maximum.
     */
    public final void startOrStopFindPhone(int dataValue) {
        TdLogUtil.i(TAG, "startOrStopFindPhone dataValue  " + dataValue);
        switch (dataValue) {
            // 开始定位手机
            case 1:
                // 开始响铃
                if (mediaPlayer != null) {
                    startOrStopFindPhone(2);
                }
                // MediaPlayer.create returns null on failure. In that case nothing plays and no
                // timeout is armed, though the previous player has already been released.
                mediaPlayer = MediaPlayer.create(BaseApplication.getContext(), R.raw.ring_vivid);
                if (mediaPlayer != null) {
                    mediaPlayer.setLooping(true); // 循环播放铃声
                    handleDeviceVolume(1);
                    mediaPlayer.start();
                    isStopPlay = false;

                    if (mTdDeviceSwitchManagerHandler != null) {
                        // Removing first leaves one pending 13-second timeout, measured from the
                        // latest start.
                        mTdDeviceSwitchManagerHandler.removeMessages(MSG_FIND_PHONE_TIMEOUT);
                        mTdDeviceSwitchManagerHandler.sendEmptyMessageDelayed(MSG_FIND_PHONE_TIMEOUT, 13000L);
                    }
                }
                break;

            // 关闭定位手机
            case 2:
                // Playback is stopped only if it is running, but the player is always released and
                // cleared. The volume is restored even when no player existed.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                    isStopPlay = true;
                }
                // 恢复手机声音大小
                handleDeviceVolume(2);
                break;

            default:
                break;
        }
    }

    public final void handleDeviceVolume(int setVolumeType) {
        AudioManager audioMgr = (AudioManager) BaseApplication.getContext()
                .getSystemService(Context.AUDIO_SERVICE);
        if (audioMgr != null) {
            // Type 1 records the current music volume and then sets the maximum. Type 2 writes the
            // recorded value back. Any other type does nothing.
            if (setVolumeType == 1) {
                int nMaxCallVolume = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                currentVolume = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
                audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, nMaxCallVolume,
                        STREAM_DEFAULT_MAX_VOLUME);
            } else if (setVolumeType == 2) {
                audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume,
                        STREAM_DEFAULT_MAX_VOLUME);
            }
        }
    }

    /**
     * 处理5.11.3 返回的结果
     *
     * @param data 回复的数据
     */
    public void dealBtLostRemindData(byte[] data) {
        // The same reply pattern is used in the next three deal methods.
        TdLogUtil.i(TAG, "dealBtLostRemindData 5.11.3");
        int errorCode = 100001; // 默认成功
        try {
            // A third byte of 127 marks an error reply, whose code TdDeviceSwitchPackageUtil
            // extracts. Otherwise the default 100001 is kept. An exception while reading, such as
            // a reply too short for index 2, is logged and also leaves 100001.
            if (data[2] == 127) {
                errorCode = TdDeviceSwitchPackageUtil.getErrorCode(data);
                TdLogUtil.e(TAG, "dealBtLostRemindData return errorCode:" + errorCode);
            }
        } catch (Exception e) {
            TdLogUtil.e(TAG, "dealBtLostRemindData Exception" + e.getMessage());
        }

        if (mTdDeviceSwitchManagerHandler != null
                && mTdDeviceSwitchManagerHandler.hasMessages(MSG_BT_LOST_REMIND_ENABLE_TIMEOUT)) {
            mTdDeviceSwitchManagerHandler.removeMessages(MSG_BT_LOST_REMIND_ENABLE_TIMEOUT);
        }
        // The callback receives only the code, with a null object, and the slot is cleared so the
        // next request is accepted.
        if (btLostRemindEnableCallback != null) {
            btLostRemindEnableCallback.onResponse(errorCode, null);
            btLostRemindEnableCallback = null;
        }
    }

    /**
     * 处理5.1.9 返回的结果
     *
     * @param data 回复的数据
     */
    public void deal5_1_9Data(byte[] data) {
        // The reply goes to whichever request holds callbackFor5_1_9, either auto light screen or
        // health connect, since both use this command.
        TdLogUtil.i(TAG, "deal5_1_9Data 5.1.9");
        int errorCode = 100001; // 默认成功
        try {
            if (data[2] == 127) {
                errorCode = TdDeviceSwitchPackageUtil.getErrorCode(data);
                TdLogUtil.e(TAG, "deal5_1_9Data return errorCode:" + errorCode);
            }
        } catch (Exception e) {
            TdLogUtil.e(TAG, "deal5_1_9Data Exception" + e.getMessage());
        }

        if (mTdDeviceSwitchManagerHandler != null && mTdDeviceSwitchManagerHandler.hasMessages(MSG_5_1_9_TIMEOUT)) {
            mTdDeviceSwitchManagerHandler.removeMessages(MSG_5_1_9_TIMEOUT);
        }
        if (callbackFor5_1_9 != null) {
            callbackFor5_1_9.onResponse(errorCode, null);
            callbackFor5_1_9 = null;
        }
    }

    /**
     * 处理5.1.30 返回的结果
     *
     * @param data 回复的数据
     */
    public void deal5_1_30Data(byte[] data) {
        // The reply goes to whichever request holds callbackFor5_1_30, either the sleep warning or
        // the SpO2 switch on devices without the cycle capability.
        TdLogUtil.i(TAG, "deal5_1_30Data 5.1.30");
        int errorCode = 100001; // 默认成功
        try {
            if (data[2] == 127) {
                errorCode = TdDeviceSwitchPackageUtil.getErrorCode(data);
                TdLogUtil.e(TAG, "deal5_1_30Data return errorCode:" + errorCode);
            }
        } catch (Exception e) {
            TdLogUtil.e(TAG, "deal5_1_30Data Exception" + e.getMessage());
        }

        if (mTdDeviceSwitchManagerHandler != null && mTdDeviceSwitchManagerHandler.hasMessages(MSG_5_1_30_TIMEOUT)) {
            mTdDeviceSwitchManagerHandler.removeMessages(MSG_5_1_30_TIMEOUT);
        }
        if (callbackFor5_1_30 != null) {
            callbackFor5_1_30.onResponse(errorCode, null);
            callbackFor5_1_30 = null;
        }
    }

    /**
     * 处理5.7.36 返回的结果
     *
     * @param data 回复的数据
     */
    public void deal5_7_36Data(byte[] data) {
        // This releases the 5.7.36 slot taken by setBloodOxgenMode on devices with the cycle SpO2
        // capability, using the same error-byte rule as the other deal methods.
        TdLogUtil.i(TAG, "deal5_7_360Data 5_7_36");
        int errorCode = 100001; // 默认成功
        try {
            if (data[2] == 127) {
                errorCode = TdDeviceSwitchPackageUtil.getErrorCode(data);
                TdLogUtil.e(TAG, "deal5_7_36Data return errorCode:" + errorCode);
            }
        } catch (Exception e) {
            TdLogUtil.e(TAG, "deal5_7_36Data Exception" + e.getMessage());
        }

        if (mTdDeviceSwitchManagerHandler != null && mTdDeviceSwitchManagerHandler.hasMessages(MSG_5_7_36_TIMEOUT)) {
            mTdDeviceSwitchManagerHandler.removeMessages(MSG_5_7_36_TIMEOUT);
        }
        if (callbackFor5_7_36 != null) {
            callbackFor5_7_36.onResponse(errorCode, null);
            callbackFor5_7_36 = null;
        }
    }

    /**
     * 注册睡眠提醒回调，同一个tag只注册一次
     *
     * @param tag      tag
     * @param callback callback
     */
    public void registerKitSleepWarningCallback(String tag, IBaseCommonCallback callback) {
        // The first registration for a tag wins, and later ones with the same tag are ignored
        // until it is unregistered. Tag and callback must be non-null, because ConcurrentHashMap
        // rejects null keys and values.
        if (!mKitSleepWarningCallbackList.containsKey(tag)) {
            mKitSleepWarningCallbackList.put(tag, callback);
        }
    }

    /**
     * 反注册睡眠提醒回调
     *
     * @param tag tag
     */
    public void unregisterKitSleepWarningCallback(String tag) {
        // Removing a tag that is not registered has no effect.
        mKitSleepWarningCallbackList.remove(tag);
    }

    /**
     * This returns the shared static map itself, so changes made by the caller affect every user
     * of the manager.
     */
    public Map getSleepWarningCallbackList() {
        return mKitSleepWarningCallbackList;
    }

    public final void registerConnectStateBroadcast() {
        // Senders must hold LocalBroadcast.PERMISSION_LOCAL_BROADCAST for their broadcasts to
        // reach the receiver.
        IntentFilter intentFilter = new IntentFilter("com.altania.bone.action.CONNECTION_STATE_CHANGED");
        intentFilter.addAction("com.altania.bone.action.CONNECTION_STATE_CHANGED");
        // From API 33 the overload with an export flag is used, and RECEIVER_EXPORTED lets
        // broadcasts from other apps that hold the permission through. Older releases use the
        // four-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            BaseApplication.getContext().registerReceiver(mConnectStateChangedReceiver, intentFilter,
                    LocalBroadcast.PERMISSION_LOCAL_BROADCAST, null, Context.RECEIVER_EXPORTED);
        } else {
            BaseApplication.getContext().registerReceiver(mConnectStateChangedReceiver, intentFilter,
                    LocalBroadcast.PERMISSION_LOCAL_BROADCAST, null);
        }

    }

    /**
     * This only builds and sends the command; no slot or timeout is touched. Callers must already
     * hold callbackFor5_7_36 or callbackFor5_1_30 for the path the capability check picks.
     */
    public final void sendAutoSpoMeasureEnable(boolean enable) {
        DeviceCapability info = CapabilityUtils.getDeviceCapability();
        DeviceCommand deviceCommand = new DeviceCommand();
        StringBuilder stringBuilder = new StringBuilder();
        // 填充dataid--type--value
        stringBuilder.append(HEXUtils.intToHex(1));
        stringBuilder.append(HEXUtils.intToHex(1));
        // On the newer path the last value is 1 or 0, sent as service 7 command 36. On the older
        // path it is 10 or 11 on service 1 command 30, the same command the sleep warning uses
        // with 20 or 21, which is why they share a slot.
        if (info != null && info.isSupportCycleBloodOxygenSwitch()) {
            TdLogUtil.i(TAG, "new sendAutoSpoMeasureEnable status:", enable);
            stringBuilder.append(HEXUtils.intToHex(enable ? 1 : 0));
            deviceCommand.setServiceID(7);
            deviceCommand.setCommandID(36);
        } else {
            TdLogUtil.i(TAG, "old sendAutoSpoMeasureEnable status:", enable);
            stringBuilder.append(HEXUtils.intToHex(enable ? 10 : 11));
            deviceCommand.setServiceID(1);
            deviceCommand.setCommandID(30);
        }

        byte[] switchStatus = HEXUtils.hexToBytes(stringBuilder.toString());
        deviceCommand.setDataLen(switchStatus.length);
        deviceCommand.setDataContent(switchStatus);
        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(deviceCommand);
    }

    /**
     * A missing capability object counts as the older device, so the 5.1.30 slot and command are
     * used.
     */
    public final boolean isSpO2SwitchNew() {
        DeviceCapability info = CapabilityUtils.getDeviceCapability();
        return info != null && info.isSupportCycleBloodOxygenSwitch();
    }
}
