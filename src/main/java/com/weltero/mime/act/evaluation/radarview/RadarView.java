package com.weltero.mime.act.evaluation.radarview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A radar chart: one axis per vertex text, drawn clockwise from the top; the reference level
 * (normal value) as the outer layer, each data layer as a filled polygon over it. Axes reach the
 * highest of the normal value and the data values.
 */
public class RadarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RadarData> dataList = new ArrayList<>();
    private List<String> vertexText = new ArrayList<>();
    private List<Integer> vertexIconResid = new ArrayList<>();
    private boolean rotationEnable = true;
    private float layerLineWidth = 1f;
    private int layerLineColor = Color.LTGRAY;
    private float vertexLineWidth = 1f;
    private int vertexLineColor = Color.LTGRAY;
    private float normalValue;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotationEnable(boolean enable) { rotationEnable = enable; }

    public void setLayerLineWidth(float width) { layerLineWidth = width; invalidate(); }

    public void setLayerLineColor(int color) { layerLineColor = color; invalidate(); }

    public void setVertexLineWidth(float width) { vertexLineWidth = width; invalidate(); }

    public void setVertexLineColor(int color) { vertexLineColor = color; invalidate(); }

    public void setNormalValue(float value) { normalValue = value; invalidate(); }

    public void setVertexText(List<String> text) {
        vertexText = text == null ? new ArrayList<>() : text;
        invalidate();
    }

    public void setVertexIconResid(List<Integer> resids) {
        vertexIconResid = resids == null ? new ArrayList<>() : resids;
        invalidate();
    }

    public void addData(RadarData data) {
        dataList.add(data);
        invalidate();
    }

    public void clearRadarData() {
        dataList.clear();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width * 3 / 4;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = vertexText.size();
        if (count < 3) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float textSize = getResources().getDisplayMetrics().scaledDensity * 12;
        float radius = Math.min(cx, cy) - textSize * 3;
        float max = normalValue;
        for (RadarData data : dataList) for (Float v : data.getValues()) max = Math.max(max, v);
        if (max <= 0) max = 1;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(vertexLineWidth);
        paint.setColor(vertexLineColor);
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i, count), y(cy, radius, i, count), paint);
        }
        paint.setStrokeWidth(layerLineWidth);
        paint.setColor(layerLineColor);
        canvas.drawPath(polygon(cx, cy, radius * normalValue / max, count, null, max), paint);

        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float tx = x(cx, radius + textSize * 1.5f, i, count), ty = y(cy, radius + textSize * 1.5f, i, count);
            if (i < vertexIconResid.size()) {
                Bitmap icon = BitmapFactory.decodeResource(getResources(), vertexIconResid.get(i));
                if (icon != null) {
                    canvas.drawBitmap(Bitmap.createScaledBitmap(icon, (int) textSize, (int) textSize, true),
                            tx - textSize / 2, ty - textSize * 1.8f, null);
                }
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(vertexText.get(i), tx, ty + textSize / 3, paint);
        }
        for (RadarData data : dataList) {
            Path path = polygon(cx, cy, radius, count, data.getValues(), max);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(data.getColor());
            paint.setAlpha(80);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(data.getLineWidth());
            paint.setColor(data.getColor());
            canvas.drawPath(path, paint);
            if (data.isValueTextEnable()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(data.getValueTextSize());
                for (int i = 0; i < count && i < data.getValues().size(); i++) {
                    float r = radius * data.getValues().get(i) / max;
                    canvas.drawText(String.valueOf(data.getValues().get(i)), x(cx, r, i, count), y(cy, r, i, count), paint);
                }
            }
        }
    }

    /** The polygon at the given radius, or through the values scaled to max when values are given. */
    private Path polygon(float cx, float cy, float radius, int count, List<Float> values, float max) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float r = values == null ? radius : radius * (i < values.size() ? values.get(i) : 0f) / max;
            if (i == 0) path.moveTo(x(cx, r, i, count), y(cy, r, i, count));
            else path.lineTo(x(cx, r, i, count), y(cy, r, i, count));
        }
        path.close();
        return path;
    }

    private static float x(float cx, float r, int i, int count) {
        return (float) (cx + r * Math.sin(2 * Math.PI * i / count));
    }

    private static float y(float cy, float r, int i, int count) {
        return (float) (cy - r * Math.cos(2 * Math.PI * i / count));
    }
}
