/*
 * Callback receiving an int result and an untyped data object.
 */
package com.altania.iwear.listener;

public interface ResultCallback {
    void onResult(int value, Object data1);

}
