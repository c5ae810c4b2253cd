/*
 * Holds package-private string settings for a set of push channels, one group of fields per
 * channel, all fixed at field initialization; the class declares no methods, so reading code in
 * this package uses the fields directly.
 */
package com.tencent.qcloud.tim.tuiofflinepush;

public class AdminPuhBean {
    String huaweiPushBussinessId = "29309";
    String huaweiBadgeClassName = "";
    String xiaomiPushBussinessId = "29298";
    String xiaomiPushAppId = "YOUR_XIAOMI_PUSH_APP_ID";
    String xiaomiPushAppKey = "YOUR_XIAOMI_PUSH_APP_KEY";
    String meizuPushBussinessId = "";
    String meizuPushAppId = "";
    String meizuPushAppKey = "";
    String vivoPushBussinessId = "29320 ";

    String oppoPushBussinessId = "29318 ";
    String oppoPushAppKey = "YOUR_OPPO_PUSH_APP_KEY";
    String oppoPushAppSecret = "YOUR_OPPO_PUSH_APP_SECRET";
    String honorPushBussinessId = "";
}
