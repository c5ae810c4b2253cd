// Replacement of RxTool's RxKit RxRecyclerViewDividerTool (com.tamsiree.rxkit), written for this project: only the members the app calls.
package com.tamsiree.rxkit;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spacing around each item; the top space goes to the first item only unless topEveryItem is set. */
public class RxRecyclerViewDividerTool extends RecyclerView.ItemDecoration {
    private final int left;
    private final int right;
    private final int top;
    private final int bottom;
    private final boolean topEveryItem;

    public RxRecyclerViewDividerTool(int left, int right, int top, int bottom, boolean topEveryItem) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.topEveryItem = topEveryItem;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(left, topEveryItem || position == 0 ? top : 0, right, bottom);
    }
}
