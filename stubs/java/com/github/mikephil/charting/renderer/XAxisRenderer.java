// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the x axis: vertical grid lines, the axis line, the formatter's labels and limit lines. */
public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint();
    protected final Paint mAxisLinePaint = new Paint();

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }

    private boolean labelsAtTop() {
        XAxis.XAxisPosition p = mXAxis.getPosition();
        return p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTTOM_INSIDE;
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isDrawGridLinesEnabled() || !mXAxis.isEnabled()) return;
        mGridPaint.setColor(mXAxis.getGridColor());
        mGridPaint.setStrokeWidth(ComponentBase.dp(mXAxis.getGridLineWidth()));
        mGridPaint.setPathEffect(mXAxis.getGridDashedLine());
        for (float value : mXAxis.mEntries) {
            float x = mTrans.pixelX(value);
            if (!mViewPortHandler.isInBoundsX(x)) continue;
            Path path = new Path();
            path.moveTo(x, mViewPortHandler.contentBottom());
            path.lineTo(x, mViewPortHandler.contentTop());
            c.drawPath(path, mGridPaint);
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isDrawAxisLineEnabled() || !mXAxis.isEnabled()) return;
        mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(ComponentBase.dp(mXAxis.getAxisLineWidth()));
        mAxisLinePaint.setPathEffect(mXAxis.getAxisLineDashedLine());
        // This stub draws the line at the content top only for TOP and BOTTOM_INSIDE and at the
        // bottom for every other position (plus the top for BOTH_SIDED). The library draws it at
        // the top for TOP, TOP_INSIDE and BOTH_SIDED and at the bottom for BOTTOM, BOTTOM_INSIDE
        // and BOTH_SIDED.
        float y = labelsAtTop() ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
            y = mViewPortHandler.contentTop();
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
        }
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(ComponentBase.dp(mXAxis.getTextSize()));
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        float yOffset = ComponentBase.dp(mXAxis.getYOffset());
        XAxis.XAxisPosition p = mXAxis.getPosition();
        if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) {
            drawLabels(c, mViewPortHandler.contentTop() - yOffset, new MPPointF(0.5f, 1f));
        }
        if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) {
            drawLabels(c, mViewPortHandler.contentBottom() + yOffset, new MPPointF(0.5f, 0f));
        } else if (p == XAxis.XAxisPosition.TOP_INSIDE) {
            drawLabels(c, mViewPortHandler.contentTop() + yOffset, new MPPointF(0.5f, 0f));
        } else if (p == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            drawLabels(c, mViewPortHandler.contentBottom() - yOffset, new MPPointF(0.5f, 1f));
        }
    }

    /** Draws each label of the axis at its value's x, the text placed by anchor around (x, pos). */
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float angle = mXAxis.getLabelRotationAngle();
        float[] entries = mXAxis.mEntries;
        for (int i = 0; i < entries.length; i++) {
            float x = mTrans.pixelX(entries[i]);
            if (!mViewPortHandler.isInBoundsX(x)) continue;
            String label = mXAxis.getFormattedLabel(i);
            if (mXAxis.isAvoidFirstLastClippingEnabled() && angle == 0f) {
                float half = mAxisLabelPaint.measureText(label) / 2f;
                if (i == entries.length - 1 && x + half > mViewPortHandler.getChartWidth()) x = mViewPortHandler.getChartWidth() - half;
                if (i == 0 && x - half < 0) x = half;
            }
            drawLabel(c, label, x, pos, anchor, angle);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        if (formattedLabel == null) return;
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float width = mAxisLabelPaint.measureText(formattedLabel);
        float height = fm.descent - fm.ascent;
        int saveId = c.save();
        c.translate(x, y);
        if (angleDegrees != 0f) c.rotate(angleDegrees);
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
        float drawX = angleDegrees != 0f ? (angleDegrees < 0 ? -width : 0f) : -width * anchor.x;
        c.drawText(formattedLabel, drawX, -fm.ascent - height * anchor.y, mAxisLabelPaint);
        c.restoreToCount(saveId);
    }

    public void renderLimitLines(Canvas c) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (LimitLine line : mXAxis.getLimitLines()) {
            if (!line.isEnabled()) continue;
            float x = mTrans.pixelX(line.getLimit());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(ComponentBase.dp(line.getLineWidth()));
            paint.setPathEffect(line.getDashPathEffect());
            Path path = new Path();
            path.moveTo(x, mViewPortHandler.contentTop());
            path.lineTo(x, mViewPortHandler.contentBottom());
            c.drawPath(path, paint);
            if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                paint.setColor(line.getTextColor());
                paint.setTextSize(ComponentBase.dp(line.getTextSize()));
                // This stub always puts the label to the right of the line at the content top,
                // using only the x offset. The library picks the corner from the limit line's
                // label position and also applies its y offset.
                c.drawText(line.getLabel(), x + ComponentBase.dp(line.getXOffset()),
                        mViewPortHandler.contentTop() - paint.ascent(), paint);
            }
        }
    }
}
