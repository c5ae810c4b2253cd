/*
 * Single-method interface that receives a boolean through setMaintRetryResult.
 */
package com.altania.tddevicedfxmanager.utils;

public interface MaintenaceInterface {
    void setMaintRetryResult(boolean enable);

}
