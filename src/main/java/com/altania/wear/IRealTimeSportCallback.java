/*
 * Receives sport state changes with a data Bundle, and a result error code.
 */
package com.altania.wear;

import android.os.Bundle;

public interface IRealTimeSportCallback {
    void onDataChanged(int sportState, Bundle bundle);

    void onResult(int errCode);
}
