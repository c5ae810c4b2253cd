/*
 * Listener for a result code with message, and versioned notification messages.
 */
package com.altania.iwear.listener;

public interface HiP2PListener {
    void onResult(int errorCode, String message);

    void onNotifyMsg(int version, String notifyMsg);
}
