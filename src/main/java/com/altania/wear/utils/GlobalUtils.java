package com.altania.wear.utils;

public class GlobalUtils {
    public static com.altania.tdcommonmodel.datatypes.DeviceInfo getCurDeviceInfo(android.content.Context context) {
        return null;
    }

    public static com.altania.tdcommonmodel.datatypes.DeviceInfo getLastDeviceInfo(android.content.Context context) {
        return null;
    }

}
