/*
 * Fat-scale device module. init registers the weight-data message type with the serializer and
 * registers FatScaleDevice with the factory under this class's simple name, which also serves as
 * the device type; it also stores the manager that every other method reads, so it must run first.
 * The Wi-Fi methods find a peripheral by MAC in the manager's map and delegate to FatScaleDevice.
 * Each throws IllegalStateException when the manager is not initialised. Apart from resetWifi,
 * they report any other failure to the consumer as null or UNKNOWN instead of throwing.
 */
package com.calrovia.android.ble.device.fatscale;

import com.annimon.stream.Optional;
import com.calrovia.android.ble.core.aggregate.DeviceEntry;
import com.calrovia.android.ble.core.aggregate.Peripheral;
import com.calrovia.android.ble.core.application.BleDeviceManager;
import com.calrovia.android.ble.core.factory.DeviceFactory;
import com.calrovia.android.ble.core.log.LogChannel;
import com.calrovia.android.ble.core.log.Logger;
import com.calrovia.android.ble.core.serializer.MessageSerializer;
import com.calrovia.android.ble.device.fatscale.impl.BleProtocol;
import com.calrovia.android.ble.device.fatscale.impl.FatScaleDataType;
import com.calrovia.android.ble.device.fatscale.impl.FatScaleDevice;
import com.calrovia.android.ble.device.fatscale.model.WeightMeasureData;
import com.calrovia.android.ble.device.fatscale.model.wifi.res.WifiConnectState;
import com.calrovia.android.ble.device.fatscale.model.wifi.res.WifiInfo;

import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.UUID;

public class FatScale implements DeviceEntry {

    /**
     * Set only in init; stays null until then.
     */
    BleDeviceManager deviceManager;

    @Override
    public void init(BleDeviceManager deviceManager) {
        this.deviceManager = deviceManager;
        // 添加一些额外的数据类型
        MessageSerializer.getInstance().register(FatScaleDataType.DEVICE_A6_WEIGHT_DATA, WeightMeasureData.class);
        // 添加特定的Peripheral
        DeviceFactory.register(getDeviceType(), FatScaleDevice.class);
        Logger.i(LogChannel.NOR, "fatScale module initialized");
    }

    public void scanWifi(String mac, Consumer<WifiInfo> consumer) {
        Logger.i(LogChannel.NOR, mac, "scan wifi");
        Map<String, Peripheral> collection = deviceManager.getPeripheral();
        // This check sits outside the try, so the exception reaches the caller instead of the
        // consumer.
        if (!deviceManager.isInitialized()) {
            throw new IllegalStateException("unInitialized");
        }
        // A null consumer makes the call a no-op; no scan is started.
        if (consumer == null) {
            return;
        } else {
            try {
                if (collection.containsKey(mac)) {
                    Peripheral peripheral = collection.get(mac);
                    if (peripheral != null) {
                        // Both exceptions thrown below are caught at the end of this method,
                        // logged, and turned into consumer.accept(null).
                        if (peripheral instanceof FatScaleDevice) {
                            FatScaleDevice device = (FatScaleDevice) peripheral;
                            device.scanWifi(consumer);
                        } else {
                            throw new IllegalStateException("当前设备不支持配置WIFI");
                        }
                    } else {
                        throw new IllegalStateException("设备不存在");
                    }
                } else {
                    // An unknown MAC yields a null result without logging an error.
                    consumer.accept(null);
                    return;
                }
            } catch (Exception e) {
                // "NPE" is logged as a fallback when the exception has no message.
                Logger.e(LogChannel.NOR, mac, Optional.ofNullable(e.getMessage()).orElse("NPE"));
                try {
                    // The consumer is still notified after a failure; if the consumer itself
                    // throws, that is only logged.
                    consumer.accept(null);
                } catch (Exception excep) {
                    Logger.e(LogChannel.NOR, mac, Optional.ofNullable(excep.getMessage()).orElse("NPE"));
                }
            }
        }
    }

    public void configWifi(String mac, String ssid, byte[] password, int type, Consumer<WifiConnectState> consumer) {
        Logger.i(LogChannel.NOR, mac, "config wifi, password = ***, bassid = " + password +"status = " + type);
        Map<String, Peripheral> collection = deviceManager.getPeripheral();
        if (!deviceManager.isInitialized()) {
            throw new IllegalStateException("unInitialized");
        }
        if (consumer == null) {
            return;
        }
        try {
            // An unknown MAC is reported as UNKNOWN straight away.
            if (!collection.containsKey(mac)) {
                consumer.accept(WifiConnectState.UNKNOWN);
                return;
            }
            // A peripheral that is not a FatScaleDevice fails this cast, and a null map value
            // fails the call below; both are caught and reported as UNKNOWN.
            FatScaleDevice device = (FatScaleDevice)collection.get(mac);
            device.configWifi(password, ssid, type, consumer);
        } catch (Exception e) {
            Logger.e(LogChannel.NOR, mac, Optional.ofNullable(e.getMessage()).orElse("NPE"));
            try {
                consumer.accept(WifiConnectState.UNKNOWN);
            } catch (Exception excep) {
                Logger.e(LogChannel.NOR, mac, Optional.ofNullable(excep.getMessage()).orElse("NPE"));
            }
        }
    }

    public void getWifiConnectStatus(String mac, Consumer<WifiConnectState> consumer) {
        Logger.i(LogChannel.NOR, mac, "get wifi connect status");
        Map<String, Peripheral> collection = deviceManager.getPeripheral();
        if (!deviceManager.isInitialized()) {
            throw new IllegalStateException("unInitialized");
        }
        if (consumer == null) {
            return;
        }
        try {
            if (!collection.containsKey(mac)) {
                consumer.accept(WifiConnectState.UNKNOWN);
                return;
            }
            FatScaleDevice device = (FatScaleDevice) collection.get(mac);
            // Same lookup and error rules as configWifi: unknown MAC, wrong peripheral type or any
            // exception produce UNKNOWN.
            device.getWifiConnectStatus(consumer);
        } catch (Exception e) {
            Logger.e(LogChannel.NOR, mac, Optional.ofNullable(e.getMessage()).orElse("NPE"));
            try {
                consumer.accept(WifiConnectState.UNKNOWN);
            } catch (Exception excep) {
                Logger.e(LogChannel.NOR, mac, Optional.ofNullable(excep.getMessage()).orElse("NPE"));
            }
        }
    }

    /**
     * Has no callback: an unknown MAC is silently ignored, and errors are only logged.
     */
    public void resetWifi(String mac) {
        Logger.i(LogChannel.NOR, mac, "reset wifi");
        Map<String, Peripheral> collection = deviceManager.getPeripheral();
        if (!deviceManager.isInitialized()) {
            throw new IllegalStateException("unInitialized");
        }
        try {
            if (!collection.containsKey(mac)) {
                return;
            }
            FatScaleDevice device = (FatScaleDevice)collection.get(mac);
            device.resetWifi();
        } catch (Exception e) {
            Logger.e(LogChannel.NOR, mac, Optional.ofNullable(e.getMessage()).orElse("NPE"));
        }
    }

    @Override
    public String getDeviceType() {
        // Returns "FatScale" for this class; init uses it as the factory key, so a subclass would
        // register under its own name.
        return getClass().getSimpleName();
    }

    @Override
    public UUID getService() {
        // The service UUID comes from the fat-scale protocol definition.
        return BleProtocol.PROTOCOL.getUuid();
    }

    @Override
    public void destroy() {
        // Only logs; the registrations made in init stay in place.
        Logger.i(LogChannel.NOR, "fatScale module destroy");
    }
}
