// Replacement of the AppUpdate library by azhon, v3 API (com.azhon.appupdate), written for this project: only the members the app calls.
// A horizontal bar with the percentage written at the end of the reached part.
package com.azhon.appupdate.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a line for the reached part, the percentage text after it, and a line for the rest, in
 * fixed colours and sizes; max is fixed at 100 here, while the library's bar lets callers set it.
 */
public class NumberProgressBar extends View {
    private final Paint reached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int max = 100;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        reached.setColor(0xFF25C8D0);
        reached.setStrokeWidth(2 * density);
        unreached.setColor(0xFFCCCCCC);
        unreached.setStrokeWidth(1 * density);
        text.setColor(0xFF25C8D0);
        text.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getProgress() { return progress; }

    public void setProgress(int progress) {
        // Values outside 0 to 100 are clamped here, whereas the library's bar ignores them and
        // keeps its previous progress.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize((int) (text.getTextSize() * 1.5f), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String label = progress * 100 / max + "%";
        float textWidth = text.measureText(label);
        float y = getHeight() / 2f;
        float usable = getWidth() - textWidth - 8;
        float end = usable * progress / max;
        canvas.drawLine(0, y, end, y, reached);
        canvas.drawText(label, end + 4, y - (text.descent() + text.ascent()) / 2, text);
        canvas.drawLine(end + textWidth + 8, y, getWidth(), y, unreached);
    }
}
