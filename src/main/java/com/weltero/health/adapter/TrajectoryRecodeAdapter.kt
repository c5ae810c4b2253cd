/*
 * Binds one trajectory record row: its date, distance, calories, start and end times, duration and
 * status. The duration comes from TimeUtils.dateDiff, which parses both times with the pattern
 * yyyy-MM-dd HH:mm:ss. Its result map is read by the keys day, hour, min and sec, and any part
 * that is zero is left out.
 */
package com.weltero.health.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.TimeUtils
import com.weltero.health.R
import com.weltero.network.model.TrajectoryRecordListBean

class TrajectoryRecodeAdapter: BaseAdapter<TrajectoryRecordListBean>(R.layout.item_trajectory_recode) {

    override fun convert(holder: BaseViewHolder, item: TrajectoryRecordListBean) {
        // Only the text before the first space of createTime is shown, so a "date time" value
        // shows just its date part.
        holder.setText(R.id.tv_date,"日期: ${item.createTime.split(" ")[0]}")
        if(!item.distance.isNullOrEmpty()){
            holder.setText(R.id.tv_distant,"距离: ${item.distance}公里")
        }else{
            holder.setText(R.id.tv_distant,"距离: 0.0公里")
        }
        // A calorie value of "0" gets the same placeholder as a null or empty one.
        if (item.calorie.isNullOrEmpty() || item.calorie == "0"){
            holder.setText(R.id.tvCalorie,"热量：--")
        } else {
            holder.setText(R.id.tvCalorie,"热量：${item.calorie}千卡")
        }
        holder.setText(R.id.tv_start_time,"开始时间: ${item.startTime}")
        // A missing endTime overwrites the distance set above with a placeholder and yields a null
        // map, so the duration block below is skipped.
        val map: HashMap<String, Long>? = if (item.endTime.isNullOrEmpty()) {
            holder.setText(R.id.tv_end_time,"结束时间: --")
            holder.setText(R.id.tv_time,"时长: --")
            holder.setText(R.id.tv_distant,"距离: --")
            null
        } else {
            holder.setText(R.id.tv_end_time,"结束时间: ${item.endTime}")
            com.weltero.common.TimeUtils.dateDiff(item.startTime, item.endTime, "yyyy-MM-dd HH:mm:ss")
        }

        map?.let {
            val day = map["day"]
            val hour = map["hour"]
            val min = map["min"]
            val sec = map["sec"]
            val buffer = StringBuffer("")
            // Only positive parts are appended: day 0, hour 1, min 5, sec 0 gives "1时5分". If every
            // part is zero, the label shows with nothing after it.
            day?.apply { if (this > 0) buffer.append("$this" + "天") }
            hour?.apply { if (this > 0) buffer.append("$this" + "时") }
            min?.apply { if (this > 0) buffer.append("$this" + "分") }
            sec?.apply { if (this > 0) buffer.append("$this" + "秒") }
            holder.setText(R.id.tv_time,"时长: $buffer")
        }
        // Only status 1 gets the first label with col_25C, and any other value gets the second
        // label with col_C7C.
        if (item.status == 1){
            holder.setText(R.id.tv_status,"运动中")
            holder.setTextColor(R.id.tv_status,ContextCompat.getColor(context, R.color.col_25C))
        }else{
            holder.setText(R.id.tv_status,"已完结")
            holder.setTextColor(R.id.tv_status,ContextCompat.getColor(context, R.color.col_C7C))
        }
    }
}
