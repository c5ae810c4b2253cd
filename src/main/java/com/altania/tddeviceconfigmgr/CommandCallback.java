package com.altania.tddeviceconfigmgr;

public interface CommandCallback {
    public static void addToCommandCallbackMap(int value, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback1) {
        
    }

    public static void initCommandCallbackMap() {
        
    }

    public static void resetCommandCallbackMap() {
        
    }

}
