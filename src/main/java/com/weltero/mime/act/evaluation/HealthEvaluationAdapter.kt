/*
 * Binds one assessment record row: the title and update time, and a status label whose text,
 * colour and background depend on the record status. It also decides whether the update button
 * shows. Statuses -1 and 2 hide the button, while 0 and 1 show it.
 */
package com.weltero.mime.act.evaluation

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.HealthEvaluationRecordBean

class HealthEvaluationAdapter : BaseAdapter<HealthEvaluationRecordBean>(R.layout.item_health_evaluation) {
    val array: Array<String> by lazy { context.resources.getStringArray(R.array.status_array) }
    /**
     * Indexed by convert as 0 for finished, 1 for both pending states and 2 for deleted.
     */
    private val bgStatus by lazy {
        arrayOf(
            R.drawable.bg_radis4_color_49a,
            R.drawable.bg_radis4_color_e3b32,
            R.drawable.bg_radis4_color_ed1c24
        )
    }

    override fun convert(helper: BaseViewHolder, item: HealthEvaluationRecordBean) {
        // Holders are reused, so the button is made visible first; the deleted and finished
        // branches then hide it again.
        helper.setVisible(R.id.tvUpdate, true)
        // A status outside -1 to 2 matches no branch and leaves the status view as the holder last
        // had it.
        when (item.status) {
            -1 //-1已删除,
            -> {
                helper.setText(R.id.tvStatus, "已删除")
                helper.setTextColor(R.id.tvStatus, Color.parseColor("#1Aed1c24"))
                helper.setBackgroundResource(R.id.tvStatus, bgStatus[2])
                helper.setGone(R.id.tvUpdate, true)
            }
            0 //0待发送
            -> {
                helper.setText(R.id.tvStatus, "待发送")
                helper.setTextColor(R.id.tvStatus, Color.parseColor("#EA7D04"))
                helper.setBackgroundResource(R.id.tvStatus, bgStatus[1])
                helper.setVisible(R.id.tvUpdate, true)
            }
            1 //1待确认
            -> {
                helper.setText(R.id.tvStatus, "待确认")
                helper.setTextColor(R.id.tvStatus, Color.parseColor("#EA7D04"))
                helper.setBackgroundResource(R.id.tvStatus, bgStatus[1])
                helper.setVisible(R.id.tvUpdate, true)
            }
            2 //2已完成
            -> {
                helper.setText(R.id.tvStatus, "已完成")
                helper.setTextColor(R.id.tvStatus, Color.parseColor("#25C8D0"))
                helper.setBackgroundResource(R.id.tvStatus, bgStatus[0])
                helper.setGone(R.id.tvUpdate, true)
            }
        }
        helper.setText(R.id.tvAssessmentName, item.assessmentName)
        // updateTime is placed into the label as given, with no formatting.
        helper.setText(R.id.tvUpdateTime, "最近更新时间：${item.updateTime}")
    }

}
