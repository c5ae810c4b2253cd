package com.huawei.health.industry.client;

import android.content.Context;

import com.huawei.health.industry.client.deviceconnect.DeviceConnectClient;
import com.huawei.health.industry.client.devicemanager.DeviceManageClient;

/**
 * Stand-in for the entry point of Huawei's health industry client, which talks to the Huawei
 * Health service on the phone. That service is not here; the clients answer as a phone with no
 * Huawei device found or connected.
 */
public class IndustryWear {
    private static final ServiceClient SERVICE_CLIENT = new ServiceClient();

    private static final DeviceConnectClient DEVICE_CONNECT_CLIENT = new DeviceConnectClient();

    private static final DeviceManageClient DEVICE_MANAGE_CLIENT = new DeviceManageClient();

    public static ServiceClient getServiceClient(Context context) {
        return SERVICE_CLIENT;
    }

    public static DeviceConnectClient getDeviceConnectClient(Context context) {
        return DEVICE_CONNECT_CLIENT;
    }

    public static DeviceManageClient getDeviceManageClient(Context context) {
        return DEVICE_MANAGE_CLIENT;
    }
}
