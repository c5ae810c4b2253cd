/*
 * Bridges a client-facing wearable API to device-side manager singletons. Most public methods
 * first drop calls that have a null callback, and many also check that a device is connected. They
 * then forward the request to a manager and turn its (int, Object) reply into the caller's
 * callback shape. Real-time sensor streams are keyed by callbackId: each start registers a data
 * listener before switching the feature on, and each stop unregisters before switching it off. The
 * string-driven queryAPI, setAPI, subscribeAPI, unsubscribeAPI and sendAPI entry points share
 * three steps: parseReqInfoMap, then commonCheck, then a switch on the item name. Several settings
 * calls create a one-count CountDownLatch that is handed to the manager and released only on
 * status 0 or 100000.
 */
package com.altania.tdservicesmgr.kitbinder;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.altania.callback.TdP2PListener;
import com.altania.callback.TdP2PMsgCallback;
import com.altania.constants.ProductUtil;
import com.altania.datatype.CommandInfo;
import com.altania.datatype.HeartZoneConf;
import com.altania.datatype.UserInfomation;
import com.altania.tdbasemgr.IBaseResponseCallback;
import com.altania.tdcommonfilemgr.CaiZhiWuFileSendManager;
import com.altania.tdcommonfilemgr.CommonFileSendManager;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tdcoresleepmgr.TdCoreSleepManager;
import com.altania.tdcoresleepmgr.TdSegmentSleepMgr;
import com.altania.tddeviceconfigmgr.TdContactsManager;
import com.altania.tddeviceconfigmgr.TdDeviceConfigManager;
import com.altania.tddevicedfxmanager.TdDeviceDfxManager;
import com.altania.tddevicedfxmanager.TdDevicePeriodRriFileManager;
import com.altania.tddevicedfxmanager.callback.DeviceDfxBaseResponseCallback;
import com.altania.tddevicemgr.dmsmanager.DeviceStatusPackageMgr;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tddeviceswitchmgr.TdDeviceSwitchManager;
import com.altania.tdecgmgr.TdEcgManager;
import com.altania.tdgpsmgr.TdGpsManager;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdmarketmgr.TdAppMarketManger;
import com.altania.tdmarketmgr.TdMarketManager;
import com.altania.tdmarketmgr.datatype.TdMarketAppUninstallInfo;
import com.altania.tdmgr.TdSensorFileDataManager;
import com.altania.tdmusicmgr.TdMusicMgr;
import com.altania.tdnotificationmgr.TdNotificationManager;
import com.altania.tdsensormgr.TdSensorManager;
import com.altania.tdservicesmgr.TdCustomP2pMgr;
import com.altania.tdservicesmgr.TdP2PMsgMgr;
import com.altania.tdservicesmgr.remote.TdFitnessManager;
import com.altania.tdservicesmgr.remote.TdGeneralEventReportMgr;
import com.altania.tdservicesmgr.remote.TdGeneralServiceDataManager;
import com.altania.tdservicesmgr.remote.TdGenericMsgPushManager;
import com.altania.tdservicesmgr.remote.TdHeartRateManager;
import com.altania.tdstressmgr.TdStressManager;
import com.altania.tdwatchfacemgr.WatchFaceThemeAlbumManager;
import com.altania.tdworkoutrecordmgr.TdWorkoutRecordManager;
import com.altania.wear.HiDataReadOption;
import com.altania.wear.HiHealthWearData;
import com.altania.wear.IActiveListenerCallback;
import com.altania.wear.IBaseCommonCallback;
import com.altania.wear.IDataReadResultInterface;
import com.altania.wear.IRealTimeSportCallback;
import com.altania.wear.TdDataReadOption;
import com.altania.wear.utils.TdCallbackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so instances carry no state of their own. Anything that persists between calls,
 * such as registered stream listeners or subscription switches, lives inside the manager
 * singletons reached through getInstance.
 */
public class KitWearImp {
    /**
     * Multiplexes stream registration on operatorType and then always asks TdHeartRateManager to
     * switch the device feature, passing the same productId, operatorType and callbackId. Stream
     * samples and the switch outcome therefore arrive on one callback. Switch outcomes are told
     * apart by the fixed "OPEN_OR_CLOSE_RESULT" data string.
     */
    public void getRealTimeData(String callbackId, int productId, int operatorType, IBaseCommonCallback callback) {
        Log.i("WearAPIImpl", "getRealTimeData");
        if (null == callback) {
            TdLogUtil.e("WearAPIImpl", "IWearAIDL getRealTimeData callback is null");
            return;
        }
        // With no connected device, 9998 is reported through TdCallbackUtil together with
        // "OPEN_OR_CLOSE_RESULT", and nothing is registered or switched.
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (deviceInfo == null) {
            TdLogUtil.w("WearAPIImpl", "getRealTimeData deviceInfo == null");
            TdCallbackUtil.onResponseBaseCommonCallback(9998, "OPEN_OR_CLOSE_RESULT", callback);
            return;
        }
        TdLogUtil.i("WearAPIImpl", "getRealTimeData operatorType = " + operatorType);
        // Pairs of codes register and unregister one stream. 1/2 is heart rate, 20/21 blood
        // oxygen, 3/4 RRI, 44/45 blood pressure and 46/47 body temperature. 10 and 12 both
        // register the PPG listener and 11 removes it. For example, operatorType 44 wraps the
        // callback in registerKitBloodPressureCallback, and 45 removes it by callbackId.
        switch (operatorType) {
            case 1:
                registerKitHeartRateCallback(callbackId, callback);
                break;
            case 2:
                TdHeartRateManager.getInstance().unregisterKitHeartRateCallback(callbackId);
                break;
            case 20:
                registerKitBloodOxygenCallback(callbackId, callback);
                break;
            case 21:
                TdHeartRateManager.getInstance().unregisterKitBloodOxygenCallback(callbackId);
                break;
            case 10:
                TdHeartRateManager.getInstance().registerKitPPGCallback(callbackId, callback);
                break;
            case 11:
                TdHeartRateManager.getInstance().unregisterKitPPGCallback(callbackId);
                break;
            case 12:
                TdHeartRateManager.getInstance().registerKitPPGCallback(callbackId, callback);
                break;
            case 3:
                registerKitRriCallback(callbackId, callback);
                break;
            case 4:
                TdHeartRateManager.getInstance().unregisterKitRriCallback(callbackId);
                break;
            case 44:
                registerKitBloodPressureCallback(callbackId, callback);
                break;
            case 45:
                TdGeneralServiceDataManager.getInstance().unregisterKitBloodPressureCallback(callbackId);
                break;
            case 46:
                registerKitBodyTemperatureCallback(callbackId, callback);
                break;
            case 47:
                TdGeneralServiceDataManager.getInstance().unregisterKitBodyTemperatureCallback(callbackId);
                break;
            // An unknown code only logs here. Execution still falls through to the switch request
            // below, so the manager receives the unknown operatorType too.
            default:
                TdLogUtil.i("WearAPIImpl", "IWearAIDL openOrClose is unkown");
                break;
        }
        // Runs after the registration step, so a listener is already in place before the device
        // starts sending. Whatever data the manager returns is discarded. Only errorCode reaches
        // the caller, paired with "OPEN_OR_CLOSE_RESULT".
        TdHeartRateManager.getInstance().remindSwitchHeartRateForKit(productId, operatorType, new IBaseResponseCallback() {
            public void onResponse(int errorCode, Object data) {
                try {
                    callback.onResponse(errorCode, "OPEN_OR_CLOSE_RESULT");
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL getRealTimeData state e: " + e.getMessage());
                }
            }
        }, callbackId);
    }

    /**
     * Starts an ECG stream for callbackId. linkType is only logged. continue_ is passed through to
     * TdEcgManager, where its effect is decided. A missing device yields 9998 with
     * "DEVICE_NOT_CONNECTED".
     */
    public void startRealTimeEcgData(String callbackId, boolean continue_, int linkType, IBaseCommonCallback callback) {
        Log.i("WearAPIImpl", "startRealTimeEcgData : ECG");
        if (callback == null) {
            TdLogUtil.e("WearAPIImpl", "startRealTimeEcgData callback is null");
            return;
        }

        DeviceInfo ecgDeviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (ecgDeviceInfo == null) {
            TdLogUtil.w("WearAPIImpl", "startRealTimeEcgData deviceInfo == null");
            callback.onResponse(9998, "DEVICE_NOT_CONNECTED");
            return;
        }
        TdLogUtil.w("WearAPIImpl", "startRealTimeEcgData operatorType = " + linkType);
        registerKitEcgDataCallback(callbackId, continue_, callback);
    }

    /**
     * Removes the ECG listener for callbackId and then acknowledges through
     * unregisterKitEcgDataCallback. operatorType is only logged.
     */
    public void stopRealTimeEcgData(String callbackId, int operatorType, IBaseCommonCallback callback) {
        Log.i("WearAPIImpl", "stopRealTimeEcgData : registerKitHeartRateCallback: 心率");
        // A null callback is logged but does not return. The unregister below still runs and just
        // skips the acknowledgement.
        if (callback == null) {
            TdLogUtil.e("WearAPIImpl", "stopRealTimeEcgData callback is null");
        }

        unregisterKitEcgDataCallback(callbackId, callback);
        TdLogUtil.w("WearAPIImpl", "stopRealTimeEcgData operatorType = " + operatorType);

    }

    /**
     * Adapts ECG frames into the caller's callback. A null objectData is dropped. The literal
     * "OPEN_OR_CLOSE_RESULT" passes through with its state. Anything else is parsed as JSON and
     * only its "value" string is forwarded. For example, state 100000 with {"value":"abc"} becomes
     * onResponse(0, "abc"), while state 5 keeps 5. If the "value" key is missing or the text is
     * not JSON, the catch logs and the caller receives nothing.
     */
    public final void registerKitEcgDataCallback(String callbackId, boolean continue_, final IBaseCommonCallback callback) {
        TdEcgManager.getInstance().registerEcgCallback(callbackId, continue_, new IBaseResponseCallback() {
            public void onResponse(int state, Object objectData) {
                if (null != objectData) {
                    TdLogUtil.i("WearAPIImpl", "IWearAIDL getEcgRealtimeData state: " + state);
                    TdLogUtil.i("WearAPIImpl", "IWearAIDL getEcgRealtimeData objectData: " + objectData);
                    try {
                        if (callback != null) {
                            if ("OPEN_OR_CLOSE_RESULT".equals(objectData.toString())) {
                                callback.onResponse(state, "OPEN_OR_CLOSE_RESULT");
                            } else {
                                if (state == 100000) {
                                   callback.onResponse(0, (new JSONObject(objectData.toString())).getString("value"));
                                } else {
                                    callback.onResponse(state, (new JSONObject(objectData.toString())).getString("value"));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        TdLogUtil.e("WearAPIImpl", "IWearAIDL getEcgRealtimeData JSONException");
                    } catch (Exception e) {
                        TdLogUtil.e("WearAPIImpl", "IWearAIDL getEcgRealtimeData e: " + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Unregistration is synchronous here, so the 0 / "OPEN_OR_CLOSE_RESULT" acknowledgement is
     * sent right away rather than after any device reply.
     */
    public final void unregisterKitEcgDataCallback(String callbackId, IBaseCommonCallback callback) {
        TdEcgManager.getInstance().unregisterEcgCallback(callbackId);
        if (callback != null) {
            callback.onResponse(0, "OPEN_OR_CLOSE_RESULT");
        }
    }

    /**
     * Heart-rate frames carry a JSON object whose "value" field is itself the text of a JSON
     * array, and only its first element is forwarded. For example, {"value":"[72,75]"} gives
     * onResponse(state, "72"). An empty array makes get(0) throw JSONException, so that frame is
     * logged and skipped.
     */
    public final void registerKitHeartRateCallback(String callbackId, final IBaseCommonCallback callback) {
        TdHeartRateManager.getInstance().registerKitHeartRateCallback(callbackId, new IBaseResponseCallback() {
            public void onResponse(int state, Object objectData) {
                if (null != objectData) {
                    TdLogUtil.i("WearAPIImpl", "IWearAIDL getHeartRate state: " + state);
                    TdLogUtil.i("WearAPIImpl", "IWearAIDL getHeartRate objectData: " + objectData);
                    try {
                        JSONObject jsonObject = new JSONObject(objectData.toString());
                        JSONArray value = new JSONArray(jsonObject.getString("value"));

                        callback.onResponse(state, value.get(0).toString());
                    } catch (JSONException e) {
                        TdLogUtil.e("WearAPIImpl", "IWearAIDL getHeartRate JSONException");
                    } catch (Exception e) {
                        TdLogUtil.e("WearAPIImpl", "IWearAIDL getHeartRate e: " + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Unlike heart rate, the whole "value" string is forwarded without further parsing. A frame
     * without "value" raises JSONException and is dropped after logging.
     */
    public final void registerKitBloodPressureCallback(String callbackId, final IBaseCommonCallback callback) {
        TdGeneralServiceDataManager.getInstance().registerKitBloodPressureCallback(callbackId, new IBaseResponseCallback() {
            public void onResponse(int state, Object objectData) {
                if (null != objectData) {
                    TdLogUtil.i("WearAPIImpl", "IWearAIDL getBloodPressure state: " + state);
                    TdLogUtil.i("WearAPIImpl", "IWearAIDL getBloodPressure objectData: " + objectData);
                    try {
                        JSONObject jsonObject = new JSONObject(objectData.toString());
                        callback.onResponse(state, jsonObject.getString("value"));
                    } catch (JSONException e) {
                        TdLogUtil.e("WearAPIImpl", "IWearAIDL getBloodPressure JSONException");
                    } catch (Exception e) {
                        TdLogUtil.e("WearAPIImpl", "IWearAIDL getBloodPressure e: " + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Same adaptation as blood pressure: the "value" field goes through as a string with the
     * original state, and null or malformed frames produce no callback.
     */
    public final void registerKitBodyTemperatureCallback(String callbackId, final IBaseCommonCallback callback) {
        TdGeneralServiceDataManager.getInstance().registerKitBodyTemperatureCallback(callbackId, new IBaseResponseCallback() {
            public void onResponse(int state, Object objectData) {
                if (null != objectData) {
                    TdLogUtil.i("WearAPIImpl", "IWearAIDL getBodyTemperature state: " + state);
                    TdLogUtil.i("WearAPIImpl", "IWearAIDL getBodyTemperature objectData: " + objectData);
                    try {
                        JSONObject jsonObject = new JSONObject(objectData.toString());
                        callback.onResponse(state, jsonObject.getString("value"));
                    } catch (JSONException e) {
                        TdLogUtil.e("WearAPIImpl", "IWearAIDL getBodyTemperature JSONException");
                    } catch (Exception e) {
                        TdLogUtil.e("WearAPIImpl", "IWearAIDL getBodyTemperature e: " + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * RRI frames are adapted the same way: the "value" string is forwarded verbatim, and null or
     * unparsable frames are logged and skipped.
     */
    public final void registerKitRriCallback(String callbackId, final IBaseCommonCallback callback) {
        TdHeartRateManager.getInstance().registerKitRriCallback(callbackId, new IBaseResponseCallback() {
            public void onResponse(int state, Object objectData) {
                if (null != objectData) {
                    TdLogUtil.i("WearAPIImpl", "IWearAIDL getRRI errorCode: " + state);
                    TdLogUtil.i("WearAPIImpl", "IWearAIDL getRRI objectData: " + objectData);
                    try {
                        JSONObject jsonObject = new JSONObject(objectData.toString());
                        callback.onResponse(state, jsonObject.getString("value"));
                    } catch (JSONException e) {
                        TdLogUtil.e("WearAPIImpl", "IWearAIDL getRRI JSONException");
                    } catch (Exception e) {
                        TdLogUtil.e("WearAPIImpl", "IWearAIDL getRRI e: " + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Always answers with code 0 and whatever string getConnectDeviceInfo returns. Unlike most
     * methods here, it makes no separate connection check.
     */
    public void getDeviceList(IBaseCommonCallback callback) {
        if (null != callback) {
            String jsonString = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfo();
            TdLogUtil.d("WearAPIImpl", "getDeviceList heartDeviceInfo:" + jsonString);
            try {
                callback.onResponse(0, jsonString);
            } catch (Exception e) {
                TdLogUtil.e("WearAPIImpl", "IWearAIDL getDeviceList e: " + e.getMessage());
            }
        } else {
            TdLogUtil.i("WearAPIImpl", "IWearAIDL getDeviceList callback is null");
        }
    }

    /**
     * Pushes a generic read request, built from option and onceId, to the connected device's
     * identifier. Every reply goes to onResult with the fixed tag 2299 as the third argument. A
     * null result becomes the text "null" through String.valueOf.
     */
    public void getTdData(TdDataReadOption option, String onceId, IDataReadResultInterface callback) {
        TdLogUtil.i("WearAPIImpl", "getTdData enter.");
        if (callback == null) {
            TdLogUtil.e("WearAPIImpl", "IWearAIDL getTdData callback is null");
            return;
        }
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (deviceInfo == null) {
            TdLogUtil.w("WearAPIImpl", "startRealTimeEcgData deviceInfo == null");
            // The no-device reply uses the same 2299 tag as the success path, so a caller can
            // route both through one handler.
            callback.onResult("DEVICE_NOT_CONNECTED", 9998, 2299);
            return;
        }

        TdGenericMsgPushManager.getInstance().sendGenericMsgPush(deviceInfo.getDeviceIdentify(), option, onceId, new IBaseCommonCallback() {
            public void onResponse(int status, String result) {
                try {
                    callback.onResult(String.valueOf(result), status, 2299);
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL getTdData Exception." + e.getMessage());
                }
            }
        });
    }

    /**
     * Only the start and end times of option are used, so option must be non-null. Replies go to
     * onResult tagged 4000, with the data rendered through String.valueOf.
     */
    public void getFitnessData(HiDataReadOption option, int TdDataType, IDataReadResultInterface callback) {
        TdLogUtil.i("WearAPIImpl", "getFitnessData enter.");
        if (callback == null) {
            TdLogUtil.e("WearAPIImpl", "IWearAIDL getFitnessData callback is null");
            return;
        }

        TdFitnessManager.getInstance().startGetFitnessData(option.getStartTime(), option.getEndTime(), new IBaseResponseCallback() {
            public void onResponse(int errorCode, Object fitnessData) {
                try {
                    callback.onResult(String.valueOf(fitnessData), errorCode, 4000);
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL getFitnessData Exception." + e.getMessage());
                }
            }
        });
    }

    /**
     * Mirrors getFitnessData but calls startGetFitnessStatus and tags replies 4001.
     */
    public void getFitnessStatus(HiDataReadOption option, int TdDataType, IDataReadResultInterface callback) {
        TdLogUtil.i("WearAPIImpl", "getFitnessStatus enter.");
        if (callback == null) {
            TdLogUtil.e("WearAPIImpl", "IWearAIDL getFitnessStatus callback is null");
            return;
        }

        TdFitnessManager.getInstance().startGetFitnessStatus(option.getStartTime(), option.getEndTime(), new IBaseResponseCallback() {
            public void onResponse(int errorCode, Object fitnessStatus) {
                try {
                    callback.onResult(String.valueOf(fitnessStatus), errorCode, 4001);
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL getFitnessData Exception." + e.getMessage());
                }
            }
        });
    }

    /**
     * Builds a UserInfomation from four keyed values and sends it only if all pass validation,
     * checked in the order height, weight, gender, birthday. The first failure answers 2 with
     * "FORMAT_ERROR" and stops, so the device is never sent a partly checked profile. A null
     * hiHealthWearData returns with no callback at all.
     */
    public void setDeviceUserInfo(HiHealthWearData hiHealthWearData, final IBaseCommonCallback baseCommonCallback) {
        if (null == baseCommonCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL setDeviceUserInfo baseCommonCallback is null");
            return;
        }
        if (null == hiHealthWearData) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL setDeviceUserInfo hiHealthWearData is null");
            return;
        }

        UserInfomation info = new UserInfomation();

        // Only negative height is rejected. Zero and any positive value are accepted unchanged.
        int height = hiHealthWearData.getInt("height");
        if (height < 0) {
            try {
                baseCommonCallback.onResponse(2, "FORMAT_ERROR");
            } catch (Exception e) {
                TdLogUtil.e("WearAPIImpl", "IWearAIDL setDeviceUserInfo Exception1." + e.getMessage());
            }
            return;
        }
        info.setMetricHeight(height);

        float weight = hiHealthWearData.getFloat("weight");
        if (weight < 0) {
            try {
                baseCommonCallback.onResponse(2, "FORMAT_ERROR");
            } catch (Exception e) {
                TdLogUtil.e("WearAPIImpl", "IWearAIDL setDeviceUserInfo Exception2." + e.getMessage());
            }
            return;
        }
        // Weight is rounded to the nearest whole number before storing. For example, 70.5 becomes
        // 71 and 70.4 becomes 70.
        info.setMetricWeight(Math.round(weight));

        int gender = hiHealthWearData.getInt("gender");
        // Gender must be 0, 1 or 2. For example, 3 or -1 is rejected with FORMAT_ERROR.
        if (gender < 0 || gender > 2) {
            try {
                baseCommonCallback.onResponse(2, "FORMAT_ERROR");
            } catch (Exception e) {
                TdLogUtil.e("WearAPIImpl", "IWearAIDL setDeviceUserInfo Exception3." + e.getMessage());
            }
            return;
        }
        info.setGender(gender);

        int birth = hiHealthWearData.getInt("birthday");
        if (birth < 0) {
            try {
                baseCommonCallback.onResponse(2, "FORMAT_ERROR");
            } catch (Exception e) {
                TdLogUtil.e("WearAPIImpl", "IWearAIDL setDeviceUserInfo Exception4." + e.getMessage());
            }
            return;
        }
        // The birthday integer is stored as its decimal text. For example, 12345 becomes "12345".
        info.setBirthday(""+birth);
        TdFitnessManager.getInstance().setDeviceUserInfo(info, new IBaseResponseCallback() {
            public void onResponse(int status, Object result) {
                try {
                    baseCommonCallback.onResponse(status, String.valueOf(result));
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL setDeviceUserInfo Exception." + e.getMessage());
                }
            }
        });
    }

    /**
     * Never registers anything. A non-null callback immediately receives 1003.
     */
    public void registerRealTimeSportCallback(IRealTimeSportCallback realtimeSportCallback) {
        if (null == realtimeSportCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL registerRealTimeSportCallback realtimeSportCallback is null");
            return;
        }
        TdLogUtil.e("WearAPIImpl", "IWearAIDL registerRealTimeSportCallback is not support");
        realtimeSportCallback.onResult(1003);
    }

    /**
     * Only logs. No callback is invoked even when one is supplied.
     */
    public void unregisterRealTimeSportCallback(IRealTimeSportCallback realtimeSportCallback) {
        if (null == realtimeSportCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL unregisterRealTimeSportCallback realtimeSportCallback is null");
            return;
        }
        TdLogUtil.e("WearAPIImpl", "IWearAIDL unregisterRealTimeSportCallback is not support");
    }

    /**
     * 远程解绑设备
     *
     * @param mac
     */
    public void unbindDevice(String mac, IBaseCommonCallback baseCommonCallback) {
        // The unbind call returns a boolean synchronously, and it is reported as 0 for true and 1
        // for false, with null data.
        if (null == baseCommonCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL unbindDevice callback is null");
            return;
        }
        boolean isSuccess = TdDeviceConfigManager.getInstance().unbindDevice(mac);
        try {
            if (isSuccess) {
                baseCommonCallback.onResponse(0, null);
            } else {
                baseCommonCallback.onResponse(1, null);
            }
        } catch (Exception e) {
            TdLogUtil.e("WearAPIImpl", "IWearAIDL unbindDevice Exception." + e.getMessage());
        }
    }

    /**
     * 远程连接设备
     *
     * @param mac
     */
    public void connectDevice(String mac, String brandName, IBaseCommonCallback baseCommonCallback) {
        // The connection attempt result is mapped the same way: true becomes 0 and false becomes
        // 1, with no data string.
        if (null == baseCommonCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL connectDevice callback is null");
            return;
        }
        boolean isSuccess = TdDeviceConfigManager.getInstance().connectDevice(mac, brandName);
        try {
            if (isSuccess) {
                baseCommonCallback.onResponse(0, null);
            } else {
                baseCommonCallback.onResponse(1, null);
            }
        } catch (Exception e) {
            TdLogUtil.e("WearAPIImpl", "IWearAIDL connectDevice Exception." + e.getMessage());
        }
    }

    /**
     * 远程断开连接设备
     *
     * @param mac
     */
    public void disconnectDevice(String mac, IBaseCommonCallback baseCommonCallback) {
        // Same boolean-to-code mapping as connectDevice and unbindDevice: 0 on success, 1
        // otherwise, with null data.
        if (null == baseCommonCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL disconnectDevice callback is null");
            return;
        }
        boolean isSuccess = TdDeviceConfigManager.getInstance().disconnectDevice(mac);

        try {
            if (isSuccess) {
                baseCommonCallback.onResponse(0, null);
            } else {
                baseCommonCallback.onResponse(1, null);
            }
        } catch (Exception e) {
            TdLogUtil.e("WearAPIImpl", "IWearAIDL disconnectDevice Exception." + e.getMessage());
        }
    }

    /**
     * 远程设置设备持续心率测量开关
     *
     * @param status           0:关，1:开
     * @param baseCommonCallback
     */
    public void setContinueMeasureHeartRateEnable(int status, final IBaseCommonCallback baseCommonCallback) {
        // The range check accepts 0, 1 and 2. Anything else, for example 3, answers 2 with
        // "PARAM_ERROR" before the manager is called.
        if (null == baseCommonCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL setContinueMeasureHeartRateEnable callback is null");
            return;
        }
        if (status < 0 || status > 2) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL setContinueMeasureHeartRateEnable status is invalid");
            try {
                baseCommonCallback.onResponse(2, "PARAM_ERROR");
            } catch (Exception e) {
                TdLogUtil.e("WearAPIImpl", "IWearAIDL setContinueMeasureHeartRateEnable Exception." + e.getMessage());
            }
            return;
        }
        // The latch starts at one and goes with the callback to the manager. Only status 0 or
        // 100000 counts it down, so other statuses leave it at one. The caller is notified
        // whatever the status.
        final CountDownLatch latch = new CountDownLatch(1);
        TdFitnessManager.getInstance().sendSetContinueMeasureHeartRateEnable(status, new IBaseResponseCallback() {
            @Override
            public void onResponse(int status, Object result) {
                try {
                    if (status == 0 || status == 100000) {
                        latch.countDown();
                    }
                    baseCommonCallback.onResponse(status, String.valueOf(result));
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL setContinueMeasureHeartRateEnable Exception." + e.getMessage());
                }
            }
        }, latch);
    }

    /**
     * Only the type text is validated. An empty or null type answers 2 with "PARAM_ERROR", while
     * switchValue and the alarm value pass through unchecked. The latch follows the same
     * 0-or-100000 release rule as setContinueMeasureHeartRateEnable.
     */
    public void setHeartRateRemind(String type, boolean switchValue, int heartRaveAlarmValue, final IBaseCommonCallback baseCommonCallback) {
        if (null == baseCommonCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL setHeartRateRemind callback is null");
            return;
        }
        if (TextUtils.isEmpty(type)) {
            TdLogUtil.i("WearAPIImpl", "IWearAIDL setHeartRateRemind type is null");
            try {
                baseCommonCallback.onResponse(2, "PARAM_ERROR");
            } catch (Exception e) {
                TdLogUtil.e("WearAPIImpl", "IWearAIDL setHeartRateRemind Exception." + e.getMessage());
            }
            return;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        TdFitnessManager.getInstance().setHeartRateRemind(type, switchValue, heartRaveAlarmValue, new IBaseResponseCallback() {
            @Override
            public void onResponse(int status, Object result) {
                try {
                    if (status == 0 || status == 100000) {
                        latch.countDown();
                    }
                    baseCommonCallback.onResponse(status, String.valueOf(result));
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL setHeartRateRemind Exception." + e.getMessage());
                }
            }
        }, latch);
    }

    /**
     * Reads fourteen integer keys into a HeartZoneConf and validates them before sending. A null
     * data object returns silently. Each failed check answers 2 with "PARAM_ERROR" and stops, so
     * no configuration is sent.
     */
    public void setHeartRateZoneConfig(HiHealthWearData hiHealthWearData, final IBaseCommonCallback baseCommonCallback) {
        if (null == baseCommonCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL setHeartRateZoneConfig callback is null");
            return;
        }
        if (null == hiHealthWearData) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL setHeartRateZoneConfig hiHealthWearData is null");
            return;
        }
        int warningEnable = hiHealthWearData.getInt("warning_enable");
        int warningLimit = hiHealthWearData.getInt("warning_limit");
        int fitnessThreshold = hiHealthWearData.getInt("fitness_threshold");
        int warmUpThreshold = hiHealthWearData.getInt("warm_up_threshold");
        int fatBurnThreshold = hiHealthWearData.getInt("fat_burn_threshold");
        int aerobicThreshold = hiHealthWearData.getInt("aerobic_threshold");
        int anaerobicThreshold = hiHealthWearData.getInt("anaerobic_threshold");
        int aerobicBaseThreshold = hiHealthWearData.getInt("aerobic_base_threshold");
        int aerobicAdvanceThreshold = hiHealthWearData.getInt("aerobic_advance_threshold");
        int lacticAcidThreshold = hiHealthWearData.getInt("lactic_acid_threshold");
        int anaerobicBaseThreshold = hiHealthWearData.getInt("anaerobic_base_threshold");
        int anaerobicAdvanceThreshold = hiHealthWearData.getInt("anaerobic_advance_threshold");
        int maxThreshold = hiHealthWearData.getInt("max_threshold");
        int classifyMethod = hiHealthWearData.getInt("classify_method");
        TdLogUtil.i("WearAPIImpl", "setHeartRateZoneConfig warningLimit: " + warningLimit + " warningEnable: " + warningEnable
                + " fitnessThreshold: " + fitnessThreshold + " warmUpThreshold: " + warmUpThreshold + " fatBurnThreshold: " + fatBurnThreshold
                + " aerobicThreshold: " + aerobicThreshold + " anaerobicThreshold: " + anaerobicThreshold + " aerobicBaseThreshold: " + aerobicBaseThreshold
                + " aerobicAdvanceThreshold: " + aerobicAdvanceThreshold + " lacticAcidThreshold: " + lacticAcidThreshold + " anaerobicBaseThreshold: " + anaerobicBaseThreshold +
                " anaerobicAdvanceThreshold: " + anaerobicAdvanceThreshold
                + " maxThreshold: " + maxThreshold + " classifyMethod: " + classifyMethod);
        // Both limits are capped at 220 and have no lower bound. For example, a warningLimit of
        // 221 is rejected and 0 passes.
        if (warningLimit > 220) {
            try {
                baseCommonCallback.onResponse(2, "PARAM_ERROR");
            } catch (Exception e) {
                TdLogUtil.e("WearAPIImpl", "IWearAIDL setHeartRateZoneConfig Exception1." + e.getMessage());
            }
            return;
        }
        if (maxThreshold > 220) {
            try {
                baseCommonCallback.onResponse(2, "PARAM_ERROR");
            } catch (Exception e) {
                TdLogUtil.e("WearAPIImpl", "IWearAIDL setHeartRateZoneConfig Exception2." + e.getMessage());
            }
            return;
        }
        // For classifyMethod 0, the six thresholds from fitness up to max must strictly increase.
        // For example, 100, 120, 140, 160, 180, 200 passes, while 100, 120, 140, 140, 180, 200
        // fails because fat burn is not below aerobic.
        if (classifyMethod == 0 && ((fitnessThreshold >= warmUpThreshold || warmUpThreshold >= fatBurnThreshold)
                || (fatBurnThreshold >= aerobicThreshold || aerobicThreshold >= anaerobicThreshold) || anaerobicThreshold >= maxThreshold)) {
            try {
                baseCommonCallback.onResponse(2, "PARAM_ERROR");
            } catch (Exception e) {
                TdLogUtil.e("WearAPIImpl", "IWearAIDL setHeartRateZoneConfig Exception3." + e.getMessage());
            }
            return;
        }
        // For classifyMethod 1, a separate chain must strictly increase, from aerobic base through
        // aerobic advance, lactic acid, anaerobic base and anaerobic advance up to max. Any other
        // classifyMethod value skips both chain checks.
        if(classifyMethod == 1 && ((aerobicBaseThreshold >= aerobicAdvanceThreshold || aerobicAdvanceThreshold >= lacticAcidThreshold
                || lacticAcidThreshold >= anaerobicBaseThreshold) || (anaerobicBaseThreshold >= anaerobicAdvanceThreshold || anaerobicAdvanceThreshold >=  maxThreshold))){
            try {
                baseCommonCallback.onResponse(2, "PARAM_ERROR");
            } catch (Exception e) {
                TdLogUtil.e("WearAPIImpl", "IWearAIDL setHeartRateZoneConfig Exception4." + e.getMessage());
            }
            return;
        }
        HeartZoneConf heartZoneConf = new HeartZoneConf();
        // Only 0 and 1 set the flag. Any other value is logged and the setter is not called, so
        // HeartZoneConf keeps its own initial value for it.
        if (warningEnable == 1) {
            heartZoneConf.setWarningEnble(true);
        } else if (warningEnable == 0) {
            heartZoneConf.setWarningEnble(false);
        } else {
            TdLogUtil.i("WearAPIImpl", "IWearAIDL setHeartRateZoneConfig warningEnable is invalid");
        }
        // Both threshold families are copied whichever classifyMethod is chosen. The device
        // receives all values, and classifyMethod tells it which set applies.
        heartZoneConf.setWarningLimitHR(warningLimit);
        heartZoneConf.setFitnessThreshold(fitnessThreshold);
        heartZoneConf.setWarmUpThreshold(warmUpThreshold);
        heartZoneConf.setFatBurnThreshold(fatBurnThreshold);
        heartZoneConf.setAerobicThreshold(aerobicThreshold);
        heartZoneConf.setAnaerobicThreshold(anaerobicThreshold);
        heartZoneConf.setMaxThreshold(maxThreshold);
        heartZoneConf.setClassifyMethod(classifyMethod);
        heartZoneConf.setAerobicBaseThreshold(aerobicBaseThreshold);
        heartZoneConf.setAerobicAdvanceThreshold(aerobicAdvanceThreshold);
        heartZoneConf.setLacticAcidThreshold(lacticAcidThreshold);
        heartZoneConf.setAnaerobicBaseThreshold(anaerobicBaseThreshold);
        heartZoneConf.setAnaerobicAdvanceThreshold(anaerobicAdvanceThreshold);
        final CountDownLatch latch = new CountDownLatch(1);
        // Shares the latch rule used by the other setters: status 0 or 100000 releases it, and the
        // result is forwarded as String.valueOf(result).
        TdFitnessManager.getInstance().setHeartRateZoneConfig(heartZoneConf, new IBaseResponseCallback() {
            @Override
            public void onResponse(int status, Object result) {
                if (status == 0 || status == 100000) {
                    latch.countDown();
                }
                try {
                    baseCommonCallback.onResponse(status, String.valueOf(result));
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL setHeartRateZoneConfig Exception5." + e.getMessage());
                }
            }
        }, latch);
    }

    /**
     * A null bundle answers 2 with "PARAM_ERROR". Otherwise the bundle goes to
     * TdNotificationManager unchanged, and its reply is relayed as text.
     */
    public void sendNotificationToDevice(Bundle bundle, final IBaseCommonCallback baseCommonCallback) {
        if (null == baseCommonCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL sendNotificationToDevice baseCommonCallback is null");
            return;
        }
        if (null == bundle) {
            TdLogUtil.i("WearAPIImpl", "IWearAIDL sendNotificationToDevice bundle is null");
            try {
                baseCommonCallback.onResponse(2, "PARAM_ERROR");
            } catch (Exception e) {
                TdLogUtil.e("WearAPIImpl", "IWearAIDL sendNotificationToDevice Exception." + e.getMessage());
            }
            return;
        }
        TdNotificationManager.getInstance().sendNotificationToDevice(bundle, new IBaseResponseCallback() {
            @Override
            public void onResponse(int status, Object result) {
                try {
                    baseCommonCallback.onResponse(status, String.valueOf(result));
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL sendNotificationToDevice Exception." + e.getMessage());
                }
            }
        });
    }

    // 解析睡眠数据
    public void execQueryCoreSleepResult(long startTime, long endTime, int type, int sortType, final IBaseCommonCallback baseCommonCallback) {
        // Forwards the time window, type and sortType to TdCoreSleepManager and relays the result
        // with String.valueOf, so a null result arrives as "null".
        TdLogUtil.i("WearAPIImpl", "execQueryCoreSleepResult enter.");
        if (null == baseCommonCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL execQueryCoreSleepResult baseCommonCallback is null");
            return;
        }
        TdCoreSleepManager.getInstance().startGetCoreSleepResult(startTime, endTime, type, sortType, new IBaseResponseCallback() {
            @Override
            public void onResponse(int errorCode, Object objectData) {
                try {
                    TdLogUtil.w("WearAPIImpl", "altania startGetCoreSleepResult_onResponse" + " errorCode = " + errorCode + ", result = " + objectData);
                    baseCommonCallback.onResponse(errorCode, String.valueOf(objectData));
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL execQueryCoreSleepResult Exception." + e.getMessage());
                }
            }
        });
    }

    // 解析睡眠原始数据文件
    public void execQuerySegmentSleep(String deviceId, long startTime, long endTime, final IBaseCommonCallback baseCommonCallback) {
        // Only startTime and endTime reach TdSegmentSleepMgr.requestSleepFile. The result is
        // relayed as text.
        TdLogUtil.i("WearAPIImpl", "execQuerySegmentSleep enter.");
        if (null == baseCommonCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL execQuerySegmentSleep baseCommonCallback is null");
            return;
        }
        TdSegmentSleepMgr.getInstance().requestSleepFile(startTime, endTime, new IBaseResponseCallback() {
            @Override
            public void onResponse(int errorCode, Object objectData) {
                try {
                    TdLogUtil.i("WearAPIImpl", "requestSegSleepData" + " errorCode = " + errorCode + ", result = " + objectData);
                    baseCommonCallback.onResponse(errorCode, String.valueOf(objectData));
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "requestSegSleepData Exception." + e.getMessage());
                }
            }
        });
    }

    // 请求设备上报历史ecg原始数据文件流
    public void queryHistoryEcgData(long startTime, long endTime, boolean convertFlag, final IBaseCommonCallback baseCommonCallback) {
        // Passes the window and convertFlag to TdEcgManager.getEcgDataWithTime and relays each
        // response as text.
        TdLogUtil.i("WearAPIImpl", "queryHistoryEcgData enter.");
        if (null == baseCommonCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL queryHistoryEcgData baseCommonCallback is null");
            return;
        }
        TdEcgManager.getInstance().getEcgDataWithTime(startTime, endTime, convertFlag, new IBaseResponseCallback() {
            @Override
            public void onResponse(int errorCode, Object objectData) {
                try {
                    TdLogUtil.i("WearAPIImpl", "altania queryHistoryEcgData" + " errorCode = " + errorCode + ", result = " + objectData);
                    baseCommonCallback.onResponse(errorCode, String.valueOf(objectData));
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL queryHistoryEcgData Exception." + e.getMessage());
                }
            }
        });
    }

    /**
     * The first argument to getWorkoutRecord is fixed at false. Only the two timestamps come from
     * the caller.
     */
    public void getWorkoutRecord(long timestamp, long maxTimestamp, final IBaseCommonCallback baseCommonCallback) {
        if (null == baseCommonCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL getWorkoutRecord baseCommonCallback is null");
            return;
        }
        TdWorkoutRecordManager.getInstance().getWorkoutRecord(false, timestamp, maxTimestamp, new IBaseResponseCallback() {
            @Override
            public void onResponse(int errorCode, Object objectData) {
                try {
                    baseCommonCallback.onResponse(errorCode, String.valueOf(objectData));
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL getWorkoutRecord Exception." + e.getMessage());
                }
            }
        });
    }

    /**
     * Only 0 and 1 are accepted. An invalid status answers 2 with null data, unlike the text
     * messages other setters send. Valid requests use the usual latch released on 0 or 100000.
     */
    public void setCoreSleepEnable(int status, final IBaseCommonCallback baseCommonCallback) {
        if (null == baseCommonCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL setCoreSleepEnable callback is null");
            return;
        }
        if (status < 0 || status > 1) {
            TdLogUtil.i("WearAPIImpl", "IWearAIDL setCoreSleepEnable status is invalid");
            try {
                baseCommonCallback.onResponse(2, null);
            } catch (Exception e) {
                TdLogUtil.e("WearAPIImpl", "IWearAIDL setCoreSleepEnable Exception." + e.getMessage());
            }
            return;
        }

        final CountDownLatch latch = new CountDownLatch(1);
        TdFitnessManager.getInstance().sendSetCoreSleepEnable(status, new IBaseResponseCallback() {
            @Override
            public void onResponse(int status, Object objectData) {
                try {
                    if (status == 0 || status == 100000) {
                        latch.countDown();
                    }
                    baseCommonCallback.onResponse(status, String.valueOf(objectData));
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL setCoreSleepEnable Exception." + e.getMessage());
                }
            }
        }, latch);
    }

    /**
     * filterList and timeoutMs go to TdDeviceConfigManager unchanged, and each scan callback is
     * relayed as text.
     */
    public void startLeScan(List filterList, int timeoutMs, final IBaseCommonCallback baseCommonCallback) {
        if (null == baseCommonCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL startLeScan callback is null");
            return;
        }
        TdDeviceConfigManager.getInstance().startBleScan(filterList, timeoutMs, new IBaseResponseCallback() {
            @Override
            public void onResponse(int status, Object objectData) {
                try {
                    baseCommonCallback.onResponse(status, String.valueOf(objectData));
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL startLeScan Exception." + e.getMessage());
                }
            }
        });
    }


    /**
     * Stops the scan through the same manager and relays its reply as text.
     */
    public void stopLeScan(final IBaseCommonCallback baseCommonCallback) {
        if (null == baseCommonCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL stopLeScan callback is null");
            return;
        }
        TdDeviceConfigManager.getInstance().stopBleScan(new IBaseResponseCallback() {
            @Override
            public void onResponse(int status, Object objectData) {
                try {
                    baseCommonCallback.onResponse(status, String.valueOf(objectData));
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL stopLeScan Exception." + e.getMessage());
                }
            }
        });
    }

    /**
     * Despite its name, the bundle parameter is a String here. It is passed as-is to
     * TdNotificationManager, and the reply is relayed as text.
     */
    public void setNotificationWhiteList(String bundle, final IBaseCommonCallback baseCommonCallback) {
        if (null == baseCommonCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL setNotificationWhiteList callback is null");
            return;
        }
        TdNotificationManager.getInstance().setNotificationWhiteList(bundle, new IBaseResponseCallback() {
            @Override
            public void onResponse(int status, Object objectData) {
                try {
                    baseCommonCallback.onResponse(status, String.valueOf(objectData));
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL setNotificationWhiteList Exception." + e.getMessage());
                }
            }
        });
    }

    /**
     * Relays the stored whitelist from TdNotificationManager as text.
     */
    public void queryNotificationWhiteList(final IBaseCommonCallback baseCommonCallback) {
        if (null == baseCommonCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL queryNotificationWhiteList callback is null");
            return;
        }
        TdNotificationManager.getInstance().queryNotificationWhiteList(new IBaseResponseCallback() {
            @Override
            public void onResponse(int status, Object objectData) {
                try {
                    baseCommonCallback.onResponse(status, String.valueOf(objectData));
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL queryNotificationWhiteList Exception." + e.getMessage());
                }
            }
        });
    }

    /**
     * Builds the callback before the call so the same latch instance can go to
     * TdDeviceSwitchManager alongside it. Status 0 or 100000 counts it down, and every status is
     * forwarded to the caller.
     */
    public void setDeviceSwitchEnable(String command, boolean switchValue, final IBaseCommonCallback baseCommonCallback) {
        if (null == baseCommonCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL setDeviceSwitchEnable callback is null");
            return;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        IBaseResponseCallback callback = new IBaseResponseCallback() {
            @Override
            public void onResponse(int status, Object objectData) {
                if (status == 0 || status == 100000) {
                    latch.countDown();
                }
                try {
                    baseCommonCallback.onResponse(status, String.valueOf(objectData));
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL setDeviceSwitchEnable Exception." + e.getMessage());
                }
            }
        };

        TdDeviceSwitchManager.getInstance().setDeviceSwitchEnable(command, switchValue, callback, latch);
    }

    /**
     * Reads stress data for option's time window from TdDevicePeriodRriFileManager and answers
     * through onResult tagged 5000.
     */
    public void getStressData(HiDataReadOption option, int TdDataType, IDataReadResultInterface callback) {
        TdLogUtil.i("WearAPIImpl", "getStressData enter.");
        if (callback == null) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL getStressData callback is null");
            return;
        }

        TdDevicePeriodRriFileManager.getInstance().getStressData(option.getStartTime(), option.getEndTime(), new IBaseResponseCallback() {
            public void onResponse(int errorCode, Object stressData) {
                try {
                    callback.onResult(String.valueOf(stressData), errorCode, 5000);
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL getStressData Exception." + e.getMessage());
                }
            }
        });
    }

    /**
     * Calibration arrays and num are forwarded without length or range checks. The reply is
     * relayed as text.
     */
    public void stressCalibrate(int[] sysValues, int[] diaValues, int num, IBaseCommonCallback baseCommonCallback) {
        if (null == baseCommonCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL stressCalibrate callback is null");
            return;
        }
        TdStressManager.getInstance().stressCalibrate(sysValues, diaValues, num, new IBaseResponseCallback() {
            public void onResponse(int status, Object result) {
                try {
                    baseCommonCallback.onResponse(status, String.valueOf(result));
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL stressCalibrate Exception." + e.getMessage());
                }
            }
        });
    }

    /**
     * Requires a connected device, otherwise it answers 9998 with "DEVICE_NOT_CONNECTED". The
     * device identifier, switch value, values array and a fresh latch are then handed to
     * TdStressManager.
     */
    public void enableStressAutoMonitor(boolean switchValue, float[] values, IBaseCommonCallback baseCommonCallback) {
        if (null == baseCommonCallback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL enableStressAutoMonitor callback is null");
            return;
        }
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (deviceInfo == null) {
            TdLogUtil.e("WearAPIImpl", "enableStressAutoMonitor deviceInfo == null");
            baseCommonCallback.onResponse(9998, "DEVICE_NOT_CONNECTED");
            return;
        }

        final CountDownLatch latch = new CountDownLatch(1);

        TdStressManager.getInstance().enableStressAutoMonitor(deviceInfo.getDeviceIdentify(), switchValue, values, new IBaseResponseCallback() {
            public void onResponse(int status, Object result) {
                try {
                    baseCommonCallback.onResponse(status, String.valueOf(result));
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL enableStressAutoMonitor Exception." + e.getMessage());
                }
            }
        }, latch);
    }

    /**
     * Decodes jsonParams into a CommandInfo with Gson and dispatches on its command string. Empty
     * input, JSON that Gson cannot map, a null result or an empty command all answer 2 with
     * "PARAM_ERROR" before any device call.
     */
    public void sendDeviceCommand(String jsonParams, IBaseCommonCallback callback) {
        if (null == callback) {
            TdLogUtil.w("WearAPIImpl", "IWearAIDL sendDeviceCommand callback is null");
            return;
        }
        if (TextUtils.isEmpty(jsonParams)) {
            TdLogUtil.i("WearAPIImpl", "IWearAIDL sendDeviceCommand commandOptions is null");
            callback.onResponse(2, "PARAM_ERROR");
            return;
        }

        CommandInfo info;
        try {
            Gson gson = new Gson();
            info = gson.fromJson(jsonParams, CommandInfo.class);
        } catch (Exception e) {
            TdLogUtil.e("WearAPIImpl", "IWearAIDL sendDeviceCommand parse json exception.");
            try {
                callback.onResponse(2, "PARAM_ERROR");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return;
        }

        // Gson returns null for the JSON literal null, so a parse that throws nothing can still
        // leave info unset.
        if (info == null) {
            TdLogUtil.e("WearAPIImpl", "info == null");
            callback.onResponse(2, "PARAM_ERROR");
            return;
        }

        TdLogUtil.i("WearAPIImpl", "IWearAIDL sendDeviceCommand commandInfo is: " + info.toString());

        if (TextUtils.isEmpty(info.getCommand())) {
            TdLogUtil.e("WearAPIImpl", "no command!");
            callback.onResponse(2, "PARAM_ERROR");
            return;
        }
        switch (info.getCommand()) {
            // saveOOBE(true) runs right after factoryReset is issued, without waiting for the
            // reset's reply.
            case "factory_reset":
                TdDeviceConfigManager.getInstance().factoryReset(callback);
                TdDeviceMgr.getInstance(BaseApplication.getContext()).saveOOBE(true);
                break;
            // The option text is the requested log level and is interpreted by setDeviceLogLevel
            // below.
            case "set_log_level":
                setDeviceLogLevel(info.getOption(), callback);
                break;
            // All three phases of the maintenance-file transfer go to the same callback. A caller
            // may therefore see several responses for one request and can tell them apart only by
            // errorCode and content.
            case "get_log":
                TdDeviceDfxManager.getInstance(BaseApplication.getContext()).getMaintenanceFile(0, new DeviceDfxBaseResponseCallback() {
                    @Override
                    public void onFailure(int errorCode, String result) {
                        callback.onResponse(errorCode, result);
                        TdLogUtil.w("WearAPIImpl", "COMMAND_GET_LOG onFailure");
                    }

                    @Override
                    public void onProgress(int errorCode, String result) {
                        callback.onResponse(errorCode, result);
                        TdLogUtil.i("WearAPIImpl", "COMMAND_GET_LOG onProgress");
                    }

                    @Override
                    public void onSuccess(int errorCode, String result) {
                        callback.onResponse(errorCode, result);
                        TdLogUtil.i("WearAPIImpl", "COMMAND_GET_LOG onSuccess");
                    }
                });
                break;
            // option carries the package name, and an empty one answers PARAM_ERROR. The reply
            // adapter is installed with setThirdCallback before sendUnInstallApp is issued, so a
            // result that comes back quickly already has somewhere to go.
            case "uninstall_app":
                String uninstallApp = info.getOption();
                if (TextUtils.isEmpty(uninstallApp)) {
                    TdLogUtil.e("WearAPIImpl", "UnInstallApp pkg name is empty");
                    callback.onResponse(2, "PARAM_ERROR");
                    return;
                }
                TdAppMarketManger.getInstance(BaseApplication.getContext()).setThirdCallback(new IBaseResponseCallback() {
                    @Override
                    public void onResponse(int errorCode, Object result) {
                        callback.onResponse(errorCode, String.valueOf(result));
                        TdLogUtil.i("WearAPIImpl", "COMMAND_UNINSTALL_APP");
                    }
                });
                TdAppMarketManger.getInstance(BaseApplication.getContext()).sendUnInstallApp(uninstallApp, null);
                break;
            // Both path and option, used as the app name, must be non-empty. As with uninstall,
            // the reply adapter is set before installApp is called.
            case "install_app":
                String path = info.getPath();
                String name = info.getOption();
                if (TextUtils.isEmpty(path) || TextUtils.isEmpty(name)) {
                    TdLogUtil.e("WearAPIImpl", "COMMAND_INSTALL_APP name or path is empty");
                    callback.onResponse(2, "PARAM_ERROR");
                    return;
                }
                TdAppMarketManger.getInstance(BaseApplication.getContext()).setThirdCallback(new IBaseResponseCallback() {
                    @Override
                    public void onResponse(int errorCode, Object result) {
                        callback.onResponse(errorCode, String.valueOf(result));
                        TdLogUtil.i("WearAPIImpl", "COMMAND_INSTALL_APP");
                    }
                });
                TdAppMarketManger.getInstance(BaseApplication.getContext()).installApp(1, name, path, 18);
                break;
            // Keeps only TdMarketAppUninstallInfo elements and always answers code 0 with a Gson
            // JSON array, whatever errorCode the manager passed. A non-list result gives "[]".
            case "get_app_list":
                TdMarketManager.getInstance().getAppListFromDevice(new IBaseResponseCallback() {
                    @Override
                    public void onResponse(int errorCode, Object result) {
                        List<TdMarketAppUninstallInfo> tdAppLtInfo = new ArrayList(16);

                        if (result instanceof List<?>) {
                            List<?> tempList = (List<?>) result;
                            for (Object temp : tempList) {
                                if (temp instanceof TdMarketAppUninstallInfo) {
                                    tdAppLtInfo.add((TdMarketAppUninstallInfo) temp);
                                }
                            }
                        }

                        callback.onResponse(0, new Gson().toJson(tdAppLtInfo));
                        TdLogUtil.i("WearAPIImpl", "COMMAND_GET_APP_LIST");
                    }
                });
                break;
            // option is passed to getAllMusicListCommand, and its text reply is relayed with its
            // errorCode.
            case "allMusicList":
                TdMusicMgr.getInstance().getAllMusicListCommand(info.getOption(), new IBaseCommonCallback() {
                    public void onResponse(int errorCode, String value) {
                        callback.onResponse(errorCode, String.valueOf(value));
                    }
                });
                break;
            case "remove_def_music":
                TdMusicMgr.getInstance().removeDefMusic(info.getOption(), new IBaseResponseCallback() {
                    @Override
                    public void onResponse(int errorCode, Object value) {
                        callback.onResponse(errorCode, String.valueOf(value));
                    }
                });
                break;
            // Unknown commands answer 1003 with the command appended. For example, "reboot" gives
            // "Not Support:reboot".
            default:
                callback.onResponse(1003, "Not Support:" + info.getCommand());
                TdLogUtil.w("WearAPIImpl", "NOT_SUPPORT " + info);
                break;
        }
    }

    /**
     * Needs a connected device and otherwise answers 9998. Empty option uses the no-level overload
     * of setDeviceLogLevel. Otherwise the option is parsed as an integer, falling back to 4 when
     * it is not numeric. For example, "2" gives 2 and "abc" gives 4. The value is then converted
     * per device by ProductUtil.getLevelValByProductType before it is sent.
     */
    public void setDeviceLogLevel(String option, IBaseCommonCallback callback) {
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (null == deviceInfo) {
            callback.onResponse(9998, "DEVICE_NOT_CONNECTED");
            return;
        }

        int logLevelValue = 4;
        if (TextUtils.isEmpty(option)) {
            TdLogUtil.e("WearAPIImpl", "no option!");
            TdDeviceDfxManager.getInstance(BaseApplication.getContext()).setDeviceLogLevel(callback);
        } else {
            try {
                logLevelValue = Integer.parseInt(option);
            } catch (NumberFormatException e) {
            }
            int suppermanParameter = ProductUtil.getLevelValByProductType(logLevelValue, deviceInfo);
            TdLogUtil.w("WearAPIImpl", "logLevelValue = " + logLevelValue + "-->" + suppermanParameter);
            TdDeviceDfxManager.getInstance(BaseApplication.getContext()).setDeviceLogLevel(suppermanParameter, callback);
        }
    }

    /**
     * Requires a connected device and otherwise answers 9998 with "OPEN_OR_CLOSE_RESULT". The
     * sample listener is registered before the switch is opened, so the first readings are not
     * lost. getCount and callbackId go to the open request.
     */
    public void startReadingBarometricPressure(String callbackId, int getCount, IBaseCommonCallback callback) {
        if (null == callback) {
            TdLogUtil.e("WearAPIImpl", "IWearAIDL startReadingBarometricPressure callback is null");
            return;
        }
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (deviceInfo == null) {
            TdLogUtil.w("WearAPIImpl", "startReadingBarometricPressure deviceInfo == null");
            callback.onResponse(9998, "OPEN_OR_CLOSE_RESULT");
            return;
        }
        registerKitBarometricPressureCallback(callbackId, callback);
        // Switch outcomes share the data listener's callback and are marked by the fixed
        // "OPEN_OR_CLOSE_RESULT" string instead of sensor data.
        TdSensorManager.getInstance().setSwitchBarometricPressureOpen(getCount, new IBaseResponseCallback() {
            public void onResponse(int state, Object objectData) {
                try {
                    callback.onResponse(state, "OPEN_OR_CLOSE_RESULT");
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL startReadingBarometricPressure state e: " + e.getMessage());
                }
            }
        }, callbackId);
    }

    /**
     * As with heart rate, "value" is the text of a JSON array and only element 0 is forwarded. For
     * example, {"value":"[1013.2]"} gives "1013.2". An empty array or a missing key is logged and
     * dropped.
     */
    public final void registerKitBarometricPressureCallback(String callbackId, final IBaseCommonCallback callback) {
        TdSensorManager.getInstance().registerKitBarometricPressureCallback(callbackId, new IBaseResponseCallback() {
            public void onResponse(int state, Object objectData) {
                if (null != objectData) {
                    TdLogUtil.i("WearAPIImpl", "IWearAIDL getBarometricPressure errorCode: " + state);
                    TdLogUtil.i("WearAPIImpl", "IWearAIDL getBarometricPressure objectData: " + objectData);
                    try {
                        JSONObject jsonObject = new JSONObject(objectData.toString());
                        JSONArray value = new JSONArray(jsonObject.getString("value"));

                        callback.onResponse(state, value.get(0).toString());
                    } catch (JSONException e) {
                        TdLogUtil.e("WearAPIImpl", "IWearAIDL getBarometricPressure JSONException");
                    } catch (Exception e) {
                        TdLogUtil.e("WearAPIImpl", "IWearAIDL getBarometricPressure e: " + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Reverses start: the listener for callbackId is removed first and then the sensor is closed.
     * The close result is reported with "OPEN_OR_CLOSE_RESULT".
     */
    public void stopReadingBarometricPressure(String callbackId, IBaseCommonCallback callback) {
        if (null == callback) {
            TdLogUtil.e("WearAPIImpl", "IWearAIDL stopReadingBarometricPressure callback is null");
            return;
        }
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (deviceInfo == null) {
            TdLogUtil.w("WearAPIImpl", "stopReadingBarometricPressure deviceInfo == null");
            callback.onResponse(9998, "OPEN_OR_CLOSE_RESULT");
            return;
        }
        TdSensorManager.getInstance().unregisterKitBarometricPressureCallback(callbackId);
        TdSensorManager.getInstance().setSwitchBarometricPressureClosed(new IBaseResponseCallback() {
            public void onResponse(int state, Object objectData) {
                try {
                    callback.onResponse(state, "OPEN_OR_CLOSE_RESULT");
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL setSwitchBarometricPressureClosed state e: " + e.getMessage());
                }
            }
        }, callbackId);
    }

    /**
     * The caller's callback is registered directly with TdDeviceSwitchManager, without an adapter,
     * before "sleep_warning_enable" is turned on. The switch reply is then sent to that same
     * callback tagged "OPEN_OR_CLOSE_RESULT".
     */
    public void startSleepWarning(String callbackId, final IBaseCommonCallback baseCommonCallback) {
        if (null == baseCommonCallback) {
            TdLogUtil.e("WearAPIImpl", "IWearAIDL startSleepWarning callback is null");
            return;
        }
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (deviceInfo == null) {
            TdLogUtil.w("WearAPIImpl", "startSleepWarning deviceInfo == null");
            baseCommonCallback.onResponse(9998, "OPEN_OR_CLOSE_RESULT");
            return;
        }
        TdDeviceSwitchManager.getInstance().registerKitSleepWarningCallback(callbackId, baseCommonCallback);

        // Released only on state 0 or 100000, like the other switch setters. The caller hears
        // every state.
        final CountDownLatch latch = new CountDownLatch(1);
        TdDeviceSwitchManager.getInstance().setDeviceSwitchEnable("sleep_warning_enable", true, new IBaseResponseCallback() {
            public void onResponse(int state, Object objectData) {
                try {
                    if (state == 0 || state == 100000) {
                        latch.countDown();
                    }
                    baseCommonCallback.onResponse(state, "OPEN_OR_CLOSE_RESULT");
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL startSleepWarning e: " + e.getMessage());
                }
            }
        }, latch);
    }

    /**
     * Unregisters callbackId first and then turns "sleep_warning_enable" off with the same latch
     * and reply pattern as startSleepWarning.
     */
    public void stopSleepWarning(String callbackId, final IBaseCommonCallback baseCommonCallback) {
        if (null == baseCommonCallback) {
            TdLogUtil.e("WearAPIImpl", "IWearAIDL stopSleepWarning callback is null");
            return;
        }
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (deviceInfo == null) {
            TdLogUtil.w("WearAPIImpl", "stopSleepWarning deviceInfo == null");
            baseCommonCallback.onResponse(9998, "OPEN_OR_CLOSE_RESULT");
            return;
        }

        TdDeviceSwitchManager.getInstance().unregisterKitSleepWarningCallback(callbackId);

        final CountDownLatch latch = new CountDownLatch(1);
        TdDeviceSwitchManager.getInstance().setDeviceSwitchEnable("sleep_warning_enable", false, new IBaseResponseCallback() {
            public void onResponse(int state, Object objectData) {
                try {
                    if (state == 0 || state == 100000) {
                        latch.countDown();
                    }
                    baseCommonCallback.onResponse(state, "OPEN_OR_CLOSE_RESULT");
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL stopSleepWarning e: " + e.getMessage());
                }
            }
        }, latch);
    }

    /**
     * Unlike the other stream adapters, the whole objectData text is forwarded without JSON
     * parsing. Null frames are logged but not forwarded.
     */
    public final void registerKitBloodOxygenCallback(String callbackId, final IBaseCommonCallback callback) {
        TdHeartRateManager.getInstance().registerKitBloodOxygenCallback(callbackId, new IBaseResponseCallback() {
            public void onResponse(int state, Object objectData) {
                TdLogUtil.i("WearAPIImpl", "IWearAIDL getBloodOxygen state: " + state + "status:" + objectData);
                if (null != objectData) {
                    try {
                        callback.onResponse(state, objectData.toString());
                    } catch (Exception e) {
                        TdLogUtil.e("WearAPIImpl", "IWearAIDL getBloodOxygen e: " + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Same start order as barometric pressure: listener registration, then opening with getCount
     * and example. The open result is marked "OPEN_OR_CLOSE_RESULT".
     */
    public void startReadingAcceleration(String callbackId, int getCount, int example, IBaseCommonCallback callback) {
        if (null == callback) {
            TdLogUtil.e("WearAPIImpl", "IWearAIDL startReadingAcceleration callback is null");
            return;
        }
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (deviceInfo == null) {
            TdLogUtil.w("WearAPIImpl", "startReadingAcceleration deviceInfo == null");
            callback.onResponse(9998, "OPEN_OR_CLOSE_RESULT");
            return;
        }
        registerKitAccelerationCallback(callbackId, callback);
        TdSensorManager.getInstance().setSwitchAccelerationOpen(getCount, example, new IBaseResponseCallback() {
            public void onResponse(int state, Object objectData) {
                try {
                    callback.onResponse(state, "OPEN_OR_CLOSE_RESULT");
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL startReadingAcceleration state e: " + e.getMessage());
                }
            }
        }, callbackId);
    }

    /**
     * Acceleration frames are forwarded as objectData.toString(), and null frames are skipped.
     */
    public final void registerKitAccelerationCallback(String callbackId, final IBaseCommonCallback callback) {
        TdSensorManager.getInstance().registerKitAccelerationCallback(callbackId, new IBaseResponseCallback() {
            public void onResponse(int state, Object objectData) {
                if (null != objectData) {
                    TdLogUtil.i("WearAPIImpl", "IWearAIDL getAcceleration objectData: " + objectData);
                    try {
                        callback.onResponse(state, objectData.toString());
                    } catch (Exception e) {
                        TdLogUtil.e("WearAPIImpl", "IWearAIDL getAcceleration e: " + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Removes the acceleration listener and then closes the sensor for callbackId, reporting the
     * close result on the caller's callback.
     */
    public void stopReadingAcceleration(String callbackId, IBaseCommonCallback callback) {
        if (null == callback) {
            TdLogUtil.e("WearAPIImpl", "IWearAIDL stopReadingAcceleration callback is null");
            return;
        }
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (deviceInfo == null) {
            TdLogUtil.w("WearAPIImpl", "stopReadingAcceleration deviceInfo == null");
            callback.onResponse(9998, "OPEN_OR_CLOSE_RESULT");
            return;
        }
        TdSensorManager.getInstance().unregisterKitAccelerationCallback(callbackId);
        TdSensorManager.getInstance().setSwitchAccelerationClosed(new IBaseResponseCallback() {
            public void onResponse(int state, Object objectData) {
                try {
                    callback.onResponse(state, "OPEN_OR_CLOSE_RESULT");
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL setSwitchAccelerationClosed state e: " + e.getMessage());
                }
            }
        }, callbackId);
    }

    /**
     * Registers the gyro listener before opening the sensor with gyroRate and param, so the device
     * has a destination for samples as soon as it starts.
     */
    public void startReadingGyro(String callbackId, int gyroRate, int param, IBaseCommonCallback callback) {
        if (null == callback) {
            TdLogUtil.e("WearAPIImpl", "IWearAIDL startReadingGyro callback is null");
            return;
        }
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (deviceInfo == null) {
            TdLogUtil.w("WearAPIImpl", "startReadingGyro deviceInfo == null");
            callback.onResponse(9998, "OPEN_OR_CLOSE_RESULT");
            return;
        }

        registerKitGyroCallback(callbackId, callback);
        TdSensorManager.getInstance().setSwitchGyroOpen(gyroRate, param, new IBaseResponseCallback() {
            public void onResponse(int state, Object objectData) {
                try {
                    callback.onResponse(state, "OPEN_OR_CLOSE_RESULT");
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL setSwitchGyroOpen state e: " + e.getMessage());
                }
            }
        }, callbackId);
    }

    /**
     * Gyro frames are forwarded unparsed as text, and null frames are ignored.
     */
    public final void registerKitGyroCallback(String callbackId, final IBaseCommonCallback callback) {
        TdSensorManager.getInstance().registerKitGyroCallback(callbackId, new IBaseResponseCallback() {
            public void onResponse(int state, Object objectData) {
                if (null != objectData) {
                    TdLogUtil.i("WearAPIImpl", "IWearAIDL getGyro objectData: " + objectData);
                    try {
                        callback.onResponse(state, objectData.toString());
                    } catch (Exception e) {
                        TdLogUtil.e("WearAPIImpl", "IWearAIDL getGyro e: " + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Unregisters, then closes the gyro, with "OPEN_OR_CLOSE_RESULT" carrying the close status.
     */
    public void stopReadingGyro(String callbackId, IBaseCommonCallback callback) {
        if (null == callback) {
            TdLogUtil.e("WearAPIImpl", "IWearAIDL stopReadingGyro callback is null");
            return;
        }
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (deviceInfo == null) {
            TdLogUtil.w("WearAPIImpl", "stopReadingGyro deviceInfo == null");
            callback.onResponse(9998, "OPEN_OR_CLOSE_RESULT");
            return;
        }
        TdSensorManager.getInstance().unregisterKitGyroCallback(callbackId);
        TdSensorManager.getInstance().setSwitchGyroClosed(new IBaseResponseCallback() {
            public void onResponse(int state, Object objectData) {
                try {
                    callback.onResponse(state, "OPEN_OR_CLOSE_RESULT");
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL setSwitchGyroClosed state e: " + e.getMessage());
                }
            }
        }, callbackId);
    }

    /**
     * type and the time window go to TdGpsManager.getGpsData, and the reply is relayed as text.
     */
    public void getGpsData(int type, long startTime, long endTime, final IBaseCommonCallback baseCommonCallback) {
        if (null == baseCommonCallback) {
            TdLogUtil.e("WearAPIImpl", "IWearAIDL getGpsData baseCommonCallback is null");
            return;
        }
        TdGpsManager.getInstance().getGpsData(type, startTime, endTime, new IBaseResponseCallback() {
            @Override
            public void onResponse(int errorCode, Object objectData) {
                try {
                    baseCommonCallback.onResponse(errorCode, String.valueOf(objectData));
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL getGpsData Exception." + e.getMessage());
                }
            }
        });
    }

    /**
     * The picture bytes are passed unchanged to WatchFaceThemeAlbumManager, and the reply is
     * relayed as text.
     */
    public void sendPicToDevice(byte[] picture, IBaseCommonCallback baseCommonCallback) {
        if (null == baseCommonCallback) {
            TdLogUtil.e("WearAPIImpl", "IWearAIDL sendPicToDevice baseCommonCallback is null");
            return;
        }
        WatchFaceThemeAlbumManager.getInstance().sendPicToDevice(picture, new IBaseResponseCallback() {
            @Override
            public void onResponse(int errorCode, Object objectData) {
                try {
                    baseCommonCallback.onResponse(errorCode, String.valueOf(objectData));
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL sendPicToDevice Exception." + e.getMessage());
                }
            }
        });
    }

    /**
     * Checks for a device first, answering 9998 with "DEVICE_NOT_CONNECTED". Otherwise it relays
     * TdDeviceMgr's battery reply as objectData.toString().
     */
    public void getBatteryInfo(IBaseCommonCallback baseCommonCallback) {
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (null == deviceInfo) {
            baseCommonCallback.onResponse(9998, "DEVICE_NOT_CONNECTED");
            return;
        }

        TdDeviceMgr.getInstance(BaseApplication.getContext()).getBatteryInfo(new IBaseResponseCallback() {
            public void onResponse(int errorCode, Object objectData) {
                baseCommonCallback.onResponse(errorCode, objectData.toString());
            }
        });
    }

    /**
     * After the device check, all four shake parameters go to TdDeviceMgr.activeShake, and its
     * reply is relayed as text.
     */
    public void activeShake(boolean continue_, int shakeTimes, int shakeMaxTimes, int shakeCount, IBaseCommonCallback baseCommonCallback) {
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (null == deviceInfo) {
            baseCommonCallback.onResponse(9998, "DEVICE_NOT_CONNECTED");
            return;
        }

        TdDeviceMgr.getInstance(BaseApplication.getContext()).activeShake(continue_, shakeTimes, shakeMaxTimes, shakeCount, new IBaseResponseCallback() {
            public void onResponse(int state, Object objectData) {
                baseCommonCallback.onResponse(state, objectData.toString());
            }
        });
    }

    /**
     * Delegates entirely to TdGeneralEventReportMgr, which receives the caller's listener as-is.
     */
    public void openHearRateWarnReport(String callbackId, IActiveListenerCallback callback) {
        TdGeneralEventReportMgr.getInstance().openHeartRateEventReport(callbackId, callback);
    }

    public void closeHearRateWarnReport(String callbackId, IBaseCommonCallback callback) {
        TdGeneralEventReportMgr.getInstance().closeHeartRateEventReport(callbackId, callback);
    }

    /**
     * continue_ equal to 1 opens the low-oxygen reminder with times. Any other value closes it and
     * ignores times. Both branches share the 0-or-100000 latch rule and tolerate a null callback
     * by skipping the reply.
     */
    public void setBloodOxygenDownRemind(int continue_, int times, final IBaseCommonCallback baseCommonCallback) {
        final CountDownLatch latch = new CountDownLatch(1);
        if (continue_ == 1) {
            TdFitnessManager.getInstance().openBloodOxygenLowRemind(times, new IBaseResponseCallback() {
                @Override
                public void onResponse(int status, Object result) {
                    if (status == 0 || status == 100000) {
                        latch.countDown();
                    }
                    if (baseCommonCallback != null) {
                        baseCommonCallback.onResponse(status, String.valueOf(result));
                    }
                }
            }, latch);
        } else {
            TdFitnessManager.getInstance().closeBloodOxygenLowRemind(new IBaseResponseCallback() {
                @Override
                public void onResponse(int status, Object result) {
                    if (status == 0 || status == 100000) {
                        latch.countDown();
                    }
                    if (baseCommonCallback != null) {
                        baseCommonCallback.onResponse(status, String.valueOf(result));
                    }
                }
            }, latch);
        }
    }

    /**
     * Registers an adapter that forwards each event's "value" through onChanged, then reports
     * onResult(0, "SUCCESS") right away. That success reflects only the local registration, not a
     * device reply.
     */
    public void openBloodOxygenDownReport(String callbackId, IActiveListenerCallback baseCommonCallback) {

        TdGeneralServiceDataManager.getInstance().registerBloodOxygenRemindCallback(callbackId, new IBaseResponseCallback() {
            public void onResponse(int state, Object objectData) {
                if (null != objectData) {
                    TdLogUtil.i("WearAPIImpl", "IWearAIDL BloodOxygenRemind state: " + state);
                    TdLogUtil.i("WearAPIImpl", "IWearAIDL BloodOxygenRemind objectData: " + objectData);
                    try {
                        JSONObject jsonObject = new JSONObject(objectData.toString());

                        baseCommonCallback.onChanged(state, jsonObject.getString("value"));
                    } catch (JSONException e) {
                        TdLogUtil.e("WearAPIImpl", "IWearAIDL BloodOxygenRemind JSONException");
                    } catch (Exception e) {
                        TdLogUtil.e("WearAPIImpl", "IWearAIDL BloodOxygenRemind e: " + e.getMessage());
                    }
                }
            }
        });
        baseCommonCallback.onResult(0, "SUCCESS");
    }

    /**
     * Unregisters and immediately answers 0 with "SUCCESS", without waiting on the device.
     */
    public void closeBloodOxygenDownReport(String callbackId, IBaseCommonCallback baseCommonCallback) {
        TdGeneralServiceDataManager.getInstance().unregisterBloodOxygenRemindCallback(callbackId);

        baseCommonCallback.onResponse(0, "SUCCESS");
    }

    /**
     * With no device connected, the error text comes from ErrorConstants for 9998. Otherwise the
     * manager's onResult is relayed unchanged.
     */
    public void sendP2PMsg(String p2pKey, String p2pMsg, final IBaseCommonCallback baseCommonCallback) {
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (null == deviceInfo) {
            baseCommonCallback.onResponse(9998, ErrorConstants.getBTErrMsgByCode(9998));
            return;
        }
        TdP2PMsgCallback callback = new TdP2PMsgCallback() {
            public void onResult(int errorCode, String result) {
                baseCommonCallback.onResponse(errorCode, result);
            }
        };
        TdP2PMsgMgr.getInstance().sendP2PMsg(p2pKey, p2pMsg, callback);
    }

    /**
     * Adapts the P2P listener to the caller: onResult maps to onResult, and each received message
     * maps to onChanged. No connection check is made before subscribing.
     */
    public void subscribeP2PMsg(String p2pKey, String p2pMsg, final IActiveListenerCallback baseCommonCallback) {
        TdP2PListener listener = new TdP2PListener() {
            public void onResult(int errorCode, String result) {
                baseCommonCallback.onResult(errorCode, result);
            }

            public void onReceive(int errorCode, String result) {
                baseCommonCallback.onChanged(errorCode, result);
            }
        };
        TdP2PMsgMgr.getInstance().subscribeP2PMsg(p2pKey, p2pMsg, listener);
    }

    /**
     * Builds a fresh adapter of the same shape as subscribeP2PMsg and passes it with the key and
     * message to unSubscribeP2PMsg.
     */
    public void unSubscribeP2PMsg(String p2pKey, String p2pMsg, final IActiveListenerCallback baseCommonCallback) {
        TdP2PListener listener = new TdP2PListener() {
            public void onResult(int errorCode, String result) {
                baseCommonCallback.onResult(errorCode, result);
            }

            public void onReceive(int errorCode, String result) {
                baseCommonCallback.onChanged(errorCode, result);
            }
        };
        TdP2PMsgMgr.getInstance().unSubscribeP2PMsg(p2pKey, p2pMsg, listener);
    }

    /**
     * After the device check, serviceId, type, param and continue_ go to
     * TdDeviceMgr.sendCustomCommand. The listener maps the final result to onResult and streamed
     * replies to onChanged.
     */
    public void sendCustomCommand(String callbackId, int serviceId, int type, String param, boolean continue_, final IActiveListenerCallback baseCommonCallback) {
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (null == deviceInfo) {
            baseCommonCallback.onResult(9998, "DEVICE_NOT_CONNECTED");
            return;
        }
        TdP2PListener listener = new TdP2PListener() {
            public void onResult(int errorCode, String result) {
                baseCommonCallback.onResult(errorCode, result);
            }

            public void onReceive(int errorCode, String result) {
                baseCommonCallback.onChanged(errorCode, result);
            }
        };
        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendCustomCommand(serviceId, type, param, continue_, listener);
    }

    /**
     * Reads "item" and "value" from the reqInfo JSON, runs commonCheck, and routes by item. value
     * is usually itself JSON text, which helpers parse again with parseReqInfoMap.
     */
    public void queryAPI(String callbackId, String brand, String reqInfo, IBaseCommonCallback baseCommonCallback) {
        TdLogUtil.i("WearAPIImpl", "Enter queryAPI().");
        if (null == baseCommonCallback) {
            TdLogUtil.e("WearAPIImpl","callback is null in queryAPI.");
            return;
        }
        Map<String, String> reqInfoMap = parseReqInfoMap(reqInfo);
        String item = reqInfoMap.get("item");
        String value = reqInfoMap.get("value");
        if (!commonCheck(brand, item, value, baseCommonCallback)){
            TdLogUtil.w("WearAPIImpl","common check not pass in queryAPI");
            return;
        }
        String brandInfo = brand;
        // When brand is null and a device is found for that null lookup, the connected device's
        // identifier is used as brandInfo. A non-null brand is used as given.
        if(null == brand && TdDeviceMgr.getInstance(null).getConnectDeviceInfoInner(brand) != null){
            brandInfo = TdDeviceMgr.getInstance(null).getConnectDeviceInfoInner(brand).getDeviceIdentify();
        }

        // Items that share a manager call are grouped. For example, the three alarm items all go
        // to querySwitchAndVal, with the item name telling them apart. Unmatched items answer
        // 1003.
        switch (item){
            case "wearStatus":
                queryWearStatus(callbackId, brandInfo, baseCommonCallback);
                break;
            case "exerciseStatus":
                querySportStatus(callbackId, brandInfo, baseCommonCallback);
                break;
            case "sleepStatus":
                querySleepStatus(callbackId, brandInfo, baseCommonCallback);
                break;
            case "chargeStatus":
                queryChargeStatus(callbackId, brandInfo,baseCommonCallback);
                break;  
            case "notificationSwitch":
                TdDeviceSwitchManager.getInstance().queryNotifySwitch(brandInfo, item, baseCommonCallback);
                break;
            case "bloodOxygenSwitch":
            case "allowHwHealthConnect":
            case "autoLightScreenSwitch":
            case "BTLostReminderSwitch":
            case "sedentaryReminderSwitch":
                TdDeviceSwitchManager.getInstance().queryDeviceSwitch(brandInfo, item, baseCommonCallback);
                break;
            case "minHeartRateAlarm":
            case "bloodOxygenAlarm":
            case "maxHeartRateAlarm":
                TdDeviceSwitchManager.getInstance().querySwitchAndVal(brandInfo, item, baseCommonCallback);
                break;
            case "heartRateInterval":
                TdFitnessManager.getInstance().queryHRateInterval(brandInfo, item, baseCommonCallback);
                break;
            case "TRUSleepSwitch":
            case "maxHeartRate":
            case "continueMeasureHeartRateMode":
                TdDeviceSwitchManager.getInstance().querySettingFromDeviceSp(brandInfo, item, baseCommonCallback);
                break;
            case "historyStepsData":
                queryHistoryHealthStepsData(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "healthCheckData":
                queryHistoryHealthCheckData(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "dynamicBPThresholdReported":
                queryHistoryDynamicBPData(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "historySensorData":
                queryHistorySensorData(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "historyBreathHrvData":
                queryHistoryHrvData(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "pulseWaveData":
            case "sleepBreathePauseData":
                queryHistorySleepBreathePauseData(item, callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "emotionalData":
                queryHistoryEmotionalData(item, callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "frequentContactsEnable":
                TdContactsManager.getInstance().querySupportContactInfo(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "frequentContactsNumber":
                TdContactsManager.getInstance().queryContactListMaxSize(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "workoutDataDetail":
                TdWorkoutRecordManager.getInstance().queryWorkoutDetailData(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "workoutControl":
                TdWorkoutRecordManager.getInstance().queryWorkoutStatus(callbackId, brandInfo, value, baseCommonCallback);
                break;
            default:
                onResponseBaseCommonCallback(1003, baseCommonCallback);
        }
    }

    /**
     * reqInfo here is the inner value string, parsed for "startTime" and "endTime". Both must be
     * present and parse as long, or the caller gets 2. The bounds are swapped if reversed; for
     * example, start 2000 and end 1000 become the window 1000 to 2000. pulseWaveData uses type
     * 500007 and every other item uses 500002.
     */
    public final void queryHistorySleepBreathePauseData(String item, String callbackId, String brand, String reqInfo, IBaseCommonCallback baseCommonCallback) {
        Map<String, String> reqInfoMap = parseReqInfoMap(reqInfo);
        String startTm = reqInfoMap.get("startTime");
        String endTm = reqInfoMap.get("endTime");
        if(null == startTm || null == endTm){
            TdLogUtil.w("WearAPIImpl", "queryHistoryHrvData no param time");
            onResponseBaseCommonCallback(2, baseCommonCallback);
            return;
        }
        long startTime = 0;
        long endTime = 0;
        try {
            startTime = Long.parseLong(startTm);
            endTime = Long.parseLong(endTm);
        } catch (Exception ex) {
            TdLogUtil.e("WearAPIImpl", "queryHistoryHrvData time err", ex.getMessage());
            TdLogUtil.i("WearAPIImpl", "queryHistoryHrvData time err", startTm, endTm);
            onResponseBaseCommonCallback(2, baseCommonCallback);
            return;
        }
        long min = Math.min(startTime, endTime);
        long max = Math.max(startTime, endTime);
        TdDataReadOption option = new TdDataReadOption();
        option.setStartTime(min);
        option.setEndTime(max);
        if("pulseWaveData".equals(item)) {
            option.setDigiTypeId(500007);
        }else {
            option.setDigiTypeId(500002);
        }
        option.setMsgType(1);
        // A null reply is replaced by ErrorConstants' message for the errorCode, so the caller
        // always receives some text.
        TdGenericMsgPushManager.getInstance().sendGenericMsgPush(brand, option, callbackId, new IBaseCommonCallback() {
            @Override
            public void onResponse(int errorCode, String objectData) {
                TdLogUtil.d("WearAPIImpl", "queryHistoryHrvData onResponse", errorCode, objectData);
                if (objectData != null) {
                    baseCommonCallback.onResponse(errorCode, objectData.toString());
                } else {
                    baseCommonCallback.onResponse(errorCode, ErrorConstants.getBTErrMsgByCode(errorCode));
                }
            }
        });
    }

    /**
     * Same parsing, ordering and null-reply handling as the sleep-pause query, but with the fixed
     * data type 500031.
     */
    public final void queryHistoryEmotionalData(String item, String callbackId, String brand, String reqInfo, IBaseCommonCallback baseCommonCallback) {
        Map<String, String> reqInfoMap = parseReqInfoMap(reqInfo);
        String startTm = reqInfoMap.get("startTime");
        String endTm = reqInfoMap.get("endTime");
        if(null == startTm || null == endTm){
            TdLogUtil.w("WearAPIImpl", "queryHistoryHrvData no param time");
            onResponseBaseCommonCallback(2, baseCommonCallback);
            return;
        }
        long startTime = 0;
        long endTime = 0;
        try {
            startTime = Long.parseLong(startTm);
            endTime = Long.parseLong(endTm);
        } catch (Exception ex) {
            TdLogUtil.e("WearAPIImpl", "queryHistoryEmotionalData time err", ex.getMessage());
            TdLogUtil.i("WearAPIImpl", "queryHistoryEmotionalData time err", startTm, endTm);
            onResponseBaseCommonCallback(2, baseCommonCallback);
            return;
        }
        long min = Math.min(startTime, endTime);
        long max = Math.max(startTime, endTime);
        TdDataReadOption option = new TdDataReadOption();
        option.setStartTime(min);
        option.setEndTime(max);
        option.setDigiTypeId(500031);
        option.setMsgType(1);

        TdGenericMsgPushManager.getInstance().sendGenericMsgPush(brand, option, callbackId, new IBaseCommonCallback() {
            @Override
            public void onResponse(int errorCode, String objectData) {
                TdLogUtil.d("WearAPIImpl", "queryHistoryHrvData onResponse", errorCode, objectData);
                if (objectData != null) {
                    baseCommonCallback.onResponse(errorCode, objectData.toString());
                } else {
                    baseCommonCallback.onResponse(errorCode, ErrorConstants.getBTErrMsgByCode(errorCode));
                }
            }
        });
    }

    /**
     * Identical flow to the other generic-push history queries, with type 111222 and message type
     * 1.
     */
    public final void queryHistoryHrvData(String callbackId, String brand, String reqInfo, IBaseCommonCallback baseCommonCallback) {
        Map<String, String> reqInfoMap = parseReqInfoMap(reqInfo);
        String startTm = reqInfoMap.get("startTime");
        String endTm = reqInfoMap.get("endTime");
        if(null == startTm || null == endTm){
            TdLogUtil.w("WearAPIImpl", "queryHistoryHrvData no param time");
            onResponseBaseCommonCallback(2, baseCommonCallback);
            return;
        }
        long startTime = 0;
        long endTime = 0;
        try {
            startTime = Long.parseLong(startTm);
            endTime = Long.parseLong(endTm);
        } catch (Exception ex) {
            TdLogUtil.e("WearAPIImpl", "queryHistoryHrvData time err", ex.getMessage());
            TdLogUtil.i("WearAPIImpl", "queryHistoryHrvData time err", startTm, endTm);
            onResponseBaseCommonCallback(2, baseCommonCallback);
            return;
        }
        long min = Math.min(startTime, endTime);
        long max = Math.max(startTime, endTime);
        TdDataReadOption option = new TdDataReadOption();
        option.setStartTime(min);
        option.setEndTime(max);
        option.setDigiTypeId(111222);
        option.setMsgType(1);

        TdGenericMsgPushManager.getInstance().sendGenericMsgPush(brand, option, callbackId, new IBaseCommonCallback() {
            @Override
            public void onResponse(int errorCode, String objectData) {
                TdLogUtil.d("WearAPIImpl", "queryHistoryHrvData onResponse", errorCode, objectData);
                if (objectData != null) {
                    baseCommonCallback.onResponse(errorCode, objectData.toString());
                } else {
                    baseCommonCallback.onResponse(errorCode, ErrorConstants.getBTErrMsgByCode(errorCode));
                }
            }
        });
    }

    /**
     * Requires startTime, endTime and type, and rejects negative times with 2. The caller's
     * callback goes straight to queryStepsData after the bounds are ordered. Non-numeric times
     * land in the catch and also answer 2.
     */
    public final void queryHistoryHealthStepsData(String callbackId, String brand, String reqInfo, IBaseCommonCallback baseCommonCallback){
        Map<String, String> reqInfoMap = parseReqInfoMap(reqInfo);
        String startTm = reqInfoMap.get("startTime");
        String endTm = reqInfoMap.get("endTime");
        String intervalType = reqInfoMap.get("type");

        if(null == startTm || null == endTm){
            TdLogUtil.w("WearAPIImpl", "no param time");
            onResponseBaseCommonCallback(2, baseCommonCallback);
            return;
        }
        if(null == intervalType){
            TdLogUtil.w("WearAPIImpl", "no param type");
            onResponseBaseCommonCallback(2, baseCommonCallback);
            return;
        }else {
            try {
                long startTime = Long.parseLong(startTm);
                long endTime = Long.parseLong(endTm);
                if(startTime < 0 || endTime < 0){
                    onResponseBaseCommonCallback(2, baseCommonCallback);
                    return;
                }
                TdFitnessManager.getInstance().queryStepsData(intervalType, Math.min(startTime, endTime), Math.max(startTime, endTime), baseCommonCallback);
            } catch (Exception e) {
                TdLogUtil.w("WearAPIImpl", "queryHistoryHealthStepsData", e.getMessage());
                onResponseBaseCommonCallback(2, baseCommonCallback);
                return;
            }
        }
    }

    /**
     * Uses data type 700017. filePath is read with Boolean.parseBoolean, so only "true" in any
     * case sets the flag, and a missing key gives false. Times are passed in the order given.
     * Unparsable times answer 2 and any other exception answers 4.
     */
    public final void queryHistoryHealthCheckData(String callbackId, String brand, String reqInfo, IBaseCommonCallback baseCommonCallback){
        Map<String, String> reqInfoMap = parseReqInfoMap(reqInfo);
        String startTm = reqInfoMap.get("startTime");
        String endTm = reqInfoMap.get("endTime");
        String fileFlag = reqInfoMap.get("filePath");// 获取请求是否返回历史文件

        if(null == startTm || null == endTm){
            TdLogUtil.w("WearAPIImpl", "no param time");
            onResponseBaseCommonCallback(2, baseCommonCallback);
            return;
        }
        boolean flag = Boolean.parseBoolean(fileFlag);

        try {
            TdSensorFileDataManager.getInstance().getHistorySensorData(callbackId, brand, 700017,
                    Long.parseLong(startTm), Long.parseLong(endTm),
                    false, flag, baseCommonCallback);
        } catch (NumberFormatException e) {
            TdLogUtil.e("WearAPIImpl", "queryHistoryDynamicBPData", e.getMessage());
            onResponseBaseCommonCallback(2, baseCommonCallback);
        } catch (Exception e) {
            TdLogUtil.e("WearAPIImpl", "queryHistoryDynamicBPData", e.getMessage());
            e.printStackTrace();
            onResponseBaseCommonCallback(4, baseCommonCallback);
        }
    }

    /**
     * Same handling as the health-check query, but with data type 700019.
     */
    public final void queryHistoryDynamicBPData(String callbackId, String brand, String reqInfo, IBaseCommonCallback baseCommonCallback){
        Map<String, String> reqInfoMap = parseReqInfoMap(reqInfo);
        String startTm = reqInfoMap.get("startTime");
        String endTm = reqInfoMap.get("endTime");
        String fileFlag = reqInfoMap.get("filePath");// 获取请求是否返回历史文件

        if(null == startTm || null == endTm){
            TdLogUtil.w("WearAPIImpl", "no param time");
            onResponseBaseCommonCallback(2, baseCommonCallback);
            return;
        }
        boolean flag = Boolean.parseBoolean(fileFlag);

        try {
            TdSensorFileDataManager.getInstance().getHistorySensorData(callbackId, brand, 700019,
                    Long.parseLong(startTm), Long.parseLong(endTm),
                    false, flag, baseCommonCallback);
        } catch (NumberFormatException e) {
            TdLogUtil.e("WearAPIImpl", "queryHistoryDynamicBPData", e.getMessage());
            onResponseBaseCommonCallback(2, baseCommonCallback);
        } catch (Exception e) {
            TdLogUtil.e("WearAPIImpl", "queryHistoryDynamicBPData", e.getMessage());
            e.printStackTrace();
            onResponseBaseCommonCallback(4, baseCommonCallback);
        }
    }

    /**
     * type must be 1 or 2, and fileType is optional hex text that selects the fourth argument
     * below.
     */
    public final void queryHistorySensorData(String callbackId, String brand, String reqInfo, IBaseCommonCallback baseCommonCallback){
        Map<String, String> reqInfoMap = parseReqInfoMap(reqInfo);
        String startTm = reqInfoMap.get("startTime");
        String endTm = reqInfoMap.get("endTime");
        String type = reqInfoMap.get("type");// 1原始数据，2中间数据
        String fileType = reqInfoMap.get("fileType");//0x2E：ppg/acc数据，0x1E ppg数据，0x0E acc数据
        String fileFlag = reqInfoMap.get("filePath");// 获取请求是否返回历史文件

        if(null == startTm || null == endTm){
            TdLogUtil.w("WearAPIImpl", "no param time");
            onResponseBaseCommonCallback(2, baseCommonCallback);
            return;
        }
        int intType;
        if(null == type){
            TdLogUtil.w("WearAPIImpl", "no param type");
            onResponseBaseCommonCallback(2, baseCommonCallback);
            return;
        }else {
            try {
                intType = Integer.parseInt(type);
            }catch (Exception ex){
                TdLogUtil.w("WearAPIImpl", "queryHistorySensorData", ex.getMessage());
                onResponseBaseCommonCallback(2, baseCommonCallback);
                return;
            }
            // 1、原始数据 2、中间数据
            switch (intType){
                // Type 1 maps to 900254 and type 2 to 900255. Any other number, for example 3,
                // becomes -1 and is rejected with 2.
                case 1:
                    intType = 900254;
                    break;
                case 2:
                    intType = 900255;
                    break;
                default:
                    intType = -1;
            }
            if(intType == -1){
                TdLogUtil.w("WearAPIImpl", "queryHistorySensorData type err:",intType, type);
                onResponseBaseCommonCallback(2, baseCommonCallback);
                return;
            }
        }
        boolean flag = Boolean.parseBoolean(fileFlag);
        // fileType is parsed as base 16. For example, "2E" gives 46, which sends true, while "1E"
        // gives 30 and "0E" gives 14, which both send false. Unparsable or missing text leaves 0
        // and so false.
        int typeInt = 0;
        // 将请求开始数据文件类型换算为int 传递至sdk
        if(fileType != null){
            try {
                typeInt = Integer.parseInt(fileType, 16);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        try {
            TdSensorFileDataManager.getInstance().getHistorySensorData(callbackId, brand, intType,
                    Long.parseLong(startTm), Long.parseLong(endTm),
                    typeInt == 46, flag, baseCommonCallback);
        } catch (NumberFormatException e) {
            TdLogUtil.e("WearAPIImpl", "queryHistorySensorData", e.getMessage());
            onResponseBaseCommonCallback(2, baseCommonCallback);
        } catch (Exception e) {
            TdLogUtil.e("WearAPIImpl", "queryHistorySensorData", e.getMessage());
            e.printStackTrace();
            onResponseBaseCommonCallback(4, baseCommonCallback);
        }
    }

    /**
     * Forwards brandInfo along with callbackId to TdGeneralEventReportMgr.queryWearStatus.
     */
    public final void queryWearStatus(String callbackId, String brandInfo, final IBaseCommonCallback baseCommonCallback){
        TdGeneralEventReportMgr.getInstance().queryWearStatus(callbackId, brandInfo, baseCommonCallback);
    }

    /**
     * brandInfo is not passed on. Sport, sleep and charge queries use event codes 3, 4 and 7, the
     * same codes subscribeAPI uses for these item names.
     */
    public final void querySportStatus(String callbackId, String brandInfo, final IBaseCommonCallback baseCommonCallback){
        TdGeneralEventReportMgr.getInstance().queryDevEventAndReport(callbackId, 3, baseCommonCallback);
    }
    public final void querySleepStatus(String callbackId, String brandInfo, final IBaseCommonCallback baseCommonCallback){
        TdGeneralEventReportMgr.getInstance().queryDevEventAndReport(callbackId, 4, baseCommonCallback);
    }

    public final void queryChargeStatus(String callbackId, String brandInfo, final IBaseCommonCallback baseCommonCallback){
        TdGeneralEventReportMgr.getInstance().queryDevEventAndReport(callbackId, 7, baseCommonCallback);
    }

    /**
     * Reads "setItem" and "setValue" instead of item and value. Unlike queryAPI, it rejects an
     * empty value with 2 before dispatching. One latch is created per call but reaches only the
     * breath HRV and history-sensor switches.
     */
    public void setAPI(String callbackId, String brand, String reqInfo, IBaseCommonCallback baseCommonCallback) {
        TdLogUtil.i("WearAPIImpl", "Enter setAPI().");
        if (null == baseCommonCallback) {
            TdLogUtil.e("WearAPIImpl","callback is null in setAPI.");
            return;
        }
        Map<String, String> reqInfoMap = parseReqInfoMap(reqInfo);
        String item = reqInfoMap.get("setItem");
        String value = reqInfoMap.get("setValue");
        if (!commonCheck(brand, item, value, baseCommonCallback)){
            TdLogUtil.w("WearAPIImpl","common check not pass in setAPI");
            return;
        }
        String brandInfo = brand;
        if(null == brand && TdDeviceMgr.getInstance(null).getConnectDeviceInfoInner(brand) != null){
            brandInfo = TdDeviceMgr.getInstance(null).getConnectDeviceInfoInner(brand).getDeviceIdentify();
        }
        if (TextUtils.isEmpty(value)){
            TdLogUtil.w("WearAPIImpl","Invalid requestInfo set value from client in setAPI.");
            onResponseBaseCommonCallback(2, baseCommonCallback);
            return;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        switch (item){
            case "notificationSwitch":
                // Any value other than "1", compared without regard to case, turns notifications
                // off. The third argument is null.
                TdDeviceSwitchManager.getInstance().setNotificationSwitch("1".equalsIgnoreCase(value),baseCommonCallback, null);
                break;
            case "temperatureSwitch":
                TdFitnessManager.getInstance().setTemperatureSwitchOrReport(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "sedentaryReminderSwitch":
                TdGeneralServiceDataManager.getInstance().openOrCloseSedentaryReminderSwitch(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "breathHrvSwitch":
                TdGeneralServiceDataManager.getInstance().openOrCloseBreathHrvSwitch(callbackId, brandInfo, value, baseCommonCallback, latch);
                break;
            case "dynamicBPThreshold":
                TdGeneralServiceDataManager.getInstance().setDynamicBPDetected(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "pulseWaveSwitch":
                TdGeneralServiceDataManager.getInstance().openOrClosePulseWaveSwitch(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "findDevice":
                TdGeneralServiceDataManager.getInstance().findDevice(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "stressAutoMeasurementSwitch":
                setStressMeasureSwitch(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "activeECGSwitch":
                setEcgSwitch(callbackId, brandInfo, value, baseCommonCallback);
                break;
            // The four single-measurement items share one manager call, and the item name selects
            // which measurement starts.
            case "startSingleCheckupMeasure":
            case "startSingleTemperaMeasure":
            case "startSingleBloodOxygenMeasure":
            case "startSinglePulseWaveMeasure":
                TdGeneralServiceDataManager.getInstance().sendSingleTemperaOrBloodOxygenMeasure(item,callbackId, brandInfo, baseCommonCallback);
                break;
            case "startSingleBloodMeasure":
                TdGenericMsgPushManager.getInstance().sendSingleBloodMeasure(callbackId, brandInfo, baseCommonCallback);
                break;
            case "frequentContactsData":
                TdContactsManager.getInstance().syncContactsData(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "historySensorDataSwitch":
                TdGeneralServiceDataManager.getInstance().openOrCloseHisSensorDataSwitch(callbackId, brandInfo, "1".equalsIgnoreCase(value), baseCommonCallback, latch);
                break;
            case "historySensorDataSwitchByType":
                TdGeneralServiceDataManager.getInstance().openOrCloseHisSensorSwitchWithType(callbackId, brandInfo, value, baseCommonCallback, latch);
                break;
            case "userInformationCardManage":
                TdGeneralServiceDataManager.getInstance().manageUserInformationCard(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "emotionalMeasureSwitch":
                TdGeneralServiceDataManager.getInstance().emotionalMeasureSwitch(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "sleepModePassword":
                TdGeneralServiceDataManager.getInstance().sleepModePassWord(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "sleepBreathePauseSwitch":
                TdGeneralServiceDataManager.getInstance().openOrCloseBreathPauseSwitch(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "workoutControl":
                TdWorkoutRecordManager.getInstance().controlWorkout(callbackId, brandInfo, value, baseCommonCallback);
                break;
            default:
                TdLogUtil.w("WearAPIImpl", "setAPI not support ", item);
                onResponseBaseCommonCallback(1003, baseCommonCallback);
        }
    }

    /**
     * value is JSON whose "setEnable" integer defaults to 0 when missing. Only 1 enables. No
     * values array is sent.
     */
    public final void setStressMeasureSwitch(String callbackId, String brand, String reqInfo, IBaseCommonCallback baseCommonCallback){
        Map<String, String> reqInfoMap = parseReqInfoMap(reqInfo);
        boolean switchValue = CommonUtil.getParamInt("setEnable", reqInfoMap, 0) == 1;

        final CountDownLatch latch = new CountDownLatch(1);
        TdStressManager.getInstance().enableStressAutoMonitor(brand, switchValue, null, new IBaseResponseCallback() {
            public void onResponse(int status, Object result) {
                try {
                    baseCommonCallback.onResponse(status, String.valueOf(result));
                } catch (Exception e) {
                    TdLogUtil.e("WearAPIImpl", "IWearAIDL enableStressAutoMonitor Exception." + e.getMessage());
                }
            }
        }, latch);
    }

    /**
     * Proceeds if either support check passes, otherwise it answers 1003 with "NOT_SUPPORT_ERROR".
     * The setEnable integer, default 0, is forwarded as a number rather than a boolean.
     */
    public final void setEcgSwitch(String callbackId, String brand, String reqInfo, IBaseCommonCallback baseCommonCallback){
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(null).getConnectDeviceInfoInner(brand);
        if(!DeviceStatusPackageMgr.isSupportEcg(deviceInfo.getDeviceIdentify()) && !ProductUtil.isWatch4Product(deviceInfo)) {
            TdLogUtil.e("WearAPIImpl", "setEcgSwitch not support");
            baseCommonCallback.onResponse(1003, "NOT_SUPPORT_ERROR");
            return;
        }
        Map<String, String> reqInfoMap = parseReqInfoMap(reqInfo);
        int switchValue = CommonUtil.getParamInt("setEnable", reqInfoMap, 0);
        TdGeneralServiceDataManager.getInstance().changeECGSwitch(callbackId, brand, switchValue, baseCommonCallback);
    }

    /**
     * Event-status items go to changeDevEventReportSwitch with 1 as the second argument and event
     * codes 1, 2, 3, 4 and 7. Unknown items answer 1003.
     */
    public void subscribeAPI(String callbackId, String brand, String reqInfo, final IBaseCommonCallback baseCommonCallback) {
        TdLogUtil.i("WearAPIImpl", "Enter subscribeAPI().");
        if (null == baseCommonCallback) {
            TdLogUtil.e("WearAPIImpl","callback is null in subscribeAPI.");
            return;
        }
        Map<String, String> reqInfoMap = parseReqInfoMap(reqInfo);
        String item = reqInfoMap.get("item");
        String value = reqInfoMap.get("value");
        if (!commonCheck(brand, item, value, baseCommonCallback)){
            TdLogUtil.w("WearAPIImpl","common check not pass in subscribeAPI");
            return;
        }
        String brandInfo = brand;
        if(null == brand && TdDeviceMgr.getInstance(null).getConnectDeviceInfoInner(brand) != null){
            brandInfo = TdDeviceMgr.getInstance(null).getConnectDeviceInfoInner(brand).getDeviceIdentify();
        }
        switch (item){
            case "batteryStatus":
                TdGeneralEventReportMgr.getInstance().changeDevEventReportSwitch(callbackId, 1, 1, baseCommonCallback);
                break;
            case "wearStatus":
                TdGeneralEventReportMgr.getInstance().changeDevEventReportSwitch(callbackId, 1, 2, baseCommonCallback);
                break;
            case "exerciseStatus":
                TdGeneralEventReportMgr.getInstance().changeDevEventReportSwitch(callbackId, 1, 3, baseCommonCallback);
                break;
            case "sleepStatus":
                TdGeneralEventReportMgr.getInstance().changeDevEventReportSwitch(callbackId, 1, 4, baseCommonCallback);
                break;
            case "chargeStatus":
                TdGeneralEventReportMgr.getInstance().changeDevEventReportSwitch(callbackId, 1, 7, baseCommonCallback);
                break;
            case "healthCheckData":
                // unsubscribeAPI makes this same subscribeOrUnsubscribe call with the same
                // arguments, so only the content of value can differ between subscribing and
                // unsubscribing. The same holds for the pulse-wave, blood-pressure-count and sleep
                // items.
                TdGeneralServiceDataManager.getInstance().subscribeOrUnsubscribeHealthCheckData(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "stressData":
                TdStressManager.getInstance().subscribeStressData(brandInfo, baseCommonCallback);
                break;
            case "pulseWaveData":
                TdGeneralServiceDataManager.getInstance().subscribeOrUnsubscribePulseWaveData(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "liveWorkoutData":
                TdWorkoutRecordManager.getInstance().subscribeWorkoutData(brandInfo, baseCommonCallback);
                break;
            case "bpMeasureNumber":
                TdGeneralServiceDataManager.getInstance().subscribeOrUnsubscribeBPMeasureNumber(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "sleepData":
                TdGeneralServiceDataManager.getInstance().subscribeOrUnsubscribeSleepData(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "liveBreathHrvData":
                TdGeneralServiceDataManager.getInstance().registerBreathHrvCallback(callbackId, brandInfo, baseCommonCallback);
                break;
            default:
                onResponseBaseCommonCallback(1003, baseCommonCallback);
        }
    }

    /**
     * Mirror of subscribeAPI: the event-status items pass 2 instead of 1 as the second argument,
     * with the same event codes.
     */
    public void unsubscribeAPI(String callbackId, String brand, String reqInfo, IBaseCommonCallback baseCommonCallback) {
        TdLogUtil.i("WearAPIImpl", "Enter unsubscribeAPI().");
        if (null == baseCommonCallback) {
            TdLogUtil.e("WearAPIImpl", "callback is null in unsubscribeAPI.");
            return;
        }
        Map<String, String> reqInfoMap = parseReqInfoMap(reqInfo);
        String item = reqInfoMap.get("item");
        String value = reqInfoMap.get("value");

        if (!commonCheck(brand, item, value, baseCommonCallback)){
            TdLogUtil.w("WearAPIImpl","common check not pass in unsubscribeAPI");
            return;
        }

        String brandInfo = brand;
        if(null == brand && TdDeviceMgr.getInstance(null).getConnectDeviceInfoInner(brand) != null){
            brandInfo = TdDeviceMgr.getInstance(null).getConnectDeviceInfoInner(brand).getDeviceIdentify();
        }
        switch (item){
            case "batteryStatus":
                TdGeneralEventReportMgr.getInstance().changeDevEventReportSwitch(callbackId, 2, 1, baseCommonCallback);
                break;
            case "wearStatus":
                TdGeneralEventReportMgr.getInstance().changeDevEventReportSwitch(callbackId, 2, 2, baseCommonCallback);
                break;
            case "exerciseStatus":
                TdGeneralEventReportMgr.getInstance().changeDevEventReportSwitch(callbackId, 2, 3, baseCommonCallback);
                break;
            case "sleepStatus":
                TdGeneralEventReportMgr.getInstance().changeDevEventReportSwitch(callbackId, 2, 4, baseCommonCallback);
                break;
            case "chargeStatus":
                TdGeneralEventReportMgr.getInstance().changeDevEventReportSwitch(callbackId, 2, 7, baseCommonCallback);
                break;
            case "healthCheckData":
                TdGeneralServiceDataManager.getInstance().subscribeOrUnsubscribeHealthCheckData(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "stressData":
                TdStressManager.getInstance().unsubscribeStressData(brandInfo, baseCommonCallback);
                break;
            case "pulseWaveData":
                TdGeneralServiceDataManager.getInstance().subscribeOrUnsubscribePulseWaveData(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "liveWorkoutData":
                TdWorkoutRecordManager.getInstance().unSubscribeWorkoutData(brandInfo, baseCommonCallback);
                break;
            case "bpMeasureNumber":
                TdGeneralServiceDataManager.getInstance().subscribeOrUnsubscribeBPMeasureNumber(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "sleepData":
                TdGeneralServiceDataManager.getInstance().subscribeOrUnsubscribeSleepData(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "liveBreathHrvData":
                TdGeneralServiceDataManager.getInstance().unregisterBreathHrvCallback(callbackId, baseCommonCallback);
                break;
            default:
                onResponseBaseCommonCallback(1003, baseCommonCallback);
        }
    }

    /**
     * Routes file and P2P sends by item. Each handler receives the device identifier, callbackId
     * and the raw value string. Unknown items answer 1003.
     */
    public void sendAPI(String callbackId, String brand, String reqInfo, IBaseCommonCallback baseCommonCallback) {
        TdLogUtil.i("WearAPIImpl", "Enter sendAPI().");
        if (null == baseCommonCallback) {
            TdLogUtil.e("WearAPIImpl", "callback is null in sendAPI.");
            return;
        }
        Map<String, String> reqInfoMap = parseReqInfoMap(reqInfo);
        String item = reqInfoMap.get("item");
        String value = reqInfoMap.get("value");
        if (!commonCheck(brand, item, value, baseCommonCallback)) {
            TdLogUtil.w("WearAPIImpl","common check not pass in sendAPI");
            return;
        }

        String brandInfo = brand;
        if(null == brand && TdDeviceMgr.getInstance(null).getConnectDeviceInfoInner(brand) != null){
            brandInfo = TdDeviceMgr.getInstance(null).getConnectDeviceInfoInner(brand).getDeviceIdentify();
        }
        switch (item){
            case "configSendFile":
                CommonFileSendManager.getInstance().sendConfigFileToDev(brandInfo, callbackId, value, baseCommonCallback);
                break;
            case "fileSendFile":
                CommonFileSendManager.getInstance().sendFileToDevice(brandInfo, callbackId, value, baseCommonCallback);
                break;
            case "CZWSendFile":
                CaiZhiWuFileSendManager.getInstance().sendCZWFile(brandInfo, callbackId, value, baseCommonCallback);
                break;
            case "sendCustomP2pMsg":
                TdCustomP2pMgr.getInstance().sendCustomP2pMsg(callbackId, brandInfo, value, baseCommonCallback);
                break;
            case "sendQrCodeP2pMsg":
                TdCustomP2pMgr.getInstance().sendQRCodeP2pMsg(callbackId, brandInfo, value, baseCommonCallback);
                break;
            default:
                onResponseBaseCommonCallback(1003, baseCommonCallback);
        }
    }

    /**
     * Accepts no items and answers 1003 for every call.
     */
    public void fileAPI(String callbackId, String brand, String reqInfo, IBaseCommonCallback baseCommonCallback) {
        onResponseBaseCommonCallback(1003, baseCommonCallback);
    }

    /**
     * The device check runs before the item check, so a missing device is reported as 9998 even
     * when item is also empty. The value argument is accepted but never checked here.
     */
    public final boolean commonCheck(String brand, String item, String reqInfo, IBaseCommonCallback baseCommonCallback){
        if(TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner(brand) == null){
            TdLogUtil.w("WearAPIImpl", "no device connect", brand);
            onResponseBaseCommonCallback(9998, baseCommonCallback);
            return false;
        }

        if (TextUtils.isEmpty(item)){
            TdLogUtil.e("WearAPIImpl", "Invalid requestInfo item from client");
            onResponseBaseCommonCallback(2, baseCommonCallback);
            return false;
        }
        return true;
    }

    /**
     * Reports resultCode through TdCallbackUtil's overload that takes no message.
     */
    public final void onResponseBaseCommonCallback(int resultCode, IBaseCommonCallback callback){
        TdCallbackUtil.onResponseBaseCommonCallback(resultCode, callback);
    }

    /**
     * Never returns null. Empty input or a JSON error yields an empty map, which is cleared so
     * that keys read before the failure are dropped. Values come from getString, so {"a":5} gives
     * "5" and a nested object gives its JSON text, which lets callers parse value again.
     */
    public final Map parseReqInfoMap(String str) {
        TdLogUtil.i("WearAPIImpl", "Enter parseReqInfoMap().");
        Map jsonMap = new HashMap();
        if (TextUtils.isEmpty(str)) {
            TdLogUtil.e("WearAPIImpl","jsonParams is empty in parseReqInfoMap.");
            return jsonMap;
        } else {
            try {

                JSONObject jb = new JSONObject(str);
                Iterator it = jb.keys();

                while (it.hasNext()) {
                    String key = (String) it.next();
                    String value = jb.getString(key);
                    jsonMap.put(key, value);
                }

                return jsonMap;
            } catch (JSONException ex) {
                TdLogUtil.e("WearAPIImpl","Parse requestInfo error in parseReqInfoMap.");
                jsonMap.clear();
                return jsonMap;
            }
        }
    }
}
