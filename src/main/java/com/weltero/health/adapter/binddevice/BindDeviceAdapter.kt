/*
 * Binds each bound blood-glucose or blood-pressure device row with its serial number and bind
 * time, and sends taps on the unbind button to a callback. isMe defaults to true, which enables
 * the button and colors it; when false, the button is disabled and white. The callback must be set
 * with setUnbindListener before any button can be tapped.
 */
package com.weltero.health.adapter.binddevice

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.BindDeviceListBean
import android.widget.TextView

import androidx.core.content.ContextCompat

/**
 * 血糖，血压设备
 */
open class BindDeviceAdapter : BaseAdapter<BindDeviceListBean>(R.layout.item_bind_device) {

    var isMe: Boolean = true

    override fun convert(holder: BaseViewHolder, item: BindDeviceListBean) {
        if (isMe) {
            holder.setEnabled(R.id.tvBIndButton, true)
            holder.setTextColor(
                R.id.tvBIndButton,
                ContextCompat.getColor(context, R.color.col_25C)
            )
        } else {
            holder.setEnabled(R.id.tvBIndButton, false)
            holder.setTextColor(
                R.id.tvBIndButton,
                ContextCompat.getColor(context, R.color.white)
            )
        }

        holder.setText(R.id.tvSnNum, item.sn)
        holder.setText(R.id.tvCreateDate, item.bindTime)
        // A null sn or mac reaches the listener as an empty string.
        holder.getView<TextView>(R.id.tvBIndButton).setOnClickListener {
            listener.invoke(item.sn.orEmpty(), item.mac.orEmpty())
        }
    }

    /**
     * lateinit, so a tap before setUnbindListener throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: (sn: String, mac: String) -> Unit

    fun setUnbindListener(listener: (sn: String, mac: String) -> Unit) {
        this.listener = listener
    }

}
