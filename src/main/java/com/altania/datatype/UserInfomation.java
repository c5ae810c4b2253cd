/*
 * Basic user profile filled through setters only: birthday as a string, gender as an int, and
 * metricHeight and metricWeight as ints.
 */
package com.altania.datatype;

public class UserInfomation {
    private String birthday;
    private int gender;
    private int metricHeight;
    private int metricWeight;

    public void setBirthday(String text) {
        this.birthday = text;
    }

    public void setGender(int value) {
        this.gender = value;
    }

    public void setMetricHeight(int value) {
        this.metricHeight = value;
    }

    public void setMetricWeight(int value) {
        this.metricWeight = value;
    }

}
