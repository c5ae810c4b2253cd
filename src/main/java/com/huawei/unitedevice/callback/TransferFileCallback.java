package com.huawei.unitedevice.callback;

/**
 * TransferFileCallback
 */
public interface TransferFileCallback {
}
