/*
 * Keeps a registry of callbacks per command key, with one pending timeout task per key. Callers
 * register through a cache method, which also starts a 10-second timer on a private background
 * thread. A later answer, a TLV error tag, a device state other than 2, or the timer then delivers
 * a code and message to every callback under the key and, on those paths, removes them. Delivery
 * to each single callback catches its exceptions, so one failing listener does not stop the
 * others.
 */
package com.altania.wear.utils;

import android.os.Handler;
import android.os.HandlerThread;

import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVException;
import com.altania.tdcommonmodel.datatypes.TLVFather;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;
import com.altania.wear.TdCallbackKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Callbacks waiting for a device answer, cached under the key of the command they wait for
 * (device, service id, command id). An answer that does not come within CALLBACK_TIME_OUT reaches
 * them as 9001.
 */
public class TdCallbackUtil {
    private static final String TAG = "TdCallbackUtil";
    /**
     * The 10 s count from the latest registration under a key, since each cache call restarts the
     * timer.
     */
    private static final long CALLBACK_TIME_OUT = 10000L;
    private static final int ERROR_TAG = 0x7F;
    /**
     * Both maps use the same keys: CALLBACKS holds the waiting callbacks and TIME_OUTS the one
     * pending timeout task for that key. CopyOnWriteArrayList values let delivery iterate a
     * snapshot while other threads add to it.
     */
    private static final Map<TdCallbackKey, List<IBaseCommonCallback>> CALLBACKS = new ConcurrentHashMap<>();
    private static final Map<TdCallbackKey, Runnable> TIME_OUTS = new ConcurrentHashMap<>();
    private static Handler sHandler;

    private TdCallbackUtil() {
    }

    public static TdCallbackKey getCallbackKey(String identify, int serviceId, int commandId) {
        return new TdCallbackKey(identify, serviceId, commandId);
    }

    public static TdCallbackKey getCallbackKey(String identify, int serviceId, int commandId, String extra) {
        TdCallbackKey key = new TdCallbackKey(identify, serviceId, commandId);
        key.setIndex(extra);
        return key;
    }

    /**
     * Replaces any list already under the key, so earlier callbacks are dropped without being
     * called. Returns 2 for a null key or callback and 0 otherwise.
     */
    public static int cacheSingleCallbackToMap(TdCallbackKey key, IBaseCommonCallback callback) {
        if (key == null || callback == null) {
            return 2;
        }
        List<IBaseCommonCallback> list = new CopyOnWriteArrayList<>();
        list.add(callback);
        CALLBACKS.put(key, list);
        startTimeOut(key);
        return 0;
    }

    public static int cacheRelpaceCallbackToMap(TdCallbackKey key, IBaseCommonCallback callback) {
        return cacheSingleCallbackToMap(key, callback);
    }

    public static int cacheMultCallbackToMap(TdCallbackKey key, IBaseCommonCallback callback) {
        if (key == null || callback == null) {
            return 2;
        }
        List<IBaseCommonCallback> list;
        // Get-or-create runs under one lock, so two concurrent callers of this method cannot each
        // put their own list and lose a callback.
        synchronized (CALLBACKS) {
            list = CALLBACKS.get(key);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                CALLBACKS.put(key, list);
            }
        }
        // The same callback is kept only once, even if it is registered twice.
        if (!list.contains(callback)) {
            list.add(callback);
        }
        startTimeOut(key);
        return 0;
    }

    /**
     * Returns 0 if callbacks were removed and 1 if the key was null or had none; the timeout is
     * cancelled first only when asked.
     */
    public static int removeBaseCommonCallback(TdCallbackKey key, boolean isCancelTimeOut) {
        if (isCancelTimeOut) {
            cancelTimeOut(key);
        }
        return key != null && CALLBACKS.remove(key) != null ? 0 : 1;
    }

    public static void cancelTimeOut(TdCallbackKey key) {
        // A null key, or a key with no pending task, does nothing.
        Runnable task = key == null ? null : TIME_OUTS.remove(key);
        if (task != null) {
            getHandler().removeCallbacks(task);
        }
    }

    /**
     * The message sent is the Bluetooth error text for the code.
     */
    public static void onResponseBaseCommonCallback(int errorCode, IBaseCommonCallback callback) {
        onResponseBaseCommonCallback(errorCode, ErrorConstants.getBTErrMsgByCode(errorCode), callback);
    }

    public static void onResponseBaseCommonCallback(int errorCode, Object data, IBaseCommonCallback callback) {
        if (callback == null) {
            TdLogUtil.w(TAG, "onResponseBaseCommonCallback callback is null");
            return;
        }
        try {
            // Non-null data of any type is sent as its String.valueOf text and null stays null; an
            // exception thrown by the callback is logged and swallowed.
            callback.onResponse(errorCode, data == null ? null : String.valueOf(data));
        } catch (Exception e) {
            TdLogUtil.e(TAG, "onResponseBaseCommonCallback exception: ", e.getMessage());
        }
    }

    public static void onResponseBaseCommonCallback(int errorCode, Object data, IBaseCommonCallback callback,
            boolean isWriteMsg) {
        onResponseBaseCommonCallback(errorCode, data, callback);
    }

    public static void onResponseBaseCommonCallback(int errorCode, Object data, IBaseCommonCallback callback,
            boolean isRemove, boolean isCancelTimeOut) {
        onResponseBaseCommonCallback(errorCode, data, callback);
    }

    public static void onResponseBaseCommonCallback(int errorCode, TdCallbackKey key) {
        // The keyed forms without flags remove the callbacks and cancel the timer, so each answer
        // is delivered once.
        onResponseBaseCommonCallback(errorCode, ErrorConstants.getBTErrMsgByCode(errorCode), key, true, true);
    }

    public static void onResponseBaseCommonCallback(int errorCode, Object data, TdCallbackKey key) {
        onResponseBaseCommonCallback(errorCode, data, key, true, true);
    }

    public static void onResponseBaseCommonCallback(int errorCode, TdCallbackKey key, boolean isRemove,
            boolean isCancelTimeOut) {
        onResponseBaseCommonCallback(errorCode, ErrorConstants.getBTErrMsgByCode(errorCode), key, isRemove,
                isCancelTimeOut);
    }

    public static int onResponseBaseCommonCallback(int errorCode, String data, TdCallbackKey key, boolean isRemove) {
        return onResponseBaseCommonCallback(errorCode, data, key, isRemove, true) ? 0 : 1;
    }

    public static boolean onResponseBaseCommonCallback(int errorCode, Object data, TdCallbackKey key, boolean isRemove,
            boolean isCancelTimeOut) {
        if (key == null) {
            return false;
        }
        if (isCancelTimeOut) {
            cancelTimeOut(key);
        }
        // With isRemove false the callbacks stay registered and can be answered again, for example
        // by the timeout.
        List<IBaseCommonCallback> list = isRemove ? CALLBACKS.remove(key) : CALLBACKS.get(key);
        if (list == null) {
            TdLogUtil.w(TAG, "no callback for ", key);
            return false;
        }
        for (IBaseCommonCallback callback : list) {
            onResponseBaseCommonCallback(errorCode, data, callback);
        }
        return true;
    }

    public static void onDeviceConnectionStateChanged(DeviceInfo deviceInfo) {
        // State 2, the value ProductAdapter shows as connected, is ignored; any other state fails
        // all of that device's waiting commands with 9998.
        if (deviceInfo == null || deviceInfo.getDeviceConnectState() == 2) {
            return;
        }
        // The ConcurrentHashMap key iterator tolerates the removals that delivery makes during the
        // loop.
        Iterator<TdCallbackKey> iterator = CALLBACKS.keySet().iterator();
        while (iterator.hasNext()) {
            TdCallbackKey key = iterator.next();
            // Device ids are compared ignoring case, and a device without an identifier matches
            // nothing.
            if (deviceInfo.getDeviceIdentify() != null && deviceInfo.getDeviceIdentify().equalsIgnoreCase(key.getDeviceId())) {
                onResponseBaseCommonCallback(9998, ErrorConstants.getBTErrMsgByCode(9998), key, true, true);
            }
        }
    }

    public static List<TLV> preHandleData(TdCallbackKey key, byte[] data, boolean isRespond) {
        TLVFather father = preHandleDataTlvFather(key, data, isRespond);
        return father == null ? new ArrayList<TLV>() : father.getTlvs();
    }

    public static TLVFather preHandleDataTlvFather(TdCallbackKey key, byte[] data, boolean isRespond) {
        // Input under two bytes returns null; otherwise the first four characters of its hex form
        // are skipped before the TLV list is built.
        if (data == null || data.length < 2) {
            return null;
        }
        try {
            TLVFather father = new TLVUtils().builderTlvList(HEXUtils.byteToHex(data).substring(4));
            for (TLV tlv : father.getTlvs()) {
                // For responses only, an error tag fails the key's callbacks with the mapped local
                // code and removes them; parsing still continues and the TLVs are returned.
                if (tlv.getIntTag() == ERROR_TAG && isRespond) {
                    int error = HEXUtils.hexToInt(tlv.getValue());
                    onResponseBaseCommonCallback(ErrorConstants.getLocalCodeFromBTErrCode(error),
                            ErrorConstants.getBTErrMsgByCode(error), key, true, true);
                }
            }
            return father;
        } catch (TLVException e) {
            TdLogUtil.e(TAG, "preHandleData TLVException: ", e.getMessage());
            // A malformed TLV string gives null, which preHandleData turns into an empty list.
            return null;
        }
    }

    /**
     * The result of a device operation this build has no command for: 9998 while no watch is
     * connected, else 1003.
     */
    public static int deviceResult() {
        return TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner() == null ? 9998 : 1003;
    }

    private static void startTimeOut(final TdCallbackKey key) {
        // Cancelling any earlier task keeps one timer per key.
        cancelTimeOut(key);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // The task drops its own entry first and then delivers with isCancelTimeOut false,
                // since there is nothing left to cancel.
                TIME_OUTS.remove(key);
                onResponseBaseCommonCallback(9001, ErrorConstants.getBTErrMsgByCode(9001), key, true, false);
            }
        };
        TIME_OUTS.put(key, task);
        getHandler().postDelayed(task, CALLBACK_TIME_OUT);
    }

    /**
     * Created lazily on first use and then shared. It is synchronized so that concurrent first
     * calls start just one HandlerThread, on which every timeout then runs.
     */
    private static synchronized Handler getHandler() {
        if (sHandler == null) {
            HandlerThread thread = new HandlerThread(TAG);
            thread.start();
            sHandler = new Handler(thread.getLooper());
        }
        return sHandler;
    }
}
