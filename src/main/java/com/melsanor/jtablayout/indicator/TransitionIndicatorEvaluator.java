/*
 * Interpolates an indicator's edges between two tabs: the edge on the side of travel covers its
 * distance in the first half of fraction, the other edge in the second half, so the indicator
 * stretches then shrinks.
 */
package com.melsanor.jtablayout.indicator;

public class TransitionIndicatorEvaluator extends IndicatorTypeEvaluator {
    @Override
    public IndicatorPoint evaluate(float fraction, IndicatorPoint startValue, IndicatorPoint endValue) {
        float left, right;
        // Moving right at fraction 0.25: left stays at 0, right is 0.5 of its way.
        if (startValue.left < endValue.left) {
            left = ((2 * fraction) - 1) < 0 ? 0 : ((2 * fraction) - 1);
            right = (1 - 2 * fraction) < 0 ? 1 : (2 * fraction);
        } else {
            left = (1 - 2 * fraction) < 0 ? 1 : (2 * fraction);
            right = (2 * fraction - 1) < 0 ? 0 : (2 * fraction - 1);
        }

        left = left * (endValue.left - startValue.left) + startValue.left;
        right = right * (endValue.right - startValue.right) + startValue.right;
        IndicatorPoint newPoint = new IndicatorPoint();
        newPoint.left = left;
        newPoint.right = right;
        return newPoint;
    }
}
