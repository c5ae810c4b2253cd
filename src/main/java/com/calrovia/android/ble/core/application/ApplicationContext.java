/*
 * Process-wide static holder: a Context set from outside, and a synchronized map for handing
 * objects between components by key, where get returns null for an unknown key.
 */
package com.calrovia.android.ble.core.application;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ApplicationContext {

    public static Context context;

    private static final Map<String, Object> params = Collections.synchronizedMap(new HashMap<>());

    public static void putParams(String key, Object value) {
        params.put(key, value);
    }

    public static Object getParams(String key) {
        return params.get(key);
    }
}
