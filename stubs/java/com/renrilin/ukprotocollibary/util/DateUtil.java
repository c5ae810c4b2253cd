// A plain stand-in of the renrilin wristband SDK (com.renrilin.ukprotocollibary), written for
// this project: no wristband is reachable here, so scans find nothing, a connect reports an error
// and every command answers false.
package com.renrilin.ukprotocollibary.util;

import java.util.Calendar;

public final class DateUtil {

    private DateUtil() {
    }

    public static long getDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }
}
