/*
 * Answer to a pending command: an error code and a message that may be null.
 */
package com.altania.wear;

public interface IBaseCommonCallback {
    void onResponse(int errorCode, String message);
}
