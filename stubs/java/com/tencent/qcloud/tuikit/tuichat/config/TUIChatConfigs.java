// A plain stand-in of the Tencent TUIKit (TUICore, TIMCommon, TUIChat, TUIConversation,
// TUIOfflinePush) members the app calls, written for this project: the IM service is not reached,
// so login answers success and the chat screens are not there.
package com.tencent.qcloud.tuikit.tuichat.config;

public class TUIChatConfigs {

    private static final GeneralConfig GENERAL_CONFIG = new GeneralConfig();

    public static GeneralConfig getGeneralConfig() {
        return GENERAL_CONFIG;
    }

    public static class GeneralConfig {
        private boolean enableWelcomeCustomMessage = true;

        public void setEnableWelcomeCustomMessage(boolean enable) {
            enableWelcomeCustomMessage = enable;
        }
    }
}
