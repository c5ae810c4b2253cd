// A plain stand-in of the QN body-fat scale SDK (com.qn.device), written for this project: no
// scale is reachable here, so no advertisement is recognised and a connect reports an error.
package com.qn.device.constant;

public final class QNAreaType {
    public static final int AreaTypeAsia = 0;

    private QNAreaType() {
    }
}
