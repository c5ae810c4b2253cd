// Replacement of the ItemDecorationHelper library by arvin (net.arvin.itemdecorationhelper), written for this project: only the members the app calls.
package net.arvin.itemdecorationhelper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A line of dividerHeight px under each item (the last one only when showLastDivider). */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    final int dividerHeight;
    final boolean showLastDivider;
    private final Paint paint = new Paint();

    DividerItemDecoration(int dividerHeight, int dividerColor, boolean showLastDivider) {
        this.dividerHeight = dividerHeight;
        this.showLastDivider = showLastDivider;
        paint.setColor(dividerColor);
    }

    boolean hasDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return showLastDivider || adapter == null || position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, position != RecyclerView.NO_POSITION && hasDivider(parent, position) ? dividerHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasDivider(parent, position)) continue;
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + dividerHeight, paint);
        }
    }
}
