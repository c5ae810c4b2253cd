package com.weltero.health.act.healthinterest.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The listener intercepts single taps on the list and reports which item decoration, if any, was
 * hit.
 */
public class MyItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    private final RecyclerView mRecyclerView;
    private final GestureDetectorCompat mGestureDetector;

    public MyItemTouchListener(Context context, RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                View childView = mRecyclerView.findChildViewUnder(x, y);

                if (childView != null) {
                    RecyclerView.ItemDecoration itemDecoration = getItemDecorationAt(childView);
                    if (itemDecoration != null) {
                        onItemDecorationClick(itemDecoration);
                        return true;
                    }
                }

                // Returning false leaves the tap to the child views.
                return false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        // Returning true claims the gesture, which happens only when a tap matched a decoration.
        return mGestureDetector.onTouchEvent(event);
    }

    private RecyclerView.ItemDecoration getItemDecorationAt(View childView) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        int position = mRecyclerView.getChildAdapterPosition(childView);
        // An adapter must be set, or this throws.
        int itemCount = mRecyclerView.getAdapter().getItemCount();
        for (int i = 0; i < mRecyclerView.getItemDecorationCount(); i++) {
            RecyclerView.ItemDecoration itemDecoration = mRecyclerView.getItemDecorationAt(i);
            Rect outRect = new Rect();
            // The state is passed as null, so every decoration must tolerate a null State here.
            itemDecoration.getItemOffsets(outRect, childView, mRecyclerView, null);

            // The first decoration in index order that matches wins.
            if (outRect.contains((int) childView.getX(), (int) childView.getY())) {
                return itemDecoration;
            }
        }
        return null;
    }

    private void onItemDecorationClick(RecyclerView.ItemDecoration itemDecoration) {
    }
}
