package com.weltero.health.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltero.common.SizeUtil
import com.weltero.health.R

/**
 * 宫格分割线：每格右侧和下方画一条细线，最后一列不画右线，最后一行不画下线
 */
class GridLineItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val lineWidth = SizeUtil.dp2px(context, 1f)
    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.col_EFF)
        style = Paint.Style.FILL
    }

    private fun spanCount(parent: RecyclerView): Int =
        (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, lineWidth, lineWidth)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val span = spanCount(parent)
        val count = parent.adapter?.itemCount ?: 0
        val lastRowStart = count - 1 - (count - 1) % span
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if ((position + 1) % span != 0) {
                c.drawRect(
                    child.right.toFloat(), child.top.toFloat(),
                    (child.right + lineWidth).toFloat(), child.bottom.toFloat(), paint
                )
            }
            if (position < lastRowStart) {
                c.drawRect(
                    child.left.toFloat(), child.bottom.toFloat(),
                    (child.right + lineWidth).toFloat(), (child.bottom + lineWidth).toFloat(), paint
                )
            }
        }
    }
}
