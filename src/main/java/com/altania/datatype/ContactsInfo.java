package com.altania.datatype;

public class ContactsInfo {
    private static int index;

    public ContactsInfo(int arg0) {
    }

    public String getContactName() {
        return null;
    }

    public int getIndex() {
        return index;
    }

    public String getNote() {
        return null;
    }

    public java.util.List<com.altania.datatype.ContactsPhoneInfo> getPhoneList() {
        return null;
    }

    public static void setIndex(int value) {
        index = value;
    }

}
