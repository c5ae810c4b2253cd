/*
 * Builds each health-equity row: a renew button, the holder's name, a masked ID number, a validity
 * range and a status badge. Status chooses the badge text and colour. Together with the two equity
 * URLs, it also decides whether the button looks grey or coloured.
 */
package com.weltero.health.act.healthinterest.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.HealthEquityBean

class MyInterestListAdapter : BaseAdapter<HealthEquityBean>(R.layout.item_my_interest_new) {
    override fun convert(holder: BaseViewHolder, item: HealthEquityBean) {
        // The button turns grey only when equityOneUrl is empty, equityTwoUrl is not, and status
        // is 3 or 4. Every other combination gets the coloured style.
        if (TextUtils.isEmpty(item.equityOneUrl) && !TextUtils.isEmpty(item.equityTwoUrl) && (item.status == 3 || item.status == 4)) {
            holder.setBackgroundResource(R.id.tvRecharge, R.drawable.shape_order_status_xufei_gray)
            holder.setTextColor(R.id.tvRecharge, ContextCompat.getColor(context, R.color.col_6B6))
        } else {
            holder.setBackgroundResource(R.id.tvRecharge, R.drawable.shape_order_status_xufei)
            holder.setTextColor(R.id.tvRecharge, ContextCompat.getColor(context, R.color.col_25c))
        }


        if (!TextUtils.isEmpty(item.realName)) {
            holder.setText(R.id.tvName, item.realName);
        }else{
            holder.setText(R.id.tvName, "--");
        }
        holder.setText(R.id.tvIdCard, "${maskID(item.idCard)}");
        // Both timestamps are cut at their first space and joined with ~ after the 有效期 label.
        holder.setText(R.id.tvTime, "有效期  " + item.createTime.split(" ")[0] + "~" + item.expireTime.split(
                " "
        )[0]);
        when (item.status) {
            1 -> {
                holder.setText(R.id.tvStatus, "观察中");
                holder.setBackgroundResource(
                        R.id.tvStatus,
                        com.weltero.common.R.drawable.shape_interest_status_oraigin
                );
            }
            2 -> {
                holder.setText(R.id.tvStatus, "保障中");
                holder.setBackgroundResource(
                        R.id.tvStatus,
                        com.weltero.common.R.drawable.shape_interest_status_green
                );
            }

            3 -> {
                holder.setText(R.id.tvStatus, "已关闭");
                holder.setBackgroundResource(
                        R.id.tvStatus,
                        com.weltero.common.R.drawable.shape_interest_status_gray
                );
            }

            else -> {
                // Status 4, and any value other than 1 to 3, lands here and shows the red 需续费
                // badge.
                holder.setText(R.id.tvStatus, "需续费");
                holder.setBackgroundResource(
                    R.id.tvStatus,
                    com.weltero.common.R.drawable.shape_interest_status_red
                );
            }
        }
    }

    /**
     * An 18-character ID keeps its first five and last five characters around four stars, so
     * ABCDEFGHIJKLMNOPQR becomes ABCDE****NOPQR. A null ID or one of any other length is returned
     * unchanged.
     */
    private fun maskID(ID: String?): String? {
        var id: String? = null
        if (ID!=null&&ID.length == 18) {
            val head = ID.substring(0, 5)
            val tail = ID.substring(13)
            id = "$head****$tail"
        } else {
            id = ID
        }
        return id
    }

}
