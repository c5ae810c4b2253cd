/*
 * Builds the quoted preview for a reply to a product message by putting the product name into the
 * inherited text; any other message type leaves the text unchanged.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomShopMessageBean;

public class CustomShopMessageReplyQuoteBean extends TextReplyQuoteBean {

    public CustomShopMessageReplyQuoteBean() {}

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean data) {
        if (data instanceof CustomShopMessageBean) {
            setText(((CustomShopMessageBean) data).getShopName());
        }
    }
}
