/*
 * Renders income rule rows in one of two shapes chosen by isMerge. A row that is not merged shows
 * value1 and value2 and fills a GridLayout with one equal-width cell per value1List entry. A
 * merged row shows typeName and stacks one inflated two-value row per valueList entry. Both
 * containers are cleared before they are filled, so a recycled holder does not keep cells from an
 * earlier bind.
 */
package com.weltero.health.act.healthinterest.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.IncomeRuleBean

class IncomeRuleAdapter : BaseAdapter<IncomeRuleBean.ListData>(R.layout.item_income_rule) {
    override fun convert(holder: BaseViewHolder, item: IncomeRuleBean.ListData) {
        // setGone(id, true) hides the view. llAddDataLayout shows only for merged rows, and
        // llCellLayout and the short line show only for rows that are not merged. llItemLayout is
        // hidden for an unmerged row with values. llAddForm is hidden for a merged row with an
        // empty value1List. The bottom line is hidden on the last item.
        holder.setGone(R.id.llAddDataLayout, !item.isMerge)
            .setGone(R.id.llCellLayout, item.isMerge)
            .setGone(R.id.vItemShortsLine, item.isMerge)
            .setGone(R.id.llItemLayout, if ((!item.isMerge && item.value1List.size > 0)) true else false)
            .setGone(R.id.llAddForm, if (item.isMerge && item.value1List.size == 0) true else false)
            .setGone(R.id.vItemLine, if (data.size - 1 == getItemPosition(item)) true else false)

        if (!item.isMerge) {
            holder.setText(R.id.tvItemValue1, item.value1)
                .setText(R.id.tvItemValue2, item.value2)
            // Odd positions tint the grid background. Even positions clear it.
            if (getItemPosition(item) % 2 != 0) {
                holder.setBackgroundColor(R.id.llAddForm, context.resources.getColor(R.color.col_25C_09))
            } else {
                holder.setBackgroundColor(R.id.llAddForm, Color.TRANSPARENT)
            }
            val girdViewLayout = holder.getView<GridLayout>(R.id.llAddForm)
            // The column count equals the number of values, so all cells sit in one row.
            girdViewLayout!!.columnCount = item!!.value1List!!.size
            // Removing old cells first keeps cells from accumulating on a recycled holder.
            girdViewLayout!!.removeAllViews()
            for ((key, data) in item!!.value1List!!.withIndex()) {
                val cellView = LayoutInflater.from(context).inflate(R.layout.layout_item_form, null)
                val tvLayoutTypeName = cellView.findViewById<TextView>(R.id.tvLayoutTypeName)
                tvLayoutTypeName.text = data
                // The first cell's text uses col_25C and the rest use col_313.
                if (key == 0) {
                    tvLayoutTypeName!!.setTextColor(context.resources.getColor(R.color.col_25C))
                } else {
                    tvLayoutTypeName!!.setTextColor(context.resources.getColor(R.color.col_313))
                }
                val vLayoutShortsLine = cellView.findViewById<View>(R.id.vLayoutShortsLine)
                // The last cell hides its divider with INVISIBLE, which keeps the space the
                // divider takes up.
                if (key == item!!.value1List!!.size - 1) {
                    vLayoutShortsLine.visibility = View.INVISIBLE
                } else {
                    vLayoutShortsLine.visibility = View.VISIBLE
                }
                val param = GridLayout.LayoutParams()
                // A width of 0 combined with column weight 1f splits the row evenly, so three
                // values each get one third of the width.
                param.width = 0
                param.height = GridLayout.LayoutParams.WRAP_CONTENT
                param.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                param.rowSpec = GridLayout.spec(GridLayout.UNDEFINED)
                girdViewLayout!!.addView(cellView, param)
            }

        } else {
            holder.setText(R.id.tvItemTypeName, item.typeName)
            val llAddDataLayout = holder.getView<LinearLayout>(R.id.llAddDataLayout)
            // Cleared for the same reason as the grid: a recycled holder would otherwise keep
            // earlier rows.
            llAddDataLayout!!.removeAllViews()
            for ((key, data) in item!!.valueList!!.withIndex()) {
                val rootView = LayoutInflater.from(context).inflate(R.layout.layout_item_income_rule, null)
                val tvLayoutValue1 = rootView.findViewById<TextView>(R.id.tvLayoutValue1)
                val tvLayoutValue2 = rootView.findViewById<TextView>(R.id.tvLayoutValue2)
                val vLayoutLine = rootView.findViewById<View>(R.id.vLayoutLine)
                tvLayoutValue1!!.text = data.value1
                tvLayoutValue2!!.text = data.value2
                // Every stacked row shows its divider except the last.
                vLayoutLine.visibility = if (item!!.valueList!!.size - 1 != key) View.VISIBLE else View.GONE
                llAddDataLayout!!.addView(rootView)
            }
        }
    }
}
