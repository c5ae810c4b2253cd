/*
 * Holds one reply option as an index and its text, and converts it to JSON under the keys index
 * and reply. It has a toJsonObject method like the one in BaseData but does not implement that
 * interface.
 */
package com.huawei.health.industry.service.entity;

import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyInfo {
    /**
     * JSON key for replyIndex; the key for the reply text is written inline as "reply".
     */
    public static final String INDEX = "index";

    public static final String TAG = "ReplyInfo";

    public String replyContent;

    public int replyIndex;

    public ReplyInfo() {
    }

    public ReplyInfo(int index, String content) {
        replyIndex = index;
        replyContent = content;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public int getReplyIndex() {
        return replyIndex;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyIndex(int replyIndex) {
        this.replyIndex = replyIndex;
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(INDEX, replyIndex);
            jsonObject.put("reply", replyContent);
        } catch (JSONException exception) {
            // On failure, the object is returned with whatever was put before the error.
            LogUtil.error(TAG, "put data in json failed.");
        }
        return jsonObject;
    }
}
