/*
 * Adds spacing around RecyclerView items with separate horizontal and vertical amounts, and can
 * paint bars between neighbouring children. The secondary constructor passes one space value for
 * both amounts. getItemOffsets picks a rule by layout manager type and checks GridLayoutManager
 * before the LinearLayoutManager it extends. Linear and staggered rules add dividerSize to the
 * space they reserve, and the grid rule does not. onDraw then paints bars dividerSize thick, with
 * their direction set by the constructor's orientation rather than the layout manager's.
 */
package com.weltero.common.recycleUtils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SpaceItemTwoDecoration(
    private val horizontalSpace: Int = 0,
    private val verticalSpace: Int = 0,
    private val orientation: Int = RecyclerView.VERTICAL,
    private val includeEdge: Boolean = true,
    private val dividerSize: Int = 0, // 定义分割线的“长度”（横向是高度，竖向是宽度）
    private val dividerColor: Int = Color.TRANSPARENT
) : RecyclerView.ItemDecoration() {

    /**
     * The color is fixed when the decoration is built, and onDraw is the only user of this paint.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = dividerColor
    }

    // 横向与纵向使用同一间距的构造函数
    constructor(
        space: Int,
        orientation: Int = RecyclerView.VERTICAL,
        includeEdge: Boolean = true,
        dividerSize: Int = 0,
        dividerColor: Int = Color.TRANSPARENT
    ) : this(
        space,
        space,
        orientation,
        includeEdge,
        dividerSize,
        dividerColor
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        if (pos == RecyclerView.NO_POSITION) return
        val layoutManager = parent.layoutManager

        when (layoutManager) {
            is GridLayoutManager -> applyGridOffsets(outRect, pos, layoutManager)
            is StaggeredGridLayoutManager -> applyStaggeredOffsets(outRect, pos, layoutManager, view)
            is LinearLayoutManager -> applyLinearOffsets(outRect, pos, parent)
        }
    }

    private fun applyLinearOffsets(outRect: Rect, pos: Int, parent: RecyclerView) {
        // With no adapter the count is 0, so isLast is never true.
        val isLast = pos == (parent.adapter?.itemCount ?: 0) - 1
        if (orientation == RecyclerView.VERTICAL) {
            if (includeEdge) {
                // With verticalSpace 10, dividerSize 2 and horizontalSpace 6, the first item gets
                // top 10, every item gets bottom 12, and every item gets 6 on each side.
                if (pos == 0) outRect.top = verticalSpace
                outRect.bottom = verticalSpace + dividerSize // 底部加分割线宽度
                outRect.left = horizontalSpace
                outRect.right = horizontalSpace
            } else {
                // Without edges there is no side spacing, only bottom gaps between items; the last
                // item gets none.
                if (!isLast) outRect.bottom = verticalSpace + dividerSize
            }
        } else {
            if (includeEdge) {
                if (pos == 0) outRect.left = horizontalSpace
                outRect.right = horizontalSpace + dividerSize // 右侧加分割线宽度
                outRect.top = verticalSpace
                outRect.bottom = verticalSpace
            } else {
                if (!isLast) outRect.right = horizontalSpace + dividerSize
            }
        }
    }

    private fun applyGridOffsets(outRect: Rect, pos: Int, lm: GridLayoutManager) {
        val spanCount = lm.spanCount
        val column = pos % spanCount
        
        // 网格只按 horizontalSpace 和 verticalSpace 分配间距，不预留分割线
        if (includeEdge) {
            // The shares keep inner gaps equal to the edges. With horizontalSpace 12 and 3 spans,
            // left/right are 12/4, 8/8 and 4/12, so each gap is 12. Values that do not divide
            // evenly are rounded down by integer division.
            outRect.left = horizontalSpace * (spanCount - column) / spanCount
            outRect.right = horizontalSpace * (column + 1) / spanCount
            if (pos < spanCount) outRect.top = verticalSpace
            outRect.bottom = verticalSpace
        } else {
            // With horizontalSpace 12 and 3 spans, left/right are 0/8, 4/4 and 8/0, so each column
            // gap is 12 and the outer edges are 0.
            outRect.left = horizontalSpace * column / spanCount
            outRect.right = horizontalSpace * (spanCount - 1 - column) / spanCount
            if (pos >= spanCount) outRect.top = verticalSpace
        }
    }

    private fun applyStaggeredOffsets(outRect: Rect, pos: Int, lm: StaggeredGridLayoutManager, view: View) {
        val spanCount = lm.spanCount
        // The layout puts each item in the shortest column, so read the span it was given.
        val column = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
        
        if (lm.orientation == RecyclerView.VERTICAL) {
            if (includeEdge) {
                // Every column gets horizontalSpace on both sides. With 8, the outer edges are 8
                // and the gaps between columns are 16.
                outRect.left = horizontalSpace
                outRect.right = horizontalSpace
                if (pos < spanCount) outRect.top = verticalSpace
                outRect.bottom = verticalSpace + dividerSize
            } else {
                // The outer sides are 0, while each gap between columns gets horizontalSpace from
                // both neighbours, which makes the gap twice horizontalSpace.
                outRect.left = if (column == 0) 0 else horizontalSpace
                outRect.right = if (column == spanCount - 1) 0 else horizontalSpace
                // Items from position spanCount onward get top space plus room for the bar.
                if (pos >= spanCount) outRect.top = verticalSpace + dividerSize
            }
        } else {
            if (includeEdge) {
                outRect.top = verticalSpace
                outRect.bottom = verticalSpace
                // Left space depends on span index, not position, so every item placed in span 0
                // gets it.
                if (column == 0) outRect.left = horizontalSpace
                outRect.right = horizontalSpace + dividerSize
            } else {
                outRect.top = if (column == 0) 0 else verticalSpace
                outRect.bottom = if (column == spanCount - 1) 0 else verticalSpace
                // Every item, including the first, gets left space plus room for the bar.
                outRect.left = horizontalSpace + dividerSize
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn when the bar has no thickness or the color is fully transparent.
        if (dividerSize <= 0 || dividerColor == Color.TRANSPARENT) return

        val childCount = parent.childCount
        // The last visible child gets no bar after it.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            
            if (orientation == RecyclerView.VERTICAL) {
                // 垂直滚动下，在 child 之间画横线
                // 注意：为了对齐，通常分割线会跳开 paddingLeft 和 paddingRight
                val left = parent.paddingLeft + horizontalSpace
                val right = parent.width - parent.paddingRight - horizontalSpace
                // The bar is centred-ish in the vertical gap. With child bottom 200, no margin and
                // verticalSpace 10, it spans 205 to 205 + dividerSize.
                val top = child.bottom + params.bottomMargin + verticalSpace / 2
                val bottom = top + dividerSize
                c.drawRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    paint
                )
            } else {
                // 水平滚动下，在 child 之间画竖线
                val top = parent.paddingTop + verticalSpace
                val bottom = parent.height - parent.paddingBottom - verticalSpace
                // The bar starts horizontalSpace / 2 past the child's right margin and is inset by
                // verticalSpace inside the top and bottom padding.
                val left = child.right + params.rightMargin + horizontalSpace / 2
                val right = left + dividerSize
                c.drawRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    paint
                )
            }
        }
    }
}
