/*
 * Leaves subclasses to compute in-between indicator edges for an animation fraction between a
 * start and an end point.
 */
package com.melsanor.jtablayout.indicator;

import android.animation.TypeEvaluator;

/**
 * 指示器切换动画的估值器
 */
public abstract class IndicatorTypeEvaluator implements TypeEvaluator<IndicatorPoint> {
    @Override
    public abstract IndicatorPoint evaluate(float fraction, IndicatorPoint startValue, IndicatorPoint endValue);
}
