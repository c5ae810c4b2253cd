/*
 * Ends the ongoing phone call when a device report asks for it. handleCallingOperationReport
 * checks a command byte and an operation byte, then picks a hang-up path by platform level. On API
 * 28 and above it calls TelecomManager.endCall once ANSWER_PHONE_CALLS is granted. Below that it
 * reaches the hidden ITelephony interface through reflection and tries endCall, then a
 * per-subscription endCallForSubscriber. Every failure is logged and swallowed, so callers get no
 * result back, and the shared instance is built lazily from the application context.
 */
package com.altania.tdrejectcallmgr;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.android.internal.telephony.ITelephony;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdlogsmodel.TdLogUtil;

import java.lang.reflect.Method;
import java.util.List;

/**
 *
 * call management class
 *
 **/
public class TdRejectCallManager {
    private static final String TAG = "TdRejectCallManager";

    public static TdRejectCallManager instance;

    public Context mContext;

    public TdRejectCallManager(Context context) {
        mContext = context;
    }

    // 多线程锁对象
    public static final Object lockObject = new Object();

    /**
     * Get Instance
     *
     * @return TdRejectCallManager
     */
    public static TdRejectCallManager getInstance() {
        // Creation happens inside the lock so two threads calling at once cannot each build an
        // instance; the field is written only here, once.
        synchronized (lockObject) {
            if (null == instance) {
                instance = new TdRejectCallManager(BaseApplication.getContext());
            }
        }
        return instance;
    }

    /**
     * 处理电话挂断请求
     *
     * @param dataInfos 设备消息上报数据
     */
    public void handleCallingOperationReport(byte[] dataInfos) {
        // At least five bytes are needed because index 4 is read below; for example a report {0,
        // 1, 0, 0, 1} passes both checks and ends the call, while {0, 1, 0, 0, 2} is logged and
        // ignored.
        if (dataInfos == null || dataInfos.length < 5) {
            TdLogUtil.i(TAG, "handleCallingOperationReport, dataInfos is null or length less than 5, return");
            return;
        }
        // byte 1: command id, 1 = calling operation
        if (dataInfos[1] != 1) {
            TdLogUtil.i(TAG, "handleCallingOperationReport, commandId is not calling operation");
            return;
        }
        // byte 4: operation, 1 = end call
        if (dataInfos[4] != 1) {
            TdLogUtil.i(TAG, "handleCallingOperationReport, operation is not end call");
            return;
        }
        TdLogUtil.i(TAG, "operation :" + dataInfos[4]
                + ", end call");
        // TelecomManager.endCall exists from API 28, so older releases fall back to the reflective
        // ITelephony route.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // API28 及以上
            hangUp();
        } else {
            endCall();
        }
    }

    /* API28挂断电话*/
    public final void hangUp() {
        TdLogUtil.e(TAG, "executing API28 phone hang up");

        // 判断权限是否足够
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ANSWER_PHONE_CALLS) !=
                PackageManager.PERMISSION_GRANTED) {
            TdLogUtil.d(TAG, "API28 hangs up the phone is not enough permission, finish");
            return;
        }

        Object systemObject = mContext.getSystemService(Context.TELECOM_SERVICE);
        TelecomManager telephoneCommonManager = null;
        if (systemObject instanceof TelecomManager) {
            telephoneCommonManager = (TelecomManager) systemObject;
        }

        if (telephoneCommonManager == null) {
            TdLogUtil.d(TAG, "telephoneCommonManager is null, finish");
            return;
        }

        // 判断是否终止
        boolean hungUp = telephoneCommonManager.endCall();

        // A false result means no call was ended; it only changes which line is logged.
        if (!hungUp) {
            TdLogUtil.d(TAG, "hanging up is terminated, finish");
            return;
        }

        TdLogUtil.e(TAG, "executing API28 phone hang up finish");
    }

    /**
     * end call 通过反射获取的 ITelephony 挂断
     */
    public final void endCall() {
        // A null ITelephony means the reflective lookup failed, and then neither hang-up attempt
        // runs.
        ITelephony telephonyService = getITelephony();
        if (telephonyService != null) {
            try {
                telephonyService.getClass().getMethod("endCall").invoke(telephonyService);
            } catch (Exception e) {
                TdLogUtil.e(TAG, "endCall Exception: " + e.getMessage());
            }
            // Runs whether the plain endCall succeeded or threw, so the active subscriptions are
            // also tried.
            endCallForSubscriber(telephonyService);
        }
    }

    public final ITelephony getITelephony() {
        TelephonyManager telephonyManager =
                (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        Method methodGetITelephony = null;
        ITelephony iTelephony = null;

        // If the hidden method cannot be found, methodGetITelephony stays null and the invoke
        // below throws, which its catch turns into a null return.
        try {
            methodGetITelephony = TelephonyManager.class.getDeclaredMethod("getITelephony");
            methodGetITelephony.setAccessible(true);
        } catch (SecurityException | NoSuchMethodException e) {
            TdLogUtil.e(TAG, "getITelephony1: " + e.getMessage());
        }

        try {
            iTelephony = (ITelephony) methodGetITelephony.invoke(telephonyManager);
        } catch (Exception e) {
            TdLogUtil.e(TAG, "getITelephony2: " + e.getMessage());
        }

        return iTelephony;
    }

    public final void endCallForSubscriber(ITelephony iTelephony) {
        try {
            Object systemObject = mContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            SubscriptionManager subscriptionManager = null;
            if (systemObject instanceof SubscriptionManager) {
                subscriptionManager = (SubscriptionManager) systemObject;
            }

            if (subscriptionManager == null) {
                TdLogUtil.i(TAG, "subscriptionManager is null!");
                return;
            }
            // A null or empty list, as when no subscription is active, ends the method without any
            // hang-up attempt.
            List<SubscriptionInfo> subInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            if (subInfoList == null || subInfoList.isEmpty()) {
                TdLogUtil.i(TAG, "endCallForSubscriber Get Active Subscription Info List Failed");
                return;
            }
            for (SubscriptionInfo subscriptionInfo : subInfoList) {
                if (subscriptionInfo != null) {
                    // The loop stops at the first subscription whose call end returns true, so
                    // with two SIMs the second is tried only if the first returns false.
                    boolean result = (Boolean) iTelephony.getClass().getMethod("endCallForSubscriber", int.class)
                            .invoke(iTelephony, subscriptionInfo.getSubscriptionId());
                    TdLogUtil.i(TAG, "endCallForSubscriber result:" + result);
                    if (result) {
                        break;
                    }
                }
            }
        } catch (RuntimeException e) {
            TdLogUtil.i(TAG, "endCallForSubscriber RuntimeException");
        } catch (Exception e) {
            TdLogUtil.i(TAG, "endCallForSubscriber Exception");
        }
    }
}
