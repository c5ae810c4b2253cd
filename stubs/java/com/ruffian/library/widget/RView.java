// Replacement of the RWidgetHelper library (com.ruffian.library.widget), written for this project: the view class only, so layouts and bindings that name it work.
package com.ruffian.library.widget;

import android.view.View;

import android.content.Context;
import android.util.AttributeSet;

public class RView extends View {
    public RView(Context context) {
        super(context);
    }

    public RView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
