/*
 * Carries the four personal info strings between screens as an Intent extra through Parcelable.
 * The fields start as empty strings, which the dialogs treat as unknown.
 */
package com.huawei.health.industry.industryconnectionui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户个人信息：性别 male/female，出生日期 yyyyMMdd，身高（厘米），体重（公斤）
 */
public class PersonalInfo implements Parcelable {
    public String gender = "";

    public String dateOfBirth = "";

    public String height = "";

    public String weight = "";

    public PersonalInfo() {
    }

    /**
     * Reads in the order writeToParcel writes (gender, date of birth, height, weight), so a new
     * field must go in the same place in both.
     */
    protected PersonalInfo(Parcel in) {
        gender = in.readString();
        dateOfBirth = in.readString();
        height = in.readString();
        weight = in.readString();
    }

    public static final Creator<PersonalInfo> CREATOR = new Creator<PersonalInfo>() {
        @Override
        public PersonalInfo createFromParcel(Parcel in) {
            return new PersonalInfo(in);
        }

        @Override
        public PersonalInfo[] newArray(int size) {
            return new PersonalInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gender);
        dest.writeString(dateOfBirth);
        dest.writeString(height);
        dest.writeString(weight);
    }
}
