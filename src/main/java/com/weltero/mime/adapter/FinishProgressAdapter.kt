/*
 * Binds one step of a progress track: points, a day label, a dot and a connecting line. The dot
 * and line change with whether status is 1.
 */
package com.weltero.mime.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.SizeUtil
import com.weltero.mime.R
import com.weltero.network.model.RuleInfoVo

class FinishProgressAdapter : BaseAdapter<RuleInfoVo>(R.layout.item_finish_progress) {
    override fun convert(holder: BaseViewHolder, item: RuleInfoVo) {
        holder.setText(R.id.tvPoint, "+${item.num}")
        holder.setText(R.id.tvDay, "第${item.day}天")
        val ivSelected = holder.getView<ImageView>(R.id.ivSelected)
        val viewLine = holder.getView<View>(R.id.viewLine)
        ivSelected.isSelected = item.status == 1
        if (ivSelected.isSelected){
            // Size and colour are set in both branches because holders are reused. A selected dot
            // is 16 dp with a teal line; an unselected dot is 8 dp with a grey line.
            ivSelected.layoutParams.height = SizeUtil.dp2px(context, 16f)
            ivSelected.layoutParams.width = SizeUtil.dp2px(context, 16f)
            viewLine.setBackgroundColor(Color.parseColor("#25C8D0"))
        }else{
            ivSelected.layoutParams.height = SizeUtil.dp2px(context, 8f)
            ivSelected.layoutParams.width = SizeUtil.dp2px(context, 8f)
            viewLine.setBackgroundColor(Color.parseColor("#E4E9EA"))
        }
        // A row is last when layoutPosition + 1 equals data.size, for example position 6 of 7
        // items. Only that row's line is removed; setGone(false) shows it again on the other rows.
        val viewLineFlag = if(holder.layoutPosition + 1 == data.size) true else false
        holder.setGone(R.id.viewLine, viewLineFlag)

    }


}
