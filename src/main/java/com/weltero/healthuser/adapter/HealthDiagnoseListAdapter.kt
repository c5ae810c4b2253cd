/*
 * Binds one cell of a grid of diagnosis entries: its name, a new badge, an icon taken from a local
 * resource or loaded from a URL, and an optional value whose colour depends on the target page.
 * Each cell's width is set to a quarter of the screen width less 40 dp, so four cells share a row.
 */
package com.weltero.healthuser.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.marqueen.util.Util
import com.weltero.common.setImage
import com.weltero.healthuser.R
import com.weltero.network.model.HealthDiagnoseListBean

class HealthDiagnoseListAdapter : BaseAdapter<HealthDiagnoseListBean>(R.layout.item_health_diagnose_list) {

    override fun convert(holder: BaseViewHolder, item: HealthDiagnoseListBean) {
        holder.setText(R.id.tvItemDiagnoseName, item.diagnoseName)
            .setGone(R.id.ivNew, !item.isNew)
        //修改view宽度
        val clItem = holder.getView<ConstraintLayout>(R.id.clItem)
        // The cast requires clItem's parent to be a LinearLayout. For example, on a 1080 px screen
        // at density 3, 40 dp is 120 px and each cell gets (1080 - 120) / 4 = 240 px.
        val params = clItem.layoutParams as LinearLayout.LayoutParams
        params.width =
            (ScreenUtil.getScreenWidth(context) - Util.dp2Px(context, 40f)) / 4
        // -1 marks that no local drawable is set, so the icon is loaded from diagnoseUrl.
        if (item.diagnoseIcon != -1) {
            holder.setImageResource(R.id.ivItemDiagnoseIcon, item.diagnoseIcon)
        } else {
            val ivItemDiagnoseIcon = holder.getView<ImageView>(R.id.ivItemDiagnoseIcon)
            ivItemDiagnoseIcon.setImage(context, item.diagnoseUrl)
        }
        val tvItemDiagnoseValue = holder.getView<TextView>(R.id.tvItemDiagnoseValue)
        if (!TextUtils.isEmpty(item.diagnoseData)) {
            tvItemDiagnoseValue.text = item.diagnoseData
            tvItemDiagnoseValue.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the value's space in the layout, unlike GONE.
            tvItemDiagnoseValue.visibility = View.INVISIBLE
        }
        // Page 4 gets yellow_fd and every other page gets col_c7c; the colour is set on every
        // bind, so a recycled view never keeps a previous cell's colour.
        if (item.diagnosePage == 4) {
            tvItemDiagnoseValue.setTextColor(tvItemDiagnoseValue.context.resources.getColor(R.color.yellow_fd))
        } else {
            tvItemDiagnoseValue.setTextColor(tvItemDiagnoseValue.context.resources.getColor(R.color.col_c7c))
        }
    }
}
