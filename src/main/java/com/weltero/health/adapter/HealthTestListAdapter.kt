/*
 * Binds one self-test history row. The title comes from the type code, and types 1 and 12 add the
 * sex in parentheses. The description is "score分 | level", except for type 12 with sex 2, where
 * the info text is shown with each comma turned into a line break.
 */
package com.weltero.health.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.HealthTestListBean

class HealthTestListAdapter : BaseAdapter<HealthTestListBean>(R.layout.item_health_test_list) {

    override fun convert(holder: BaseViewHolder, item: HealthTestListBean) {
        val mind = if (item.type == 12 && item.sex == 2) {
            // 女性性商
            val s = item.info
            if (TextUtils.isEmpty(s)) "" else s.replace(",", "\n")
        } else {
            "${item.score}分 | ${if (TextUtils.isEmpty(item.level)) "" else item.level}"
        }

        // Sex 1 shows "男" and any other value shows "女".
        val title = if (item.type == 12 || item.type == 1)
            "${getTypeName(item.type)}自测(${ if (item.sex == 1) "男" else "女" })"
        else "${getTypeName(item.type)}自测"

        holder.setText(R.id.tvHealthTestListTitle, title)
                .setText(R.id.tvHealthTestListTime, "测试时间：${item.createTime}")
                .setText(R.id.tvHealthTestListDescribe, mind)
    }

    /**
     * Maps a test type code to its display name. Codes not listed keep the initial "更年期", the same
     * name as type 1.
     */
    private fun getTypeName(name: Int): String {
        var type = "更年期"
        when (name) {
            9 -> type = "冲动情绪"
            5 -> type = "焦虑情绪"
            2 -> type = "抑郁情绪"
            10 -> type = "思维异常"
            8 -> type = "恐怖症状"
            7 -> type = "身体不适"
            6 -> type = "偏执思维"
            3 -> type = "强迫症状"
            4 -> type = "人际敏感"
            11 -> type = "生活不适"
            1 -> type = "更年期"
            12 -> type = "性商"
        }
        return type
    }
}
