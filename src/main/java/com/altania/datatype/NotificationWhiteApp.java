/*
 * Wraps one package name string, with a getter and setter that store and return it unchanged.
 */
package com.altania.datatype;

public class NotificationWhiteApp {
    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String text) {
        this.packageName = text;
    }

}
