/*
 * Draws a sleep timeline as horizontal colored segments, one per SleepData entry. Each segment is
 * placed in one of four rows chosen by its type and is as wide as its share of the total duration.
 * setData stores the entries, sums their durations and picks a few time labels. onDraw sizes the
 * rows from the view height, draws segments and axis labels, and after a touch highlights the
 * segment under the finger with a bubble bitmap giving its time range and state name.
 * dispatchTouchEvent only records the touch x and requests redraws; the hit test happens in
 * onDraw, so selection state lives in shared fields.
 */
package com.weltero.health.weight;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.weltero.common.marqueen.util.Util;
import com.weltero.health.R;
import com.weltero.network.model.YangLaoSleepReportBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HorizontalMultiColorBarChart extends View {

    private Paint barPaint;

    /**
     * Axis labels built by setData as HH:mm:ss strings and drawn below the rows in list order.
     */
    private ArrayList<String> labels = new ArrayList<>();
    /**
     * 睡眠状态（0：无人，1：清醒，2：浅睡，3：深睡）
     */
    private String[] stringArray = new String[]{"无人", "清醒", "浅睡", "深睡"};
    /**
     * Sum of all segment durations in seconds after setData. Each segment's width is its share of
     * this total times the view width.
     */
    private long maxBarWidth = 400;
    private int barHeight = 100;
    private int lineHeight = 2;// 画线高度，padding间距的那条线
    private int barSpacing = 0;// 每段颜色的 距离间距

    private List<YangLaoSleepReportBean.SleepData> listValue = new ArrayList<>();
    private TextPaint textPaint;
    private TextPaint maskTextPant, maskTextStatusPant;
    private Paint linePaint;
    private int deepTime, lightTime, soberTime, noBodyTime;
    /**
     * Set true on any touch, and neither clear nor setData resets it, so the last selection keeps
     * being drawn after the finger lifts.
     */
    private boolean pressConfirm = false;
    private float clickX = 0;
    private Paint bitMapPaint;
    private Bitmap mBitmap;
    private Paint paintLoad;
    /**
     * Index of the segment last hit by clickX. Before using it, onDraw checks that it is below the
     * list size, since a later setData can shrink the list.
     */
    private int clickPosition;
    private float clickStartX;
    private float clickEndX;
    private float clickStartY;
    private Resources resources;

    public HorizontalMultiColorBarChart(Context context) {
        super(context);
        init();
    }

    public HorizontalMultiColorBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        barPaint = new Paint();
        barPaint.setStyle(Paint.Style.FILL);

        maskTextPant = new TextPaint();
        maskTextPant.setColor(Color.parseColor("#7C7C7C"));
        maskTextPant.setTextSize(Util.sp2Px(getContext(), 10));
        maskTextPant.setTextAlign(Paint.Align.CENTER);

        maskTextStatusPant = new TextPaint();
        maskTextStatusPant.setColor(Color.parseColor("#7C7C7C"));
        maskTextStatusPant.setTextSize(Util.sp2Px(getContext(), 10));
        maskTextStatusPant.setTextAlign(Paint.Align.CENTER);

        textPaint = new TextPaint();
        textPaint.setColor(Color.parseColor("#7C7C7C"));
        textPaint.setTextSize(30);
        textPaint.setTextAlign(Paint.Align.CENTER);

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#EBF0F2"));
        linePaint.setTextSize(30);
        linePaint.setTextAlign(Paint.Align.CENTER);

        paintLoad = new Paint();
        paintLoad.setStrokeWidth(10);
        paintLoad.setColor(Color.parseColor("#50ffffff"));

        bitMapPaint = new Paint();
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        bitMapPaint.setXfermode(porterDuffXfermode);
        bitMapPaint.setFilterBitmap(true);
        bitMapPaint.setDither(true);
        resources = getResources();

    }

    /**
     * Picks the bubble bitmap and the state text color for the entry's type. A type outside 0 to 3
     * leaves both as they were from the previous selection.
     */
    private void initPopBitmap(int position) {
        switch (listValue.get(position).getType()) {
            case 0:
                mBitmap = ((BitmapDrawable) resources.getDrawable(R.mipmap.qp_wuren)).getBitmap();
                maskTextStatusPant.setColor(ContextCompat.getColor(getContext(), R.color.red_e2));
                break;
            case 1:
                mBitmap = ((BitmapDrawable) resources.getDrawable(R.mipmap.qp_qingxing)).getBitmap();
                maskTextStatusPant.setColor(ContextCompat.getColor(getContext(), R.color.yellow_ff));
                break;
            case 2:
                mBitmap = ((BitmapDrawable) resources.getDrawable(R.mipmap.qp_qianshui)).getBitmap();
                maskTextStatusPant.setColor(ContextCompat.getColor(getContext(), R.color.red_AC));
                break;
            case 3:
                mBitmap = ((BitmapDrawable) resources.getDrawable(R.mipmap.qp_shenshui)).getBitmap();
                maskTextStatusPant.setColor(ContextCompat.getColor(getContext(), R.color.blue_4D_82));
                break;
        }
    }

    public void clear() {
        listValue = new ArrayList<>();
        labels.clear();
        maxBarWidth = 0;
        invalidate();
    }

    public void setData(List<YangLaoSleepReportBean.SleepData> listvalue, int deepTime, int lightTime, int soberTime, int noBodyTime) {
        labels.clear();
        maxBarWidth = 0;
        this.listValue = listvalue;
        this.deepTime = deepTime;
        this.lightTime = lightTime;
        this.soberTime = soberTime;
        this.noBodyTime = noBodyTime;
        for (int i = 0; i < listvalue.size(); i++) {
            // Durations add up in seconds: segments 0–600 and 600–1500 give maxBarWidth 1500.
            maxBarWidth = maxBarWidth + listvalue.get(i).getEndTime() - listvalue.get(i).getStartTime();
            // Labels are taken from the first start, the starts at index size/3 - 1 and size/2 -
            // 1, and the last end. With 6 entries that is i = 0, 1, 2 and 5. With 3 entries only
            // the first start and the last end match. With 1 entry only the first start matches,
            // because i == 0 is tested first.
            if (i == 0) {
                labels.add(format(listvalue.get(i).getStartTime()));
            } else if (i + 1 == listvalue.size() / 2) {
                labels.add(format(listvalue.get(i).getStartTime()));
            } else if (i + 1 == listvalue.size() / 3) {
                labels.add(format(listvalue.get(i).getStartTime()));
            } else if (i + 1 == listvalue.size()) {
                labels.add(format(listvalue.get(i).getEndTime()));
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float startX = 0;
        RectF rect = new RectF();
        // Four rows share the height left after four separator strips of lineHeight + 1 and a
        // 60-pixel label band. A 472-pixel view gives (472 - 12 - 60) / 4 = 100.
        barHeight = (getHeight() - (stringArray.length * (lineHeight + 1)) - 60) / stringArray.length;
        float itemX, itemStartX = 0, itemEndX = 0, itemStartY = 0;
        for (int i = 0; i < listValue.size(); i++) {
            YangLaoSleepReportBean.SleepData data = listValue.get(i);
            data.setNum(i);
            // Computed in double: in a 1000-pixel view, a 600-second segment out of 1500 is 400
            // pixels wide. startX accumulates these widths into the segment's right edge.
            itemX = (float) (width * ((data.getEndTime() - data.getStartTime()) / (double) maxBarWidth));
            startX = startX + itemX;
            itemEndX = startX;
            String label = format(listValue.get(i).getStartTime());
            String label2 = format(listValue.get(i).getEndTime());
            // This runs before the switch, so itemStartY still holds the previous segment's row
            // and the strip lands just above it. For the first segment the strip spans y -2 to 0.
            canvas.drawRect(0, itemStartY - lineHeight, getWidth(), itemStartY, linePaint);// 画间距背景

            // 绘制每段颜色的区域

            // 每段都有起点，终点
            int color;
            int itemType = data.getType();
            // The row top is type times barHeight, so type 0 is the top row. A type outside 0 to 3
            // draws nothing but still advances x.
            switch (itemType) {
                case 0:
                    itemStartY = 0;
                    rect.set(itemStartX, itemStartY, itemEndX, itemStartY + barHeight);
                    color = R.color.red_e2;
                    barPaint.setColor(ContextCompat.getColor(getContext(), color));
                    canvas.drawRect(rect, barPaint);
                    break;
                case 1:
                    itemStartY = barHeight;
                    rect.set(itemStartX, itemStartY, itemEndX, itemStartY + barHeight);
                    color = R.color.yellow_ff;
                    barPaint.setColor(ContextCompat.getColor(getContext(), color));
                    canvas.drawRect(rect, barPaint);
                    break;
                case 2:
                    itemStartY = barHeight * 2;
                    rect.set(itemStartX, itemStartY, itemEndX, itemStartY + barHeight);
                    color = R.color.red_AC;
                    barPaint.setColor(ContextCompat.getColor(getContext(), color));
                    canvas.drawRect(rect, barPaint);
                    break;
                case 3:
                    itemStartY = barHeight * 3;
                    rect.set(itemStartX, itemStartY, itemEndX, itemStartY + barHeight);
                    color = R.color.blue_4D_82;
                    barPaint.setColor(ContextCompat.getColor(getContext(), color));
                    canvas.drawRect(rect, barPaint);
                    break;
            }
            // The comparisons are strict, so a touch exactly on a boundary between two segments
            // selects neither.
            if (pressConfirm && clickX < itemEndX && clickX > itemStartX) {
                clickPosition = data.getNum();
                clickStartX = itemStartX;
                clickEndX = itemEndX;
                clickStartY = itemStartY;
                initPopBitmap(clickPosition);
            }
            // 下一段从本段终点开始
            itemStartX = itemEndX;
        }
        // 绘制选中状态
        if (pressConfirm && listValue.size() > 0 && clickPosition < listValue.size()) {
            String startTime = format(listValue.get(clickPosition).getStartTime());
            String endTime = format(listValue.get(clickPosition).getEndTime());
            canvas.drawRect(new RectF(clickStartX, clickStartY, clickEndX, clickStartY + barHeight), paintLoad);
            int bitmap_x = Math.round(clickEndX - (clickEndX - clickStartX) / 2);
            // A bubble exists only after initPopBitmap matched a type. Returning here also skips
            // the axis line and labels for this frame.
            if (mBitmap == null) {
                return;
            }
            // The bubble top sits 140 pixels above the row and is clamped to 0, so for the upper
            // rows it overlaps the bars.
            int bitmap_top_y = (int) clickStartY - 140;
            // bitmap_y holds the bubble's left x. It is centred on the segment and then clamped
            // inside the view. In a 1000-pixel view, a 200-pixel bubble centred at 950 would end
            // at 1050, so it starts at 800.
            int bitmap_y = bitmap_x - mBitmap.getWidth() / 2;
            if (bitmap_y < 0) {
                bitmap_y = 0;
            }
            if (mBitmap.getWidth() + bitmap_y > getWidth()) {
                bitmap_y = getWidth() - mBitmap.getWidth();
            }
            if (bitmap_top_y < 0) {
                bitmap_top_y = 0;
            }
            Rect src = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());//截取bitmap哪些部分
            Rect dst = new Rect(bitmap_y, bitmap_top_y, mBitmap.getWidth() + bitmap_y, mBitmap.getHeight() + bitmap_top_y);
            canvas.drawBitmap(mBitmap, src, dst, bitMapPaint);
            float x = clickEndX - (clickEndX - clickStartX) / 2;
            // The text baseline is raised to half the bitmap height minus 15 whenever it would lie
            // above half the bitmap height.
            float y = clickStartY + mBitmap.getHeight() / 2 - 155;
            String str = startTime + "-" + endTime;
            String sleepType = stringArray[listValue.get(clickPosition).getType()];
            float sleepTextCenter = textPaint.measureText(sleepType);
            float sleepStartTextCenter = textPaint.measureText("睡眠状态：") / 2;
            float timeTextCenter = textPaint.measureText(str) / 2;
            float maxCenter = x < timeTextCenter ? mBitmap.getWidth() - timeTextCenter : x;
            if ((maxCenter + timeTextCenter) > getWidth()) {
                maxCenter = getWidth() - timeTextCenter;
            }
            if (y < mBitmap.getHeight() / 2) {
                y = (mBitmap.getHeight() / 2) - 15;
            }
            Log.i("sleepchart", "bix:" + (bitmap_y + mBitmap.getWidth()) + "__bitY:" + bitmap_top_y + "__width:" + getWidth());
            canvas.drawText(str, bitmap_y + timeTextCenter + 10, y, maskTextPant);
            canvas.drawText("睡眠状态：", bitmap_y + sleepStartTextCenter + 10, y + 35, maskTextPant);
            canvas.drawText(sleepType, bitmap_y + sleepStartTextCenter + 10 + sleepTextCenter + 30, y + 35, maskTextStatusPant);
        }
        // 绘制标签文字，初始位置加上偏移量
        canvas.drawRect(0, stringArray.length * (barHeight + barSpacing), getWidth(), stringArray.length * (barHeight + barSpacing) + lineHeight, linePaint);// 画间距背景
        // The first label starts 30 pixels in. Label i is centred at textWidth * (i + 1) plus i
        // thirds of the width left after four label widths and the first label's offset. With
        // width 1000 and 100-pixel labels the gap is (1000 - 400 - 80) / 3 ≈ 173, which gives
        // centres near 80, 373, 647 and 920.
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            float textWidth = textPaint.measureText(label);
            if (i == 0) {
                canvas.drawText(label, textWidth / 2 + 30, stringArray.length * (barHeight + barSpacing) + 60, textPaint);
            } else {
                canvas.drawText(label, textWidth * (i + 1) + (getWidth() - (4 * textWidth) - (textWidth / 2 + 30)) / 3 * i, stringArray.length * (barHeight + barSpacing) + 60, textPaint);
            }
        }
        canvas.save();
        canvas.restore();
    }

    @android.annotation.SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Down and move store the touch x and stop the parent from intercepting, so a scrolling
        // container cannot take a drag across segments. Up hands interception back.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressConfirm = true;
                clickX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                pressConfirm = true;
                clickX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                pressConfirm = true;
                postInvalidate();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                pressConfirm = true;
                clickX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                pressConfirm = true;
                postInvalidate();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                pressConfirm = true;
                postInvalidate();
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @android.annotation.SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // dispatchTouchEvent sets pressConfirm before super runs, so this returns true and the
        // view keeps receiving the move and up events.
        return pressConfirm;
    }

    private String format(long time) {
        // Times are seconds since the epoch, converted to milliseconds and shown as HH:mm:ss in
        // the default time zone. A new formatter is created on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date(time * 1000));
    }
}
