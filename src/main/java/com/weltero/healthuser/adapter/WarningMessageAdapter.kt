/*
 * Binds each system message to a list row by showing its title, content and creation time to the
 * minute. It then puts a status dot left of the title, colored by the message's notifyStatus.
 */
package com.weltero.healthuser.adapter

import android.graphics.drawable.GradientDrawable
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.adapter.BaseAdapter
import com.weltero.healthuser.R
import com.weltero.network.model.MessageBean

import java.text.SimpleDateFormat

class WarningMessageAdapter :
    BaseAdapter<MessageBean.SysMsg>(R.layout.item_warning_message) {

    override fun convert(holder: BaseViewHolder, item: MessageBean.SysMsg) {
        holder.setText(R.id.mTitle, item.notifyTitle)
            .setText(R.id.mContent, item.notifyContent)
            .setText(
                R.id.mTvTime,
                RxTimeTool.milliseconds2String(
                    item.notifyCreateTime,
                    SimpleDateFormat("yyyy-MM-dd HH:mm")
                )
            )
        changeStatus(holder.getView(R.id.mTitle), item.notifyStatus)
    }

    /**
     * Creates a new drawable on every bind, so a reused row does not keep the color from its
     * previous item.
     */
    private fun changeStatus(tv: TextView, status: Int) {
        val drawable = ContextCompat.getDrawable(context, R.drawable.shape_msg_status)
        // The cast throws ClassCastException if the shape resource is not a GradientDrawable.
        val myGrad = drawable as GradientDrawable
        // Detach from the shared drawable state before changing the color
        myGrad.mutate()
        // Status 0 gets col_e03, and every other value, including unexpected ones, gets white.
        if (status == 0) {
            myGrad.setColor(ContextCompat.getColor(context, R.color.col_e03))
        } else {
            myGrad.setColor(ContextCompat.getColor(context, R.color.white))
        }
        //注意，必须要写下面一局代码
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.getMinimumHeight())
        // 给TextView 设置图片
        tv.setCompoundDrawables(drawable, null, null, null)
    }
}
