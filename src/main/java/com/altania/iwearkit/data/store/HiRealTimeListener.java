/*
 * Listener for change events carrying an int and text, and for results.
 */
package com.altania.iwearkit.data.store;

public interface HiRealTimeListener {
    void onChange(int value, String text1);

    void onResult(int value);

}
