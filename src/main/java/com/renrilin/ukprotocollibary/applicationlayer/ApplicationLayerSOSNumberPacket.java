/*
 * Write-only holder of a send state, address length, address name and address phone. addressLen is
 * stored as given, and nothing here checks it against the name or phone.
 */
package com.renrilin.ukprotocollibary.applicationlayer;

public class ApplicationLayerSOSNumberPacket {
    private int sendState;
    private int addressLen;
    private String addressName;
    private String addressPhone;

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public void setAddressLen(int addressLen) {
        this.addressLen = addressLen;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setAddressPhone(String addressPhone) {
        this.addressPhone = addressPhone;
    }
}
