package com.weltero.mime.act.evaluation.radarview;

import android.graphics.Color;

import java.util.List;

/**
 * One layer of a radar chart: a value per vertex, with its colour, line width and value labels.
 */
public class RadarData {
    private final List<Float> values;
    private boolean valueTextEnable;
    private int valueTextColor = Color.DKGRAY;
    private float valueTextSize = 24f;
    private float lineWidth = 1f;
    private int color = Color.BLUE;

    public RadarData(List<Float> values) {
        this.values = values;
    }

    public List<Float> getValues() { return values; }

    public boolean isValueTextEnable() { return valueTextEnable; }

    public void setValueTextEnable(boolean enable) { valueTextEnable = enable; }

    public int getValueTextColor() { return valueTextColor; }

    public void setVauleTextColor(int color) { valueTextColor = color; }

    public float getValueTextSize() { return valueTextSize; }

    public void setValueTextSize(int size) { valueTextSize = size; }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float width) { lineWidth = width; }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }
}
