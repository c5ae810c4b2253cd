// A plain stand-in of the Realtek (realsil) DFU SDK, written for this project: no device is
// reachable here, so an OTA session reaches "ready" and then fails to connect.
package com.realsil.sdk.dfu.image;

import android.content.Context;

public class LoadParams {

    final String filePath;
    final String fileSuffix;

    private LoadParams(Builder builder) {
        filePath = builder.filePath;
        fileSuffix = builder.fileSuffix;
    }

    public static class Builder {
        private String filePath;
        private String fileSuffix;

        public Builder with(Context context) {
            return this;
        }

        public Builder setFilePath(String path) {
            filePath = path;
            return this;
        }

        public Builder setFileSuffix(String suffix) {
            fileSuffix = suffix;
            return this;
        }

        public Builder versionCheckEnabled(boolean enabled) {
            return this;
        }

        public Builder setIcCheckEnabled(boolean enabled) {
            return this;
        }

        public Builder setSectionSizeCheckEnabled(boolean enabled) {
            return this;
        }

        public LoadParams build() {
            return new LoadParams(this);
        }
    }
}
