/*
 * Checks the arguments of wearable-device and health-data requests, then forwards each one to the
 * HiHealthKitApi instance obtained from the caller's Context. Each public method is static and
 * returns nothing, so every result, including a rejection, comes back only through the callback or
 * listener the caller passes in. The checks run in a fixed order. A null callback or listener is
 * logged and the call returns without notifying anyone. In most methods a null Context is then
 * reported as a numeric code, and method-specific range checks follow. Only when every check
 * passes is the request forwarded. Apart from constants and two precomputed tip strings, the class
 * keeps no state between calls.
 */
package com.altania.iwearkit.data.store;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.altania.iwear.HiHealthDataQuery;
import com.altania.iwear.HiHealthDataQueryOption;
import com.altania.iwear.HiHealthKitApi;
import com.altania.iwear.HiHealthKitData;
import com.altania.iwear.TdHealthDataQuery;
import com.altania.iwear.listener.HiP2PListener;
import com.altania.iwear.listener.ResultCallback;
import com.altania.iwearkit.data.HiHealthData;
import com.altania.iwearkit.data.HiHealthUserInfoDatas;

import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Static-only entry point that is never instantiated. The rejection codes are not uniform: many
 * methods report 4, but some report 1 or 2 for the same kind of problem. Callers that branch on
 * the code must therefore check each method's own checks rather than assume one code per meaning.
 */
public class HiHealthDataStore {
    /**
     * Used as the result payload when the Context is null in the query, data, stream, atrial,
     * heart-rate, RRI and listening methods. Several other methods send their own literal text
     * instead, or no text at all.
     */
    private static final String ERROR_INFO_CONTEXT_NULL = "context is null";
    /**
     * Upper bound, in bytes, on the picture array accepted by sendPicToDevice. The value is 100 ×
     * 1024, so an array of exactly 102400 bytes passes and one of 102401 bytes is rejected.
     */
    private static final long TOTAL_LENGTH = 102400;
    /**
     * Minimum per-shake duration, in milliseconds, that activeShake enforces; it is also
     * substituted into the duration tip text. The replacement total in activeShake is computed
     * with the literal 100 rather than this constant, so changing only this value moves the
     * threshold but not the replacement.
     */
    private static final int MIN_SHAKE_TIME = 100;
    /**
     * Largest shake count activeShake passes on. Larger counts are cut down to this value, and the
     * caller is sent the count tip.
     */
    private static final int MAX_SHAKE_NUMBER = 9;
    /**
     * Scan mode passed by the two startLeScan overloads that do not take a mode from the caller.
     * The third overload forwards whatever mode the caller supplies instead.
     */
    private static final int SCAN_MODE_LOW_LATENCY = 2;
    /**
     * Format template with three positional placeholders. The next line fills all three with
     * MIN_SHAKE_TIME. The field is static but not final.
     */
    private static String formatStrTime = "单次震动时长（最小为%1$sms，小于%2$sms按%3$sms算）";
    /**
     * Built once during class initialization. Reassigning formatStrTime later would not change
     * this already-formatted text, which activeShake sends with code 2.
     */
    private static String tipMinShakeTime = String.format(formatStrTime, MIN_SHAKE_TIME, MIN_SHAKE_TIME, MIN_SHAKE_TIME);
    /**
     * Count template, also with three positional placeholders, all filled with MAX_SHAKE_NUMBER in
     * the next line.
     */
    private static String formatStrNum = "震动次数（最多为%1$s次，超过%2$s次按%3$s次算）";
    /**
     * Precomputed count tip, sent by activeShake with code 2 when the requested count exceeds
     * MAX_SHAKE_NUMBER.
     */
    private static String tipMaxShakeNum = String.format(formatStrNum, MAX_SHAKE_NUMBER, MAX_SHAKE_NUMBER, MAX_SHAKE_NUMBER);
    private static final String TAG = "HiHealthDataStore";

    /**
     * Private so that no instance can be created; all access goes through the static methods.
     */
    private HiHealthDataStore() {
    }

    /**
     * Forwards a connection request for the named interface and device name, neither of which is
     * checked here. A null Context is reported as code 4 with a null payload.
     */
    public static void connectDevice(Context paramContext, String iface, String device_name, ResultCallback paramResultCallback) {
        Log.i(TAG,"connectDevice enter");
        if (paramResultCallback == null) {
            Log.w(TAG,"connectDevice callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"connectDevice context is null");
            paramResultCallback.onResult(4, null);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).connectDevice(iface,device_name, paramResultCallback);
    }

    /**
     * Forwards a disconnect for the given interface string without checking it. A null Context
     * gets code 4 with a null payload.
     */
    public static void disconnectDevice(Context paramContext, String iface, ResultCallback paramResultCallback) {
        Log.i(TAG,"disconnectDevice enter");
        if (paramResultCallback == null) {
            Log.w(TAG,"disconnectDevice callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"disconnectDevice context is null");
            paramResultCallback.onResult(4, null);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).disconnectDevice(iface, paramResultCallback);
    }

    /**
     * Forwards a device-list request. Unlike connectDevice, a null Context here is reported as
     * code 4 with the literal text "context is null" as the payload.
     */
    public static void getDeviceList(Context paramContext, ResultCallback paramResultCallback) {
        Log.i(TAG,"HiHealthDataStore ：getDeviceList");
        if (paramResultCallback == null) {
            Log.w(TAG,"getDeviceList deviceListCallback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"HiHealthDataStore getDeviceList context is null");
            paramResultCallback.onResult(4, "context is null");
            return;
        }
        HiHealthKitApi.getInstance(paramContext).getDeviceList(paramResultCallback);
    }

    /**
     * Forwards an unbind request for the given interface string without checking it. A null
     * Context yields code 4 and a null payload.
     */
    public static void unbindDevice(Context paramContext, String iface, ResultCallback paramResultCallback) {
        Log.i(TAG,"unbindDevice enter");
        if (paramResultCallback == null) {
            Log.w(TAG,"unbindDevice callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"unbindDevice context is null");
            paramResultCallback.onResult(4, null);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).unbindDevice(iface, paramResultCallback);
    }

    /**
     * Validates a notification Bundle before forwarding it. A null Context or Bundle is reported
     * as code 4; a missing or empty "title" or "text" is reported as code 1; an out-of-range
     * "motor" is also reported as code 1. The checks run in that order, so a Bundle missing both
     * title and text is reported once, for the title.
     */
    public static void sendNotificationToDevice(Context paramContext, Bundle bundle, ResultCallback paramResultCallback) {
        Log.i(TAG,"sendNotificationToDevice enter");
        if (paramResultCallback == null) {
            Log.e(TAG,"sendNotificationToDevice callback is null");
            return;
        }
        if (paramContext == null) {
            Log.e(TAG,"sendNotificationToDevice context is null");
            paramResultCallback.onResult(4, null);
            return;
        }
        if (bundle == null) {
            Log.e(TAG,"sendNotificationToDevice bundle is null");
            paramResultCallback.onResult(4, null);
            return;
        }
        // Bundle.getString returns null for an absent key, and TextUtils.isEmpty treats both null
        // and "" as empty. A missing key and an empty string are therefore rejected alike.
        if (TextUtils.isEmpty(bundle.getString("title"))) {
            Log.e(TAG,"sendNotificationToDevice title is null");
            paramResultCallback.onResult(1, null);
            return;
        }
        if (TextUtils.isEmpty(bundle.getString("text"))) {
            Log.e(TAG,"sendNotificationToDevice text is null");
            paramResultCallback.onResult(1, null);
            return;
        }
        // "motor" is optional, and the Bundle is forwarded whether or not the key is present. When
        // it is present, only 1 and 2 pass. Bundle.getInt falls back to 0 when the stored value is
        // not an int, so a wrongly typed value is rejected as well.
        if (bundle.containsKey("motor")) {
            int i = bundle.getInt("motor");
            Log.i(TAG,"sendNotificationToDevice motor is" + i);
            if ((i <= 0) || (i > 2)) {
                paramResultCallback.onResult(1, "motor value is error");
                return;
            }
        }
        HiHealthKitApi.getInstance(paramContext).sendNotificationToDevice(bundle, paramResultCallback);
    }

    /**
     * Forwards a device command given as the iface string, without inspecting it. A null Context
     * gets code 4 and the "context is null" text.
     */
    public static void sendDeviceCommand(Context paramContext, String iface, ResultCallback paramResultCallback) {
        Log.i(TAG,"HiHealthDataStore ：sendDeviceCommand");
        if (paramResultCallback == null) {
            Log.w(TAG,"sendDeviceCommand callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"sendDeviceCommand context is null");
            paramResultCallback.onResult(4, "context is null");
            return;
        }
        HiHealthKitApi.getInstance(paramContext).sendDeviceCommand(iface, paramResultCallback);
    }

    /**
     * Validates a picture byte array before forwarding it. A null Context and a null array share
     * one check and both yield code 1 with a null payload. The accepted length range is 1 to
     * TOTAL_LENGTH inclusive.
     */
    public static void sendPicToDevice(Context paramContext, byte[] paramArrayOfByte, ResultCallback paramResultCallback) {
        Log.i(TAG,"sendPicToDevice enter");
        if (paramResultCallback == null) {
            Log.e(TAG,"sendPicToDevice callback is null");
            return;
        }
        if ((paramContext == null) || (paramArrayOfByte == null)) {
            Log.e(TAG,"sendPicToDevice context is null");
            paramResultCallback.onResult(1, null);
            return;
        }
        // Rejects an empty array as well as an oversized one. For example, length 0 and length
        // 102401 both get code 1 with the length-error text, while lengths 1 through 102400 are
        // forwarded.
        if ((paramArrayOfByte.length > TOTAL_LENGTH) || (paramArrayOfByte.length <= 0)) {
            Log.e(TAG,"sendPicToDevice data length is error :" + paramArrayOfByte.length);
            paramResultCallback.onResult(1, "data content length is error");
            return;
        }
        HiHealthKitApi.getInstance(paramContext).sendPicToDevice(paramArrayOfByte, paramResultCallback);
    }

    /**
     * Checks only the callback. The Context goes straight to HiHealthKitApi.getInstance with no
     * null check of its own, unlike the neighbouring methods.
     */
    public static void getBatteryInfo(Context context, ResultCallback paramResultCallback) {
        Log.i(TAG,"getBatteryInfo enter");
        if (paramResultCallback == null) {
            Log.e(TAG,"getBatteryInfo callback is null");
            return;
        }
        HiHealthKitApi.getInstance(context).getBatteryInfo(paramResultCallback);
    }

    /**
     * Adjusts a vibration request before forwarding it, and may call the callback with code 2 and
     * a tip before the request is forwarded. For example, shakeCount 12 and onceTime 600: the
     * count is cut to 9 and the count tip is sent. Then 600 / 9 = 66, which is below 100, so
     * onceTime becomes 900 but no duration tip is sent. The Context is not checked for null here.
     */
    public static void activeShake(Context paramContext, boolean bool, int shakeCount, int onceTime, int shakePattern, ResultCallback paramResultCallback) {
        Log.i(TAG,"activeShake enter");
        // Acts as a flag: 1 while no tip has been sent, 0 once the count tip has gone out, which
        // suppresses the later duration tip.
        int showTip = 1;
        if (paramResultCallback == null) {
            Log.e(TAG,"activeShake callback is null");
            return;
        }
        // Rejecting zero and negative counts here also guards the division below against division
        // by zero.
        if (shakeCount <= 0) {
            Log.e(TAG,"activeShake shakeCount is invalid: " + shakeCount);
            paramResultCallback.onResult(4, "param invalid");
            return;
        }
        // Clamp the shake count; the duration tip is only reported if no count tip was sent
        if (shakeCount > MAX_SHAKE_NUMBER) {
            Log.i(TAG," activeShake shakeNumber before = " + shakeCount + ", " + tipMaxShakeNum);
            paramResultCallback.onResult(2, tipMaxShakeNum);
            showTip = 0;
            shakeCount = MAX_SHAKE_NUMBER;
        }
        Log.i(TAG," activeShake shakeNumber final = " + shakeCount);

        // Integer division gives the per-shake duration implied by onceTime, which is treated as
        // the total. For example, 240 / 3 = 80, which is below MIN_SHAKE_TIME. A negative onceTime
        // always produces a negative quotient, so it is always replaced as well.
        int _onceTime = onceTime / shakeCount;
        if (_onceTime < MIN_SHAKE_TIME) {
            Log.i(TAG," activeShake shakeDuration before = " + onceTime + ", " + tipMinShakeTime);
            Log.i(TAG," activeShake real onceTime = " + _onceTime );
            if (showTip != 0) {
                paramResultCallback.onResult(2, tipMinShakeTime);
            }
            // Sets the total so that each shake gets exactly 100 ms. For example, shakeCount 3 and
            // onceTime 240 gives an 80 ms quotient, so onceTime becomes 300, and the duration tip
            // is sent because no count tip preceded it.
            onceTime = shakeCount * 100;
        }
        Log.i(TAG," activeShake shakeDuration final = " + onceTime);
        HiHealthKitApi.getInstance(paramContext).activeShake(bool, shakeCount, onceTime, shakePattern, paramResultCallback);
    }

    /**
     * Checks only the listener. Both ints, the string and the boolean are forwarded unchanged, and
     * the Context is passed to getInstance without a null check.
     */
    public static void sendCustomCommand(Context paramContext, int paramInt1, int paramInt2, String paramString, boolean paramBoolean,HiP2PListener paramHiP2PListener) {
        Log.i(TAG,"sendCustomCommand enter");
        if (paramHiP2PListener == null) {
            Log.e(TAG,"sendCustomCommand callback is null");
            return;
        }
        HiHealthKitApi.getInstance(paramContext).sendCustomCommand(paramInt1, paramInt2, paramString,paramBoolean,paramHiP2PListener);
    }

    /**
     * Validates height, weight and birthday before forwarding the user info. A null Context, null
     * info or any out-of-range value is reported as code 4 with a null payload. The info object
     * itself is forwarded, not a copy.
     */
    public static void setDeviceUserInfo(Context paramContext, HiHealthUserInfoDatas paramUserInfos, ResultCallback paramResultCallback) {
        Log.i(TAG,"setDeviceUserInfo enter");
        if (paramResultCallback == null) {
            Log.w(TAG,"setDeviceUserInfo callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"setDeviceUserInfo context is null");
            paramResultCallback.onResult(4, null);
            return;
        }
        if (paramUserInfos == null) {
            Log.w(TAG,"setDeviceUserInfo userInfo is null");
            paramResultCallback.onResult(4, null);
            return;
        }
        int height = paramUserInfos.getHeight();
        float weight = paramUserInfos.getWeight();
        // Today's date as yyyyMMdd is the latest allowed birthday
        int _now_birth;
        // Uses the default locale and time zone. The eight-digit yyyyMMdd text fits in an int, and
        // its numeric order matches date order, so birthdays stored in the same form compare
        // correctly as integers.
        String _now_1 = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
        try {
            _now_birth = Integer.parseInt(_now_1);
        } catch(Exception e){
            Log.i(TAG,"parseInt maxBirthday exception:" + e.getMessage());
            _now_birth = paramUserInfos.getBirthday();
        }
        // Accepted ranges are height 1 to 255, weight above 0 up to 255.0, and a birthday no later
        // than today. For example, height 0, height 256, or weight 0.0 each leads to code 4.
        if ((height > 255) || (height <= 0) || (weight > 255.0F) || (weight <= 0.0F)||(paramUserInfos.getBirthday() > _now_birth)) {
            Log.w(TAG,"setDeviceUserInfo userInfo message error");
            paramResultCallback.onResult(4, null);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).setDeviceUserInfo(paramUserInfos, paramResultCallback);
    }

    /**
     * Accepts frequency values 0, 1 and 2 only. Both a null Context and an out-of-range value are
     * reported as code 4 with "param invalid".
     */
    public static void setContinueMeasureHeartRateEnable(Context paramContext, int frequency, ResultCallback paramResultCallback) {
        Log.i(TAG,"setContinueMeasureHeartRateEnable enter");
        if (paramResultCallback == null) {
            Log.w(TAG,"setContinueMeasureHeartRateEnable callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"setContinueMeasureHeartRateEnable context is null");
            paramResultCallback.onResult(4, "param invalid");
            return;
        }
        if ((frequency < 0) || (frequency > 2)) {
            Log.w(TAG,"setContinueMeasureHeartRateEnable status is invalid");
            paramResultCallback.onResult(4, "param invalid");
            return;
        }
        HiHealthKitApi.getInstance(paramContext).setContinueMeasureHeartRateEnable(frequency, paramResultCallback);
    }

    /**
     * Checks only that the zone data object is present. Its contents are forwarded without
     * inspection, and a null object gets code 4 with "param invalid".
     */
    public static void setHeartRateZoneConfig(Context paramContext, HiHealthKitData paramRateZoneDatas, ResultCallback paramResultCallback) {
        Log.i(TAG,"setHeartRateZoneConfig enter");
        if (paramResultCallback == null) {
            Log.w(TAG,"setHeartRateZoneConfig callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"setHeartRateZoneConfig context is null");
            paramResultCallback.onResult(4, "param invalid");
            return;
        }
        if (paramRateZoneDatas == null) {
            Log.w(TAG,"setHeartRateZoneConfig hiHealthKitData is null");
            paramResultCallback.onResult(4, "param invalid");
            return;
        }
        HiHealthKitApi.getInstance(paramContext).setHeartRateZoneConfig(paramRateZoneDatas, paramResultCallback);
    }

    /**
     * Validates a heart-rate reminder. The type string must be non-empty. The range checks on
     * value apply only when the reminder is being enabled, and only for the types "raise" and
     * "down".
     */
    public static void setHeartRateRemind(Context paramContext, String paramString, boolean paramBoolean, int value, ResultCallback paramResultCallback) {
        Log.i(TAG,"setHeartRateRemind enter");
        if (paramResultCallback == null) {
            Log.w(TAG,"setHeartRateRemind callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"setHeartRateRemind context is null");
            paramResultCallback.onResult(4, "param invalid");
            return;
        }
        if (TextUtils.isEmpty(paramString)) {
            Log.w(TAG,"setHeartRateRemind type is null");
            paramResultCallback.onResult(4, "param invalid");
            return;
        }
        // When disabling, value is forwarded unchecked. For example, "raise" with value 50 is
        // rejected when enabling but forwarded when disabling.
        if (paramBoolean)
        {
            // The "raise" type accepts 60 to 220 inclusive. String.equals on the literal means a
            // null type could not reach here anyway, since the emptiness check has already
            // returned.
            if ("raise".equals(paramString) && ((value < 60) || (value > 220)))
            {
                Log.w(TAG,"setHeartRateRemind raise is error");
                paramResultCallback.onResult(4, "param invalid");
                return;
            }
            // The "down" type accepts 10 to 100 inclusive. Any other non-empty type string skips
            // both range checks and is forwarded as it is.
            if ("down".equals(paramString) && ((value < 10) || (value > 100)))
            {
                Log.w(TAG,"setHeartRateRemind down is error");
                paramResultCallback.onResult(4, "param invalid");
                return;
            }
        }
        HiHealthKitApi.getInstance(paramContext).setHeartRateRemind(paramString, paramBoolean, value, paramResultCallback);
    }

    /**
     * Accepts only 0 or 1 for c_enable. A null Context and an out-of-range value are both reported
     * as code 4 with a null payload.
     */
    public static void setCoreSleepEnable(Context paramContext, int c_enable, ResultCallback paramResultCallback) {
        Log.i(TAG,"setCoreSleepEnable enter");
        if (paramResultCallback == null) {
            Log.w(TAG,"setCoreSleepEnable callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"setCoreSleepEnable context is null");
            paramResultCallback.onResult(4, null);
            return;
        }
        if ((c_enable < 0) || (c_enable > 1)) {
            Log.w(TAG,"setCoreSleepEnable status is invalid");
            paramResultCallback.onResult(4, null);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).setCoreSleepEnable(c_enable, paramResultCallback);
    }

    /**
     * Requires a non-empty switch name. A null or empty name gets code 4 with "name is empty", and
     * the boolean is forwarded unchanged.
     */
    public static void setDeviceSwitchEnable(Context paramContext, String paramString, boolean paramBoolean, ResultCallback paramResultCallback) {
        Log.i(TAG,"setDeviceSwitchEnable enter");
        if (paramResultCallback == null) {
            Log.e(TAG,"setDeviceSwitchEnable callback is null");
            return;
        }
        if (paramContext == null) {
            Log.e(TAG,"setDeviceSwitchEnable context is null");
            paramResultCallback.onResult(4, "context is null");
            return;
        }
        if (TextUtils.isEmpty(paramString)) {
            Log.e(TAG,"setDeviceSwitchEnable name is invalid");
            paramResultCallback.onResult(4, "name is empty");
            return;
        }
        HiHealthKitApi.getInstance(paramContext).setDeviceSwitchEnable(paramString,paramBoolean, paramResultCallback);
    }



    /**
     * Logs nothing on entry. A null Context is reported as code 1, while an invalid limit or flag
     * is reported as code 2.
     */
    public static void setBloodOxygenDownRemind(Context paramContext, int remindEnable, int downLimit, ResultCallback paramResultCallback) {
        if (paramResultCallback == null) {
            Log.e(TAG,"setBloodOxygenDownRemind callback is null");
            return;
        }
        if (paramContext == null) {
            Log.e(TAG,"setBloodOxygenDownRemind context is null");
            paramResultCallback.onResult(1, "context is null");
            return;
        }
        // The limit is checked first and regardless of remindEnable. A call that turns the
        // reminder off with remindEnable 0 must still pass a downLimit between 60 and 100. For
        // example, (0, 50) is rejected.
        if ((downLimit < 60) || (downLimit > 100)) {
            Log.e(TAG,"setBloodOxygenDownRemind downLimit is INVALID");
            paramResultCallback.onResult(2, "param invalid");
            return;
        }
        if ((remindEnable < 0) || (remindEnable > 1)) {
            Log.e(TAG,"setBloodOxygenDownRemind remindEnable is INVALID");
            paramResultCallback.onResult(2, "param invalid");
            return;
        }
        HiHealthKitApi.getInstance(paramContext).setBloodOxygenDownRemind(remindEnable, downLimit, paramResultCallback);
    }


    /**
     * Rebuilds the caller's query before forwarding it, together with the int argument, which is
     * passed through unchanged. A null Context or a null query is reported as code 4 with a
     * descriptive message.
     */
    public static void execQuery(Context paramContext, HiHealthDataQuery paramHiHealthDataQuery, int hiHealthDataQuery, ResultCallback paramResultCallback) {
        Log.i(TAG,"HiHealthDataStore ：execQuery");
        // Holds the copied option, or null when the caller's query has none, and is later reused
        // to hold the API instance.
        Object localObject = null;
        if (paramResultCallback == null) {
            Log.w(TAG,"execQuery callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"execQuery context is null");
            paramResultCallback.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        if (paramHiHealthDataQuery == null) {
            Log.w(TAG,"execQuery hiHealthDataQuery is null");
            paramResultCallback.onResult(4, "hiHealthDataQuery is null");
            return;
        }

        HiHealthDataQueryOption hiHealthDataQueryOption = paramHiHealthDataQuery.getHiHealthDataQueryOption();

        // Pass a copy of the option rather than the caller's instance
        if (hiHealthDataQueryOption != null)
        {
	        // The copy carries only limit, offset and order. Any other state of the caller's
	        // option object is not forwarded.
	        HiHealthDataQueryOption option = new HiHealthDataQueryOption(
	        		hiHealthDataQueryOption.getLimit(),
	                hiHealthDataQueryOption.getOffset(),
	                hiHealthDataQueryOption.getOrder());

			localObject = option;
        }

        // Only the sample type, start time, end time and copied option are carried into the new
        // query. A null option stays null.
        HiHealthDataQuery query = new HiHealthDataQuery(paramHiHealthDataQuery.getSampleType(),
                paramHiHealthDataQuery.getStartTime(), paramHiHealthDataQuery.getEndTime(),
                (HiHealthDataQueryOption) localObject);
        // Reuses the same Object variable for the API instance, hence the cast on the next line.
        localObject = HiHealthKitApi.getInstance(paramContext);
        ((HiHealthKitApi) localObject).execQuery(query, hiHealthDataQuery, paramResultCallback);
    }

    /**
     * Validates a core-sleep query. Non-positive times get code 4, while an out-of-range age or
     * the value the log calls gender gets code 1. Start and end are not compared with each other
     * here.
     */
    public static void execQueryCoreSleepResult(Context paramContext, long paramLong1, long paramLong2, int age, int paramInt2, ResultCallback paramResultCallback) {
        Log.i(TAG,"execQueryCoreSleepResult enter");
        if (paramResultCallback == null) {
            Log.e(TAG,"execQueryCoreSleepResult callback is null");
            return;
        }
        if (paramContext == null) {
            Log.e(TAG,"execQueryCoreSleepResult context is null");
            paramResultCallback.onResult(4, null);
            return;
        }
        // Both times must be strictly positive. A start of 0, which getWorkoutRecord would accept,
        // is rejected here.
        if ((paramLong1 <= 0L) || (paramLong2 <= 0L)) {
            Log.e(TAG,"execQueryCoreSleepResult time is invalid");
            paramResultCallback.onResult(4, null);
            return;
        }
        // Age must be between 1 and 129 inclusive, so 0 and 130 are both rejected.
        if ((age <= 0) || (age >= 130)) {
            Log.e(TAG,"execQueryCoreSleepResult age is invalid");
            paramResultCallback.onResult(1, null);
            return;
        }
        // Only 0 and 1 are accepted for this int.
        if ((paramInt2 < 0) || (paramInt2 > 1)) {
            Log.e(TAG,"execQueryCoreSleepResult gender is invalid");
            paramResultCallback.onResult(1, null);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).execQueryCoreSleepResult(paramLong1, paramLong2, age, paramInt2, paramResultCallback);
    }

    /**
     * Validates a workout-record time window. Start may be 0, end must be positive, and start must
     * be strictly before end. Every failure is reported as code 4 with a null payload.
     */
    public static void getWorkoutRecord(Context paramContext, long paramLong1, long paramLong2, ResultCallback paramResultCallback) {
        Log.i(TAG,"getWorkoutRecord enter");
        if (paramResultCallback == null) {
            Log.e(TAG,"getWorkoutRecord callback is null");
            return;
        }
        if (paramContext == null) {
            Log.e(TAG,"getWorkoutRecord context is null");
            paramResultCallback.onResult(4, null);
            return;
        }
        if ((paramLong1 < 0L) || (paramLong2 <= 0L)) {
            Log.e(TAG,"getWorkoutRecord time is invalid");
            paramResultCallback.onResult(4, null);
            return;
        }
        // Equal times are rejected. For example, (5, 5) fails while (0, 1) passes.
        if (paramLong1 >= paramLong2) {
            Log.e(TAG,"getWorkoutRecord startTime more than endTime");
            paramResultCallback.onResult(4, null);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).getWorkoutRecord(paramLong1, paramLong2, paramResultCallback);
    }


    /**
     * Forwards the caller's TdHealthDataQuery object itself. Unlike execQuery, no copy is made, so
     * its fields are not checked or rebuilt here.
     */
    public static void execTdQuery(Context paramContext, TdHealthDataQuery paramHiHealthDataQuery, ResultCallback paramResultCallback) {
        Log.i(TAG,"HiHealthDataStore ：execTdQuery");
        if (paramResultCallback == null) {
            Log.w(TAG,"execTdQuery callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"execTdQuery context is null");
            paramResultCallback.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        if (paramHiHealthDataQuery == null) {
            Log.w(TAG,"execTdQuery tdHealthDataQuery is null");
            paramResultCallback.onResult(4, "tdHealthDataQuery is null");
            return;
        }

        HiHealthKitApi.getInstance(paramContext).execTdQuery(paramHiHealthDataQuery, paramResultCallback);
    }

    /**
     * Builds a fresh TdHealthDataQuery for the given window and sends it through the same
     * execTdQuery path. Rejections here use code 2 rather than 4.
     */
    public static void getBloodPressureData(Context paramContext, long startTime,long endTime, ResultCallback paramResultCallback) {
        Log.i(TAG,"HiHealthDataStore ：getBloodPressureData");
        if (paramResultCallback == null) {
            Log.w(TAG,"getBloodPressureData callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"getBloodPressureData context is null");
            paramResultCallback.onResult(2, "context is null");
            return;
        }
        // The order check runs before the positivity check. For example, start 0 with end 0 is
        // reported as "startTime over endTime", while start 0 with end 10 is reported as "time is
        // not right!".
        if (startTime >= endTime) {
            Log.w(TAG,"getBloodPressureData startTime over endTime");
            paramResultCallback.onResult(2, "startTime over endTime");
            return;
        }
        if (startTime <= 0) {
            Log.w(TAG,"getBloodPressureData time is not right!");
            paramResultCallback.onResult(2, "time is not right!");
            return;

        }

        // Message type and type id are fixed at 1 and 10002. Callers cannot choose them; only the
        // start and end times vary.
        TdHealthDataQuery hiHealthDataQuery = new TdHealthDataQuery();
        hiHealthDataQuery.setStartTime(startTime);
        hiHealthDataQuery.setEndTime(endTime);
        hiHealthDataQuery.setMsgType(1);
        hiHealthDataQuery.setDigiTypeId(10002);
        HiHealthKitApi.getInstance(paramContext).execTdQuery(hiHealthDataQuery, paramResultCallback);
    }





    /**
     * 查询历史ECG
     */
    public static void queryHistoryEcgData(Context context,long beginTime,long endTime,boolean source,ResultCallback callBack) {
        // Rejections here are reported with code 2 and are not logged. Equal begin and end times,
        // and a begin time of 0, are both allowed.
        Log.i(TAG,"queryHistoryEcgData enter");
        if (callBack == null) {
            Log.e(TAG,"queryHistoryEcgData callback is null");
            return;
        }

        if (context == null) {
            callBack.onResult(2, "context is null");
            return;
        }
        if (beginTime > endTime) {
            callBack.onResult(2, "start time is over end time!");
            return;
        }
        if (beginTime < 0) {
            callBack.onResult(2, "time is not right!");
            return;

        }
        HiHealthKitApi.getInstance(context).queryHistoryEcgData(beginTime,endTime,source,callBack);

    }

    /**
     * Only the callback and Context are checked. The Bundle, even a null one, is forwarded
     * unchanged.
     */
    public static void execQuerySegmentSleep(Context paramContext, Bundle paramBundle, ResultCallback paramResultCallback) {
        Log.i(TAG,"execQuerySegmentSleep enter");
        if (paramResultCallback == null) {
            Log.e(TAG,"execQuerySegmentSleep callback is null");
            return;
        }
        if (paramContext == null) {
            Log.e(TAG,"execQuerySegmentSleep context is null");
            paramResultCallback.onResult(4, "context is null");
            return;
        }

        HiHealthKitApi.getInstance(paramContext).execQuerySegmentSleep(paramBundle, paramResultCallback);

    }


    /**
     * Listener-based variant: a null Context is reported through onChange with code 4 and the
     * context message. A null listener ends the call silently.
     */
    public static void startReadingHeartRate(Context paramContext, HiRealTimeListener paramHiRealTimeListener) {
        Log.i(TAG,"HiHealthDataStore ：startReadingHeartRate");
        if (paramHiRealTimeListener == null) {
            Log.w(TAG,"startReadingHeartRate hiRealTimeListener is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"startReadingHeartRate context is null");
            paramHiRealTimeListener.onChange(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }

        HiHealthKitApi.getInstance(paramContext).startReadingHeartRate(paramHiRealTimeListener);
    }

    /**
     * Mirrors startReadingHeartRate. The listener given here is forwarded as-is, and nothing in
     * this method ties it to the listener used for start.
     */
    public static void stopReadingHeartRate(Context paramContext, HiRealTimeListener paramHiRealTimeListener) {
        Log.i(TAG,"HiHealthDataStore ：stopReadingHeartRate");
        if (paramHiRealTimeListener == null) {
            Log.w(TAG,"stopReadingHeartRate hiRealTimeListener is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"stopReadingHeartRate context is null");
            paramHiRealTimeListener.onChange(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).stopReadingHeartRate(paramHiRealTimeListener);
    }

    /**
     * Same shape as the heart-rate pair: the listener is required, and a null Context is reported
     * via onChange(4, …).
     */
    public static void startReadingRri(Context paramContext, HiRealTimeListener paramHiRealTimeListener) {
        Log.i(TAG,"HiHealthDataStore ：startReadingRri");
        if (paramHiRealTimeListener == null) {
            Log.w(TAG,"startReadingRri hiRealTimeListener is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"startReadingRri context is null");
            paramHiRealTimeListener.onChange(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).startReadingRri(paramHiRealTimeListener);
    }

    /**
     * Stop counterpart of startReadingRri, with identical checks.
     */
    public static void stopReadingRri(Context paramContext, HiRealTimeListener paramHiRealTimeListener) {
        Log.i(TAG,"HiHealthDataStore ：stopReadingRri");
        if (paramHiRealTimeListener == null) {
            Log.w(TAG,"stopReadingRri hiRealTimeListener is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"stopReadingRri context is null");
            paramHiRealTimeListener.onChange(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).stopReadingRri(paramHiRealTimeListener);
    }


    /**
     * Uses a ResultCallback rather than a listener. A null Context gets code 4 with the context
     * message.
     */
    public static void startReadingAtrial(Context paramContext, ResultCallback paramResultCallback) {
        Log.i(TAG,"HiHealthDataStore ：startReadingAtrial");
        if (paramResultCallback == null) {
            Log.w(TAG,"startReadingAtrial callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"startReadingAtrial context is null");
            paramResultCallback.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).startReadingAtrial(paramResultCallback);
    }


    /**
     * Overload that also forwards an int type, without checking its value.
     */
    public static void startReadingAtrial(Context paramContext,int type,  ResultCallback paramResultCallback) {
        Log.i(TAG,"HiHealthDataStore ：startReadingAtrial");
        if (paramResultCallback == null) {
            Log.w(TAG,"startReadingAtrial callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"startReadingAtrial context is null");
            paramResultCallback.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).startReadingAtrial(type,paramResultCallback);
    }

    /**
     * Stop counterpart for both atrial start overloads, with the same null handling.
     */
    public static void stopReadingAtrial(Context paramContext, ResultCallback paramResultCallback) {
        Log.i(TAG,"HiHealthDataStore ：stopReadingAtrial");
        if (paramResultCallback == null) {
            Log.w(TAG,"stopReadingAtrial callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"stopReadingAtrial context is null");
            paramResultCallback.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).stopReadingAtrial(paramResultCallback);
    }

    /**
     * In this group a null Context is reported through the single-argument onResult(4), which
     * carries no message text. The int argument is forwarded unchecked.
     */
    public static void startReadingBarometricPressure(Context paramContext, int paramInt, HiRealTimeListener paramHiRealTimeListener) {
        Log.i(TAG,"HiHealthDataStore ：startReadingBarometricPressure");
        if (paramHiRealTimeListener == null) {
            Log.w(TAG,"startReadingBarometricPressure hiRealTimeListener is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"startReadingBarometricPressure context is null");
            paramHiRealTimeListener.onResult(4);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).startReadingBarometricPressure(paramInt, paramHiRealTimeListener);
    }

    /**
     * Same checks as the start method; reports a null Context through onResult(4).
     */
    public static void stopReadingBarometricPressure(Context paramContext, HiRealTimeListener paramHiRealTimeListener) {
        Log.i(TAG,"HiHealthDataStore ：stopReadingBarometricPressure");
        if (paramHiRealTimeListener == null) {
            Log.w(TAG,"stopReadingBarometricPressure hiRealTimeListener is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"stopReadingBarometricPressure context is null");
            paramHiRealTimeListener.onResult(4);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).stopReadingBarometricPressure(paramHiRealTimeListener);
    }

    /**
     * Takes no parameters beyond the listener. A null Context is reported through onResult(4).
     */
    public static void startReadingBloodOxygen(Context paramContext, HiRealTimeListener paramHiRealTimeListener) {
        Log.i(TAG,"HiHealthDataStore ：startReadingBloodOxygen");
        if (paramHiRealTimeListener == null) {
            Log.w(TAG,"startReadingBloodOxygen hiRealTimeListener is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"startReadingBloodOxygen context is null");
            paramHiRealTimeListener.onResult(4);
            return;
        }

        HiHealthKitApi.getInstance(paramContext).startReadingBloodOxygen(paramHiRealTimeListener);
    }

    /**
     * Stop counterpart of startReadingBloodOxygen, with identical checks.
     */
    public static void stopReadingBloodOxygen(Context paramContext, HiRealTimeListener paramHiRealTimeListener) {
        Log.i(TAG,"HiHealthDataStore ：stopReadingBloodOxygen");
        if (paramHiRealTimeListener == null) {
            Log.w(TAG,"stopReadingBloodOxygen hiRealTimeListener is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"stopReadingBloodOxygen context is null");
            paramHiRealTimeListener.onResult(4);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).stopReadingBloodOxygen(paramHiRealTimeListener);
    }

    /**
     * Both int arguments are forwarded to HiHealthKitApi without any range check.
     */
    public static void startReadingAcceleration(Context paramContext, int paramInt1, int paramInt2, HiRealTimeListener paramHiRealTimeListener) {
        Log.i(TAG,"HiHealthDataStore ：startReadingAcceleration");
        if (paramHiRealTimeListener == null) {
            Log.w(TAG,"startReadingAcceleration hiRealTimeListener is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"startReadingAcceleration context is null");
            paramHiRealTimeListener.onResult(4);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).startReadingAcceleration(paramInt1, paramInt2, paramHiRealTimeListener);
    }

    /**
     * Stop counterpart for acceleration; reports a null Context through onResult(4).
     */
    public static void stopReadingAcceleration(Context paramContext, HiRealTimeListener paramHiRealTimeListener) {
        Log.i(TAG,"HiHealthDataStore ：stopReadingAcceleration");
        if (paramHiRealTimeListener == null) {
            Log.w(TAG,"stopReadingAcceleration hiRealTimeListener is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"stopReadingAcceleration context is null");
            paramHiRealTimeListener.onResult(4);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).stopReadingAcceleration(paramHiRealTimeListener);
    }



    /**
     * Same shape as startReadingAcceleration, with two unchecked ints.
     */
    public static void startReadingGyro(Context paramContext, int paramInt1, int paramInt2, HiRealTimeListener paramHiRealTimeListener) {
        Log.i(TAG,"HiHealthDataStore ：startReadingGyro");
        if (paramHiRealTimeListener == null) {
            Log.w(TAG,"startReadingGyro hiRealTimeListener is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"startReadingGyro context is null");
            paramHiRealTimeListener.onResult(4);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).startReadingGyro(paramInt1, paramInt2, paramHiRealTimeListener);
    }

    /**
     * Stop counterpart for the gyro; a null Context is reported through onResult(4).
     */
    public static void stopReadingGyro(Context paramContext, HiRealTimeListener paramHiRealTimeListener) {
        Log.i(TAG,"HiHealthDataStore ：stopReadingGyro");
        if (paramHiRealTimeListener == null) {
            Log.w(TAG,"stopReadingGyro hiRealTimeListener is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"stopReadingGyro context is null");
            paramHiRealTimeListener.onResult(4);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).stopReadingGyro(paramHiRealTimeListener);
    }


    /**
     * Delegates to startOrStopListening. The literal string serves both as the log label and as
     * the type forwarded to HiHealthKitApi, so editing it changes what is requested.
     */
    public static void startReadingBloodPressure(Context paramContext, HiRealTimeListener paramHiRealTimeListener) {
        startOrStopListening(paramContext, "startReadingBloodPressure", paramHiRealTimeListener);
    }

    /**
     * Delegates with its own type string. Null handling, including onChange(4, …), comes from
     * startOrStopListening.
     */
    public static void stopReadingBloodPressure(Context paramContext, HiRealTimeListener paramHiRealTimeListener) {
        startOrStopListening(paramContext, "stopReadingBloodPressure", paramHiRealTimeListener);
    }

    /**
     * Delegates with the body-temperature start string as the type.
     */
    public static void startReadingBodyTemperature(Context paramContext, HiRealTimeListener paramHiRealTimeListener) {
        startOrStopListening(paramContext, "startReadingBodyTemperature", paramHiRealTimeListener);
    }

    /**
     * Delegates with the body-temperature stop string as the type.
     */
    public static void stopReadingBodyTemperature(Context paramContext, HiRealTimeListener paramHiRealTimeListener) {
        startOrStopListening(paramContext, "stopReadingBodyTemperature", paramHiRealTimeListener);
    }



    /**
     * Unlike most listener methods, a null Context here is reported through onChange with code 2,
     * not 4. The raw-data flag is forwarded unchanged.
     */
    public static void startReadingEcgData(Context paramContext,boolean isRawData, HiRealTimeListener paramHiRealTimeListener) {
        Log.i(TAG,"startReadingEcgData");
        if (paramHiRealTimeListener == null) {
            Log.w(TAG,"startReadingEcgData hiRealTimeListener is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"startReadingEcgData context is null");
            paramHiRealTimeListener.onChange(2, "context is null");
            return;
        }

        HiHealthKitApi.getInstance(paramContext).startReadingEcgData(isRawData,paramHiRealTimeListener);
    }

    /**
     * Stop counterpart of startReadingEcgData; it also reports a null Context as onChange(2, …).
     */
    public static void stopReadingEcgData(Context paramContext, HiRealTimeListener paramHiRealTimeListener) {
        Log.i(TAG,"stopReadingEcgData");
        if (paramHiRealTimeListener == null) {
            Log.w(TAG,"stopReadingEcgData hiRealTimeListener is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"stopReadingEcgData context is null");
            paramHiRealTimeListener.onChange(2, "context is null");
            return;
        }

        HiHealthKitApi.getInstance(paramContext).stopReadingEcgData(paramHiRealTimeListener);
    }


    /**
     * Starts or stops the listening named by type.
     */
    public static void startOrStopListening(Context paramContext, String type, HiRealTimeListener paramHiRealTimeListener) {
        // The type string appears in every log line, so log output identifies which start or stop
        // operation the shared path is handling.
        Log.i(TAG,"HiHealthDataStore startOrStopListening ：" + type);

        if (paramHiRealTimeListener == null) {
            Log.w(TAG,type + " hiRealTimeListener is null");
            return;
        }

        if (paramContext == null) {
            Log.w(TAG,type + " context is null");
            paramHiRealTimeListener.onChange(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }

        // The type is forwarded without validation. Any string, including an empty one, reaches
        // HiHealthKitApi.startOrStopListening.
        HiHealthKitApi.getInstance(paramContext).startOrStopListening(type, paramHiRealTimeListener);
    }


    /**
     * Uses a HiSportDataCallback. A null Context is reported through its onResult(4), which
     * carries no message.
     */
    public static void startRealTimeSportData(Context paramContext, HiSportDataCallback sportDataCallback) {
        Log.i(TAG,"startRealTimeSportData enter");
        if (sportDataCallback == null) {
            Log.w(TAG,"startRealTimeSportData sportDataCallback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"startRealTimeSportData context is null");
            sportDataCallback.onResult(4);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).startRealTimeSportData(sportDataCallback);
    }

    /**
     * Stop counterpart of startRealTimeSportData, with the same null handling.
     */
    public static void stopRealTimeSportData(Context paramContext, HiSportDataCallback sportDataCallback) {
        Log.i(TAG,"stopRealTimeSportData enter");
        if (sportDataCallback == null) {
            Log.w(TAG,"stopRealTimeSportData sportDataCallback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"stopRealTimeSportData context is null");
            sportDataCallback.onResult(4);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).stopRealTimeSportData(sportDataCallback);
    }

    /**
     * startLeScan-搜索设备
     */
    public static void startLeScan(Context paramContext, ResultCallback paramResultCallback) {
        // Scans with no address list, passed as null, and the default SCAN_MODE_LOW_LATENCY mode.
        Log.i(TAG,"startLeScan enter");
        if (paramResultCallback == null) {
            Log.w(TAG,"startLeScan callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"startLeScan context is null");
            paramResultCallback.onResult(4, null);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).startLeScan(null, SCAN_MODE_LOW_LATENCY, paramResultCallback);
    }

    /**
     * startLeScan-可指定MAC列表
     */
    public static void startLeScan(Context paramContext, List<String> paramList, ResultCallback paramResultCallback) {
        // Forwards the caller's list unchecked, so a null or empty list is passed on as it is,
        // together with the default scan mode.
        Log.i(TAG,"startLeScan2 enter");
        if (paramResultCallback == null) {
            Log.w(TAG,"startLeScan2 callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"startLeScan2 context is null");
            paramResultCallback.onResult(4, null);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).startLeScan(paramList, SCAN_MODE_LOW_LATENCY, paramResultCallback);
    }

    /**
     * startLeScan-可实现指定MAC列表和选择扫描模式
     */
    public static void startLeScan(Context paramContext, List<String> paramList, int paramScan, ResultCallback paramResultCallback) {
        // Forwards both the list and the caller's scan mode without validating either.
        Log.i(TAG,"startLeScan3 enter");
        if (paramResultCallback == null) {
            Log.w(TAG,"startLeScan3 callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"startLeScan3 context is null");
            paramResultCallback.onResult(4, null);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).startLeScan(paramList, paramScan, paramResultCallback);
    }

    /**
     * stopLeScan-停止扫描
     */
    public static void stopLeScan(Context paramContext, ResultCallback paramResultCallback) {
        // A null Context is reported as code 4 with a null payload, as in the start overloads.
        Log.i(TAG,"stopLeScan enter");
        if (paramResultCallback == null) {
            Log.w(TAG,"stopLeScan callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"stopLeScan context is null");
            paramResultCallback.onResult(4, null);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).stopLeScan(paramResultCallback);
    }

    /**
     * setNotificationWhiteList-设置通知消息白名单
     */
    public static void setNotificationWhiteList(Context paramContext, String paramString, ResultCallback paramResultCallback) {
        // The whitelist string is forwarded without any emptiness or null check.
        Log.i(TAG,"setNotificationWhiteList enter");
        if (paramResultCallback == null) {
            Log.w(TAG,"setNotificationWhiteList callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"setNotificationWhiteList context is null");
            paramResultCallback.onResult(4, null);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).setNotificationWhiteList(paramString, paramResultCallback);
    }

    /**
     * queryNotificationWhiteList-查询通知消息白名单
     */
    public static void queryNotificationWhiteList(Context paramContext, ResultCallback paramResultCallback) {
        // Only the callback and Context are checked before the query is forwarded.
        Log.i(TAG,"queryNotificationWhiteList enter");
        if (paramResultCallback == null) {
            Log.w(TAG,"queryNotificationWhiteList callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"queryNotificationWhiteList context is null");
            paramResultCallback.onResult(4, null);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).queryNotificationWhiteList(paramResultCallback);
    }

    /**
     * A null Context is reported through the listener's onResult(4), without message text.
     */
    public static void startSleepWarning(Context paramContext, HiRealTimeListener paramHiRealTimeListener) {
        Log.i(TAG,"HiHealthDataStore ：startSleepWarning");
        if (paramHiRealTimeListener == null) {
            Log.w(TAG,"startSleepWarning hiRealTimeListener is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"startSleepWarning context is null");
            paramHiRealTimeListener.onResult(4);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).startSleepWarning(paramHiRealTimeListener);
    }

    /**
     * Stop counterpart of startSleepWarning, with identical checks.
     */
    public static void stopSleepWarning(Context paramContext, HiRealTimeListener paramHiRealTimeListener) {
        Log.i(TAG,"HiHealthDataStore ：stopSleepWarning");
        if (paramHiRealTimeListener == null) {
            Log.w(TAG,"stopSleepWarning hiRealTimeListener is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"stopSleepWarning context is null");
            paramHiRealTimeListener.onResult(4);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).stopSleepWarning(paramHiRealTimeListener);
    }



    /**
     * Opens the report with a HiRealTimeListener, while the matching close method takes a
     * ResultCallback. A null Context is reported as onResult(1), and nothing is logged on entry.
     */
    public static void openHearRateWarnReport(Context context, HiRealTimeListener callBack) {
        if (callBack == null) {
            Log.e(TAG,"openHearRateWarnReport callback is null");
            return;
        }
        if (context == null) {
            Log.e(TAG,"openHearRateWarnReport context is null");
            callBack.onResult(1);
            return;

        }
        HiHealthKitApi.getInstance(context).openHearRateWarnReport(callBack);
    }

    /**
     * The log lines use the label unregisterHearRateWarnReport, not this method's name. A null
     * Context is reported as code 1 with the context message.
     */
    public static void closeHearRateWarnReport(Context context, ResultCallback callBack) {
        if (callBack == null) {
            Log.e(TAG,"unregisterHearRateWarnReport callback is null");
            return;
        }
        if (context == null) {
            Log.e(TAG,"unregisterHearRateWarnReport context is null");
            callBack.onResult(1, "context is null");
            return;

        }
        HiHealthKitApi.getInstance(context).closeHearRateWarnReport(callBack);
    }

    /**
     * Same shape as openHearRateWarnReport: the listener is required, and a null Context gives
     * onResult(1).
     */
    public static void openBloodOxygenDownReport(Context context, HiRealTimeListener callBack) {
        if (callBack == null) {
            Log.e(TAG,"openBloodOxygenDownReport callback is null");
            return;
        }
        if (context == null) {
            Log.e(TAG,"openBloodOxygenDownReport context is null");

            callBack.onResult(1);
            return;

        }
        HiHealthKitApi.getInstance(context).openBloodOxygenDownReport(callBack);
    }

    /**
     * Pairs with openBloodOxygenDownReport but takes a ResultCallback. A null Context gives code 1
     * with the context message.
     */
    public static void closeBloodOxygenDownReport(Context context, ResultCallback callBack) {
        if (callBack == null) {
            Log.e(TAG,"closeBloodOxygenDownReport callback is null");

            return;
        }
        if (context == null) {
            Log.e(TAG,"closeBloodOxygenDownReport context is null");

            callBack.onResult(1, "context is null");
            return;

        }
        HiHealthKitApi.getInstance(context).closeBloodOxygenDownReport(callBack);
    }

    /**
     * A null Context is reported with code 2. The message content is forwarded without any check,
     * so null or empty text passes through.
     */
    public static void sendP2PMsg(Context context, String msgContent, ResultCallback callBack) {
        if (callBack == null) {
            Log.w(TAG,"sendP2PMsg callback is null");
            return;
        }
        if (context == null) {
            Log.e(TAG,"sendP2PMsg context is null");
            callBack.onResult(2, "context is null");
            return;
        }
        HiHealthKitApi.getInstance(context).sendP2PMsg(msgContent, callBack);
    }

    /**
     * A null Context is reported through the listener's onResult(2, …). The topic is not
     * validated.
     */
    public static void subscribeP2PMsg(Context context, String topic, HiP2PListener paramHiP2PListener) {
        if (paramHiP2PListener == null) {
            Log.w(TAG,"subscribeP2PMsg listener is null");
            return;
        }
        if (context == null) {
            Log.e(TAG,"subscribeP2PMsg context is null");
            paramHiP2PListener.onResult(2, "context is null");
            return;
        }
        HiHealthKitApi.getInstance(context).subscribeP2PMsg(topic,paramHiP2PListener);
    }


    /**
     * Same checks as subscribeP2PMsg. The listener passed here is forwarded as it is.
     */
    public static void unSubscribeP2PMsg(Context context, String topic, HiP2PListener paramHiP2PListener) {
        if (paramHiP2PListener == null) {
            Log.w(TAG,"unSubscribeP2PMsg listener is null");
            return;
        }
        if (context == null) {
            Log.e(TAG,"unSubscribeP2PMsg context is null");
            paramHiP2PListener.onResult(2, "context is null");
            return;
        }
        HiHealthKitApi.getInstance(context).unSubscribeP2PMsg(topic,paramHiP2PListener);
    }

    /**
     * Generic named query. The name and message strings are forwarded unchecked, and a null
     * Context gives code 4 with the context message.
     */
    public static void query(Context paramContext, String name, String paramQueryMessage, ResultCallback paramResultCallback) {
        Log.i(TAG,"HiHealthDataStore ：query ");
        if (paramResultCallback == null) {
            Log.w(TAG,"query callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"query context is null");
            paramResultCallback.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).query(name,paramQueryMessage, paramResultCallback);
    }

    /**
     * Generic named set, with the same checks as query and both strings passed through unchanged.
     */
    public static void set(Context paramContext, String name, String paramSetMessage, ResultCallback paramResultCallback) {
        Log.i(TAG,"HiHealthDataStore ：set ");
        if (paramResultCallback == null) {
            Log.w(TAG,"set callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"set context is null");
            paramResultCallback.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).set(name,paramSetMessage, paramResultCallback);
    }

    /**
     * Generic named subscription, with the same checks; the callback also serves as the
     * subscription's result target.
     */
    public static void subscribe(Context paramContext, String name, String paramSubscribeMessage, ResultCallback paramResultCallback) {
        Log.i(TAG,"HiHealthDataStore ：subscribe ");
        if (paramResultCallback == null) {
            Log.w(TAG,"subscribe callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"subscribe context is null");
            paramResultCallback.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).subscribe(name,paramSubscribeMessage, paramResultCallback);

    }

    /**
     * Generic named unsubscription, with the same null handling as subscribe.
     */
    public static void unsubscribe(Context paramContext, String name, String paramUnSubscribeMessage, ResultCallback paramResultCallback) {
        Log.i(TAG,"HiHealthDataStore ：unsubscribe ");
        if (paramResultCallback == null) {
            Log.w(TAG,"unsubscribe callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"unsubscribe context is null");
            paramResultCallback.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).unsubscribe(name,paramUnSubscribeMessage, paramResultCallback);
    }


    /**
     * Generic named send, with the same checks and both strings forwarded unchanged.
     */
    public static void send(Context paramContext, String name, String paramSendMessage, ResultCallback paramResultCallback) {
        Log.i(TAG,"HiHealthDataStore ：send ");
        if (paramResultCallback == null) {
            Log.w(TAG,"send callback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"send context is null");
            paramResultCallback.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).send(name, paramSendMessage,paramResultCallback);
    }

    /**
     * Forwards a gender request. A null Context gives code 4 with the context message.
     */
    public static void getGender(Context paramContext, ResultCallback genderCallback) {
        Log.i(TAG,"HiHealthDataStore ：getGender");
        if (genderCallback == null) {
            Log.w(TAG,"getGender genderCallback is null");
            return;
        }
        if (paramContext == null) {
            Log.w(TAG,"getGender context is null");
            genderCallback.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).getGender(genderCallback);
    }

    /**
     * Same pattern as getGender, for the birthday.
     */
    public static void getBirthday(Context context, ResultCallback birthdayCallback) {
        Log.i(TAG,"HiHealthDataStore ：getBirthday");
        if (birthdayCallback == null) {
            Log.w(TAG,"getBirthday birthdayCallback is null");
            return;
        }
        if (context == null) {
            Log.w(TAG,"getBirthday context is null");
            birthdayCallback.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        HiHealthKitApi.getInstance(context).getBirthday(birthdayCallback);
    }

    /**
     * Same pattern as getGender, for the height.
     */
    public static void getHeight(Context context, ResultCallback heightCallback) {
        Log.i(TAG,"HiHealthDataStore ：getHeight");
        if (heightCallback == null) {
            Log.w(TAG,"getHeight heightCallback is null");
            return;
        }
        if (context == null) {
            Log.w(TAG,"getHeight context is null");
            heightCallback.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        HiHealthKitApi.getInstance(context).getHeight(heightCallback);
    }

    /**
     * Same pattern as getGender, for the weight.
     */
    public static void getWeight(Context context, ResultCallback weightCallback) {
        Log.i(TAG,"HiHealthDataStore ：getWeight");
        if (weightCallback == null) {
            Log.w(TAG,"getWeight weightCallback is null");
            return;
        }
        if (context == null) {
            Log.w(TAG,"getWeight context is null");
            weightCallback.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        HiHealthKitApi.getInstance(context).getWeight(weightCallback);
    }

    /**
     * Counts records for a query, rebuilding it in the same way as execQuery. Only the sample
     * type, the times and a copied option reach the API.
     */
    public static void getCount(Context context, HiHealthDataQuery hiHealthDataQuery, ResultCallback getCountCallback) {
        Log.i(TAG,"HiHealthDataStore ：getCount");
        if (getCountCallback == null) {
            Log.w(TAG,"getCount callback is null");
            return;
        }
        if (context == null) {
            Log.w(TAG,"getCount context is null");
            getCountCallback.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        if (hiHealthDataQuery == null) {
            Log.w(TAG,"getCount hiHealthDataQuery is null");
            getCountCallback.onResult(4, "hiHealthDataQuery is null");
            return;
        }

        HiHealthDataQueryOption hiHealthDataQueryOption = hiHealthDataQuery.getHiHealthDataQueryOption();

        // Pass a copy of the option rather than the caller's instance
        HiHealthDataQueryOption option = null;
        if (hiHealthDataQueryOption != null)
        {
	        option = new HiHealthDataQueryOption(hiHealthDataQueryOption.getLimit(),
	                hiHealthDataQueryOption.getOffset(),
	                hiHealthDataQueryOption.getOrder());
        }

        // The rebuilt query is created inline. A caller's query without an option yields a query
        // with a null option.
        HiHealthKitApi.getInstance(context).getCount(new HiHealthDataQuery(hiHealthDataQuery.getSampleType(),
                hiHealthDataQuery.getStartTime(), hiHealthDataQuery.getEndTime(), option), getCountCallback);
    }

    /**
     * Saves one record. A null record is reported as code 4 with its own message.
     */
    public static void saveSample(Context context, HiHealthData hiHealthData, ResultCallback saveSample) {
        Log.i(TAG,"HiHealthDataStore ：saveSample");
        if (saveSample == null) {
            Log.w(TAG,"saveSample callback is null");
            return;
        }
        if (context == null) {
            Log.w(TAG,"saveSample context is null");
            saveSample.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        if (hiHealthData == null) {
            Log.w(TAG,"saveSample hiHealthDataQuery is null");
            saveSample.onResult(4, "hiHealthData is null");
            return;
        }
        HiHealthKitApi.getInstance(context).saveSample(hiHealthData, saveSample);
    }

    /**
     * Both a null list and an empty list are rejected with code 4. Null elements inside the list
     * are not checked.
     */
    public static void saveSamples(Context context, List<HiHealthData> hiHealthDataList, ResultCallback saveSamples) {
        Log.i(TAG,"HiHealthDataStore ：saveSamples");
        if (saveSamples == null) {
            Log.w(TAG, "saveSamples callback is null");
            return;
        }
        if (context == null) {
            Log.w(TAG,"saveSamples context is null");
            saveSamples.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        if ((hiHealthDataList == null) || (hiHealthDataList.isEmpty())) {
            Log.w(TAG,"saveSamples hiHealthDataList is null or empty");
            saveSamples.onResult(4, "hiHealthDataList is null or empty");
            return;
        }
        HiHealthKitApi.getInstance(context).saveSamples(hiHealthDataList, saveSamples);
    }

    /**
     * Same list checks as saveSamples, so an empty list never reaches the API.
     */
    public static void deleteSamples(Context context, List<HiHealthData> hiHealthDataList, ResultCallback deleteSamples) {
        Log.i(TAG,"HiHealthDataStore ：deleteSamples");
        if (deleteSamples == null) {
            Log.w(TAG,"deleteSamples callback is null");
            return;
        }
        if (context == null) {
            Log.w(TAG,"deleteSamples context is null");
            deleteSamples.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        if ((hiHealthDataList == null) || (hiHealthDataList.isEmpty())) {
            Log.w(TAG,"deleteSamples hiHealthDataList is null or empty");
            deleteSamples.onResult(4, "hiHealthDataList is null or empty");
            return;
        }
        HiHealthKitApi.getInstance(context).deleteSamples(hiHealthDataList, deleteSamples);
    }

    /**
     * Wraps the single record in a new one-element list and calls deleteSamples. Single and batch
     * deletes therefore share one API path and one callback contract.
     */
    public static void deleteSample(Context context, HiHealthData hiHealthData, ResultCallback deleteSample) {
        Log.i(TAG,"HiHealthDataStore ：deleteSample");
        if (deleteSample == null) {
            Log.w(TAG,"deleteSample callback is null");
            return;
        }
        if (context == null) {
            Log.w(TAG,"deleteSample context is null");
            deleteSample.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        if (hiHealthData == null) {
            Log.w(TAG,"deleteSample hiHealthData is null or empty");
            deleteSample.onResult(4, "hiHealthData is null or empty");
            return;
        }
        // A fresh list is created on each call, so the caller never sees or shares it.
        List<HiHealthData> hiHealthDataList = new ArrayList<HiHealthData>();
        hiHealthDataList.add(hiHealthData);
        HiHealthKitApi.getInstance(context).deleteSamples(hiHealthDataList, deleteSample);
    }

    /**
     * Only the callback, the Context and the stream are checked. The strings t and type are
     * forwarded without validation.
     */
    public static void writeToWearable(Context context, String t, String type, InputStream inputStream, ResultCallback writeCallback) {
        Log.i(TAG,"HiHealthDataStore ：writeToWearable");
        if (writeCallback == null) {
            Log.w(TAG,"writeToWearable writeCallback is null");
            return;
        }
        if (context == null) {
            Log.w(TAG,"writeToWearable context is null");
            writeCallback.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        if (inputStream == null) {
            Log.w(TAG,"writeToWearable inputStream is null");
            writeCallback.onResult(4, "inputStream is null");
            return;
        }
        HiHealthKitApi.getInstance(context).writeToWearable(t, type, inputStream, writeCallback);
    }

    /**
     * Mirrors writeToWearable, but requires an OutputStream. The callback parameter keeps the name
     * writeCallback.
     */
    public static void readFromWearable(Context context, String t, String type, OutputStream outputStream, ResultCallback writeCallback) {
        Log.i(TAG,"HiHealthDataStore ：readFromWearable");
        if (writeCallback == null) {
            Log.w(TAG,"readFromWearable writeCallback is null");
            return;
        }
        if (context == null) {
            Log.w(TAG,"readFromWearable context is null");
            writeCallback.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        if (outputStream == null) {
            Log.w(TAG,"readFromWearable outputStream is null");
            writeCallback.onResult(4, "outputStream is null");
            return;
        }
        HiHealthKitApi.getInstance(context).readFromWearable(t, type, outputStream, writeCallback);
    }

    /**
     * Only the callback and Context are checked; t and description pass through unchanged.
     */
    public static void pushMsgToWearable(Context context, String t, String description, ResultCallback pushCallback) {
        Log.i(TAG,"HiHealthDataStore ：pushMsgToWearable");
        if (pushCallback == null) {
            Log.w(TAG,"pushMsgToWearable callback is null");
            return;
        }
        if (context == null) {
            Log.w(TAG,"pushMsgToWearable context is null");
            pushCallback.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }

        HiHealthKitApi.getInstance(context).pushMsgToWearable(t, description, pushCallback);
    }


    /**
     * Only null arrays are rejected. Empty arrays, arrays of differing lengths and any type value
     * are forwarded as given.
     */
    public static void stressCalibrate(Context paramContext, int[] array1,int[] array2,int type,ResultCallback resultCallback) {
        Log.i(TAG,"stressCalibrate enter");
        if (resultCallback == null) {
            Log.e(TAG,"stressCalibrate callback is null");
            return;
        }
        if (paramContext == null) {
            Log.e(TAG,"stressCalibrate context is null");
            resultCallback.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        if ((array1 == null) ||  (array2 == null)) {
            Log.e(TAG,"stressCalibrate array is null");
            resultCallback.onResult(4, "array is empty");
            return;
        }
        HiHealthKitApi.getInstance(paramContext).stressCalibrate(array1,array2,type,resultCallback);
    }


    /**
     * The float array is required even when enable is false, so disabling still needs a non-null
     * array.
     */
    public static void enableStressAutoMonitor(Context paramContext, boolean enable, float[] array,ResultCallback resultCallback) {
        Log.i(TAG,"enableStressAutoMonitor enter");
        if (resultCallback == null) {
            Log.e(TAG,"enableStressAutoMonitor callback is null");
            return;
        }
        if (paramContext == null) {
            Log.e(TAG,"enableStressAutoMonitor context is null");
            resultCallback.onResult(4, ERROR_INFO_CONTEXT_NULL);
            return;
        }
        if ((array == null) ) {
            Log.e(TAG,"enableStressAutoMonitor calibrateData is null");
            resultCallback.onResult(4, "calibrateData is empty");
            return;
        }
        HiHealthKitApi.getInstance(paramContext).enableStressAutoMonitor(enable,array,resultCallback);
    }


    /**
     * Validates a GPS time window with the same rules as getWorkoutRecord, but every failure is
     * reported as code 1 rather than 4. The int argument is not checked.
     */
    public static void getGpsData(Context paramContext, int paramInt, long paramLong1, long paramLong2, ResultCallback paramResultCallback) {
        Log.i(TAG,"getGpsData enter");
        if (paramResultCallback == null) {
            Log.e(TAG,"getGpsData callback is null");
            return;
        }
        if (paramContext == null) {
            Log.e(TAG,"getGpsData context is null");
            paramResultCallback.onResult(1, null);
            return;
        }
        if ((paramLong1 < 0) || (paramLong2 <= 0)) {
            Log.e(TAG,"getGpsData time is invalid");
            paramResultCallback.onResult(1, null);
            return;
        }
        if (paramLong1 >= paramLong2) {
            Log.e(TAG,"getGpsData startTime more than endTime");
            paramResultCallback.onResult(1, null);
            return;
        }
        HiHealthKitApi.getInstance(paramContext).getGpsData(paramInt, paramLong1, paramLong2, paramResultCallback);
    }

    /**
     * The level is checked only when enabling logging. When disabling, any level is forwarded
     * unchanged.
     */
    public static void setSDKLogEnableAndLevel(Context context,boolean enable,int level,ResultCallback resultCallback){
        if (resultCallback == null) {
            Log.w(TAG, "setSDKLogEnableAndLevel callback is null");
            return;
        }
        if (context == null) {
            Log.w(TAG, "setSDKLogEnableAndLevel context is null");
            resultCallback.onResult(4, "param invalid");
            return;
        }
        // Accepts levels 2 to 7 inclusive when enabling. For example, (true, 1) is rejected with
        // code 4, while (false, 1) is forwarded.
        if(enable && (level < 2 ||level > 7)){
            Log.w(TAG, "setSDKLogEnableAndLevel logLevel err: " + level);
            resultCallback.onResult(4, "param invalid");
            return;
        }
        HiHealthKitApi.getInstance(context).setSDKLogEnableAndLevel(enable,level,resultCallback);
    }




}
