/*
 * Drop-down list anchored below a view, whose rows come from the msg_array string resource.
 * Tapping a row closes the popup and passes the row index to select. The adapter and PopupWindow
 * are built once in init, and showAction reloads the rows on every show.
 */
package com.weltero.mime.weight

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltero.mime.R
import com.weltero.mime.adapter.MsgClassAdapter

class MessagePop(context: Context, var select: (Int) -> Unit) {

    private var popupWindow: PopupWindow
    private var adapter: MsgClassAdapter? = null
    /**
     * Lazy, so the resource is read on the first showAction rather than at construction.
     */
    val array by lazy { context.resources.getStringArray(R.array.msg_array) }

    init {
        popupWindow = initPop(context)
    }

    private fun initPop(context: Context): PopupWindow {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_msg, null, false)
        view.findViewById<RecyclerView>(R.id.mRecycle).let {
            adapter = MsgClassAdapter()
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(context)
        }
        // popupWindow here is the class property, not the local declared below. It is assigned
        // when initPop returns, before any click can arrive.
        adapter!!.setOnItemClickListener { adapter, view, position ->
            popupWindow.dismiss()
            select.invoke(position)
        }
        //创建PopupWindow对象
        val popupWindow = PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        return popupWindow
    }

    fun showAction(view: View) {
        // Resets the adapter with a fresh list each time, so row positions always match indexes in
        // msg_array.
        adapter!!.setNewInstance(array.toMutableList())
        //位置调整
        popupWindow.showAsDropDown(view, 0, 0, Gravity.BOTTOM)
    }
}
