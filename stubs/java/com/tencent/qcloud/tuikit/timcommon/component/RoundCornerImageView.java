// A plain stand-in of the Tencent TUIKit (TUICore, TIMCommon, TUIChat, TUIConversation,
// TUIOfflinePush) members the app calls, written for this project: the IM service is not reached,
// so login answers success and the chat screens are not there.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class RoundCornerImageView extends ImageView {

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = 6 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
