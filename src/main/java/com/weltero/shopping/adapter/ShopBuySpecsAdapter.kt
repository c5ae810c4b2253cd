/*
 * Binds one row per product property, each with a MultiLineRadioGroup of that property's values.
 * The chosen value for each property name is collected in hashMap, and the whole map goes to the
 * registered OnDataPassedListener on every default match and every user pick.
 * setDefaultCheckProList must be called before binding, because convert indexes into defaultList.
 * When isHaveReward has set a positive value, rows show only the property name, with the first one
 * passed through adjustStringLengthAppendChar(7), and no choices.
 */
package com.weltero.shopping.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.adjustStringLengthAppendChar
import com.weltero.network.model.GoodDetailBean
import com.weltero.network.utils.LogUtils
import com.weltero.shopping.R
import com.weltero.shopping.weight.MultiLineRadioGroup

class ShopBuySpecsAdapter : BaseAdapter<GoodDetailBean.ProdProp>(R.layout.item_specs) {

    private var mListener: OnDataPassedListener? = null

    private var mHaveReward = 0

    private var defaultList = ArrayList<String>()
    /**
     * Insertion-ordered and keyed by property name, so a later pick for the same name overwrites
     * the earlier value while keeping its slot.
     */
    val hashMap: LinkedHashMap<String, String> = LinkedHashMap()
    override fun convert(holder: BaseViewHolder, item: GoodDetailBean.ProdProp) {
        val tvTag = holder.getView<TextView>(R.id.tv_tag)
        if (mHaveReward > 0) {
            if (holder.layoutPosition == 0) {
                tvTag.text = item.propName.adjustStringLengthAppendChar(7)
            } else {
                tvTag.text = item.propName
            }
            return
        }
        tvTag.text = item.propName
        val rvRb = holder.getView<MultiLineRadioGroup>(R.id.rv_rg)
        rvRb.setData(item.propValues)

        for (value in defaultList) {

        }
        item.propValues.forEachIndexed { index, propValue ->
            LogUtils.i("kestrel", "propValue:${propValue.propValue}")

            // When there is more than one default value, each row uses its own position to find
            // its default. Otherwise every row compares against the first entry.
            val defaultPosition = if (defaultList.size > 1) {
                LogUtils.i("kestrel", "default value:${defaultList[holder.layoutPosition]}")
                holder.layoutPosition
            } else {
                0
            }

            if (defaultList[defaultPosition] == propValue.propValue) {
                rvRb.setDefaultCheckIndex(index)
                hashMap[item.propName] = propValue.propValue
                sendDataToActivity(hashMap)
            }
        }
        rvRb.setOnChoseListener(object : MultiLineRadioGroup.OnChoseListener {
            override fun onChose(position: Int) {
                rvRb.setDefaultCheckIndex(0)
                hashMap[item.propName] = (item.propValues[position] as GoodDetailBean.PropValue).propValue
                sendDataToActivity(hashMap)
            }

        })
    }

    fun setListener(mListener: OnDataPassedListener) {
        this.mListener = mListener
    }

    interface OnDataPassedListener {
        fun onDataPassed(data: HashMap<String, String>)
    }

    fun sendDataToActivity(data: HashMap<String, String>) {
        if (mListener != null) {
            mListener!!.onDataPassed(data)
        }
    }

    fun setDefaultCheckProList(data: List<String>) {
        // The cast requires the caller to pass an ArrayList. The same list object is kept, so
        // later changes to it affect binding.
        this.defaultList = data as ArrayList<String>
    }

    fun isHaveReward(haveReward: Int) {
        this.mHaveReward = haveReward
    }


}
