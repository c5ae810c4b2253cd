/*
 * Lists system messages and supports selecting them for deletion. convert binds only
 * MessageBean.SysMsg items: it hides the chat section and shows the title, content and formatted
 * time. It shows an unread marker when notifyStatus is 0, and shows a checkbox only while choice
 * mode is on. setChoiceMode flips that mode and redraws every row. choiceAll marks every item as
 * chosen and records its index in deletePos.
 */
package com.weltero.mime.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.MessageBean

class MessageAdapter : BaseAdapter<Any>(R.layout.item_message) {
    /**
     * Holds indices into data for chosen messages. choiceAll fills it and skips an index that is
     * already present when that item was already chosen.
     */
    val deletePos: MutableList<Int> = mutableListOf()
    /**
     * convert reads this flag for each row, so change it through setChoiceMode, which triggers the
     * rebind.
     */
    private var isChoiceMode: Boolean = false

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items of any other type are left unbound, so their rows keep whatever a recycled view
        // last showed.
        if (item is MessageBean.SysMsg) {
            holder.setGone(R.id.mRelMsg, false)
                .setGone(R.id.mChat, true)
                .setText(R.id.mContent, item.notifyContent)
                .setText(R.id.mTvTime, RxTimeTool.milliseconds2String(item.notifyCreateTime))
                .setText(R.id.notifyTitle, item.notifyTitle)
            // notifyStatus 0 shows the tv_remind marker, and any other value hides it.
            if (item.notifyStatus == 0) {
                holder.setGone(R.id.tv_remind, false)
            } else {
                holder.setGone(R.id.tv_remind, true)
            }
            holder.setGone(R.id.mDelete, false)
            // setGone with true hides the view, so the checkbox is visible only when isChoiceMode
            // is true.
            holder.setGone(R.id.cbChoice, !isChoiceMode)
            // The checked state is restored from the item on every bind, because recycled views
            // would otherwise show another row's state.
            holder.getView<CheckBox>(R.id.cbChoice).isChecked = item.isChoice
        }
    }


    /**
     * 修改消息状态
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun changeStatus(tv: TextView, status: Int) {
        val drawable = ContextCompat.getDrawable(context, R.drawable.shape_msg_status) as GradientDrawable
        if (status == 0) {
            drawable.setColor(ContextCompat.getColor(context, R.color.col_e03))
        } else {
            drawable.setColor(ContextCompat.getColor(context, R.color.white))
        }
        drawable.mutate()
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * 动态设置未读消息数背景
     */
    private fun setBadge(num: Int, cardView: CardView, tv: TextView) {
        if (num > 0) {
            tv.visibility = View.VISIBLE
            tv.text = if (num > 99) {
                "99+"
            } else {
                num.toString()
            }
            tv.post {
                val layoutParams = tv.layoutParams
                val s = tv.text.toString()
                cardView.radius = tv.height / 2f
                val measureText = tv.paint.measureText(s)
                if (tv.height >= measureText) {
                    layoutParams.width = tv.height
                } else {
                    layoutParams.width = measureText.toInt() + 20
                }
                tv.layoutParams = layoutParams
            }
        } else {
            tv.visibility = View.GONE
        }
    }

    /**
     * Each row's checkbox visibility depends on this flag, so every row is rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setChoiceMode(mode: Boolean) {
        this.isChoiceMode = mode
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun choiceAll() {
        // Every element is cast to SysMsg, so any other type throws ClassCastException. Example:
        // with three items where item 1 is already chosen and deletePos is empty, the loop leaves
        // all three chosen and deletePos as [0, 1, 2].
        this.data.forEachIndexed { index, any ->
            val msg = any as MessageBean.SysMsg
            if (msg.isChoice) {
                if (!deletePos.contains(index)) deletePos.add(index)
            } else {
                msg.isChoice = true
                deletePos.add(index)
            }
        }
        // A full refresh is needed so every checkbox shows the new checked state.
        notifyDataSetChanged()
    }
}
