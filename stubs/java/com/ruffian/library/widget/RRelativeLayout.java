// Replacement of the RWidgetHelper library (com.ruffian.library.widget), written for this project: the view class only, so layouts and bindings that name it work.
package com.ruffian.library.widget;

import android.widget.RelativeLayout;

import android.content.Context;
import android.util.AttributeSet;

public class RRelativeLayout extends RelativeLayout {
    public RRelativeLayout(Context context) {
        super(context);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
