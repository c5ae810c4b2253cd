// A plain stand-in of the Tencent TUIKit (TUICore, TIMCommon, TUIChat, TUIConversation,
// TUIOfflinePush) members the app calls, written for this project: the IM service is not reached,
// so login answers success and the chat screens are not there.
package com.tencent.qcloud.tuicore.push;

public class OfflinePushExtInfo {

    public BusinessInfo businessInfo = new BusinessInfo();

    public static class BusinessInfo {
        public String sender = "";
        public String nickname = "";
        public int chatType;
        public int action;
    }
}
