// A plain stand-in of the Realtek (realsil) DFU SDK, written for this project: no device is
// reachable here, so an OTA session reaches "ready" and then fails to connect.
package com.realsil.sdk.dfu.utils;

public class ConnectParams {

    private final String address;

    private ConnectParams(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public static class Builder {
        private String address;

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public ConnectParams build() {
            return new ConnectParams(address);
        }
    }
}
