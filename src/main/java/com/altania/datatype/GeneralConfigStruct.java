/*
 * Config message carrying its id, action and data, each as a hex string. The setters store the
 * text unchanged and the getters return it as stored, with no check that it is valid hex.
 */
package com.altania.datatype;

public class GeneralConfigStruct {
    private String hexConfigAction;
    private String hexConfigData;
    private String hexConfigId;

    public String getHexConfigAction() {
        return hexConfigAction;
    }

    public String getHexConfigData() {
        return hexConfigData;
    }

    public String getHexConfigId() {
        return hexConfigId;
    }

    public void setHexConfigAction(String text) {
        this.hexConfigAction = text;
    }

    public void setHexConfigData(String data) {
        this.hexConfigData = data;
    }

    public void setHexConfigId(String text) {
        this.hexConfigId = text;
    }

}
