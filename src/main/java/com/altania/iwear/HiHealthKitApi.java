/*
 * Client-side facade that binds to a health kit service in a host package and forwards app
 * requests to it over binder. Request methods queue a task on one single-thread executor; a queued
 * task normally first calls bindService, which starts a helper activity, binds and waits up to 30
 * seconds for onServiceConnected to set mApiAidl, then calls the remote method and reports through
 * the caller's listener. Tasks share mApiAidl, the authorization id kept in shared preferences
 * and, for batch saves and deletes, mLatch. A death recipient rebinds when the service dies, and
 * CallbackWrap turns caller listeners into binder stubs.
 */
package com.altania.iwear;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.altania.iwear.device.HiHealthDeviceInfo;
import com.altania.iwear.listener.HiP2PListener;
import com.altania.iwear.listener.ResultCallback;
import com.altania.iwearkit.auth.IAuthorizationListener;
import com.altania.iwearkit.data.HiHealthData;
import com.altania.iwearkit.data.HiHealthPointData;
import com.altania.iwearkit.data.HiHealthSetData;
import com.altania.iwearkit.data.HiHealthUserInfoDatas;
import com.altania.iwearkit.data.store.HiRealTimeListener;
import com.altania.iwearkit.data.store.HiSportDataCallback;
import com.altania.iwearkit.data.type.HiHealthDataType;
import com.altania.tdcommonservice.IServiceBinder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class HiHealthKitApi implements ServiceConnection {
    /**
     * Preference file and key under which updateUuid stores the id granted by
     * requestAuthorization; getLastUuid reads it back and many remote calls send it as their first
     * argument.
     */
    private static final String KIT_SHAREP_FILE_NAME = "hihealth_kit";
    private static final String KIT_SHAREP_UID_KYE_NAME = "hihealth_kit";
    /**
     * Upper bound checked by saveSamples and deleteSamples: a list of 20 items is accepted, while
     * 21 is rejected with code 2 before any item is converted or sent.
     */
    private static final int MAX_SAMPLES_SIZE = 20;
    /**
     * JSON keys of the info string sent with each chunk by writeToWearable; size carries the total
     * byte count taken from available(), and is_finished is true on the chunk that leaves no bytes
     * remaining.
     */
    private static final String DATA_INFO_IS_FINISHED = "is_finished";
    private static final String DATA_INFO_SIZE = "size";
    /**
     * Activity class in the host package that bindService launches before every bind attempt; a
     * missing activity is logged and the bind still goes ahead.
     */
    private static final String EMPTY_ACTIVITY = "com.altania.wear.EmptyActivity";
    private static final String VERSION = "version";
    /**
     * Action and class name of the kit service; bindService and startLocked both pin the intent to
     * the package from getRealPackageName, so only that package's service can match.
     */
    private static final String HIHEALTH_SERVICE_ACTION = "com.altania.wear.action.KIT_SERVICE";
    /**
     * Initial capacity of the list in removeDuplicateElements; the list grows past it when more
     * distinct values arrive.
     */
    private static final int DEFAULT_LIST_SIZE = 10;
    /**
     * Upper bound in milliseconds, 30,000, that bindService waits on bindLock for
     * onServiceConnected; each queued task can spend this long when the service never connects.
     */
    private static final int TIME_BIND_SERVICE_WAITTING = 1000 * 30;
    private static final String HIHEALTH_SERVICE = "com.altania.iwearservice.HiHealthService";
    /**
     * Host package used for binding unless its BuildConfig reports IS_AAR true, and also the
     * package whose BuildConfig getRealPackageName inspects.
     */
    private static final String DEFAULT_PACKAGE_NAME = "com.altania.wear";
    /**
     * Id returned by getLastUuid when no authorization has been stored yet or no context is
     * available.
     */
    private static final int DEFAULT_VALUE = 0;
    private static final String TAG = "HiHealthKit";
    /**
     * Chunk size for stream transfers, 51,200 bytes; a stream is split into pieces of at most this
     * size, each sent in its own remote call.
     */
    private static final int DEFAULT_TRANSMISSION_SIZE = 50 * 1024;
    private static final String THIRD_PARTY_PACKAGE_NAME = "third_party_package_name";
    private static final String THIRD_PARTY_APP_NAME = "third_party_app_name";
    private static final String KEY_PACKAGE_NAME = "packageName";
    private static final String KEY_CLASS_NAME = "className";
    private static final String KEY_FLAG_NAME = "flag";
    private final static String KEY_WRITE_TYPES = "writeTypes";
    private final static String KEY_READ_TYPES = "readTypes";

    /**
     * Holder idiom: the JVM creates INSTANCE when Instance is first touched, inside getInstance,
     * so construction happens once, lazily and without explicit locking, after sContext has been
     * set.
     */
    private static class Instance {
        public static final HiHealthKitApi INSTANCE = new HiHealthKitApi();
    }

    /**
     * Proxy to the remote kit interface. It is written on the main thread by onServiceConnected
     * and cleared by onServiceDisconnected and unlinkToDeath, while executor tasks read it; a null
     * value makes the next task try to bind again.
     */
    private IHiHealthKit mApiAidl;

    /**
     * Monitor for the handshake between bindService, which waits on it, and onServiceConnected,
     * which notifies it.
     */
    private final Object bindLock = new Object();

    /**
     * Serializes bindService so only one thread binds and waits at a time; being static, it is
     * shared by every caller of the single instance.
     */
    private static final Object LOCK = new Object();

    /**
     * Single worker thread that runs every queued request in submission order; a blocked task,
     * such as a bind wait or a batch save, delays all later ones.
     */
    private ExecutorService singleThreadPool;
    /**
     * Latch for one pending saveSamples item or one deleteSamples batch; counted down by the
     * remote result callback or by onServiceDisconnected, and null when nothing is pending.
     */
    private CountDownLatch mLatch;
    /**
     * True only between creating mLatch and returning from its await, so onServiceDisconnected
     * releases a latch only while a result is still pending.
     */
    private volatile boolean mIsWorking = false;
    /**
     * Application context kept from the first getInstance call with a non-null context; later
     * contexts are ignored.
     */
    private static volatile Context sContext;
    /**
     * Binder currently linked to mDeath, kept so unlinkToDeath can detach the same object it was
     * attached to.
     */
    private IBinder mService;
    /**
     * One recipient instance reused for every link, which lets unlinkToDeath detach it by
     * identity.
     */
    private IBinder.DeathRecipient mDeath = new MyDeathRecipient();
    /**
     * This app's own package, used as the host package when getRealPackageName finds IS_AAR true.
     */
    private String mCallerApkName;

    /**
     * Guards mService and the link and unlink steps; tryBinderDied holds it across the whole
     * unbind and rebind so a new link cannot interleave with them.
     */
    private static final Object deathLock = new Object();

    /**
     * Runs once, from the holder. It reads sContext, so the first getInstance call must pass a
     * non-null context, otherwise getPackageName throws a NullPointerException. The first queued
     * task is a bind attempt, so later requests either find the connection ready or wait behind
     * it.
     */
    private HiHealthKitApi() {
        Log.i(TAG, "HiHealthKitApi construct");
        mCallerApkName = sContext.getPackageName();
        singleThreadPool = Executors.newSingleThreadExecutor();
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
            }
        });
    }

    /**
     * Called on the main thread when a bind succeeds, both for the first bind and for rebinds by
     * startLocked. The received binder is a wrapper whose getServiceBinder call yields the real
     * kit binder, which is then converted to IHiHealthKit.
     */
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Log.i(TAG, "onServiceConnected");
        try {
            // Only logged; the uid is neither stored nor checked.
            int uuid = Binder.getCallingUid();
            Log.d(TAG, "getCallingUid uid:" + uuid + " packageName1:" + sContext.getPackageManager().getNameForUid(uuid));
            // Arguments null and 0 are passed as given; a RemoteException or a null wrapper lands
            // in the catch below and leaves mApiAidl as it was.
            IBinder binder = IServiceBinder.Stub.asInterface(iBinder).getServiceBinder(null, 0);
            Log.i(TAG, "binder: " + binder);
            mApiAidl = (IHiHealthKit.Stub.asInterface(binder));
            // Linking is queued on the executor instead of done here; it runs after whatever task
            // is running now, often the bindService that is waiting for the notify below, and
            // re-reads mApiAidl in case it was cleared meanwhile.
            singleThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    if (mApiAidl != null) {
                        linkToDeath(mApiAidl.asBinder());
                    }
                }
            });
            Log.i(TAG, "mApiAidl: " + mApiAidl);
            if (mApiAidl == null) {
                Log.w(TAG, "onServiceConnected error !");
            }
        } catch (Exception e) {
            Log.w(TAG, "onServiceConnected Exception");
        }
        // Notification happens even when the connection setup failed, so a waiting bindService
        // wakes at once instead of after 30 seconds and then sees mApiAidl still null.
        synchronized (bindLock) {
            bindLock.notifyAll();
        }
    }

    /**
     * Attaches mDeath to the service binder. mService is set before linking, so it stays set even
     * if linkToDeath throws because the remote process already died.
     */
    private void linkToDeath(IBinder service) {
        synchronized (deathLock) {
            try {
                mService = service;
                service.linkToDeath(mDeath, 0);
            } catch (RemoteException e) {
                Log.e(TAG, "linkToDeath service fail: " + e.getMessage());
            }
        }
    }

    /**
     * Invoked on a binder thread when the linked service process dies; it only delegates to
     * tryBinderDied.
     */
    private class MyDeathRecipient implements IBinder.DeathRecipient {

        @Override
        public synchronized void binderDied() {
            Log.i(TAG, "binderDied: ");
            tryBinderDied();
        }
    }

    /**
     * Unbinds and immediately binds again while holding deathLock. Locks are taken in the order
     * deathLock, then this object's monitor through the synchronized destroyLocked and
     * startLocked; unlinkToDeath re-enters deathLock on the same thread, which Java monitors
     * allow.
     */
    private void tryBinderDied() {
        synchronized (deathLock) {
            Log.i(TAG, "retryBinderDied");
            destroyLocked();
            startLocked();
        }
    }

    /**
     * Rebind path used after a service death. Unlike bindService it adds BIND_IMPORTANT, does not
     * start EMPTY_ACTIVITY and does not wait; the new proxy arrives later through
     * onServiceConnected, which also queues a fresh linkToDeath. It returns true whenever
     * bindService does not throw; the boolean that Context.bindService returns is not examined.
     */
    private synchronized boolean startLocked() {
        Log.i(TAG, "startLocked: ");
        String packageName = getRealPackageName();
        Intent intent = new Intent(HIHEALTH_SERVICE_ACTION);
        intent.setClassName(packageName, HIHEALTH_SERVICE);
        intent.setPackage(packageName);

        try {
            sContext.bindService(intent, this, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "bind service fail: " + e.getMessage());
            return false;
        }
    }

    /**
     * Detaches the recipient first so the dropped binder cannot trigger it again, then unbinds;
     * unbindService throws IllegalArgumentException when this connection is not bound, which is
     * caught here and reported as false.
     */
    private synchronized boolean destroyLocked() {
        Log.i(TAG, "destroyLocked: ");
        try {
            unlinkToDeath();
            sContext.unbindService(this);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "unbind service fail: " + e.getMessage());
            return false;
        }
    }

    /**
     * Clears mService and mApiAidl together, so the next queued task finds no proxy and goes
     * through bindService again. Nothing happens when mService is already null.
     */
    private void unlinkToDeath() {
        synchronized (deathLock) {
            try {
                if (mService != null) {
                    mService.unlinkToDeath(mDeath, 0);
                    mService = null;
                    mApiAidl = null;
                    Log.i(TAG, "unlinkToDeath mApiAidl:" + mApiAidl);
                }
            } catch (NoSuchElementException e) {
                // IBinder.unlinkToDeath throws this when mDeath is not registered on mService, for
                // example after the link attempt in linkToDeath failed.
                Log.e(TAG, "unlinkToDeath service fail: " + e.getMessage());
            }
        }
    }

    /**
     * Releases a saveSamples or deleteSamples call blocked in mLatch.await when the service goes
     * away. mIsWorking limits this to the window in which one item's result is pending. Clearing
     * mApiAidl makes the next task bind again.
     */
    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        Log.i(TAG, "onServiceDisconnected");
        if (mLatch != null && mIsWorking) {
            Log.i(TAG, "onServiceDisconnected() latch countDown");
            mLatch.countDown();
        }
        mApiAidl = null;
    }

    /**
     * Entry point for callers. The first call with a non-null context stores its application
     * context and every call returns the same instance; that store must happen before the holder
     * is touched, because the constructor reads sContext.
     */
    public static HiHealthKitApi getInstance(Context context) {
        if (sContext == null && context != null) {
            sContext = context.getApplicationContext();
        }

        return Instance.INSTANCE;
    }

    /**
     * Runs on the executor thread at the start of most tasks. With a proxy present it returns at
     * once; otherwise it launches EMPTY_ACTIVITY, requests a bind and blocks for at most 30
     * seconds until onServiceConnected notifies bindLock. Callers then check mApiAidl themselves
     * and report code 1 when it is still null.
     */
    private void bindService() {
        synchronized (LOCK) {
            if (mApiAidl == null) {
                String packageName = getRealPackageName();

                try {
                    ComponentName componentName = new ComponentName(packageName, EMPTY_ACTIVITY);
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    // Needed because sContext is an application context, not an Activity; starting
                    // an activity from such a context without FLAG_ACTIVITY_NEW_TASK throws.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "start empty activity exception: " + e.getMessage());
                }

                Intent intent = new Intent(HIHEALTH_SERVICE_ACTION);
                intent.setClassName(packageName, HIHEALTH_SERVICE);
                intent.setPackage(packageName);
                try {
                    // Uses the same ServiceConnection, this object, on each attempt; a
                    // SecurityException from a bind that is not permitted is logged and the method
                    // still waits below.
                    sContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
                } catch (SecurityException e) {
                    Log.e(TAG, "bindService exception: " + e.getMessage());
                    e.printStackTrace();
                }

                // The null check inside bindLock closes the race with onServiceConnected: that
                // method sets mApiAidl before taking bindLock to notify, so if the connection
                // arrived before this block the check sees the proxy and skips the wait.
                synchronized (bindLock) {
                    try {
                        if (mApiAidl != null) {
                            Log.i(TAG, "bindService bind mApiAidl is not null = " + mApiAidl);
                            return;
                        }

                        // wait releases bindLock but keeps LOCK, so no second bind starts
                        // meanwhile. There is no loop: a notify, the timeout or a spurious wakeup
                        // all end the wait.
                        bindLock.wait(TIME_BIND_SERVICE_WAITTING);
                    } catch (InterruptedException e) {
                        Log.e(TAG, "bindService() InterruptedException = " + e.getMessage());
                        e.printStackTrace();
                    }
                }

                // Reached after a notify or the timeout, so mApiAidl may still be null here and
                // each caller checks it.
                Log.i(TAG, "bindService bind over mApiAidl is " + mApiAidl);
            }
        }
    }

    /**
     * Picks the package that hosts the kit service. If com.altania.wear.BuildConfig has a public
     * static IS_AAR field that is true, the caller's own package is used. If the class or field is
     * missing, or IS_AAR is false, DEFAULT_PACKAGE_NAME is used. The field value must be a Boolean
     * for the cast to succeed.
     */
    private String getRealPackageName() {
        String packageName = DEFAULT_PACKAGE_NAME;
        Object isAar = getBuildConfigValue(DEFAULT_PACKAGE_NAME, "IS_AAR");
        boolean isAarProject = false;
        if (isAar != null) {
            isAarProject = (boolean) isAar;
        }
        Log.i(TAG, "isAar:" + isAarProject);
        // Example: with IS_AAR true and a caller package com.example.app, the bind intent targets
        // com.example.app instead of DEFAULT_PACKAGE_NAME.
        if (isAarProject) {
            packageName = mCallerApkName;
        }
        return packageName;
    }

    /**
     * Reads a public static field of packageName + ".BuildConfig" by reflection. getField finds
     * only public fields, including inherited ones; a missing class or field, or an inaccessible
     * one, is logged and gives null, which getRealPackageName treats as false.
     */
    public Object getBuildConfigValue(String packageName, String fieldName) {
        try {
            Class<?> clazz = Class.forName(packageName + ".BuildConfig");
            Field field = clazz.getField(fieldName);
            return field.get(null);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "ClassNotFoundException e:" + e.getMessage());
        } catch (NoSuchFieldException e) {
            Log.e(TAG, "NoSuchFieldException e:" + e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "IllegalAccessException e:" + e.getMessage());
        }
        return null;
    }

    /**
     * Stores the id granted by requestAuthorization. apply updates the in-memory preferences at
     * once and writes to disk in the background, so a following getLastUuid already sees the new
     * value. Runs on the binder thread of the authorization callback.
     */
    private void updateUuid(int uuid) {
        if (sContext != null) {
            SharedPreferences sharedPreferences = sContext.getSharedPreferences(KIT_SHAREP_FILE_NAME, Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                sharedPreferences.edit().putInt(KIT_SHAREP_UID_KYE_NAME, uuid).apply();
            }
        }
    }

    /**
     * Reads the stored id, or 0 when nothing was saved or sContext is null. Many remote calls pass
     * this value, so before a successful requestAuthorization they send 0.
     */
    private int getLastUuid() {
        if (sContext != null) {
            SharedPreferences sharedPreferences = sContext.getSharedPreferences(KIT_SHAREP_FILE_NAME, Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                return sharedPreferences.getInt(KIT_SHAREP_UID_KYE_NAME, DEFAULT_VALUE);
            }
        }

        return DEFAULT_VALUE;
    }

    /**
     * 鉴权hihealth数据
     *
     * @param write             需要写入的数据类型的数组
     * @param read              需要读取的数据类型的数组
     * @param authorizationResultListener 权限申请后的回调
     */
    public void requestAuthorization(final int[] write, final int[] read,
                                     final IAuthorizationListener authorizationResultListener) {
        // Deduplication happens on the caller's thread before queuing; a null or empty array
        // becomes null and is sent to the service as null.
        final int[] writeTypes = removeDuplicateElements(write);
        final int[] readTypes = removeDuplicateElements(read);

        // With a null listener the queued task does nothing at all, not even a bind attempt.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (authorizationResultListener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        // Code 1 is what the listener gets when no proxy exists after the bind
                        // attempt.
                        authorizationResultListener.onResult(1, "requestAuthorization mApiAidl is null");
                        Log.w(TAG, "requestAuthorization mApiAidl is null");
                        return;
                    }

                    try {
                        // Runs on a binder thread. Code 0 with a non-null map stores the id from
                        // the flag entry and reports (0, "success"); any other code or a null map
                        // reports code 4.
                        IBaseCallback baseCallback = new IBaseCallback.Stub() {
                            @Override
                            public void onResult(int resultCode, Map content) throws RemoteException {
                                if (resultCode == 0 && content != null) {
                                    // The flag entry must be a String of decimal digits: a missing
                                    // entry or other text makes Integer.parseInt throw
                                    // NumberFormatException, and a non-String value makes the cast
                                    // throw ClassCastException, in both cases before updateUuid
                                    // runs.
                                    int uuid = Integer.parseInt((String) content.get(KEY_FLAG_NAME));
                                    updateUuid(uuid);
                                    authorizationResultListener.onResult(0, "success");
                                } else {
                                    authorizationResultListener.onResult(4, "remote fail");
                                }
                            }
                        };
                        // The currently stored id goes along with the request, 0 on first use; the
                        // callback above then replaces it with the id the service returns.
                        mApiAidl.requestAuthorization(getLastUuid(), writeTypes, readTypes, baseCallback);
                        Log.i(TAG, "requestAuthorization end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "requestAuthorization RemoteException");
                        authorizationResultListener.onResult(4, "requestAuthorization fail");
                    } catch (Exception e) {
                        Log.e(TAG, "requestAuthorization Exception");
                        authorizationResultListener.onResult(4, "requestAuthorization fail");
                    }
                }
            }
        });
    }

    /**
     * Keeps the first occurrence of each value in original order, e.g. {3, 1, 3, 2, 1} becomes {3,
     * 1, 2}; null or empty input returns null rather than an empty array. contains is a linear
     * scan, so cost grows with the square of the length.
     */
    private int[] removeDuplicateElements(int[] numbers) {
        if (numbers == null || numbers.length == 0) {
            return null;
        }

        List<Integer> items = new ArrayList<>(DEFAULT_LIST_SIZE);
        for (int number : numbers) {
            if (!items.contains(number)) {
                items.add(number);
            }
        }

        int length = items.size();
        int[] removedDuplicateNumbers = new int[length];

        for (int index = 0; index < length; index++) {
            removedDuplicateNumbers[index] = items.get(index);
        }

        return removedDuplicateNumbers;
    }

    /**
     * 判断app是否有读写的权限
     *
     * @param type     数据类型.
     * @param listener 回调.
     */
    public void getDataAuthStatus(final int type, final IAuthorizationListener listener) {
        // With a null listener the queued task returns without binding.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        listener.onResult(1, "getDataAuthStatus mApiAidl is null");
                        Log.w(TAG, "getDataAuthStatus mApiAidl is null");
                        return;
                    }

                    try {
                        // Binder-thread callback: code 0 with a non-null list passes the list
                        // through as (0, list); anything else is reported as (4, null), dropping
                        // the original code.
                        IDataOperateListener authStatusListener = new IDataOperateListener.Stub() {
                            @Override
                            public void onResult(int errorCode, List authData) throws RemoteException {
                                if (errorCode == 0 && authData != null) {
                                    listener.onResult(0, authData);
                                } else {
                                    listener.onResult(4, null);
                                }
                            }
                        };
                        mApiAidl.getDataAuthStatus(getLastUuid(), type, authStatusListener);
                        Log.i(TAG, "getDataAuthStatus end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "getDataAuthStatus RemoteException");
                        listener.onResult(4, "fail");
                    } catch (Exception e) {
                        Log.e(TAG, "getDataAuthStatus Exception");
                        listener.onResult(4, "fail");
                    }
                }
            }
        });
    }

    /**
     * 获取用户的性别
     *
     * @param resultCallback
     */
    public void getGender(final ResultCallback resultCallback) {
        // Every outcome goes through notifyCallback, so a null resultCallback is tolerated and
        // simply receives nothing. The gender is taken from the first element of the returned
        // list.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(resultCallback, 1, "getGender mApiAidl is null");
                    Log.w(TAG, "getGender mApiAidl is null");
                    return;
                }
                try {
                    ICommonListener listener = new ICommonListener.Stub() {

                        @Override
                        public void onSuccess(int errorCode, List datas) throws RemoteException {
                            Log.i(TAG, "enter KitAPI getGender onSuccess");
                            if (datas != null && datas.size() > 0) {
                                // The first element must be an Integer; any other type throws
                                // ClassCastException inside the binder callback. An empty or null
                                // list reports (1, "failed").
                                int gender = (Integer) (datas.get(0));
                                notifyCallback(resultCallback, 0, gender);
                            } else {
                                notifyCallback(resultCallback, 1, "failed");
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, List datas) throws RemoteException {
                            // The service's error code is dropped here and replaced by 1.
                            notifyCallback(resultCallback, 1, "failed");
                            Log.i(TAG, "get gender onfailure");
                        }
                    };
                    mApiAidl.getGender(getLastUuid(), listener);
                } catch (RemoteException e) {
                    notifyCallback(resultCallback, 1, "failed");
                    Log.i(TAG, "get gender RemoteException");
                }
            }
        });
    }

    /**
     * 获取用户的生日
     *
     * @param resultCallback
     */
    public void getBirthday(final ResultCallback resultCallback) {
        // Same flow as getGender: the first list element, which must be an Integer, is reported
        // with code 0; its encoding is not interpreted here.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(resultCallback, 1, "getBirthday mApiAidl is null");
                    Log.w(TAG, "getBirthday mApiAidl is null");
                    return;
                }
                try {
                    ICommonListener listener = new ICommonListener.Stub() {

                        @Override
                        public void onSuccess(int errorCode, List datas) throws RemoteException {
                            Log.i(TAG, "enter KitAPI getBirthday onSuccess");
                            if (datas != null && datas.size() > 0) {
                                int value = (Integer) (datas.get(0));
                                notifyCallback(resultCallback, 0, value);
                            } else {
                                notifyCallback(resultCallback, 1, "failed");
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, List datas) throws RemoteException {
                            Log.i(TAG, "get birthday onfailure");
                            notifyCallback(resultCallback, 1, "failed");
                        }
                    };
                    mApiAidl.getBirthday(getLastUuid(), listener);
                } catch (RemoteException e) {
                    Log.i(TAG, "get birthday RemoteException");
                    notifyCallback(resultCallback, 1, "failed");
                }

            }
        });
    }

    /**
     * 获取用户的身高
     *
     * @param resultCallback
     */
    public void getHeight(final ResultCallback resultCallback) {
        // Same flow as getGender; the first element must be an Integer and is logged before being
        // reported with code 0.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(resultCallback, 1, "getHeight mApiAidl is null");
                    Log.w(TAG, "getHeight mApiAidl is null");
                    return;
                }
                try {
                    ICommonListener listener = new ICommonListener.Stub() {

                        @Override
                        public void onSuccess(int errorCode, List datas) throws RemoteException {
                            Log.i(TAG, "getHeight:onSuccess");
                            if (datas != null && datas.size() > 0) {
                                int value = (Integer) (datas.get(0));
                                Log.d(TAG, "getHeight height: " + value);
                                notifyCallback(resultCallback, 0, value);
                            } else {
                                notifyCallback(resultCallback, 1, "failed");
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, List datas) throws RemoteException {
                            Log.i(TAG, "getHeight onfailure");
                            notifyCallback(resultCallback, 1, "failed");
                        }
                    };
                    mApiAidl.getHeight(getLastUuid(), listener);
                } catch (RemoteException e) {
                    Log.i(TAG, "getHeight RemoteException");
                    notifyCallback(resultCallback, 1, "failed");
                }
            }
        });
    }

    /**
     * 获取用户的体重
     *
     * @param resultCallback
     */
    public void getWeight(final ResultCallback resultCallback) {
        // Same flow as getGender, except the first element is cast to Float, so the service must
        // return the weight as a Float object; an Integer there would throw ClassCastException.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(resultCallback, 1, "getWeight mApiAidl is null");
                    Log.w(TAG, "getWeight mApiAidl is null");
                    return;
                }
                try {
                    ICommonListener listener = new ICommonListener.Stub() {

                        @Override
                        public void onSuccess(int errorCode, List datas) throws RemoteException {
                            Log.i(TAG, "enter KitAPI getWeight onSuccess");
                            if (datas != null && datas.size() > 0) {
                                float value = (Float) (datas.get(0));
                                Log.i(TAG, "getWeight onSuccess weight: " + value);
                                notifyCallback(resultCallback, 0, value);
                            } else {
                                notifyCallback(resultCallback, 1, "failed");
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, List datas) throws RemoteException {
                            Log.i(TAG, "get weight onfailure");
                            notifyCallback(resultCallback, 1, "failed");
                        }
                    };
                    mApiAidl.getWeight(getLastUuid(), listener);
                } catch (RemoteException e) {
                    Log.i(TAG, "get weight RemoteException");
                    notifyCallback(resultCallback, 1, "failed");
                }
            }
        });
    }

    /**
     * 查询数据,通过回调函数被动获取查询的结果
     */
    public void execQuery(final HiHealthDataQuery hiHealthDataQuery, final int timeout,
                          final ResultCallback resultCallback) {
        Log.i(TAG, "enter execQuery");
        // The result arrives through the IDataReadResultListener that CallbackWrap builds for
        // EXEC_QUERY, which passes errorCode and content on. A RemoteException here is reported
        // to resultCallback as code 1.
        singleThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(resultCallback, 1, "execQuery mApiAidl is null");
                    Log.w(TAG, "execQuery mApiAidl is null");
                    return;
                }
                try {
                    // For EXEC_QUERY, initCallback builds an IDataReadResultListener, which is
                    // what the cast on the next line expects; the listener's third argument is not
                    // passed on.
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.EXEC_QUERY, resultCallback);
                    // timeout is forwarded unchanged, after the stored id; no timing is enforced
                    // on this side.
                    mApiAidl.execQuery(getLastUuid(), hiHealthDataQuery, timeout, (IDataReadResultListener) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.i(TAG, "exec query RemoteException");
                    notifyCallback(resultCallback, 1, "failed");
                }
            }
        });
    }

    /**
     * Forwards a TdHealthDataQuery to execTdQuery. Bind failures report (1, message) through
     * notifyCallback, so a null resultCallback is tolerated on that path.
     */
    public void execTdQuery(final TdHealthDataQuery query, final ResultCallback resultCallback) {
        Log.i(TAG, "enter execTdQuery");
        // Sent without the stored id. It uses the same callback path as execQuery, and a
        // RemoteException is reported to resultCallback as code 1.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(resultCallback, 1, "execTdQuery mApiAidl is null");
                    Log.w(TAG, "execTdQuery mApiAidl is null");
                    return;
                }
                try {
                    // EXEC_QUERY_HISTORY_DATA falls in the same initCallback branch as EXEC_QUERY,
                    // so getCallback returns an IDataReadResultListener and the cast holds.
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.EXEC_QUERY_HISTORY_DATA, resultCallback);
                    mApiAidl.execTdQuery(query, (IDataReadResultListener) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.i(TAG, "execTdQuery RemoteException");
                    notifyCallback(resultCallback, 1, "failed");
                }
            }
        });
    }

    /**
     * 查询数据个数,通过回调函数被动获取查询的个数
     */
    public void getCount(final HiHealthDataQuery hiHealthDataQuery, final ResultCallback resultCallback) {
        // Queries a count; the remote listener's string becomes the message and its type argument
        // becomes the result code.
        Log.i(TAG, "enter getCount");
        singleThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(resultCallback, 1, "getCount mApiAidl is null");
                    Log.w(TAG, "getCount mApiAidl is null");
                    return;
                }
                try {
                    // Binder-thread callback whose parameters arrive as (message, code, count);
                    // the third argument, count, is only received and not forwarded.
                    IDataReadResultListener callback = new IDataReadResultListener.Stub() {

                        @Override
                        public void onResult(String s, int type, int count) throws RemoteException {
                            Log.i(TAG, "enter KitAPI getCount onSuccess");
                            if (s != null) {
                                // A non-null string is passed with the received type as code, e.g.
                                // onResult("x", 0, 5) reaches the caller as onResult(0, "x") and
                                // the 5 is dropped.
                                resultCallback.onResult(type, s);
                            } else {
                                Log.i(TAG, "getCount data == null");
                                // A null string still reports the received code, with a null
                                // message.
                                notifyCallback(resultCallback, type, null);
                            }
                        }

                    };
                    mApiAidl.getCount(getLastUuid(), hiHealthDataQuery, callback);
                } catch (RemoteException e) {
                    Log.i(TAG, "getCount RemoteException");
                    notifyCallback(resultCallback, 1, "failed");
                }
            }
        });
    }

    /**
     * Rebuilds the source device from the three string keys that convertToSet writes. When
     * device_uniquecode is null or empty no device is attached, even if name and model are
     * present.
     */
    private void setDeviceInfo(HiHealthKitData messageData, HiHealthData outputData) {
        String deviceUniqueCode = messageData.getString("device_uniquecode");
        if (!TextUtils.isEmpty(deviceUniqueCode)) {
            String deviceName = messageData.getString("device_name");
            String deviceModel = messageData.getString("device_model");
            outputData.setSourceDevice(new HiHealthDeviceInfo(deviceUniqueCode, deviceName, deviceModel));
        }
    }

    /**
     * Turns each received HiHealthKitData into a HiHealthPointData using its type, start, end and
     * int value, with 0 as the last constructor argument, then attaches device info and appends to
     * array in input order. Every element must be a HiHealthKitData or the cast throws; a null
     * list only logs.
     */
    private void handlePointData(List datas, List array) {
        if (datas != null) {
            Log.i(TAG, "datas size = " + datas.size());
            for (Object data : datas) {
                HiHealthKitData item = (HiHealthKitData) data;
                HiHealthPointData pointData = new HiHealthPointData(item.getType(),
                        item.getStartTime(), item.getEndTime(), item.getIntValue(), 0);
                setDeviceInfo(item, pointData);
                array.add(pointData);
            }
        } else {
            Log.i(TAG, "point data null");
        }
    }

    /**
     * Set counterpart of handlePointData: each element's type, map and times go into a
     * HiHealthSetData, device info is attached, and the result is appended; a null list adds
     * nothing and logs nothing.
     */
    private void handleSetData(List datas, List array) {
        if (datas != null) {
            Log.i(TAG, "datas size = " + datas.size());
            for (Object data : datas) {
                HiHealthKitData item = (HiHealthKitData) data;
                HiHealthSetData setItem = new HiHealthSetData(item.getType(), item.getMap(), item.getStartTime(), item.getEndTime());
                setDeviceInfo(item, setItem);
                array.add(setItem);
            }
        }
    }

    /**
     * 插入一条多样的数据
     */
    public void saveSample(final HiHealthData hiHealthData, final ResultCallback resultCallback) {
        // Sends one sample and forwards the service's code and list unchanged.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "saveSample mApiAidl is null");
                    notifyCallback(resultCallback, 1, "saveSample mApiAidl is null");
                    return;
                }

                try {
                    // Only RemoteException is caught in this try, so when a set-category sample is
                    // not a HiHealthSetData the ClassCastException from the cast below ends the
                    // task without any callback.
                    HiHealthDataType.Category category = HiHealthDataType.getCategory(hiHealthData.getType());
                    HiHealthKitData kitData = new HiHealthKitData();
                    // only the set category is converted
                    if (category.ordinal() == 2) {
                        Log.i(TAG, "sample set");
                        convertToSet((HiHealthSetData) hiHealthData, kitData);
                    }

                    // kitData holds fields from hiHealthData only after convertToSet; this logs
                    // the start time that is about to be sent.
                    Log.i(TAG, String.valueOf(kitData.getStartTime()));

                    // Binder-thread callback; code and list pass through unchanged, so success is
                    // whatever code the service uses for it.
                    IDataOperateListener listener = new IDataOperateListener.Stub() {

                        @Override
                        public void onResult(int type, List content) {
                            Log.i(TAG, "enter saveSample result");
                            resultCallback.onResult(type, content);
                        }
                    };
                    mApiAidl.saveSample(getLastUuid(), kitData, listener);
                } catch (RemoteException e) {
                    Log.i(TAG, "save sample RemoteException");
                    // A send failure reports (4, null) directly on resultCallback.
                    resultCallback.onResult(4, null);
                }
            }
        });

    }

    /**
     * 批量插入多条多样的数据
     */
    public void saveSamples(final List<HiHealthData> hiHealthDatas, final ResultCallback resultCallback) {

        // Saves items one at a time: each item gets its own remote call and the executor thread
        // waits for that item's result before sending the next, so no other queued request runs
        // until the batch ends. One callback is made, after the last item.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(resultCallback, 1, "saveSamples mApiAidl is null");
                    Log.w(TAG, "saveSamples mApiAidl is null");
                    return;
                }

                // Runs after the bind check, so an unbound service reports 1 even for an oversized
                // list; null or more than 20 items reports (2, "too much datas!").
                if (hiHealthDatas == null || hiHealthDatas.size() > MAX_SAMPLES_SIZE) {
                    resultCallback.onResult(2, "too much datas!");
                    return;
                }

                // One-element arrays act as mutable holders the binder callback can write while
                // the waiting thread reads them afterwards. The start value 4 is what an empty
                // list reports: no item runs and the caller receives (4, null).
                final int[] resultCode = {4};
                final Object[] resultMessage = new Object[1];

                try {
                    for (final HiHealthData hiHealthData : hiHealthDatas) {
                        // A fresh latch per item; mIsWorking is raised so onServiceDisconnected
                        // can release this wait if the service goes away.
                        mLatch = new CountDownLatch(1);
                        mIsWorking = true;

                        HiHealthDataType.Category category = HiHealthDataType.getCategory(hiHealthData.getType());
                        HiHealthKitData kitData = new HiHealthKitData();
                        // only the set category is converted
                        if (category.ordinal() == 2) {
                            Log.i(TAG, "sample set");
                            convertToSet((HiHealthSetData) hiHealthData, kitData);
                        }

                        Log.i(TAG, String.valueOf(kitData.getStartTime()));

                        // Each result overwrites the shared holders, so the final report reflects
                        // only the last item: with three items answering 0, 7 and 0, the caller
                        // receives 0 and the third item's list.
                        IDataOperateListener listener = new IDataOperateListener.Stub() {
                            @Override
                            public void onResult(int type, List content) {
                                Log.i(TAG, "enter saveSample result");
                                if (type == 0) {
                                    resultCode[0] = 0;
                                    resultMessage[0] = content;
                                } else {
                                    resultCode[0] = type;
                                    resultMessage[0] = content;
                                }
                                // The null check covers a callback arriving after the loop has
                                // already cleared mLatch.
                                if (mLatch != null) {
                                    mLatch.countDown();
                                }
                            }
                        };
                        mApiAidl.saveSample(getLastUuid(), kitData, listener);

                        try {
                            // No timeout: the wait ends only on this item's callback, a
                            // disconnect, or an interrupt. After a disconnect the holders keep the
                            // previous item's result, or 4 for the first item.
                            mLatch.await();
                        } catch (InterruptedException e) {
                            Log.e(TAG, "saveSample InterruptedException");
                        }

                        // Reset between items so onServiceDisconnected ignores the gap before the
                        // next latch exists.
                        mIsWorking = false;
                        mLatch = null;
                    }
                    // Reports the code and message of the last item processed.
                    if (resultCallback != null) {
                        resultCallback.onResult(resultCode[0], resultMessage[0]);
                    }
                    Log.i(TAG, "saveSamples end");
                } catch (RemoteException e) {
                    Log.i(TAG, "save sample RemoteException");
                    if (resultCallback != null) {
                        resultCallback.onResult(4, "RemoteException");
                    }
                    Log.i(TAG, "saveSamples end");
                } catch (Exception e) {
                    Log.i(TAG, "save sample Exception");
                    if (resultCallback != null) {
                        resultCallback.onResult(4, "Exception");
                    }
                    Log.i(TAG, "saveSamples end");
                } catch (Throwable e) {
                    if (resultCallback != null) {
                        resultCallback.onResult(resultCode[0], resultMessage[0]);
                    }
                    Log.i(TAG, "saveSamples end");
                    throw e;
                }
            }
        });
    }

    /**
     * 批量删除多条多样数据
     */
    public void deleteSamples(final List<HiHealthData> hiHealthDatas, final ResultCallback resultCallback) {

        // Converts every item first and sends the whole list in one remote call, waiting once for
        // its result; like saveSamples it blocks the executor until that result or a disconnect
        // arrives.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(resultCallback, 1, "deleteSamples mApiAidl is null");
                    Log.w(TAG, "deleteSamples mApiAidl is null");
                    return;
                }

                // Same limit as saveSamples: null or more than 20 items reports (2, "too much
                // datas!") without sending anything.
                if (hiHealthDatas == null || hiHealthDatas.size() > MAX_SAMPLES_SIZE) {
                    resultCallback.onResult(2, "too much datas!");
                    return;
                }

                // Start values for the holders; if the wait ends through a disconnect before any
                // result, the caller receives (4, null).
                final int[] resultCode = {4};
                final Object[] resultMessage = new Object[1];

                try {
                    List<HiHealthKitData> healthKitDatas = new ArrayList<>();

                    // Conversion runs before anything is sent, so a failing item, e.g. a
                    // set-category item that is not a HiHealthSetData, aborts the whole batch with
                    // (4, "Exception").
                    for (final HiHealthData hiHealthData : hiHealthDatas) {
                        HiHealthDataType.Category category = HiHealthDataType.getCategory(hiHealthData.getType());
                        HiHealthKitData kitData = new HiHealthKitData();
                        // only the set category is converted
                        if (category.ordinal() == 2) {
                            Log.i(TAG, "sample set");
                            convertToSet((HiHealthSetData) hiHealthData, kitData);
                        }

                        Log.i(TAG, String.valueOf(kitData.getStartTime()));

                        healthKitDatas.add(kitData);
                    }

                    // One latch for the whole batch, raised together with mIsWorking just before
                    // the remote call.
                    mLatch = new CountDownLatch(1);
                    mIsWorking = true;
                    // Binder-thread callback: records the single batch result and releases the
                    // executor thread.
                    IDataOperateListener listener = new IDataOperateListener.Stub() {
                        @Override
                        public void onResult(int type, List content) {
                            Log.i(TAG, "enter saveSample result");
                            if (type == 0) {
                                resultCode[0] = 0;
                                resultMessage[0] = content;
                            } else {
                                resultCode[0] = type;
                                resultMessage[0] = content;
                            }
                            if (mLatch != null) {
                                mLatch.countDown();
                            }
                        }
                    };
                    // An empty list is sent to the service as an empty list here, unlike
                    // saveSamples, which reports (4, null) without a remote call.
                    mApiAidl.deleteSamples(getLastUuid(), healthKitDatas, listener);
                    try {
                        mLatch.await();
                    } catch (InterruptedException e) {
                        Log.e(TAG, "deleteSamples InterruptedException");
                    }
                    mIsWorking = false;
                    mLatch = null;
                    // Reports the recorded batch result; with a null resultCallback the batch
                    // still runs and the result is discarded.
                    if (resultCallback != null) {
                        resultCallback.onResult(resultCode[0], resultMessage[0]);
                    }
                    Log.i(TAG, "saveSamples end");
                } catch (RemoteException e) {
                    Log.i(TAG, "deleteSamples RemoteException");
                    if (resultCallback != null) {
                        resultCallback.onResult(4, "RemoteException");
                    }
                    Log.i(TAG, "saveSamples end");
                } catch (Exception e) {
                    Log.i(TAG, "deleteSamples Exception");
                    if (resultCallback != null) {
                        resultCallback.onResult(4, "Exception");
                    }
                    Log.i(TAG, "saveSamples end");
                } catch (Throwable e) {
                    if (resultCallback != null) {
                        resultCallback.onResult(resultCode[0], resultMessage[0]);
                    }
                    Log.i(TAG, "saveSamples end");
                    throw e;
                }
            }
        });
    }

    /**
     * 实时监控心跳数据
     *
     * @param realTimeListener
     */
    public void startReadingHeartRate(final HiRealTimeListener realTimeListener) {
        // With a null listener nothing happens. Otherwise the listener gets onResult(1) when no
        // binding exists, onResult(4) when sending fails, and afterwards whatever onResult and
        // onChange calls the service makes on the wrapped stub.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (realTimeListener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        realTimeListener.onResult(1);
                        Log.w(TAG, "startReadingHeartRate mApiAidl is null");
                        return;
                    }

                    try {
                        // START_READING_HEART_RATE selects the IRealTimeDataCallback branch of
                        // initCallback, which needs a HiRealTimeListener; the stub is what the
                        // service calls back.
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.START_READING_HEART_RATE, realTimeListener);
                        mApiAidl.startReadingHeartRate(getLastUuid(), (IRealTimeDataCallback) checkCallback.getCallback());
                        Log.i(TAG, "startReadingHeartRate end");
                    } catch (RemoteException e) {
                        // Both catch blocks report onResult(4), so the listener cannot tell a
                        // binder failure from another exception.
                        Log.e(TAG, "startReadingHeartRate RemoteException");
                        realTimeListener.onResult(4);
                    } catch (Exception e) {
                        Log.e(TAG, "startReadingHeartRate Exception");
                        realTimeListener.onResult(4);
                    }
                }
            }
        });

    }

    /**
     * 停止监控心跳数据
     *
     * @param realTimeListener
     */
    public void stopReadingHeartRate(final HiRealTimeListener realTimeListener) {
        // Stopping builds a new stub around the given listener; the stub created by
        // startReadingHeartRate is not passed, so the listener handed in here is the one that
        // hears the stop result.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (realTimeListener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        realTimeListener.onResult(1);
                        Log.w(TAG, "stopReadingHeartRate mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.STOP_READING_HEART_RATE, realTimeListener);
                        mApiAidl.stopReadingHeartRate(getLastUuid(), (IRealTimeDataCallback) checkCallback.getCallback());
                        Log.i(TAG, "stopReadingHeartRate end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "stopReadingHeartRate RemoteException");
                        realTimeListener.onResult(4);
                    } catch (Exception e) {
                        Log.e(TAG, "stopReadingHeartRate Exception");
                        realTimeListener.onResult(4);
                    }
                }
            }
        });

    }

    /**
     * Generic start or stop for the operations that getCallbackId knows. name is sent to the
     * service as the operation and also picks the callback type.
     */
    public void startOrStopListening(final String name, final HiRealTimeListener realTimeListener) {
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (realTimeListener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        realTimeListener.onResult(1);
                        Log.w(TAG, name + " mApiAidl is null");
                        return;
                    }

                    try {
                        // getCallbackId maps the name to a wrapper id, e.g.
                        // "startReadingBodyTemperature" gives 42, which builds an
                        // IRealTimeDataCallback. An unknown name gives -1, initCallback logs an
                        // error and null is sent as the callback. A null name makes the switch
                        // throw NullPointerException, caught below as onResult(4).
                        CallbackWrap checkCallback = new CallbackWrap(getCallbackId(name), realTimeListener);
                        mApiAidl.startOrStopListening(name, (IRealTimeDataCallback) checkCallback.getCallback());
                        Log.i(TAG, name + " end");
                    } catch (RemoteException e) {
                        Log.e(TAG, name + " RemoteException");
                        realTimeListener.onResult(4);
                    } catch (Exception e) {
                        Log.e(TAG, name + " Exception");
                        realTimeListener.onResult(4);
                    }
                }
            }
        });
    }

    /**
     * Recognizes four names, the start and stop operations for blood pressure and body
     * temperature; anything else logs a warning and returns -1. A null argument throws
     * NullPointerException from the string switch.
     */
    private int getCallbackId(String realInterfaceName) {
        int callbackId = -1;
        switch (realInterfaceName) {
            case "startReadingBloodPressure":
                callbackId = CallbackWrap.START_READING_BLOOD_PRESSURE;
                break;
            case "stopReadingBloodPressure":
                callbackId = CallbackWrap.STOP_READING_BLOOD_PRESSURE;
                break;
            case "startReadingBodyTemperature":
                callbackId = CallbackWrap.START_READING_BODY_TEMPERATURE;
                break;
            case "stopReadingBodyTemperature":
                callbackId = CallbackWrap.STOP_READING_BODY_TEMPERATURE;
                break;
            default:
                Log.w(TAG, "getCallbackId realInterfaceName = " + realInterfaceName);
                break;
        }

        Log.w(TAG, "getCallbackId callbackId = " + callbackId);
        return callbackId;
    }

    /**
     * 实时监控心跳间期数据
     *
     * @param realTimeListener
     */
    public void startReadingRri(final HiRealTimeListener realTimeListener) {
        // Same shape as startReadingHeartRate for the RRI stream; the remote method is
        // startReadingRRI and the wrapper id START_READING_RRI.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (realTimeListener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        realTimeListener.onResult(1);
                        Log.w(TAG, "startReadingRri mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.START_READING_RRI, realTimeListener);
                        mApiAidl.startReadingRRI(getLastUuid(), (IRealTimeDataCallback) checkCallback.getCallback());
                        Log.i(TAG, "startReadingRRI end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "startReadingRRI RemoteException");
                        realTimeListener.onResult(4);
                    } catch (Exception e) {
                        Log.e(TAG, "startReadingRRI Exception");
                        realTimeListener.onResult(4);
                    }
                }
            }
        });

    }

    /**
     * 停止监控心跳间期数据
     *
     * @param realTimeListener
     */
    public void stopReadingRri(final HiRealTimeListener realTimeListener) {
        // Stops the RRI stream with a new STOP_READING_RRI stub around the given listener; codes 1
        // and 4 as for the start call.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (realTimeListener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        realTimeListener.onResult(1);
                        Log.w(TAG, "stopReadingRri mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.STOP_READING_RRI, realTimeListener);
                        mApiAidl.stopReadingRRI(getLastUuid(), (IRealTimeDataCallback) checkCallback.getCallback());
                        Log.i(TAG, "stopReadingRRI end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "stopReadingRRI RemoteException");
                        realTimeListener.onResult(4);
                    } catch (Exception e) {
                        Log.e(TAG, "stopReadingRRI Exception");
                        realTimeListener.onResult(4);
                    }
                }
            }
        });

    }

    /**
     * 通知手环启动心电测量
     *
     * @param needDataPoints
     * @param realTimeListener
     */
    public void startReadingEcgData(final boolean needDataPoints, final HiRealTimeListener realTimeListener) {
        // needDataPoints is forwarded to the service unchanged; the rest follows the realtime
        // listener pattern with START_READING_ECG_DATA.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (realTimeListener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        realTimeListener.onResult(1);
                        Log.w(TAG, "startReadingRri mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.START_READING_ECG_DATA, realTimeListener);
                        mApiAidl.startReadingEcgData(getLastUuid(), needDataPoints, (IRealTimeDataCallback) checkCallback.getCallback());
                        Log.i(TAG, "startReadingRRI end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "startReadingRRI RemoteException:" + e.getMessage());
                        realTimeListener.onResult(4);
                    } catch (Exception e) {
                        Log.e(TAG, "startReadingRRI Exception:" + e.getMessage());
                        realTimeListener.onResult(4);
                    }
                }
            }
        });
    }

    /**
     * 通知手环停止心电测量
     *
     * @param realTimeListener
     */
    public void stopReadingEcgData(final HiRealTimeListener realTimeListener) {
        // Stops the ECG measurement with a new STOP_READING_ECG_DATA stub around the given
        // listener.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (realTimeListener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        realTimeListener.onResult(1);
                        Log.w(TAG, "stopReadingEcgData mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.STOP_READING_ECG_DATA, realTimeListener);
                        mApiAidl.stopReadingEcgData(getLastUuid(), (IRealTimeDataCallback) checkCallback.getCallback());
                        Log.i(TAG, "stopReadingEcgData end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "stopReadingEcgData RemoteException:" + e.getMessage());
                        realTimeListener.onResult(4);
                    } catch (Exception e) {
                        Log.e(TAG, "stopReadingEcgData Exception:" + e.getMessage());
                        realTimeListener.onResult(4);
                    }
                }
            }
        });
    }

    /**
     * Device list results come through an IRealTimeDataCallback: its onResult(code) reaches the
     * caller as (code, null) and onChange(code, text) as (code, text), so the callback may fire
     * more than once. Bind and send failures report (1, message) through notifyCallback.
     */
    public void getDeviceList(final ResultCallback resultCallback) {
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(resultCallback, 1, "getDeviceList mApiAidl is null");
                    Log.w(TAG, "getDeviceList mApiAidl is null");
                    return;
                }
                try {
                    CallbackWrap callbackWrap = new CallbackWrap(CallbackWrap.GET_DEVICE_LIST, resultCallback);
                    // The ResultCallback is wrapped in an IRealTimeDataCallback by the
                    // GET_DEVICE_LIST branch, matching this cast.
                    mApiAidl.getDeviceList(getLastUuid(), (IRealTimeDataCallback) callbackWrap.getCallback());
                } catch (RemoteException e) {
                    Log.i(TAG, "getDeviceList RemoteException");
                    notifyCallback(resultCallback, 1, "failed");
                }
            }
        });
    }

    /**
     * cmd is sent as given; replies use the same IRealTimeDataCallback adapter as getDeviceList.
     */
    public void sendDeviceCommand(final String cmd, final ResultCallback resultCallback) {
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(resultCallback, 1, "sendDeviceCommand mApiAidl is null");
                    Log.w(TAG, "sendDeviceCommand mApiAidl is null");
                    return;
                }
                try {
                    CallbackWrap callbackWrap = new CallbackWrap(CallbackWrap.SEND_DEVICE_COMMAND, resultCallback);
                    mApiAidl.sendDeviceCommand(getLastUuid(), cmd, (IRealTimeDataCallback) callbackWrap.getCallback());
                } catch (RemoteException e) {
                    Log.i(TAG, "sendDeviceCommand RemoteException");
                    notifyCallback(resultCallback, 1, "failed");
                }
            }
        });
    }

    /**
     * Starts atrial reading without a type; START_READING_ATRIAL wraps the ResultCallback in the
     * IRealTimeDataCallback adapter.
     */
    public void startReadingAtrial(final ResultCallback resultCallback) {
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(resultCallback, 1, "startReadingAtrial mApiAidl is null");
                    Log.w(TAG, "startReadingAtrial mApiAidl is null");
                    return;
                }
                try {
                    CallbackWrap callbackWrap = new CallbackWrap(CallbackWrap.START_READING_ATRIAL, resultCallback);
                    mApiAidl.startReadingAtrial(getLastUuid(), (IRealTimeDataCallback) callbackWrap.getCallback());
                } catch (RemoteException e) {
                    Log.i(TAG, "startReadingAtrial RemoteException");
                    notifyCallback(resultCallback, 1, "failed");
                }
            }
        });
    }

    /**
     * Overload that calls startReadingAtrialData with atrialType; it shares the
     * START_READING_ATRIAL wrapper with the no-argument version, so both report the same way.
     */
    public void startReadingAtrial(final int atrialType, final ResultCallback resultCallback) {
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(resultCallback, 1, "startReadingAtrial mApiAidl is null");
                    Log.w(TAG, "startReadingAtrial mApiAidl is null");
                    return;
                }
                try {
                    CallbackWrap callbackWrap = new CallbackWrap(CallbackWrap.START_READING_ATRIAL, resultCallback);
                    mApiAidl.startReadingAtrialData(getLastUuid(), atrialType, (IRealTimeDataCallback) callbackWrap.getCallback());
                } catch (RemoteException e) {
                    Log.i(TAG, "startReadingAtrialData RemoteException");
                    notifyCallback(resultCallback, 1, "failed");
                }
            }
        });
    }

    /**
     * Stops atrial reading; replies arrive through the same adapter, as (code, null) or (code,
     * text).
     */
    public void stopReadingAtrial(final ResultCallback resultCallback) {
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(resultCallback, 1, "stopReadingAtrial mApiAidl is null");
                    Log.w(TAG, "stopReadingAtrial mApiAidl is null");
                    return;
                }
                try {
                    CallbackWrap callbackWrap = new CallbackWrap(CallbackWrap.STOP_READING_ATRIAL, resultCallback);
                    mApiAidl.stopReadingAtrial(getLastUuid(), (IRealTimeDataCallback) callbackWrap.getCallback());
                } catch (RemoteException e) {
                    Log.i(TAG, "stopReadingAtrial RemoteException");
                    notifyCallback(resultCallback, 1, "failed");
                }
            }
        });
    }

    /**
     * 推送消息到可穿戴设备
     *
     * @param inputType
     * @param message
     * @param callback
     */
    public void pushMsgToWearable(final String inputType, final String message, final ResultCallback callback) {
        // Builds its ICommonCallback inline instead of through CallbackWrap, so no death recipient
        // is attached, and sends no stored id. Code and message from the service are passed
        // through unchanged.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.e(TAG, "pushMsgToWearable:mApiAidl is null");
                    notifyCallback(callback, 1, "failed");
                    return;
                }
                try {
                    ICommonCallback commonCallback = new ICommonCallback.Stub() {
                        @Override
                        public void onResult(int errorCode, String resultMessage) throws RemoteException {
                            callback.onResult(errorCode, resultMessage);
                        }
                    };
                    mApiAidl.pushMsgToWearable(inputType, message, commonCallback);
                } catch (RemoteException e) {
                    Log.e(TAG, "pushMsgToWearable RemoteException");
                    notifyCallback(callback, 1, "failed");
                }
            }
        });
    }

    /**
     * 从可穿戴设备获取文件数据
     *
     * @param packageName
     * @param className
     * @param outputStream
     * @param resultCallback
     */
    public void readFromWearable(final String packageName, final String className, final OutputStream outputStream,
                                 final ResultCallback resultCallback) {
        // Fetches data from the wearable and writes it into outputStream. The stream is neither
        // flushed nor closed here, so the caller keeps ownership.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.i(TAG, "readFromWearable:mApiAidl is null");
                    notifyCallback(resultCallback, 1, "failed");
                    return;
                }

                try {
                    IReadCallback callback = new IReadCallback.Stub() {
                        @Override
                        public void onResult(int resultCode, String message, byte[] fileData) throws RemoteException {
                            // On code 0 the bytes, if any, are written before success is reported;
                            // null data still reports success. A write failure turns the outcome
                            // into (1, "failed"), and any other code passes through with the
                            // service's message.
                            if (resultCode == 0) {
                                try {
                                    if (outputStream != null && fileData != null) {
                                        outputStream.write(fileData);
                                    }
                                    resultCallback.onResult(0, message);
                                } catch (IOException e) {
                                    Log.i(TAG, "readFromWearable IOException");
                                    notifyCallback(resultCallback, 1, "failed");
                                }
                            } else {
                                resultCallback.onResult(resultCode, message);
                            }
                        }
                    };
                    mApiAidl.readFromWearable(packageName, className, callback);
                } catch (RemoteException e) {
                    Log.i(TAG, "readFromWearable RemoteException");
                    notifyCallback(resultCallback, 1, "failed");
                }
            }
        });
    }

    /**
     * 推送文件数据流到可穿戴设备,按块分段发送
     *
     * @param packageName
     * @param className
     * @param inputStream
     * @param resultCallback
     */
    public void writeToWearable(final String packageName, final String className, final InputStream inputStream,
                                final ResultCallback resultCallback) {
        // Streams inputStream to the wearable in chunks and closes it when done; a null stream
        // results in a single call carrying no data and no info.
        Log.i(TAG, "writeToWearable");
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.i(TAG, "writeToWearable:mApiAidl is null");
                    notifyCallback(resultCallback, 1, "failed");
                    return;
                }

                if (inputStream != null) {
                    Log.i(TAG, "writeToWearable is a big file.");
                    int offset;
                    int size;
                    boolean isFinished = false;
                    try {
                        // available() gives the number of bytes the loop plans to send; where a
                        // stream reports only an estimate, fewer bytes may go out. When it returns
                        // 0 the loop is skipped, nothing is sent and no callback happens.
                        size = inputStream.available();
                        int totalSize = size;
                        // Reused full-size buffer; only the final chunk gets a smaller one.
                        byte[] data = new byte[DEFAULT_TRANSMISSION_SIZE];
                        // Example with available() returning 120,000: chunks of 51,200, 51,200 and
                        // 17,600 bytes are sent, with is_finished false, false, true and size
                        // 120,000 in each info string.
                        while (size > 0) {
                            // the last chunk marks the transfer as finished
                            if (size <= DEFAULT_TRANSMISSION_SIZE) {
                                if (size < DEFAULT_TRANSMISSION_SIZE) {
                                    // Shrinking the buffer to the exact remainder keeps read from
                                    // pulling bytes beyond the planned total.
                                    data = new byte[size];
                                }
                                isFinished = true;
                            }

                            // read can return fewer bytes than the buffer holds; offset is the
                            // count actually read and drives both the remaining size and the
                            // length of the chunk sent.
                            offset = inputStream.read(data);
                            if (offset < 0) {
                                // End of stream before the planned total counts as an I/O failure
                                // and goes to the catch below.
                                throw new IOException("stream ended before expected size");
                            }
                            size -= offset;
                            // The finished flag is recomputed from the remaining size, so a short
                            // read on the last buffer leaves it false and the loop reads again.
                            isFinished = size <= 0;

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put(DATA_INFO_SIZE, totalSize);
                            jsonObject.put(DATA_INFO_IS_FINISHED, isFinished);
                            // A partly filled buffer is trimmed with Arrays.copyOf so no stale
                            // bytes from the previous chunk are sent; a full buffer goes as is.
                            writeToWearable(packageName, className,
                                    offset == data.length ? data : Arrays.copyOf(data, offset),
                                    jsonObject.toString(), resultCallback);
                        }
                    } catch (IOException e) {
                        // On a read or JSON failure the caller first gets (1, "failed"), then a
                        // call with null data and null info is sent, so the callback may also
                        // receive the service's answer to that call.
                        Log.i(TAG, "writeToWearable IOException");
                        notifyCallback(resultCallback, 1, "failed");
                        writeToWearable(packageName, className, null, null, resultCallback);
                    } catch (JSONException e) {
                        Log.i(TAG, "writeToWearable JSONException");
                        notifyCallback(resultCallback, 1, "failed");
                        writeToWearable(packageName, className, null, null, resultCallback);
                    } finally {
                        try {
                            // The stream is closed on every path through the try, failures
                            // included.
                            inputStream.close();
                        } catch (IOException e) {
                            Log.i(TAG, "writeToWearable:close inputStream IOException");
                        }
                    }
                } else {
                    Log.i(TAG, "writeToWearable is not a big file.");
                    writeToWearable(packageName, className, null, null, resultCallback);
                }
            }
        });
    }

    /**
     * A null callback is rejected before anything is queued. The registered stub forwards both the
     * registration result and each later data change.
     */
    public void startRealTimeSportData(final HiSportDataCallback callback) {
        Log.i(TAG, "startRealTimeSportData");
        if (callback == null) {
            Log.w(TAG, "startRealTimeSportData callback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "fetchRealTimeSportData mApiAidl is null");
                    // Code 1 both for no binding and for a failed registration call.
                    callback.onResult(1);
                    return;
                }
                try {
                    mApiAidl.registerRealTimeSportCallback(new ISportDataCallback.Stub() {
                        @Override
                        public void onResult(int errCode) throws RemoteException {
                            Log.i(TAG, "startRealTimeSportData onResult errCode = " + errCode);
                            callback.onResult(errCode);
                        }

                        @Override
                        public void onDataChanged(int sportState, Bundle bundle) {
                            Log.i(TAG, "startRealTimeSportData onDataChanged sportState = " + sportState);
                            Log.i(TAG, "startRealTimeSportData onDataChanged bundle = " + bundle);
                            callback.onDataChanged(sportState, bundle);
                        }
                    });
                } catch (RemoteException e) {
                    Log.w(TAG, "startRealTimeSportData RemoteException");
                    callback.onResult(1);
                }
            }
        });
    }

    /**
     * Unregisters by sending a fresh ICommonCallback, not the stub from startRealTimeSportData;
     * the service's message is only logged and the caller receives just the code.
     */
    public void stopRealTimeSportData(final HiSportDataCallback callback) {
        Log.i(TAG, "stopRealTimeSportData");
        if (callback == null) {
            Log.w(TAG, "stopRealTimeSportData callback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "stopRealTimeSportData mApiAidl is null");
                    callback.onResult(1);
                    return;
                }
                try {
                    mApiAidl.unregisterRealTimeSportCallback(new ICommonCallback.Stub() {
                        @Override
                        public void onResult(int errorCode, String message) throws RemoteException {
                            Log.i(TAG, "stopRealTimeSportData errorCode  = " + errorCode
                                    + ", message = " + message);
                            callback.onResult(errorCode);
                        }
                    });
                } catch (RemoteException e) {
                    Log.w(TAG, "stopRealTimeSportData RemoteException");
                    callback.onResult(1);
                }
            }
        });
    }

    /**
     * Sends one chunk, or the null/null call, with a fresh IWriteCallback each time, so
     * writeCallback can be called once per chunk. A RemoteException is reported as (1, "failed")
     * and not rethrown, so the chunk loop goes on with the next chunk. Callers test mApiAidl once,
     * before the first chunk.
     */
    private void writeToWearable(String packageName, String className, byte[] fileData,
                                 String info, final ResultCallback writeCallback) {
        try {
            IWriteCallback callback = new IWriteCallback.Stub() {
                @Override
                public void onResult(int resultCode, String message) throws RemoteException {
                    writeCallback.onResult(resultCode, message);
                }
            };
            mApiAidl.writeToWearable(packageName, className, fileData, info, callback);
        } catch (RemoteException e) {
            Log.i(TAG, "writeToWearable RemoteException");
            notifyCallback(writeCallback, 1, "failed");
        }
    }

    /**
     * Copies time range, type and detail map from setData into convertData, plus the source device
     * as three strings under the keys setDeviceInfo reads, so the two methods round-trip. Null
     * input on either side only logs.
     */
    private void convertToSet(HiHealthSetData setData, HiHealthKitData convertData) {
        if (setData != null && convertData != null) {
            Log.i(TAG, "converToSet not null");
            long start = setData.getStartTime();
            long end = setData.getEndTime();
            HiHealthDeviceInfo info = setData.getSourceDevice();
            if (info != null) {
                convertData.putString("device_uniquecode", info.getDeviceUniqueCode());
                convertData.putString("device_name", info.getDeviceName());
                convertData.putString("device_model", info.getDeviceModel());
            }

            int type = setData.getType();
            Map details = setData.getMap();

            convertData.setStartTime(start);
            convertData.setEndTime(end);
            convertData.setType(type);
            convertData.setMap(details);
        } else {
            Log.i(TAG, "convertToSet fail input null");
        }
    }

    /**
     * Null-safe delivery used on many failure paths, so those paths need no null checks of their
     * own.
     */
    private void notifyCallback(ResultCallback callback, int errorCode, Object message) {
        if (callback != null) {
            callback.onResult(errorCode, message);
        }
    }

    /**
     * Adapts a caller listener to the binder stub a remote method expects. The type id picks one
     * of five stub kinds; each branch builds its stub in the constructor and links it to a death
     * recipient, getCallback hands the stub to the remote call, and the stub forwards results to
     * mCallback.
     */
    static class CallbackWrap {
        /**
         * Of these three ids only RESULT_CALL_BACK is listed in initCallback, in the
         * ICommonCallback branch; the other two would reach the default branch.
         */
        static final int REALTIME_CALL_BACK = 1002;
        static final int RESULT_CALL_BACK = 1001;
        static final int P2P_CALL_BACK = 1003;
        /**
         * Code delivered to the wrapped listener when a stub's death recipient finds its binder no
         * longer alive.
         */
        @Deprecated
        static final int BINDER_DEAD_ERROR = 9999;
        /**
         * Ids select a branch in initCallback. Several public methods reuse an id from another
         * operation; what has to match is the branch's stub type and listener type, e.g.
         * getBatteryInfo and activeShake use SEND_PIC_DATA, which builds an ICommonCallback over a
         * ResultCallback, as their casts expect.
         */
        static final int START_READING_HEART_RATE = 1;
        static final int STOP_READING_HEART_RATE = 2;
        static final int START_READING_RRI = 3;
        static final int STOP_READING_RRI = 4;
        static final int GET_DEVICE_LIST = 5;
        static final int EXEC_QUERY = 6;
        static final int SET_DEVICE_USER_INFO = 7;
        static final int UNBIND_DEVICE = 8;
        static final int CONNECT_DEVICE = 9;
        static final int DISCONNECT_DEVICE = 10;
        static final int SET_CONTINUE_MEASURE_HEART_RATE_ENABLE = 11;
        static final int SET_HEART_RATE_REMIND = 12;
        static final int SET_HEART_RATE_ZONE_CONFIG = 13;
        static final int SEND_NOTIFICATION_TO_DEVICE = 14;
        static final int EXEC_QUERY_CORE_SLEEP_RESULT = 15;
        static final int GET_WORKOUT_RECORD = 16;
        static final int SET_CORE_SLEEP_ENABLE = 17;
        static final int START_LE_SCAN = 18;
        static final int STOP_LE_SCAN = 19;
        static final int SET_NOTIFICATION_WHITE_LIST = 20;
        static final int QUERY_NOTIFICATION_WHITE_LIST = 21;
        static final int DEVICE_SWITCH_ENABLE = 22;
        static final int STRESS_CALIBRATE = 23;
        static final int ENABLE_STRESS_AUTO_MONITOR = 24;
        static final int SEND_DEVICE_COMMAND = 25;
        static final int START_READING_ATRIAL = 26;
        static final int STOP_READING_ATRIAL = 27;
        static final int START_READING_BAROMETRIC_PRESSURE = 28;
        static final int STOP_READING_BAROMETRIC_PRESSURE = 29;
        static final int START_SLEEP_WARNING = 30;
        static final int STOP_SLEEP_WARNING = 31;
        static final int START_READING_BLOOD_OXYGEN = 32;
        static final int STOP_READING_BLOOD_OXYGEN = 33;
        static final int START_READING_ACCELERATION = 34;
        static final int STOP_READING_ACCELERATION = 35;
        static final int START_READING_GYRO = 36;
        static final int STOP_READING_GYRO = 37;
        static final int GET_GPS_DATA = 38;
        static final int SEND_PIC_DATA = 39;
        static final int START_READING_BLOOD_PRESSURE = 40;
        static final int STOP_READING_BLOOD_PRESSURE = 41;
        static final int START_READING_BODY_TEMPERATURE = 42;
        static final int STOP_READING_BODY_TEMPERATURE = 43;
        static final int EXEC_QUERY_HISTORY_DATA = 44;
        static final int EXEC_QUERY_HISTORY_ECG_DATA = 45;
        static final int START_READING_ECG_DATA = 46;
        static final int STOP_READING_ECG_DATA = 47;
        static final int OPEN_HEAR_RATE_REPORT = 48;
        static final int CLOSE_HEAR_RATE_REPORT = 49;
        static final int SET_BLOOD_OXYGEN_REMIND = 50;
        static final int OPEN_BLOOD_OXYGEN_DOWN_REPORT = 51;
        static final int CLOSE_BLOOD_OXYGEN_DOWN_REPORT = 52;
        static final int EXEC_QUERY_SEGMENT_SLEEP = 53;
        static final int P2P_SEND_MSG = 54;
        static final int P2P_SUBSCRIBE_MSG = 55;
        static final int P2P_UN_SUBSCRIBE_MSG = 56;
        static final int SEND_CUST_COMMAND = 57;
        static final int SET_SDK_LOG_LEVEL = 58;

        /**
         * The caller's listener. Its runtime type must match the branch, HiRealTimeListener,
         * ResultCallback or HiP2PListener, or a cast inside the stub throws ClassCastException.
         */
        Object mCallback;
        /**
         * The stub built by initCallback, or null when the id falls to the default branch.
         */
        Object mReturnCallback;
        int mType;

        /**
         * Builds the stub immediately, so getCallback can be called right after construction.
         */
        CallbackWrap(int callbackType, Object callback) {
            mType = callbackType;
            mCallback = callback;
            initCallback();
        }

        public Object getCallback() {
            return mReturnCallback;
        }

        /**
         * Switches on mType to build the stub; a new id must go into the branch whose stub type
         * the calling method casts getCallback() to.
         */
        private void initCallback() {
            Log.i(TAG, "initCallback type: " + mType);
            switch (mType) {
                case START_READING_HEART_RATE:
                case STOP_READING_HEART_RATE:
                case START_READING_RRI:
                case STOP_READING_RRI:
                case START_READING_BLOOD_PRESSURE:
                case STOP_READING_BLOOD_PRESSURE:
                case START_READING_BODY_TEMPERATURE:
                case STOP_READING_BODY_TEMPERATURE:
                case START_READING_BAROMETRIC_PRESSURE:
                case STOP_READING_BAROMETRIC_PRESSURE:
                case START_SLEEP_WARNING:
                case STOP_SLEEP_WARNING:
                case START_READING_BLOOD_OXYGEN:
                case STOP_READING_BLOOD_OXYGEN:
                case START_READING_ACCELERATION:
                case STOP_READING_ACCELERATION:
                case START_READING_GYRO:
                case STOP_READING_GYRO:
                case START_READING_ECG_DATA:
                case STOP_READING_ECG_DATA:
                case OPEN_HEAR_RATE_REPORT:
                case OPEN_BLOOD_OXYGEN_DOWN_REPORT:
                    // The listener cast sits in a field initializer, so a wrong listener type
                    // fails while the stub is constructed, not when the first result arrives.
                    final IRealTimeDataCallback.Stub realTimeDataCallback = new IRealTimeDataCallback.Stub() {
                        HiRealTimeListener callback = (HiRealTimeListener) mCallback;

                        @Override
                        public void onResult(int errorCode) throws RemoteException {
                            callback.onResult(errorCode);
                        }

                        @Override
                        public void onChange(int errorCode, String change) throws RemoteException {
                            callback.onChange(errorCode, change);
                        }
                    };

                    try {
                        // If this recipient runs while the stub's binder is no longer alive, it
                        // unlinks itself first, so it fires at most once per link, and then
                        // reports BINDER_DEAD_ERROR to the listener; exceptions thrown by the
                        // listener are logged.
                        realTimeDataCallback.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                            @Override
                            public void binderDied() {
                                if (!realTimeDataCallback.asBinder().isBinderAlive()) {
                                    realTimeDataCallback.asBinder().unlinkToDeath(this, 0);
                                    try {
                                        ((HiRealTimeListener) mCallback).onResult(BINDER_DEAD_ERROR);
                                    } catch (Exception e) {
                                        Log.e(TAG, "Exception1, type: " + mType);
                                    }
                                }
                            }
                        }, 0);
                    } catch (Exception e) {
                        // A failed link is logged and the stub is still returned.
                        Log.e(TAG, "Exception, type: " + mType);
                    }
                    mReturnCallback = realTimeDataCallback;
                    break;

                case GET_DEVICE_LIST:
                case SEND_DEVICE_COMMAND:
                case STOP_READING_ATRIAL:
                case START_READING_ATRIAL:
                    // ResultCallback adapter: onResult(code) becomes (code, null) and
                    // onChange(code, text) becomes (code, text), so one request may produce
                    // several caller callbacks.
                    final IRealTimeDataCallback.Stub resultCallbackStub = new IRealTimeDataCallback.Stub() {
                        ResultCallback callback = (ResultCallback) mCallback;

                        @Override
                        public void onResult(int errorCode) throws RemoteException {
                            callback.onResult(errorCode, null);
                        }

                        @Override
                        public void onChange(int errorCode, String change) throws RemoteException {
                            callback.onResult(errorCode, change);
                        }

                    };

                    try {
                        resultCallbackStub.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                            @Override
                            public void binderDied() {
                                if (!resultCallbackStub.asBinder().isBinderAlive()) {
                                    resultCallbackStub.asBinder().unlinkToDeath(this, 0);
                                    try {
                                        ((ResultCallback) mCallback).onResult(BINDER_DEAD_ERROR, null);
                                    } catch (Exception e) {
                                        Log.e(TAG, "Exception1, type: " + mType);
                                    }
                                }
                            }
                        }, 0);
                    } catch (Exception e) {
                        Log.e(TAG, "Exception, type: " + mType);
                    }
                    mReturnCallback = resultCallbackStub;
                    break;

                case EXEC_QUERY:
                case EXEC_QUERY_HISTORY_DATA:
                    // Query adapter: the cast happens on each call, content becomes the message
                    // and errorCode the code, and the third argument is dropped.
                    final IDataReadResultListener.Stub queryCallback = new IDataReadResultListener.Stub() {

                        @Override
                        public void onResult(String content, int errorCode, int arg2) throws RemoteException {
                            ResultCallback resultCallback = (ResultCallback) mCallback;
                            resultCallback.onResult(errorCode, content);
                        }
                    };

                    try {
                        queryCallback.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                            @Override
                            public void binderDied() {
                                Log.i(TAG, "mDataReadResultListener binderDied ");
                                if (!queryCallback.asBinder().isBinderAlive()) {
                                    queryCallback.asBinder().unlinkToDeath(this, 0);
                                    try {
                                        ((ResultCallback) mCallback).onResult(BINDER_DEAD_ERROR, null);
                                    } catch (Exception e) {
                                        Log.e(TAG, "Exception1, type: " + mType);
                                    }
                                }
                            }
                        }, 0);
                    } catch (Exception e) {
                        Log.e(TAG, "Exception, type: " + mType);
                    }
                    mReturnCallback = queryCallback;
                    break;

                // Many one-shot settings and queries land here: ICommonCallback's (code, message)
                // goes straight to a ResultCallback.
                case RESULT_CALL_BACK:
                case SET_DEVICE_USER_INFO:
                case UNBIND_DEVICE:
                case CONNECT_DEVICE:
                case DISCONNECT_DEVICE:
                case SET_CONTINUE_MEASURE_HEART_RATE_ENABLE:
                case SET_HEART_RATE_REMIND:
                case SET_HEART_RATE_ZONE_CONFIG:
                case SEND_NOTIFICATION_TO_DEVICE:
                case EXEC_QUERY_CORE_SLEEP_RESULT:
                case GET_WORKOUT_RECORD:
                case SET_CORE_SLEEP_ENABLE:
                case START_LE_SCAN:
                case STOP_LE_SCAN:
                case SET_NOTIFICATION_WHITE_LIST:
                case QUERY_NOTIFICATION_WHITE_LIST:
                case DEVICE_SWITCH_ENABLE:
                case STRESS_CALIBRATE:
                case ENABLE_STRESS_AUTO_MONITOR:
                case GET_GPS_DATA:
                case SEND_PIC_DATA:
                case EXEC_QUERY_SEGMENT_SLEEP:
                case EXEC_QUERY_HISTORY_ECG_DATA:
                case CLOSE_HEAR_RATE_REPORT:
                case SET_BLOOD_OXYGEN_REMIND:
                case CLOSE_BLOOD_OXYGEN_DOWN_REPORT:
                case P2P_SEND_MSG:
                case SET_SDK_LOG_LEVEL:
                    final ICommonCallback.Stub commonCallback = new ICommonCallback.Stub() {
                        @Override
                        public void onResult(int errorCode, String message) throws RemoteException {
                            ((ResultCallback) mCallback).onResult(errorCode, message);
                        }
                    };

                    try {
                        commonCallback.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                            @Override
                            public void binderDied() {
                                if (!commonCallback.asBinder().isBinderAlive()) {
                                    commonCallback.asBinder().unlinkToDeath(this, 0);
                                    try {
                                        ((ResultCallback) mCallback).onResult(BINDER_DEAD_ERROR, null);
                                    } catch (Exception e) {
                                        Log.e(TAG, "Exception1, type: " + mType);
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, 0);
                    } catch (Exception e) {
                        Log.e(TAG, "Exception, type: " + mType);
                        e.printStackTrace();
                    }
                    mReturnCallback = commonCallback;
                    break;

                case P2P_SUBSCRIBE_MSG:
                case P2P_UN_SUBSCRIBE_MSG:
                case SEND_CUST_COMMAND:
                    // P2P adapter: onResult maps to HiP2PListener.onResult, and onNotify, with its
                    // version and text, maps to onNotifyMsg.
                    final IP2PListener.Stub p2PListener = new IP2PListener.Stub() {

                        @Override
                        public void onResult(int errCode, String errMsg) {
                            ((HiP2PListener) mCallback).onResult(errCode, errMsg);
                        }

                        @Override
                        public void onNotify(int version, String notifyMsg) {
                            ((HiP2PListener) mCallback).onNotifyMsg(version, notifyMsg);
                        }
                    };

                    try {
                        p2PListener.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                            @Override
                            public void binderDied() {
                                if (!p2PListener.asBinder().isBinderAlive()) {
                                    p2PListener.asBinder().unlinkToDeath(this, 0);
                                    try {
                                        ((HiP2PListener) mCallback).onResult(BINDER_DEAD_ERROR, null);
                                    } catch (Exception e) {
                                        Log.e(TAG, "Exception1, type: " + mType);
                                    }
                                }
                            }
                        }, 0);
                    } catch (Exception e) {
                        Log.e(TAG, "Exception, type: " + mType);
                    }

                    mReturnCallback = p2PListener;
                    break;
                // Unknown ids, such as the -1 from getCallbackId, log an error and leave
                // mReturnCallback null.
                default:
                    Log.e(TAG, "initCallback, error type!");
                    break;
            }
        }
    }

    /**
     * 设置用户信息：性别, 生日, 身高, 体重
     *
     * @param hiHealthUserInfoData
     * @param resultCallback
     */
    public void setDeviceUserInfo(final HiHealthUserInfoDatas hiHealthUserInfoData, final ResultCallback resultCallback) {
        // Null callbacks are rejected before queuing. The four user values are packed into a
        // HiHealthKitData and sent with a SET_DEVICE_USER_INFO wrapper, without the stored id.
        if (resultCallback == null) {
            Log.w(TAG, "setDeviceUserInfo callback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "setDeviceUserInfo mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                HiHealthKitData userInfoData = new HiHealthKitData();
                // A null hiHealthUserInfoData leaves userInfoData empty, and it is sent that way.
                convertToUserInfo(hiHealthUserInfoData, userInfoData);
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.SET_DEVICE_USER_INFO, resultCallback);
                    // The ICommonCallback adapter forwards the service's code and message; a send
                    // failure reports (1, null).
                    mApiAidl.setDeviceUserInfo(userInfoData, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "setDeviceUserInfo RemoteException");
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /**
     * Copies height, weight, birthday and gender into the kit data under those exact key names;
     * weight is stored as a float, the others as ints.
     */
    private void convertToUserInfo(HiHealthUserInfoDatas hiHealthUserInfoData, HiHealthKitData userInfoData) {
        if (hiHealthUserInfoData != null && userInfoData != null) {
            Log.i(TAG, "convertToUserInfo not null");
            int height = hiHealthUserInfoData.getHeight();
            float weight = hiHealthUserInfoData.getWeight();
            int birthday = hiHealthUserInfoData.getBirthday();
            int gender = hiHealthUserInfoData.getGender();
            Log.i(TAG, "convertToUserInfo height: " + height + " weight: " + weight + " birthday: " + birthday + " gender: " + gender);

            userInfoData.putInt("height", height);
            userInfoData.putFloat("weight", weight);
            userInfoData.putInt("birthday", birthday);
            userInfoData.putInt("gender", gender);
        } else {
            Log.i(TAG, "convertToUserInfo fail input null");
        }
    }

    /**
     * 设备解绑
     *
     * @param uniqueCode
     * @param resultCallback
     */
    public void unbindDevice(final String uniqueCode, final ResultCallback resultCallback) {
        // A null callback returns at once without queuing; bind and send failures both report (1,
        // null).
        Log.i(TAG, "unbindDevice");
        if (resultCallback == null) {
            Log.w(TAG, "unbindDevice callback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "unbindDevice mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.UNBIND_DEVICE, resultCallback);
                    mApiAidl.unbindDevice(uniqueCode, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "unbindDevice RemoteException");
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /**
     * 设备连接
     *
     * @param deviceNewName
     * @param uniqueCode
     * @param resultCallback
     */
    public void connectDevice(final String deviceNewName, final String uniqueCode, final ResultCallback resultCallback) {
        // deviceNewName and uniqueCode go to the service unchanged; results come through the
        // CONNECT_DEVICE ICommonCallback adapter.
        Log.i(TAG, "connectDevice");
        if (resultCallback == null) {
            Log.w(TAG, "connectDevice callback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "connectDevice mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.CONNECT_DEVICE, resultCallback);
                    mApiAidl.connectDevice(deviceNewName, uniqueCode, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "connectDevice RemoteException");
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /**
     * 设备断连
     *
     * @param uniqueCode
     * @param resultCallback
     */
    public void disconnectDevice(final String uniqueCode, final ResultCallback resultCallback) {
        // Disconnects the device identified by uniqueCode; same null-callback rule and (1, null)
        // failures as unbindDevice.
        Log.i(TAG, "disconnectDevice");
        if (resultCallback == null) {
            Log.w(TAG, "disconnectDevice callback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "disconnectDevice mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.DISCONNECT_DEVICE, resultCallback);
                    mApiAidl.disconnectDevice(uniqueCode, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "disconnectDevice RemoteException");
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /**
     * 设置连续测量心率开关是否开启
     *
     * @param status
     * @param resultCallback
     */
    public void setContinueMeasureHeartRateEnable(final int status, final ResultCallback resultCallback) {
        // status is forwarded as an int without range checks; the ICommonCallback adapter returns
        // the service's code and message.
        Log.i(TAG, "setContinueMeasureHeartRateEnable");
        if (resultCallback == null) {
            Log.w(TAG, "setContinueMeasureHeartRateEnable callback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "setContinueMeasureHeartRateEnable mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.SET_CONTINUE_MEASURE_HEART_RATE_ENABLE, resultCallback);
                    mApiAidl.setContinueMeasureHeartRateEnable(status, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "setContinueMeasureHeartRateEnable RemoteException");
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /**
     * 设置心率提醒开关是否打开
     *
     * @param type
     * @param enable
     * @param number
     * @param resultCallback
     */
    public void setHeartRateRemind(final String type, final boolean enable, final int number, final ResultCallback resultCallback) {
        // type, enable and number are forwarded unchanged; no stored id is sent for this call.
        Log.i(TAG, "setHeartRateRemind");
        if (resultCallback == null) {
            Log.w(TAG, "setHeartRateRemind callback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "setHeartRateRemind mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.SET_HEART_RATE_REMIND, resultCallback);
                    mApiAidl.setHeartRateRemind(type, enable, number, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "setHeartRateRemind RemoteException");
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /**
     * 设置心率区间设置
     *
     * @param healthKitData
     * @param resultCallback
     */
    public void setHeartRateZoneConfig(final HiHealthKitData healthKitData, final ResultCallback resultCallback) {
        // Takes a ready-made HiHealthKitData, so no conversion happens here; the object is passed
        // to the service as is.
        Log.i(TAG, "setHeartRateZoneConfig");
        if (resultCallback == null) {
            Log.w(TAG, "setHeartRateZoneConfig callback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "setHeartRateZoneConfig mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.SET_HEART_RATE_ZONE_CONFIG, resultCallback);
                    mApiAidl.setHeartRateZoneConfig(healthKitData, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "setHeartRateZoneConfig RemoteException");
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /**
     * 通知消息
     *
     * @param info
     * @param resultCallback
     */
    public void sendNotificationToDevice(final Bundle info, final ResultCallback resultCallback) {
        // Sends the Bundle unchanged; a null bundle is not rejected at this point.
        if (resultCallback == null) {
            Log.w(TAG, "sendNotificationToDevice callback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "sendNotificationToDevice mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.SEND_NOTIFICATION_TO_DEVICE, resultCallback);
                    mApiAidl.sendNotificationToDevice(info, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "sendNotificationToDevice RemoteException");
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /**
     * 查询夜睡眠结果
     *
     * @param startTime
     * @param endTime
     * @param age
     * @param gender
     * @param resultCallback
     */
    public void execQueryCoreSleepResult(final long startTime, final long endTime, final int age, final int gender, final ResultCallback resultCallback) {
        // Time range, age and gender are forwarded without validation, e.g. an endTime before
        // startTime is passed on as given.
        if (resultCallback == null) {
            Log.w(TAG, "execQueryCoreSleepResult callback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "execQueryCoreSleepResult mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.EXEC_QUERY_CORE_SLEEP_RESULT, resultCallback);
                    mApiAidl.execQueryCoreSleepResult(startTime, endTime, age, gender, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "execQueryCoreSleepResult RemoteException");
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /**
     * 分段睡眠接口
     *
     * @param query_data      查询参数
     * @param resultCallback  结果回调
     */
    public void execQuerySegmentSleep(final Bundle query_data, final ResultCallback resultCallback) {
        // Differs from many calls in its message when unbound, (1, "wear service is not ready"); a
        // send failure still reports (1, null).
        if (resultCallback == null) {
            Log.w(TAG, "execQuerySegmentSleep callback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "execQuerySegmentSleep mApiAidl is null");
                    resultCallback.onResult(1, "wear service is not ready");
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(
                            CallbackWrap.EXEC_QUERY_SEGMENT_SLEEP, resultCallback);
                    mApiAidl.execQuerySegmentSleep(query_data, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "execQueryCoreSleepResult RemoteException");
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /**
     * 查询心电历史数据
     *
     * @param startTime
     * @param endTime
     * @param needDataPoints
     * @param resultCallback
     */
    public void queryHistoryEcgData(final long startTime, final long endTime, final boolean needDataPoints, final ResultCallback resultCallback) {
        // Same unbound message as execQuerySegmentSleep; needDataPoints is forwarded to the
        // service with the time range.
        if (resultCallback == null) {
            Log.w(TAG, "queryHistoryEcgData callback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "queryHistoryEcgData mApiAidl is null");
                    resultCallback.onResult(1, "wear service is not ready");
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.EXEC_QUERY_HISTORY_ECG_DATA, resultCallback);
                    mApiAidl.queryHistoryEcgData(startTime, endTime, needDataPoints, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "queryHistoryEcgData RemoteException");
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /**
     * @param startTime      起始时间
     * @param endTime        结束时间
     * @param resultCallback 结果回调
     */
    public void getWorkoutRecord(final long startTime, final long endTime, final ResultCallback resultCallback) {
        // Fetches workout records for the time range through an ICommonCallback adapter; null
        // callbacks are rejected before queuing.
        if (resultCallback == null) {
            Log.w(TAG, "getWorkoutRecord resultCallback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "getWorkoutRecord mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.GET_WORKOUT_RECORD, resultCallback);
                    mApiAidl.getWorkoutRecord(startTime, endTime, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "getWorkoutRecord RemoteException");
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /**
     * 设置连续测量核心睡眠开关是否开启
     *
     * @param status
     * @param resultCallback
     */
    public void setCoreSleepEnable(final int status, final ResultCallback resultCallback) {
        // Forwards status through the SET_CORE_SLEEP_ENABLE adapter; failures report (1, null).
        Log.i(TAG, "setCoreSleepEnable");
        if (resultCallback == null) {
            Log.w(TAG, "setCoreSleepEnable callback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "setCoreSleepEnable mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.SET_CORE_SLEEP_ENABLE, resultCallback);
                    mApiAidl.setCoreSleepEnable(status, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "setCoreSleepEnable RemoteException");
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /**
     * 启动低功耗蓝牙扫描
     *
     * @param resultCallback 结果通过onResult返回
     */
    public void startLeScan(final ResultCallback resultCallback) {
        // Unfiltered scan; all three startLeScan overloads share the START_LE_SCAN ICommonCallback
        // adapter and differ only in the remote method they call.
        Log.i(TAG, "startLeScan");
        if (resultCallback == null) {
            Log.w(TAG, "startLeScan callback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "startLeScan mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.START_LE_SCAN, resultCallback);
                    mApiAidl.startLeScan((ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "startLeScan RemoteException");
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /**
     * 启动低功耗蓝牙过滤扫描
     *
     * @param macList        扫描过滤列表
     * @param resultCallback 结果通过onResult返回
     */
    public void startLeScan(final List<String> macList, final ResultCallback resultCallback) {
        // Filtered by macList through startLeFilterScan; the list is forwarded unchanged, and its
        // log tag is startLeScan2.
        Log.i(TAG, "startLeScan2");
        if (resultCallback == null) {
            Log.w(TAG, "startLeScan2 callback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "startLeScan2 mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.START_LE_SCAN, resultCallback);
                    mApiAidl.startLeFilterScan(macList, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "startLeScan2 RemoteException");
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /***
     * 低功耗蓝牙过滤扫描
     * @param filterNames    扫描过滤列表
     * @param targetNameType 扫描模式
     * @param resultCallback
     */
    public void startLeScan(final List<String> filterNames, final int targetNameType, final ResultCallback resultCallback) {
        // Adds targetNameType to the filter names and calls startLeFilterScanWithMode.
        Log.i(TAG, "startLeScan3");
        if (resultCallback == null) {
            Log.w(TAG, "startLeScan3 callback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "startLeScan3 mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.START_LE_SCAN, resultCallback);
                    mApiAidl.startLeFilterScanWithMode(filterNames, targetNameType, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "startLeScan3 RemoteException");
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /**
     * 停止低功耗蓝牙扫描
     *
     * @param resultCallback 结果通过onResult返回
     */
    public void stopLeScan(final ResultCallback resultCallback) {
        // Stops a scan started by any startLeScan overload; reported through a STOP_LE_SCAN
        // adapter.
        Log.i(TAG, "stopLeScan");
        if (resultCallback == null) {
            Log.w(TAG, "stopLeScan callback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "stopLeScan mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.STOP_LE_SCAN, resultCallback);
                    mApiAidl.stopLeScan((ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "stopLeScan RemoteException");
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /**
     * 设置消息推送白名单
     *
     * @param appList
     * @param resultCallback
     */
    public void setNotificationWhiteList(final String appList, final ResultCallback resultCallback) {
        // appList is one String, forwarded as given; its format is left to the service.
        Log.i(TAG, "setNotificationWhiteList");
        if (resultCallback == null) {
            Log.w(TAG, "setNotificationWhiteList callback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "setNotificationWhiteList mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.SET_NOTIFICATION_WHITE_LIST, resultCallback);
                    mApiAidl.setNotificationWhiteList(appList, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "setNotificationWhiteList RemoteException");
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /**
     * 查询消息推送白名单
     *
     * @param resultCallback
     */
    public void queryNotificationWhiteList(final ResultCallback resultCallback) {
        // Query for the list set by setNotificationWhiteList; whatever string the service returns
        // is passed on as the message.
        Log.i(TAG, "queryNotificationWhiteList");
        if (resultCallback == null) {
            Log.w(TAG, "queryNotificationWhiteList callback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "queryNotificationWhiteList mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.QUERY_NOTIFICATION_WHITE_LIST, resultCallback);
                    mApiAidl.queryNotificationWhiteList((ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "queryNotificationWhiteList RemoteException");
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /**
     * 设置设备开关是否开启
     *
     * @param name
     * @param enable
     * @param resultCallback
     */
    public void setDeviceSwitchEnable(final String name, final boolean enable, final ResultCallback resultCallback) {
        // A send failure here reports (1, "RemoteException") instead of (1, null).
        if (resultCallback == null) {
            Log.w(TAG, "setDeviceSwitchEnable resultCallback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "setDeviceSwitchEnable mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.DEVICE_SWITCH_ENABLE, resultCallback);
                    mApiAidl.setDeviceSwitchEnable(name, enable, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "setDeviceSwitchEnable RemoteException");
                    resultCallback.onResult(1, "RemoteException");
                }
            }
        });
    }

    /**
     * 压力值校准
     *
     * @param arRRIs
     * @param arSQIs
     * @param lastScore
     * @param resultCallback
     */
    public void stressCalibrate(final int[] arRRIs, final int[] arSQIs, final int lastScore,
                                final ResultCallback resultCallback) {
        // Forwards both arrays and lastScore unchanged; like setDeviceSwitchEnable it reports a
        // send failure as (1, "RemoteException").
        if (resultCallback == null) {
            Log.w(TAG, "stressCalibrate resultCallback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "stressCalibrate mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.STRESS_CALIBRATE, resultCallback);
                    mApiAidl.stressCalibrate(arRRIs, arSQIs, lastScore, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "stressCalibrate RemoteException");
                    resultCallback.onResult(1, "RemoteException");
                }
            }
        });
    }

    /**
     * 压力值监测开关
     *
     * @param enable
     * @param arValue
     * @param resultCallback
     */
    public void enableStressAutoMonitor(final boolean enable, final float[] arValue, final ResultCallback resultCallback) {
        // enable and arValue go to the service unchanged; failures are reported as in
        // stressCalibrate.
        if (resultCallback == null) {
            Log.w(TAG, "enableStressAutoMonitor resultCallback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "enableStressAutoMonitor mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.ENABLE_STRESS_AUTO_MONITOR, resultCallback);
                    mApiAidl.enableStressAutoMonitor(enable, arValue, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "enableStressAutoMonitor RemoteException");
                    resultCallback.onResult(1, "RemoteException");
                }
            }
        });
    }

    /**
     * 开始获取气压数据
     *
     * @param output_interval
     * @param realTimeListener
     */
    public void startReadingBarometricPressure(final int output_interval, final HiRealTimeListener realTimeListener) {
        // Realtime listener pattern with output_interval forwarded after the stored id; a null
        // listener means nothing happens.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (realTimeListener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        realTimeListener.onResult(1);
                        Log.w(TAG, "startReadingBarometricPressure mApiAidl is null");
                        return;
                    }

                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.START_READING_BAROMETRIC_PRESSURE, realTimeListener);
                        mApiAidl.startReadingBarometricPressure(getLastUuid(), output_interval, (IRealTimeDataCallback) checkCallback.getCallback());
                        Log.i(TAG, "startReadingBarometricPressure end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "startReadingBarometricPressure RemoteException");
                        realTimeListener.onResult(4);
                    } catch (Exception e) {
                        Log.e(TAG, "startReadingBarometricPressure Exception");
                        realTimeListener.onResult(4);
                    }
                }
            }
        });
    }

    /**
     * 停止获取气压数据
     *
     * @param realTimeListener
     */
    public void stopReadingBarometricPressure(final HiRealTimeListener realTimeListener) {
        // Stops barometric readings with a new STOP_READING_BAROMETRIC_PRESSURE stub; onResult(1)
        // when unbound, onResult(4) when sending fails.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (realTimeListener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        realTimeListener.onResult(1);
                        Log.w(TAG, "stopReadingBarometricPressure mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.STOP_READING_BAROMETRIC_PRESSURE, realTimeListener);
                        mApiAidl.stopReadingBarometricPressure(getLastUuid(), (IRealTimeDataCallback) checkCallback.getCallback());
                        Log.i(TAG, "stopReadingBarometricPressure end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "stopReadingBarometricPressure RemoteException");
                        realTimeListener.onResult(4);
                    } catch (Exception e) {
                        Log.e(TAG, "stopReadingBarometricPressure Exception");
                        realTimeListener.onResult(4);
                    }
                }
            }
        });
    }

    /**
     * 开始睡眠预警
     *
     * @param realTimeListener
     */
    public void startSleepWarning(final HiRealTimeListener realTimeListener) {
        // Sleep warnings use the realtime stub, so the listener can receive onChange calls as well
        // as onResult.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (realTimeListener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        realTimeListener.onResult(1);
                        Log.w(TAG, "startSleepWarning mApiAidl is null");
                        return;
                    }

                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.START_SLEEP_WARNING, realTimeListener);
                        mApiAidl.startSleepWarning(getLastUuid(), (IRealTimeDataCallback) checkCallback.getCallback());
                        Log.i(TAG, "startSleepWarning end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "startSleepWarning RemoteException");
                        realTimeListener.onResult(4);
                    } catch (Exception e) {
                        Log.e(TAG, "startSleepWarning Exception");
                        realTimeListener.onResult(4);
                    }
                }
            }
        });
    }

    /**
     * 停止睡眠预警
     *
     * @param realTimeListener
     */
    public void stopSleepWarning(final HiRealTimeListener realTimeListener) {
        // Stops the warnings with a new STOP_SLEEP_WARNING stub around the given listener.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (realTimeListener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        realTimeListener.onResult(1);
                        Log.w(TAG, "stopSleepWarning mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.STOP_SLEEP_WARNING, realTimeListener);
                        mApiAidl.stopSleepWarning(getLastUuid(), (IRealTimeDataCallback) checkCallback.getCallback());
                        Log.i(TAG, "stopSleepWarning end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "stopSleepWarning RemoteException");
                        realTimeListener.onResult(4);
                    } catch (Exception e) {
                        Log.e(TAG, "stopSleepWarning Exception");
                        realTimeListener.onResult(4);
                    }
                }
            }
        });
    }

    /**
     * 开始获取血氧数据
     *
     * @param realTimeListener
     */
    public void startReadingBloodOxygen(final HiRealTimeListener realTimeListener) {
        // Blood oxygen readings through the realtime listener pattern, sending the stored id.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (realTimeListener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        realTimeListener.onResult(1);
                        Log.w(TAG, "startReadingBloodOxygen mApiAidl is null");
                        return;
                    }

                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.START_READING_BLOOD_OXYGEN, realTimeListener);
                        mApiAidl.startReadingBloodOxygen(getLastUuid(), (IRealTimeDataCallback) checkCallback.getCallback());
                        Log.i(TAG, "startReadingBloodOxygen end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "startReadingBloodOxygen RemoteException");
                        realTimeListener.onResult(4);
                    } catch (Exception e) {
                        Log.e(TAG, "startReadingBloodOxygen Exception");
                        realTimeListener.onResult(4);
                    }
                }
            }
        });
    }

    /**
     * 停止获取血氧数据
     *
     * @param realTimeListener
     */
    public void stopReadingBloodOxygen(final HiRealTimeListener realTimeListener) {
        // Stop counterpart with the same codes, 1 when unbound and 4 when sending fails.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (realTimeListener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        realTimeListener.onResult(1);
                        Log.w(TAG, "stopReadingBloodOxygen mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.STOP_READING_BLOOD_OXYGEN, realTimeListener);
                        mApiAidl.stopReadingBloodOxygen(getLastUuid(), (IRealTimeDataCallback) checkCallback.getCallback());
                        Log.i(TAG, "stopReadingBloodOxygen end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "stopReadingBloodOxygen RemoteException");
                        realTimeListener.onResult(4);
                    } catch (Exception e) {
                        Log.e(TAG, "stopReadingBloodOxygen Exception");
                        realTimeListener.onResult(4);
                    }
                }
            }
        });
    }

    /**
     * 开始获取加速度数据
     *
     * @param output_interval 数据输出周期
     * @param batchCount      批量条数
     * @param realTimeListener
     */
    public void startReadingAcceleration(final int output_interval, final int batchCount, final HiRealTimeListener realTimeListener) {
        // output_interval and batchCount follow the stored id in the remote call, both forwarded
        // without checks.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (realTimeListener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        realTimeListener.onResult(1);
                        Log.w(TAG, "startReadingAcceleration mApiAidl is null");
                        return;
                    }

                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.START_READING_ACCELERATION, realTimeListener);
                        mApiAidl.startReadingAcceleration(getLastUuid(), output_interval, batchCount, (IRealTimeDataCallback) checkCallback.getCallback());
                        Log.i(TAG, "startReadingAcceleration end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "startReadingAcceleration RemoteException");
                        realTimeListener.onResult(4);
                    } catch (Exception e) {
                        Log.e(TAG, "startReadingAcceleration Exception");
                        realTimeListener.onResult(4);
                    }
                }
            }
        });
    }

    /**
     * 停止获取加速度数据
     *
     * @param realTimeListener
     */
    public void stopReadingAcceleration(final HiRealTimeListener realTimeListener) {
        // Stops acceleration readings with a new STOP_READING_ACCELERATION stub.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (realTimeListener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        realTimeListener.onResult(1);
                        Log.w(TAG, "stopReadingAcceleration mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.STOP_READING_ACCELERATION, realTimeListener);
                        mApiAidl.stopReadingAcceleration(getLastUuid(), (IRealTimeDataCallback) checkCallback.getCallback());
                        Log.i(TAG, "stopReadingAcceleration end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "stopReadingAcceleration RemoteException");
                        realTimeListener.onResult(4);
                    } catch (Exception e) {
                        Log.e(TAG, "stopReadingAcceleration Exception");
                        realTimeListener.onResult(4);
                    }
                }
            }
        });
    }

    /**
     * 开始获取陀螺仪数据
     *
     * @param output_interval 数据输出周期
     * @param batchCount      批量条数
     * @param realTimeListener
     */
    public void startReadingGyro(final int output_interval, final int batchCount, final HiRealTimeListener realTimeListener) {
        // Gyro readings, with the same argument order as startReadingAcceleration: stored id,
        // output_interval, batchCount, callback.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (realTimeListener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        realTimeListener.onResult(1);
                        Log.w(TAG, "startReadingGyro mApiAidl is null");
                        return;
                    }

                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.START_READING_GYRO, realTimeListener);
                        mApiAidl.startReadingGyro(getLastUuid(), output_interval, batchCount, (IRealTimeDataCallback) checkCallback.getCallback());
                        Log.i(TAG, "startReadingGyro end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "startReadingGyro RemoteException");
                        realTimeListener.onResult(4);
                    } catch (Exception e) {
                        Log.e(TAG, "startReadingGyro Exception");
                        realTimeListener.onResult(4);
                    }
                }
            }
        });
    }

    /**
     * 停止获取陀螺仪数据
     *
     * @param realTimeListener
     */
    public void stopReadingGyro(final HiRealTimeListener realTimeListener) {
        // Stops gyro readings with a new STOP_READING_GYRO stub.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (realTimeListener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        realTimeListener.onResult(1);
                        Log.w(TAG, "stopReadingGyro mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.STOP_READING_GYRO, realTimeListener);
                        mApiAidl.stopReadingGyro(getLastUuid(), (IRealTimeDataCallback) checkCallback.getCallback());
                        Log.i(TAG, "stopReadingGyro end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "stopReadingGyro RemoteException");
                        realTimeListener.onResult(4);
                    } catch (Exception e) {
                        Log.e(TAG, "stopReadingGyro Exception");
                        realTimeListener.onResult(4);
                    }
                }
            }
        });
    }

    /**
     * 获取gps数据
     *
     * @param type
     * @param startTime
     * @param endTime
     * @param resultCallback
     */
    public void getGpsData(final int type, final long startTime, final long endTime, final ResultCallback resultCallback) {
        // type and the time range are forwarded without the stored id; the GET_GPS_DATA adapter
        // returns code and message.
        if (resultCallback == null) {
            Log.w(TAG, "getGpsData resultCallback is null");
            return;
        }
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "getGpsData mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.GET_GPS_DATA, resultCallback);
                    mApiAidl.getGpsData(type, startTime, endTime, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "getGpsData RemoteException");
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /**
     * 发送图片
     *
     * @param bitmap
     * @param resultCallback
     */
    public void sendPicToDevice(final byte[] bitmap, final ResultCallback resultCallback) {
        // Sends the byte array in one remote call, without the chunking writeToWearable applies,
        // so its size is bounded by binder transaction limits.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "sendPicToDevice mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.SEND_PIC_DATA, resultCallback);
                    mApiAidl.sendPicToDevice(bitmap, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "sendPicToDevice RemoteException e:" + e.getMessage());
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /***
     * 获取电量信息
     * @param resultCallback
     */
    public void getBatteryInfo(final ResultCallback resultCallback) {
        // Uses the SEND_PIC_DATA id, which yields the ICommonCallback adapter this call casts to.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "getBatteryInfo mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.SEND_PIC_DATA, resultCallback);
                    mApiAidl.getBatteryInfo((ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "getBatteryInfo RemoteException e:" + e.getMessage());
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /***
     * 主动震动
     * @param isShake 是否震动
     * @param shakeNumber 震动次数
     * @param shakeDuration 震动时长
     * @param shakeStrength 震动强度
     * @param resultCallback
     */
    public void activeShake(final boolean isShake, final int shakeNumber, final int shakeDuration,
                            final int shakeStrength, final ResultCallback resultCallback) {
        // The four shake parameters are forwarded unchanged, with the same SEND_PIC_DATA adapter
        // as getBatteryInfo.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w(TAG, "activeShake mApiAidl is null");
                    resultCallback.onResult(1, null);
                    return;
                }
                try {
                    CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.SEND_PIC_DATA, resultCallback);
                    mApiAidl.activeShake(isShake, shakeNumber, shakeDuration, shakeStrength, (ICommonCallback) checkCallback.getCallback());
                } catch (RemoteException e) {
                    Log.w(TAG, "activeShake RemoteException e:" + e.getMessage());
                    resultCallback.onResult(1, null);
                }
            }
        });
    }

    /**
     * 开启心率报警
     * @param realTimeListener
     */
    public void openHearRateWarnReport(final HiRealTimeListener realTimeListener) {
        // OPEN_HEAR_RATE_REPORT is in the realtime branch, so the listener can receive onChange as
        // well as onResult; codes 1 and 4 as for the other realtime calls.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (realTimeListener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        realTimeListener.onResult(1);
                        Log.w(TAG, "openHearRateWarnReport mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.OPEN_HEAR_RATE_REPORT, realTimeListener);
                        mApiAidl.openHearRateWarnReport(getLastUuid(), (IRealTimeDataCallback) checkCallback.getCallback());
                        Log.i(TAG, "openHearRateWarnReport end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "openHearRateWarnReport RemoteException:" + e.getMessage());
                        realTimeListener.onResult(4);
                    } catch (Exception e) {
                        Log.e(TAG, "openHearRateWarnReport Exception:" + e.getMessage());
                        realTimeListener.onResult(4);
                    }
                }
            }
        });
    }

    /**
     * 关闭心率报警
     * @param resultCallback
     */
    public void closeHearRateWarnReport(final ResultCallback resultCallback) {
        // The matching close call takes a ResultCallback and uses the CLOSE_HEAR_RATE_REPORT
        // ICommonCallback adapter; unbound reports (1, "kitService not start!"), and failures pass
        // the exception message with code 4.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (resultCallback != null) {
                    bindService();
                    if (mApiAidl == null) {
                        resultCallback.onResult(1, "kitService not start!");
                        Log.w(TAG, "closeHearRateWarnReport mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.CLOSE_HEAR_RATE_REPORT, resultCallback);
                        mApiAidl.closeHearRateWarnReport(getLastUuid(), (ICommonCallback) checkCallback.getCallback());
                        Log.i(TAG, "closeHearRateWarnReport end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "closeHearRateWarnReport RemoteException:" + e.getMessage());
                        resultCallback.onResult(4, e.getMessage());
                    } catch (Exception e) {
                        Log.e(TAG, "closeHearRateWarnReport Exception:" + e.getMessage());
                        resultCallback.onResult(4, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 设置血氧报警
     *
     * @param enable
     * @param level
     * @param resultCallback
     */
    public void setBloodOxygenDownRemind(final int enable, final int level, final ResultCallback resultCallback) {
        // enable and level are forwarded as ints without checks; the stored id is not sent.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (resultCallback != null) {
                    bindService();
                    if (mApiAidl == null) {
                        resultCallback.onResult(1, "kitService not start!");
                        Log.w(TAG, "setBloodOxygenDownRemind mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.SET_BLOOD_OXYGEN_REMIND, resultCallback);
                        mApiAidl.setBloodOxygenDownRemind(enable, level, (ICommonCallback) checkCallback.getCallback());
                        Log.i(TAG, "setBloodOxygenDownRemind end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "setBloodOxygenDownRemind RemoteException:" + e.getMessage());
                        resultCallback.onResult(4, e.getMessage());
                    } catch (Exception e) {
                        Log.e(TAG, "setBloodOxygenDownRemind Exception:" + e.getMessage());
                        resultCallback.onResult(4, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 开启血氧下降通知
     *
     * @param realTimeListener
     */
    public void openBloodOxygenDownReport(final HiRealTimeListener realTimeListener) {
        // Opens the report with a realtime stub under OPEN_BLOOD_OXYGEN_DOWN_REPORT, mirroring
        // openHearRateWarnReport.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (realTimeListener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        realTimeListener.onResult(1);
                        Log.w(TAG, "openBloodOxygenDownReport mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.OPEN_BLOOD_OXYGEN_DOWN_REPORT, realTimeListener);
                        mApiAidl.openBloodOxygenDownReport(getLastUuid(), (IRealTimeDataCallback) checkCallback.getCallback());
                        Log.i(TAG, "openBloodOxygenDownReport end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "openBloodOxygenDownReport RemoteException:" + e.getMessage());
                        realTimeListener.onResult(4);
                    } catch (Exception e) {
                        Log.e(TAG, "openBloodOxygenDownReport Exception:" + e.getMessage());
                        realTimeListener.onResult(4);
                    }
                }
            }
        });
    }

    /**
     * 关闭血氧下降通知
     *
     * @param resultCallback
     */
    public void closeBloodOxygenDownReport(final ResultCallback resultCallback) {
        // Closes it with a ResultCallback and the ICommonCallback adapter, mirroring
        // closeHearRateWarnReport.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (resultCallback != null) {
                    bindService();
                    if (mApiAidl == null) {
                        resultCallback.onResult(1, "kitService not start!");
                        Log.w(TAG, "closeBloodOxygenDownReport mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.CLOSE_BLOOD_OXYGEN_DOWN_REPORT, resultCallback);
                        mApiAidl.closeBloodOxygenDownReport(getLastUuid(), (ICommonCallback) checkCallback.getCallback());
                        Log.i(TAG, "closeBloodOxygenDownReport end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "closeBloodOxygenDownReport RemoteException:" + e.getMessage());
                        resultCallback.onResult(4, e.getMessage());
                    } catch (Exception e) {
                        Log.e(TAG, "closeBloodOxygenDownReport Exception:" + e.getMessage());
                        resultCallback.onResult(4, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 发送请求, 通过onResult返回
     *
     * @param multiMsg       请求消息体
     * @param resultCallback
     */
    public void sendP2PMsg(final String multiMsg, final ResultCallback resultCallback) {
        // multiMsg is sent with the stored id; the reply comes through the P2P_SEND_MSG
        // ICommonCallback adapter.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (resultCallback != null) {
                    bindService();
                    if (mApiAidl == null) {
                        resultCallback.onResult(1, "kitService not start!");
                        Log.w(TAG, "sendP2PMsg mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.P2P_SEND_MSG, resultCallback);
                        mApiAidl.sendP2PMsg(getLastUuid(), multiMsg, (ICommonCallback) checkCallback.getCallback());
                        Log.i(TAG, "sendP2PMsg end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "sendP2PMsg RemoteException:" + e.getMessage());
                        resultCallback.onResult(4, e.getMessage());
                    } catch (Exception e) {
                        Log.e(TAG, "sendP2PMsg Exception:" + e.getMessage());
                        resultCallback.onResult(4, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 观察者设定, 通过HiP2PListener.onNotify返回
     *
     * @param multiMsg    注册消息体
     * @param listener
     */
    public void subscribeP2PMsg(final String multiMsg, final HiP2PListener listener) {
        // Subscription uses the IP2PListener adapter, so the listener gets onResult for the
        // request and onNotifyMsg for messages the service pushes.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        listener.onResult(1, "kitService not start!");
                        Log.w(TAG, "subscribeP2PMsg mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.P2P_SUBSCRIBE_MSG, listener);
                        mApiAidl.subscribeP2PMsg(getLastUuid(), multiMsg, (IP2PListener) checkCallback.getCallback());
                        Log.i(TAG, "subscribeP2PMsg end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "subscribeP2PMsg RemoteException:" + e.getMessage());
                        listener.onResult(4, e.getMessage());
                    } catch (Exception e) {
                        Log.e(TAG, "subscribeP2PMsg Exception:" + e.getMessage());
                        listener.onResult(4, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 注销观察者
     *
     * @param multiMsg    注册消息体
     * @param listener
     */
    public void unSubscribeP2PMsg(final String multiMsg, final HiP2PListener listener) {
        // Builds a new IP2PListener stub for the unsubscribe request; the stub from
        // subscribeP2PMsg is not passed.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        listener.onResult(1, "kitService not start!");
                        Log.w(TAG, "unSubscribeP2PMsg mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.P2P_UN_SUBSCRIBE_MSG, listener);
                        mApiAidl.unSubscribeP2PMsg(getLastUuid(), multiMsg, (IP2PListener) checkCallback.getCallback());
                        Log.i(TAG, "unSubscribeP2PMsg end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "unSubscribeP2PMsg RemoteException:" + e.getMessage());
                        listener.onResult(4, e.getMessage());
                    } catch (Exception e) {
                        Log.e(TAG, "unSubscribeP2PMsg Exception:" + e.getMessage());
                        listener.onResult(4, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 发送自定义协议到手环, 结果通过onResult返回
     * @param sid 服务ID
     * @param cid 命令ID
     * @param data 发送数据
     * @param isEncrypt 是否加密
     * @param listener
     */
    public void sendCustomCommand(final int sid, final int cid, final String data, final boolean isEncrypt,
                                  final HiP2PListener listener) {
        // sid, cid, data and isEncrypt follow the stored id in the remote call; replies arrive
        // through the same IP2PListener adapter as subscriptions.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    bindService();
                    if (mApiAidl == null) {
                        listener.onResult(1, "kitService not start!");
                        Log.w(TAG, "sendCustomCommand mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.SEND_CUST_COMMAND, listener);
                        mApiAidl.sendCustomCommand(getLastUuid(), sid, cid, data, isEncrypt,
                                (IP2PListener) checkCallback.getCallback());
                        Log.i(TAG, "sendCustomCommand end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "sendCustomCommand RemoteException:" + e.getMessage());
                        listener.onResult(4, e.getMessage());
                    } catch (Exception e) {
                        Log.e(TAG, "sendCustomCommand Exception:" + e.getMessage());
                        listener.onResult(4, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * @param isEnable    true/false
     * @param level
     * @param resultCallback
     */
    public void setSDKLogEnableAndLevel(final boolean isEnable, final int level, final ResultCallback resultCallback) {
        // isEnable and level are forwarded; the reply comes through the SET_SDK_LOG_LEVEL
        // ICommonCallback adapter.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (resultCallback != null) {
                    bindService();
                    if (mApiAidl == null) {
                        resultCallback.onResult(1, "kitService not start!");
                        Log.w(TAG, "setSDKLogEnableAndLevel mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.SET_SDK_LOG_LEVEL, resultCallback);
                        mApiAidl.setSDKLogEnableAndLevel(isEnable, level, (ICommonCallback) checkCallback.getCallback());
                        Log.i(TAG, "setSDKLogEnableAndLevel end");
                    } catch (RemoteException e) {
                        Log.e(TAG, "setSDKLogEnableAndLevel RemoteException:" + e.getMessage());
                        resultCallback.onResult(4, e.getMessage());
                    } catch (Exception e) {
                        Log.e(TAG, "setSDKLogEnableAndLevel Exception:" + e.getMessage());
                        resultCallback.onResult(4, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 向设备发起查询请求, 结果通过回调返回
     */
    public void query(final String devIdentify, final String jsonParams, final ResultCallback resultCallback) {
        // query, set, subscribe, unsubscribe and send share one shape: devIdentify and jsonParams
        // are forwarded unchanged with a RESULT_CALL_BACK adapter, a null resultCallback makes the
        // task return without binding, and failures pass the exception message with code 4.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (resultCallback != null) {
                    bindService();
                    if (mApiAidl == null) {
                        resultCallback.onResult(1, "kitService not start!");
                        Log.w(TAG, "query mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.RESULT_CALL_BACK, resultCallback);
                        mApiAidl.queryAPI(devIdentify, jsonParams, (ICommonCallback) checkCallback.getCallback());
                        Log.i(TAG, "query end, wait response");
                    } catch (RemoteException e) {
                        Log.e(TAG, "query RemoteException:" + e.getMessage());
                        resultCallback.onResult(4, e.getMessage());
                    } catch (Exception e) {
                        Log.e(TAG, "query Exception:" + e.getMessage());
                        resultCallback.onResult(4, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 向设备发起设置请求, 结果通过回调返回
     */
    public void set(final String devIdentify, final String jsonParams, final ResultCallback resultCallback) {
        // Calls setAPI with the same arguments and reporting as query.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (resultCallback != null) {
                    bindService();
                    if (mApiAidl == null) {
                        resultCallback.onResult(1, "kitService not start!");
                        Log.w(TAG, "set mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.RESULT_CALL_BACK, resultCallback);
                        mApiAidl.setAPI(devIdentify, jsonParams, (ICommonCallback) checkCallback.getCallback());
                        Log.i(TAG, "set end, wait response");
                    } catch (RemoteException e) {
                        Log.e(TAG, "set RemoteException:" + e.getMessage());
                        resultCallback.onResult(4, e.getMessage());
                    } catch (Exception e) {
                        Log.e(TAG, "set Exception:" + e.getMessage());
                        resultCallback.onResult(4, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Calls subscribeAPI; the ICommonCallback adapter forwards each (code, message) the service
     * sends on it.
     */
    public void subscribe(final String devIdentify, final String jsonParams, final ResultCallback resultCallback) {
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (resultCallback != null) {
                    bindService();
                    if (mApiAidl == null) {
                        resultCallback.onResult(1, "kitService not start!");
                        Log.w(TAG, "subscribe mApiAidl is null");
                        return;
                    }
                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.RESULT_CALL_BACK, resultCallback);
                        mApiAidl.subscribeAPI(devIdentify, jsonParams, (ICommonCallback) checkCallback.getCallback());
                        Log.i(TAG, "subscribe end, wait response");
                    } catch (RemoteException e) {
                        Log.e(TAG, "subscribe RemoteException:" + e.getMessage());
                        resultCallback.onResult(4, e.getMessage());
                    } catch (Exception e) {
                        Log.e(TAG, "subscribe Exception:" + e.getMessage());
                        resultCallback.onResult(4, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Calls unsubscribeAPI, mirroring subscribe.
     */
    public void unsubscribe(final String devIdentify, final String jsonParams, final ResultCallback resultCallback) {
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (resultCallback != null) {
                    bindService();
                    if (mApiAidl == null) {
                        resultCallback.onResult(1, "kitService not start!");
                        Log.w(TAG, "unsubscribe mApiAidl is null");
                        return;
                    }

                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.RESULT_CALL_BACK, resultCallback);
                        mApiAidl.unsubscribeAPI(devIdentify, jsonParams, (ICommonCallback) checkCallback.getCallback());
                        Log.i(TAG, "unsubscribe end, wait response");
                    } catch (RemoteException e) {
                        Log.e(TAG, "unsubscribe RemoteException:" + e.getMessage());
                        resultCallback.onResult(4, e.getMessage());
                    } catch (Exception e) {
                        Log.e(TAG, "unsubscribe Exception:" + e.getMessage());
                        resultCallback.onResult(4, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Calls sendAPI; like the other generic calls, it sends no stored id.
     */
    public void send(final String devIdentify, final String jsonParams, final ResultCallback resultCallback) {
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (resultCallback != null) {
                    bindService();
                    if (mApiAidl == null) {
                        resultCallback.onResult(1, "kitService not start!");
                        Log.w(TAG, "send mApiAidl is null");
                        return;
                    }

                    try {
                        CallbackWrap checkCallback = new CallbackWrap(CallbackWrap.RESULT_CALL_BACK, resultCallback);
                        mApiAidl.sendAPI(devIdentify, jsonParams, (ICommonCallback) checkCallback.getCallback());
                        Log.i(TAG, "send end, wait response");
                    } catch (RemoteException e) {
                        Log.e(TAG, "send RemoteException:" + e.getMessage());
                        resultCallback.onResult(4, e.getMessage());
                    } catch (Exception e) {
                        Log.e(TAG, "send Exception:" + e.getMessage());
                        resultCallback.onResult(4, e.getMessage());
                    }
                }
            }
        });
    }
}
