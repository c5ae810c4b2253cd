// A plain stand-in of the Realtek (realsil) DFU SDK, written for this project: no device is
// reachable here, so an OTA session reaches "ready" and then fails to connect.
package com.realsil.sdk.dfu.model;

public class BinParameters {

    private final String filePath;

    private BinParameters(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public static class Builder {
        private String filePath;

        public Builder filePath(String path) {
            filePath = path;
            return this;
        }

        public BinParameters build() {
            return new BinParameters(filePath);
        }
    }
}
