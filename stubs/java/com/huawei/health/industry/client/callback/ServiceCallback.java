package com.huawei.health.industry.client.callback;

/**
 * Result callback of the Huawei industry client stand-in: a result code and its data string.
 */
public interface ServiceCallback {
    void onResult(int resultCode, String data);
}
