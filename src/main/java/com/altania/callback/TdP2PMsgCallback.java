/*
 * Single callback delivering an error code and a result string.
 */
package com.altania.callback;

public interface TdP2PMsgCallback {
    void onResult(int errorCode, String result);

}
