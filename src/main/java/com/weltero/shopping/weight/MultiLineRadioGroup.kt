/*
 * Shows property values as a three-column grid in which only the selected cell is enabled. setData
 * fills the list and redraws. A tap stores its position, clears any default index and notifies the
 * listener. setDefaultCheckIndex picks which cell is enabled until the next tap, and convert reads
 * both selection fields on every bind.
 */
package com.weltero.shopping.weight

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.weltero.network.model.GoodDetailBean.PropValue
import com.weltero.shopping.R

class MultiLineRadioGroup constructor(
        context: Context,
        attrs: AttributeSet? = null
) :
    RecyclerView(context, attrs) {
    private var mAdapter: MultilLineRadioButtonAdapter? = null
    var mChosePosition = 0
    private val mList = ArrayList<PropValue>()
    private var mIndex = 0
    private var mOnChoseListener: OnChoseListener? = null
    /**
     * Returning false keeps the grid from scrolling vertically by itself.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return false
    }

    fun setOnChoseListener(onChoseListener: OnChoseListener?) {
        mOnChoseListener = onChoseListener
    }

    private fun initView(context: Context) {
        layoutManager = GridLayoutManager(context, 3)
        addItemDecoration(
            GridSpacingItemDecoration(
                3,
                ScreenUtil.dip2px(10f),
                false
            )
        )
        mAdapter = MultilLineRadioButtonAdapter(R.layout.item_radio, mList, 0)
        adapter = mAdapter
        // Clearing mIndex before the redraw makes convert fall back to the tapped position, so
        // tapping position 4 leaves only cell 4 enabled.
        mAdapter!!.setOnItemClickListener { adapter, _, position ->
            mAdapter!!.chosePosition = position
            mIndex = 0
            adapter.notifyDataSetChanged()
            if (mOnChoseListener != null) {
                mOnChoseListener!!.onChose(position)
            }
        }
    }

    interface OnChoseListener {
        fun onChose(position: Int)
    }

    inner class MultilLineRadioButtonAdapter(
        layoutResId: Int,
        data: MutableList<PropValue>,
        chosePosition: Int
    ) :
        BaseQuickAdapter<PropValue, BaseViewHolder>(layoutResId, data) {
        init {
            mChosePosition = chosePosition
        }

        override fun convert(holder: BaseViewHolder, item: PropValue) {
            holder.setText(R.id.tv, item?.propValue)
            // A nonzero mIndex wins over mChosePosition, so setDefaultCheckIndex(2) enables only
            // cell 2 until a tap resets it, while an index of 0 leaves the choice to
            // mChosePosition.
            if (mIndex != 0) {
                holder.getView<View>(R.id.tv).isEnabled = holder.layoutPosition == mIndex
            } else {
                holder.getView<View>(R.id.tv).isEnabled =
                    holder.layoutPosition == mChosePosition
            }
        }

        var chosePosition: Int
            get() = mChosePosition
            set(chosePosition) {
                mChosePosition = chosePosition
            }
    }

    /**
     * A null list throws, and otherwise mList ends up holding exactly the given items, with the
     * selected position left unchanged.
     */
    fun setData(list: List<PropValue>?) {
        Log.d("tag", "setData")
        if (mList.size == 0) {
            mList.addAll(list!!)
        } else {
            mList.clear()
            mList.addAll(list!!)
        }
        mAdapter!!.notifyDataSetChanged()
    }

    fun setDefaultCheckIndex(index: Int) {
        mIndex = index

        mAdapter?.notifyDataSetChanged()
    }

    /**
     * This block sits after the field declarations so that mList and the other fields are set
     * before initView uses them.
     */
    init {
        initView(context)
    }
}
