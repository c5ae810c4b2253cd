/*
 * Binds questionnaire entries into a card list whose look is chosen by showType. Each bind writes
 * the entry's name and description and picks an icon from the type code. It then sets card height,
 * padding and text alignment for the chosen variant. The two icon tables differ only for codes 13
 * to 16 and 19, where the second uses alternate images. showType is read on every bind, so set it
 * before rows are bound; rows already shown keep their old look until they are bound again.
 */
package com.weltero.health.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.SizeUtil
import com.weltero.health.R
import com.weltero.network.model.QuestionBean

class HealthSelfTestingAdapter : BaseAdapter<QuestionBean>(R.layout.item_health_self_testing) {

    /**
     * Layout variant: 1 gives an 89dp card with centred text, 2 gives a 100dp card with 12dp side
     * padding and vertically centred text, and any other value gives a 118dp card with
     * start-aligned text.
     */
    var showType: Int = 0

    /**
     * Maps a type code to its icon. Codes 15 and 16 share one image, and an unknown code falls
     * back to the code 1 icon, so the image is never left empty.
     */
    private fun getTypeImg(imgType: Int): Int {
        return when (imgType) {
            19 -> R.mipmap.ic_heigh_boold_fat_testing
            1 -> R.mipmap.ic_health_test_climacteric
            2 -> R.mipmap.ic_health_test_depressed
            3 -> R.mipmap.ic_health_test_compel
            4 -> R.mipmap.ic_health_test_interpersonal
            5 -> R.mipmap.ic_health_test_anxiety
            6 -> R.mipmap.ic_health_test_bigoted
            7 -> R.mipmap.ic_health_test_uncomfortable
            8 -> R.mipmap.ic_health_test_terror
            9 -> R.mipmap.ic_health_test_impulsion
            10 -> R.mipmap.ic_health_test_thought
            11 -> R.mipmap.ic_health_test_life
            12 -> R.mipmap.ic_health_test_sex
            13 -> R.mipmap.ic_health_self_inspection
            14 -> R.mipmap.ic_health_assessment
            15 -> R.mipmap.ic_dietary_nutrition_assessment_icon
            16 -> R.mipmap.ic_dietary_nutrition_assessment_icon
            else -> R.mipmap.ic_health_test_climacteric
        }
    }

    /**
     * Icon table for variant 2. It matches getTypeImg except for codes 13, 14, 15, 16 and 19,
     * which use the _one images, and it has the same fallback.
     */
    private fun getTypeTwoImg(imgType: Int): Int {
        return when (imgType) {
            19 -> R.mipmap.ic_heigh_boold_fat_testing_one
            1 -> R.mipmap.ic_health_test_climacteric
            2 -> R.mipmap.ic_health_test_depressed
            3 -> R.mipmap.ic_health_test_compel
            4 -> R.mipmap.ic_health_test_interpersonal
            5 -> R.mipmap.ic_health_test_anxiety
            6 -> R.mipmap.ic_health_test_bigoted
            7 -> R.mipmap.ic_health_test_uncomfortable
            8 -> R.mipmap.ic_health_test_terror
            9 -> R.mipmap.ic_health_test_impulsion
            10 -> R.mipmap.ic_health_test_thought
            11 -> R.mipmap.ic_health_test_life
            12 -> R.mipmap.ic_health_test_sex
            13 -> R.mipmap.ic_health_self_inspection_one
            14 -> R.mipmap.ic_health_assessment_one
            15 -> R.mipmap.ic_dietary_nutrition_assessment_icon_one
            16 -> R.mipmap.ic_dietary_nutrition_assessment_icon_one
            else -> R.mipmap.ic_health_test_climacteric
        }
    }

    private fun getTypeName(nameType: Int): String {
        return when (nameType) {
            1 -> "更年期"
            2 -> "抑郁情绪"
            3 -> "强迫症状"
            4 -> "人际敏感"
            5 -> "焦虑情绪"
            6 -> "偏执思维"
            7 -> "身体不适"
            8 -> "恐怖症状"
            9 -> "冲动情绪"
            10 -> "思维异常"
            11 -> "生活不适"
            12 -> "性商"
            13 -> "健康自检"
            14 -> "健康风险评估"
            15 -> "膳食营养评估"
            16 -> "体质测评"
            else -> ""
        }
    }


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        return viewHolder
    }

    /**
     * Title and description come straight from the bean; the type code only selects the icon.
     * Height and gravity are written on every bind because holders are recycled between rows.
     */
    override fun convert(holder: BaseViewHolder, item: QuestionBean) {
        holder.setText(R.id.tv_item_health_self_testing_name, item.typeName)
        holder.setText(R.id.tv_item_health_self_testing_desc, item.questionnaireDescribe)
        when (showType) {
            1 -> {
                holder.setImageResource(R.id.iv_item_health_self_testing_img, getTypeImg(item.type))
                // Inside this let, item is the FrameLayout, not the bean. The params are assigned
                // back because setting layoutParams requests a new layout, while changing the
                // height field alone does not.
                holder.getView<FrameLayout>(R.id.fm_container).let { item ->
                    val layoutParams = item.layoutParams
                    layoutParams.height = SizeUtil.dp2px(item.context, 89f)
                    item.layoutParams = layoutParams
                }
                holder.getView<LinearLayout>(R.id.ll_desc).let {
                    it.gravity = Gravity.CENTER
                }
            }
            2 -> {
                // For example, type 14 here shows ic_health_assessment_one instead of
                // ic_health_assessment.
                holder.setImageResource(R.id.iv_item_health_self_testing_img, getTypeTwoImg(item.type))
                holder.getView<FrameLayout>(R.id.fm_container).let { item ->
                    val layoutParams = item.layoutParams
                    layoutParams.height = SizeUtil.dp2px(item.context, 100f)
                    item.apply {
                        setPadding(
                            SizeUtil.dp2px(this.context, 12f),
                            SizeUtil.dp2px(this.context, 0f),
                            SizeUtil.dp2px(this.context, 12f),
                            SizeUtil.dp2px(this.context, 0f)
                        )
                        this.layoutParams = layoutParams
                    }
                }
                holder.getView<LinearLayout>(R.id.ll_desc).let {
                    it.gravity = Gravity.CENTER_VERTICAL
                }
            }
            else -> {
                // Taken for showType 0 and for any value other than 1 and 2.
                holder.setImageResource(R.id.iv_item_health_self_testing_img, getTypeImg(item.type))
                holder.getView<FrameLayout>(R.id.fm_container).let { item ->
                    val layoutParams = item.layoutParams
                    layoutParams.height = SizeUtil.dp2px(item.context, 118f)
                    item.layoutParams = layoutParams
                }
                holder.getView<LinearLayout>(R.id.ll_desc).let {
                    it.gravity = Gravity.START
                }
            }
        }
    }


}
