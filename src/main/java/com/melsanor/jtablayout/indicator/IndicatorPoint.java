/*
 * Mutable pair of left and right edge positions for an indicator.
 */
package com.melsanor.jtablayout.indicator;

/**
 * 指示器左右两端的位置
 */
public class IndicatorPoint {
    public float left;
    public float right;
}
