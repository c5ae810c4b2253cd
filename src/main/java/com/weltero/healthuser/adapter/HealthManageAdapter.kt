/*
 * Shows one health-management entry per row, with the holder's desc as text and an icon chosen
 * from its type code. Types 0 to 8 and 10 to 14 each map to a fixed mipmap. Any other value, 9
 * included, leaves iv_icon unchanged, so it keeps whatever the layout or the previously bound row
 * put there.
 */
package com.weltero.healthuser.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.healthuser.R
import com.weltero.healthuser.adapter.holder.HealthManageHolder

/**
 * The caller supplies the layout and the initial list, and the layout must contain tv_content and
 * iv_icon.
 */
class HealthManageAdapter(layoutResId: Int, data: MutableList<HealthManageHolder>?) :
    BaseQuickAdapter<HealthManageHolder, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: HealthManageHolder) {
        holder.setText(R.id.tv_content, item.desc)
        // The when has no else branch, so only the listed codes set an image.
        when(item.type){
            0 -> //计划管理
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_my_plan)
            1 -> //血糖
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_flood_sugr_manage)
            2 -> //血压
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_flood_mesure_manage)
            3 -> //体重
                holder.setImageResource(R.id.iv_icon, R.mipmap.tizhong)
            4 -> //尿酸
                holder.setImageResource(R.id.iv_icon, R.mipmap.niaosuan)
            5 -> //血脂
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_xuezhi_manage)
            6 -> //运动
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_yundong)
            7 -> //饮食
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_yinshi)
            8 -> //AI慢病管理师
                holder.setImageResource(R.id.iv_icon, R.mipmap.icon_ai_disease)
            10 -> //心率
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_home_xinlv)
            11 -> //体温
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_home_tiwen)
            12 -> //血氧
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_home_xueyang)
            13 -> //呼吸率
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_home_huxilv)
            14 -> //饭菜建议
                holder.setImageResource(R.id.iv_icon, R.mipmap.zhuanyefaan)
        }
    }
}
