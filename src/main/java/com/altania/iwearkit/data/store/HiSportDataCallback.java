/*
 * Callback for sport data changes carried in a Bundle, and for results.
 */
package com.altania.iwearkit.data.store;

public interface HiSportDataCallback {
    void onDataChanged(int value, android.os.Bundle bundle1);

    void onResult(int value);

}
