/*
 * Binds each baby-file row from one BabyFileListBean: the name, a sex-and-age line, a source label
 * picked from fromType, and the city.
 */
package com.weltero.health.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.BabyFileListBean

class BabyFileAdapter : BaseAdapter<BabyFileListBean>(R.layout.item_baby_file) {
    override fun convert(holder: BaseViewHolder, item: BabyFileListBean) {
        holder.getView<TextView>(R.id.tvItemUserName)?.text = item.name
        // Only sex "1" selects the first label; any other value, null or empty included, falls to
        // the second.
        holder.getView<TextView>(R.id.tvItemUserValue)?.text = " | ${if (item.sex == "1") "男" else "女"} | ${item.age}岁"
        // fromType 1, 2 or 3 picks a source label; any other number leaves the text after the
        // prefix empty.
        holder.getView<TextView>(R.id.tvItemAddSource)?.text = "来源：${
            when (item.fromType) {
                1 -> "用户添加"
                2 -> "管家添加"
                3 -> "管理员添加"
                else -> ""
            }
        }"
        holder.getView<TextView>(R.id.tvItemCity)?.text = "所在城市：${item.area}"
    }
}
