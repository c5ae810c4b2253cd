// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/** The chart's content area and its horizontal zoom (scale) and scroll (translation). */
public class ViewPortHandler {
    private final RectF mContentRect = new RectF();
    private final Matrix mMatrixTouch = new Matrix();
    private float mChartWidth;
    private float mChartHeight;
    private float mScaleX = 1f;
    private float mTransX = 0f;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
        limitTransAndScale();
    }

    /** Takes the x scale and translation of the given matrix (the y parts are not used). */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        float[] values = new float[9];
        newMatrix.getValues(values);
        mScaleX = values[Matrix.MSCALE_X];
        mTransX = values[Matrix.MTRANS_X];
        limitTransAndScale();
        if (invalidate) chart.invalidate();
        // The library writes the limited scale and translation back into newMatrix and returns
        // newMatrix. This stub leaves newMatrix as it was and returns its own internal matrix
        // instead.
        return mMatrixTouch;
    }

    private void limitTransAndScale() {
        mScaleX = Math.min(Math.max(mMinScaleX, mScaleX), mMaxScaleX);
        float maxTrans = mContentRect.width() * (mScaleX - 1f);
        mTransX = Math.max(Math.min(mTransX, 0f), -maxTrans);
        mMatrixTouch.reset();
        mMatrixTouch.postScale(mScaleX, 1f);
        mMatrixTouch.postTranslate(mTransX, 0f);
    }

    /** Scales x by factor, keeping the content under pivotX in place. */
    public void zoomX(float factor, float pivotX) {
        float pivot = pivotX - mContentRect.left;
        float oldScale = mScaleX;
        mScaleX = Math.min(Math.max(mMinScaleX, mScaleX * factor), mMaxScaleX);
        mTransX = pivot - (pivot - mTransX) / oldScale * mScaleX;
        limitTransAndScale();
    }

    public void translateX(float dX) {
        mTransX += dX;
        limitTransAndScale();
    }

    public void setMinimumScaleX(float scale) {
        mMinScaleX = Math.max(1f, scale);
        limitTransAndScale();
    }

    public void setMaximumScaleX(float scale) {
        mMaxScaleX = scale == 0f ? Float.MAX_VALUE : scale;
        limitTransAndScale();
    }

    public float getScaleX() { return mScaleX; }
    public float getTransX() { return mTransX; }

    public void setTransX(float transX) {
        mTransX = transX;
        limitTransAndScale();
    }

    public RectF getContentRect() { return mContentRect; }
    public float contentLeft() { return mContentRect.left; }
    public float contentRight() { return mContentRect.right; }
    public float contentTop() { return mContentRect.top; }
    public float contentBottom() { return mContentRect.bottom; }
    public float contentWidth() { return mContentRect.width(); }
    public float contentHeight() { return mContentRect.height(); }
    public float getChartWidth() { return mChartWidth; }
    public boolean isInBoundsX(float x) { return x >= mContentRect.left - 1f && x <= mContentRect.right + 1f; }
}
