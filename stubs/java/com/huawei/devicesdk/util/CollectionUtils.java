package com.huawei.devicesdk.util;

import java.util.Collection;

/**
 * Replacement for the device SDK's collection helper.
 */
public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
