// A plain stand-in of the YCBT wearable SDK (com.yucheng.ycbtsdk), written for this project: no
// watch is reachable here, so scans find nothing and every request answers "not connected".
package com.yucheng.ycbtsdk.response;

import java.util.HashMap;

public interface BleDataResponse {
    void onDataResponse(int code, float ratio, HashMap resultMap);
}
