/*
 * Fills one row of a device list with a Device's name, image, a bind badge and a connection badge.
 * convert first shows or hides the connection badge from the adapter-wide type, then branches on
 * bindStatus. A bound device gets a coloured badge and a connection state worked out from
 * linkStatus and watchType. Any other status gets a grey re-bind badge and always shows as
 * disconnected. Each branch sets every text, colour and background it uses, because row views are
 * reused between items.
 */
package com.weltero.health.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setImage
import com.weltero.health.R
import com.weltero.network.model.Device

@SuppressLint("SetTextI18n")
class BinderDeviceAllAdapter(val type: Int): BaseAdapter<Device>(R.layout.item_binder_device) {
    override fun convert(holder: BaseViewHolder, item: Device) {
        holder.setText(R.id.device_name, item.deviceName)
        holder.getView<ImageView>(R.id.device_img).setImage(context, item.imageUrl)
        if (type == 1) {
            holder.getView<LinearLayout>(R.id.ll_connection).visibility = View.GONE
        } else {
            holder.getView<LinearLayout>(R.id.ll_connection).visibility = View.VISIBLE
        }

        // Only bindStatus 1 counts as bound; every other value takes the re-bind branch below.
        when (item.bindStatus) {
            1 -> {
                // deviceType is compared as a string: "20" shows the new-report label with the
                // bind icon hidden, and other bound devices show the bound label with the icon
                // visible. Visibility is set both ways so a reused row does not keep the other
                // state.
                if (item.deviceType == "20") {
                    holder.setText(R.id.tv_bind_statu, "有新报告")
                    holder.getView<ImageView>(R.id.img_bind_status).visibility = View.GONE
                } else {
                    holder.setText(R.id.tv_bind_statu, "已绑定")
                    holder.getView<ImageView>(R.id.img_bind_status).visibility = View.VISIBLE

                }
                holder.getView<LinearLayout>(R.id.ll_bind).background =
                    context.getDrawable(R.drawable.shape_r_0_8_20a_25c)
                holder.getView<TextView>(R.id.tv_bind_statu).setTextColor(
                    context.resources.getColor(R.color.white))
                holder.getView<ImageView>(R.id.img_bind_status).background =
                    context.getDrawable(R.mipmap.icon_device_bind)
                // TextUtils.isEmpty treats null and "" alike, so a watchType 1 device with no
                // linkStatus is shown as a network disconnect.
                if (TextUtils.isEmpty(item.linkStatus) && item.watchType == 1) {
                    holder.setText(R.id.device_status, "网络已断开")
                    holder.getView<LinearLayout>(R.id.ll_connection).background = context.getDrawable(R.drawable.shape_stroke_eee_bg_8_eee)
                    holder.getView<ImageView>(R.id.img_connect_status).background =
                        context.getDrawable(R.mipmap.icon_device_un_connect)
                    holder.getView<TextView>(R.id.device_status).setTextColor(
                        context.resources.getColor(R.color.col_333))
                } else {
                    // "0" is the only linkStatus read as connected, which gets the green badge.
                    // For example, linkStatus "1" with watchType 2 falls through to the grey
                    // Bluetooth-disconnected text.
                    if (item.linkStatus == "0") {
                        holder.setText(R.id.device_status, "已连接")
                        holder.getView<ImageView>(R.id.img_connect_status).background =
                            context.getDrawable(R.mipmap.icon_device_connect)
                        holder.getView<TextView>(R.id.device_status).setTextColor(
                            context.resources.getColor(R.color.col_25C))
                        holder.getView<LinearLayout>(R.id.ll_connection).background = context.getDrawable(R.drawable.shape_stroke_25c_r15_bg_8_25c)
                    } else {
                        //未连接，判断是网络还是蓝牙
                        holder.getView<LinearLayout>(R.id.ll_connection).background = context.getDrawable(R.drawable.shape_stroke_eee_bg_8_eee)

                        // watchType 0 and 2 give a Bluetooth disconnect and any other value a
                        // network disconnect; the grey icon and text colour are the same either
                        // way.
                        if (item.watchType == 0 || item.watchType == 2) {
                            holder.setText(R.id.device_status, "蓝牙已断开")
                            holder.getView<TextView>(R.id.device_status).setTextColor(
                                context.resources.getColor(R.color.col_333))
                            holder.getView<ImageView>(R.id.img_connect_status).background =
                                context.getDrawable(R.mipmap.icon_device_un_connect)                        } else {
                            holder.setText(R.id.device_status, "网络已断开")
                            holder.getView<TextView>(R.id.device_status).setTextColor(
                                context.resources.getColor(R.color.col_333))
                            holder.getView<ImageView>(R.id.img_connect_status).background =context.getDrawable(R.mipmap.icon_device_un_connect)
                        }


                    }
                }
            }
            else -> {
                // Sets the grey re-bind look and makes the icon visible again, which undoes a
                // hidden icon left behind by a reused new-report row.
                holder.setText(R.id.tv_bind_statu, "重新绑定")
                holder.getView<ImageView>(R.id.img_bind_status).visibility = View.VISIBLE
                holder.getView<LinearLayout>(R.id.ll_bind).background =
                    context.getDrawable(R.drawable.shape_r_0_8_eee)
                holder.getView<TextView>(R.id.tv_bind_statu).setTextColor(
                    context.resources.getColor(R.color.col_666))
                holder.getView<ImageView>(R.id.img_bind_status).background =
                    context.getDrawable(R.mipmap.icon_device_re_binder)
                // Unbound devices never show as connected: the badge is always grey, and only its
                // text depends on watchType.
                holder.getView<LinearLayout>(R.id.ll_connection).background = context.getDrawable(R.drawable.shape_stroke_eee_bg_8_eee)
                holder.getView<TextView>(R.id.device_status).setTextColor(
                    context.resources.getColor(R.color.col_333))

                if (item.watchType == 0 || item.watchType == 2) {
                    holder.setText(R.id.device_status, "蓝牙已断开")
                    holder.getView<ImageView>(R.id.img_connect_status).background =
                        context.getDrawable(R.mipmap.icon_device_un_connect)
                } else {
                    holder.setText(R.id.device_status, "网络已断开")
                    holder.getView<ImageView>(R.id.img_connect_status).background =
                        context.getDrawable(R.mipmap.icon_device_un_connect)
                }


                // Checked last so the in-progress label and icon replace the re-bind ones set
                // above; the grey background and text colour stay.
                if (item.isBinding) {
                    holder.setText(R.id.tv_bind_statu, "正在绑定...")
                    holder.getView<ImageView>(R.id.img_bind_status).background =
                        context.getDrawable(R.mipmap.icon_device_binding)
                }
            }
        }
    }
}
