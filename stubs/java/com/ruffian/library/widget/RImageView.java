// Replacement of the RWidgetHelper library (com.ruffian.library.widget), written for this project: the view class only, so layouts and bindings that name it work.
package com.ruffian.library.widget;

import androidx.appcompat.widget.AppCompatImageView;

import android.content.Context;
import android.util.AttributeSet;

public class RImageView extends AppCompatImageView {
    public RImageView(Context context) {
        super(context);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
