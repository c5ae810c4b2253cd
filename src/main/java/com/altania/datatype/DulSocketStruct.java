/*
 * Holds an int service id, a hex command string and a package name list typed as Object. Callers
 * must cast the list back to whatever type they stored.
 */
package com.altania.datatype;

public class DulSocketStruct {
    private String hexCommands;
    private Object pkgNameList;
    private int serviceId;

    public String getHexCommands() {
        return hexCommands;
    }

    public Object getPkgNameList() {
        return pkgNameList;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setHexCommands(String text) {
        this.hexCommands = text;
    }

    public void setPkgNameList(Object data) {
        this.pkgNameList = data;
    }

    public void setServiceId(int value) {
        this.serviceId = value;
    }

}
