/*
 * Shows a drop-down popup with four tinted status labels and a horizontal list of ChildStatus
 * items. myPopWindow inflates the layout and builds the PopupWindow, and it must run first:
 * showAction, showAsDropDown and dismiss all go through a nullable popupWindow and do nothing
 * before it exists. showAction anchors the popup under a view, then fills the list only after
 * layout so the adapter can be given the RecyclerView's measured width. The stored context is
 * reused for that list's layout manager.
 */
package com.weltero.health.weight

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltero.health.R
import com.weltero.health.adapter.HealthStatusAdapter
import com.weltero.network.model.ReportBean.ChildStatus

class PopWindowUserInfo {

    /**
     * This stays null until myPopWindow runs, and calling myPopWindow again replaces it without
     * dismissing the previous popup.
     */
    private var popupWindow: PopupWindow? = null
    var context: Context? = null

    private var recycleView: RecyclerView? = null

    private var mAdapter: HealthStatusAdapter? = null


    fun myPopWindow(context: Context, layout:Int) {
        this.context = context
        val contentView: View = LayoutInflater.from(context).inflate(layout, null)

        // Each label gets its own tinted copy of shape_status as its top compound drawable.
        changeTopShape(context, R.color.col_009, contentView.findViewById(R.id.status_1))
        changeTopShape(context, R.color.col_e0b, contentView.findViewById(R.id.status_2))
        changeTopShape(context, R.color.col_ea7, contentView.findViewById(R.id.status_3))
        changeTopShape(context, R.color.col_c3d, contentView.findViewById(R.id.status_4))

        recycleView = contentView.findViewById(R.id.mRecycle)

        // The popup does not take focus. A background drawable is set together with
        // isOutsideTouchable because older Android versions need one before an outside touch
        // dismisses the popup.
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popupWindow!!.isOutsideTouchable = true //设置点击popuwindow以外区域是否消失
        popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow!!.isTouchable = true

    }

    fun showAction(view: View, list: List<ChildStatus>, dayStatus: Int) {
        popupWindow?.apply {
            // The listener is replaced on each call, so dismissing clears the selected state only
            // of the most recent anchor.
            setOnDismissListener {
                view.isSelected = false
            }
            showAsDropDown(view, 0, 0, Gravity.TOP)
            recycleView?.apply {
                // Posting waits until the RecyclerView has been laid out, so width is measured
                // rather than 0. A new adapter and layout manager are created on every call.
                post {
                    val width = recycleView!!.width
                    mAdapter = HealthStatusAdapter(width, dayStatus)
                    recycleView!!.adapter = mAdapter
                    recycleView!!.layoutManager = LinearLayoutManager(this@PopWindowUserInfo.context, LinearLayoutManager.HORIZONTAL, false)

                    // An empty list is replaced by one default-constructed ChildStatus, so the row
                    // shows a single item rather than nothing.
                    if (list.isEmpty()) {
                        val mutableListOf: MutableList<ChildStatus> = mutableListOf()
                        mutableListOf.add(ChildStatus())
                        mAdapter!!.setNewInstance(mutableListOf)
                    } else {
                        mAdapter!!.setNewInstance(list as MutableList<ChildStatus>)
                    }
                }
            }
        }

    }

    private fun changeTopShape(context: Context, color: Int, status: TextView) {
        val drawable = ContextCompat.getDrawable(context, R.drawable.shape_status)
        drawable as GradientDrawable
        // mutate gives this drawable its own state, so setColor does not recolour other drawables
        // loaded from the same resource.
        drawable.mutate()
        drawable.setColor(ContextCompat.getColor(context, color))
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable's minimum size
        // is used here.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        status.setCompoundDrawables(null, drawable, null, null)
    }

    /**
     * This only re-anchors the popup; unlike showAction, it leaves the list and the dismiss
     * listener unchanged.
     */
    fun showAsDropDown(view: View) {
        popupWindow?.showAsDropDown(view)
    }

    /**
     * Changes the whole activity window's alpha, so calling it again with 1f restores full
     * opacity.
     */
    fun backgroundAlpha(activity: Activity, alpha: Float) {
        val params = activity.window.attributes
        params.alpha = alpha
        activity.window.attributes = params
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }
}
