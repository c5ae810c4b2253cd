package com.weltero.common.marqueen;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.weltero.common.marqueen.util.Util;

/**
 * Flips through the factory's texts one after another, each with the given side drawables.
 */
public class SimpleMarqueeView extends ViewFlipper {
    private MarqueeFactory<? extends TextView, ?> factory;
    private Drawable left, top, right, bottom;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public void setMarqueeFactory(MarqueeFactory<? extends TextView, ?> factory) {
        this.factory = factory;
        removeAllViews();
        for (TextView view : factory.getMarqueeViews()) {
            addView(view);
        }
        applyDrawables();
    }

    /** With no texts there is nothing to flip. */
    @Override
    public void startFlipping() {
        if (getChildCount() > 0) super.startFlipping();
    }

    public void setDrawable(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        applyDrawables();
    }

    private void applyDrawables() {
        if (factory == null) return;
        for (TextView view : factory.getMarqueeViews()) {
            view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            view.setCompoundDrawablePadding(Util.dp2Px(getContext(), 6f));
        }
    }
}
