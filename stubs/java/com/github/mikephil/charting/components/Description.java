// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.components;

/** A text drawn at the chart's bottom right. */
public class Description extends ComponentBase {
    private String mText = "Description Label";

    public Description() { mTextSize = 8f; }
    public String getText() { return mText; }
    public void setText(String text) { mText = text; }
}
