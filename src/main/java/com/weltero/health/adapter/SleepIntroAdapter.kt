/*
 * Binds each SleepIntroBean into sleep_intro_item, filling the title and intro and showing the
 * status text styled with a color chosen from the status value. For each row, convert calls
 * getColor, which resolves a color resource through the adapter's context.
 */
package com.weltero.health.adapter

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.util.SpannableUtils
import com.weltero.health.R
import com.weltero.health.model.SleepIntroBean

class SleepIntroAdapter : BaseAdapter<SleepIntroBean>(R.layout.sleep_intro_item) {

    override fun convert(holder: BaseViewHolder, item: SleepIntroBean) {
        holder.setText(R.id.mTitle, item.title)
            .setText(R.id.mIntro, item.intro)
            .setText(
                R.id.mStatus,
                SpannableUtils.setStrSpan(
                    item.statu,
                    -1,
                    getColor(item.statu),
                    0,
                    0,
                    item.statu.length
                )
            )
    }

    @SuppressLint("ResourceAsColor")
    private fun getColor(statu: String): Int {
        return when (statu) {
            "正常" -> {
                ContextCompat.getColor(context, R.color.col_9BDd)
            }
            "偏低" -> {
                ContextCompat.getColor(context, R.color.col_9BD)
            }
            "偏高" -> {
                ContextCompat.getColor(context, R.color.col_FDA481)

            }
            else -> {
                ContextCompat.getColor(context, R.color.black)
            }
        }
    }
}
