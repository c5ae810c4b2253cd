package com.tencent.qcloud.tim.tuiofflinepush.notification;

/**
 * The caller of TUIUtils.handleOfflinePush implements this and may be skipped on some paths.
 */
public interface HandleOfflinePushCallBack {
    /**
     * 处理离线推送结果
     * @param success 已登录且解析出离线消息时返回 true；未登录导致无法处理离线推送，返回 false。
     */
    void onHandleOfflinePush(boolean success);
}
