package com.altania.datatype;

public class ContactsPhoneInfo {
    public String getPhoneLabel() {
        return null;
    }

    public String getPhoneNumber() {
        return null;
    }

}
