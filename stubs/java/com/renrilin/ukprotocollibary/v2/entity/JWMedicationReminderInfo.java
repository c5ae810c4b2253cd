// A plain stand-in of the renrilin wristband SDK (com.renrilin.ukprotocollibary), written for
// this project: no wristband is reachable here, so scans find nothing, a connect reports an error
// and every command answers false.
package com.renrilin.ukprotocollibary.v2.entity;

public class JWMedicationReminderInfo {
    private int flags;

    public void setReminderByEveryDay(boolean everyDay) {
        flags = everyDay ? 0xFF : 0;
    }

    public int getFlags() {
        return flags;
    }
}
