// Replacement of the XTabLayout library (com.androidkun.xtablayout), written for this project: only the members the app calls.
// A horizontally scrolling row of tabs (text or a custom view) with an indicator under the selected one.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike XTabLayout, which reads its xTab XML attributes, this stub does not read any attributes;
 * it only passes them to the scroll view, so the text size, colours and indicator size and colour
 * stay fixed.
 */
public class XTabLayout extends HorizontalScrollView {
    private static final int TEXT_COLOR = 0xFF666666;
    private static final int SELECTED_COLOR = 0xFF25C8D0;

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Tab selectedTab;
    private OnTabSelectedListener setListener;
    private int displayNum;
    private int indicatorPosition = -1;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /** The first tab added becomes the selected one. */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.mView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        tab.mView.setOnClickListener(v -> tab.select());
        if (selectedTab == null) tab.select();
        else tab.refresh();
    }

    public void removeAllTabs() {
        tabs.clear();
        strip.removeAllViews();
        selectedTab = null;
        indicatorPosition = -1;
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selectedTab == null ? -1 : selectedTab.position;
    }

    /** Replaces the listener given by an earlier call; listeners added with addOnTabSelectedListener stay. */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        if (setListener != null) listeners.remove(setListener);
        setListener = listener;
        if (listener != null) listeners.add(listener);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /** Number of tabs that share the visible width; more tabs scroll. */
    public int getXTabDisplayNum() {
        return displayNum;
    }

    public void setXTabDisplayNum(int displayNum) {
        setxTabDisplayNum(displayNum);
    }

    public void setxTabDisplayNum(int displayNum) {
        this.displayNum = displayNum;
        requestLayout();
    }

    /** Moves the indicator and the scroll to position without selecting a tab. */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        // Unlike TabLayout-style layouts such as XTabLayout, which slide the indicator part way
        // toward the next tab by positionOffset and update the selected text when asked, this stub
        // ignores positionOffset and updateSelectedText: the indicator jumps to whole positions
        // and the tab text colours stay as they were.
        indicatorPosition = position;
        scrollToTab(position);
        invalidate();
    }

    void selectTab(Tab tab) {
        Tab previous = selectedTab;
        if (previous == tab) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab);
            return;
        }
        selectedTab = tab;
        indicatorPosition = tab.position;
        if (previous != null) previous.refresh();
        tab.refresh();
        scrollToTab(tab.position);
        invalidate();
        if (previous != null) for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabUnselected(previous);
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabSelected(tab);
    }

    private void scrollToTab(int position) {
        final Tab tab = getTabAt(position);
        if (tab == null) return;
        post(() -> smoothScrollTo(tab.mView.getLeft() - (getWidth() - tab.mView.getWidth()) / 2, 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (displayNum > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec) / displayNum;
            for (Tab tab : tabs) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.mView.getLayoutParams();
                lp.width = width;
                lp.weight = 0;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Tab tab = getTabAt(indicatorPosition);
        if (tab == null) return;
        float density = getResources().getDisplayMetrics().density;
        float width = tab.mView.getWidth() / 3f;
        float left = tab.mView.getLeft() + (tab.mView.getWidth() - width) / 2f;
        canvas.drawRect(left, getHeight() - 3 * density, left + width, getHeight(), indicatorPaint);
    }

    public static class Tab {
        private final XTabLayout parent;
        final FrameLayout mView;
        private final TextView textView;
        private CharSequence text;
        private View customView;
        int position = -1;

        Tab(XTabLayout parent) {
            this.parent = parent;
            Context context = parent.getContext();
            mView = new FrameLayout(context);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            mView.setPadding(padding, 0, padding, 0);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(15);
            mView.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            refresh();
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            textView.setText(text);
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public Tab setCustomView(View customView) {
            this.customView = customView;
            mView.removeAllViews();
            if (customView == null) {
                mView.addView(textView);
            } else {
                if (customView.getParent() instanceof ViewGroup) ((ViewGroup) customView.getParent()).removeView(customView);
                mView.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            refresh();
            return this;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            return parent.selectedTab == this;
        }

        public void select() {
            parent.selectTab(this);
        }

        void refresh() {
            boolean selected = isSelected();
            textView.setTextColor(selected ? SELECTED_COLOR : TEXT_COLOR);
            textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            mView.setSelected(selected);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
