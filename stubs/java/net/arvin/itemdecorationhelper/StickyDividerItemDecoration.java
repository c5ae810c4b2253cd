// Replacement of the ItemDecorationHelper library by arvin (net.arvin.itemdecorationhelper), written for this project: only the members the app calls.
package net.arvin.itemdecorationhelper;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the callback's header above the first item of each group and keeps the current group's header stuck to the
 * top, pushed up by the next one; dividers run between the items of a group. A tap on a header goes to the listener
 * with the view holder of the item under it.
 */
public class StickyDividerItemDecoration extends DividerItemDecoration {
    private final DefaultHeaderCallBack callBack;
    private OnHeaderClickListener headerClickListener;

    StickyDividerItemDecoration(RecyclerView recyclerView, int dividerHeight, int dividerColor, DefaultHeaderCallBack callBack) {
        super(dividerHeight, dividerColor, false);
        this.callBack = callBack;
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return clickHeader(recyclerView, e.getY());
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return detector.onTouchEvent(e);
            }
        });
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        headerClickListener = listener;
    }

    @Override
    boolean hasDivider(RecyclerView parent, int position) {
        GroupData group = callBack.getGroupData(position);
        return group == null ? super.hasDivider(parent, position) : !group.isLastInGroup();
    }

    private View header(RecyclerView parent, int position) {
        View header = callBack.getStickyHeaderView(position);
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        header.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        GroupData group = callBack.getGroupData(position);
        if (group != null && group.isFirstInGroup()) outRect.top = header(parent, position).getMeasuredHeight();
    }

    /** Top of the header drawn for the child at index i, or null when it has none. */
    private Integer headerTop(RecyclerView parent, int i, View header) {
        View child = parent.getChildAt(i);
        int position = parent.getChildAdapterPosition(child);
        GroupData group = position == RecyclerView.NO_POSITION ? null : callBack.getGroupData(position);
        if (group == null) return null;
        int height = header.getMeasuredHeight();
        if (i == 0) return group.isLastInGroup() ? Math.min(0, child.getBottom() - height) : Math.max(0, child.getTop() - height);
        return group.isFirstInGroup() ? child.getTop() - height : null;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            int position = parent.getChildAdapterPosition(parent.getChildAt(i));
            if (position == RecyclerView.NO_POSITION || callBack.getGroupData(position) == null) continue;
            View header = header(parent, position);
            Integer top = headerTop(parent, i, header);
            if (top == null) continue;
            c.save();
            c.translate(parent.getPaddingLeft(), top);
            header.draw(c);
            c.restore();
        }
    }

    private boolean clickHeader(RecyclerView parent, float y) {
        if (headerClickListener == null) return false;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || callBack.getGroupData(position) == null) continue;
            View header = header(parent, position);
            Integer top = headerTop(parent, i, header);
            if (top != null && y >= top && y < top + header.getMeasuredHeight()) {
                headerClickListener.onHeaderClick(parent.getChildViewHolder(child));
                return true;
            }
        }
        return false;
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(RecyclerView.ViewHolder viewHolder);
    }
}
