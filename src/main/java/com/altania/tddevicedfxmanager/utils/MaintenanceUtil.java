package com.altania.tddevicedfxmanager.utils;

public class MaintenanceUtil {
    public static com.altania.tddevicedfxmanager.utils.MaintenaceInterface getMainInstance() {
        return null;
    }

}
