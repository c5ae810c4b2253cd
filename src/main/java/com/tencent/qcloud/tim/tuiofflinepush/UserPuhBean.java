/*
 * Declares the same push-channel fields as the admin bean with its own business IDs, so code in
 * this package can switch between the two field sets by which bean it reads.
 */
package com.tencent.qcloud.tim.tuiofflinepush;

public class UserPuhBean {

    String huaweiPushBussinessId = "29310";
    String huaweiBadgeClassName = "";
    String xiaomiPushBussinessId = "29307";
    String xiaomiPushAppId = "YOUR_XIAOMI_PUSH_APP_ID";
    String xiaomiPushAppKey = "YOUR_XIAOMI_PUSH_APP_KEY";
    String meizuPushBussinessId = "";
    String meizuPushAppId = "";
    String meizuPushAppKey = "";
    String vivoPushBussinessId = "29319";

    String oppoPushBussinessId = "29317";
    String oppoPushAppKey = "YOUR_OPPO_PUSH_APP_KEY";
    String oppoPushAppSecret = "YOUR_OPPO_PUSH_APP_SECRET";
    String honorPushBussinessId = "";
}
