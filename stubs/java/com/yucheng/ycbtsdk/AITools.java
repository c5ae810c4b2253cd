// A plain stand-in of the YCBT wearable SDK (com.yucheng.ycbtsdk), written for this project: no
// watch is reachable here, so scans find nothing and every request answers "not connected".
package com.yucheng.ycbtsdk;

import com.yucheng.ycbtsdk.response.BleAIDiagnosisHRVNormResponse;
import com.yucheng.ycbtsdk.response.BleAIDiagnosisResponse;

public class AITools {

    private static final AITools INSTANCE = new AITools();

    private BleAIDiagnosisHRVNormResponse hrvNormResponse;

    public static AITools getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void setAIDiagnosisHRVNormResponse(BleAIDiagnosisHRVNormResponse response) {
        hrvNormResponse = response;
    }

    public void getAIDiagnosisResult(BleAIDiagnosisResponse response) {
        response.onAIDiagnosisResponse(null);
    }

    public int getHrv() {
        return 0;
    }
}
