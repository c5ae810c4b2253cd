/*
 * Binds each SportDetail.Action to one of three layouts chosen by its item type, filling in the
 * title, name and time fields, and gives every row its own nested DetailChildAdapter for the
 * action's groups. During binding, convert records state for each row in two maps keyed by
 * layoutPosition: type-2 time views go into mapView and the child adapter goes into map2Adapter.
 * getChildInfo later reads map2Adapter, so it works only for positions that have already been
 * bound.
 */
package com.weltero.message.adapter

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.common.weight.InputView
import com.weltero.mime.R
import com.weltero.mime.adapter.DetailChildAdapter
import com.weltero.network.model.SportDetail

class SportDetailAdapter : BaseMultiItemQuickAdapter<SportDetail.Action, BaseViewHolder>() {

    /**
     * Only type-2 rows add an entry here, holding their mTime2 and mTime3 views, and rebinding a
     * position overwrites its entry.
     */
    var mapView = LinkedHashMap<Int, List<TextView>>()
    var map2Adapter = LinkedHashMap<Int, DetailChildAdapter>()

    init {
        addItemType(1, R.layout.item_detail_1)
        addItemType(2, R.layout.item_detail_2)
        addItemType(3, R.layout.item_detail_3)
        // Types 3 and 4 share one layout and are filled by the same branch of convert.
        addItemType(4, R.layout.item_detail_3)
    }

    override fun convert(holder: BaseViewHolder, item: SportDetail.Action) {
        // Actions are numbered from 1, so position 0 shows 训练动作1.
        holder.setText(R.id.mTitle, "训练动作${holder.layoutPosition + 1}")
        when (holder.itemViewType) {
            1 -> {
                holder.getView<InputView>(R.id.mV1).setValues(item.name, false)
                // Keeps everything after the first five characters, so a 10-character value shows
                // its last five; a value shorter than five characters throws.
                val startTime = item.time.run { substring(5, length) }
                val endTime = item.endTime.run { substring(5, length) }
                holder.setText(R.id.mTime1, startTime)
                holder.setText(R.id.mTime2, endTime)
            }
            2 -> {
                holder.getView<InputView>(R.id.mV1).setValues(item.name, false)
                val startTime = item.time.run { substring(5, length) }
                val endTime = item.endTime.run { substring(5, length) }

                holder.setText(R.id.mTime1, startTime)
                holder.setText(R.id.mTime11, endTime)
                mapView[holder.layoutPosition] = listOf<TextView>(
                    holder.getView(R.id.mTime2),
                    holder.getView(R.id.mTime3)
                )
            }

            3,
            4 -> {
                //项目 两个时间 s, e 两个时间 实际s real, 实际e real
                val startTime = item.time.run { substring(5, length) }
                val endTime = item.endTime.run { substring(5, length) }
                // A missing real time becomes an empty string, so that part of the cell shows only
                // the newline.
                val realStartTime = if (item.realTime.isNullOrEmpty()) "" else
                    item.realTime.run { substring(5, length) }
                val realEndTime = if (item.realEndTime.isNullOrEmpty()) "" else
                    item.realEndTime.run { substring(5, length) }

                holder.getView<InputView>(R.id.mV1).setValues(item.name, false)
                holder.setText(R.id.mTime1, "$startTime\n$endTime")
                holder.setText(R.id.mTime2, "$realStartTime\n$realEndTime")
            }
            else -> {}
        }

        val mRecycle = holder.getView<RecyclerView>(R.id.mRecycle)
        // A fresh child adapter is created on every bind and replaces any earlier one stored for
        // this position.
        val childAdapter = DetailChildAdapter()
        map2Adapter[holder.layoutPosition] = childAdapter
        initChildAdapter(mRecycle, childAdapter, item.groupList.toMutableList())
    }

    private fun initChildAdapter(
        mRecycle: RecyclerView,
        childAdapter: DetailChildAdapter,
        groupList: MutableList<SportDetail.Action.Group>
    ) {
        mRecycle.adapter = childAdapter
        mRecycle.layoutManager = LinearLayoutManager(context)
        childAdapter.setNewInstance(groupList)
    }

    fun getChildInfo(position: Int): MutableList<String> {
        val list = mutableListOf<String>()
        // This throws if no adapter is stored for the position. Each entry of the child's mapView
        // adds two trimmed texts, from its first and second views, so each entry needs at least
        // two views.
        map2Adapter[position]!!.mapView.forEach {
            list.add(it.value[0].text.trim().toString())
            list.add(it.value[1].text.trim().toString())
        }
        return list
    }
}
