package com.huawei.unitedevice.hwcommonfilemgr.bean;

/**
 * Stand-in for the united-device file transfer's priority levels.
 */
public enum TransferPriority {
    NORMAL,
    HIGH
}
