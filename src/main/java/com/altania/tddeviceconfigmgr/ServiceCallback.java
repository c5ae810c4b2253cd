/*
 * Static registry that maps each service id to its response callback.
 */
package com.altania.tddeviceconfigmgr;

import com.altania.tdbasemgr.IBaseResponseCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The callback each service id answers through, one per service.
 */
public final class ServiceCallback {
    /**
     * ConcurrentHashMap lets threads register at the same time without locks, but it rejects a
     * null callback with NullPointerException.
     */
    private static final Map<Integer, IBaseResponseCallback> CALLBACKS = new ConcurrentHashMap<>();

    private ServiceCallback() {
    }

    public static void registerBaseResponseCallback(int serviceId, IBaseResponseCallback callback) {
        // Registering an id again replaces its earlier callback.
        CALLBACKS.put(serviceId, callback);
    }
}
