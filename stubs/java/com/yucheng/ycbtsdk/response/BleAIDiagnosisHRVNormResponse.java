// A plain stand-in of the YCBT wearable SDK (com.yucheng.ycbtsdk), written for this project: no
// watch is reachable here, so scans find nothing and every request answers "not connected".
package com.yucheng.ycbtsdk.response;

import com.yucheng.ycbtsdk.bean.HRVNormBean;

public interface BleAIDiagnosisHRVNormResponse {
    void onAIDiagnosisResponse(HRVNormBean hrvNormBean);
}
