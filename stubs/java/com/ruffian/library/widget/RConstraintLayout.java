// Replacement of the RWidgetHelper library (com.ruffian.library.widget), written for this project: the view class only, so layouts and bindings that name it work.
package com.ruffian.library.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.content.Context;
import android.util.AttributeSet;

public class RConstraintLayout extends ConstraintLayout {
    public RConstraintLayout(Context context) {
        super(context);
    }

    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
