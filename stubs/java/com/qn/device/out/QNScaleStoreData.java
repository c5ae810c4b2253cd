// A plain stand-in of the QN body-fat scale SDK (com.qn.device), written for this project: no
// scale is reachable here, so no advertisement is recognised and a connect reports an error.
package com.qn.device.out;

import java.util.Date;

public class QNScaleStoreData {

    private final QNScaleData data = new QNScaleData();
    private QNUser user;

    public Date getMeasureTime() {
        return data.measureTime;
    }

    public QNUser getUser() {
        return user;
    }

    public void setUser(QNUser user) {
        this.user = user;
    }

    public QNScaleData generateScaleData() {
        return data;
    }
}
