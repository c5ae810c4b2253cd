/*
 * Binds each VolunteerApplyInfoBean to a certificate list row: name, a sex and age line, and a
 * status badge, icon and certificate number that all follow reviewStatus. The setStatus extension
 * styles the badge, while convert picks the icon and the number's visibility.
 */
package com.weltero.health.act.healthinterest.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.VolunteerApplyInfoBean

class VolunteerCertificateAdapter: BaseAdapter<VolunteerApplyInfoBean>(R.layout.item_volunteer_certificate_list ){
    override fun convert(holder: BaseViewHolder, item: VolunteerApplyInfoBean) {
        holder.getView<TextView>(R.id.tvStatus).setStatus(item.reviewStatus)
        holder.setText(R.id.tvRealName, item.realName)
        // A sex of "1" shows 男; any other value, null included, shows 女.
        holder.setText(R.id.tvAgeAndSex, "性别：" + (if (TextUtils.equals(item.sex, "1"))"男" else "女")  + "   年龄：" + item.age + "岁")
        val tvCerNo = holder.getView<TextView>(R.id.tvCerNo)
        tvCerNo.text = item.certNo
        tvCerNo.visibility = if (item.reviewStatus == 0 || item.reviewStatus == 1) View.GONE else View.VISIBLE
        // This branch overrides the visibility set just above, so the certificate number shows
        // only when reviewStatus is 2; statuses outside 0 to 2 end up hidden as well.
        if (item.reviewStatus ==2){
            holder.setImageResource(R.id.ivStatus,R.mipmap.ic_status_create )
            holder.setVisible(R.id.tvCerNo,true)
        } else{
            holder.setImageResource(R.id.ivStatus,R.mipmap.ic_status_no_create )
            holder.setVisible(R.id.tvCerNo,false)
        }
    }


    /**
     * Statuses 0 and 1 get a filled rounded badge with dp_8 horizontal padding; 2 clears the
     * background but keeps whatever padding was set earlier. Any other value leaves text, colors
     * and background from the row this view last showed.
     */
    fun TextView.setStatus(status: Int) {
        val gd = GradientDrawable()
        // Corner radius is in pixels, so it stays 20 regardless of density.
        gd.cornerRadius = 20F
        when (status) {
            0 -> {
                val padding = resources.getDimensionPixelSize(R.dimen.dp_8)
                setPaddingRelative(padding, paddingTop, padding, paddingBottom)

                text = "审核中"
                gd.setColor(Color.parseColor("#FFF3E0"))
                background = gd
                setTextColor(Color.parseColor("#FF9900"))
            }
            1 -> {
                val padding = resources.getDimensionPixelSize(R.dimen.dp_8)
                setPaddingRelative(padding, paddingTop, padding, paddingBottom)
                text = "审核失败"
                gd.setColor(Color.parseColor("#FFEAEA"))
                background = gd
                setTextColor(Color.parseColor("#FF4D4F"))
            }
            2 -> {
                text = "查看证书详情"
                setTextColor(ContextCompat.getColor(context, R.color.col_25C))
                background = null
            }
        }
    }
}
