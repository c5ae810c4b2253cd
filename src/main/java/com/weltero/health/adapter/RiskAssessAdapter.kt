/*
 * Shows one risk assessment result per row. The position picks the report title and image, and the
 * risk level string picks the text colour and badge background.
 */
package com.weltero.health.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R

class RiskAssessAdapter : BaseAdapter<String>(R.layout.item_risk_assess) {

    /**
     * Keyed by the five risk level strings; the two lowest levels share one colour and one badge.
     */
    private val col: Map<String, Int> by lazy {
        mapOf(
            "零风险" to R.color.col_9Bd,
            "低风险" to R.color.col_9Bd,
            "中风险" to R.color.col_96D,
            "高风险" to R.color.col_481,
            "很高风险" to R.color.col_2621
        )
    }

    private val bCol: Map<String, Int> by lazy {
        mapOf(
            "零风险" to R.drawable.shape_low_round,
            "低风险" to R.drawable.shape_low_round,
            "中风险" to R.drawable.shape_middle_round,
            "高风险" to R.drawable.shape_high_round,
            "很高风险" to R.drawable.shape_super_high_round
        )
    }

    val mipmaps: Array<Int> by lazy {
        arrayOf(
            R.mipmap.ic_quest_1,
            R.mipmap.ic_quest_4,
            R.mipmap.ic_quest_2,
            R.mipmap.ic_quest_3
        )
    }

    val title: Array<String> by lazy {
        arrayOf(
            "高血压风险评估报告",
            "糖尿病风险评估报告",
            "冠心病风险评估报告",
            "脑卒中风险评估报告"
        )
    }

    /**
     * Position indexes four-entry arrays, so at most four rows can bind. Any item that is not one
     * of the five level keys throws at the !! lookups.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.mTitle, title[holder.layoutPosition])
        holder.setText(R.id.mStatus, item)
        holder.setTextColor(
            R.id.mStatus,
            ContextCompat.getColor(context, col[item]!!)
        )
        holder.setBackgroundResource(
            R.id.mStatus,
            bCol[item]!!
        )
        holder.setImageResource(R.id.mImage, mipmaps[holder.layoutPosition])
    }
}
