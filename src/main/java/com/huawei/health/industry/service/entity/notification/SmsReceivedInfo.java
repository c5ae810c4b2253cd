/*
 * Carries one SMS-related entry (sender number, subscription index, content, app type, attachment
 * id and encode format) and turns part of it into JSON. Only the subscription id, sender number
 * and content are serialized, under the keys desPhoneNumber and replyContent. App type, attachment
 * id and encoding are available only through the getters.
 */
package com.huawei.health.industry.service.entity.notification;

import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SmsReceivedInfo
 */
public class SmsReceivedInfo {
    public static final String TAG = "SmsReceivedInfo";

    // 应用类型短信
    public int mAppType;
    // 副卡索引
    public int mSubscriptionId = -1;
    // 发件人号码
    public String mSenderNumber;
    // 短信内容
    public String mSmsContent;
    // 短信标识
    public String mAttachmentId;
    // 编码格式
    public int mEncodeFormat;

    /**
     * SmsReceivedInfo constructor
     *
     * @param senderNumber senderNumber
     * @param subscriptionId subscriptionId
     */
    public SmsReceivedInfo(String senderNumber, int subscriptionId) {
        // This is the only constructor, so every instance starts with a sender and a subscription
        // id, and the -1 field default is replaced here. Content, app type, attachment id and
        // encoding stay at null or 0 until they are set.
        this.mSenderNumber = senderNumber;
        this.mSubscriptionId = subscriptionId;
    }

    public int getAppType() {
        return mAppType;
    }

    public String getAttachmentId() {
        return mAttachmentId;
    }

    public int getEncodeFormat() {
        return mEncodeFormat;
    }

    public String getSenderNumber() {
        return mSenderNumber;
    }

    public String getSmsContent() {
        return mSmsContent;
    }

    public int getSubscriptionId() {
        return mSubscriptionId;
    }

    public void setAppType(int appType) {
        this.mAppType = appType;
    }

    public void setAttachmentId(String attachmentId) {
        this.mAttachmentId = attachmentId;
    }

    public void setEncodeFormat(int encodeFormat) {
        this.mEncodeFormat = encodeFormat;
    }

    public void setSenderNumber(String senderNumber) {
        this.mSenderNumber = senderNumber;
    }

    public void setSmsContent(String smsContent) {
        this.mSmsContent = smsContent;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.mSubscriptionId = subscriptionId;
    }

    /**
     * sms infomation to json object
     *
     * @return JSONObject
     */
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            // A null sender number or content leaves that key out of the object, because
            // org.json's put with a null value removes the key instead of storing a JSON null.
            json.put("subscriptionId", mSubscriptionId);
            json.put("desPhoneNumber", mSenderNumber);
            json.put("replyContent", mSmsContent);
        } catch (JSONException exception) {
            // A failure is logged and the partly built object is returned, not thrown.
            LogUtil.error(TAG, "put data in json failed.");
        }
        return json;
    }
}
