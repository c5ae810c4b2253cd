/*
 * Lays out RecyclerView grid cells with even gaps and draws thin vertical divider lines between
 * columns. getItemOffsets spreads the spacing across columns so every cell reserves the same
 * width. onDraw paints the lines before the item views are drawn, so they sit beneath the items.
 * spanCount must match the grid's column count or the column maths goes wrong.
 */
package com.weltero.health.weight

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tamsiree.rxkit.RxImageTool

class GridDividerItemDecoration(
    //间距 （px）
    private val spacing: Int,
    //列数
    private val spanCount: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * This single Paint is shared by every drawLine call: light grey, filled, 0.5dp wide.
     */
    private val paint = Paint()

    init {
        paint.color = Color.parseColor("#EBF0F2")
        paint.style = Paint.Style.FILL
        paint.strokeWidth = RxImageTool.dip2px(0.5f).toFloat()
    }

    /**
     * Example with spacing 30 and spanCount 3. Column 0 gets left 30 and right 10, column 1 gets
     * 20 and 20, and column 2 gets 10 and 30. Every cell reserves 40 in total, and each inner gap
     * is 10+20 or 20+10, which equals 30.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val index = parent.getChildAdapterPosition(view)
        val column = index % spanCount
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        // Only rows after the first get a top gap, so the first row sits flush with the list's top
        // edge.
        if (index >= spanCount) {
            //大于一行
            outRect.top = spacing
        }

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // 绘制竖线
        drawVerticalLines(c, parent)
    }

    /**
     * 绘制竖线
     */
    private fun drawVerticalLines(c: Canvas, parent: RecyclerView) {
        // 获取子项的个数
        val childCount = parent.childCount
        //total/列数
        val maxHeight = childCount / spanCount
        // 绘制竖线
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // The cast exposes the child's margins, which widen the line's x position and vertical
            // extent.
            val params = child.layoutParams as RecyclerView.LayoutParams

            // 获取子项的位置
            val position = parent.getChildAdapterPosition(child)
            // Column of the cell, derived the same way as in getItemOffsets.
            val nowSpanCount = position % spanCount

            val right = child.right + params.rightMargin
            val top = child.top - params.topMargin
            // The line is extended by spacing so it also runs through the row gap below the cell.
            val bottom = child.bottom + params.bottomMargin + spacing

            // 绘制竖线，但不是最后一列
            if (nowSpanCount < spanCount - 1) {
                c.drawLine(right.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
            }
            //最下一行
            if (position >= maxHeight * spanCount && nowSpanCount < spanCount - 1) {
                c.drawLine(right.toFloat(), top.toFloat(), right.toFloat(), top.toFloat(), paint)
            }
        }
    }

    /**
     * 绘制横线
     */
    private fun drawHorizontalLines(c: Canvas, parent: RecyclerView) {
        // 获取子项的个数
        val childCount = parent.childCount
        val maxHeight = childCount / spanCount
        // 绘制横线
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // 获取子项的位置
            val position = parent.getChildAdapterPosition(child)

            // Horizontal lines run from the cell's left edge across the cell and on through one
            // spacing gap.
            val left = child.left - params.leftMargin
            val bottom = child.bottom + params.bottomMargin
            val right = child.right + params.rightMargin + spacing

            // 绘制横线，但不是最后一列
            if (position % spanCount < spanCount - 1) {
                c.drawLine(left.toFloat(), bottom.toFloat(), right.toFloat(), bottom.toFloat(), paint)
            }
            //不是最后一行
            if (position / spanCount < maxHeight) {
                c.drawLine(left.toFloat(), bottom.toFloat(), left.toFloat(), bottom.toFloat(), paint)
            }
        }
    }
}
