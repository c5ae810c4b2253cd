package com.altania.tdcommonmodel.utils;

public class EnvironmentInfo {
    public static int getEmuiVersionCodeEx() {
        return 0;
    }

}
