/*
 * Lets the user drag cards in any of the four directions, with swiping turned off. Each hop during
 * a drag is reported through move, and each change of action state is reported through status. On
 * drop, moveFinish gets the final position if the item ended somewhere other than where it
 * started. startPosition is state shared between onMove and clearView: the first hop of a gesture
 * sets it, and clearView reads it and resets it once the drag ends.
 */
package com.weltero.common.recycleUtils

import android.graphics.Color
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class HealthManageCardItemHelperCallBack(
    var move: (Int, Int) -> Unit,
    var status: (status: Int) -> Unit,
    var moveFinish: (finishPosition: Int) -> Unit
) : ItemTouchHelper.Callback() {


    //滑动方向
    private var swipeFlags = 0
    private val dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN
    private var startPosition = RecyclerView.NO_POSITION


    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // swipeFlags stays 0, so a swipe never starts and onSwiped is never given work to do.
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    /**
     * 拖动后的回调
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {

        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        // Only the first hop of a drag records the start, because later hops begin where the
        // previous one ended. For example, dragging from 2 to 4 gives startPosition 2, then
        // move(2, 3), then move(3, 4).
        if (startPosition == RecyclerView.NO_POSITION) {
            startPosition = fromPosition
        }
       move(fromPosition, toPosition)
        return true

    }


    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // status receives every state, including ACTION_STATE_IDLE at the end of a gesture, when
        // the holder is null.
        status(actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // The holder is not null here because ItemTouchHelper passes the picked-up item when
            // entering the drag state.
            viewHolder!!.itemView.setBackgroundColor(Color.TRANSPARENT)
        }

    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // moveFinish fires only when the drop position differs from the start. startPosition is
        // reset after every drag.
        if (startPosition!= viewHolder.bindingAdapterPosition){
            startPosition = RecyclerView.NO_POSITION
            moveFinish(viewHolder.bindingAdapterPosition)
        }
        startPosition = RecyclerView.NO_POSITION

    }
}
