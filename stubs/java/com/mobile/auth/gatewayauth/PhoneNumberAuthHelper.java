// A plain stand-in of the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), written for
// this project: one-key login is unavailable here, so no auth page is ever shown.
package com.mobile.auth.gatewayauth;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {

    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig authUIConfig;

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    public void quitLoginPage() {
    }
}
