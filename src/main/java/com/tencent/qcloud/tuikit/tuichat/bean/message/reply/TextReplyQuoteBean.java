/*
 * The overridden processing hook copies the quoted message's extra string into text, which getText
 * returns; data must not be null.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;

public class TextReplyQuoteBean extends TUIReplyQuoteBean {

    private String text;

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean data) {
        setText(data.getExtra());
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
