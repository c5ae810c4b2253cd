package com.huawei.health.industry.client;

import com.huawei.health.industry.client.callback.ServiceCallback;

/**
 * Stand-in for the industry client's service authorisation. Huawei's certificate check is not
 * here, so every certificate is refused (result 5).
 */
public class ServiceClient {
    public static final int CERT_CHECK_FAILED = 5;

    public void setCertPath(String certPath, ServiceCallback callback) {
        callback.onResult(CERT_CHECK_FAILED, "certificate check failed");
    }
}
