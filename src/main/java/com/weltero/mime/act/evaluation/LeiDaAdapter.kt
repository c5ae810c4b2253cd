/*
 * Binds one assessment question to a radar chart row. The option texts become the vertices, each
 * with the same placeholder icon. The pass score becomes the chart's normal value and is also
 * shown with the full score in the hint text. The answers, read as numbers, form a single data
 * layer.
 */
package com.weltero.mime.act.evaluation

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.SizeUtil
import com.weltero.mime.R
import com.weltero.mime.act.evaluation.radarview.RadarData
import com.weltero.mime.act.evaluation.radarview.RadarView
import com.weltero.network.model.AssessmentDetailBean

class LeiDaAdapter : BaseAdapter<AssessmentDetailBean>(R.layout.item_leida) {
    override fun convert(holder: BaseViewHolder, item: AssessmentDetailBean) {
        val RadarView = holder.getView<RadarView>(R.id.mRadarView)
        RadarView.setRotationEnable(false)
        RadarView.setLayerLineWidth(5f)
        RadarView.setLayerLineColor(Color.parseColor("#1A25C8D0"))
        // Null when optionsList is null; the vertex text and icon lists are then left empty or
        // null.
        val vertexText = item.optionsList?.map {
            it.optionText
        }
        holder.setText(R.id.tvHealthName, item.question)
        RadarView.setVertexText(vertexText)

        // Adds one icon per vertex so the icon list is as long as the vertex list; with options
        // "A", "B", "C" it holds three of the same icon.
        val listIcon: MutableList<Int> = ArrayList()
        if (vertexText != null) {
            for (string in vertexText) {
                listIcon.add(R.mipmap.ic_data_none_white)
            }
        }
        holder.setText(
            R.id.tvHealthHint,
            "每项满分值" + item.optionScore + "，达到" + item.passOptionScore + "分以上视为合格"
        )
        // The pass score is given to the chart as its normal value.
        RadarView.setNormalValue(item.passOptionScore.toFloat())
        RadarView.setVertexIconResid(listIcon)
        RadarView.setVertexLineColor(Color.parseColor("#1A25C8D0"))
        RadarView.setVertexLineWidth(3f)
        val values = item.answerItems?.map {
            // Each answer's text is parsed as a float and an empty text counts as 0, so "3", ""
            // and "4.5" give 3.0, 0.0 and 4.5. Text that is not a number throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(it.optionText)) it.optionText.toFloat() else 0f
        }
        // A reused holder drops the layer of the item it showed before. With no answers, no data
        // layer is added, but the vertices are still drawn.
        RadarView.clearRadarData()
        if (!values.isNullOrEmpty()) {
            val radarData = RadarData(values)
            radarData.setValueTextEnable(true)
            radarData.setVauleTextColor(Color.parseColor("#25C8D0"))
            // Converts 11dp to pixels for the device density before setting the label size.
            radarData.setValueTextSize(SizeUtil.dp2px(context, 11f))
            radarData.setLineWidth(3f)
            radarData.setColor(Color.parseColor("#A625C8D0"))
            RadarView.addData(radarData)
        }
    }
}
