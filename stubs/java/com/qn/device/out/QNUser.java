// A plain stand-in of the QN body-fat scale SDK (com.qn.device), written for this project: no
// scale is reachable here, so no advertisement is recognised and a connect reports an error.
package com.qn.device.out;

import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;

import java.util.Date;

public class QNUser {

    private final String userId;
    private final int height;
    private final String gender;
    private final Date birthday;
    private final int athleteType;
    private final UserShape shape;
    private final UserGoal goal;
    private final double clothesWeight;
    private int areaType;

    QNUser(String userId, int height, String gender, Date birthday, int athleteType, UserShape shape,
           UserGoal goal, double clothesWeight) {
        this.userId = userId;
        this.height = height;
        this.gender = gender;
        this.birthday = birthday;
        this.athleteType = athleteType;
        this.shape = shape;
        this.goal = goal;
        this.clothesWeight = clothesWeight;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }
}
