/*
 * Mutable holder for one call: the caller name, the phone number, the card slot id in
 * subscriptionId, and a CallState. It has no logic beyond getters and setters.
 */
package com.huawei.health.industry.service.entity;

public class CallInfo {

    public String name;

    /**
     * 手机号
     */
    public String phoneNumber;

    /**
     * 卡槽id
     */
    public int subscriptionId;

    /**
     * No default is assigned, so this stays null until set, like name and phoneNumber.
     */
    public CallState callState;

    public CallInfo() {
    }

    public CallState getCallState() {
        return callState;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setCallState(CallState callState) {
        this.callState = callState;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
