/*
 * Listener with two callbacks, each delivering an error code and a result string.
 */
package com.altania.callback;

public interface TdP2PListener {
    void onReceive(int errorCode, String result);

    void onResult(int errorCode, String result);

}
