package com.huawei.unitedevice.p2p;

/**
 * P2pReceiver
 */
public interface P2pReceiver {
}
