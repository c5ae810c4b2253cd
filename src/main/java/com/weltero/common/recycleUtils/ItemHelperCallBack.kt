/*
 * Connects RecyclerView drag gestures to three callbacks supplied by the caller, allowing vertical
 * drag only and no swipe. Each onMove step reports its from and to adapter positions to move and
 * notes where the drag began. onSelectedChanged forwards every action state to status and clears
 * the dragged row's background. clearView restores the background and calls moveFinish with the
 * final position if the row ended somewhere other than where it started, then clears the start
 * marker.
 */
package com.weltero.common.recycleUtils

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * @Package com.weltero.common.recycleUtils
 * @Description: 拖拉回调类
 */
class ItemHelperCallBack(
    var move: (Int, Int) -> Unit,
    var status: (Int) -> Unit,
    var moveFinish: (Int) -> Unit,
    //思路1 设置恢复颜色的画笔 需要修改item布局背景
    var restoreColor: Drawable? = null
) : ItemTouchHelper.Callback() {
    // 拖动方向：上下
    val dragFlags = (ItemTouchHelper.UP or ItemTouchHelper.DOWN)

    /**
     * Zero swipe flags mean a swipe never starts, so onSwiped is not expected to run.
     */
    val swipeFlags: Int = 0

    /**
     * -1 means no drag is in progress; it is set on the first onMove of a drag and reset in
     * clearView.
     */
    var startPosition = -1

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int = makeMovementFlags(dragFlags, swipeFlags)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val targetPosition = target.adapterPosition
        // Only the first step of a gesture is recorded, so dragging 2→3→4 keeps startPosition at
        // 2.
        if (startPosition == -1) startPosition = fromPosition
        move.invoke(fromPosition, targetPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        //滑動
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // This also fires with ACTION_STATE_IDLE and a null holder when the drag ends, so status
        // sees both the start and the end.
        status.invoke(actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) { // 选中时
            // Only reached in drag state, where ItemTouchHelper passes the selected holder, so the
            // non-null assertion holds.
            viewHolder!!.itemView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (restoreColor == null) {
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
        } else {
            viewHolder.itemView.setBackground(restoreColor)
        }
        // For example, a drag from 2 to 5 calls moveFinish(5), and a drag from 2 back to 2 calls
        // nothing.
        if (startPosition != viewHolder.bindingAdapterPosition) {
            moveFinish.invoke(viewHolder.bindingAdapterPosition)
        }
        startPosition = -1
    }
}
