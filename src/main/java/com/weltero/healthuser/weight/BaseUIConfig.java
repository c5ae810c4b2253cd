package com.weltero.healthuser.weight;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Base of the one-key login page setups: holds the host activity, the auth helper and the screen
 * width in dp that a setup sizes its dialogs by.
 */
public abstract class BaseUIConfig {

    protected final Activity mActivity;
    protected final PhoneNumberAuthHelper mAuthHelper;
    protected final int mScreenWidthDp;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mAuthHelper = authHelper;
        mScreenWidthDp = activity.getResources().getConfiguration().screenWidthDp;
    }

    public abstract void configAuthPage();
}
