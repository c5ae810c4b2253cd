/*
 * Pairs a phone number with a label. The no-argument constructor labels it "Custom" and leaves the
 * number null, while the two-argument constructor stores both values as given.
 */
package com.huawei.health.industry.service.entity;

public class PhoneInfo {

    public String phoneTag = "Custom";

    public String phoneNumber;

    public PhoneInfo() {
    }

    public PhoneInfo(String tag, String number) {
        phoneTag = tag;
        phoneNumber = number;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneTag() {
        return phoneTag;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneTag(String phoneTag) {
        this.phoneTag = phoneTag;
    }
}
