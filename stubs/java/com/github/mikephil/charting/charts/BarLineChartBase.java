// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Charts with an x axis and two y axes. Holds the drawing of lines, bars and candles, which
 * LineChart, BarChart and CombinedChart use; the x range can be zoomed and dragged.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    private XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private float mPinchDistance;
    private long mLastTapTime;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mDrawGridBackground;
    private int mMaxVisibleCount = 100;
    private float mVisibleXRangeMaximum;
    private float mVisibleXRangeMinimum;
    private Float mPendingMoveX;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    protected abstract void drawData(Canvas c);

    protected abstract void drawValues(Canvas c);

    protected abstract void drawHighlighted(Canvas c, Highlight h, IDataSet<? extends Entry> set, Entry e);

    /** Room added on both sides of the data's x range (half a bar for bar data). */
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected void prepare() {
        boolean empty = mData.getEntryCount() == 0;
        float pad = xPadding();
        mXAxis.calculate(empty ? 0f : mData.getXMin() - pad, empty ? 0f : mData.getXMax() + pad);
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            float min = mData.getYMin(axis.getAxisDependency()), max = mData.getYMax(axis.getAxisDependency());
            if (empty || min > max) min = max = 0f;
            axis.calculate(min, max);
            axis.computeAxisValues();
        }
        mXAxis.computeAxisValues();
        calculateOffsets();
        float range = mXAxis.mAxisRange;
        if (mVisibleXRangeMaximum > 0f) mViewPortHandler.setMinimumScaleX(range / mVisibleXRangeMaximum);
        if (mVisibleXRangeMinimum > 0f) mViewPortHandler.setMaximumScaleX(range / mVisibleXRangeMinimum);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, range, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, range, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
        if (mPendingMoveX != null) {
            mViewPortHandler.setTransX(mViewPortHandler.getTransX() + mViewPortHandler.contentLeft() - mLeftAxisTransformer.pixelX(mPendingMoveX));
            mPendingMoveX = null;
        }
    }

    private float yAxisWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || axis.getPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) return 0f;
        mAxisPaint.setTextSize(ComponentBase.dp(axis.getTextSize()));
        return mAxisPaint.measureText(axis.getLongestLabel()) + ComponentBase.dp(axis.getXOffset()) * 2f;
    }

    private void calculateOffsets() {
        float left = yAxisWidth(mAxisLeft), right = yAxisWidth(mAxisRight), top = 0f, bottom = legendHeight();
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mAxisPaint.setTextSize(ComponentBase.dp(mXAxis.getTextSize()));
            Paint.FontMetrics fm = mAxisPaint.getFontMetrics();
            double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
            float width = mAxisPaint.measureText(mXAxis.getLongestLabel()), height = fm.descent - fm.ascent;
            float labelHeight = (float) (Math.abs(width * Math.sin(angle)) + Math.abs(height * Math.cos(angle)))
                    + ComponentBase.dp(mXAxis.getYOffset());
            XAxis.XAxisPosition p = mXAxis.getPosition();
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) bottom += labelHeight;
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) top += labelHeight;
        }
        float min = ComponentBase.dp(10f);
        mViewPortHandler.restrainViewPort(
                Math.max(min, left + ComponentBase.dp(mExtraLeftOffset)),
                Math.max(min, top + ComponentBase.dp(mExtraTopOffset)),
                Math.max(min, right + ComponentBase.dp(mExtraRightOffset)),
                Math.max(min, bottom + ComponentBase.dp(mExtraBottomOffset)));
    }

    @Override
    protected void drawChart(Canvas c) {
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            // The grid background is always this grey here. The library's grid background colour
            // defaults to the same grey but can be changed.
            mRenderPaint.setColor(Color.rgb(240, 240, 240));
            c.drawRect(content, mRenderPaint);
        }
        mXAxisRenderer.renderGridLines(c);
        drawYAxis(c, mAxisLeft, mLeftAxisTransformer, true);
        drawYAxis(c, mAxisRight, mRightAxisTransformer, false);
        int saveId = c.save();
        c.clipRect(content);
        drawData(c);
        if (valuesToHighlight()) {
            for (Highlight h : mIndicesToHighlight) {
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
                Entry e = mData.getEntryForHighlight(h);
                if (set == null || e == null || !set.isHighlightEnabled()) continue;
                float[] pos = getMarkerPosition(h, e);
                h.setDraw(pos[0], pos[1]);
                drawHighlighted(c, h, set, e);
            }
        }
        c.restoreToCount(saveId);
        mXAxisRenderer.renderAxisLine(c);
        drawLimitLines(c);
        mXAxisRenderer.renderAxisLabels(c);
        drawYLabels(c, mAxisLeft, mLeftAxisTransformer, true);
        drawYLabels(c, mAxisRight, mRightAxisTransformer, false);
        if (mData.getEntryCount() < mMaxVisibleCount * mViewPortHandler.getScaleX()) drawValues(c);
    }

    private void drawLimitLines(Canvas c) {
        mXAxisRenderer.renderLimitLines(c);
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            Transformer t = getTransformer(axis.getAxisDependency());
            for (LimitLine line : axis.getLimitLines()) {
                if (!line.isEnabled()) continue;
                float y = t.pixelY(line.getLimit());
                mAxisPaint.setStyle(Paint.Style.STROKE);
                mAxisPaint.setColor(line.getLineColor());
                mAxisPaint.setStrokeWidth(ComponentBase.dp(line.getLineWidth()));
                mAxisPaint.setPathEffect(line.getDashPathEffect());
                Path path = new Path();
                path.moveTo(mViewPortHandler.contentLeft(), y);
                path.lineTo(mViewPortHandler.contentRight(), y);
                c.drawPath(path, mAxisPaint);
                mAxisPaint.setPathEffect(null);
                if (line.getLabel() == null || line.getLabel().isEmpty()) continue;
                mAxisPaint.setStyle(Paint.Style.FILL);
                mAxisPaint.setColor(line.getTextColor());
                mAxisPaint.setTextSize(ComponentBase.dp(line.getTextSize()));
                mAxisPaint.setTextAlign(Paint.Align.RIGHT);
                // Every limit-line label is drawn right-aligned just above the line's right end.
                // That is only the library's default label position, and no other position is
                // applied here.
                c.drawText(line.getLabel(), mViewPortHandler.contentRight() - ComponentBase.dp(line.getXOffset()),
                        y - ComponentBase.dp(line.getYOffset()) - ComponentBase.dp(line.getLineWidth()), mAxisPaint);
            }
        }
    }

    private void drawYAxis(Canvas c, YAxis axis, Transformer t, boolean left) {
        if (!axis.isEnabled()) return;
        mAxisPaint.setStyle(Paint.Style.STROKE);
        if (axis.isDrawGridLinesEnabled()) {
            mAxisPaint.setColor(axis.getGridColor());
            mAxisPaint.setStrokeWidth(ComponentBase.dp(axis.getGridLineWidth()));
            mAxisPaint.setPathEffect(axis.getGridDashedLine());
            for (float value : axis.mEntries) {
                Path path = new Path();
                path.moveTo(mViewPortHandler.contentLeft(), t.pixelY(value));
                path.lineTo(mViewPortHandler.contentRight(), t.pixelY(value));
                c.drawPath(path, mAxisPaint);
            }
            mAxisPaint.setPathEffect(null);
        }
        if (axis.isDrawZeroLineEnabled() && axis.mAxisMinimum <= 0f && axis.mAxisMaximum >= 0f) {
            mAxisPaint.setColor(axis.getZeroLineColor());
            mAxisPaint.setStrokeWidth(ComponentBase.dp(axis.getZeroLineWidth()));
            c.drawLine(mViewPortHandler.contentLeft(), t.pixelY(0f), mViewPortHandler.contentRight(), t.pixelY(0f), mAxisPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(axis.getAxisLineColor());
            mAxisPaint.setStrokeWidth(ComponentBase.dp(axis.getAxisLineWidth()));
            mAxisPaint.setPathEffect(axis.getAxisLineDashedLine());
            float x = left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisPaint);
            mAxisPaint.setPathEffect(null);
        }
    }

    private void drawYLabels(Canvas c, YAxis axis, Transformer t, boolean left) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return;
        mAxisPaint.setStyle(Paint.Style.FILL);
        mAxisPaint.setColor(axis.getTextColor());
        mAxisPaint.setTypeface(axis.getTypeface());
        mAxisPaint.setTextSize(ComponentBase.dp(axis.getTextSize()));
        boolean outside = axis.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float xOffset = ComponentBase.dp(axis.getXOffset());
        float x;
        if (left) {
            mAxisPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? mViewPortHandler.contentLeft() - xOffset : mViewPortHandler.contentLeft() + xOffset;
        } else {
            mAxisPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? mViewPortHandler.contentRight() + xOffset : mViewPortHandler.contentRight() - xOffset;
        }
        float shift = -(mAxisPaint.ascent() + mAxisPaint.descent()) / 2f + ComponentBase.dp(axis.getYOffset());
        for (int i = 0; i < axis.mEntries.length; i++) {
            c.drawText(axis.getFormattedLabel(i), x, t.pixelY(axis.mEntries[i]) + shift, mAxisPaint);
        }
    }

    /** Pixel positions of the set's entries, NaN y values left as NaN. */
    private float[] pixels(IDataSet<? extends Entry> set) {
        Transformer t = getTransformer(set.getAxisDependency());
        float[] pts = new float[set.getEntryCount() * 2];
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            pts[2 * i] = t.pixelX(e.getX());
            pts[2 * i + 1] = Float.isNaN(e.getY()) ? Float.NaN : t.pixelY(e.getY());
        }
        return pts;
    }

    /** The set's line (by its mode), its filled area, and its circles; a NaN y breaks the line. */
    protected void drawLineDataSet(Canvas c, LineDataSet set) {
        if (!set.isVisible() || set.getEntryCount() == 0) return;
        float[] pts = pixels(set);
        List<float[]> segments = new ArrayList<>();
        List<Float> current = new ArrayList<>();
        for (int i = 0; i <= set.getEntryCount(); i++) {
            if (i < set.getEntryCount() && !Float.isNaN(pts[2 * i + 1])) {
                current.add(pts[2 * i]);
                current.add(pts[2 * i + 1]);
            } else if (!current.isEmpty()) {
                float[] segment = new float[current.size()];
                for (int k = 0; k < segment.length; k++) segment[k] = current.get(k);
                segments.add(segment);
                current.clear();
            }
        }
        float fillY = fillPixel(set);
        for (float[] s : segments) {
            Path path = linePath(s, set.getMode(), set.getCubicIntensity());
            if (set.isDrawFilledEnabled() && s.length >= 4) {
                Path fill = new Path(path);
                fill.lineTo(s[s.length - 2], fillY);
                fill.lineTo(s[0], fillY);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int saveId = c.save();
                    c.clipPath(fill);
                    drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                            (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
                    drawable.draw(c);
                    c.restoreToCount(saveId);
                } else {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getFillColor());
                    mRenderPaint.setAlpha(set.getFillAlpha());
                    c.drawPath(fill, mRenderPaint);
                }
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(ComponentBase.dp(set.getLineWidth()));
            mRenderPaint.setPathEffect(set.getDashPathEffect());
            c.drawPath(path, mRenderPaint);
            mRenderPaint.setPathEffect(null);
        }
        if (!set.isDrawCirclesEnabled()) return;
        mRenderPaint.setStyle(Paint.Style.FILL);
        float radius = ComponentBase.dp(set.getCircleRadius()), hole = ComponentBase.dp(set.getCircleHoleRadius());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (Float.isNaN(pts[2 * i + 1])) continue;
            mRenderPaint.setColor(set.getCircleColor());
            c.drawCircle(pts[2 * i], pts[2 * i + 1], radius, mRenderPaint);
            if (set.isDrawCircleHoleEnabled() && hole < radius) {
                mRenderPaint.setColor(set.getCircleHoleColor());
                c.drawCircle(pts[2 * i], pts[2 * i + 1], hole, mRenderPaint);
            }
        }
    }

    private float fillPixel(LineDataSet set) {
        YAxis axis = getAxis(set.getAxisDependency());
        float fillValue;
        if (set.getFillFormatter() != null) {
            fillValue = set.getFillFormatter().getFillLinePosition(set, this instanceof LineDataProvider ? (LineDataProvider) this : null);
        } else {
            fillValue = axis.mAxisMinimum > 0f ? axis.mAxisMinimum : Math.min(0f, axis.mAxisMaximum);
        }
        return getTransformer(set.getAxisDependency()).pixelY(fillValue);
    }

    private static Path linePath(float[] s, LineDataSet.Mode mode, float intensity) {
        Path path = new Path();
        path.moveTo(s[0], s[1]);
        int n = s.length / 2;
        for (int i = 1; i < n; i++) {
            float px = s[2 * i - 2], py = s[2 * i - 1], x = s[2 * i], y = s[2 * i + 1];
            if (mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, py);
                path.lineTo(x, y);
            } else if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = px + (x - px) / 2f;
                path.cubicTo(mid, py, mid, y, x, y);
            } else if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                int prev2 = Math.max(0, i - 2), next = Math.min(n - 1, i + 1);
                float dx1 = (x - s[2 * prev2]) * intensity, dy1 = (y - s[2 * prev2 + 1]) * intensity;
                float dx2 = (s[2 * next] - px) * intensity, dy2 = (s[2 * next + 1] - py) * intensity;
                path.cubicTo(px + dx1, py + dy1, x - dx2, y - dy2, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        return path;
    }

    /** The pixel rectangle of a whole bar (all stacked parts). */
    protected RectF barRect(Entry e, float barWidth, YAxis.AxisDependency dependency) {
        Transformer t = getTransformer(dependency);
        float bottom = 0f, top = e.getY();
        if (e instanceof BarEntry && ((BarEntry) e).isStacked()) {
            bottom = 0f;
            top = 0f;
            for (float v : ((BarEntry) e).getYVals()) {
                if (v < 0) bottom += v;
                else top += v;
            }
        }
        RectF rect = new RectF(t.pixelX(e.getX() - barWidth / 2f), t.pixelY(top), t.pixelX(e.getX() + barWidth / 2f), t.pixelY(bottom));
        rect.sort();
        return rect;
    }

    /** The set's bars; a stacked bar gets one colour per stack part. */
    protected void drawBarDataSet(Canvas c, BarDataSet set, float barWidth) {
        if (!set.isVisible()) return;
        Transformer t = getTransformer(set.getAxisDependency());
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            float left = t.pixelX(e.getX() - barWidth / 2f), right = t.pixelX(e.getX() + barWidth / 2f);
            if (right < mViewPortHandler.contentLeft() || left > mViewPortHandler.contentRight()) continue;
            if (!e.isStacked()) {
                mRenderPaint.setColor(set.getColor(i));
                c.drawRect(barRect(e, barWidth, set.getAxisDependency()), mRenderPaint);
                continue;
            }
            float pos = 0f, neg = 0f;
            float[] vals = e.getYVals();
            for (int k = 0; k < vals.length; k++) {
                float from, to;
                if (vals[k] < 0) {
                    from = neg;
                    to = neg += vals[k];
                } else {
                    from = pos;
                    to = pos += vals[k];
                }
                mRenderPaint.setColor(set.getColor(k));
                RectF rect = new RectF(left, t.pixelY(to), right, t.pixelY(from));
                rect.sort();
                c.drawRect(rect, mRenderPaint);
            }
        }
    }

    /** The set's candles: a shadow line from low to high and a body from open to close. */
    protected void drawCandleDataSet(Canvas c, CandleDataSet set) {
        if (!set.isVisible()) return;
        Transformer t = getTransformer(set.getAxisDependency());
        float half = 0.5f - set.getBarSpace();
        for (int i = 0; i < set.getEntryCount(); i++) {
            CandleEntry e = set.getEntryForIndex(i);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(ComponentBase.dp(set.getShadowWidth()));
            mRenderPaint.setColor(set.shadowColor(i));
            float x = t.pixelX(e.getX());
            c.drawLine(x, t.pixelY(e.getHigh()), x, t.pixelY(e.getLow()), mRenderPaint);
            RectF body = new RectF(t.pixelX(e.getX() - half), t.pixelY(Math.max(e.getOpen(), e.getClose())),
                    t.pixelX(e.getX() + half), t.pixelY(Math.min(e.getOpen(), e.getClose())));
            mRenderPaint.setColor(set.candleColor(i));
            // The body style is fixed here: filled when open exceeds close, outlined otherwise.
            // That matches the library's default increasing and decreasing styles only. An open
            // equal to close gives a flat outlined box here, where the library draws a line in its
            // neutral colour.
            mRenderPaint.setStyle(e.getOpen() > e.getClose() ? Paint.Style.FILL : Paint.Style.STROKE);
            c.drawRect(body, mRenderPaint);
        }
    }

    /** The set's values as text, above each point by lift pixels. */
    protected void drawSetValues(Canvas c, IDataSet<? extends Entry> set, int setIndex, float lift) {
        if (!set.isDrawValuesEnabled() || !set.isVisible()) return;
        Transformer t = getTransformer(set.getAxisDependency());
        IValueFormatter formatter = set.getValueFormatter();
        // With no formatter set, values show one decimal here. The library's default formatter
        // picks its number of decimals from the range of the data.
        DecimalFormat format = new DecimalFormat("0.0");
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(ComponentBase.dp(set.getValueTextSize()));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (Float.isNaN(e.getY())) continue;
            float x = t.pixelX(e.getX());
            if (!mViewPortHandler.isInBoundsX(x)) continue;
            String text = formatter != null ? formatter.getFormattedValue(e.getY(), e, setIndex, mViewPortHandler) : format.format(e.getY());
            float y = e instanceof CandleEntry ? t.pixelY(((CandleEntry) e).getHigh()) : t.pixelY(e.getY());
            c.drawText(text, x, y - lift, mValuePaint);
        }
    }

    protected void drawLineHighlight(Canvas c, LineDataSet set, Highlight h) {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getHighLightColor());
        mRenderPaint.setStrokeWidth(ComponentBase.dp(set.getHighlightLineWidth()));
        mRenderPaint.setPathEffect(set.getDashPathEffectHighlight());
        Path path = new Path();
        if (set.isVerticalHighlightIndicatorEnabled()) {
            path.moveTo(h.getDrawX(), mViewPortHandler.contentTop());
            path.lineTo(h.getDrawX(), mViewPortHandler.contentBottom());
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            path.moveTo(mViewPortHandler.contentLeft(), h.getDrawY());
            path.lineTo(mViewPortHandler.contentRight(), h.getDrawY());
        }
        c.drawPath(path, mRenderPaint);
        mRenderPaint.setPathEffect(null);
    }

    protected void drawBarHighlight(Canvas c, BarDataSet set, Entry e, float barWidth) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(set.getHighLightColor());
        mRenderPaint.setAlpha(set.getHighLightAlpha());
        c.drawRect(barRect(e, barWidth, set.getAxisDependency()), mRenderPaint);
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        Transformer t = getTransformer(set == null ? YAxis.AxisDependency.LEFT : set.getAxisDependency());
        float y = e instanceof CandleEntry ? ((CandleEntry) e).getHigh() : e.getY();
        return new float[]{t.pixelX(e.getX()), t.pixelY(y)};
    }

    /** The entry nearest to the tap in x (then in y), if it lies within the highlight distance. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        Highlight best = null;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (!set.isVisible() || !set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (Float.isNaN(e.getY())) continue;
                float[] pos = getMarkerPosition(new Highlight(e.getX(), e.getY(), s), e);
                float dx = Math.abs(pos[0] - x), dy = Math.abs(pos[1] - y);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        if (best == null || Math.hypot(bestDx, hitDy(bestDy)) > ComponentBase.dp(getMaxHighlightDistance())) return null;
        return best;
    }

    /** The part of the vertical distance that counts for a hit (bars count only the horizontal one). */
    protected float hitDy(float dy) {
        return dy;
    }

    /** Two fingers zoom x (when x scaling is on), as does a double tap when enabled. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only x is ever scaled here. mScaleYEnabled is stored and reported but nothing reads it
        // for zooming, while the library also zooms y when y scaling is on. Pinches and double
        // taps reach this code only while x scaling is enabled.
        if (mData == null || !mScaleXEnabled) return super.onTouchEvent(event);
        if (event.getPointerCount() == 2) {
            float distance = Math.abs(event.getX(0) - event.getX(1));
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mPinchDistance > 10f && distance > 10f) {
                mViewPortHandler.zoomX(distance / mPinchDistance, (event.getX(0) + event.getX(1)) / 2f);
                if (getOnChartGestureListener() != null) getOnChartGestureListener().onChartScale(event, distance / mPinchDistance, 1f);
                invalidate();
            }
            mPinchDistance = distance;
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mDoubleTapToZoomEnabled) {
            if (event.getEventTime() - mLastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
                mLastTapTime = 0;
                // A double tap zooms x alone by 1.4 around the tap. The library zooms both axes by
                // that factor when both may scale.
                mViewPortHandler.zoomX(1.4f, event.getX());
                if (getOnChartGestureListener() != null) getOnChartGestureListener().onChartDoubleTapped(event);
                invalidate();
                return true;
            }
            mLastTapTime = event.getEventTime();
        }
        return super.onTouchEvent(event);
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) { return axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setXAxisRenderer(XAxisRenderer renderer) { mXAxisRenderer = renderer; }

    public void moveViewToX(float xValue) {
        mPendingMoveX = xValue;
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) { mVisibleXRangeMaximum = maxXRange; }
    public void setVisibleXRangeMinimum(float minXRange) { mVisibleXRangeMinimum = minXRange; }
    /**
     * The y minimum is ignored here. The library also sets the minimum y scale from the second
     * argument.
     */
    public void setScaleMinima(float scaleX, float scaleY) { mViewPortHandler.setMinimumScaleX(scaleX); }

    @Override
    public boolean isDragEnabled() { return mDragEnabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public boolean isScaleXEnabled() { return mScaleXEnabled; }
    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }
    public boolean isScaleYEnabled() { return mScaleYEnabled; }
    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }
    public boolean isScaleEnabled() { return mScaleXEnabled || mScaleYEnabled; }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    /** Zoom is along x only here, so pinching scales x whether or not the axes are tied. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setMaxVisibleValueCount(int count) { mMaxVisibleCount = count; }
}
