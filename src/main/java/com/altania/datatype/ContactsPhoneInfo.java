/*
 * Label and number pair for one contact phone, readable through getters only.
 */
package com.altania.datatype;

public class ContactsPhoneInfo {
    private String phoneLabel;
    private String phoneNumber;

    public String getPhoneLabel() {
        return phoneLabel;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

}
