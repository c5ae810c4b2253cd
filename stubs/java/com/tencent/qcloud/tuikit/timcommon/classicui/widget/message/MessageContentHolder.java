// A plain stand-in of the Tencent TUIKit (TUICore, TIMCommon, TUIChat, TUIConversation,
// TUIOfflinePush) members the app calls, written for this project: the IM service is not reached,
// so login answers success and the chat screens are not there.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class MessageContentHolder extends RecyclerView.ViewHolder {

    protected FrameLayout msgContentFrame;
    private final CardView cardView;

    public MessageContentHolder(View itemView) {
        super(itemView);
        cardView = new CardView(itemView.getContext());
        msgContentFrame = new FrameLayout(itemView.getContext());
        cardView.addView(msgContentFrame);
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    public CardView getCardView() {
        return cardView;
    }

    public void setHighLightBackground(int color) {
        cardView.setCardBackgroundColor(color);
    }
}
