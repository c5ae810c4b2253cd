/*
 * Binds a vital-sign row in one of two forms. When type is 0 the row is a health rating: signName
 * holds a state index and signData a level, shown as a coloured state label and five inline
 * images, one star for each level reached. Any other type shows value, name and unit as plain text
 * and hides the tips icon.
 */
package com.weltero.health.adapter

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.base.utils.UserInfoDefin
import com.weltero.common.weight.CenterImageSpan
import com.weltero.health.R
import com.weltero.health.model.SignDataBean

class HealthSignDataAdapter : BaseAdapter<SignDataBean>(R.layout.item_health_sign_data) {

    override fun convert(holder: BaseViewHolder, item: SignDataBean) {
        if (item.type==0) {
            // Both fields must be numeric here, because toInt throws on other text; an empty
            // signData counts as level 0.
            val heathType = item.signName.toInt()
            val heathLevel = if (item.signData.isEmpty()) 0 else item.signData.toInt()
            val healthArray = UserInfoDefin.getHealthArray(context)
            // The name and colour tables are read one slot past the index, so state 0 uses element
            // 1 of each.
            holder.setText(R.id.tv_sign_name, "健康状态：${healthArray[heathType+1]}")
            holder.setTextColor(R.id.tv_sign_name,ContextCompat.getColor(context,UserInfoDefin.healthCol[heathType+1]))
            holder.getView<ImageView>(R.id.img_tips).visibility = View.VISIBLE
            holder.setText(R.id.tv_sign_unit, "")
            holder.getView<TextView>(R.id.tvSignData).apply {
                // The text is cleared first because the loop appends to it; without this, a
                // recycled view would gain five more images on each bind.
                text = ""
                val starImage = UserInfoDefin.getStarImage(context, heathType)
                starImage.setBounds(0, 0, starImage.minimumWidth, starImage.minimumHeight)
                val insufficientImage = context.getDrawable(R.mipmap.icon_insufficient)
                insufficientImage?.setBounds(
                    0,
                    0,
                    insufficientImage.minimumWidth,
                    insufficientImage.minimumHeight
                )
                // One span per level: filled star up to the level, placeholder after it
                for (i in 1..5) {
                    // The span covers all but the trailing space, so the image replaces the word
                    // and the space separates the icons. With level 3, positions 1 to 3 get stars
                    // and positions 4 and 5 get the insufficient image.
                    val spanStr = SpannableString("custom$i ")
                    spanStr.setSpan(
                        if (heathLevel >= i) {
                            CenterImageSpan(starImage)
                        } else {
                            insufficientImage?.let {
                                CenterImageSpan(it)
                            }
                        }, 0, spanStr.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    append(spanStr)
                }
            }
        } else {
            holder.setText(R.id.tvSignData, item.signData)
            holder.setText(R.id.tv_sign_name, item.signName)
            holder.setText(R.id.tv_sign_unit, item.signUnit)
            // This undoes the VISIBLE set when a type-0 row used this holder before.
            holder.getView<ImageView>(R.id.img_tips).visibility = View.GONE
        }

    }

}
