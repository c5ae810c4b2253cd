// A plain stand-in of the renrilin wristband SDK (com.renrilin.ukprotocollibary), written for
// this project: no wristband is reachable here, so scans find nothing, a connect reports an error
// and every command answers false.
package com.renrilin.ukprotocollibary.v2.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class JWUtils {

    private JWUtils() {
    }

    public static float parserRound(int scale, float value) {
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }
}
