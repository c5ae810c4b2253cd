/*
 * Callbacks from the personal-info flow to its screen; handleSendState receives the state strings
 * that PersonalInfoPresenter posts.
 */
package com.huawei.health.industry.industryconnectionui;

/**
 * 个人信息界面回调：选择了某项信息、发送个人信息的结果
 */
public interface PersonalInfoSelectListener {
    void onInfoSelected(String type, String data);

    void handleSendState(String states);
}
