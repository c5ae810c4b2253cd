package com.altania.iwearkit.data;

public class HiHealthUserInfoDatas {
    public int getBirthday() {
        return 0;
    }

    public int getGender() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public float getWeight() {
        return 0;
    }

}
