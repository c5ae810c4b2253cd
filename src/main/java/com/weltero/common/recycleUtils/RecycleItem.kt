package com.weltero.common.recycleUtils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表间距：列表每项下方留 space 像素（最后一项除外）；
 * 网格（调用方传列数与 1，列数以 GridLayoutManager 为准）由 setSpace 给出列间距与行间距，各格等宽
 */
class RecycleItem(val context: Context, private val space: Int, orientation: Int = 0) :
    RecyclerView.ItemDecoration() {
    private var horizontal = 0
    private var vertical = 0

    fun setSpace(horizontal: Int, vertical: Int): RecycleItem {
        this.horizontal = horizontal
        this.vertical = vertical
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val grid = parent.layoutManager as? GridLayoutManager
        if (grid != null) {
            val column = position % grid.spanCount
            outRect.left = column * horizontal / grid.spanCount
            outRect.right = horizontal - (column + 1) * horizontal / grid.spanCount
            if (position >= grid.spanCount) outRect.top = vertical
        } else if (position != (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.bottom = space
        }
    }
}
