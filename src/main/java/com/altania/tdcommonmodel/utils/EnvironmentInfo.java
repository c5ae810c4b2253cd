/*
 * Exposes a static version code that no code here assigns, so it holds 0, the int default.
 */
package com.altania.tdcommonmodel.utils;

public class EnvironmentInfo {
    private static int emuiVersionCodeEx;

    public static int getEmuiVersionCodeEx() {
        return emuiVersionCodeEx;
    }

}
