package com.galririx.hwhealth;

/**
 * Non-zero errcode means result holds error text, not data.
 */
public interface HealthCallback {

    /**
     *
     * @param errcode 错误码，0 表示成功
     * @param result 数据
     */
    void onCallback(int errcode, String result);
}
