/*
 * Binds each professional plan record to one item_professional_plan row. The row shows the
 * record's name, a status label with its time lines, a fixed set of five type tags chosen by the
 * comma-separated proType, and a nested list of tags from typeList. Rows are recycled, so every
 * optional view is first hidden and then shown only for the current record. Each bind therefore
 * starts from a known state. The nested list gets a new FlexboxLayoutManager and
 * ConditioningTagAdapter on every bind.
 */
package com.weltero.health.act.professionalplan.adapter

import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.ProfessionalPlanListBean
import com.weltero.network.utils.LogUtils

class ProfessionalPlanAdapter : BaseAdapter<ProfessionalPlanListBean.Record>(R.layout.item_professional_plan) {
    override fun convert(holder: BaseViewHolder, item: ProfessionalPlanListBean.Record) {
        holder.setText(R.id.real_finish_time, "实际完成时间：${item.finishTime}")
        holder.setText(R.id.real_start_time, "实际开始时间：${item.execTime}")
        holder.setText(
            R.id.plan_execute_time,
            "计划执行时间：${item.startTime}至${item.endTime}"
        )

        holder.setText(R.id.tvNameAndPlan, item.name)
        val tvState = holder.getView<TextView>(R.id.mState)
        // Hide all three time lines first, so that a recycled row does not keep lines shown for an
        // earlier record's status.
        holder.setGone(R.id.real_finish_time,true)
        holder.setGone(R.id.real_start_time,true)
        holder.setGone(R.id.plan_execute_time,true)
        // Status 1 shows the planned period and the actual start. Status 2 also shows the actual
        // finish time. Any other status shows no time lines and an empty label.
        when(item.status){
            1 ->{
                holder.setVisible(R.id.plan_execute_time,true)
                holder.setVisible(R.id.real_start_time,true)
                holder.setText(R.id.mState,"执行中")
                tvState.setTextSize (TypedValue.COMPLEX_UNIT_SP,15f)
                // Resource 0 removes any background from the label, and the size is fixed at 15sp.
                tvState.setBackgroundResource(0)
                holder.setTextColor(R.id.mState, ContextCompat.getColor(context, R.color.col_96D))

            }

            2 ->{
                holder.setVisible(R.id.real_finish_time,true)
                holder.setVisible(R.id.real_start_time,true)
                holder.setVisible(R.id.plan_execute_time,true)
                tvState.setTextSize (TypedValue.COMPLEX_UNIT_SP,15f)
                tvState.setBackgroundResource(0)
                holder.setText(R.id.mState,"已完成")
                holder.setTextColor(R.id.mState, ContextCompat.getColor(context, R.color.col_9BDd))
            }

            else ->{
                holder.setText(R.id.mState,"")
            }
        }
        // For example, proType "1,3" gives ["1","3"] and shows only the first and third tags.
        // Values outside 1 to 5, blanks, or pieces with spaces such as " 3" match no branch and
        // show nothing.
        val strList = item.proType.split(",")


        // All five tags are set to gone before the loop for the same recycling reason. A duplicate
        // in proType just makes the same tag visible again.
        holder.setGone(R.id.tvXueTangTag,true)
        holder.setGone(R.id.tvXueYaTag,true)
        holder.setGone(R.id.tvTiZhiTag,true)
        holder.setGone(R.id.tvniaoSuanTag,true)
        holder.setGone(R.id.tvXueZhiTag,true)
        for (typeStr in strList){
            LogUtils.i("terry","proType："+typeStr)

              when(typeStr){
                  "1"->{
                      holder.setVisible(R.id.tvXueTangTag,true)
                  }
                  "2"->{
                      holder.setVisible(R.id.tvXueYaTag,true)
                  }
                  "3"->{
                      holder.setVisible(R.id.tvTiZhiTag,true)
                  }
                  "4"->{
                      holder.setVisible(R.id.tvniaoSuanTag,true)
                  }
                  "5"->{
                      holder.setVisible(R.id.tvXueZhiTag,true)
                  }
          }
        }

        val rvTagList = holder.getView<RecyclerView>(R.id.rvTagList).apply {
            // A row-direction flex layout lets the tags sit side by side from the start edge,
            // instead of one per line.
            val layoutManager = FlexboxLayoutManager(this@ProfessionalPlanAdapter.context)
            //设置主轴排列方式
            layoutManager.flexDirection = FlexDirection.ROW

            //设置主轴对齐方式
            layoutManager.justifyContent = JustifyContent.FLEX_START
            this.layoutManager = layoutManager

        }
        val conditioningTagAdapter = ConditioningTagAdapter()
        rvTagList.adapter = conditioningTagAdapter
        // setNewInstance hands the record's typeList to the tag adapter as its data list.
        conditioningTagAdapter.setNewInstance(item.typeList as MutableList<ProfessionalPlanListBean.TypeList>)


    }

}
