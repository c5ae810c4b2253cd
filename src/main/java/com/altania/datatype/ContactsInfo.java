/*
 * One contact with a name, a note and a list of phone entries, identified by an int index.
 */
package com.altania.datatype;

public class ContactsInfo {
    private String contactName;
    private String note;
    private java.util.List<com.altania.datatype.ContactsPhoneInfo> phoneList;

    private int index;

    /**
     * The index is the only value the constructor sets, and setIndex can change it later. Name,
     * note and phone list have getters but no setters here.
     */
    public ContactsInfo(int index) {
        this.index = index;
    }

    public String getContactName() {
        return contactName;
    }

    public int getIndex() {
        return index;
    }

    public String getNote() {
        return note;
    }

    public java.util.List<com.altania.datatype.ContactsPhoneInfo> getPhoneList() {
        return phoneList;
    }

    public void setIndex(int value) {
        index = value;
    }

}
