/*
 * Receives an error code and a string, both on changes and on results.
 */
package com.altania.wear;

public interface IActiveListenerCallback {
    void onChanged(int errorCode, String result);

    void onResult(int errorCode, String result);

}
