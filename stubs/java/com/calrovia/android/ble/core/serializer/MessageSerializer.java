// A plain stand-in of the calrovia BLE scale SDK parts not in the tree, written for this
// project: no scale is reachable here, so searches find nothing and connects fail.
package com.calrovia.android.ble.core.serializer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MessageSerializer {

    private static final MessageSerializer INSTANCE = new MessageSerializer();

    private final Map<Enum<?>, Class<? extends AbstractMeasureData>> dataTypes = new ConcurrentHashMap<>();

    public static MessageSerializer getInstance() {
        return INSTANCE;
    }

    public void register(Enum<?> dataType, Class<? extends AbstractMeasureData> dataClass) {
        dataTypes.put(dataType, dataClass);
    }
}
