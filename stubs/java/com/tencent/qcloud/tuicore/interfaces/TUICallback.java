// A plain stand-in of the Tencent TUIKit (TUICore, TIMCommon, TUIChat, TUIConversation,
// TUIOfflinePush) members the app calls, written for this project: the IM service is not reached,
// so login answers success and the chat screens are not there.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
