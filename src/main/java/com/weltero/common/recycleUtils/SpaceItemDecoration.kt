/*
 * Adds spacing around RecyclerView items and can paint a solid bar in the gaps between
 * neighbouring children. getItemOffsets picks an offset rule by layout manager type: grid, linear
 * or staggered. For staggered layouts, the item's span index reaches the offset method through the
 * field staggeredSpanIndex, which is written just before the call. dividerHeight is added to the
 * space in the linear and staggered rules, so the bar that onDraw paints has room inside the gap.
 */
package com.weltero.common.recycleUtils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SpaceItemDecoration(
    private val space: Int,
    private val orientation: Int,
    private val includeEdge: Boolean = true,
    private val dividerHeight: Int = 0,
    private val dividerColor: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Built once in init with dividerColor and used only by onDraw.
     */
    private val paint: Paint

    // Span index of the staggered item currently being measured.
    private var staggeredSpanIndex = 0

    init {
        paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = dividerColor
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position keeps the zero offsets it was given.
        if (position == RecyclerView.NO_POSITION) return

        val layoutManager = parent.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so it has to be tested first. Any other
        // layout manager gets no offsets.
        when (layoutManager) {
            is GridLayoutManager -> applyGridOffsets(outRect, position, layoutManager, parent)

            is LinearLayoutManager -> applyLinearOffsets(outRect, position, parent)

            is StaggeredGridLayoutManager -> {
                staggeredSpanIndex =
                    (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
                applyStaggeredGridOffsets(
                    outRect,
                    position,
                    layoutManager,
                    parent
                )
            }
        }
    }

    private fun applyLinearOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        val isFirst = position == 0
        // With no adapter the item count is 0, so isLast compares against -1 and is never true.
        val isLast = position == (parent.adapter?.itemCount ?: 0) - 1
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                // With space 8 and dividerHeight 2, the first item gets left 8 and right 10, and
                // every later item gets right 10, including the last.
                if (includeEdge) {
                    if (isFirst) outRect.left = space
                    outRect.right = space + dividerHeight
                } else if (!isLast) {
                    outRect.right = space + dividerHeight
                }
            }

            RecyclerView.VERTICAL -> {
                if (includeEdge) {
                    if (isFirst) outRect.top = space
                    outRect.bottom = space + dividerHeight
                } else if (!isLast) {
                    outRect.bottom = space + dividerHeight
                }
            }
        }
    }

    private fun applyGridOffsets(
        outRect: Rect,
        position: Int,
        layoutManager: GridLayoutManager,
        parent: RecyclerView
    ) {
        val spanCount = layoutManager.spanCount
        // This column is correct only when every item takes exactly one span.
        val column = position % spanCount
        val totalCount = parent.adapter?.itemCount ?: 0

        if (includeEdge) {
            // 包含边界情况
            outRect.left = space
            outRect.right = space
            // Only the first spanCount positions get top space.
            if (position < spanCount) outRect.top = space
            outRect.bottom = space
        } else {
            // 不包含边界：左侧仅在非第0列有间距，右侧在非最后列有间距
            outRect.left = if (column == 0) 0 else space
            outRect.right = if (column == spanCount - 1) 0 else space
            if (position >= spanCount) outRect.top = space
        }
    }

    private fun applyStaggeredGridOffsets(
        outRect: Rect,
        position: Int,
        layoutManager: StaggeredGridLayoutManager,
        parent: RecyclerView
    ) {
        val spanCount = layoutManager.spanCount
        val column = staggeredSpanIndex

        if (layoutManager.orientation == RecyclerView.VERTICAL) {
            if (includeEdge) {
                // The shares make the inner gaps equal the outer edges. With space 12 and 3 spans,
                // left/right are 12/4, 8/8 and 4/12, so each gap is 12.
                outRect.left = space - column * space / spanCount
                outRect.right = (column + 1) * space / spanCount
                if (position < spanCount) outRect.top = space
                outRect.bottom = space + dividerHeight
            } else {
                // With space 12 and 3 spans, left/right are 0/8, 4/4 and 8/0, so the outer edges
                // are 0 and each gap is 12.
                outRect.left = column * space / spanCount
                outRect.right = space - (column + 1) * space / spanCount
                if (position >= spanCount) outRect.top = space + dividerHeight
            }
        } else {
            // 横向瀑布流
            if (includeEdge) {
                // The same sharing as the vertical case, applied to top and bottom because the
                // spans run across rows.
                outRect.top = space - column * space / spanCount
                outRect.bottom = (column + 1) * space / spanCount
                if (position < spanCount) outRect.left = space
                outRect.right = space + dividerHeight
            } else {
                outRect.top = column * space / spanCount
                outRect.bottom = space - (column + 1) * space / spanCount
                if (position >= spanCount) outRect.left = space + dividerHeight
            }
        }
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // There is no bar to draw when it has no thickness or when the color is 0.
        if (dividerHeight <= 0 || dividerColor == 0) return

        val childCount = parent.childCount
        // 绘制分割线（纯视觉，不影响测量）
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // 注意：单纯绘制分割线在有“分列偏移”的网格中，视觉效果（Divider）很难做到像间距（Space）那样自动均分且对齐
            // 这里执行基础的绘制，如果想要更精细的对齐，通常需要根据 spanIndex 计算每个 child 的 left/right
            if (orientation == RecyclerView.VERTICAL) {
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                val top = child.bottom + params.bottomMargin + space / 2
                val bottom = top + dividerHeight
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
            } else {
                val top = parent.paddingTop
                val bottom = parent.height - parent.paddingBottom
                val left = child.right + params.rightMargin + space / 2
                val right = left + dividerHeight
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
            }
        }
    }
}
