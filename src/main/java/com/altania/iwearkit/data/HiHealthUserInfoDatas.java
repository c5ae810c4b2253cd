package com.altania.iwearkit.data;

public class HiHealthUserInfoDatas {
    private int birthday;
    private int gender;
    private int height;
    private float weight;

    public int getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public int getHeight() {
        return height;
    }

    public float getWeight() {
        return weight;
    }

}
