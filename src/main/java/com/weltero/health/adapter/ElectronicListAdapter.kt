/*
 * Binds one EleTestBean row by setting its time text, or an empty string when time is null, and
 * filling six nested image grids, one per category list. initAdapter builds a new ImageAdapter on
 * every bind and lays it out as five columns. Tapping an image opens a preview over that grid's
 * own list, starting at the tapped position.
 */
package com.weltero.health.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.picture.PictureUtils
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.health.R
import com.weltero.network.model.EleTestBean

class ElectronicListAdapter :
    BaseAdapter<EleTestBean>(R.layout.item_ele_test) {
    override fun convert(holder: BaseViewHolder, item: EleTestBean) {
        holder.setText(R.id.mTime, item.time ?: "")
        initAdapter(holder.getView(R.id.mRecycle1), item.urine)
        initAdapter(holder.getView(R.id.mRecycle2), item.kidney)
        initAdapter(holder.getView(R.id.mRecycle3), item.electrolyte)
        initAdapter(holder.getView(R.id.mRecycle4), item.cardiac)
        initAdapter(holder.getView(R.id.mRecycle5), item.tumor)
        initAdapter(holder.getView(R.id.mRecycle6), item.other)
    }

    private fun initAdapter(recycle: RecyclerView, list: List<String>?) {
        val adapter = ImageAdapter(true)
        val item = RecycleItem(context, 5, 1)
        item.setSpace(10, 10)
        recycle.adapter = adapter
        // The RecyclerView is reused across binds, so the spacing decoration is added only once;
        // adding it on every bind would stack the 10-pixel gaps.
        if (recycle.itemDecorationCount == 0) recycle.addItemDecoration(item)
        recycle.layoutManager = GridLayoutManager(context, 5)
        recycle.tag = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            PictureUtils.httpPreviewImage(
                context,
                position,
                adapter.data as MutableList<String>,
                "https://api.example/api/"
            )
        }
        adapter.setNewInstance(list as MutableList<Any>)
    }
}
