// Replacement of the RWidgetHelper library (com.ruffian.library.widget), written for this project: the view class only, so layouts and bindings that name it work.
package com.ruffian.library.widget;

import android.widget.LinearLayout;

import android.content.Context;
import android.util.AttributeSet;

public class RLinearLayout extends LinearLayout {
    public RLinearLayout(Context context) {
        super(context);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
