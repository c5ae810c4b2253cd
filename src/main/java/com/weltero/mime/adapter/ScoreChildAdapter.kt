/*
 * Renders one score record per row, mapping its numeric type to a fixed label and showing the
 * points earned.
 */
package com.weltero.mime.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.ScoreBean

class ScoreChildAdapter : BaseAdapter<ScoreBean.Records>(R.layout.item_score_child) {
    /**
     * Only types 1 to 9 have labels, and any other type gives a null label to setText.
     */
    private val maps by lazy {
        mapOf(
            1 to "签到",
            2 to "查看日报",
            3 to "阅读健康科普",
            4 to "分享",
            5 to "日常打卡",
            6 to "电子化验单上传",
            7 to "完善个人资料",
            8 to "查看服务板块—操作指南",
            9 to "登录App同步数据"
        )
    }

    override fun convert(holder: BaseViewHolder, item: ScoreBean.Records) {
        holder
            .setText(R.id.mNane,maps[item.type])
            .setText(R.id.mScore,item.num.toString())
    }
}
