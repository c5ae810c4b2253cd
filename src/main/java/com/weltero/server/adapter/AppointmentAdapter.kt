/*
 * Binds one appointment record to an item row: a steward block that is hidden when the record has
 * no butler and otherwise shows name, phone and avatar, followed by project, formatted date and
 * weekday, remark and service length. convert runs for each row as it is bound, so each branch
 * sets every view it touches.
 */
package com.weltero.server.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.Dateutils
import com.weltero.common.setImageUser
import com.weltero.common.util.UserInfoEncryptUtils
import com.weltero.network.model.AppointmentNewBean
import com.weltero.server.R

class AppointmentAdapter(var page: Int) :
    BaseAdapter<AppointmentNewBean>(R.layout.item_new_appointment) {

    override fun convert(holder: BaseViewHolder, item: AppointmentNewBean) {

        when (item.orderStatus) {
            1 -> {

            }
        }

        // Both branches set visibility explicitly because rows are recycled, and a row last bound
        // to a record with a steward would otherwise keep its steward block visible.
        if (item.butlerId == null) {
            holder.getView<RelativeLayout>(R.id.rx_steward).visibility = View.GONE
            holder.getView<View>(R.id.line).visibility = View.GONE
        } else {
            holder.getView<RelativeLayout>(R.id.rx_steward).visibility = View.VISIBLE
            holder.getView<View>(R.id.line).visibility = View.VISIBLE
            holder.setText(R.id.tv_steward_name, item.realname)
            holder.setText(R.id.tv_steward_phone, UserInfoEncryptUtils.phone(item.mobilePhone))
            if (item.avatar.isNullOrEmpty()) {
                // gender 1/2 picks the matching default icon, anything else falls back to the first
                val position = if (item.gender in 1..defaultIcon.size) item.gender - 1 else 0
                // Example: gender 2 gives index 1, the women icon, while gender 0 or 5 falls
                // outside 1..2 and gives index 0.
                holder.getView<ImageView>(R.id.mImage).setImageResource(defaultIcon[position])
            } else {
                holder.getView<ImageView>(R.id.mImage).setImageUser(
                    context,
                    item.avatar,
                    item.gender.toString()
                )
            }
        }
        // A null projectName or serviceTime shows "-", and a null remark shows nothing after the
        // label. weekNum must be 1..7, mapping 1 to 周一 and 7 to 周日, because any other value makes
        // the weekDays lookup throw ArrayIndexOutOfBoundsException.
        holder.setText(R.id.appiont_project, "预约项目：${item.projectName ?: "-"}")
            .setText(
                R.id.appiont_time_tv, "预约时间：${
                    Dateutils.formatTimeStrTwo(
                        "${item.reservationDate} ${item.startTime}", "YYYY-MM-dd  HH:mm"
                    )
                }  (${weekDays[item.weekNum - 1]})"
            )
            .setText(R.id.category_tv, "备注：${item.remark ?: ""}")
            .setText(R.id.appiont_service_time, "服务时长：${item.serviceTime ?: "-"}分钟")
    }

    val txtCol by lazy { arrayOf<Int>() }
    private val defaultIcon by lazy { arrayOf(R.mipmap.ic_default_man, R.mipmap.ic_default_women) }

    val weekDays = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

    private fun changeStatus(tv: TextView, res: Int, str: String) {
        tv.text = str
        tv.setBackgroundResource(res)
    }
}
