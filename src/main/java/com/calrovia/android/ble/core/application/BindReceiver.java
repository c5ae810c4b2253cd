/*
 * Callbacks for binding: a new bind state, and requests for a random number and for a device id.
 */
package com.calrovia.android.ble.core.application;

import com.calrovia.android.ble.core.application.model.enums.BindState;

public interface BindReceiver {

    void onReceiveBindState(BindState bindState);

    void onReceiveRandomNumberRequest();

    void onReceiveDeviceIdRequest();
}
