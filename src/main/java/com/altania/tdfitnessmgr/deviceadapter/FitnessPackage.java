package com.altania.tdfitnessmgr.deviceadapter;

import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tddeviceswitchmgr.datatype.ActivityReminder;

public class FitnessPackage {
    private static final int TAG_ENABLE = 1;

    private FitnessPackage() {
    }

    /**
     * The activity reminder command body: one TLV holding the switch, 1 on and 0 off.
     */
    public static byte[] setActivityReminder(ActivityReminder reminder) {
        return HEXUtils.hexToBytes(HEXUtils.buildTlvHex(TAG_ENABLE, HEXUtils.intToHex(reminder.isEnabled() ? 1 : 0)));
    }
}
