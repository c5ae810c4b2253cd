/*
 * Mutable holder of a user's birthday, gender, height and weight. Each is 0 until set, and only
 * weight is a float.
 */
package com.altania.iwearkit.data;

public class HiHealthUserInfoDatas {
    private int birthday;
    private int gender;
    private int height;
    private float weight;

    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

}
