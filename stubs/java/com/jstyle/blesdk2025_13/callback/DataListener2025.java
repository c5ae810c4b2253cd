// A plain stand-in of the JStyle BLE SDK (blesdk2025_13), written for this project: the watch
// protocol is not rebuilt, so commands are empty frames and no device data is ever parsed.
package com.jstyle.blesdk2025_13.callback;

import java.util.Map;

public interface DataListener2025 {
    void dataCallback(Map<String, Object> maps);

    void dataCallback(byte[] value);
}
