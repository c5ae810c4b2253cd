/*
 * Mutable contact record holding an index, a name, a list of PhoneInfo numbers, a note and an icon
 * index. It is filled either through the five-argument constructor or through the setters.
 */
package com.huawei.health.industry.service.entity;

import java.util.List;

public class ContactInfo {

    public int contactIndex;

    public String contactName;

    public List<PhoneInfo> contactPhoneList;

    /**
     * Empty when the no-argument constructor is used; the other constructor stores whatever note
     * it is given, including null.
     */
    public String contactNote = "";

    /**
     * -1 means no icon was chosen when the contact is built with the no-argument constructor.
     */
    public int contactIconIndex = -1;

    public ContactInfo() {
    }

    /**
     * Stores the given list reference as it is, so later changes to that list show through this
     * contact; getContactPhoneList likewise hands back that same list.
     */
    public ContactInfo(int index, String name, List<PhoneInfo> phoneInfoList, String note, int contactIcon) {
        contactIndex = index;
        contactName = name;
        contactPhoneList = phoneInfoList;
        contactNote = note;
        contactIconIndex = contactIcon;
    }

    public int getContactIconIndex() {
        return contactIconIndex;
    }

    public int getContactIndex() {
        return contactIndex;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNote() {
        return contactNote;
    }

    public List<PhoneInfo> getContactPhoneList() {
        return contactPhoneList;
    }

    public void setContactIconIndex(int contactIconIndex) {
        this.contactIconIndex = contactIconIndex;
    }

    public void setContactIndex(int contactIndex) {
        this.contactIndex = contactIndex;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactNote(String contactNote) {
        this.contactNote = contactNote;
    }

    public void setContactPhoneList(List<PhoneInfo> contactPhoneList) {
        this.contactPhoneList = contactPhoneList;
    }
}
