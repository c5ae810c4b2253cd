// A plain stand-in of the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), written for
// this project: one-key login is unavailable here, so no auth page is ever shown.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class AuthUIConfig {

    /**
     * Each setter drops its argument and returns the builder. The Aliyun SDK's builder keeps every
     * value to style the one-key login page and its privacy alert.
     */
    public static class Builder {

        public Builder setAppPrivacyOne(String a, String b) { return this; }
        public Builder setAppPrivacyTwo(String a, String b) { return this; }
        public Builder setAppPrivacyColor(int a, int b) { return this; }
        public Builder setNavHidden(boolean a) { return this; }
        public Builder setLogoHidden(boolean a) { return this; }
        public Builder setSloganHidden(boolean a) { return this; }
        public Builder setLogBtnTextSizeDp(int a) { return this; }
        public Builder setLogBtnHeight(int a) { return this; }
        public Builder setPrivacyOperatorIndex(int a) { return this; }
        public Builder setProtocolGravity(int a) { return this; }
        public Builder setPrivacyConectTexts(String[] a) { return this; }
        public Builder setNumberTypeface(Typeface a) { return this; }
        public Builder setProtocolAction(String a) { return this; }
        public Builder setPackageName(String a) { return this; }
        public Builder setSwitchAccHidden(boolean a) { return this; }
        public Builder setPrivacyState(boolean a) { return this; }
        public Builder setLightColor(boolean a) { return this; }
        public Builder setPrivacyBefore(String a) { return this; }
        public Builder setLogBtnToastHidden(boolean a) { return this; }
        public Builder setStatusBarColor(int a) { return this; }
        public Builder setWebViewStatusBarColor(int a) { return this; }
        public Builder setStatusBarUIFlag(int a) { return this; }
        public Builder setWebNavTextSizeDp(int a) { return this; }
        public Builder setNumberSizeDp(int a) { return this; }
        public Builder setNumberColor(int a) { return this; }
        public Builder setAuthPageActIn(String a, String b) { return this; }
        public Builder setAuthPageActOut(String a, String b) { return this; }
        public Builder setVendorPrivacyPrefix(String a) { return this; }
        public Builder setVendorPrivacySuffix(String a) { return this; }
        public Builder setUncheckedImgDrawable(Drawable a) { return this; }
        public Builder setCheckedImgDrawable(Drawable a) { return this; }
        public Builder setPageBackgroundPath(String a) { return this; }
        public Builder setLogoImgPath(String a) { return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable a) { return this; }
        public Builder setScreenOrientation(int a) { return this; }
        public Builder setPrivacyAlertIsNeedShow(boolean a) { return this; }
        public Builder setPrivacyAlertIsNeedAutoLogin(boolean a) { return this; }
        public Builder setPrivacyAlertBackgroundColor(int a) { return this; }
        public Builder setPrivacyAlertMaskAlpha(float a) { return this; }
        public Builder setPrivacyAlertAlignment(int a) { return this; }
        public Builder setPrivacyAlertWidth(int a) { return this; }
        public Builder setPrivacyAlertHeight(int a) { return this; }
        public Builder setPrivacyAlertCornerRadiusArray(int[] a) { return this; }
        public Builder setPrivacyAlertTitleTextSize(int a) { return this; }
        public Builder setPrivacyAlertTitleOffsetY(int a) { return this; }
        public Builder setPrivacyAlertTitleColor(int a) { return this; }
        public Builder setPrivacyAlertContentTextSize(int a) { return this; }
        public Builder setPrivacyAlertContentColor(int a) { return this; }
        public Builder setPrivacyAlertContentHorizontalMargin(int a) { return this; }
        public Builder setPrivacyAlertContentVerticalMargin(int a) { return this; }
        public Builder setPrivacyAlertBtnTextColor(int a) { return this; }
        public Builder setPrivacyAlertBtnTextSize(int a) { return this; }
        public Builder setPrivacyAlertBefore(String a) { return this; }
        public Builder setPrivacyAlertBtnGrivaty(int[] a) { return this; }
        public Builder setPrivacyAlertBtnContent(String a) { return this; }
        public Builder setPrivacyAlertCloseBtnShow(boolean a) { return this; }
        public Builder setPrivacyAlertBtnHeigth(int a) { return this; }
        public Builder setPrivacyAlertBtnWidth(int a) { return this; }
        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable a) { return this; }
        public Builder setPrivacyAlertEntryAnimation(String a) { return this; }
        public Builder setPrivacyAlertExitAnimation(String a) { return this; }

        /**
         * The config built here has no fields, so nothing given to the setters reaches
         * PhoneNumberAuthHelper.
         */
        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
