/*
 * Callback receiving an error code and an untyped response object.
 */
package com.altania.tdbasemgr;

public interface IBaseResponseCallback {
    void onResponse(int errorCode, Object objectData);
}
