// A plain stand-in of the Realtek (realsil) DFU SDK, written for this project: no device is
// reachable here, so an OTA session reaches "ready" and then fails to connect.
package com.realsil.sdk.core;

public class RtkConfigure {

    private final boolean debugEnabled;
    private final boolean printLog;
    private final String logTag;
    private final int globalLogLevel;

    private RtkConfigure(Builder builder) {
        debugEnabled = builder.debugEnabled;
        printLog = builder.printLog;
        logTag = builder.logTag;
        globalLogLevel = builder.globalLogLevel;
    }

    public static class Builder {
        private boolean debugEnabled;
        private boolean printLog;
        private String logTag;
        private int globalLogLevel;

        public Builder debugEnabled(boolean enabled) {
            debugEnabled = enabled;
            return this;
        }

        public Builder printLog(boolean enabled) {
            printLog = enabled;
            return this;
        }

        public Builder logTag(String tag) {
            logTag = tag;
            return this;
        }

        public Builder globalLogLevel(int level) {
            globalLogLevel = level;
            return this;
        }

        public RtkConfigure build() {
            return new RtkConfigure(this);
        }
    }
}
