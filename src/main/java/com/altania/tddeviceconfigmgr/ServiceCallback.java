package com.altania.tddeviceconfigmgr;

public interface ServiceCallback {
    public static void registerBaseResponseCallback(Object data, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback1) {
        
    }

}
