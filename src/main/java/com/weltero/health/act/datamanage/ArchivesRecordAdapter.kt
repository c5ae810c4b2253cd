package com.weltero.health.act.datamanage

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.MedicalDataBean

class ArchivesRecordAdapter : BaseAdapter<MedicalDataBean>(R.layout.item_outpatients_record) {
    var isSelect = false

    override fun convert(holder: BaseViewHolder, item: MedicalDataBean) {
        holder.getView<ImageView>(R.id.ivSelected).isSelected = item.isSelectd
        holder.setGone(R.id.ivSelected, !isSelect)
        holder.setText(R.id.tv_title, if (item.name.isNullOrEmpty()) "无" else item.name)
        holder.setText(R.id.tv_outpatients_time, item.time?.replace("00:00:00", "")?.trim() ?: "无")
        holder.setText(R.id.tv_outpatients_jigou, if (item.orgName.isNullOrEmpty()) "无" else item.orgName)
        holder.setText(R.id.tvItemRemark, item.remark ?: "")
        holder.setText(R.id.uploadStatus, if (item.upType == 2) "管家上传" else "用户上传")
    }

    fun getSelectData() = data.filter { it.isSelectd }
}
