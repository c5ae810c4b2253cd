package com.weltero.common.recycleUtils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表间距：orientation 为 0 时每项下方留 space 像素，为 1 时每项右侧留 space 像素；
 * setSpace 再给每项左右留边
 */
class RecycleItem(val context: Context, private val space: Int, private val orientation: Int = 0) :
    RecyclerView.ItemDecoration() {
    private var left = 0
    private var right = 0

    fun setSpace(left: Int, right: Int): RecycleItem {
        this.left = left
        this.right = right
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val last = parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = left
        outRect.right = right
        if (orientation == 0) {
            outRect.bottom = if (last) 0 else space
        } else {
            outRect.right += if (last) 0 else space
        }
    }
}
