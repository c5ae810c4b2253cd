/*
 * Detects single taps on a RecyclerView that land in an item decoration's offset band rather than
 * on the item itself. Every intercepted event is fed to a gesture detector. On a single tap-up,
 * the tap point is stored, the topmost child whose decorated bounds hold it is found, and each
 * decoration's offsets for that child are tested. If a band contains the tap,
 * onItemDecorationClick receives that decoration and the tap is intercepted; otherwise touches
 * pass on to the list.
 */
package com.weltero.health.act.healthinterest.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class MyItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    private final RecyclerView mRecyclerView;
    private final GestureDetectorCompat mGestureDetector;
    /**
     * These store the latest tap point for getItemDecorationAt, which reads them instead of taking
     * coordinates as parameters.
     */
    private int mTapX;
    private int mTapY;

    public MyItemTouchListener(Context context, RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                mTapX = x;
                mTapY = y;
                View childView = findDecoratedChildUnder(x, y);

                if (childView != null) {
                    RecyclerView.ItemDecoration itemDecoration = getItemDecorationAt(childView);
                    if (itemDecoration != null) {
                        onItemDecorationClick(itemDecoration);
                        return true;
                    }
                }

                // Returning false leaves the event to the RecyclerView and its children.
                return false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        // This is true only for a tap-up that hit a decoration band, so only that event is taken
        // from the children.
        return mGestureDetector.onTouchEvent(event);
    }

    private View findDecoratedChildUnder(int x, int y) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        Rect bounds = new Rect();
        // Children are scanned from last to first because later children draw on top, so the first
        // hit is the topmost one.
        for (int i = mRecyclerView.getChildCount() - 1; i >= 0; i--) {
            View child = mRecyclerView.getChildAt(i);
            layoutManager.getDecoratedBoundsWithMargins(child, bounds);
            // The decorated bounds ignore view translation, so they are shifted to match where an
            // animated child is actually drawn.
            bounds.offset((int) child.getTranslationX(), (int) child.getTranslationY());
            if (bounds.contains(x, y)) {
                return child;
            }
        }
        return null;
    }

    private RecyclerView.ItemDecoration getItemDecorationAt(View childView) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        int position = mRecyclerView.getChildAdapterPosition(childView);
        int itemCount = mRecyclerView.getAdapter().getItemCount();
        for (int i = 0; i < mRecyclerView.getItemDecorationCount(); i++) {
            RecyclerView.ItemDecoration itemDecoration = mRecyclerView.getItemDecorationAt(i);
            Rect outRect = new Rect();
            // Each decoration is asked for the insets it adds around this child. Those insets
            // widen the child's margin box into the decorated rectangle.
            itemDecoration.getItemOffsets(outRect, childView, mRecyclerView, null);

            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) childView.getLayoutParams();
            int left = (int) childView.getX() - lp.leftMargin;
            int top = (int) childView.getY() - lp.topMargin;
            Rect childRect = new Rect(left, top,
                    (int) childView.getX() + childView.getWidth() + lp.rightMargin,
                    (int) childView.getY() + childView.getHeight() + lp.bottomMargin);
            // For example, a child box of (0,100,500,200) with a top inset of 10 gives
            // (0,90,500,200). A tap at y=95 is inside the decorated rectangle but outside the
            // child box, so it counts as a decoration hit.
            Rect decoratedRect = new Rect(childRect.left - outRect.left, childRect.top - outRect.top,
                    childRect.right + outRect.right, childRect.bottom + outRect.bottom);
            // The first decoration, in index order, whose band holds the tap is returned.
            if (decoratedRect.contains(mTapX, mTapY) && !childRect.contains(mTapX, mTapY)) {
                return itemDecoration;
            }
        }
        return null;
    }

    private void onItemDecorationClick(RecyclerView.ItemDecoration itemDecoration) {
    }
}
