/*
 * Screens in the connect flow handle key presses themselves and return whether they handled them.
 */
package com.huawei.health.industry.industryconnectionui;

import android.view.KeyEvent;

/**
 * 连接流程中的界面：返回时按各自的按键处理取消或上报结果
 */
public interface ConnectStateListener {
    boolean onKeyDown(int keyCode, KeyEvent event);
}
