/*
 * Turns a custom chat message whose payload is JSON into a product record and exposes its fields
 * to the chat UI. onProcessMessage decodes the payload bytes with Gson into CustomShopMessage and
 * sets the bean's extra to the decoded desc, which onGetDisplayString then returns. When the data
 * is empty or decoding fails, extra becomes a localized unsupported-message string instead. The
 * getters read the decoded record and fall back to empty strings, or to 1 for the product type,
 * when nothing was decoded, so they give real values only after onProcessMessage has run.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomShopMessageReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.Serializable;

/**
 * 商品消息
 */
public class CustomShopMessageBean extends TUIMessageBean {

    private CustomShopMessage customShopMessage;

    public String onGetDisplayString() {
        return getExtra();
    }

    /**
     * 解析自定义消息中的商品数据
     * @param message 接收到的消息
     */
    public void onProcessMessage(V2TIMMessage message) {
        // The payload bytes become text using the platform default charset.
        String data = new String(message.getCustomElem().getData());
        TUIChatLog.d("CustomShopMessageBean", "data = " + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                // A malformed payload is only logged, leaving customShopMessage as it was before
                // this call, which is null on a first parse.
                customShopMessage = new Gson().fromJson(data, CustomShopMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomShopMessage", "exception e = " + e);
            }
        }
        // Reached on both paths; if a reused bean fails to parse new data, the earlier record is
        // still present and its desc is used here.
        if (customShopMessage != null) {
            setExtra(customShopMessage.desc);
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getShopImg() {
        return customShopMessage != null ? customShopMessage.shopImg : "";
    }

    public String getShopName() {
        return customShopMessage != null ? customShopMessage.shopName : "";
    }

    public String getIntro() {
        return customShopMessage != null ? customShopMessage.intro : "";
    }

    public String getShopSpec() {
        return customShopMessage != null ? customShopMessage.shopSpec : "";
    }

    public String getShopPrice() {
        return customShopMessage != null ? customShopMessage.shopPrice : "";
    }

    public String getShopID() {
        return customShopMessage != null ? customShopMessage.shopID : "";
    }

    public String getTitle() {
        return customShopMessage != null ? customShopMessage.title : "";
    }

    /**
     * Returns 1 when no record was parsed; CustomShopMessageHolder treats 2 as a points-priced
     * product and anything else as a cash price.
     */
    public int prodType() {
        return customShopMessage != null ? customShopMessage.prodType : 1;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        // Replies quoting this message use CustomShopMessageReplyQuoteBean, which shows the
        // product name as the quoted text.
        return CustomShopMessageReplyQuoteBean.class;
    }

    /**
     * Gson fills these fields by matching JSON keys to the field names, so renaming a field breaks
     * decoding of that key.
     */
    public class CustomShopMessage implements Serializable {
        public String businessID = "commodity_shop";
        public String intro = "";
        public String shopImg = "";
        public String shopName = "";
        public String shopSpec = "";
        public String shopPrice = "";
        public String shopID = "";
        public String title = "";
        public int prodType = 1;
        public String desc = "";
        public int version = 0;
    }
}
