// Replacement of RxTool's RxKit RxConstTool (com.tamsiree.rxkit), written for this project: only the members the app calls.
package com.tamsiree.rxkit;

public final class RxConstTool {
    private RxConstTool() {
    }

    public enum TimeUnit {
        MSEC(1L), SEC(1000L), MIN(60_000L), HOUR(3_600_000L), DAY(86_400_000L);

        final long millis;

        TimeUnit(long millis) {
            this.millis = millis;
        }
    }
}
