// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.utils;

/** Maps values of one y axis to pixels of the content area, with the viewport's zoom and scroll. */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) { mViewPortHandler = viewPortHandler; }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        mXRange = deltaX == 0f ? 1f : deltaX;
        mYMin = yChartMin;
        mYRange = deltaY == 0f ? 1f : deltaY;
    }

    public float pixelX(float x) {
        ViewPortHandler v = mViewPortHandler;
        return v.contentLeft() + (x - mXMin) / mXRange * v.contentWidth() * v.getScaleX() + v.getTransX();
    }

    public float pixelY(float y) {
        float fraction = (y - mYMin) / mYRange;
        return mViewPortHandler.contentBottom() - fraction * mViewPortHandler.contentHeight();
    }

    /** Turns x, y value pairs into pixel positions, in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pixelX(pts[i]);
            pts[i + 1] = pixelY(pts[i + 1]);
        }
    }

    public float valueY(float py) {
        float fraction = (mViewPortHandler.contentBottom() - py) / mViewPortHandler.contentHeight();
        return mYMin + fraction * mYRange;
    }
}
