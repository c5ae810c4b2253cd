/*
 * Binds each health test entry to a row of item_health_test. Its numeric btnType becomes an icon
 * and a title through two lookup tables, and its count is shown after a fixed prefix. Both lookups
 * use the same codes 1 to 12, so a new test type has to be added to each one.
 */
package com.weltero.healthuser.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.healthuser.R
import com.weltero.network.model.HealthTestBean

class HealthTestAdapter : BaseQuickAdapter<HealthTestBean, BaseViewHolder>(R.layout.item_health_test) {
    override fun convert(holder: BaseViewHolder, item: HealthTestBean) {
        holder.setImageResource(R.id.ivHealthTestImg, getTypeImg(item.btnType))
            .setText(R.id.tvHealthTestTitle, getTypeName(item.btnType))
            .setText(R.id.tvHealthTestValue, "已测${item.count}")

    }

    /**
     * 获取类型对应的图片
     */
    private fun getTypeImg(imgType: Int): Int {
        // Type 1 and any code outside 2 to 12 keep this default icon, so an unknown type still
        // gets an image.
        var img = R.mipmap.ic_health_test_climacteric
        when (imgType) {
            2 -> img = R.mipmap.ic_health_test_depressed
            3 -> img = R.mipmap.ic_health_test_compel
            4 -> img = R.mipmap.ic_health_test_interpersonal
            5 -> img = R.mipmap.ic_health_test_anxiety
            6 -> img = R.mipmap.ic_health_test_bigoted
            7 -> img = R.mipmap.ic_health_test_uncomfortable
            8 -> img = R.mipmap.ic_health_test_terror
            9 -> img = R.mipmap.ic_health_test_impulsion
            10 -> img = R.mipmap.ic_health_test_thought
            11 -> img = R.mipmap.ic_health_test_life
            12 -> img = R.mipmap.ic_health_test_sex
        }
        return img
    }


    /**
     * 获取类型名称
     */
    private fun getTypeName(nameType: Int): String {
        // Codes outside 1 to 12 fall through to an empty title while still getting the default
        // icon from getTypeImg.
        var name = ""
        when (nameType) {
            1 -> name = "更年期"
            2 -> name = "抑郁情绪"
            3 -> name = "强迫症状"
            4 -> name = "人际敏感"
            5 -> name = "焦虑情绪"
            6 -> name = "偏执思维"
            7 -> name = "身体不适"
            8 -> name = "恐怖症状"
            9 -> name = "冲动情绪"
            10 -> name = "思维异常"
            11 -> name = "生活不适"
            12 -> name = "性商"
        }
        return name
    }
}
