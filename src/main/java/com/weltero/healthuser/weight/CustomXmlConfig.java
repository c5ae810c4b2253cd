/*
 * Sets up the one-key login authorization page for the activity and auth helper held by the base
 * config. The click listener is registered first and turns SDK event codes into log lines,
 * document pages or page exits. Earlier custom registrations are then cleared, a custom
 * full-screen layout is added whose buttons open registration, the main screen or password login,
 * and the page and its privacy dialog are styled last. Every callback shares the inherited
 * mActivity and mAuthHelper.
 */
package com.weltero.healthuser.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.tamsiree.rxkit.RxActivityTool;
import com.weltero.base.act.RichTextAct;
import com.weltero.base.act.WebAct;
import com.weltero.healthuser.R;
import com.weltero.healthuser.act.LoginAct;
import com.weltero.healthuser.act.MainNewActivity;
import com.weltero.healthuser.act.RegisterAct;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides only configAuthPage, which pushes the listener, layout and style into the inherited
 * mAuthHelper.
 */
public class CustomXmlConfig extends BaseUIConfig {

    public CustomXmlConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    private final String TAG = "CustomXmlConfig";

    @Override
    public void configAuthPage() {
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                // The payload is parsed only when it is non-empty; malformed JSON falls back to an
                // empty object, so the opt reads return their defaults, while an empty payload
                // leaves jsonObject null.
                JSONObject jsonObject;
                try {
                    if (!TextUtils.isEmpty(jsonString)) {
                        jsonObject = new JSONObject(jsonString);
                    } else {
                        jsonObject = null;
                    }
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                }
                // Codes not listed below fall through with no action.
                switch (code) {
                    case "700001"://一键登录页面点击切换按钮的回调事件
                        Log.e(TAG, "点击了授权页默认切换其他登录方式");
                        break;
                    case "700003":
                        //checkbox选中状态改变事件，jsonObject回调数据示例：{"isChecked":false}
                        Log.e(TAG, "checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                        break;
                    case "700004":
                        //协议点击事件，jsonObject回调协议name和url
                        try {
                            // Names are matched by substring, so the bracketed titles from
                            // setAppPrivacyOne and setAppPrivacyTwo still match. The privacy
                            // policy opens the rich-text page with type 13 and the user agreement
                            // with type 14, both under request code 10001.
                            if (jsonObject.getString("name").contains("隐私政策")) {
                                Intent intent = new Intent(mActivity, RichTextAct.class);
                                intent.putExtra("title", "隐私政策");
                                intent.putExtra("type", 13);
                                mActivity.startActivityForResult(intent, 10001);
                            } else if (jsonObject.getString("name").contains("用户协议")) {
                                Intent intent = new Intent(mActivity, RichTextAct.class);
                                intent.putExtra("title", "用户协议");
                                intent.putExtra("type", 14);
                                mActivity.startActivityForResult(intent, 10001);
                            } else {
                                // Any other agreement is shown in the web page, built from its own
                                // name and url, under request code 10003.
                                Intent intent = new Intent(mActivity, WebAct.class);
                                intent.putExtra("title", jsonObject.getString("name"));
                                intent.putExtra("url", jsonObject.getString("url"));
                                mActivity.startActivityForResult(intent, 10003);
                            }
                        } catch (JSONException e) {
                            // A payload lacking name, or url in the web case, becomes an unchecked
                            // exception thrown out of the click callback.
                            throw new RuntimeException(e);
                        }
                        Log.e(TAG, "点击协议，name: " + jsonObject.optString("name")
                              + ", "
                              + "url: "
                              + jsonObject.optString("url"));
                        break;
                    case "700000"://授权页点击返回按钮的回调事件
                        Log.e(TAG, "点击了授权页默认返回按钮");
                        // Back closes the SDK page and also finishes the host activity; the 700010
                        // and 700011 cases only close the SDK page.
                        mAuthHelper.quitLoginPage();
                        mActivity.finish();
                        break;
                    case "700010"://用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制
                        Log.e(TAG, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                        mAuthHelper.quitLoginPage();
                        break;
                    case "700011"://用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制
                        Log.e(TAG, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                        mAuthHelper.quitLoginPage();
                        break;
                }
            }
        });
        //移除之前设置的自定义配置
        mAuthHelper.removeAuthRegisterXmlConfig();
        // All four kinds of custom registration are cleared before new ones are added, so calling
        // configAuthPage again does not place a second layout or view over the first.
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removePrivacyAuthRegisterViewConfig();
        mAuthHelper.removePrivacyRegisterXmlConfig();
        //Android 8.0 上跟随前一页面的方向，其余系统竖屏随传感器
        int screenOrientation = Build.VERSION.SDK_INT == 26? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // The custom layout's views are looked up in onViewCreated through the delegate's
        // findViewById, so tvRegister, tvMode and tv_switch must exist in custom_full_port or the
        // lookup returns null.
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_full_port, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Registration opens on top of the SDK page without closing it.
                        findViewById(R.id.tvRegister).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mActivity, RegisterAct.class);
                                mActivity.startActivity(intent);
                            }
                        });
                        findViewById(R.id.tvMode).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The mode button leaves the login flow: it closes the SDK page
                                // and starts the main screen before finishing the activities
                                // tracked by RxActivityTool.
                                mAuthHelper.quitLoginPage();
                                Intent intent = new Intent(mActivity, MainNewActivity.class);
                                mActivity.startActivity(intent);
                                RxActivityTool.finishAllActivity();
                            }
                        });
                        findViewById(R.id.tv_switch).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Passes isOneKeyLogin=true to the password login screen, then
                                // closes the SDK page and finishes the host activity right after
                                // the launch.
                                Intent intent = new Intent(mActivity, LoginAct.class);
                                intent.putExtra("isOneKeyLogin", true);
                                mActivity.startActivityForResult(intent, 1002);
                                mAuthHelper.quitLoginPage();
                                mActivity.finish();
                            }
                        });
                    }
                }).build());

        int logBtnTextSize = 20;
        int logBtnHeight = 55;
        // The privacy dialog spans four fifths of the screen width in dp: a 360 dp screen gives
        // (int)(360 * 4 / 5.0F) = 288.
        int dialogWidth = (int) (mScreenWidthDp * 4 / 5.0F);
        int privacyAlertHeight = 255;
        int privacyAlertBtnHeight = 40;
        int privacyAlertBtnWidth = 130;
        // The login button and the dialog button each get their own drawable instance, loaded from
        // the same resource.
        Drawable btnBackgroundDrawable = mActivity.getDrawable(R.drawable.shape_btn_select_bg);
        Drawable privacyAlertBtnBackgroundDrawable = mActivity.getDrawable(R.drawable.shape_btn_select_bg);
        // Both agreements get null urls; the 700004 handler opens them by matching their names,
        // which is why these titles keep 用户协议 and 隐私政策 in them. On API 26 the page follows the
        // previous activity's orientation through SCREEN_ORIENTATION_BEHIND, and on any other
        // level it is sensor portrait.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", null)
                .setAppPrivacyTwo("《隐私政策》", null)
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#25C8D0"))
                /***导航栏相关***/
                .setNavHidden(true)
                /***logo相关******/
                .setLogoHidden(true)
                /**
                 * 品牌slogan相关
                 */
                .setSloganHidden(true)
                /***登录按钮相关***/
                .setLogBtnTextSizeDp(logBtnTextSize)
                .setLogBtnHeight(logBtnHeight)
                /**协议相关*/
                .setPrivacyOperatorIndex(2)
                .setProtocolGravity(Gravity.START)
                .setPrivacyConectTexts(new String[]{"、", "和"})
                .setNumberTypeface(Typeface.DEFAULT_BOLD)
                .setProtocolAction("com.weltero.base.protocolWeb")
                .setPackageName("com.weltero.healthuser")
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setLightColor(true)
                .setPrivacyBefore("同意")
                .setLogBtnToastHidden(true)
                .setStatusBarColor(Color.TRANSPARENT)
                .setWebViewStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setWebNavTextSizeDp(20)
                .setNumberSizeDp(20)
                .setNumberColor(Color.BLACK)
                /***页面切换动画***/
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setUncheckedImgDrawable(mActivity.getDrawable(R.mipmap.ic_un_sel))
                .setCheckedImgDrawable(mActivity.getDrawable(R.mipmap.ic_sel))
                /***授权页背景***/
                .setPageBackgroundPath("page_background_color")
                /***logo图标相关***/
                .setLogoImgPath("mytel_app_launcher")
                /****登录按钮背景*****/
                .setLogBtnBackgroundDrawable(btnBackgroundDrawable)
                /*****屏幕旋转*******/
                .setScreenOrientation(screenOrientation)
                /***协议弹窗**/
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setPrivacyAlertBackgroundColor(Color.WHITE)
                .setPrivacyAlertMaskAlpha(0.5f)
                .setPrivacyAlertAlignment(Gravity.CENTER)
                .setPrivacyAlertWidth(dialogWidth)
                .setPrivacyAlertHeight(privacyAlertHeight)
                .setPrivacyAlertCornerRadiusArray(new int[]{15, 15, 15, 15})
                .setPrivacyAlertTitleTextSize(18)
                .setPrivacyAlertTitleOffsetY(28)
                .setPrivacyAlertTitleColor(Color.parseColor("#313131"))
                .setPrivacyAlertContentTextSize(14)
                .setPrivacyAlertContentColor(Color.parseColor("#25C8D0"))
                .setPrivacyAlertContentHorizontalMargin(20)
                .setPrivacyAlertContentVerticalMargin(30)
                .setPrivacyAlertBtnTextColor(Color.WHITE)
                .setPrivacyAlertBtnTextSize(15)
                .setPrivacyAlertBefore("我已阅读并同意")
                .setPrivacyAlertBtnGrivaty(new int[]{15, 14})
                .setPrivacyAlertBtnContent("同意并继续")
                .setPrivacyAlertCloseBtnShow(false)
                .setPrivacyAlertBtnHeigth(privacyAlertBtnHeight)
                .setPrivacyAlertBtnWidth(privacyAlertBtnWidth)
                .setPrivacyAlertBtnBackgroundImgDrawable(privacyAlertBtnBackgroundDrawable)
                .setPrivacyAlertEntryAnimation("in_activity")
                .setPrivacyAlertExitAnimation("out_activity")

                .create());
    }


}
