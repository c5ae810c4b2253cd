/*
 * Backs an endlessly scrolling picker wheel by repeating sourceData MULTIPLIER times and mapping
 * each virtual position back with a modulo. The caller can scroll to getMiddlePosition so there is
 * room in both directions, mark the centred row with setSelected, and read the chosen value with
 * getSelected, which uses the same modulo.
 */
package com.weltero.mime.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltero.mime.R

class TimeAdapter(

    val sourceData: List<String>,

    private val gravity: Int,

    private val paddingHorizontalDp: Int,

    private val context: Context


) : RecyclerView.Adapter<TimeAdapter.ViewHolder>() {
    /**
     * Holds a virtual position, not an index into sourceData, so only that one repeated row is
     * coloured as selected.
     */
    private var selectedPosition = -1

    companion object {
        // 构造一个虚拟循环集合，循环次数
        const val MULTIPLIER = 1000
    }

    fun setSelected(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun getSelected(): String {
        return sourceData[selectedPosition % sourceData.size]
    }

    fun getMiddlePosition(): Int {
        // With 24 entries this is 24 * 1000 / 2 = 12000, and 12000 % 24 = 0, so the middle lands
        // on the first entry.
        return sourceData.size * MULTIPLIER / 2
    }

    override fun getItemCount(): Int {
        // 构造一个虚拟循环集合，循环次数
        return sourceData.size * MULTIPLIER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_time_picker, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 无限滚动实现
        val actualPosition = position % sourceData.size
        holder.textView.text = sourceData[actualPosition]

        // 设置水平对齐方式（保持垂直居中）
        holder.textView.gravity = gravity or Gravity.CENTER_VERTICAL

        // 设置水平Padding（dp转px）
        val paddingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            paddingHorizontalDp.toFloat(),
            context.resources.displayMetrics
        ).toInt()

        // 根据对齐方式设置Padding（左侧或右侧）
        holder.textView.setPadding(
            if (gravity == Gravity.END) 0 else paddingPx,
            0,
            if (gravity == Gravity.END) paddingPx else 0,
            0
        )

        // 设置选中项颜色
        holder.textView.setTextColor(if (position == selectedPosition) Color.parseColor("#00C0C8") else Color.GRAY)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.itemText)
    }
}
