/*
 * Collects alarm packets in one list, appended singly or in bulk. getAlarms returns that live
 * list, so a caller's changes to it alter this packet.
 */
package com.renrilin.ukprotocollibary.applicationlayer;

import java.util.ArrayList;
import java.util.List;

public class ApplicationLayerMedicationReminderListPacket {
    private final List<ApplicationLayerAlarmPacket> alarms = new ArrayList<>();

    public void add(ApplicationLayerAlarmPacket alarm) {
        alarms.add(alarm);
    }

    public void add(List<ApplicationLayerAlarmPacket> list) {
        alarms.addAll(list);
    }

    public List<ApplicationLayerAlarmPacket> getAlarms() {
        return alarms;
    }
}
